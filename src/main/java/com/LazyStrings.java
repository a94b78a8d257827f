package com;

import java.util.List;

// A list of strings with a read-only view of itself.
public interface LazyStrings extends List {
    List unmodifiableView();
}
