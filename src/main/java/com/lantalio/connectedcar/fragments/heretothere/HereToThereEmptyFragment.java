/*
 * Shows an error screen with a title, subtitle and icon, plus buttons that open a web page or the
 * phone dialer and report each press to analytics. All of this happens in onViewCreated. It first
 * needs a live navigation host, asks it to set the bar, fills in the error texts and wires the
 * buttons. If the host reference is missing or cleared, the method returns before any of this,
 * leaving the inflated layout as is and the buttons without listeners.
 */
package com.lantalio.connectedcar.fragments.heretothere;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

import java.lang.ref.WeakReference;

public class HereToThereEmptyFragment extends AbstractRootFragment {

    @BindView(R.id.ht_empty_call_us_button)
    protected Button callButton;

    @BindView(R.id.ht_empty_faq_button)
    protected Button faqButton;

    @BindView(R.id.h2t_title)
    protected TextView title;

    @BindView(R.id.h2t_subtitle)
    protected TextView subtitle;

    @BindView(R.id.h2t_icon)
    protected ImageView icon;

    protected Tracker analytics;

    /**
     * Held weakly so the host is not kept reachable. It is set only by newInstance, so a fragment
     * created any other way stops early in onViewCreated.
     */
    private WeakReference<NavigationHost> navigationListener;

    // region Construction & Lifecycle

    public static HereToThereEmptyFragment newInstance(NavigationHost host) {
        HereToThereEmptyFragment f = new HereToThereEmptyFragment();
        f.navigationListener = new WeakReference<>(host);
        return f;
    }

    @Override
    protected void inject(ConnectedCarInjector component) {
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_here_to_there_empty, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (navigationListener == null) {
            return;
        }
        NavigationHost host = navigationListener.get();
        if (host == null) {
            return;
        }
        host.updateNavigation(false, true);

        showErrorState();

        // The page opens before the press is tracked; the call button below tracks first and then
        // dials.
        faqButton.setOnClickListener(v -> {

            Intent myIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.roadside.example/breakdown-cover/connected-car"));
            startActivity(myIntent);

            analytics.trackButtonAction(
                    Category.HERE_TO_THERE,
                    Screen.HERE_TO_THERE,
                    Button2.FAQS_BUTTON,
                    Action.CLICKED
            );
        });

        // Both literals are equal, so this branch runs every time: the FAQ button is hidden right
        // after getting its listener, and only the call button stays usable.
        if ("PARTNER".equals("PARTNER")) {

            faqButton.setVisibility(View.GONE);
            callButton.setOnClickListener(view1 -> {

                analytics.trackButtonAction(
                        Category.HERE_TO_THERE,
                        Screen.HERE_TO_THERE,
                        Button2.CALL_US_BUTTON,
                        Action.CLICKED
                );

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent myIntent = new Intent(Intent.ACTION_DIAL);
                myIntent.setData(Uri.parse("tel:0800 1234567"));
                startActivity(myIntent);
            });
        }
    }



    // endregion

    // region State management

    private void showErrorState() {
        // Uses fixed resources only, and runs once per view creation, after the host check passes.
        title.setText(R.string.fmc_error_state_message_title);
        subtitle.setText(R.string.fmc_error_state_message_content);
        icon.setImageResource(R.drawable.findmycar_feature_empty);
    }
    // endregion
}
