package com;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selbenia.services.AndroidCmdService;

public final class IndexedTask implements Runnable {
    public final Object first;
    public final int type;
    public final Object second;

    public IndexedTask(Object first, int type, Object second) {
        this.first = first;
        this.type = type;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (type) {
            case 17: {
                CompletionSource cs = (CompletionSource) second;
                try {
                    cs.setResult(((FirebaseMessaging) first).blockingGetToken());
                } catch (Exception e) {
                    cs.task.setException(e);
                }
                break;
            }
            case 19: {
                AndroidCmdService s = (AndroidCmdService) first;
                ConfigEntry config = (ConfigEntry) second;
                try {
                    if (config == null) {
                        throw new ConfigException(0);
                    }
                    if (s.settings.prefs.getInt(AppConstants.KEY_PROTOCOL, 0) == 1) {
                        s.v2rayPoint.setConfigureFileContent(config.toString());
                        s.v2rayPoint.runLoop(false);
                    } else {
                        s.goBackend.setState(s.v2rayCallback, CoreStatus.UP, config);
                    }
                } catch (Exception e) {
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                        s.onConnectionError();
                        s.reportEvent(String.valueOf(e.getMessage()));
                    });
                }
                break;
            }
            default:
                break;
        }
    }
}
