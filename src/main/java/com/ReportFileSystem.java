package com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Parts of the crash reporter held together: a files role uses store (a directory File) or directory;
// the reporter's own one holds store (CrashFileStore), capture (ReportMetadata), logs (LogStore) and metadata.
public final class ReportFileSystem {
    public Object store;
    public Object capture;
    public Object logs;
    public Object metadata;
    public Object directory;

    // Sorted file names; none for a missing directory.
    public static List<String> sortedNames(String[] names) {
        List<String> list = names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
        list.sort(null);
        return list;
    }

    // Adds the crash log and the user metadata (metadata.store), when there are any, to event.
    public static CrashEvent attachLogs(CrashEvent event, LogStore logs, ReportFileSystem metadata) {
        if (logs != null && !logs.lines.isEmpty()) event.put("log", logs.text());
        if (metadata != null && metadata.store != null) event.put("user", metadata.store);
        return event;
    }
}
