/*
 * Looks up the labels for the disconnected, connected, connecting and error states, and gives the
 * ordinal of a JSON token.
 */
package com;

import android.content.Context;

import com.selbenia.R;

public final class TokenTypes {
    /**
     * Each label comes from the context's resources, so it follows the current locale.
     */
    public static String disconnectedLabel(Context context) {
        return context.getString(R.string.disconnected);
    }

    public static String connectedLabel(Context context) {
        return context.getString(R.string.tile_connected);
    }

    public static String connectingLabel(Context context) {
        return context.getString(R.string.vpn_building);
    }

    // The ordinal of a JSON reader's token (JsonToken order: BEGIN_ARRAY 0, BEGIN_OBJECT 2, STRING 5, NUMBER 6, BOOLEAN 7, NULL 8).
    public static int ordinal(com.google.gson.stream.JsonToken token) {
        return token.ordinal();
    }

    /**
     * args fill the error string's placeholders in order, as String.format does.
     */
    public static String errorLabel(Context context, Object[] args) {
        return context.getString(R.string.tile_error, args);
    }
}
