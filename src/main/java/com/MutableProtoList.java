package com;

import java.util.List;

public interface MutableProtoList extends List {
    // A mutable copy with room for capacity elements.
    MutableProtoList withCapacity(int capacity);
}
