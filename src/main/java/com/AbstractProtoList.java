package com;

import java.util.AbstractList;

// A message's list field; it is frozen by clearing mutable.
public abstract class AbstractProtoList extends AbstractList implements MutableProtoList {
    public boolean mutable = true;
}
