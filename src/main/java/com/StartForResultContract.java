/*
 * Returns the given intent unchanged, and wraps a result code and its data into
 * ActivityResultData.
 */
package com;

import android.content.Intent;

public final class StartForResultContract {
    public final Intent createIntent(Intent input) {
        return input;
    }

    public final Object parseResult(int resultCode, Intent data) {
        return new ActivityResultData(resultCode, data);
    }
}
