/*
 * Holds an API client setup built by HttpBuilder and hands out ApiCall objects tied to it. The
 * static getInstance, apiFactory and api each build a new default; none is cached. It also carries
 * standalone static helpers for update setup, byte sizes and cursor columns.
 */
package com;

import com.selbenia.AndroidApplication;
import com.selbenia.R;

import java.util.List;
import java.util.Locale;

// The built API client setup (base address, converter, HTTP client); create() gives the API. A
// null base address is read from the setting at each call.
public final class Formatter {
    public final String baseUrl;
    public final ResponseWrapper converter;
    public final PoolHolder client;

    public Formatter(String baseUrl, List<Object> factories, PoolHolder client) {
        this.baseUrl = baseUrl;
        // With no factories a default converter is created. Otherwise only the first factory is
        // used, and it must be a ResponseWrapper.
        this.converter = factories.isEmpty() ? new ResponseWrapper(new AdapterProvider()) : (ResponseWrapper) factories.get(0);
        // A null client is replaced by a new pool with default config.
        this.client = client != null ? client : new PoolHolder(new PoolConfig());
    }

    public static Formatter getInstance() {
        // The builder's base address is unset here, so resolveBaseUrl falls back to the setting on
        // each call.
        return new HttpBuilder().build();
    }

    public static Formatter apiFactory() {
        return getInstance();
    }

    public static Formatter api() {
        return getInstance();
    }

    public final ApiCall create() {
        return new ApiCall(this);
    }

    public final ApiCall createApi() {
        return create();
    }

    public final ApiCall service() {
        return create();
    }

    public final String resolveBaseUrl() {
        if (baseUrl != null) {
            return baseUrl;
        }
        AndroidApplication app = AndroidApplication.instance;
        // A saved setting wins, and the string resource is the fallback when none is saved.
        // Reading it on every call means a changed setting takes effect at once.
        return new Preferences(app, 1).prefs.getString(AppConstants.KEY_API_BASE_URL, app.getString(R.string.api_base_url));
    }

    public static AppUpdateHelper createUpdateManager(android.content.Context context) {
        return new AppUpdateHelper(new UpdateManager(context), new SettingsClient(), context);
    }

    public static String formatBytes(long bytes) {
        // Anything under 1024, including zero and negative values, is printed as plain bytes.
        if (bytes < 1024) {
            return bytes + " B";
        }
        // unit is the power of 1024 below the value. For example, 1536 gives log(1536)/log(1024)
        // of about 1.06, so unit is 1 and the result is "1.5 KB". unit - 1 indexes "KMGTPE".
        int unit = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }

    public static int getColumnIndexOrThrow(android.database.Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
