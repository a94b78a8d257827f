package com;

import java.util.concurrent.Callable;

// A query result that is run while observed and again whenever one of its tables changes; values arrive on the main thread.
public final class LiveQuery extends androidx.lifecycle.LiveData {
    public final InvalidationTracker tracker;
    public final String[] tables;
    public final Callable<?> query;

    public LiveQuery(InvalidationTracker tracker, String[] tables, Callable<?> query) {
        this.tracker = tracker;
        this.tables = tables;
        this.query = query;
    }

    @Override
    protected void onActive() {
        tracker.active.addIfAbsent(this);
        refresh();
    }

    public final synchronized void refresh() {
        try {
            postValue(query.call());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Observes for as long as the caller lives (a service).
    public final void onSuccess(SuccessListener listener) {
        observe(null, listener::onSuccess);
    }
}
