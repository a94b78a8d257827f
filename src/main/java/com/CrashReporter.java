package com;

import java.io.File;
import java.io.IOException;
import java.util.List;

// The crash reporter: its files, settings and background worker (executors is the same worker).
public final class CrashReporter {
    public final ReportFileSystem fileSystem;
    public final ReportFileSystem sessionFiles;
    public final MarkerFile marker;
    public final ReportSettings settings;
    public final CrashLogWorker worker;
    public final CrashLogWorker executors;
    public final Object collector;

    public CrashReporter(ReportFileSystem fileSystem, ReportFileSystem sessionFiles, MarkerFile marker, ReportSettings settings,
            CrashLogWorker worker, Object collector) {
        this.fileSystem = fileSystem;
        this.sessionFiles = sessionFiles;
        this.marker = marker;
        this.settings = settings;
        this.worker = worker;
        this.executors = worker;
        this.collector = collector;
    }

    private File sessionsDir() {
        return (File) ((CrashFileStore) fileSystem.store).pathHolder.directory;
    }

    // Closes the sessions: each but the newest (all when onDemand) gets a "closed" marker file.
    public final void submit(boolean onDemand, ReportSettings reportSettings) {
        List<String> names = ReportFileSystem.sortedNames(sessionsDir().list());
        for (int i = 0; i < names.size() - (onDemand ? 0 : 1); i++) {
            try {
                new File(new File(sessionsDir(), names.get(i)), "closed").createNewFile();
            } catch (IOException e) {
            }
        }
    }

    // Opens spec's session directory, now when sync, else on the worker.
    public static void finalizeSession(CrashReporter reporter, SessionSpec spec, boolean sync) {
        Runnable open = () -> new File(reporter.sessionsDir(), spec.id).mkdirs();
        if (sync) {
            open.run();
        } else {
            reporter.worker.executor.execute(open);
        }
    }
}
