/*
 * A builder for ProtoSettings messages that starts from the default instance.
 */
package com;

public final class ProtoSettingsBuilder extends LiteMessageBuilder {
    public ProtoSettingsBuilder() {
        super(ProtoSettings.getDefaultInstance());
    }
}
