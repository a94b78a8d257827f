package com;

import java.util.Arrays;

// Keeps the top maxFrames frames of a trace.
public final class StackTrimmer {
    public final int maxFrames;

    public StackTrimmer(int maxFrames) {
        this.maxFrames = maxFrames;
    }

    public final StackTraceElement[] trim(StackTraceElement[] frames) {
        return frames.length <= maxFrames ? frames : Arrays.copyOf(frames, maxFrames);
    }
}
