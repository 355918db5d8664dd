/*
 * Shows a bottom-anchored, full-width dialog with five time-range choices for the leaderboard and
 * reports the chosen LeaderboardTimeFilterType to a listener. The caller can assign the listener
 * before the dialog is created. If it is still null, it is taken from the timeFilterListener of a
 * LeaderboardFragment found in the acheive_container slot of the fragment manager. onCreateView
 * inflates the choices and lets ButterKnife attach the click handlers; each handler forwards its
 * range and then dismisses the dialog.
 */
package com.lantalio.connectedcar.fragments.badges;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.data.models.LeaderboardTimeFilterType;

/**
 * Dialog fragment styled to give the appearance of a BottomSheet for selecting leaderboard time
 * range filters
 */
public class LeaderboardTimeSelectorDialogFragment extends DialogFragment {

    /**
     * Package-visible so a caller can set it before the dialog is shown; onCreateDialog looks it
     * up only when it is still null.
     */
    LeaderboardTimeFilterSelectorListener listener;

    private void bindViews( View view )
    {
        ButterKnife.bind( this, view );
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The field is not saved in the bundle, so a recreated dialog starts with a null listener
        // and recovers it here. If the slot holds another fragment type or nothing, the listener
        // stays null.
        if( null == listener && getFragmentManager().findFragmentById( R.id.acheive_container ) instanceof LeaderboardFragment )
        {
            listener = ( (LeaderboardFragment) getFragmentManager().findFragmentById( R.id.acheive_container ) ).timeFilterListener;
        }
        Dialog dialog = super.onCreateDialog( savedInstanceState );
        applyDialogStyle( dialog );
        return dialog;
    }

    /**
     * Android requires the no-title feature request before the dialog's content is set, which is
     * why this runs from onCreateDialog rather than after the view exists.
     */
    private void applyDialogStyle( Dialog dialog )
    {
        // no title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if( window != null )
        {
            WindowManager.LayoutParams wlp = window.getAttributes();

            // dialog enter / exit animation
            wlp.windowAnimations = R.style.AppTheme_DialogAnimation;

            // A transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // centre in X / bottom in Y
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

            // size dialog to full screen width
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Tapping outside or pressing back closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside( true );
        this.setCancelable( true );

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_leaderboard_time_filter_selector_dialog, container, true );
        bindViews( view );
        return view;
    }

    @OnClick( R.id.leaderboard_time_filter_selector_1day_item )
    void selectorClicked1Day()
    {
        // With no listener, the tap is ignored and the dialog stays open; the same rule applies to
        // every selector below.
        if( null == listener )
        {
            return;
        }

        listener.onStatsRangeSelected( LeaderboardTimeFilterType.LAST_24_HOURS);
        // Dismissal happens only after the listener returns, so the callback runs while the dialog
        // is still attached.
        this.dismiss();
    }

    @OnClick( R.id.leaderboard_time_filter_selector_7day_item )
    void selectorClicked7Day()
    {
        if( null == listener )
        {
            return;
        }

        listener.onStatsRangeSelected( LeaderboardTimeFilterType.LAST_7_DAYS );
        this.dismiss();
    }

    @OnClick( R.id.leaderboard_time_filter_selector_30day_item )
    void selectorClicked30Day()
    {
        if( null == listener )
        {
            return;
        }

        listener.onStatsRangeSelected( LeaderboardTimeFilterType.LAST_30_DAYS );
        this.dismiss();
    }

    @OnClick( R.id.leaderboard_time_filter_selector_90day_item )
    void selectorClicked90Day()
    {
        if( null == listener )
        {
            return;
        }

        listener.onStatsRangeSelected( LeaderboardTimeFilterType.LAST_90_DAYS );
        this.dismiss();
    }

    @OnClick( R.id.leaderboard_time_filter_selector_alltime_item )
    void selectorClickedAlltime()
    {
        if( null == listener )
        {
            return;
        }

        listener.onStatsRangeSelected( LeaderboardTimeFilterType.ALL_TIME );
        this.dismiss();
    }

    /**
     * Receives the range the user picked from one of the five selector rows.
     */
    public interface LeaderboardTimeFilterSelectorListener {
        void onStatsRangeSelected( LeaderboardTimeFilterType durationType );
    }

}
