package com;

import android.content.Context;

/**
 * Holds the context a font load will use; it has no behavior of its own.
 */
public final class FontLoadTask {
    public final Context context;

    public FontLoadTask(Context context) {
        this.context = context;
    }
}
