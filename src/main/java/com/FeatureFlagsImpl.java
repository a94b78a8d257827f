/*
 * Empty implementation of the FeatureFlags marker interface; it adds no members.
 */
package com;

public final class FeatureFlagsImpl implements FeatureFlags {
}
