// Stand-in for androidx LiveData: holds a value and hands each new value to its observers on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;
import com.DataObserver;
import com.LifecycleHost;
import java.util.ArrayList;

public class LiveData {
    protected final ArrayList<DataObserver> observers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Object value;
    private boolean hasValue;

    /** The observer gets the current value, if any, and every later one. */
    public final void observe(LifecycleHost owner, DataObserver observer) {
        if (observers.contains(observer)) return;
        observers.add(observer);
        if (observers.size() == 1) onActive();
        if (hasValue) observer.onItemsLoaded(value);
    }

    protected void onActive() {}

    public Object getValue() { return value; }

    public void setValue(Object value) {
        this.value = value;
        hasValue = true;
        for (DataObserver o : new ArrayList<>(observers)) o.onItemsLoaded(value);
    }

    public void postValue(Object value) { main.post(() -> setValue(value)); }
}
