/*
 * Builds a one-shot vibration waveform; repeat index -1 means no repeat.
 */
package com;

import android.os.VibrationEffect;

public final class VibrationPattern {
    public static VibrationEffect getDefault() {
        return VibrationEffect.createWaveform(new long[]{0, 80, 60, 80}, -1);
    }
}
