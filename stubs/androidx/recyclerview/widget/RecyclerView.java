// Stand-in for androidx RecyclerView: a vertical, drag-scrollable list that binds an adapter's holders.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import com.Recyclable;
import com.RecyclerViewHolder;
import java.util.ArrayList;

/**
 * Unlike the library, this creates and binds a holder for every item at once, not only the visible
 * ones. It scrolls only by dragging, with no fling and no item animations.
 */
public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final SparseArray<ArrayList<RecyclerViewHolder>> pool = new SparseArray<>();
    private final int touchSlop;
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The holder bound to a child view of a RecyclerView, or null. */
    public static RecyclerViewHolder getChildViewHolderInt(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).holder : null;
    }

    public Adapter getAdapter() { return adapter; }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.views.remove(this);
        recycleAll();
        pool.clear();
        this.adapter = adapter;
        if (adapter != null) adapter.views.add(this);
        rebind();
    }

    public LayoutManager getLayoutManager() { return layoutManager; }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // A null layout manager throws here, while the library accepts null.
        layoutManager.view = this;
    }

    private void recycleAll() {
        for (int i = 0; i < getChildCount(); i++) {
            RecyclerViewHolder holder = getChildViewHolderInt(getChildAt(i));
            if (holder == null) continue;
            if (holder instanceof Recyclable) ((Recyclable) holder).onRecycle();
            holder.position = -1;
            ArrayList<RecyclerViewHolder> free = pool.get(holder.viewType);
            if (free == null) pool.put(holder.viewType, free = new ArrayList<>());
            free.add(holder);
        }
        removeAllViews();
    }

    // Rebuilds the children from the adapter, reusing recycled holders of the same view type.
    final void rebind() {
        recycleAll();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ArrayList<RecyclerViewHolder> free = pool.get(type);
            RecyclerViewHolder holder = free != null && !free.isEmpty() ? free.remove(free.size() - 1) : adapter.onCreateViewHolder(this, type);
            holder.viewType = type;
            holder.position = i;
            ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
            LayoutParams lp = given instanceof LayoutParams ? (LayoutParams) given
                : given instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) given)
                : new LayoutParams(given != null ? given.width : -1, given != null ? given.height : -2);
            lp.holder = holder;
            holder.itemView.setLayoutParams(lp);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView, lp);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int total = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int used = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin;
            child.measure(getChildMeasureSpec(widthSpec, used, lp.width),
                lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        contentHeight = total;
        setMeasuredDimension(MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? getSuggestedMinimumWidth() : width,
            resolveSize(total, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            y += lp.topMargin;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        scrollTo(0, getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        // The library's RecyclerView ignores scrollTo and logs a warning. Here it scrolls, clamped
        // between zero and content height minus view height. For example, 900 pixels of content in
        // a 400-pixel view stops at 500.
        super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getY() - lastY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (lastY - e.getY()));
        }
        lastY = e.getY();
        return true;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < contentHeight - getHeight();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() { return new LayoutParams(-1, -2); }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) { return new LayoutParams(getContext(), attrs); }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p.width, p.height);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public RecyclerViewHolder holder;

        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }

        public LayoutParams(int width, int height) { super(width, height); }

        public LayoutParams(MarginLayoutParams source) { super(source); }
    }

    public abstract static class Adapter<VH extends RecyclerViewHolder> {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) { return 0; }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /**
         * Every change notification rebuilds all the children, while the library updates only the
         * affected items.
         */
        public final void notifyDataSetChanged() { for (RecyclerView v : new ArrayList<>(views)) v.rebind(); }

        public final void notifyItemChanged(int position) { notifyDataSetChanged(); }

        public final void notifyItemInserted(int position) { notifyDataSetChanged(); }

        public final void notifyItemRangeInserted(int start, int count) { notifyDataSetChanged(); }

        public final void notifyItemRemoved(int position) { notifyDataSetChanged(); }

        public final void notifyItemRangeRemoved(int start, int count) { notifyDataSetChanged(); }
    }

    public abstract static class LayoutManager {
        RecyclerView view;

        /**
         * This saves the pixel scroll offset under scrollY, whereas the library's
         * LinearLayoutManager saves the anchor item's position and offset.
         */
        public Parcelable onSaveInstanceState() {
            Bundle state = new Bundle();
            state.putInt("scrollY", view == null ? 0 : view.getScrollY());
            return state;
        }

        public void onRestoreInstanceState(Parcelable state) {
            if (view != null && state instanceof Bundle) view.scrollTo(0, ((Bundle) state).getInt("scrollY"));
        }
    }
}
