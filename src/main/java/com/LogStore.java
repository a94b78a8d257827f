package com;

import java.util.ArrayList;

// The crash log: one line per entry, the time first.
public final class LogStore {
    public final ArrayList<String> lines = new ArrayList<>();

    public final synchronized void write(long time, String message) {
        lines.add(time + " " + message);
    }

    public final synchronized String text() {
        return String.join("\n", lines);
    }
}
