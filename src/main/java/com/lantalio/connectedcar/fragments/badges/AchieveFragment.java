/*
 * Shows a two-tab screen that swaps a leaderboard child and a badges child into one container.
 * Selecting a tab calls showLeaderboardTab or showBadgesTab, and each creates its child on first
 * use and reuses it afterwards, so both children live as long as this retained fragment does.
 * onViewCreated attaches the snackbar helper to this fragment's view, sets viewReady, wires the
 * tab listener and shows the leaderboard first. onSelected later moves the helper to the
 * activity's main container and forwards the selection to the leaderboard. The connectivity
 * receiver is registered in onResume and unregistered in onPause.
 */
package com.lantalio.connectedcar.fragments.badges;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.TopLevelFragment;
import com.lantalio.connectedcar.ui.SnackbarOwner;

public class AchieveFragment extends AbstractRootFragment implements InternetConnectivityBroadcastReceiver.InternetConnectivityNotifier, TopLevelFragment
{
    /**
     * Created on first use by showLeaderboardTab and reused afterwards; onSelected only forwards
     * to it once it exists.
     */
    private LeaderboardFragment leaderboardFragment;
    private BadgesFragment badgesFragment;

    @BindView(R.id.achieve_tab_layout) protected TabLayout tabLayout;

    protected Tracker analyticsTracker;

    protected InternetConnectivityBroadcastReceiver connectivityReceiver;
    protected SnackbarOwner viewHelper;

    /**
     * Set at the end of view creation; until then onSelected returns without touching viewHelper
     * or the child fragments.
     */
    protected boolean viewReady;

    // -- Construction ------------------------------------------------------------------------------------------------

    public AchieveFragment()
    {
        // A retained instance survives activity recreation, which keeps the cached child fragments
        // with it.
        this.setRetainInstance(true);
    }

    public static AchieveFragment newInstance()
    {
        return new AchieveFragment();
    }

    // -- Dependency Injection ----------------------------------------------------------------------------------------

    @Override
    protected void inject(ConnectedCarInjector injector)
    {
        injector.inject(this);
    }

    // -- TopLevelFragment Interface ----------------------------------------------------------------------------------

    @Override
    public FragmentId getFragmentId()
    {
        return FragmentId.ACHIEVE;
    }

    @Override
    public void scrollToTop()
    {

    }

    /**
     * Runs when this screen is chosen at the top level and does nothing before onViewCreated. It
     * notifies the leaderboard child if it has been created, then re-anchors the snackbar helper
     * to the activity-wide main container instead of this fragment's own view.
     */
    @Override
    public void onSelected()
    {
        if ( !viewReady ) return;

        if (leaderboardFragment != null) leaderboardFragment.onSelected();

        final Activity activity = this.getActivity();
        viewHelper.attach(this.getActivity(), null, activity.findViewById(R.id.main_container));
    }

    @Override
    public boolean supportsRefresh()
    {
        return false;
    }

    // -- InternetConnectivityNotifier Implementation -----------------------------------------------------------------

    @Override
    public void internetConnectionAvailabilityChanged(boolean isAvailable)
    {
    }

    // -- Methods -----------------------------------------------------------------------------------------------------

    // show leaderboard fragment
    void showLeaderboardTab()
    {
        // Lazy creation means a tab switch puts the same leaderboard instance back, not a new one.
        if (this.leaderboardFragment == null) {
            this.leaderboardFragment = LeaderboardFragment.newInstance();
        }

        // replace removes whatever child is in acheive_container and adds this one. The
        // transaction is not added to the back stack, so Back does not undo tab switches; commit
        // applies asynchronously.
        this.getFragmentManager().beginTransaction().replace(R.id.acheive_container, leaderboardFragment).commit();
    }

    //show list of badges
    void showBadgesTab()
    {
        if (this.badgesFragment == null) {
            this.badgesFragment = BadgesFragment.newInstance();
        }

        this.getFragmentManager().beginTransaction().replace(R.id.acheive_container, badgesFragment).commit();
    }

    // -- Fragment Life Cycle -----------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_achieve, null);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Detaches after the view is gone, pairing with the attach calls in onViewCreated and
        // onSelected.
        this.viewHelper.detach();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Pairs with the register in onResume, so the receiver is only active while this fragment
        // is resumed.
        this.connectivityReceiver.unregister(this.getActivity());
    }

    @Override
    public void onResume()
    {
        super.onResume();

        this.connectivityReceiver.register(this.getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The snackbar helper first anchors to this fragment's own view; onSelected may later
        // re-anchor it.
        this.viewHelper.attach(this.getActivity(), null, view);
        this.viewReady = true;

        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabReselected(TabLayout.Tab mTab) {
            }
            @Override public void onTabUnselected(TabLayout.Tab mTab) {
            }
            @Override public void onTabSelected(TabLayout.Tab mTab) {
                // Position 0 is the leaderboard, and any other position shows badges. For example,
                // tab 1 calls showBadgesTab.
                if (mTab.getPosition() == 0) {
                    showLeaderboardTab();
                } else {
                    showBadgesTab();
                }
            }
        });

        // The listener is added after the first tab is already selected and does not fire for it,
        // so the initial child is shown directly.
        this.showLeaderboardTab();
    }
}
