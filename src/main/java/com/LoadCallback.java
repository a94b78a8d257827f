/*
 * Reports a load's outcome: loaded on success, or fail with the error otherwise.
 */
package com;

public interface LoadCallback {
    void loaded();

    void fail(Throwable throwable);
}
