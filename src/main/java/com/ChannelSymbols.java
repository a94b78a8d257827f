/*
 * Holds a segment size and seven named SlotState markers, each built once as a static constant.
 */
package com;

public final class ChannelSymbols {
    public static final int SEGMENT_SIZE = 32;
    /**
     * Each marker is one shared instance, so two markers can be told apart by reference as well as
     * by label.
     */
    public static final SlotState BUFFERED = new SlotState("BUFFERED");
    public static final SlotState RESUMING_BY_RCV = new SlotState("S_RESUMING_BY_RCV");
    public static final SlotState RESUMING_BY_EB = new SlotState("RESUMING_BY_EB");
    public static final SlotState DONE_RCV = new SlotState("DONE_RCV");
    public static final SlotState INTERRUPTED_SEND = new SlotState("INTERRUPTED_SEND");
    public static final SlotState INTERRUPTED_RCV = new SlotState("INTERRUPTED_RCV");
    public static final SlotState CHANNEL_CLOSED = new SlotState("CHANNEL_CLOSED");
}
