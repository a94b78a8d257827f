/*
 * Fills the report's server views each time a FlagInfo value arrives.
 */
package com;

import android.widget.ImageView;
import android.widget.TextView;

/** Shows the session's server in the report: flag, country and city. */
public final class ConnectionObserver implements DataObserver {
    public final ConnectionReportFragment fragment;
    public final ImageView flagView;
    public final TextView countryView;
    public final TextView cityView;

    public ConnectionObserver(ConnectionReportFragment fragment, ImageView flagView, TextView countryView, TextView cityView) {
        this.fragment = fragment;
        this.flagView = flagView;
        this.countryView = countryView;
        this.cityView = cityView;
    }

    @Override
    public final void onItemsLoaded(Object obj) {
        FlagInfo info = (FlagInfo) obj;
        // A null value leaves the views as they were.
        if (info == null) {
            return;
        }
        this.countryView.setText(info.country);
        this.cityView.setText(info.city);
        // The flag image goes through a type-5 DispatchTask, which is run right away on the
        // observer's thread instead of being posted.
        new DispatchTask(5, this.fragment, this.flagView, info).run();
    }
}
