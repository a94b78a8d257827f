/*
 * Accessors for shared content's description, source and URIs, with a reset.
 */
package com;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoSource {
    Object getPlatformInfo();

    ClipDescription getDescription();

    Uri getSource();

    Uri getUri();

    void reset();
}
