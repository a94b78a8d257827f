/*
 * Handles the connection report's buttons by kind: it either submits the typed review or shares a
 * store link and then closes the report.
 */
package com;

import android.content.Intent;
import android.view.View;

import com.selbenia.R;

/** Report buttons: 0 sends the review, 1 shares the app. */
public final class ClickListener implements View.OnClickListener {
    public final ConnectionReportFragment fragment;
    public final int kind;

    public ClickListener(ConnectionReportFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ConnectionReportFragment fragment = this.fragment;
        // Any kind other than 0 takes the share path.
        if (this.kind == 0) {
            fragment.submitReview(fragment.reviewText.getText().toString());
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The store link ends with the running app's package name.
        share.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.invite_text, "https://play.google.com/store/apps/details?id=" + fragment.context.getPackageName()));
        fragment.requireActivity().startActivity(Intent.createChooser(share, fragment.getString(R.string.invite)));
        // Only the share path resets the review and dismisses the fragment; submitting a review
        // leaves the report open here.
        fragment.resetReview();
        fragment.dismiss();
    }
}
