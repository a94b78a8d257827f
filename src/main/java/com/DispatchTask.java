/*
 * A Runnable that carries a kind number and three untyped arguments. On run it picks the branch
 * for that kind and casts the arguments to the types that branch expects. Branches load an emoji
 * font through a provider, run a callable and forward its result, handle an intent then complete a
 * source, send file descriptors over a local socket with retries, show a country flag image, run a
 * runnable with failure logging, or deliver a call's outcome to a handler. Nothing is shared
 * between runs, since every field is final.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.widget.ImageView;

import com.selbenia.services.AndroidCmdService;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchTask implements Runnable {
    /**
     * Kinds 0 to 7 have their own cases, and every other value goes to the default branch.
     */
    public final int kind;
    /**
     * The required type of first, second and third depends on kind; a mismatch fails in run() with
     * a ClassCastException at the cast.
     */
    public final Object first;

    public final Object second;
    public final Object third;

    public DispatchTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                Object status = this.first;
                FontLoadTask task = (FontLoadTask)status;
                LoadCallback callback = (LoadCallback)this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor)this.third;

                try {
                    // If no provider is found, the RuntimeException thrown below lands in this
                    // branch's catch, so the callback hears of it like any other load error.
                    FontProviderResult font = FontProviderFinder.find(task.context);
                    if (font == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    } else {
                        FontRequestState requestState = (FontRequestState) font.loader;
                        // Assigning under requestState.lock makes the executor visible to any code
                        // that reads it while holding the same lock.
                        synchronized(requestState.lock) {
                            requestState.executor = executor;
                        }

                        font.loader.load(new FontStatusListener(callback, executor));
                        break;
                    }
                } catch (Throwable throwable) {
                    callback.fail(throwable);
                    executor.shutdown();
                    return;
                }
            }
            case 1: {
                DatabaseTransaction transaction = (DatabaseTransaction) first;
                String sql = (String)second;
                List inputArguments = (List)third;
                ArgChecker.checkParameter(transaction, "this$0");
                ArgChecker.checkParameter(sql, "$sql");
                ArgChecker.checkParameter(inputArguments, "$inputArguments");
                throw null;
            }
            case 2: {
                Callable callable = (Callable)first;
                Executor executor = (Executor)second;
                CompletionSource source = (CompletionSource)third;
                ExecutorService defaultExecutor = ExecutorHolder.executor;

                try {
                    // The cast assumes call() returns a CallableResult, whose completion is
                    // forwarded to source through ResultDispatch on the given executor. An
                    // exception from call() itself fails source's task directly.
                    CallableResult result = (CallableResult)callable.call();
                    result.addOnCompleteListener(executor, new ResultDispatch(1, source));
                } catch (Exception e) {
                    source.task.setException(e);
                }
                break;
            }
            case 3: {
                IntentDispatcher dispatcher = (IntentDispatcher)first;
                Intent intent = (Intent)second;
                CompletionSource source = (CompletionSource)third;
                int serviceId = IntentDispatcher.serviceId;

                try {
                    dispatcher.handleIntent(intent);
                } finally {
                    source.setResult(null);
                }
                break;
            }
            case 4: {
                AndroidCmdService cmdService = (AndroidCmdService)first;
                String socketName = (String)second;
                FileDescriptor[] fileDesc = (FileDescriptor[])third;
                cmdService.getClass();
                // Retries with a doubling delay until the descriptors were sent
                int waitTime = 0;
                while (true) {
                    try {
                        // The wait comes before every attempt, including the first. As waitTime
                        // goes from 0 to 6 the sleeps are 50, 100, 200, 400, 800, 1600 and 3200
                        // ms, so there are at most seven attempts.
                        Thread.sleep(50L << ((long)waitTime));
                        // The try-with-resources closes the socket after each attempt, whether it
                        // succeeded or threw.
                        try (LocalSocket localSocket = new LocalSocket()) {
                            localSocket.connect(new LocalSocketAddress(socketName, LocalSocketAddress.Namespace.FILESYSTEM));
                            localSocket.setFileDescriptorsForSend(fileDesc);
                            OutputStream outputStream = localSocket.getOutputStream();
                            // A single byte is written because descriptors set for sending go out
                            // with the next write on the socket.
                            outputStream.write(42);
                        }
                        break;
                    } catch (Exception e) {
                        // If the attempt made with waitTime 6 fails, the loop gives up silently
                        // and reports nothing to the caller.
                        if (waitTime > 5) {
                            break;
                        }
                        waitTime++;
                    }
                }
                break;
            }
            case 5: {
                ConnectionReportFragment fragment = (ConnectionReportFragment)first;
                ImageView imageView = (ImageView)second;
                FlagInfo flagInfo = (FlagInfo)third;
                Context context = fragment.context;
                String flagName = flagInfo.iso;

                ArgChecker.checkParameter(context, "context");
                ArgChecker.checkParameter(flagName, "flagName");

                Resources resources = context.getResources();

                Locale locale = Locale.ENGLISH;
                ArgChecker.checkExpression(locale, "ENGLISH");
                // Lowercasing with Locale.ENGLISH keeps names independent of the device locale;
                // under a Turkish locale, for example, "IT" would become a dotless-i name.
                String lowerFlagName = flagName.toLowerCase(locale);
                ArgChecker.checkExpression(lowerFlagName, "(this as java.lang.String).toLowerCase(locale)");

                // Resource names must be valid Java identifiers and "do" is a keyword, so that
                // flag's drawable is looked up as "do_".
                if (ArgChecker.areEqual(lowerFlagName, "do")) {
                    lowerFlagName = "do_";
                }

                // getIdentifier returns 0 when no drawable of that name exists in the package.
                int identifier = resources.getIdentifier(lowerFlagName, "drawable", context.getPackageName());
                Drawable drawable = null;
                try {
                    Object cache = ResourceCache.instance;
                    drawable = DrawableLoader.getDrawable(context, identifier);
                    ArgChecker.checkNotNull(drawable);
                } catch (Resources.NotFoundException e) {
                }
                imageView.setImageDrawable(drawable);
                break;
            }
            case 6: {
                io.sentry.android.core.ActivityFramesTracker owner = (io.sentry.android.core.ActivityFramesTracker)first;
                Runnable runnable = (Runnable)second;
                String taskName = (String)third;
                owner.getClass();
                // Any Throwable from the runnable is swallowed. A warning is logged only when a
                // task name was given, so with a null name the failure passes silently.
                try {
                    runnable.run();
                } catch (Throwable t) {
                    if (taskName != null) {
                        owner.options.getLogger().log(io.sentry.SentryLevel.WARNING, "Failed to execute " + taskName);
                    }
                }
                break;
            }
            case 7: {
                CallTask task = (CallTask)first;
                CallbackHandler handler = (CallbackHandler)second;
                CallResponse response = (CallResponse)third;
                CallImpl call = (CallImpl)task.target;

                // A canceled call is reported as a failure with an IOException "Canceled" even
                // though a response arrived, so the handler never sees that response.
                if (call.callState.isCanceled()) {
                    handler.onFailure(call, new IOException("Canceled"));
                } else {
                    handler.onSuccess(call, response);
                }
                break;
            }
            default: {
                // Every kind outside 0 to 7 lands here and is treated as a failed call, with third
                // cast to Throwable.
                CallTask task = (CallTask)first;
                CallbackHandler handler = (CallbackHandler)second;
                Throwable error = (Throwable)third;
                handler.onFailure((CallImpl)task.target, error);
            }
        }
    }
}
