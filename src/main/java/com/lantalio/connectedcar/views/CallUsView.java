/*
 * A self-inflating clickable panel whose click listener is attached to the inner root layout
 * instead of the frame.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;

public class CallUsView extends FrameLayout {

    @BindView(R.id.root)
    protected ViewGroup rootLayout;

    public CallUsView(Context context) {
        this(context, null);
    }

    public CallUsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate the view layout
        inflate(context, R.layout.view_call_us, this);
        // Configure the view defaults
        initView();
    }

    /**
     * Runs after inflation, because binding looks up the root id among the inflated children;
     * setClickable here acts on the frame itself.
     */
    private void initView() {

        ButterKnife.bind(this);

        // Enable clicking
        setClickable(true);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Only rootLayout receives the listener; the frame's own clickable flag set in initView is
        // separate from it.
        rootLayout.setOnClickListener(listener);
    }
}
