package com;

import com.selbenia.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class LocationsObserver implements DataObserver {
    public final LocationsFragment fragment;

    public LocationsObserver(LocationsFragment locationsFragment) {
        this.fragment = locationsFragment;
    }

    /**
     * Replaces the whole location list, then reapplies the current filter.
     */
    @Override
    public final void onItemsLoaded(Object obj) {
        List list = (List) obj;
        LocationsFragment locationsFragment = this.fragment;
        ArrayList locations = locationsFragment.allLocations;
        locations.clear();
        locations.addAll(list);
        locationsFragment.applyFilter();
    }

    /**
     * With an adapter listener: when connected to a different location, posts a UI runnable; when
     * in error state, sends a service action. The id and title are stored either way. The search
     * box is cleared and the sheet closed even without a listener.
     */
    public final void onLocationSelected(FlagInfo info) {
        LocationsFragment locationsFragment = this.fragment;
        StateListener listener = locationsFragment.adapter;
        if (listener != null) {
            MainActivity activity = listener.activity;
            if (activity.connectionManager.isConnected()) {
                if (!info.host.equals(activity.prefs.getServerAddress())) {
                    activity.runOnUiThread(new ServiceRunnable(22, activity));
                }
            } else if (((ConnectionState) activity.connectionManager.third) == ConnectionState.ERROR) {
                activity.sendServiceAction("HACWaY");
            }
            activity.prefs.store.edit().putString(AppConstants.KEY_SERVER_ADDRESS, info.host).apply();
            activity.prefs.store.edit().putString(AppConstants.KEY_SERVER_NAME, info.label).apply();
        }
        locationsFragment.searchInput.setText("");
        locationsFragment.closeSheet();
    }
}
