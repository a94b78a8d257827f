/*
 * Keeps one lazily created shared holder for update state; getInstance is synchronized, so
 * concurrent first calls create only one.
 */
package com;

public final class UpdateHolder {
    public static UpdateHolder instance;
    public Object helper;
    public Object pendingResult;
    public UpdateStateListener listener;

    public static synchronized UpdateHolder getInstance() {
        if (instance == null) {
            instance = new UpdateHolder();
        }
        return instance;
    }
}
