/*
 * Network-call callback whose kind picks both the payload type and the handling. Kind 1 serves the
 * email screen, 2 shows a server message on the main screen, and 3 clears stored settings. Any
 * other kind drives a code-entry helper, and 0 does nothing. Failure and success branch on the
 * same kind, and screen updates are posted to the owning activity's UI thread.
 */
package com;

import android.app.Activity;
import android.text.TextUtils;

import com.selbenia.R;
import com.selbenia.ui.EmailActivity;
import com.selbenia.ui.MainActivity;
import com.selbenia.ui.SettingsActivity;

import java.io.IOException;
import java.io.StringWriter;

import org.json.JSONObject;

public final class ResultCallback implements CallbackHandler {
    public final int kind;
    public final Object payload;

    /**
     * The kind must match the payload's runtime type, since each branch casts the payload to a
     * fixed class. A mismatch throws ClassCastException when the callback fires.
     */
    public ResultCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onFailure(RemoteCall call, Throwable th) {
        int i = this.kind;
        Object payload = this.payload;
        switch (i) {
            case 0:
                return;
            case 1:
                EmailActivity emailActivity = (EmailActivity) payload;
                int i3 = EmailActivity.DEFAULT_STATE;
                emailActivity.runOnUiThread(new ServiceRunnable(20, emailActivity));
                return;
            case 2:
            case 3:
                return;
            default:
                SupportHelper helper = (SupportHelper) payload;
                helper.showError(th.getMessage());
                helper.dismiss();
                return;
        }
    }

    @Override
    public final void onSuccess(RemoteCall call, CallResponse callResponse) {
        int i = this.kind;
        Object payload = this.payload;
        switch (i) {
            case 0:
                return;
            case 1:
                // A 400 status is checked before success and posts task 0 on the email screen.
                if (callResponse.raw.code == 400) {
                    EmailActivity emailActivity = (EmailActivity) payload;
                    emailActivity.runOnUiThread(new EmailUiTask(this, 0));
                    return;
                }
                // A successful response with a non-empty token stores it and closes the screen,
                // and an empty token posts task 1. A missing body, a failed status, or an
                // exception such as a body that isn't a token response all end in error task 20.
                if (callResponse.isSuccessful()) {
                    Object body = callResponse.body;
                    if (body != null) {
                        try {
                            String token = ((TokenResponse) body).token;
                            if (!TextUtils.isEmpty(token)) {
                                ((EmailActivity) payload).prefs.store.edit().putString(AppConstants.TOKEN_KEY, token).apply();
                                ((EmailActivity) payload).finish();
                                return;
                            } else {
                                EmailActivity emailActivity = (EmailActivity) payload;
                                emailActivity.runOnUiThread(new EmailUiTask(this, 1));
                                return;
                            }
                        } catch (Exception unused) {
                            EmailActivity emailActivity = (EmailActivity) payload;
                            int i5 = EmailActivity.DEFAULT_STATE;
                            emailActivity.runOnUiThread(new ServiceRunnable(20, emailActivity));
                            return;
                        }
                    }
                }
                EmailActivity emailActivity = (EmailActivity) payload;
                int i6 = EmailActivity.DEFAULT_STATE;
                emailActivity.runOnUiThread(new ServiceRunnable(20, emailActivity));
                return;
            case 2:
                // Only a successful response whose message is marked visible is shown. Cast or
                // read errors are swallowed.
                if (callResponse.isSuccessful() && callResponse.body != null) {
                    try {
                        ServerMessage serverMessage = (ServerMessage) callResponse.body;
                        if (serverMessage.visible) {
                            MainActivity.showServerMessage((MainActivity) payload, serverMessage);
                            return;
                        }
                        return;
                    } catch (Exception unused2) {
                        return;
                    }
                }
                return;
            case 3:
                // The response status is never checked here, so any response clears both stored
                // values by writing empty strings.
                SettingsActivity settingsActivity = (SettingsActivity) payload;
                settingsActivity.prefs.store.edit().putString(AppConstants.EMAIL_KEY, "").apply();
                settingsActivity.prefs.store.edit().putString(AppConstants.TOKEN_KEY, "").apply();
                // The posted task receives this callback, not the activity.
                settingsActivity.runOnUiThread(new ServiceRunnable(25, this));
                return;
            default:
                boolean isSuccessful = callResponse.isSuccessful();
                SupportHelper helper = (SupportHelper) payload;
                if (isSuccessful) {
                    Object body = callResponse.body;
                    if (body != null) {
                        try {
                            // The body tree is written back out as JSON text so that the platform
                            // JSONObject can read the status code from it.
                            AdapterProvider adapterProvider = new AdapterProvider();
                            JsonNode jsonNode = (JsonNode) body;
                            StringWriter stringWriter = new StringWriter();
                            try {
                                adapterProvider.writeTree(jsonNode, adapterProvider.newJsonWriter(stringWriter));
                            } catch (IOException e) {
                                // Wrapped so that the outer catch reports it through the helper
                                // like any other error.
                                throw new JsonWriteException(e);
                            }
                            String json = stringWriter.toString();
                            // getInt throws if the key is missing or not numeric. That lands in
                            // the catch, which shows the exception's message and dismisses.
                            int status = new JSONObject(json).getInt(AppConstants.STATUS_CODE_KEY);
                            // Status 200 starts task 26 on a new thread and dismisses at once
                            // without waiting for it. 409 shows the already-entered message, and
                            // any other status shows the incorrect-code message. These two message
                            // paths leave the helper open.
                            if (status == 200) {
                                new Thread(new ServiceRunnable(26, helper)).start();
                                helper.dismiss();
                                return;
                            }
                            if (status == 409) {
                                String string = ((Activity) helper.context).getString(R.string.already_entered_code);
                                ((Activity) helper.context).runOnUiThread(new MessageTask(helper, string, 1));
                                return;
                            } else {
                                String string = ((Activity) helper.context).getString(R.string.incorrect_code);
                                ((Activity) helper.context).runOnUiThread(new MessageTask(helper, string, 1));
                                return;
                            }
                        } catch (Exception e) {
                            helper.showError(e.getMessage());
                            helper.dismiss();
                            return;
                        }
                    }
                }
                // Reached when the status failed or the body is missing.
                helper.showError(((Activity) helper.context).getString(R.string.api_fail));
                helper.dismiss();
                return;
        }
    }
}
