package com;

import android.text.Html;
import android.text.Spanned;

/**
 * Parses HTML into styled text, passing the caller's flags straight to Html.fromHtml.
 */
public final class HtmlConverter {
    public static Spanned fromHtml(String html, int flags) {
        return Html.fromHtml(html, flags);
    }
}
