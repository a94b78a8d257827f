/*
 * Builder for ConfigMessage that starts from that message's default instance.
 */
package com;

public final class DefaultSessionConfig extends LiteMessageBuilder
{
    public DefaultSessionConfig() {
        super(ConfigMessage.getDefaultInstance());
    }
}
