/*
 * Thin static wrappers over Context and Activity calls; only the service start branches on the
 * platform version.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

// Version-safe access to colours, permissions and service starts.
public final class ResourceCache {
    public static final ResourceCache instance = new ResourceCache();

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Checks against this process's own pid and uid, giving PERMISSION_GRANTED or
        // PERMISSION_DENIED.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // From API 26 a foreground start is used, and the service must then call startForeground
        // promptly; older versions use a plain start.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
