/*
 * Wraps one payload object chosen at construction and tagged with an int type, and exposes many
 * unrelated behaviors that each cast the payload to the type they need. Depending on the
 * constructor used, the payload is a token stack for incremental JSON parsing, an EnumMap of
 * setting sources that round-trips through a compact string, a scheduled executor, a date or
 * build-info provider, a crash reporter, a route set, a bottom bar, a log host or a view receiving
 * insets. Callers must pair each method with a constructor that supplies the matching payload, or
 * the cast throws ClassCastException. Only onApplyWindowInsets and toString branch on type; the
 * other methods ignore it.
 */
package com;

import android.content.ContentProvider;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaggedHolder
        implements ResponseCallback, ResponseAdapter, AnalyticsEventListener, io.sentry.SentryDateProvider, io.sentry.ISentryExecutorService, InsetsListener {
    public int type;
    public final Object payload;

    /**
     * The argument is ignored: type is always 20 and the payload a new nanotime date provider,
     * just as the two-int constructor gives for type 20.
     */
    public TaggedHolder(int type) {
        this.type = 20;
        this.payload = new io.sentry.SentryNanotimeDateProvider();
    }

    /**
     * Copies the entries into a new EnumMap, so later changes to the caller's map do not reach
     * this holder. Type 0 makes toString use the compact encoding.
     */
    public TaggedHolder(EnumMap<SettingType, SettingSource> map) {
        this.type = 0;
        this.payload = new EnumMap<>(SettingType.class);
        ((EnumMap<SettingType, SettingSource>) payload).putAll(map);
    }

    public TaggedHolder(Field field) {
        this.type = 13;
        // getClass() throws NullPointerException on a null field before it is stored.
        field.getClass();
        this.payload = field;
    }

    /**
     * Handles one token per call and calls itself again until a step reports the root is complete
     * or ordinal 9 is seen. Ordinals 0 and 2 push a new frame, 1 and 3 close one, 4 pushes a
     * TokenName, and 5 to 8 produce values.
     */
    public final void processEvent(io.sentry.JsonObjectReader reader) {
        // The token stack is the ArrayList payload, which the two-int constructor gives for types
        // 15 and 21.
        boolean finished = false;
        switch (reader.peek().ordinal()) {
            case 0:
                reader.beginArray();
                final io.sentry.JsonObjectDeserializer.TokenArray array = new io.sentry.JsonObjectDeserializer.TokenArray();
                ((ArrayList) payload).add(array);
                break;
            case 1:
                reader.endArray();
                // collapseLast returns true only when the closed container is the single stack
                // entry, which is the root.
                finished = this.collapseLast();
                break;
            case 2:
                reader.beginObject();
                final io.sentry.JsonObjectDeserializer.TokenMap object = new io.sentry.JsonObjectDeserializer.TokenMap();
                ((ArrayList) payload).add(object);
                break;
            case 3:
                reader.endObject();
                finished = this.collapseLast();
                break;
            case 4:
                final io.sentry.JsonObjectDeserializer.TokenName name = new io.sentry.JsonObjectDeserializer.TokenName(reader.nextName());
                ((ArrayList) payload).add(name);
                break;
            case 5:
                finished = this.pushValue(new io.sentry.JsonObjectDeserializer.NextReaderValue(reader, 0));
                break;
            case 6:
                finished = this.pushValue(new ReaderValue(this, 7, reader));
                break;
            case 7:
                finished = this.pushValue(new io.sentry.JsonObjectDeserializer.NextReaderValue(reader, 1));
                break;
            case 8:
                reader.nextNull();
                // The null token is consumed from the reader before the replacement value is
                // pushed.
                finished = this.pushValue(new FixedValue(6));
                break;
            case 9:
                finished = true;
                break;
            default:
                break;
        }
        // Each token costs one recursive call. For example, [1,2] takes four calls: begin, two
        // values, end; the end call finds the array alone on the stack and stops.
        if (!finished) {
            processEvent(reader);
        }
    }

    public final boolean pushValue(io.sentry.JsonObjectDeserializer.NextValue value) {
        final Object result = value.nextValue();
        // A non-null value on an empty stack is a bare root scalar, so it is wrapped and parsing
        // ends. A null result on an empty stack is dropped and false is returned, so processEvent
        // reads on.
        if (this.peek() == null && result != null) {
            final io.sentry.JsonObjectDeserializer.TokenPrimitive primitive = new io.sentry.JsonObjectDeserializer.TokenPrimitive(result);
            ((ArrayList) payload).add(primitive);
            return true;
        }
        // A TokenName on top is popped first, so the value is stored under its name in the TokenMap
        // beneath it. The cast assumes a TokenMap is always under a TokenName.
        if (this.peek() instanceof io.sentry.JsonObjectDeserializer.TokenName) {
            final io.sentry.JsonObjectDeserializer.TokenName name = (io.sentry.JsonObjectDeserializer.TokenName) this.peek();
            this.removeLast();
            ((io.sentry.JsonObjectDeserializer.TokenMap) this.peek()).value.put(name.value, result);
        }
        else if (this.peek() instanceof io.sentry.JsonObjectDeserializer.TokenArray) {
            ((io.sentry.JsonObjectDeserializer.TokenArray) this.peek()).value.add(result);
        }
        // A value stored into a container never ends parsing, because the root is still open.
        return false;
    }

    public final void removeLast() {
        // Popping an empty stack does nothing, so callers need not check the size first.
        if (((ArrayList) payload).isEmpty()) {
            return;
        }
        ((ArrayList) payload).remove(((ArrayList) payload).size() - 1);
    }

    public final io.sentry.JsonObjectDeserializer.Token peek() {
        // Returns null on an empty stack rather than throwing; callers treat null as having no
        // container to fill.
        if (((ArrayList) payload).isEmpty()) {
            return null;
        }
        return (io.sentry.JsonObjectDeserializer.Token) ((ArrayList) payload).get(((ArrayList) payload).size() - 1);
    }

    public final boolean collapseLast() {
        // Exactly one entry means the root has just closed; it stays on the stack as the result,
        // and true ends parsing.
        if (((ArrayList) payload).size() == 1) {
            return true;
        }
        final io.sentry.JsonObjectDeserializer.Token closed = this.peek();
        this.removeLast();
        // For example, {"a":[1]} leaves TokenMap, TokenName a, TokenArray; closing the array pops
        // it and the name, then puts a -> [1] into the map. Closing the object then finds size 1
        // and finishes.
        if (this.peek() instanceof io.sentry.JsonObjectDeserializer.TokenName) {
            final io.sentry.JsonObjectDeserializer.TokenName name = (io.sentry.JsonObjectDeserializer.TokenName) this.peek();
            this.removeLast();
            final io.sentry.JsonObjectDeserializer.TokenMap parent = (io.sentry.JsonObjectDeserializer.TokenMap) this.peek();
            if (name != null && closed != null && parent != null) {
                parent.value.put(name.value, closed.getValue());
            }
        }
        else if (this.peek() instanceof io.sentry.JsonObjectDeserializer.TokenArray) {
            final io.sentry.JsonObjectDeserializer.TokenArray array = (io.sentry.JsonObjectDeserializer.TokenArray) this.peek();
            if (closed != null && array != null) {
                array.value.add(closed.getValue());
            }
        }
        return false;
    }

    public final void recordCrash(final ReportSettings settings, final Thread thread, final Throwable ex) {
        // The payload must be a CrashReporter, supplied through the (int, Object) constructor.
        final CrashReporter reporter = (CrashReporter) this.payload;
        // Holding the reporter's monitor across submit and wait makes crash records from different
        // threads run one at a time.
        synchronized (reporter) {
            // Return values are discarded.
            Objects.toString(ex);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            // The timestamp is taken before submitting, so it marks when the crash was seen rather
            // than when the worker runs it.
            final long currentTimeMillis = System.currentTimeMillis();
            final CompletionSource.Task task = reporter.worker.submitTask(
                    new CrashReportTask(reporter, currentTimeMillis, ex, thread, settings));
            try {
                // Blocks until the task is done; any exception from waiting is caught, and the
                // method returns normally.
                TaskWaiter.await(task);
            }
            catch (Exception ignored) {}
        }
    }

    public final void removeRoute(ConnectionRoute route) {
        // Locks this holder for the argument check and for the removal from the Set payload.
        synchronized (this) {
            ArgChecker.checkParameter(route, "route");
            ((Set) payload).remove(route);
        }
    }

    public final void hideView(final View view) {
        // Only an attached view is set to GONE (8); the bar is dismissed with event 0 in either
        // case.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((BottomBar) payload).dismiss(0);
    }

    /**
     * Passes every argument unchanged to the ResponseHandler payload.
     */
    @Override
    public final void delegateLog(final String url, final int code, final Throwable error, final byte[] body, final Map headers) {
        ((ResponseHandler) payload).handleResponse(url, code, error, body, headers);
    }

    /**
     * Logs params as event "_ae" with origin "clx" through the EventLoggerImpl payload.
     */
    @Override
    public final void logAppEvent(final Bundle params) {
        ((EventLoggerImpl) payload).logEvent("clx", "_ae", params);
    }

    public final void sendLog(final int levelCode, final String message, final List args, final boolean service, final boolean internal) {
        final int[] levels = LogLevels.levelMap;
        // levelCode is 1-based: 0 is rejected, and otherwise levels[levelCode - 1] is read.
        if (levelCode == 0) {
            throw new NullPointerException();
        }
        // The table maps the code to a level that picks the channel; e.g. levelCode 2 reads
        // levels[1]. A code past the table's end throws ArrayIndexOutOfBoundsException.
        final int level = levels[levelCode - 1];
        LogChannel channel;
        switch (level) {
            case 1:
                channel = ((LogHost) payload).getLogger().debug;
                break;
            case 2:
                // For levels 2 and 3, service picks the service channel first. Otherwise internal
                // picks the internal channel over the plain one.
                if (service) {
                    channel = ((LogHost) payload).getLogger().serviceError;
                    break;
                }
                if (!internal) {
                    channel = ((LogHost) payload).getLogger().error;
                    break;
                }
                channel = ((LogHost) payload).getLogger().internalError;
                break;
            case 3:
                if (service) {
                    channel = ((LogHost) payload).getLogger().serviceWarning;
                    break;
                }
                if (!internal) {
                    channel = ((LogHost) payload).getLogger().warning;
                    break;
                }
                channel = ((LogHost) payload).getLogger().internalWarning;
                break;
            case 4:
                channel = ((LogHost) payload).getLogger().verbose;
                break;
            // Any level other than 1 to 4 falls back to the info channel.
            default:
                channel = ((LogHost) payload).getLogger().info;
                break;
        }
        // The argument count picks the log overload. Message comes first with three args but last
        // with one or two, and zero or more than three args log the message alone with args
        // dropped.
        switch (args.size()) {
            default:
                channel.log(message);
                return;
            case 3:
                channel.log(message, args.get(0), args.get(1), args.get(2));
                return;
            case 2:
                channel.log(args.get(0), args.get(1), message);
                return;
            case 1:
                channel.log(args.get(0), message);
                return;
        }
    }

    /**
     * Replaces any earlier source stored for key; the payload must be the EnumMap.
     */
    public final void setLevel(final SettingType key, final SettingSource source) {
        ((EnumMap<SettingType, SettingSource>) payload).put(key, source);
    }

    /**
     * Maps codes -20 and 0 to API, -10 to MANIFEST, 30 to INITIALIZATION and anything else to
     * UNSET; e.g. code 5 stores UNSET, so a null value is never put.
     */
    public final void setLevelFromCode(final SettingType key, final int code) {
        SettingSource value = null;
        if (code != -20) {
            if (code != -10) {
                if (code != 0) {
                    if (code != 30) {
                        value = SettingSource.UNSET;
                    }
                    else {
                        value = SettingSource.INITIALIZATION;
                    }
                }
                else {
                    value = SettingSource.API;
                }
            }
            else {
                value = SettingSource.MANIFEST;
            }
        }
        else {
            value = SettingSource.API;
        }
        ((EnumMap) payload).put(key, value);
    }

    @Override
    public final Object awaitCancellable(RemoteCall call) {
        // The future is returned before the call finishes; its completion depends on the callback
        // enqueued alongside it.
        final CallFuture future = new CallFuture(call);
        call.enqueue(new TaggedCallback(this, 3, future));
        return future;
    }

    @Override
    public final io.sentry.SentryDate now() {
        // Delegates to the date-provider payload, as from the type 20 constructors.
        return ((io.sentry.SentryDateProvider) payload).now();
    }

    @Override
    public final boolean isClosed() {
        // Locks the executor itself, the same monitor close holds, so a check during close waits
        // until close has finished.
        synchronized ((ScheduledExecutorService) payload) {
            return ((ScheduledExecutorService) payload).isShutdown();
        }
    }

    @Override
    public final void close(long timeoutMillis) {
        synchronized ((ScheduledExecutorService) payload) {
            // Only the first call shuts down. It waits up to timeoutMillis, then forces shutdown.
            if (!((ScheduledExecutorService) payload).isShutdown()) {
                ((ScheduledExecutorService) payload).shutdown();
                try {
                    if (!((ScheduledExecutorService) payload).awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                        ((ScheduledExecutorService) payload).shutdownNow();
                    }
                }
                catch (InterruptedException ex) {
                    ((ScheduledExecutorService) payload).shutdownNow();
                    // Restores the interrupt flag cleared by the interrupted wait, so callers can
                    // still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public final Future schedule(Runnable command) {
        // Every command runs after a fixed 30000 ms delay; callers cannot choose the delay.
        return ((ScheduledExecutorService) payload).schedule(command, 30000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public final Future submit(final Runnable task) {
        return ((ScheduledExecutorService) payload).submit(task);
    }

    @Override
    public final WindowInsetsData onApplyWindowInsets(View v, WindowInsetsData insets) {
        Object fittedInsets = null;
        // Type 3 handles an app bar and type 4 a sheet dialog; every other type treats the payload
        // as a navigation view with an inset frame.
        switch (type) {
            default: {
                final InsetsFrameLayout insetsLayout = (InsetsFrameLayout) this.payload;
                // The inset rect is created once, on first use, and reused on later calls.
                if (insetsLayout.insetRect == null) {
                    insetsLayout.insetRect = new Rect();
                }
                insetsLayout.insetRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                final NavigationHeaderHolder presenter = ((NavigationView) insetsLayout).presenter;
                presenter.getClass();
                final int top = insets.getTop();
                // The header's top padding is recomputed only when the top inset has changed.
                if (presenter.topInset != top) {
                    presenter.topInset = top;
                    presenter.updateTopPadding();
                }
                // The menu keeps its top padding, takes the bottom inset as bottom padding, and
                // gets zero side padding.
                presenter.menuView.setPadding(0, presenter.menuView.getPaddingTop(), 0, insets.getBottom());
                ViewSupport.dispatchInsets(presenter.headerContainer, insets);
                final WindowInsetsImpl impl = insets.impl;
                boolean willNotDraw = true;
                // Drawing is enabled only when the system insets differ from NONE and a foreground
                // exists to paint over them.
                if (!(impl.getSystemInsets().equals(InsetValues.NONE)) && insetsLayout.insetForeground != null) {
                    willNotDraw = false;
                }
                insetsLayout.setWillNotDraw(willNotDraw);
                ViewSupportApi.requestInsets(insetsLayout);
                // Unlike the other branches, this returns the result of consumeSystemInsets
                // instead of the incoming insets.
                return impl.consumeSystemInsets();
            }
            case 3: {
                final AppBarLayout appBarLayout = (AppBarLayout) this.payload;
                appBarLayout.getClass();
                final WeakHashMap viewMap = ViewSupport.viewMap;
                // fittedInsets stays null unless the layout fits system windows, so a non-fitting
                // layout stores null insets.
                if (ViewSupportApi.fitsSystemWindows(appBarLayout)) {
                    fittedInsets = insets;
                }
                // Only a change in the stored insets updates the draw flag and requests a new
                // layout.
                if (!ArgChecker.areEqual(appBarLayout.lastInsets, fittedInsets)) {
                    appBarLayout.lastInsets = (WindowInsetsData) fittedInsets;
                    // Drawing is on only with a status bar foreground and a positive top inset.
                    appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            }
            case 4: {
                final SheetDialog dialog = (SheetDialog) this.payload;
                // The old edge-to-edge callback is removed before one is built from the new
                // insets, so at most one stays registered.
                final EdgeToEdgeCallback oldCallback = dialog.edgeToEdgeCallback;
                if (oldCallback != null) {
                    dialog.behavior.callbacks.remove(oldCallback);
                }
                final EdgeToEdgeCallback newCallback = new EdgeToEdgeCallback(dialog.container, insets);
                dialog.edgeToEdgeCallback = newCallback;
                newCallback.setWindow(dialog.getWindow());
                final BottomSheetBehavior behavior = dialog.behavior;
                final EdgeToEdgeCallback callback = dialog.edgeToEdgeCallback;
                final ArrayList callbacks = behavior.callbacks;
                // The contains check keeps the same callback from being added twice.
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback);
                }
                return insets;
            }
        }
    }

    // Picks the payload for the given type.
    public TaggedHolder(int type, int argument) {
        this.type = type;
        // The argument is unused. Types 15 and 21 both give an ArrayList for the token stack, and
        // any unlisted type, 0 included, gives an empty EnumMap.
        switch (type) {
            case 15: {
                payload = new ArrayList<>();
                break;
            }
            case 17: {
                // Non-Android runtimes on Java 9 or later get PrimaryBackend; all others get
                // FallbackBackend.
                payload = ((!io.sentry.util.Platform.isAndroid && io.sentry.util.Platform.isJavaNinePlus) ? new PrimaryBackend() : new FallbackBackend());
                break;
            }
            case 18: {
                payload = Executors.newSingleThreadScheduledExecutor(
                        new io.sentry.SentryExecutorService.SentryExecutorServiceThreadFactory());
                break;
            }
            case 19: {
                payload = new io.sentry.android.core.BuildInfoProvider(io.sentry.NoOpLogger.instance);
                break;
            }
            case 20: {
                payload = new io.sentry.SentryNanotimeDateProvider();
                break;
            }
            case 21: {
                payload = new ArrayList();
                break;
            }
            case 22: {
                payload = new LinkedHashSet();
                break;
            }
            default: {
                payload = new EnumMap<>(SettingType.class);
            }
        }
    }

    /**
     * Stores the object exactly as given under the given tag; the tag must suit the methods that
     * will be called.
     */
    public TaggedHolder(int code, Object object) {
        this.type = code;
        this.payload = object;
    }

    /**
     * Decodes the format toString writes for type 0: a leading '1', then one code character per
     * SettingType in declaration order.
     */
    public static TaggedHolder parse(String str) {
        final EnumMap<SettingType, SettingSource> enumMap = new EnumMap<>(SettingType.class);
        // The length must exceed the number of setting types; e.g. with 3 types, "1" plus 3 codes
        // passes, and any extra characters are ignored.
        if (str.length() > SettingType.values().length) {
            if (str.charAt(0) == '1') {
                int index = 1;
                for (final SettingType key : SettingType.values()) {
                    final int next = index + 1;
                    final char code = str.charAt(index);
                    SettingSource value = null;
                    for (SettingSource candidate : SettingSource.values()) {
                        if (candidate.code == code) {
                            value = candidate;
                            break;
                        }
                    }
                    // A code character that matches no source decodes as UNSET rather than
                    // failing.
                    if (value == null) {
                        value = SettingSource.UNSET;
                    }
                    enumMap.put(key, value);
                    index = next;
                }
                return new TaggedHolder(enumMap);
            }
        }
        // Any other input, such as a short string or a wrong first character, gives type 0 with an
        // empty EnumMap.
        return new TaggedHolder(0, 0);
    }

    @Override
    public final Type getType() {
        // The payload must be a java.lang.reflect.Type.
        return (Type) this.payload;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0: {
                // Type 0 writes '1' plus each SettingType's source code in declaration order, with
                // missing keys written as UNSET, so parse reads it back to the same map.
                final StringBuilder sb = new StringBuilder("1");
                final SettingType[] values = SettingType.values();
                for (int length = values.length, i = 0; i < length; ++i) {
                    final SettingType key = values[i];
                    SettingSource source;
                    if ((source = ((EnumMap<SettingType, SettingSource>) this.payload).get(key)) == null) {
                        source = SettingSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    public final void verifyProviderPermission(final ContentProvider contentProvider) {
        ((io.sentry.android.core.BuildInfoProvider) payload).getClass();
        // The check applies only on API levels 26 to 28; other levels return at once.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT > 28) {
            return;
        }
        final String callingPackage = contentProvider.getCallingPackage();
        final String packageName = contentProvider.getContext().getPackageName();
        // Calls from the provider's own package pass. Any other caller, or a null calling package,
        // gets a SecurityException.
        if (callingPackage != null && callingPackage.equals(packageName)) {
            return;
        }
        throw new SecurityException("Provider does not allow for granting of Uri permissions");
    }
}
