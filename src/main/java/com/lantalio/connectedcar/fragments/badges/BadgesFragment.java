/*
 * Lists badges in a wrapping flexbox grid backed by the shared BadgesCoordinator's adapter. It
 * switches between a shimmer placeholder, an empty-state view and a hint message according to the
 * coordinator's state. Main-thread event handlers react to state changes and to badge detail
 * requests, the latter opening BadgeDetailsDialogFragment. Registration with the coordinator and
 * the connectivity receiver happens in onResume and is undone in onPause. onResume also redraws
 * from the current state, and regained connectivity triggers an immediate coordinator refresh.
 */
package com.lantalio.connectedcar.fragments.badges;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.InternetConnectivityBroadcastReceiver;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator.BadgeDetailsRequestedEvent;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator.BadgesStateChangedEvent;
import com.lantalio.connectedcar.core.coordinators.BadgesCoordinator.State;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.models.Badge;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.toplevel.TopLevelFragment;
import com.lantalio.connectedcar.ui.ShimmerFrameLayout;
import com.lantalio.connectedcar.ui.SnackbarOwner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BadgesFragment extends AbstractRootFragment implements InternetConnectivityBroadcastReceiver.InternetConnectivityNotifier, TopLevelFragment
{
    @BindView(R.id.badges_shimmer_placeholder) protected ShimmerFrameLayout placeholderLayout;
    @BindView(R.id.badges_null_view) protected RelativeLayout nullLayout;
    @BindView(R.id.recycler_view) protected RecyclerView recyclerView;
    @BindView(R.id.badges_hint_message) protected TextView hintMessage;

    protected FlexboxLayoutManager layoutManager;
    protected BadgesCoordinator coordinator;
    protected Tracker analyticsTracker;

    protected InternetConnectivityBroadcastReceiver connectivityReceiver;
    protected SnackbarOwner viewHelper;

    /**
     * Set in onViewCreated; onSelected does nothing until then.
     */
    protected boolean viewReady;

    // -- Construction ------------------------------------------------------------------------------------------------

    public BadgesFragment()
    {
        this.setRetainInstance(true);
    }

    public static BadgesFragment newInstance()
    {
        return new BadgesFragment();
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
        return FragmentId.BADGES_LIST;
    }

    @Override
    public void scrollToTop()
    {
        // Re-reads the coordinator state before scrolling; the null check covers calls made while
        // no view is bound.
        this.updateState(null);
        if (this.recyclerView != null) this.recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onSelected()
    {
        // Re-anchors the snackbar helper to the activity's main container once the view exists.
        if ( !viewReady ) return;

        final Activity activity = this.getActivity();
        viewHelper.attach(this.getActivity(), null, activity.findViewById(R.id.main_container));
    }

    @Override
    public boolean supportsRefresh()
    {
        return true;
    }

    // -- InternetConnectivityNotifier Implementation -----------------------------------------------------------------

    @Override
    public void internetConnectionAvailabilityChanged(boolean isAvailable)
    {
        // Only a change to available acts; losing the connection changes nothing here.
        if ( isAvailable )
        {
            this.coordinator.refreshNow();
        }
    }

    // -- Event Handling ----------------------------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void badgesStateChanged(BadgesStateChangedEvent event)
    {
        // A null state here would make updateState fall back to the coordinator's current state.
        this.updateState(event.getCurrentState());
    }

    /**
     * Opens the details dialog for the badge named in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBadgeDetails(BadgeDetailsRequestedEvent event)
    {
        this.showBadgeDialog(event.getRequestedBadge());
    }

    // -- Methods -----------------------------------------------------------------------------------------------------

    private void updateState(State state)
    {
        // A null state means "read the coordinator's current state", which is how onResume and
        // scrollToTop call this.
        if (state == null) state = this.coordinator.getState();

        // The placeholder shows only while loading with an empty adapter, and the null view only
        // for NONE with an empty adapter. For example, LOADING with 5 items keeps the list visible
        // without shimmer.
        this.setPlaceholderVisible((state == State.LOADING) && (coordinator.getAdapter().getItemCount() == 0));
        this.setNullViewVisible((state == State.NONE) && (coordinator.getAdapter().getItemCount() == 0));

        // NONE and LOADING leave the hint as it is; EMPTY shows it, and COMPLETED or PARTIAL hide
        // it.
        switch (state)
        {
            case NONE:
            case LOADING:
                break;

            case EMPTY:
            case COMPLETED:
            case PARTIAL:
                this.setHintVisible((state == State.EMPTY));
                break;
        }
    }

    private void showBadgeDialog(final Badge badge)
    {
        // The dialog goes on the activity's fragment manager with an empty tag, not on this
        // fragment's child manager.
        BadgeDetailsDialogFragment.newInstance(badge).show(this.getActivity().getFragmentManager(), "");
    }

    private void setPlaceholderVisible(boolean visible)
    {
        // The view fields are null when no view is bound, so every visibility setter returns
        // quietly in that case.
        if ((this.placeholderLayout == null)) return;

        final int newVisibility = visible ? View.VISIBLE : View.GONE;
        // Returning when visibility already matches avoids restarting or stopping the shimmer
        // again.
        if (newVisibility == this.placeholderLayout.getVisibility()) return;

        this.placeholderLayout.setVisibility(newVisibility);
        if (visible)
        {
            this.placeholderLayout.startShimmerAnimation();
        }
        else
        {
            this.placeholderLayout.stopShimmerAnimation();
        }
    }

    private void setNullViewVisible(boolean visible)
    {
        if ((this.nullLayout== null)) return;

        final int newVisibility = visible ? View.VISIBLE : View.GONE;
        if (newVisibility == this.nullLayout.getVisibility()) return;

        this.nullLayout.setVisibility(newVisibility);
    }

    private void setHintVisible(boolean visible)
    {
        // Unlike the other two setters, this one writes the visibility even when it already
        // matches.
        if (this.hintMessage != null)
        {
            this.hintMessage.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // -- Fragment Life Cycle -----------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(false);
        // The coordinator is a single shared instance, the same one the details dialog uses to
        // look up badges.
        this.coordinator = BadgesCoordinator.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_badges, null);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        this.viewHelper.detach();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        this.connectivityReceiver.unregister(this.getActivity());
        // Pairs with the register in onResume, so state events only reach this fragment while it
        // is resumed.
        this.coordinator.unregister(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        this.connectivityReceiver.register(this.getActivity(), this);
        this.analyticsTracker.trackScreenEvent(Category.BADGE, Screen.BADGES_LIST);
        this.coordinator.register(this);

        // Redraws from the coordinator's current state, so the views are correct even without a
        // new event.
        this.updateState(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.viewHelper.attach(this.getActivity(), null, view);
        this.viewReady = true;

        // Items flow in rows; the numeric options below set justification, wrapping and alignment.
        this.layoutManager = new FlexboxLayoutManager(view.getContext(), FlexDirection.ROW);

        this.layoutManager.setJustifyContent(4);
        this.layoutManager.setFlexWrap(1);
        this.layoutManager.setAlignItems(4);

        this.recyclerView.setLayoutManager(this.layoutManager);
        // The adapter is owned by the coordinator, which is also where updateState reads the item
        // count from.
        this.recyclerView.setAdapter(this.coordinator.getAdapter());
    }
}
