/*
 * Builds and stores a crash event for one throwable, then hands off to the reporter's sending
 * path. call picks the newest session name from the crash store's directory; if there is none, it
 * returns an immediate null result and records nothing. Otherwise it creates a marker file, turns
 * the cause chain into nested ThrowableInfo records, and gathers foreground state, orientation,
 * the stacks of all live threads and device data into a CrashEvent. It stores that event under the
 * session, writes a timestamp marker, submits, finalizes the session and, when reporting is
 * enabled, chains a follow-up task onto the pending task held in the settings.
 */
package com;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Stack;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class CrashReportTask implements Callable {
    public final ReportSettings settings;
    /**
     * In milliseconds: call divides it by 1000 for the event and uses the raw value in the marker
     * file name.
     */
    public final long timestamp;
    public final Throwable exception;
    public final Thread thread;
    /**
     * This constructor always sets it to false; call passes it to finalizeSession.
     */
    public final boolean shouldSync;
    public final CrashReporter reporter;

    public CrashReportTask(CrashReporter crashReporter, long timestamp, Throwable exception, Thread thread, ReportSettings reportSettings) {
        this.reporter = crashReporter;
        this.timestamp = timestamp;
        this.exception = exception;
        this.thread = thread;
        this.settings = reportSettings;
        this.shouldSync = false;
    }

    @Override
    public final Object call() {
        Object immediate;
        long timestamp = this.timestamp;
        // Integer division truncates, so 12345 ms gives 12 s.
        long timestampSeconds = timestamp / 1000;
        CrashFileStore crashFileStore = (CrashFileStore) this.reporter.fileSystem.store;
        crashFileStore.getClass();
        // The names go into a TreeSet viewed in descending order, so the largest name in String
        // order is the newest session. For example, names s1, s3 and s2 give s3.
        NavigableSet descendingSet = new TreeSet(ReportFileSystem.sortedNames(((File) crashFileStore.pathHolder.directory).list())).descendingSet();
        String sessionId = descendingSet.isEmpty() ? null : (String) descendingSet.first();
        if (sessionId != null) {
            CrashReporter crashReporter = this.reporter;
            MarkerFile markerFile = crashReporter.marker;
            markerFile.getClass();
            // A failure to create the marker is ignored so that crash recording still goes ahead;
            // createNewFile also returns false without throwing if the file already exists.
            try {
                ReportFileSystem markerDir = (ReportFileSystem) markerFile.fileSystem;
                String markerName = (String) markerFile.name;
                markerDir.getClass();
                new File((File) markerDir.store, markerName).createNewFile();
            } catch (IOException unused) {
            }
            ReportFileSystem reporterFiles = crashReporter.fileSystem;
            reporterFiles.getClass();
            Log.isLoggable("FirebaseCrashlytics", 2);
            int orientation = ((ReportMetadata) reporterFiles.capture).context.getResources().getConfiguration().orientation;
            StackTrimmer trimmer = ((ReportMetadata) reporterFiles.capture).trimmer;
            Throwable cause = this.exception;
            // Pushing the chain onto a stack and popping it builds the deepest cause first. For A
            // caused by B caused by C, the pops give C, then B wrapping C, then A wrapping B, so
            // throwableInfo ends up describing the outer exception.
            Stack stack = new Stack();
            while (cause != null) {
                stack.push(cause);
                cause = cause.getCause();
            }
            ThrowableInfo throwableInfo = null;
            while (!stack.isEmpty()) {
                Throwable throwable = (Throwable) stack.pop();
                throwableInfo = new ThrowableInfo(throwable.getLocalizedMessage(), throwable.getClass().getName(), trimmer.trim(throwable.getStackTrace()), throwableInfo);
            }
            // Outer event builder, tagged "crash" and stamped in seconds.
            ReportBuilder eventBuilder = new ReportBuilder(3);
            eventBuilder.secondary = "crash";
            eventBuilder.primary = timestampSeconds;
            String processName = ((ReportMetadata) reporterFiles.capture).appInfo.processName;
            Context context = ((ReportMetadata) reporterFiles.capture).context;
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity"))
                    .getRunningAppProcesses();
            ActivityManager.RunningAppProcessInfo processInfo = null;
            // Finds this app's own process by name; if the list is null or has no match,
            // processInfo stays null.
            if (runningAppProcesses != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    if (next.processName.equals(processName)) {
                        processInfo = next;
                        break;
                    }
                }
            }
            // True when the process is not IMPORTANCE_FOREGROUND, and null when the process was
            // not found.
            Boolean background = processInfo != null ? Boolean.valueOf(processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) : null;
            ReportBuilder appBuilder = new ReportBuilder(4);
            appBuilder.detail = background;
            appBuilder.extra = orientation;
            ReportBuilder executionBuilder = new ReportBuilder(5);
            ArrayList threads = new ArrayList();
            // Requires a non-null exception: with an empty cause chain, throwableInfo would still
            // be null here.
            StackTraceElement[] crashFrames = throwableInfo.stackTrace;
            Thread crashedThread = this.thread;
            // The crashed thread goes first and uses the outer throwable's trimmed frames, not its
            // live stack.
            threads.add(ReportMetadata.threadInfo(crashedThread, crashFrames, 4));
            for (Map.Entry entry : Thread.getAllStackTraces().entrySet()) {
                Thread otherThread = (Thread) entry.getKey();
                // The crashed thread is skipped here so it appears only once in the list.
                if (!otherThread.equals(crashedThread)) {
                    threads.add(ReportMetadata.threadInfo(otherThread, trimmer.trim((StackTraceElement[]) entry.getValue()), 0));
                }
            }
            executionBuilder.primary = new ItemList(threads);
            executionBuilder.secondary = ReportMetadata.exceptionInfo(throwableInfo, 0);
            // The signal has fixed values of "0" for name and code and 0 for address.
            CompositeTask signal = new CompositeTask(10);
            signal.name = "0";
            signal.code = "0";
            signal.address = 0L;
            executionBuilder.detail = signal.buildSignal();
            executionBuilder.extra = ((ReportMetadata) reporterFiles.capture).binaryImages();
            // The builders nest from the inside out: execution into application, and application
            // into the event.
            appBuilder.primary = executionBuilder.buildExecution();
            eventBuilder.application = appBuilder.buildApplication();
            eventBuilder.detail = ((ReportMetadata) reporterFiles.capture).deviceInfo(orientation);
            CrashEvent event = eventBuilder.buildEvent();
            ((CrashFileStore) reporterFiles.store).persist(ReportFileSystem.attachLogs(event, (LogStore) reporterFiles.logs, (ReportFileSystem) reporterFiles.metadata), sessionId, true);
            try {
                // marker file named after the crash timestamp
                ReportFileSystem sessionFiles = crashReporter.sessionFiles;
                // For example, timestamp 12345 gives a marker named .ae12345 in the session files
                // directory.
                String timeMarker = ".ae" + timestamp;
                sessionFiles.getClass();
                // Any failure here, including a marker that already exists, is caught just below
                // and ignored.
                if (!new File((File) sessionFiles.store, timeMarker).createNewFile()) {
                    throw new IOException("Create new file failed.");
                }
            } catch (IOException unused2) {
            }
            ReportSettings reportSettings = this.settings;
            // The reporter submits before the session is finalized, and finalizing happens before
            // any follow-up task is chained.
            crashReporter.submit(false, reportSettings);
            new SessionSpec(crashReporter.collector);
            CrashReporter.finalizeSession(crashReporter, SessionSpec.current, this.shouldSync);
            // When reporting is disabled, the method returns an immediate null result without
            // chaining the follow-up task.
            if (!crashReporter.settings.isEnabled()) {
                return LoopUtils.immediate(null);
            }
            Executor executor = (Executor) crashReporter.executors.executor;
            // Once the settings' pending task succeeds, a CompositeTask carrying this task and the
            // session name runs on the reporter's executor.
            immediate = ((ReportResult) ((AtomicReference) reportSettings.taskReference).get()).task.onSuccessTask(executor, new CompositeTask(this, executor, sessionId));
        } else {
            immediate = LoopUtils.immediate(null);
        }
        return immediate;
    }
}
