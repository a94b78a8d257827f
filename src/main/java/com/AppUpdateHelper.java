/*
 * Starts update work for the app's own package through an UpdateManager. Each request is logged
 * and then posted to the handler of the manager's UpdateStore. When the manager has no store, both
 * methods fall back to UpdateManager.unavailableTask(). requestUpdateInfo returns the task of a
 * new TaskCompletionSource so the caller can wait on it, while completeUpdate posts the same shape
 * of work and returns nothing. The context, settings and manager are fixed at construction, and
 * settings is never read in these methods.
 */
package com;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppUpdateHelper {
    public final Context context;
    public final SettingsClient settings;
    public final UpdateManager updateManager;

    public AppUpdateHelper(UpdateManager updateManager, SettingsClient settings, Context context) {
        // The Handler built on the main looper is never stored, so it is created and then dropped.
        new Handler(Looper.getMainLooper());
        this.updateManager = updateManager;
        this.settings = settings;
        this.context = context;
    }

    public final void completeUpdate() {
        String packageName = this.context.getPackageName();
        UpdateManager updateManager = this.updateManager;
        UpdateStore updateListener = updateManager.store;
        // With no store there is no handler to post to, and the result of unavailableTask() is
        // discarded here.
        if (updateListener == null) {
            UpdateManager.unavailableTask();
            return;
        }
        Object[] objArr = {packageName};
        UpdateManager.LOG.info("completeUpdate(%s)", objArr);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // The inner task holds the manager and the package name. The outer task on the next line
        // holds the store and this inner task, and only the outer task is posted to the store's
        // handler.
        UpdateTask completeTask = new UpdateTask(updateManager, taskCompletionSource, taskCompletionSource, packageName, 1);
        updateListener.handler().post(new UpdateTask(updateListener, taskCompletionSource, taskCompletionSource, completeTask, 2));
    }

    public final UpdateInfo requestUpdateInfo() {
        String packageName = this.context.getPackageName();
        UpdateManager updateManager = this.updateManager;
        UpdateStore updateListener = updateManager.store;
        if (updateListener != null) {
            Object[] objArr = {packageName};
            UpdateManager.LOG.info("requestUpdateInfo(%s)", objArr);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // The task is returned right after posting, before the posted work has had a chance to
            // run on the store's handler.
            updateListener.handler().post(new UpdateTask(updateListener, taskCompletionSource, taskCompletionSource, new UpdateTask(updateManager, taskCompletionSource, packageName, taskCompletionSource), 2));
            return taskCompletionSource.task;
        }
        return UpdateManager.unavailableTask();
    }
}
