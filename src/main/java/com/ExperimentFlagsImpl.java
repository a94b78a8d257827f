/*
 * Empty implementation of the ExperimentFlags marker interface; it adds no members.
 */
package com;

public final class ExperimentFlagsImpl implements ExperimentFlags {
}
