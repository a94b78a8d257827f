// Stand-in for androidx ViewDataBinding (minified name a): root view e, lifecycle owner j, setLifecycleOwner i(...), setVariable j(id, value).
package androidx.databinding;

import android.view.View;
import com.LifecycleHost;

public abstract class a {
    public final View e;
    public LifecycleHost j;

    protected a(View root) { e = root; }

    public void i(LifecycleHost owner) { j = owner; }

    public abstract boolean j(int variableId, Object value);
}
