/*
 * A callback that is given a CallableResult when a task completes.
 */
package com;

public interface TaskListener {
    void onComplete(CallableResult task);
}
