/*
 * Shown while a fitment guide is being fetched, it switches between a loading layout and an error
 * layout. The error layout offers a call-for-help button. showLoading and showError can be called
 * from outside at any time: they do nothing until the views are bound. showError also changes the
 * host activity's navigation title. Pressing the call button is tracked and opens the dialer.
 */
package com.lantalio.connectedcar.fragments.fitment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

public class LoadingFragment extends AbstractRootFragment {
    @BindString(R.string.fitment_error_activity_title)
    protected String noDataActivityTitle;

    @BindView(R.id.fitment_loading_layout)
    protected ViewGroup loadingLayout;

    @BindView(R.id.fitment_error_layout)
    protected ViewGroup errorLayout;

    @BindView(R.id.fitment_progress_bar)
    protected ProgressBar progressBar;

    @BindView(R.id.fitment_progress_error_text)
    protected TextView textView;

    /**
     * Not a view binding; inject() fills it, and the call handler needs it.
     */
    protected Tracker tracker;

    @BindView(R.id.fitment_call_us_button)
    protected Button callUsButton;

    public static LoadingFragment newInstance() {
        return new LoadingFragment();
    }

    @Override
    protected void inject(ConnectedCarInjector injector) {
        injector.inject(this);
    }


    /**
     * loadingLayout is null before binding and after unbind, so an early or late call is ignored
     * rather than failing.
     */
    public void showLoading() {
        if (loadingLayout == null) {
            return;
        }
        // The loading layout is shown, and the error layout and call button are hidden together.
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        callUsButton.setVisibility(View.GONE);
    }


    /**
     * Has the same null guard as showLoading. Otherwise it does the reverse and shows the error
     * layout and call button.
     */
    public void showError() {
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        callUsButton.setVisibility(View.VISIBLE);
        // The cast requires the host to be an AbstractRootAppCompatActivity. While the fragment is
        // detached the activity is null, and the title is left unchanged.
        final AbstractRootAppCompatActivity activity = (AbstractRootAppCompatActivity) getActivity();
        if (activity != null) {
            activity.setNavTitleText(noDataActivityTitle);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_fitment_progress, container, false);
        return rootView;
    }

    @OnClick(R.id.fitment_call_us_button)
    protected void userWantsToCallForAssistance() {
        tracker.trackButtonAction(
                Category.FITMENT,
                Screen.FITMENT_GUIDE,
                Button2.CALL_US_FITMENT_BUTTON,
                Action.CLICKED
        );
        // ACTION_DIAL fills in the fixed number in the dialer without placing the call.
        Intent service = new Intent(Intent.ACTION_DIAL);
        service.setData(Uri.parse("tel:0800 1234567"));
        startActivity(service);
    }
}
