/*
 * On click, fetches the helper held by the UpdateHolder singleton and, if one is set, calls
 * completeUpdate on it; with no helper the click does nothing.
 */
package com;

import android.view.View;

import com.selbenia.ui.MainActivity;

public final class ConnectClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int mode = MainActivity.DEFAULT_STATE;
        AppUpdateHelper appUpdateHelper = (AppUpdateHelper) UpdateHolder.getInstance().helper;
        if (appUpdateHelper != null) {
            appUpdateHelper.completeUpdate();
        }
    }
}
