/*
 * Shows grouped locations in one RecyclerView whose items list holds only the visible rows. These
 * are headers, blank rows, and the children of each expanded header, placed right after it.
 * submitItems splits a flat list into headers that hold their location rows. expand and collapse
 * then insert or remove a header's children and send the matching range notification. Binding sets
 * a row's text, the header arrow and flag, and a click handler that reports a location to
 * onItemClickListener.
 */
package com;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selbenia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grouped locations: a header row (1003) holds its location rows (1004), shown below it while the
 * header is selected (expanded). Blank rows pad the list.
 */
public final class LocationsListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Visible rows only; the rows of a collapsed group live in their header's children list.
     */
    public final ArrayList<LocationListItem> items = new ArrayList<>();
    public int itemCount;
    public int displayMode;
    public int expandMode;
    public LocationsObserver onItemClickListener;

    /** Takes rows in header-then-locations order; every group starts collapsed. */
    public final void submitItems(List rows) {
        this.items.clear();
        LocationListItem header = null;
        for (Object row : rows) {
            LocationListItem item = (LocationListItem) row;
            // A location row joins the most recent header, and one before any header stays a
            // top-level row. Blank rows do not end a group. Example: [H1, A, B, H2, C] leaves
            // items [H1, H2], with A and B under H1 and C under H2.
            if (item.viewType == 1004 && header != null) {
                header.children.add(item);
                continue;
            }
            if (item.viewType == 1003) {
                header = item;
                // Headers are reset because the same objects may be submitted again. Clearing
                // children stops rows from being added to them twice.
                item.expanded = false;
                item.children.clear();
            }
            this.items.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).viewType;
    }

    public final int viewTypeAt(int position) {
        return getItemViewType(position);
    }

    public final boolean isExpanded(int position) {
        return this.items.get(position).expanded;
    }

    public final boolean isSelected(int position) {
        return isExpanded(position);
    }

    /**
     * Selection and expansion share the expanded flag, so selecting a header shows its rows and
     * deselecting hides them.
     */
    public final void setSelected(int position, boolean selected) {
        if (selected) {
            expand(position, false);
        } else {
            collapse(position, false);
        }
    }

    public final void expand(int position, boolean animate) {
        LocationListItem header = this.items.get(position);
        // The guard keeps a second expand from inserting the children twice. Later positions shift
        // by the child count: expanding H1 at 0 with two children moves H2 from position 1 to 3.
        if (header.expanded) {
            return;
        }
        header.expanded = true;
        this.items.addAll(position + 1, header.children);
        notifyItemRangeInserted(position + 1, header.children.size());
    }

    public final void collapse(int position, boolean animate) {
        LocationListItem header = this.items.get(position);
        if (!header.expanded) {
            return;
        }
        header.expanded = false;
        // Removes exactly as many rows after the header as it has children. This relies on those
        // children still sitting there from expand.
        this.items.subList(position + 1, position + 1 + header.children.size()).clear();
        notifyItemRangeRemoved(position + 1, header.children.size());
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than 1003 and 1004, including blank rows, gets the empty layout.
        if (viewType == 1003) {
            return new GroupHeaderHolder(inflater.inflate(GroupHeaderHolder.layoutRes, parent, false), this);
        }
        return new RecyclerViewHolder(inflater.inflate(viewType == 1004 ? R.layout.item_location : R.layout.item_location_empty, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final LocationListItem item = this.items.get(position);
        // Blank rows have no views to fill.
        if (item.viewType == 0) {
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.locationName)).setText(item.text);
        if (item.viewType == 1003) {
            ((GroupHeaderHolder) holder).arrowView.setRotation(item.expanded ? 180.0f : 0.0f);
            // The group's flag, by its server's iso code as the connection report finds it.
            ImageView flag = holder.itemView.findViewById(R.id.flag);
            // Locale.ENGLISH keeps the lowercase resource name the same on every device locale.
            // For example, "IT" becomes "it" even under a Turkish locale.
            flag.setImageResource(ResourceLookup.getResourceId(flag.getContext(), item.info.iso.toLowerCase(Locale.ENGLISH), "drawable"));
        } else {
            // The listener is set on every bind, so a recycled view reports the row it now shows.
            // onItemClickListener is read at click time, so a click is ignored while it is null.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onLocationSelected(item.info);
                    }
                }
            });
        }
    }
}
