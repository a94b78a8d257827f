/*
 * Implements many unrelated callback interfaces in one class, and the single value field holds
 * whichever delegate the chosen constructor stored. Each method casts value to the type it needs,
 * so only the methods that fit that constructor can be called; any other throws
 * ClassCastException. The groups are: notification-bundle readers that fall back from gcm.n. keys
 * to gcm.notification. keys; a recursive JSON serializer for Sentry payloads backed by an
 * ObjectReflector; VPN setup and shutdown acting on an AndroidCmdService; latch countdown
 * callbacks; a swipe-to-dismiss handler; and analytics forwarding to a crash log or a measurement
 * service.
 */
package com;

import android.app.Activity;
import android.content.res.Resources;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.selbenia.services.AndroidCmdService;

import io.sentry.ILogger;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Optional;
import java.util.TimeZone;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import libv2ray.V2RayVPNServiceSupportsSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiAdapter implements TypeHolder, SuccessMapper, SuccessListener, FailureListener, EventReceiver, InsetsListener, ViewCommand, TaskCancelListener, ValueProvider, CrashContextSource, MenuCallback, ResultFactory, EventLogger, V2RayVPNServiceSupportsSet, io.sentry.SentryDateProvider, FutureResolver, ValueFunction {
   /**
    * The runtime type depends on which constructor was used. setCrashContext and the code-based
    * init replace it later.
    */
   public Object value;

   /**
    * Code 23 stores a new InMemoryStore, code 24 stores a TimedStore in minutes, and any other
    * code sets value to null. extra is not read.
    */
   private void initByCode(int code, int extra) {
      if (code != 23) {
         if (code == 24) {
            this.initWithTimeUnit(TimeUnit.MINUTES);
         } else {
            this.value = null;
         }
      } else {
         this.value = new InMemoryStore();
      }

   }

   /**
    * ArgChecker rejects a null unit before a TimedStore is built on the default time source.
    */
   private void initWithTimeUnit(TimeUnit timeUnit) {
      ArgChecker.checkNotNull(timeUnit, "timeUnit");
      TimedStore store = new TimedStore(TimeSources.DEFAULT, timeUnit);
      this.value = store;
   }

   /**
    * Produces an object with a name and a nested parameters object holding every bundle entry. For
    * example, name "buy" with a bundle {item: "a"} gives {"name":"buy","parameters":{"item":"a"}}.
    * A JSONException from put reaches the caller.
    */
   public static String toJsonPayload(Bundle bundle, String name) throws JSONException {
      JSONObject event = new JSONObject();
      JSONObject parameters = new JSONObject();
      for (String key : bundle.keySet()) {
         parameters.put(key, bundle.get(key));
      }

      event.put("name", name);
      event.put("parameters", parameters);
      return event.toString();
   }

   public static void stripGcmPrefix(String key) {
      if (key.startsWith("gcm.n.")) {
         key.substring(6);
      }

   }

   /**
    * Converts a Throwable into a Sentry exception record. type is the class name with its package
    * prefix removed, so java.lang.IllegalStateException becomes IllegalStateException. module is
    * the package name, or null when the class has no package, and value is the message. A stack
    * trace is attached only when frames is non-empty, and it is flagged as a snapshot when
    * requested.
    */
   public static io.sentry.protocol.SentryException buildSentryException(Throwable throwable, io.sentry.protocol.Mechanism mechanism, Long threadId, List frames, boolean snapshot) {
      Package thrownPackage = throwable.getClass().getPackage();
      String typeName = throwable.getClass().getName();
      io.sentry.protocol.SentryException exception = new io.sentry.protocol.SentryException();
      String message = throwable.getMessage();
      if (thrownPackage != null) {
         typeName = typeName.replace(thrownPackage.getName() + ".", "");
      }

      String moduleName;
      if (thrownPackage != null) {
         moduleName = thrownPackage.getName();
      } else {
         moduleName = null;
      }

      if (frames != null && !frames.isEmpty()) {
         io.sentry.protocol.SentryStackTrace stackTrace = new io.sentry.protocol.SentryStackTrace(frames);
         if (snapshot) {
            stackTrace.snapshot = true;
         }

         exception.stacktrace = stackTrace;
      }

      exception.threadId = threadId;
      exception.type = typeName;
      exception.mechanism = mechanism;
      exception.module = moduleName;
      exception.value = message;
      return exception;
   }

   /**
    * True only when gcm.n.e or its long form gcm.notification.e holds exactly "1". "true", any
    * other value or a missing key gives false.
    */
   public static boolean isNotificationEnabled(Bundle bundle) {
      if (!"1".equals(bundle.getString("gcm.n.e")) && !"1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))) {
         return false;
      } else {
         return true;
      }
   }

   public MultiAdapter(Object value) {
      this.value = value;
   }

   public MultiAdapter(Activity activity) {
      this.value = activity;
   }

   public MultiAdapter(io.sentry.SentryOptions options) {
      this.value = options;
   }

   /**
    * Builds the reflector that writeValue uses for types it does not handle directly; maxDepth
    * goes straight to it.
    */
   public MultiAdapter(int maxDepth) {
      this.value = new ObjectReflector(maxDepth);
   }

   /**
    * value stays null with this constructor.
    */
   public MultiAdapter(NoArgMarker marker) {
   }

   public MultiAdapter(Bundle bundle) {
      // Stores a shallow copy of the bundle made with the Bundle copy constructor, not the
      // caller's bundle.
      this.value = new Bundle(bundle);
   }

   public MultiAdapter(LatchRequest request) {
      // The request argument is not read. A latch with count 1 is created, and onSuccess,
      // onFailure or release open it.
      this.value = new CountDownLatch(1);
   }

   public MultiAdapter(io.sentry.d3 source) {
      this.value = source;
   }

   public MultiAdapter(TimeUnit timeUnit) {
      this.initWithTimeUnit(timeUnit);
   }

   public MultiAdapter(SwipeDismissBehavior behavior) {
      // Configures the given behavior instead of storing it. The alpha fade runs between swipe
      // fractions 0.1 and 0.6, both clamped to the range 0 to 1, and the swipe direction is set to
      // 0.
      behavior.getClass();
      behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0F, 0.1F), 1.0F);
      behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0F, 0.6F), 1.0F);
      behavior.swipeDirection = 0;
   }

   public MultiAdapter(int code, int extra) {
      this.initByCode(code, extra);
   }

   // Keeps only the analytics keys ("google.c.a." prefix) and "from".
   public final Bundle filterGoogleExtras() {
      // Keys are iterated on the stored bundle while removals happen on the copy, so removing
      // never disturbs the iteration. For keys google.c.a.c, from and gcm.n.title, only the first
      // two remain.
      Bundle filtered = new Bundle((Bundle)this.value);
      Iterator iterator = ((Bundle)this.value).keySet().iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         boolean analyticsKey = key.startsWith("google.c.a.");
         boolean keep = false;
         if (analyticsKey || key.equals("from")) {
            keep = true;
         }

         if (!keep) {
            filtered.remove(key);
         }
      }

      return filtered;
   }

   // Opens a JSON array directly on the underlying stream writer.
   public final void writeCollection(io.sentry.ObjectWriter writer, ILogger logger, Collection collection) throws IOException {
      // Drives the JSON writer's nesting stack directly. It flushes any pending name, writes a
      // separator through beforeValue, doubles the stack array when it is full, pushes scope value
      // 1 and writes '[' (char 91). Each element then goes through writeValue, and close writes
      // the final ']'.
      ObjectJsonWriter objectWriter = (ObjectJsonWriter)writer;
      io.sentry.vendor.gson.stream.JsonWriter jsonWriter = objectWriter.jsonWriter;
      jsonWriter.writeDeferredName();
      jsonWriter.beforeValue();
      int depth = jsonWriter.stackSize;
      int[] stack = jsonWriter.stack;
      if (depth == stack.length) {
         jsonWriter.stack = Arrays.copyOf(stack, depth * 2);
      }

      stack = jsonWriter.stack;
      depth = jsonWriter.stackSize++;
      stack[depth] = 1;
      jsonWriter.out.write(91);

      Object item;
      for(Iterator iterator = collection.iterator(); iterator.hasNext(); this.writeValue(writer, logger, item)) {
         item = iterator.next();
      }

      objectWriter.jsonWriter.close(1, 2, ']');
   }

   /**
    * Only entries with String keys are written; others are skipped, so a map {1: "x", "k": 2} is
    * written as {"k":2}. Values go back through writeValue, so nested maps and collections work.
    */
   public final void writeMap(io.sentry.ObjectWriter writer, ILogger logger, Map map) throws IOException {
      ObjectJsonWriter objectWriter = (ObjectJsonWriter)writer;
      objectWriter.beginObject();
      Iterator iterator = map.keySet().iterator();

      while(iterator.hasNext()) {
         Object key = iterator.next();
         if (key instanceof String) {
            objectWriter.writeName((String)key);
            this.writeValue(objectWriter, logger, map.get(key));
         }
      }

      objectWriter.endObject();
   }

   /**
    * Checks the runtime type in a fixed order, and the first match wins; for example, a
    * JsonSerializable that is also a Collection uses its own serialize. Dates become ISO
    * timestamps and TimeZones their IDs; if either conversion throws, the error is logged and null
    * is written. Object arrays and Collections become JSON arrays, Calendars become maps, and
    * enums, Locale, URI, InetAddress, UUID and Currency use toString.
    */
   public final void writeValue(io.sentry.ObjectWriter writer, ILogger logger, Object object) throws IOException {
      if (object == null) {
         ((ObjectJsonWriter)writer).jsonWriter.nullValue();
      } else if (object instanceof Character) {
         String text = Character.toString((Character)object);
         ((ObjectJsonWriter)writer).writeString(text);
      } else if (object instanceof String) {
         String text = (String)object;
         ((ObjectJsonWriter)writer).writeString(text);
      } else if (object instanceof Boolean) {
         boolean flag = (Boolean)object;
         ((ObjectJsonWriter)writer).writeBoolean(flag);
      } else if (object instanceof Number) {
         Number number = (Number)object;
         ((ObjectJsonWriter)writer).writeNumber(number);
      } else if (object instanceof Date) {
         Date date = (Date)object;

         try {
            String text = DateUtil.toIsoTimestamp(date);
            ((ObjectJsonWriter)writer).writeString(text);
         } catch (Exception e) {
            logger.log(io.sentry.SentryLevel.ERROR, "Error when serializing Date", e);
            ((ObjectJsonWriter)writer).jsonWriter.nullValue();
         }
      } else if (object instanceof TimeZone) {
         TimeZone zone = (TimeZone)object;

         try {
            String id = zone.getID();
            ((ObjectJsonWriter)writer).writeString(id);
         } catch (Exception e) {
            logger.log(io.sentry.SentryLevel.ERROR, "Error when serializing TimeZone", e);
            ((ObjectJsonWriter)writer).jsonWriter.nullValue();
         }
      } else if (object instanceof io.sentry.JsonSerializable) {
         ((io.sentry.JsonSerializable)object).serialize(writer, logger);
      } else if (object instanceof Collection) {
         this.writeCollection(writer, logger, (Collection)object);
      } else if (object.getClass().isArray()) {
         this.writeCollection(writer, logger, Arrays.asList((Object[])object));
      } else if (object instanceof Map) {
         this.writeMap(writer, logger, (Map)object);
      } else if (object instanceof Locale) {
         String text = object.toString();
         ((ObjectJsonWriter)writer).writeString(text);
      } else if (object instanceof AtomicIntegerArray) {
         // The atomic array is copied element by element into a list of Integers and then written
         // as an ordinary array.
         AtomicIntegerArray array = (AtomicIntegerArray)object;
         Charset charset = io.sentry.util.JsonSerializationUtils.UTF_8;
         int length = array.length();
         ArrayList list = new ArrayList(length);

         for(int i = 0; i < length; ++i) {
            list.add(Integer.valueOf(array.get(i)));
         }

         this.writeCollection(writer, logger, list);
      } else if (object instanceof AtomicBoolean) {
         boolean flag = ((AtomicBoolean)object).get();
         ((ObjectJsonWriter)writer).writeBoolean(flag);
      } else if (object instanceof URI) {
         String text = object.toString();
         ((ObjectJsonWriter)writer).writeString(text);
      } else if (object instanceof InetAddress) {
         String text = object.toString();
         ((ObjectJsonWriter)writer).writeString(text);
      } else if (object instanceof UUID) {
         String text = object.toString();
         ((ObjectJsonWriter)writer).writeString(text);
      } else if (object instanceof Currency) {
         String text = object.toString();
         ((ObjectJsonWriter)writer).writeString(text);
      } else if (object instanceof Calendar) {
         this.writeMap(writer, logger, io.sentry.util.JsonSerializationUtils.calendarToMap((Calendar)object));
      } else if (object.getClass().isEnum()) {
         String text = object.toString();
         ((ObjectJsonWriter)writer).writeString(text);
      } else {
         // Unknown types are turned into a serializable form by the ObjectReflector in value, and
         // that result is written recursively. If anything throws, the error is logged and the
         // string [OBJECT] is written instead.
         try {
            this.writeValue(writer, logger, ((ObjectReflector)this.value).toSerializable(logger, object));
         } catch (Exception e) {
            logger.log(io.sentry.SentryLevel.ERROR, "Failed serializing unknown object.", e);
            ((ObjectJsonWriter)writer).writeString("[OBJECT]");
         }
      }

   }

   /**
    * Returns false when the behavior does not allow swiping this view. Otherwise it shifts the
    * view a full width sideways, makes it transparent, tells the listener if one is set, and
    * returns true. The shift is leftward when swipeDirection is 0 in a right-to-left layout or 1
    * in a left-to-right layout, and rightward otherwise. For example, a 300 px view with direction
    * 0 in a left-to-right layout is offset by +300.
    */
   @Override
   public final boolean dismissOnSwipe(View view) {
      boolean flag = ((SwipeDismissBehavior)this.value).canSwipeDismissView(view);
      int offset = 0;
      if (!flag) {
         return false;
      } else {
         WeakHashMap viewTags = ViewSupport.viewMap;
         if (ViewSupportApi.getLayoutDirection(view) == 1) {
            flag = true;
         } else {
            flag = false;
         }

         if (((SwipeDismissBehavior)this.value).swipeDirection != 0 || !flag) {
            if (((SwipeDismissBehavior)this.value).swipeDirection == 1 && !flag) {
               flag = true;
            } else {
               flag = false;
            }
         } else {
            flag = true;
         }

         offset = view.getWidth();
         if (flag) {
            offset = -offset;
         }

         ViewSupport.offsetHorizontally(view, offset);
         view.setAlpha(0.0F);
         if (((SwipeDismissBehavior)this.value).listener != null) {
            ((SwipeDismissBehavior)this.value).listener.hideView(view);
         }

         return true;
      }
   }

   @Override
   public final long onEmitStatus(long code, String message) {
      return 0L;
   }

   /**
    * Wraps the completer in a future and registers a CallTask bound to this adapter and that
    * future as the completer's cancel listener. The future is returned at once, before it
    * completes.
    */
   @Override
   public final Object awaitTask(FutureCompleter completer) {
      CompleterFuture future = new CompleterFuture(completer);
      completer.addCancelListener(new CallTask(this, 2, future));
      return future;
   }

   /**
    * Uses the ValueFunction in value for the lookup, so a null result becomes Optional.empty().
    */
   @Override
   public final Object toOptional(Object input) {
      LookupKey key = (LookupKey)input;
      return Optional.ofNullable(((ValueFunction)this.value).toOptional(key));
   }

   /**
    * Ignores the result and returns a completed result built from true.
    */
   @Override
   public final UpdateInfo mapToVoid(Object result) {
      return ArgChecker.completedResult(true);
   }

   /**
    * All three latch callbacks count down the same latch. With the count-1 latch from the
    * LatchRequest constructor, whichever call comes first releases the waiters, and later calls
    * have no further effect.
    */
   @Override
   public final void onFailure(Exception exception) {
      ((CountDownLatch)this.value).countDown();
   }

   @Override
   public final void onSuccess(Object result) {
      ((CountDownLatch)this.value).countDown();
   }

   @Override
   public final void release() {
      ((CountDownLatch)this.value).countDown();
   }

   @Override
   public final Object provideNone(CallableResult result) {
      return null;
   }

   /**
    * Indentation, line breaks, HTML escaping and null handling come from the JsonSettings in
    * value. The writer is flushed after finish but not closed, so the caller still owns it.
    */
   public final void writeJson(Object object, Writer writer) throws IOException {
      JsonSettings settings = (JsonSettings)this.value;
      JsonOutput output = new JsonOutput(writer, settings.indent, settings.lineBreak, settings.escapeHtml, settings.serializeNulls);
      output.write(object);
      output.finish();
      output.writer.flush();
   }

   /**
    * Builds and establishes the VPN tunnel for the AndroidCmdService held in value. config is not
    * read, and 0 is returned when the method completes, including when establishing fails.
    */
   @Override
   public final long setup(String config) {
      AndroidCmdService service = (AndroidCmdService)this.value;
      int index = AndroidCmdService.DEFAULT_FLAG;
      VpnService.Builder builder = service.new Builder();
      // The tunnel interface uses an MTU of 1500 and a /30 address from AppConstants.
      builder.setMtu(1500);
      builder.addAddress(AppConstants.TUN_IP, 30);
      Object routes = new ArrayList();
      String defaultRoute = AppConstants.DEFAULT_ROUTES;
      // When local addresses are known and the default route set parses, each local address is
      // removed from that set so its traffic is not routed into the tunnel; addresses that fail to
      // resolve are skipped. The remaining ranges become route strings. Otherwise the default
      // route string is used as it is.
      IpSet ranges = IpSet.parse(defaultRoute);
      if (ranges != null && !service.localAddresses.isEmpty()) {
         Iterator addressIterator = service.localAddresses.iterator();

         while(addressIterator.hasNext()) {
            String address = (String)addressIterator.next();

            try {
               ranges.exclude(new IpAddress(address));
            } catch (UnknownHostException e) {
            }
         }

         Iterator rangeIterator = new IpSet(ranges).iterator();

         while(rangeIterator.hasNext()) {
            IpAddress range = (IpAddress)rangeIterator.next();
            ((ArrayList)routes).add(range.toString());
         }
      } else {
         ((ArrayList)routes).add(defaultRoute);
      }

      routes = (ArrayList)routes;
      Iterator routeIterator = ((ArrayList)routes).iterator();

      while(routeIterator.hasNext()) {
         String[] parts = ((String)routeIterator.next()).split("/");
         builder.addRoute(parts[0], Integer.parseInt(parts[1]));
      }

      builder.addDnsServer(AppConstants.DNS_SERVER);

      // In allowed-apps mode the app's own package is removed from the list and only the listed
      // packages use the tunnel. In the other mode the app's package is added and every listed
      // package bypasses the tunnel. Without split tunneling, or with an empty list, only the app
      // itself bypasses it. excludedPackages is changed in place, and any exception here is
      // ignored.
      try {
         if (service.settings.isSplitTunnelingEnabled() && !service.excludedPackages.isEmpty()) {
            Iterator packageIterator;
            if (service.settings.isAllowedAppsMode()) {
               service.excludedPackages.remove(service.getPackageName());
               packageIterator = service.excludedPackages.iterator();

               while(packageIterator.hasNext()) {
                  index = service.excludedPackages.indexOf((String)packageIterator.next());
                  if (index >= 0) {
                     builder.addAllowedApplication(service.excludedPackages.get(index));
                  }
               }
            } else {
               if (!service.excludedPackages.contains(service.getPackageName())) {
                  service.excludedPackages.add(service.getPackageName());
               }

               packageIterator = service.excludedPackages.iterator();

               while(packageIterator.hasNext()) {
                  index = service.excludedPackages.indexOf((String)packageIterator.next());
                  if (index >= 0) {
                     builder.addDisallowedApplication(service.excludedPackages.get(index));
                  }
               }
            }
         } else {
            builder.addDisallowedApplication(service.getPackageName());
         }
      } catch (Exception e) {
      }

      // Any previous tunnel descriptor is closed before a new one is established. A failure, such
      // as there being no descriptor yet, is ignored.
      try {
         service.tunFd.close();
      } catch (Exception e) {
      }

      // Extra builder configuration is applied only on API level 29 and above.
      if (Build.VERSION.SDK_INT >= 29) {
         VpnBuilderCompat.configureApi29(builder);
      }

      // If establishing the tunnel or starting the core throws, the service reports the error and
      // its message and then stops the core. The follow-up task is started only when the core
      // reports that it is running.
      try {
         service.tunFd = builder.establish();
         service.running = true;
         service.startCoreProcess();
         if (service.v2rayPoint.getIsRunning()) {
            AsyncTask.execute(new ServiceRunnable(service, 5));
         }
      } catch (Exception e) {
         service.onConnectionError();
         service.reportEvent(e.getMessage());
         service.stopCore();
      }

      return 0L;
   }

   @Override
   public final long shutdown() {
      // Stops the core first, then sets the connection state to disconnected; it returns 0.
      AndroidCmdService service = (AndroidCmdService)this.value;
      int flag = AndroidCmdService.DEFAULT_FLAG;
      service.stopCore();
      ((AndroidCmdService)this.value).connectionManager.setState(ConnectionState.DISCONNECTED);
      return 0L;
   }

   @Override
   public final void onSwipeStateChanged(ActionMenu menu) {
   }

   @Override
   public final void setCrashContext(CrashContext context) {
      // Stores the crash context that sendTimedEvent later reads.
      this.value = context;
      Log.isLoggable("FirebaseCrashlytics", 3);
   }

   /**
    * Does nothing when no callback is stored. Status ordinal 0 marks the service disconnected,
    * updates the notification, sends a service intent, keeps the service in the foreground with a
    * disconnected notification and passes false to reportTraffic. Ordinal 2 runs the connected
    * handling, updates the notification and passes true to reportTraffic. Other ordinals do
    * nothing.
    */
   public final void onServiceStateChanged(CoreStatus status) {
      CoreCallback callback = (CoreCallback)this.value;
      if (callback != null) {
         callback.getClass();
         int flag = AndroidCmdService.DEFAULT_FLAG;
         AndroidCmdService service = callback.service;
         service.getClass();
         int ordinal = status.ordinal();
         if (ordinal != 0) {
            if (ordinal == 2) {
               service.onConnected();
               service.notifier.update(ConnectionState.CONNECTED, "");
               service.reportTraffic(true);
            }
         } else {
            service.connectionManager.setState(ConnectionState.DISCONNECTED);
            service.notifier.update(ConnectionState.DISCONNECTED, "");
            service.sendVpnIntent("HACWaY");
            service.startForeground(1994715, service.notifier.build(ConnectionState.DISCONNECTED, ""));
            service.reportTraffic(false);
         }

      }
   }

   /**
    * Copies the left, top and right insets into the host and reapplies its padding. The bottom
    * inset is not stored, and the insets are passed on unchanged.
    */
   @Override
   public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
      ((InsetsPaddingHost)this.value).insetLeft = insets.getLeft();
      ((InsetsPaddingHost)this.value).insetTop = insets.getTop();
      ((InsetsPaddingHost)this.value).insetRight = insets.getRight();
      ((InsetsPaddingHost)this.value).applyInsets();
      return insets;
   }

   @Override
   public final io.sentry.SentryDate now() {
      return ((io.sentry.SentryDateProvider)this.value).now();
   }

   @Override
   public final Type getType() {
      return (Type)this.value;
   }

   /**
    * Delegates to the wrapped provider but rejects null by throwing NullPointerException.
    */
   @Override
   public final Object provideValue() {
      Object provided = ((ValueProvider)this.value).provideValue();
      if (provided != null) {
         return provided;
      } else {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   /**
    * True for "1" or for "true" in any letter case; a missing key gives false.
    */
   public final boolean getBoolean(String key) {
      String text = this.getStringWithFallback(key);
      return "1".equals(text) || Boolean.parseBoolean(text);
   }

   // Analytics events are written to the crash log with the "$A$:" marker and the time since start.
   @Override
   public final void sendTimedEvent(Bundle bundle, String name) {
      // Does nothing without a crash context. Otherwise the entry is queued on the log worker's
      // executor together with the milliseconds elapsed since the core's start time. A bundle that
      // cannot be turned into JSON is dropped without notice.
      CrashContext context = (CrashContext)this.value;
      if (context != null) {
         try {
            String message = "$A$:" + toJsonPayload(bundle, name);
            CrashCore core = context.core;
            long elapsed = System.currentTimeMillis() - core.startTimeMillis;
            CrashLogWorker worker = core.logWorker;
            LogEventTask task = new LogEventTask(worker, elapsed, message);
            worker.executor.submit(task);
         } catch (JSONException e) {
         }
      }

   }

   @Override
   public final void logEvent(String appId, String name, Bundle params) {
      // A null or empty app ID cannot be dispatched, so a warning is logged if a host exists.
      // Otherwise the event is posted to the measurement scheduler and runs later.
      if (TextUtils.isEmpty(appId)) {
         MeasurementHost host = ((MeasurementService)this.value).host;
         if (host != null) {
            MeasurementLogger logger = host.logger;
            MeasurementHost.checkInitialized(logger);
            logger.warnings.log(name, "AppId not known when logging event");
         }
      } else {
         ((MeasurementService)this.value).scheduler().post(new EventDispatchTask(this, appId, name, params, 7));
      }
   }

   /**
    * Returns false, so the selection counts as not handled here.
    */
   @Override
   public final boolean onNavigationItemSelected(ActionMenu menu, MenuItem item) {
      ((NavigationView)this.value).getClass();
      return false;
   }

   /**
    * protect accepts any descriptor without acting on it, and prepare returns 0 without doing any
    * work.
    */
   @Override
   public final boolean protect(long fd) {
      return true;
   }

   @Override
   public final long prepare() {
      return 0L;
   }

   /**
    * Returns null for a missing, empty or non-numeric value; for example, "12" gives 12 but "12a"
    * gives null.
    */
   public final Integer getInteger(String key) {
      String text = this.getStringWithFallback(key);
      if (!TextUtils.isEmpty(text)) {
         try {
            int parsed = Integer.parseInt(text);
            return parsed;
         } catch (NumberFormatException e) {
            stripGcmPrefix(key);
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * Returns the value of key when it is non-empty. Otherwise it looks up the string resource
    * named by key_loc_key in packageName and formats it with key_loc_args when present; both
    * derived keys also use the gcm.notification. fallback. It returns null when the loc key is
    * missing, when getIdentifier returns 0 because no such resource exists, or when there are
    * fewer args than the format needs.
    */
   public final String getLocalizedMessage(Resources resources, String packageName, String key) {
      String text = this.getStringWithFallback(key);
      if (!TextUtils.isEmpty(text)) {
         return text;
      } else {
         String locKey = this.getStringWithFallback(key + "_loc_key");
         if (TextUtils.isEmpty(locKey)) {
            return null;
         } else {
            int identifier = resources.getIdentifier(locKey, "string", packageName);
            if (identifier == 0) {
               stripGcmPrefix(key + "_loc_key");
               return null;
            } else {
               JSONArray argsArray = this.getJsonArray(key + "_loc_args");
               String[] args;
               if (argsArray == null) {
                  args = null;
               } else {
                  int length = argsArray.length();
                  String[] values = new String[length];

                  for(int i = 0; i < length; ++i) {
                     // optString reads each element as text, so numeric arguments also work as
                     // format arguments.
                     values[i] = argsArray.optString(i);
                  }

                  args = values;
               }

               if (args == null) {
                  text = resources.getString(identifier);
               } else {
                  try {
                     Object[] formatArgs = args;
                     String formatted = resources.getString(identifier, formatArgs);
                     text = formatted;
                  } catch (MissingFormatArgumentException e) {
                     stripGcmPrefix(key);
                     Arrays.toString(args);
                     return null;
                  }
               }

               return text;
            }
         }
      }
   }

   /**
    * A missing, empty or malformed value gives null instead of throwing.
    */
   public final JSONArray getJsonArray(String key) {
      String text = this.getStringWithFallback(key);
      if (!TextUtils.isEmpty(text)) {
         JSONArray array;
         try {
            array = new JSONArray(text);
         } catch (JSONException e) {
            array = null;
            stripGcmPrefix(key);
            return array;
         }

         return array;
      } else {
         return null;
      }
   }

   // Falls back to the "gcm.notification." form of a "gcm.n." key.
   public final String getStringWithFallback(String key) {
      BaseBundle bundle = (Bundle)this.value;
      // The long key is tried only when the short gcm.n. key is absent, and it is used only if
      // present. For example, gcm.n.title reads gcm.notification.title only when gcm.n.title is
      // missing. Other keys are read as given, and null comes back when neither key exists.
      if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
         String fallbackKey;
         if (!key.startsWith("gcm.n.")) {
            fallbackKey = key;
         } else {
            fallbackKey = key.replace("gcm.n.", "gcm.notification.");
         }

         if (((Bundle)this.value).containsKey(fallbackKey)) {
            key = fallbackKey;
         }
      }

      return bundle.getString(key);
   }
}
