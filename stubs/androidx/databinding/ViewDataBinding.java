// Stand-in for androidx ViewDataBinding: the root view, the lifecycle owner and the variables a binding sets.
package androidx.databinding;

import android.view.View;
import com.LifecycleHost;

public abstract class ViewDataBinding {
    private final View root;
    private LifecycleHost lifecycleOwner;

    protected ViewDataBinding(View root) { this.root = root; }

    public View getRoot() { return root; }

    public LifecycleHost getLifecycleOwner() { return lifecycleOwner; }

    public void setLifecycleOwner(LifecycleHost owner) { lifecycleOwner = owner; }

    public abstract boolean setVariable(int variableId, Object value);
}
