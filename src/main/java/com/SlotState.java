package com;

// A named state of a channel slot (see ChannelSymbols).
public final class SlotState {
    public final String name;

    public SlotState(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
