/*
 * Adapts two listener interfaces to one target chosen by type: type 17 passes connection states to
 * a tile service, and type 3 saves a completed task's token in the command service's settings.
 */
package com;

import com.selbenia.services.AndroidCmdService;
import com.selbenia.services.AndroidTileService;

public final class CallbackAdapter implements ConnectionStateListener, TaskListener {
    public final int type;
    public final Object target;

    public CallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onStateChanged(ConnectionState state) {
        // Any other type ignores state changes, and type 17 needs target to be an
        // AndroidTileService.
        if (type == 17) {
            ((AndroidTileService) target).updateTileState(state);
        }
    }

    @Override
    public final void onComplete(CallableResult task) {
        if (type == 3 && task.isSuccessful()) {
            Object token = task.getResult();
            // A null result writes nothing, and a result that is not a String throws
            // ClassCastException.
            if (token != null) {
                ((AndroidCmdService) target).settings.prefs.edit()
                        .putString(AppConstants.KEY_PUSH_TOKEN, (String) token).apply();
            }
        }
    }
}
