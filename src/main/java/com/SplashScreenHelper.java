/*
 * Resolves splash-screen attributes from the activity's theme, then switches the activity to the
 * post-splash theme when one is defined.
 */
package com;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import com.selbenia.R;

public class SplashScreenHelper {
    public final Activity activity;

    public SplashScreenHelper(Activity activity) {
        ArgChecker.requireNonNull(activity, "activity");
        this.activity = activity;
    }

    public void applySplashScreen() {
        // One TypedValue is reused across every lookup, so each resolve overwrites the last. The
        // post-splash step resolves its own attribute into it again.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = this.activity.getTheme();

        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);

        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }

        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);

        // Apply post-splash theme if available
        applyPostSplashTheme(theme, typedValue);
    }

    public final void applyPostSplashTheme(Resources.Theme theme, TypedValue typedValue) {
        // Applied only when the attribute resolves to a nonzero resource id. Otherwise the current
        // theme stays.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int postSplashTheme = typedValue.resourceId;
            if (postSplashTheme != 0) {
                activity.setTheme(postSplashTheme);
            }
        }
    }
}
