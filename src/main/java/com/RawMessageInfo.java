package com;

// A message type's field layout: its default instance, the encoded field info and the field names it refers to.
public final class RawMessageInfo {
    public final GeneratedMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
