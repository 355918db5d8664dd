/*
 * A password field with an eye icon at its right edge that switches between hidden and shown text.
 * Releasing a tap over the icon toggles the input type, swaps the icon, keeps the cursor and tells
 * the ToggleNotifier, if one is set and still alive. The icons come from the showDrawable and
 * hideDrawable attributes, or from built-in defaults.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lantalio.connectedcar.R;

import java.lang.ref.WeakReference;

public class PasswordEditText extends AppCompatEditText {

    private boolean passwordVisible = false;
    private Drawable hideDrawable;
    private Drawable showDrawable;

    /**
     * Held weakly so the field does not keep the listener alive. It is cleared on detach, so it
     * must be set again after a reattach.
     */
    private WeakReference<ToggleNotifier> toggleNotifier;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initFromAttributes(context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText));
    }

    private Drawable loadDrawable(int drawableId) {
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    private void togglePasswordVisibility() {
        // Read before setInputType and restored afterwards so the cursor stays in place. A value
        // of -1 means no selection, and the restore is then skipped.
        int selectionStart = getSelectionStart();
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        updateCompoundDrawables();
        if (selectionStart > -1) {
            setSelection(selectionStart);
        }

        if (toggleNotifier == null) return;
        ToggleNotifier notifier = toggleNotifier.get();
        if (notifier == null) return;
        notifier.passwordToggleTapped();
    }

    private void initFromAttributes(TypedArray typedArray) {
        // The first updateCompoundDrawables runs before any icon is loaded; the call at the end
        // installs the icon.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        updateCompoundDrawables();

        showDrawable = loadDrawable(R.drawable.ic_eye_black_24dp);
        hideDrawable = loadDrawable(R.drawable.ic_eye_off_black_24dp);

        if (typedArray == null) return;

        if (typedArray.hasValue(R.styleable.PasswordEditText_showDrawable)) {
            showDrawable = typedArray.getDrawable(R.styleable.PasswordEditText_showDrawable);
        }
        if (typedArray.hasValue(R.styleable.PasswordEditText_hideDrawable)) {
            hideDrawable = typedArray.getDrawable(R.styleable.PasswordEditText_hideDrawable);
        }
        typedArray.recycle();
        updateCompoundDrawables();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        toggleNotifier = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        // The hit area is the rightmost strip as wide as showDrawable's bounds. For example, a
        // width of 600 and a 72 px icon toggle for x from 528 to 600. The event is then turned
        // into a cancel so the superclass does not handle it as a normal tap.
        if (x >= getWidth() - showDrawable.getBounds().width() && x <= getWidth()) {
            togglePasswordVisibility();
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }

    private void updateCompoundDrawables() {
        // Hidden text shows showDrawable and visible text shows hideDrawable. The padding is 10
        // px.
        Drawable drawable = passwordVisible ? hideDrawable : showDrawable;
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        setCompoundDrawablePadding(10);
    }

    public void setToggleNotifier(ToggleNotifier toggleNotifier) {
        this.toggleNotifier = new WeakReference<>(toggleNotifier);
    }

    public interface ToggleNotifier {
        void passwordToggleTapped();
    }
}
