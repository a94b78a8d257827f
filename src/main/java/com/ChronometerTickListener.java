/*
 * Tick listener that replaces a chronometer's text with the time elapsed since its base, formatted
 * by the given date format.
 */
package com;

import android.os.SystemClock;
import android.widget.Chronometer;

import com.selbenia.ui.MainActivity;

import java.text.SimpleDateFormat;

public final class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
    public final SimpleDateFormat formatter;

    public ChronometerTickListener(SimpleDateFormat simpleDateFormat) {
        this.formatter = simpleDateFormat;
    }

    @Override // android.widget.Chronometer.OnChronometerTickListener
    public final void onChronometerTick(Chronometer chronometer) {
        int i = MainActivity.DEFAULT_STATE;
        // Elapsed milliseconds since the base are measured on the boot-relative clock that
        // chronometer bases use. The value is boxed as a Long because the format takes an Object.
        long elapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
        chronometer.setText(this.formatter.format(Long.valueOf(elapsed)));
    }
}
