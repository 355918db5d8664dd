/*
 * Shows text with a narrowed non-breaking space between every pair of characters, while keeping
 * the unspaced text for callers. setText stores the text and rebuilds what is drawn. setSpacing
 * changes the span scale and rebuilds too. getText returns the stored text, not the spaced text on
 * screen.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class LetterSpacingTextView extends CustomFontTextView {

    public static class Spacing {
        public static final float NORMAL = 0;
    }

    private CharSequence text = "";
    private float spacing = Spacing.NORMAL;

    public LetterSpacingTextView(Context context) {
        this(context, null);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applyLetterSpacing();
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        this.text = text;
        applyLetterSpacing();
    }

    /**
     * Example: "ABC" becomes A, space, B, space, C, with the spaces at odd indexes 1 and 3. Each
     * space's width is scaled by (spacing + 1) / 10, so NORMAL spacing 0 gives 0.1 and spacing 4
     * gives 0.5. Null text leaves the display unchanged, and empty or one-character text gets no
     * spaces or spans.
     */
    private void applyLetterSpacing() {
        if (this.text == null) return;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            if(i+1 < text.length()) {
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if(builder.toString().length() > 1) {
            for(int i = 1; i < builder.toString().length(); i+=2) {
                finalText.setSpan(new ScaleXSpan((spacing+1)/10), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, TextView.BufferType.SPANNABLE);
    }
}
