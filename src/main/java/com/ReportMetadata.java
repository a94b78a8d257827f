/*
 * Builds the pieces of a crash report as ordered maps and lists: a thread's name, importance and
 * frames; an exception with its chain of causes; the device's orientation and build details; and
 * an empty list of native libraries. Frames are rendered as strings through
 * StackTraceElement.toString, and LinkedHashMap keeps keys in insertion order for output.
 */
package com;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// What a crash report says about the app, the device, its threads and exceptions.
public final class ReportMetadata {
    public final Context context;
    public final StackTrimmer trimmer;
    public final ApplicationInfo appInfo;

    public ReportMetadata(Context context, StackTrimmer trimmer) {
        this.context = context;
        this.trimmer = trimmer;
        // Application info is read once, at construction, from the given context.
        this.appInfo = context.getApplicationInfo();
    }

    public static Map threadInfo(Thread thread, StackTraceElement[] frames, int importance) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", thread.getName());
        info.put("importance", importance);
        info.put("frames", frames(frames));
        return info;
    }

    // The exception, its causes nested under "causedBy", depth counting from 0.
    public static Map exceptionInfo(ThrowableInfo throwable, int depth) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("type", throwable.className);
        info.put("reason", throwable.message);
        info.put("frames", frames(throwable.stackTrace));
        // Recursion stops at the first null cause: A caused by B yields A's map holding B's map
        // under causedBy, with depth 1.
        if (throwable.cause != null) info.put("causedBy", exceptionInfo(throwable.cause, depth + 1));
        return info;
    }

    /**
     * frames must not be null; an empty array gives an empty list.
     */
    private static List<String> frames(StackTraceElement[] frames) {
        List<String> list = new ArrayList<>();
        for (StackTraceElement frame : frames) list.add(frame.toString());
        return list;
    }

    // Native libraries loaded by the app: none on this runtime.
    public final List binaryImages() {
        return new ArrayList<>();
    }

    public final Map deviceInfo(int orientation) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orientation", orientation);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("os", Build.VERSION.RELEASE);
        return info;
    }
}
