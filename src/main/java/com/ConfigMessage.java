/*
 * A message type with seven string fields that all default to "". A single shared default instance
 * is created and registered with GeneratedMessageBase when the class loads. dispatch answers
 * numbered requests: a new instance, a DefaultSessionConfig, message info built on empty strings,
 * the default instance, a lazily built parser, the byte 1, or null.
 */
package com;

public final class ConfigMessage extends GeneratedMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField;
    private String title = "";
    private String subtitle = "";
    private String host = "";
    private String region = "";
    private String city = "";
    private String flag = "";
    private String note = "";

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        // The request number is 1-based and mapped through DispatchTable.ORDINALS at index i-1. A
        // number outside that table throws ArrayIndexOutOfBoundsException, and a mapped value with
        // no case throws UnsupportedOperationException.
        switch (DispatchTable.ORDINALS[i - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new DefaultSessionConfig();
            case 3:
                Object[] objects = {"", "", "", "", "", "", "", ""};
                ConfigMessage configMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(configMessage, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile field makes a published parser visible to
                // other threads, and the second check under the class lock ensures concurrent
                // first calls create only one parser.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ConfigMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser();
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
