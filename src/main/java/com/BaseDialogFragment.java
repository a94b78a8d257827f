/*
 * The lifecycle is driven by hand: showIn calls onAttach, onCreate, onCreateView and onViewCreated
 * in order around a SheetDialog. onDismiss undoes that attachment, clearing the view and activity
 * and removing the fragment from its host's list.
 */
package com;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A dialog fragment shown as a bottom sheet by FragmentManagerCore. */
public class BaseDialogFragment implements LifecycleHost, DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public boolean dismissed = true;
    public boolean shownByMe;
    public boolean viewDestroyed = true;
    public boolean added;
    public int backStackId = -1;
    public String tag;
    public FragmentManagerCore fragmentManager;
    public FragmentManagerCore fragmentHost;
    public BaseActivity activity;
    public LifecycleHost viewLifecycleOwner;
    public Object dialogSheet;
    public View view;

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle bundle) {
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    public void onViewCreated(View view, Bundle bundle) {
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    /** Attaches to the manager's activity, builds the view and shows it in a sheet dialog. */
    public final void showIn(FragmentManagerCore manager) {
        this.fragmentHost = manager;
        this.activity = manager.activity;
        this.added = true;
        onAttach(this.activity);
        onCreate(null);
        SheetDialog sheet = new SheetDialog(this.activity);
        this.dialogSheet = sheet;
        // The sheet's container is passed as the parent for inflation, while setContentView below
        // attaches the resulting view.
        this.view = onCreateView(this.activity.getLayoutInflater(), sheet.container, null);
        // The fragment acts as its own view lifecycle owner until onDismiss clears it.
        this.viewLifecycleOwner = this;
        this.viewDestroyed = false;
        sheet.setContentView(this.view);
        onViewCreated(this.view, null);
        // The fragment listens to its own sheet, so a cancel reaches onCancel, and any dismissal,
        // by user or by code, reaches onDismiss.
        sheet.setOnCancelListener(this);
        sheet.setOnDismissListener(this);
        sheet.show();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.dismissed = true;
        this.viewDestroyed = true;
        this.viewLifecycleOwner = null;
        this.view = null;
        // A second onDismiss finds the host already null and skips the removal.
        if (this.fragmentHost != null) {
            this.fragmentHost.fragments.remove(this);
        }
        this.fragmentHost = null;
        this.added = false;
        this.activity = null;
    }

    /**
     * Throws IllegalStateException before showIn and after onDismiss, since activity is null then.
     */
    public final BaseActivity requireActivity() {
        if (this.activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return this.activity;
    }

    /**
     * Both getString overloads resolve resources through the attached activity, so they throw when
     * the fragment is not attached.
     */
    public final String getString(int id) {
        return requireActivity().getString(id);
    }

    public final String getString(int id, Object... args) {
        return requireActivity().getString(id, args);
    }

    /**
     * A repeated call returns early; the actual cleanup happens in onDismiss once the sheet
     * reports the dismissal.
     */
    public final void dismiss() {
        if (this.dismissed) {
            return;
        }
        this.dismissed = true;
        SheetDialog sheet = (SheetDialog) this.dialogSheet;
        if (sheet != null) {
            sheet.dismiss();
        }
    }

    public final void closeSheet() {
        dismiss();
    }
}
