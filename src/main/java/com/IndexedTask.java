package com;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selbenia.services.AndroidCmdService;

/**
 * Runs one of two jobs chosen by type. Type 17 gets the messaging token and settles a completion
 * source. Type 19 starts the tunnel on AndroidCmdService with a config. Any other type does
 * nothing.
 */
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
                CompletionSource source = (CompletionSource) second;
                try {
                    source.setResult(((FirebaseMessaging) first).blockingGetToken());
                } catch (Exception e) {
                    // Any failure becomes the task's exception instead of escaping the runnable.
                    source.task.setException(e);
                }
                break;
            }
            case 19: {
                AndroidCmdService service = (AndroidCmdService) first;
                ConfigEntry config = (ConfigEntry) second;
                try {
                    if (config == null) {
                        // A missing config is thrown as a ConfigException, so it goes through the
                        // same error path as any other start failure.
                        throw new ConfigException(0);
                    }
                    // A protocol setting of 1 selects the V2Ray core: the config text is loaded,
                    // then its loop is started. Any other value, including the default 0, brings
                    // the other backend UP with the config.
                    if (service.settings.prefs.getInt(AppConstants.KEY_PROTOCOL, 0) == 1) {
                        service.v2rayPoint.setConfigureFileContent(config.toString());
                        service.v2rayPoint.runLoop(false);
                    } else {
                        service.goBackend.setState(service.v2rayCallback, CoreStatus.UP, config);
                    }
                } catch (Exception e) {
                    // Error handling is posted to the main looper, so the service's error
                    // callbacks run on the main thread. A null message is reported as "null" by
                    // String.valueOf.
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                        service.onConnectionError();
                        service.reportEvent(String.valueOf(e.getMessage()));
                    });
                }
                break;
            }
            default:
                break;
        }
    }
}
