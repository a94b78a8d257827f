/*
 * A dialog fragment that dismissPicker simply dismisses; themeOverride is shared by all instances.
 */
package com;

public final class PickerFragment extends BaseDialogFragment {
    public static int themeOverride;

    public final void dismissPicker() {
        dismiss();
    }
}
