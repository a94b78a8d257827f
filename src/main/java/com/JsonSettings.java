package com;

// How JsonOutput lays out JSON: indent and line break ("" for none), HTML escaping, nulls written.
public final class JsonSettings {
    public final String indent;
    public final String lineBreak;
    public final boolean escapeHtml;
    public final boolean serializeNulls;

    public JsonSettings(String indent, String lineBreak, boolean escapeHtml, boolean serializeNulls) {
        this.indent = indent;
        this.lineBreak = lineBreak;
        this.escapeHtml = escapeHtml;
        this.serializeNulls = serializeNulls;
    }
}
