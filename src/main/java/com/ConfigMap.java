/*
 * Raw HashMap subtype that holds profile configs keyed by name.
 */
package com;

import java.util.HashMap;

public final class ConfigMap extends HashMap {
}
