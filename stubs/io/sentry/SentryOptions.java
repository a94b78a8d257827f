// Stand-in for the error-reporting SDK's options: only the logger, which writes to logcat.
package io.sentry;

import android.util.Log;

public class SentryOptions {
    public ILogger logger = (level, message, error) ->
            Log.println(Log.DEBUG + level.ordinal(), "Sentry", error == null ? message : message + "\n" + Log.getStackTraceString(error));

    public ILogger getLogger() {
        return logger;
    }
}
