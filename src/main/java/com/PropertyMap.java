package com;

import java.util.LinkedHashMap;

// A JSON object's members in the order they were read.
public final class PropertyMap extends LinkedHashMap {
}
