package com;

import android.app.UiModeManager;
import android.os.Build;

import com.selbenia.AndroidApplication;

// Applies the stored theme: -1 follows the system, 1 light, 2 dark.
public final class ThemeHelper {
    public static void applyNightMode(int mode) {
        // Below API 31 nothing is applied, because setApplicationNightMode exists only from API
        // 31.
        if (Build.VERSION.SDK_INT >= 31) {
            // Any value other than 1 or 2, not only -1, maps to automatic.
            AndroidApplication.instance.getSystemService(UiModeManager.class).setApplicationNightMode(
                    mode == 2 ? UiModeManager.MODE_NIGHT_YES : mode == 1 ? UiModeManager.MODE_NIGHT_NO : UiModeManager.MODE_NIGHT_AUTO);
        }
    }
}
