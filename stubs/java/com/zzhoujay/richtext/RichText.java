package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

/**
 * Stand-in for RichText (com.zzhoujay.richtext, not served at a version the code fits): shows HTML
 * rendered by android.text.Html in a TextView.
 */
public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    /**
     * The real library ties loaded images to the tag's lifetime; Html loads none.
     */
    public RichText bind(Object tag) {
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        // Given no image getter, Html shows img tags as placeholders, where RichText loads the
        // images.
        textView.setText(Html.fromHtml(html));
    }
}
