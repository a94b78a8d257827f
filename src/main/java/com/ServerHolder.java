/*
 * General holder whose type code decides what its three Object fields hold and which methods
 * apply. Each constructor sets the type and fills the fields, and each method casts the fields to
 * the types its own constructor stored, so a method only makes sense on a holder built for it.
 * Uses include access to the servers table, posting lifecycle events and background execution.
 * Others are building crash-report values, query strings and HTTPS GET requests, connection state
 * with two listeners, clip content info, call adaptation and deep copies of timed values.
 */
package com;

import android.content.ClipDescription;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.selbenia.database.AppDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.HttpsURLConnection;

// The meaning of first, second and third depends on type.
public class ServerHolder implements ValueSupplier, ContentInfoSource, CallAdapterSpec {
    public int type;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Only types 6 and 13 get initial fields here: type 6 gets two empty TimedValues and an empty
     * child list, and type 13 starts in the DISCONNECTED state. Other types leave all three fields
     * null.
     */
    public ServerHolder(int type) {
        this.type = type;
        if (type != 6) {
            if (type != 13) {
                return;
            }
            this.third = ConnectionState.DISCONNECTED;
            return;
        }
        this.first = new TimedValue("", 0L, null);
        this.second = new TimedValue("", 0L, null);
        this.third = new ArrayList<>();
    }

    /**
     * Type 1 stores row in third and other in second, leaving first null.
     */
    public ServerHolder(GoalRow row, GoalRow other) {
        type = 1;
        this.third = row;
        this.second = other;
    }

    public ServerHolder(Uri source, ClipDescription clipDescription, Uri uri) {
        type = 2;
        this.first = source;
        this.second = clipDescription;
        this.third = uri;
    }

    public ServerHolder(AdapterFactory factory, Type responseType, Executor executor) {
        type = 14;
        this.third = factory;
        this.first = responseType;
        this.second = executor;
    }

    /**
     * For type 6 the copy is deep. The new holder is built from a clone of first, which its
     * constructor clones again into second, and every child in third is cloned into the new list.
     * Other types defer to super.clone().
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        int type = this.type;
        Object value = this.first;
        switch (type) {
            case 6:
                ServerHolder copy = new ServerHolder((TimedValue) (((TimedValue) value).clone()));
                for (final TimedValue child : (List<TimedValue>) this.third) {
                    ((List) copy.third).add((TimedValue) child.clone());
                }
                return copy;
            default:
                return super.clone();
        }
    }

    /**
     * Type 7, with all fields null.
     */
    public ServerHolder() {
        this(7);
    }

    /**
     * Type 0: the database, an insert adapter and a shared delete statement for the servers table.
     */
    public ServerHolder(AppDatabase appDatabase) {
        this.type = 0;
        this.first = appDatabase;
        this.second = new InsertAdapter(this, appDatabase, 8);
        this.third = new SharedSqlStatement(this, appDatabase, 1);
    }

    /**
     * Type 10: the request URL, the query parameters and an initially empty header map that
     * execute reads.
     */
    public ServerHolder(String url, HashMap params) {
        this.type = 10;
        this.first = url;
        this.second = params;
        this.third = new HashMap<>();
    }

    /**
     * Type 4: first wraps the given executor service, second is a Handler on the main looper and
     * third a main-thread executor built around this holder.
     */
    public ServerHolder(ExecutorService executorService) {
        this.type = 4;
        this.second = new Handler(Looper.getMainLooper());
        this.third = new MainThreadExecutor(0, this);
        this.first = new SequentialExecutor(executorService);
    }

    /**
     * Type 3: first tracks lifecycle state for the provider, and second is a Handler bound to the
     * calling thread's looper.
     */
    public ServerHolder(LifecycleHost provider) {
        this.type = 3;
        this.first = new LifecycleStateRegistry(provider);
        this.second = new Handler();
    }

    /**
     * Type 6: second starts as a clone of value, and the child list starts empty.
     */
    public ServerHolder(TimedValue value) {
        this.type = 6;
        this.first = value;
        this.second = (TimedValue) value.clone();
        this.third = new ArrayList<>();
    }

    public ServerHolder(ReferrerSetupListener platform, int i) {
        this(platform);
    }

    // Detects the development platform (Unity or Flutter) the app was built with.
    public ServerHolder(ReferrerSetupListener platform) {
        this.type = 8;
        this.third = platform;
        // A nonzero resource id for the Unity version string marks a Unity build, and that string
        // becomes second.
        int resourceId = ResourceLookup.getResourceId((Context) platform.owner, "com.google.firebase.crashlytics.unity_version", "string");
        if (resourceId != 0) {
            this.first = "Unity";
            this.second = ((Context) platform.owner).getResources().getString(resourceId);
            Log.isLoggable("FirebaseCrashlytics", 2);
        } else {
            // Otherwise a Flutter build is recognised when the flutter_assets/NOTICES.Z asset can
            // be opened. An IOException or a missing asset manager counts as absent.
            boolean hasFlutterAssets;
            if (((Context) platform.owner).getAssets() != null) {
                try {
                    InputStream stream = ((Context) platform.owner).getAssets().open("flutter_assets/NOTICES.Z");
                    if (stream != null) {
                        stream.close();
                    }
                    hasFlutterAssets = true;
                } catch (IOException e) {
                    hasFlutterAssets = false;
                }
            } else {
                hasFlutterAssets = false;
            }
            if (hasFlutterAssets) {
                this.first = "Flutter";
                this.second = null;
                Log.isLoggable("FirebaseCrashlytics", 2);
            } else {
                // When neither platform is found, both the name and the version stay null.
                this.first = null;
                this.second = null;
            }
        }
    }

    /**
     * Keys are appended as given, while values are URL-encoded as UTF-8 and a null value is
     * written as an empty string. Example: with the map {y: a b}, url /p?x=1 gives /p?x=1&y=a+b
     * and url /p gives /p?y=a+b. An empty map returns url unchanged.
     */
    public static String appendQueryParams(String url, Map params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = params.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            builder.append((String) entry.getKey());
            builder.append("=");
            builder.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        }
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            builder.append("&");
            builder.append((String) next.getKey());
            builder.append("=");
            builder.append(next.getValue() != null ? URLEncoder.encode((String) next.getValue(), "UTF-8") : "");
        }
        String query = builder.toString();
        if (query.isEmpty()) {
            return url;
        }
        // An existing query gets an ampersand separator unless url already ends with one.
        if (url.contains("?")) {
            return Texts.concat(url, !url.endsWith("&") ? "&".concat(query) : query);
        }
        return url + "?" + query;
    }

    // The servers table then holds exactly this list.
    public final void replaceAll(List<FlagInfo> servers) {
        RoomDatabase db = (RoomDatabase) this.first;
        // The delete runs before the insert, and both run inside one runInTransaction call on the
        // servers table.
        db.runInTransaction("servers", () -> {
            ((SharedSqlStatement) this.third).acquire().executeUpdateDelete();
            ((InsertAdapter) this.second).insert(servers);
        });
    }

    public final FlagInfo findServerByHost(String host) {
        final RoomStatement statement = RoomStatement.acquire(1, "SELECT * FROM servers WHERE host = ?");
        // A null host binds SQL NULL, and host = NULL never matches in SQL, so the lookup then
        // returns null.
        if (host == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, host);
        }
        ((RoomDatabase) this.first).assertNotSuspendingTransaction();
        final Cursor cursor = FontProviderFinder.query((RoomDatabase) this.first, statement);
        try {
            // Column indices are resolved before any row is read. A missing column throws, and the
            // finally block still closes the cursor and releases the statement.
            final int hostColumn = Formatter.getColumnIndexOrThrow(cursor, "host");
            final int labelColumn = Formatter.getColumnIndexOrThrow(cursor, "label");
            final int isoColumn = Formatter.getColumnIndexOrThrow(cursor, "iso");
            final int countryColumn = Formatter.getColumnIndexOrThrow(cursor, "country");
            final int cityColumn = Formatter.getColumnIndexOrThrow(cursor, "city");
            final int loadColumn = Formatter.getColumnIndexOrThrow(cursor, "load");
            final int vipColumn = Formatter.getColumnIndexOrThrow(cursor, "vip");
            final int vipAccessColumn = Formatter.getColumnIndexOrThrow(cursor, "vip_access");
            final int nearlyColumn = Formatter.getColumnIndexOrThrow(cursor, "nearly");
            FlagInfo flagInfo;
            // Only the first matching row is read, and no row gives null.
            if (cursor.moveToFirst()) {
                flagInfo = new FlagInfo();
                if (cursor.isNull(hostColumn)) {
                    flagInfo.host = null;
                }
                else {
                    flagInfo.host = cursor.getString(hostColumn);
                }
                if (cursor.isNull(labelColumn)) {
                    flagInfo.label = null;
                }
                else {
                    flagInfo.label = cursor.getString(labelColumn);
                }
                if (cursor.isNull(isoColumn)) {
                    flagInfo.iso = null;
                }
                else {
                    flagInfo.iso = cursor.getString(isoColumn);
                }
                if (cursor.isNull(countryColumn)) {
                    flagInfo.country = null;
                }
                else {
                    flagInfo.country = cursor.getString(countryColumn);
                }
                if (cursor.isNull(cityColumn)) {
                    flagInfo.city = null;
                }
                else {
                    flagInfo.city = cursor.getString(cityColumn);
                }
                flagInfo.load = cursor.getInt(loadColumn);
                boolean nearly = true;
                // Integer columns are read as booleans, where any nonzero value is true.
                flagInfo.vip = (cursor.getInt(vipColumn) != 0);
                flagInfo.vipAccess = (cursor.getInt(vipAccessColumn) != 0);
                if (cursor.getInt(nearlyColumn) == 0) {
                    nearly = false;
                }
                flagInfo.nearly = nearly;
            }
            else {
                flagInfo = null;
            }
            return flagInfo;
        }
        finally {
            cursor.close();
            statement.release();
        }
    }

    // Runs any pending dispatch first, then posts the new one ahead of other messages.
    public final void postDispatch(final LifecycleEvent event) {
        // The previous task, if any, runs synchronously on the calling thread before third is
        // replaced with the new task.
        final LifecycleDispatchTask pending = (LifecycleDispatchTask) this.third;
        if (pending != null) {
            pending.run();
        }
        final LifecycleDispatchTask task = new LifecycleDispatchTask((LifecycleStateRegistry) this.first, event);
        this.third = task;
        ((Handler) this.second).postAtFrontOfQueue(task);
    }

    /**
     * Type 4: hands the runnable to the executor wrapper stored in first.
     */
    public final void runInBackground(Runnable runnable) {
        ((SequentialExecutor) this.first).execute(runnable);
    }

    /**
     * Collects every missing property before throwing, so one message names them all. With first
     * and third null the message reads Missing required properties: arch buildId.
     */
    public final BuildIdMapping buildIdMapping() {
        String missing;
        if ((String) this.first == null) {
            missing = " arch";
        } else {
            missing = "";
        }
        if ((String) this.second == null) {
            missing = missing.concat(" libraryName");
        }
        if ((String) this.third == null) {
            missing = Texts.concat(missing, " buildId");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new BuildIdMapping((String) this.first, (String) this.second, (String) this.third);
    }

    /**
     * Same all-at-once check as buildIdMapping, here for delta, maxAllowedDelay and flags.
     */
    public final ConfigValue buildConfigValue() {
        String missing;
        if ((Long) this.first == null) {
            missing = " delta";
        } else {
            missing = "";
        }
        if ((Long) this.second == null) {
            missing = missing.concat(" maxAllowedDelay");
        }
        if ((Set) this.third == null) {
            missing = Texts.concat(missing, " flags");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new ConfigValue((Long) this.first, (Long) this.second, (Set) this.third);
    }

    /**
     * Type 10: builds the URL from first and second, sends a GET with the headers in third and
     * reads the whole body as UTF-8 in 8192-char chunks.
     */
    public final HttpResponse execute() throws IOException {
        String body = null;
        InputStream stream = null;
        HttpsURLConnection connection = null;
        int responseCode;
        try {
            String url = appendQueryParams((String) this.first, (Map) this.second);
            Log.isLoggable("FirebaseCrashlytics", 2);
            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Both the connect and the read time out after 10000 ms.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.third).entrySet()) {
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            // The status code is read before the body stream. For error statuses
            // HttpURLConnection.getInputStream throws IOException, which propagates after the
            // finally block has closed the stream and disconnected.
            responseCode = connection.getResponseCode();
            stream = connection.getInputStream();
            // A null stream leaves the body null in the response.
            if (stream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, read);
                }
                body = builder.toString();
            }
        } finally {
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new HttpResponse(responseCode, body);
    }

    /**
     * Type 13: the connection state lives in third.
     */
    public final boolean isConnected() {
        return (ConnectionState) this.third == ConnectionState.CONNECTED;
    }

    public final boolean isConnectedOrConnecting() {
        return isConnected() || (ConnectionState) this.third == ConnectionState.CONNECTING;
    }

    public final void setState(ConnectionState state) {
        // The state is stored before the listeners run, so a listener that queries isConnected
        // sees the new value. The listener in first is notified before the one in second, and
        // either may be null.
        this.third = state;
        ConnectionStateListener firstListener = (ConnectionStateListener) this.first;
        if (firstListener != null) {
            firstListener.onStateChanged(state);
        }
        ConnectionStateListener secondListener = (ConnectionStateListener) this.second;
        if (secondListener != null) {
            secondListener.onStateChanged(state);
        }
    }

    @Override
    public final Object adapt(RemoteCall call) {
        // Type 14: with an executor, the call is wrapped in an ExecutorCall; without one, the call
        // is returned unchanged.
        Executor executor = (Executor) this.second;
        return executor != null ? new ExecutorCall(executor, call) : call;
    }

    @Override
    public final Object get() {
        ValueChecks.requireValue(this.first);
        throw null;
    }

    @Override
    public final Type getResponseType() {
        return (Type) this.first;
    }

    @Override
    public final Object getPlatformInfo() {
        return null;
    }

    /**
     * Type 2 accessors: first is the source URI, second the clip description and third the content
     * URI.
     */
    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) this.second;
    }

    @Override
    public final Uri getSource() {
        return (Uri) this.first;
    }

    @Override
    public final Uri getUri() {
        return (Uri) this.third;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String toString() {
        // For type 1, prints the nine strengths of first in brackets, followed by first itself.
        // With first null it prints [ ] null.
        switch (this.type) {
            case 1: {
                GoalVariable variable = (GoalVariable) this.first;
                String text = "[ ";
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        text = text + ((GoalVariable) this.first).strengths[i] + " ";
                    }
                }
                return text + "] " + (GoalVariable) this.first;
            }
            default:
                return super.toString();
        }
    }
}
