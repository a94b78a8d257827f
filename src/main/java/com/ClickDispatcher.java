/*
 * Routes one click listener to several unrelated actions. The action code fixed at construction
 * picks a switch branch, and that branch casts the target to the type it expects. The branches
 * dismiss a picker or dialog, clear or mask an EditText, toggle a handler, connect or disconnect a
 * TV server card, finish the split-apps settings screen, or expand and collapse a grouped list
 * header. If the code and the target's type do not match, the click throws ClassCastException;
 * construction does not.
 */
package com;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.selbenia.tv.TvMainActivity;
import com.selbenia.tv.TvServerCardFragment;
import com.selbenia.ui.MainActivity;
import com.selbenia.ui.SettingsSplitAppsActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Codes 0 to 7 are explicit cases; any other value falls through to the group-header branch.
     */
    public final int action;
    /**
     * Its runtime type must match the branch chosen by action.
     */
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.action;
        final Object obj = this.target;
        switch (i) {
            case 0:
                PickerFragment picker = (PickerFragment) obj;
                int themeOverride = PickerFragment.themeOverride;
                picker.dismissPicker();
                return;
            case 1:
                ClearTextIconDelegate clearDelegate = (ClearTextIconDelegate) obj;
                // The text is cleared in place, then the end icon is refreshed so it reflects the
                // empty field. Nothing happens when the delegate has no EditText.
                EditText clearEditText = clearDelegate.editText;
                if (clearEditText != null) {
                    Editable text = clearEditText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.refreshEndIcon();
                    return;
                }
                return;
            case 2:
                ((ToggleHandler) obj).toggle();
                return;
            case 3:
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) obj;
                EditText editText = passwordDelegate.editText;
                if (editText != null) {
                    // The cursor position is saved before the transformation is swapped and
                    // restored afterwards, but only when it was non-negative.
                    int selectionEnd = editText.getSelectionEnd();
                    boolean hidden = false;
                    EditText currentEditText = passwordDelegate.editText;
                    // The field counts as hidden only when its current transformation is a
                    // PasswordTransformationMethod. Any other transformation, or none, makes this
                    // click mask the text.
                    if (currentEditText != null && (currentEditText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        hidden = true;
                    }
                    if (hidden) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.updateEndIcon();
                    return;
                }
                return;
            case 4:
                ((TvMainActivity) obj).serverCard.connect();
                return;
            case 5:
                TvServerCardFragment tvServerCardFragment = (TvServerCardFragment) obj;
                // Acts as a toggle. When connected, it sends a stop command and marks the card
                // disconnected at once. Otherwise it starts by requesting VPN permission.
                if (tvServerCardFragment.connectionManager.isConnected()) {
                    tvServerCardFragment.sendServiceCommand("HACWaY");
                    tvServerCardFragment.updateStatus(ConnectionState.DISCONNECTED);
                    return;
                } else {
                    tvServerCardFragment.requestVpnPermission();
                    return;
                }
            case 6:
                AppAlertDialog dialog = (AppAlertDialog) obj;
                int defaultFlags = MainActivity.DEFAULT_STATE;
                dialog.dismiss();
                return;
            case 7:
                int requestCode = SettingsSplitAppsActivity.requestCode;
                ((SettingsSplitAppsActivity) obj).finish();
                return;
            default:
                GroupHeaderHolder headerHolder = (GroupHeaderHolder) obj;
                int layoutRes = GroupHeaderHolder.layoutRes;
                int position = headerHolder.position();
                LocationsListAdapter adapter = headerHolder.adapter;
                // True when the header at this position is currently collapsed, so the click
                // expands it.
                boolean expanding = !adapter.isExpanded(position);
                if (!expanding) {
                    adapter.collapse(position, false);
                } else {
                    adapter.expand(position, false);
                    // In expand mode 1 only one group stays open. Every other row of view type
                    // 1003 that is expanded is collapsed, scanning from the last index down to 0.
                    if (adapter.expandMode == 1) {
                        for (int index = adapter.items.size() - 1; index >= 0; index--) {
                            if (index != position && adapter.viewTypeAt(index) == 1003 && adapter.isExpanded(index)) {
                                adapter.collapse(index, true);
                            }
                        }
                    }
                }
                // The arrow rotates over 150 ms to 180 degrees when expanding and back to 0 when
                // collapsing, so it matches the new state.
                View arrowView = headerHolder.arrowView;
                if (expanding) {
                    arrowView.animate().setDuration(150L).rotation(180.0f);
                    return;
                } else {
                    arrowView.animate().setDuration(150L).rotation(0.0f);
                    return;
                }
        }
    }
}
