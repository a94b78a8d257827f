package com;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

// Crash events on disk: one directory per session in pathHolder.directory.
public final class CrashFileStore {
    public final ReportFileSystem pathHolder = new ReportFileSystem();
    private int count;

    public CrashFileStore(File directory) {
        pathHolder.directory = directory;
    }

    // Writes event as JSON into the session's directory; a high-priority event is named "event", others "event_".
    public final synchronized void persist(CrashEvent event, String session, boolean highPriority) {
        File dir = new File((File) pathHolder.directory, session);
        dir.mkdirs();
        try (Writer out = new FileWriter(new File(dir, (highPriority ? "event" : "event_") + count++))) {
            out.write(event.toJson());
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event", e);
        }
    }
}
