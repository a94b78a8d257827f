/*
 * None of these helpers keep state. Each reads what it needs at call time from the Context or
 * database the caller passes in, through a system service or a raw query. Callers use them
 * directly, for example the locations search hides the keyboard through hideKeyboard.
 */
package com;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Static helpers: database queries, network and device checks, the keyboard.
public final class FontProviderFinder {
    // The first content provider that serves the emoji font, or null when the device has none.
    public static FontProviderResult find(Context context) {
        // Asks the package manager for content providers that answer the emoji-font action. Flags
        // of 0 add no extra filtering.
        java.util.List<android.content.pm.ResolveInfo> providers = context.getPackageManager()
            .queryIntentContentProviders(new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        // Only the first match is used, and its authority becomes the target of the font request.
        // An empty result gives null.
        return providers.isEmpty() ? null : new FontProviderResult(new FontRequestState(providers.get(0).providerInfo.authority));
    }

    // Runs the statement with its bound arguments.
    public static Cursor query(RoomDatabase db, RoomStatement statement) {
        // The cursor factory binds the statement's arguments into the compiled query before the
        // cursor is built. Selection args are passed as null, so bindTo alone fills the
        // placeholders.
        return db.getReadableDatabase().rawQueryWithFactory((d, driver, table, q) -> {
            statement.bindTo(q);
            return new SQLiteCursor(driver, table, q);
        }, statement.sql, null, null);
    }

    public static boolean isOnline(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isVpnRunning(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any network with VPN transport counts, whichever app started it.
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTvDevice(Context context) {
        // This is true only when the current UI mode type is television.
        return ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType()
                == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * The view's window token picks the window whose soft keyboard is hidden.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
