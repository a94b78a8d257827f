/*
 * Switches the report fragment from its server section to its review section once the user gives a
 * positive rating, and shows or hides the share section according to that rating.
 */
package com;

import android.view.View;
import android.widget.RatingBar;

/** A rating opens the review field; a high one also offers sharing. */
public final class RatingListener implements RatingBar.OnRatingBarChangeListener {
    public final ConnectionReportFragment fragment;

    public RatingListener(ConnectionReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Programmatic changes and a zero rating leave the layout untouched.
        if (!fromUser || rating <= 0.0f) {
            return;
        }
        this.fragment.serverLayout.setVisibility(View.GONE);
        this.fragment.reviewLayout.setVisibility(View.VISIBLE);
        this.fragment.shareLayout.setVisibility(rating >= 4.0f ? View.VISIBLE : View.GONE);
    }
}
