/*
 * Lite message holding an int mode and a long timestamp, each with a presence bit so that a field
 * set to zero still counts as present. One default instance is created and registered when the
 * class loads, and newBuilder starts from it. The dispatch method answers the runtime's requests
 * for new instances, builders, the default instance, the parser and message metadata.
 */
package com;

public final class ProtoSettings extends GeneratedMessageBase
{
    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int mode_;
    /**
     * Bit 0x1 marks mode as set and bit 0x2 marks timestamp as set.
     */
    private int presenceBits_;
    private long timestamp_;
    
    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE = new ProtoSettings());
    }
    
    public static ProtoSettings getDefaultInstance() {
        return ProtoSettings.DEFAULT_INSTANCE;
    }
    
    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder)ProtoSettings.DEFAULT_INSTANCE.createBuilder();
    }
    
    /**
     * Sets the presence bit along with the value, so hasMode is true even for mode 0.
     */
    public static void setMode(final ProtoSettings protoSettings, final int mode) {
        protoSettings.presenceBits_ |= 0x1;
        protoSettings.mode_ = mode;
    }
    
    public static void setTimestamp(final ProtoSettings protoSettings, final long timestamp) {
        protoSettings.presenceBits_ |= 0x2;
        protoSettings.timestamp_ = timestamp;
    }
    
    @Override
    public final Object dispatch(final int n) {
        // The request number is mapped through DispatchTable.ORDINALS, and any ordinal other than
        // 1 through 7 throws.
        switch (DispatchTable.ORDINALS[n - 1]) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 7: {
                return null;
            }
            case 6: {
                // Returns the value 1 as a byte for this request.
                return (byte)1;
            }
            case 5: {
                // Double-checked locking: the volatile field is read without the lock first. Only
                // a miss takes the class lock and checks again, so only one parser is ever stored.
                MessageParser parser;
                if ((parser = com.ProtoSettings.PARSER) != null) {
                    return parser;
                }
                synchronized (ProtoSettings.class) {
                    parser = com.ProtoSettings.PARSER;
                    if (parser == null) {
                        parser = new LazyMessageParser();
                        com.ProtoSettings.PARSER = parser;
                    }
                    return parser;
                }
            }
            case 4: {
                return ProtoSettings.DEFAULT_INSTANCE;
            }
            case 3: {
                return new RawMessageInfo(ProtoSettings.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 2: {
                return new ProtoSettingsBuilder();
            }
            case 1: {
                return new ProtoSettings();
            }
        }
    }
    
    public final int getMode() {
        return this.mode_;
    }
    
    public final long getTimestamp() {
        return this.timestamp_;
    }
    
    public final boolean hasMode() {
        return (this.presenceBits_ & 0x1) != 0x0;
    }
    
    public final boolean hasTimestamp() {
        return (this.presenceBits_ & 0x2) != 0x0;
    }
}
