/*
 * Holds the result code and the returned Intent of a finished activity, both fixed at
 * construction.
 */
package com;

import android.content.Intent;

public final class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
