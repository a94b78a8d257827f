package com;

// Loaded report settings arrive through task.
public final class ReportResult {
    public final CompletionSource.Task task;

    public ReportResult(CompletionSource.Task task) {
        this.task = task;
    }
}
