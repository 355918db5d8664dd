/*
 * Picks the typeface once, during construction: FontLoader loads the font path read from the
 * styleable, and setTypeface applies it.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.ui.FontLoader;

/**
 * Custom TextView that applies the font named in its attributes, or a default title font
 */
public class CustomFontTextView extends AppCompatTextView {


    public CustomFontTextView(Context context) {
        this(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        /*
        * Apply the custom font
        * */
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        // attrs may be null when the view is built from code; the array is still obtained, and
        // applyFont recycles it, so it must not be used after this call.
        applyFont(context, attributes);
    }

    private void applyFont(Context context, TypedArray attributes) {
        //Set the typeface
        String fontName = attributes != null ? attributes.getString(R.styleable.CustomFontTextView_customFont) : null;
        // customFont is the first attribute of the CustomFontTextView styleable; when it is unset,
        // getString returns null and the default font path is used.
        Typeface tf = FontLoader.loadTypeface(fontName != null ? fontName : "fonts/VendorTitleFont.ttf", context);
        setTypeface(tf);

        //Recycle the attributes
        if(attributes != null) {
            attributes.recycle();
        }
    }

}
