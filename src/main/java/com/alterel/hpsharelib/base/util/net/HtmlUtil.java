package com.alterel.hpsharelib.base.util.net;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Text with simple HTML markup (colours, bold) made into styled text.
 */
public class HtmlUtil {

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // FROM_HTML_MODE_LEGACY keeps the same parsing as the one-argument call used before N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
