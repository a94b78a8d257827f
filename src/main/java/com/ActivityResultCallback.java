/*
 * Callback that is handed a single result object through onChanged.
 */
package com;

public interface ActivityResultCallback {
    void onChanged(Object result);
}
