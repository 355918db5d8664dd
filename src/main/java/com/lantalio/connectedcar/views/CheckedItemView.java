/*
 * A self-inflating clickable row that shows one line of text. The constructor inflates the layout,
 * binds rootLayout and textView, then marks the row clickable; setText writes straight to the
 * bound text view.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;

public class CheckedItemView extends RelativeLayout {

    @BindView(R.id.root)
    protected ViewGroup rootLayout;
    @BindView(R.id.checkview_text)
    protected TextView textView;


    public CheckedItemView(Context context) {
        this(context, null);
    }

    public CheckedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate the view layout
        inflate(context, R.layout.view_checked_item, this);
        // Configure the view defaults
        initView();
    }

    /**
     * Must run after inflation, because binding looks up the checkview_text and root ids among the
     * inflated children.
     */
    private void initView() {

        ButterKnife.bind(this);

        // Enable clicking
        setClickable(true);
    }

    /**
     * Sets the text for the checked item view
     */
    public void setText(String text)  {
        // textView is bound in initView during construction, so this works any time after the view
        // is built.
        textView.setText(text);
    }
}
