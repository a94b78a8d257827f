/*
 * Empty interface; AbstractCall holds one as the completion it resumes.
 */
package com;

public interface CallParams {
}
