/*
 * Marker interface with no members, implemented by FeatureFlagsImpl.
 */
package com;

public interface FeatureFlags {
}
