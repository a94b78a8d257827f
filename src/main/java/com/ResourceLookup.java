/*
 * Finds a resource id by name and type in this app's package; gives 0 when none matches.
 */
package com;

import android.content.Context;

public final class ResourceLookup {
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
