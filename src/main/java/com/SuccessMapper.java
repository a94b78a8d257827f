/*
 * Maps a result object to an UpdateInfo through mapToVoid.
 */
package com;

public interface SuccessMapper {
    UpdateInfo mapToVoid(Object result);
}
