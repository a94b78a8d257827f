/*
 * Holds the OS release, the OS code name and whether the device is rooted.
 */
package com;

public record OsData(String osRelease, String osCodeName, boolean isRooted) {
}
