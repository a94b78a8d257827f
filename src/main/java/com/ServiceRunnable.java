/*
 * A Runnable whose type chooses the work done on target, mostly the command service: setting the
 * core down, starting the connection, registering, refreshing config, draining a process's output,
 * reporting the core up on the main thread, and several activity follow-ups. Types not listed do
 * nothing.
 */
package com;

import com.selbenia.services.AndroidCmdService;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class ServiceRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ServiceRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Same as the other constructor, with the arguments swapped.
     */
    public ServiceRunnable(Object target, int type) {
        this(type, target);
    }

    @Override
    public final void run() {
        // Each case casts target to what it needs, so type and target must match.
        switch (type) {
            case 0: {
                AndroidCmdService service = (AndroidCmdService) target;
                try {
                    // Failures while setting the core down are swallowed and don't escape the
                    // runnable.
                    service.goBackend.setState(service.v2rayCallback, CoreStatus.DOWN, null);
                } catch (Exception ignored) {
                }
                break;
            }
            case 1:
                ((AndroidCmdService) target).startVpnConnection();
                break;
            case 2:
                ((AndroidCmdService) target).registerClient();
                break;
            case 3:
                ((AndroidCmdService) target).refreshConfig();
                break;
            case 4: {
                Process process = ((AndroidCmdService) target).process;
                // Reads and discards every output line until end of stream, so the process does
                // not stall on a full pipe; try-with-resources closes the reader.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    while (reader.readLine() != null) {
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 5: {
                AndroidCmdService service = (AndroidCmdService) target;
                // The state callback is posted to the main looper rather than called on this
                // thread.
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .post(() -> service.v2rayCallback.onServiceStateChanged(CoreStatus.UP));
                break;
            }
            case 20: {
                // Email sign-in: the confirm request failed; the form can be sent again.
                com.selbenia.ui.EmailActivity activity = (com.selbenia.ui.EmailActivity) target;
                com.selbenia.ui.EmailActivity.showApiError(activity);
                activity.doneProgress.setVisibility(android.view.View.GONE);
                activity.doneButton.setEnabled(true);
                break;
            }
            case 22:
                // A new location was picked while connected: reconnect to it.
                ((com.selbenia.ui.MainActivity) target).sendServiceAction("Ejxldd");
                break;
            case 23: {
                // Settings, off the UI thread: split apps that are no longer installed are dropped, so the
                // split apps list counts only installed ones.
                com.selbenia.ui.SettingsActivity activity = (com.selbenia.ui.SettingsActivity) target;
                var dao = activity.database.splitAppDao();
                for (String pkg : dao.getAll()) {
                    if (activity.getAppLabel(pkg).isEmpty()) dao.delete(pkg);
                }
                break;
            }
            case 25: {
                // Here target is a ResultCallback whose payload holds the settings activity.
                com.selbenia.ui.SettingsActivity activity = (com.selbenia.ui.SettingsActivity) ((ResultCallback) target).payload;
                android.widget.Toast.makeText(activity, activity.getString(com.selbenia.R.string.personal_data_deleted), android.widget.Toast.LENGTH_LONG).show();
                break;
            }
            default:
                break;
        }
    }
}
