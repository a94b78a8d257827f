/*
 * Immutable app identifier, version code, version name and install UUID.
 */
package com;

public record AppData(String appIdentifier, String versionCode, String versionName, String installUuid) {
}
