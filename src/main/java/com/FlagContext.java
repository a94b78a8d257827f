/*
 * Keeps the application context in a volatile static, so every thread reads the most recently set
 * value.
 */
package com;

import android.content.Context;

public final class FlagContext {
    public static volatile Context appContext;
}
