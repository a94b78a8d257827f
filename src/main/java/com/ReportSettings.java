package com;

import java.util.concurrent.atomic.AtomicReference;

// Crash reporting settings: whether reporting is on, and the ReportResult whose task gives the loaded settings.
public final class ReportSettings {
    public final AtomicReference taskReference = new AtomicReference();
    public boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }
}
