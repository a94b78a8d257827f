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

    public ServiceRunnable(Object target, int type) {
        this(type, target);
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                AndroidCmdService s = (AndroidCmdService) target;
                try {
                    s.goBackend.setState(s.v2rayCallback, CoreStatus.DOWN, null);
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
                Process p = ((AndroidCmdService) target).process;
                try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                    while (r.readLine() != null) {
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 5: {
                AndroidCmdService s = (AndroidCmdService) target;
                new android.os.Handler(android.os.Looper.getMainLooper())
                        .post(() -> s.v2rayCallback.onServiceStateChanged(CoreStatus.UP));
                break;
            }
            case 20: {
                // Email sign-in: the confirm request failed; the form can be sent again.
                com.selbenia.ui.EmailActivity a = (com.selbenia.ui.EmailActivity) target;
                com.selbenia.ui.EmailActivity.showApiError(a);
                a.doneProgress.setVisibility(android.view.View.GONE);
                a.doneButton.setEnabled(true);
                break;
            }
            case 22:
                // A new location was picked while connected: reconnect to it.
                ((com.selbenia.ui.MainActivity) target).sendServiceAction("Ejxldd");
                break;
            case 23: {
                // Settings, off the UI thread: split apps that are no longer installed are dropped, so the
                // split apps list counts only installed ones.
                com.selbenia.ui.SettingsActivity a = (com.selbenia.ui.SettingsActivity) target;
                var dao = a.database.splitAppDao();
                for (String pkg : dao.getAll()) {
                    if (a.getAppLabel(pkg).isEmpty()) dao.delete(pkg);
                }
                break;
            }
            case 25: {
                com.selbenia.ui.SettingsActivity a = (com.selbenia.ui.SettingsActivity) ((ResultCallback) target).payload;
                android.widget.Toast.makeText(a, a.getString(com.selbenia.R.string.personal_data_deleted), android.widget.Toast.LENGTH_LONG).show();
                break;
            }
            default:
                break;
        }
    }
}
