/*
 * Two root checks: whether the build tags contain test-keys, and whether an su file exists in any
 * of seven common binary directories.
 */
package com;

import android.os.Build;

import java.io.File;

public final class RootChecker {
    public static boolean isRooted() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    public static boolean hasSuBinary() {
        String[] dirs = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/", "/su/bin/"};
        for (String dir : dirs) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
