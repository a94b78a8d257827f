package com;

import android.app.Activity;
import android.util.TypedValue;

/** On Android 12 the platform draws the splash screen itself; only the post-splash theme is applied. */
public final class Android12SplashScreenHelper extends SplashScreenHelper {
    public Android12SplashScreenHelper(Activity activity) {
        super(activity);
    }

    @Override
    public final void applySplashScreen() {
        applyPostSplashTheme(this.activity.getTheme(), new TypedValue());
    }
}
