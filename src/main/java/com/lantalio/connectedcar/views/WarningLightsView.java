/*
 * A clickable tile showing one warning light. The constructor inflates the tile layout into itself
 * and binds its three child views, then bind sets the title and icon from a WarningLightInfo and
 * makes a tap on the root layout call the listener's showDetails with that same info object.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.warninglights.WarningLightsDetailListener;
import com.lantalio.connectedcar.adapters.WarningLightsInfo;

public class WarningLightsView extends RelativeLayout {
    @BindView(R.id.warninglights_root)
    protected ViewGroup rootLayout;

    @BindView(R.id.warninglights_image)
    protected ImageView imageView;

    @BindView(R.id.warninglights_title)
    protected TextView textView;

    public WarningLightsView(Context context) {
        // Passes null attributes so both constructors inflate and bind the same way.
        this(context, null);
    }

    public WarningLightsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation must come before setup, because ButterKnife.bind looks the ids up among the
        // inflated children.
        inflate(context, R.layout.view_warninglights_tile, this);
        setup();
    }

    //region Initialization

    private void setup() {
        ButterKnife.bind(this);

        // The tile itself is marked clickable; the tap that opens details is the listener that
        // bind attaches to rootLayout.
        setClickable(true);
    }

    //endregion

    //region Binding

    public void bind(final WarningLightsInfo warningLightInfo, final WarningLightsDetailListener listener) {
        // TextView
        textView.setText(getContext().getString(warningLightInfo.titleResId));

        // ImageView
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), warningLightInfo.iconResId));

        // RootView
        rootLayout.setOnClickListener(v -> listener.showDetails(warningLightInfo));
    }

    //endregion
}
