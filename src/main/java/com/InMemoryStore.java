package com;

import java.util.concurrent.ConcurrentHashMap;

// A store kept in memory only.
public final class InMemoryStore extends ConcurrentHashMap<Object, Object> {
}
