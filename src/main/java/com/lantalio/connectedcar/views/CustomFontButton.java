/*
 * A button that takes its typeface from the first attribute of the CustomFontTextView styleable,
 * falling back to fonts/VendorTitleFont.ttf, and shows its text without any transformation.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.ui.FontLoader;

public class CustomFontButton extends AppCompatButton {

    public CustomFontButton(Context context) {
        this(context, null);
        // this(context, null) has already applied the font through the other constructor; this
        // second call, with null attributes, loads the default font path again and sets it.
        applyFont(context, null);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        /*
        * Apply the custom font
        * */
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        applyFont(context, attributes);
    }

    private void applyFont(Context context, TypedArray attributes) {
        // Clearing the transformation method removes any all-caps transformation, so the label
        // appears exactly as set.
        setTransformationMethod(null);

        //Set the typeface
        String fontName = attributes != null ? attributes.getString(R.styleable.CustomFontTextView_customFont) : null;
        Typeface tf = FontLoader.loadTypeface(fontName != null ? fontName : "fonts/VendorTitleFont.ttf", context);
        setTypeface(tf);

        //Recycle the attributes
        if(attributes != null) {
            attributes.recycle();
        }
    }

}
