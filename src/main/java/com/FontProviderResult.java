package com;

/**
 * Wraps the font request state found for one provider.
 */
public final class FontProviderResult {
    public final FontRequestState loader;

    public FontProviderResult(FontRequestState loader) {
        this.loader = loader;
    }
}
