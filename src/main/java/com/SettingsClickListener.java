package com;

import com.selbenia.ui.SettingsActivity;

public final class SettingsClickListener implements ResultCallback
{
    public final int type;
    public final SettingsActivity activity;
    
    public SettingsClickListener(final SettingsActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final int type = this.type;
        final SettingsActivity activity = this.activity;
        switch (type) {
            default: {
                final ActivityResultData result = (ActivityResultData)o;
                final int defaultFlags = SettingsActivity.defaultFlags;
                if (result.resultCode == -1) {
                    activity.showReconnectDialog();
                }
                break;
            }
            case 0: {
                final ActivityResultData result = (ActivityResultData)o;
                final int defaultFlags2 = SettingsActivity.defaultFlags;
                if (result.resultCode == -1) {
                    activity.showReconnectDialog();
                    break;
                }
                break;
            }
        }
    }
}
