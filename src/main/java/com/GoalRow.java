package com;

/**
 * An empty, non-final class with no members, open for subclassing.
 */
public class GoalRow {
}
