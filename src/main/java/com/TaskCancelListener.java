package com;

/** Told when a task is cancelled. */
public interface TaskCancelListener {
    void release();
}
