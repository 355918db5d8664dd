/*
 * Frame layout that wraps a single EditText and shows validation feedback for it: a tinted
 * background on the field and an optional message below it. The EditText is captured when it is
 * added as a child, so it must be present before showValidation or setValidationState is called.
 * showValidation sets the tint and message visibility for the state, then moves the message just
 * below the field's current height.
 */
package com.lantalio.connectedcar.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.data.validators.ValidationResult;

public class FieldValidationLayout extends FrameLayout {
    public enum ValidationState {
        DEFAULT,
        INVALID,
        VALID;

        /**
         * Maps a validator result onto the three display states. MISSING counts as INVALID, any
         * other result not listed falls back to DEFAULT, and a null result throws from the switch.
         */
        public static ValidationState parseResult(ValidationResult result) {
            switch (result) {
                case VALID:
                    return VALID;

                case INVALID:
                case MISSING:
                    return INVALID;

                default:
                    return DEFAULT;
            }
        }
    }

    private EditText editText;
    private TextView messageView;
    private int errorColor;
    private int successColor;

    public FieldValidationLayout(Context context) {
        this(context, null);
    }

    public FieldValidationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void clearValidationTint() {
        // A new drawable is built from the background's constant state, its filter is cleared, and
        // it replaces the field's background.
        Drawable drawable = editText.getBackground().getConstantState().newDrawable();
        drawable.clearColorFilter();
        editText.setBackground(drawable);
    }

    @SuppressLint("RestrictedApi")
    private void applyValidationTint(int color) {
        Drawable drawable = editText.getBackground().getConstantState().newDrawable();

        drawable.setColorFilter(
                AppCompatDrawableManager.getPorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        editText.setBackground(drawable);
    }

    /**
     * Params that are not FrameLayout params are converted so topMargin can be set. The margin is
     * the field's current height plus 10 px, so a 120 px field puts the message at 130 px; before
     * the first layout pass the height reads as 0.
     */
    private void updateMessageLayout(ValidationState state) {
        ViewGroup.LayoutParams lp = messageView.getLayoutParams();
        LayoutParams flp;
        if (lp instanceof LayoutParams) {
            flp = (LayoutParams) lp;
        } else {
            flp = new LayoutParams(lp);
        }
        flp.topMargin = editText.getHeight() + 10;
        messageView.setLayoutParams(flp);
    }

    /**
     * A second EditText child throws, so the layout holds at most one.
     */
    private void setEditText(EditText editText) {
        if (this.editText != null) {
            throw new IllegalArgumentException("We already have an EditText, can only have one");
        }
        this.editText = editText;
    }

    private void setup(Context context) {
        // The message view is inflated here, before any children declared inside this layout in
        // XML are added through addView.
        inflate(context, R.layout.view_validation, this);
        messageView = findViewById(R.id.validation_layout_message_view);
        errorColor = ContextCompat.getColor(context, R.color.colorValidationError);
        successColor = ContextCompat.getColor(context, R.color.colorValidationSuccess);
    }

    /**
     * The message text is set for every state, but only INVALID makes it visible. The tint helpers
     * read the EditText's background, so a call before an EditText has been added fails.
     */
    public void showValidation(ValidationState state, String message) {
        messageView.setText(message);

        switch (state) {
            case DEFAULT:
                clearValidationTint();
                messageView.setVisibility(GONE);
                break;
            case VALID:
                applyValidationTint(successColor);
                messageView.setVisibility(GONE);
                break;
            case INVALID:
                applyValidationTint(errorColor);
                messageView.setVisibility(VISIBLE);
                break;
            default:
        }

        updateMessageLayout(state);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            setEditText((EditText) child);
            // Index 0 places the EditText before the inflated message view, so in this FrameLayout
            // the message is drawn on top of the field.
            index = 0;
        }

        super.addView(child, index, params);
    }

    /**
     * Applies the state's tint and visibility with a null message, so INVALID shows an empty
     * message view.
     */
    public void setValidationState(ValidationState validationState) {
        showValidation(validationState, null);
    }
}
