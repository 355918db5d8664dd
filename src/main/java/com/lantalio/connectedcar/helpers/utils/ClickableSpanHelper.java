package com.lantalio.connectedcar.helpers.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.util.List;

/**
 * Turns parts of a text view's text into links.
 */
public class ClickableSpanHelper {

    /**
     * Puts spans.get(i) on the first occurrence of links.get(i) in the text view's text; a link
     * text that does not occur is skipped.
     */
    public static void setClickableSpans(TextView textView, List<String> links, List<ClickableSpan> spans) {
        String text = textView.getText().toString();
        SpannableString spannable = new SpannableString(text);

        for (int i = 0; i < links.size() && i < spans.size(); i++) {
            int start = text.indexOf(links.get(i));
            if (start < 0) continue;

            spannable.setSpan(spans.get(i), start, start + links.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
