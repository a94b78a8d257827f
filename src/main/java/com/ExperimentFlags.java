/*
 * Marker interface with no members, implemented by ExperimentFlagsImpl.
 */
package com;

public interface ExperimentFlags {
}
