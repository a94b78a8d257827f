package com;

// Builds a message of the default instance's type on a fresh instance.
public class LiteMessageBuilder {
    public final GeneratedMessageBase defaultInstance;
    public final GeneratedMessageBase instance;

    public LiteMessageBuilder(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (GeneratedMessageBase) defaultInstance.dispatch(1);
    }
}
