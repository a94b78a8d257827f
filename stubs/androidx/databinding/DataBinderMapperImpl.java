// Stand-in for the data-binding mapper the binding compiler generates: maps this app's bound layouts to their bindings.
package androidx.databinding;

import android.view.View;

import com.LocationsBinding;

public class DataBinderMapperImpl {
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == com.selbenia.R.layout.fragment_locations) {
            return new LocationsBinding(view);
        }
        return null;
    }
}
