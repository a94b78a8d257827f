/*
 * Callback told about a failed operation, receiving the exception that ended it.
 */
package com;

public interface FailureListener {
    void onFailure(Exception exception);
}
