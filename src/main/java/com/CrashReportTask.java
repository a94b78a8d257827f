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

/**
 * Writes a crash event for the given throwable and thread into the newest session, then returns a
 * follow-up task.
 */
public final class CrashReportTask implements Callable {
    public final ReportSettings settings;
    public final long timestamp;
    public final Throwable exception;
    public final Thread thread;
    public final boolean shouldSync;
    public final CrashReporter reporter;

    public CrashReportTask(CrashReporter crashReporter, long j, Throwable th, Thread thread, ReportSettings reportSettings) {
        this.reporter = crashReporter;
        this.timestamp = j;
        this.exception = th;
        this.thread = thread;
        this.settings = reportSettings;
        this.shouldSync = false;
    }

    @Override
    public final Object call() {
        Object immediate;
        long j = this.timestamp;
        // Milliseconds to whole seconds, for example 1500 gives 1.
        long j2 = j / 1000;
        CrashFileStore crashFileStore = (CrashFileStore) this.reporter.fileSystem.store;
        crashFileStore.getClass();
        // Session names sorted in descending order. The first is treated as the newest. With no
        // sessions, nothing is written and a completed null result is returned.
        NavigableSet descendingSet = new TreeSet(ReportFileSystem.sortedNames(((File) crashFileStore.pathHolder.directory).list())).descendingSet();
        String str2 = descendingSet.isEmpty() ? null : (String) descendingSet.first();
        if (str2 != null) {
            CrashReporter crashReporter = this.reporter;
            MarkerFile markerFile = crashReporter.marker;
            markerFile.getClass();
            try {
                ReportFileSystem markerDir = (ReportFileSystem) markerFile.fileSystem;
                String markerName = (String) markerFile.name;
                markerDir.getClass();
                // Failing to create the marker file is ignored, and the report still proceeds.
                new File((File) markerDir.store, markerName).createNewFile();
            } catch (IOException unused) {
            }
            ReportFileSystem m = crashReporter.fileSystem;
            m.getClass();
            Log.isLoggable("FirebaseCrashlytics", 2);
            int i = ((ReportMetadata) m.capture).context.getResources().getConfiguration().orientation;
            StackTrimmer trimmer = ((ReportMetadata) m.capture).trimmer;
            Throwable th = this.exception;
            // The cause chain is pushed, then popped innermost first, so each entry wraps the one
            // built before it. For "A caused by B": pop B gives info(B, null), then pop A gives
            // info(A, info(B)). The last entry built describes this.exception.
            Stack stack = new Stack();
            while (th != null) {
                stack.push(th);
                th = th.getCause();
            }
            ThrowableInfo throwableInfo = null;
            while (!stack.isEmpty()) {
                Throwable th2 = (Throwable) stack.pop();
                throwableInfo = new ThrowableInfo(th2.getLocalizedMessage(), th2.getClass().getName(), trimmer.trim(th2.getStackTrace()), throwableInfo);
            }
            ReportBuilder eventBuilder = new ReportBuilder(3);
            eventBuilder.secondary = "crash";
            eventBuilder.primary = j2;
            String str3 = (String) ((ReportMetadata) m.capture).appInfo.processName;
            Context context = ((ReportMetadata) m.capture).context;
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity"))
                    .getRunningAppProcesses();
            ActivityManager.RunningAppProcessInfo processInfo = null;
            if (runningAppProcesses != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    if (next.processName.equals(str3)) {
                        processInfo = next;
                        break;
                    }
                }
            }
            // Left null when the process list is null or no running process has the app's process
            // name.
            Boolean valueOf = processInfo != null ? Boolean.valueOf(processInfo.importance != 100) : null;
            ReportBuilder appBuilder = new ReportBuilder(4);
            appBuilder.detail = valueOf;
            appBuilder.extra = i;
            ReportBuilder executionBuilder = new ReportBuilder(5);
            ArrayList arrayList = new ArrayList();
            StackTraceElement[] stackTraceElementArr = (StackTraceElement[]) throwableInfo.stackTrace;
            Thread thread2 = this.thread;
            // The crashing thread is listed first with the exception's trimmed trace. The loop
            // skips it so it is not listed twice.
            arrayList.add(ReportMetadata.threadInfo(thread2, stackTraceElementArr, 4));
            for (Map.Entry entry : Thread.getAllStackTraces().entrySet()) {
                Thread thread3 = (Thread) entry.getKey();
                if (!thread3.equals(thread2)) {
                    arrayList.add(ReportMetadata.threadInfo(thread3, trimmer.trim((StackTraceElement[]) entry.getValue()), 0));
                }
            }
            executionBuilder.primary = new ItemList(arrayList);
            executionBuilder.secondary = ReportMetadata.exceptionInfo(throwableInfo, 0);
            CompositeTask signal = new CompositeTask(10);
            signal.name = "0";
            signal.code = "0";
            signal.address = 0L;
            executionBuilder.detail = signal.buildSignal();
            executionBuilder.extra = ((ReportMetadata) m.capture).binaryImages();
            appBuilder.primary = executionBuilder.buildExecution();
            eventBuilder.application = appBuilder.buildApplication();
            eventBuilder.detail = ((ReportMetadata) m.capture).deviceInfo(i);
            CrashEvent event = eventBuilder.buildEvent();
            ((CrashFileStore) m.store).persist(ReportFileSystem.attachLogs(event, (LogStore) m.logs, (ReportFileSystem) m.metadata), str2, true);
            try {
                // marker file named after the crash timestamp
                ReportFileSystem sessionFiles = crashReporter.sessionFiles;
                // An empty marker file named ".ae" plus the crash time in milliseconds. A failure
                // to create it is ignored.
                String timeMarker = ".ae" + j;
                sessionFiles.getClass();
                if (!new File((File) sessionFiles.store, timeMarker).createNewFile()) {
                    throw new IOException("Create new file failed.");
                }
            } catch (IOException unused2) {
            }
            ReportSettings reportSettings = this.settings;
            crashReporter.submit(false, reportSettings);
            new SessionSpec(crashReporter.collector);
            CrashReporter.finalizeSession(crashReporter, SessionSpec.current, this.shouldSync);
            // When reporting is disabled, nothing more is queued and a completed null result is
            // returned.
            if (!crashReporter.settings.isEnabled()) {
                return LoopUtils.immediate(null);
            }
            Executor executor = (Executor) crashReporter.executors.executor;
            // Otherwise the follow-up runs on the reporter's executor once the settings task
            // succeeds.
            immediate = ((ReportResult) ((AtomicReference) reportSettings.taskReference).get()).task.onSuccessTask(executor, new CompositeTask(this, executor, str2));
        } else {
            immediate = LoopUtils.immediate(null);
        }
        return immediate;
    }
}
