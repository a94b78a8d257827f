/*
 * Implemented by components that can be given a CrashContext.
 */
package com;

public interface CrashContextSource {
    void setCrashContext(CrashContext context);
}
