/*
 * Marker interface that adds nothing beyond ProviderBase.
 */
package com;

public interface SettingsProvider extends ProviderBase {
}
