/*
 * Base class for fragments that show a RecyclerView which switches between the list, an empty
 * placeholder and a shimmering progress layout, and that load more rows as the user scrolls.
 * onCreate injects dependencies once, first through the injector's base overload and then through
 * the subclass's inject hook. It then connects the injected scroll listener to the subclass's
 * loadPage. onViewCreated binds the views and reapplies the list state, so setListState must not
 * run before the view exists. ensureAuthorized lets subclasses stop work when the session has
 * lapsed, and sends the user back through onboarding and login.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.activities.LoginActivity;
import com.lantalio.connectedcar.activities.OnboardingActivity;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.ui.InfiniteScrollRecyclerOnScrollListener;
import com.lantalio.connectedcar.ui.ShimmerFrameLayout;

public abstract class AbstractRootRecyclerFragment extends Fragment {
    /**
     * Which of the three views is visible: setListState shows exactly one of them for each value
     * and hides the other two.
     */
    public enum ListState {
        EMPTY,
        LOADING,
        LOADED
    }

    // Keeps track of whether we've already run injection.
    private boolean injected = false;

    // Keeps track of whether the view has been created before. The first time it starts
    // in the loaded state; later recreations restore the last list state.
    private boolean viewInitialized = false;

    /**
     * Held on the fragment instance rather than the view, so a recreated view can show the same
     * state again. The EMPTY default is never shown, because the first onViewCreated replaces it
     * with LOADED.
     */
    private ListState listState = ListState.EMPTY;

    // Set while the delayed start of the progress animation is pending.
    private boolean progressPending;

    /**
     * Filled during injection in onCreate, and read by ensureAuthorized, so that method must not
     * be called any earlier.
     */
    protected AuthenticationManager authenticationManager;

    /**
     * Bound as a required view, so a layout without android.R.id.list fails at bind time. That is
     * why the code below uses it without null checks, unlike the optional layouts.
     */
    @BindView(android.R.id.list)
    protected RecyclerView recyclerView;

    @BindView(android.R.id.empty)
    protected ViewGroup emptyLayout;

    @BindView(android.R.id.progress)
    protected ViewGroup progressLayout;

    @BindView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindString(R.string.error_alert_ok_button_title)
    protected String errorAlertOKButtonText;

    /**
     * Supplied by injection. onCreate dereferences it right after injecting, and the same instance
     * is added to and removed from the RecyclerView by the two infinite-scroll methods.
     */
    protected InfiniteScrollRecyclerOnScrollListener scrollListener;

    /**
     * Called each time the scroll listener asks for the next page. The subclass fetches the rows
     * and reports back through the given handler.
     */
    protected abstract void loadPage(InfiniteScrollRecyclerOnScrollListener.InfiniteScrollPageLoadHandler handler);
    /**
     * Runs once per instance, after the base fields are injected, so a subclass can rely on
     * authenticationManager and scrollListener already being set.
     */
    protected abstract void inject(ConnectedCarInjector injector);

    private void showProgressAfterDelay(long delayInMS) {
        // The optional progress view must be a ShimmerFrameLayout, or this cast throws. A null
        // layout simply skips the animation.
        final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)progressLayout;
        if (shimmerFrameLayout == null) return;

        // The posted task checks this flag when it fires. Example: LOADING with its 25 ms delay
        // followed by LOADED 10 ms later never starts the shimmer, because hideProgress has
        // already cleared the flag.
        progressPending = true;
        shimmerFrameLayout.postDelayed(() -> {
            if (progressPending) {
                shimmerFrameLayout.startShimmerAnimation();
            }
        }, delayInMS);
    }

    private void setViewVisibility(View view, int visibility) {
        if (view == null) return;
        view.setVisibility(visibility);
    }

    private void hideProgress() {
         final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)progressLayout;
        if (shimmerFrameLayout == null) return;

        progressPending = false;
        shimmerFrameLayout.stopShimmerAnimation();
    }

    protected void enableInfiniteScroll() {
        // Needs recyclerView, which is only bound in onViewCreated, so calling this any earlier
        // throws a NullPointerException.
        recyclerView.addOnScrollListener(scrollListener);
    }

    protected void disableInfiniteScroll() {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    public AbstractRootRecyclerFragment() {
        super();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag makes injection run at most once per fragment instance, even if onCreate is
        // entered again.
        if (!injected) {
            // The fragment must be attached and its application must be a ConnectedCarApplication,
            // otherwise this cast throws.
            ConnectedCarApplication application = (ConnectedCarApplication) getActivity().getApplication();
            application.getInjector().inject(this);
            this.inject(application.getInjector());
            injected = true;
        }

        // Set again on every onCreate. It sends page requests to loadPage and adds or removes the
        // listener on this fragment's RecyclerView.
        scrollListener.setInfiniteScrollHandler(new InfiniteScrollRecyclerOnScrollListener.InfiniteScrollHandler() {
            @Override
            public void loadNextPage(InfiniteScrollRecyclerOnScrollListener.InfiniteScrollPageLoadHandler handler) {
                AbstractRootRecyclerFragment.this.loadPage(handler);
            }

            @Override
            public void setInfiniteScrollingEnabled(boolean enabled) {
                if (enabled) AbstractRootRecyclerFragment.this.enableInfiniteScroll();
                else AbstractRootRecyclerFragment.this.disableInfiniteScroll();
            }
        });
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // inject views from butterknife.
        ButterKnife.bind(this, view);
        // Binding must come first, because the layout manager, the animator and setListState all
        // use recyclerView directly.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ListState newState = this.listState;
        if (!this.viewInitialized) {
            // The first time the view is created, start in the loaded state.
            // Later recreations (e.g. rotations) keep the last state.
            newState = ListState.LOADED;
            this.viewInitialized = true;
        }

        // Ensure we set the latest state.
        setListState(newState);
    }

    protected void setListState(ListState newListState) {
        // The state is stored before the views are touched, so a later view recreation restores
        // it. The progress and empty layouts go through setViewVisibility because they may be
        // absent.
        this.listState = newListState;

        switch (newListState) {
            case EMPTY:
                hideProgress();
                this.recyclerView.setVisibility(View.INVISIBLE);
                setViewVisibility(this.progressLayout, View.GONE);
                setViewVisibility(this.emptyLayout, View.VISIBLE);
                break;
            case LOADING:
                this.recyclerView.setVisibility(View.INVISIBLE);
                setViewVisibility(this.progressLayout, View.VISIBLE);
                setViewVisibility(this.emptyLayout, View.GONE);
                // The progress layout is already visible, but the 25 ms delay lets a quick load
                // switch to LOADED or EMPTY before the shimmer starts.
                showProgressAfterDelay(25);
                break;
            case LOADED:
                hideProgress();
                this.recyclerView.setVisibility(View.VISIBLE);
                setViewVisibility(this.progressLayout, View.GONE);
                setViewVisibility(this.emptyLayout, View.GONE);
                break;
        }
    }

    /**
     * Ensures that a valid session exists. If no valid session, an alert details
     * an authentication error and takes the user back to onboarding and login.
     */
    protected boolean ensureAuthorized() {
        // A valid session returns true at once and shows nothing. Otherwise the caller gets false
        // and should stop, while the dialog handles navigation.
        if (authenticationManager.hasValidSession()) return true;

        final Activity activity = this.getActivity();
        final Intent onboardingActivity = new Intent(activity, OnboardingActivity.class);
        final Intent loginActivity = new Intent(activity, LoginActivity.class);
        // Only the first intent gets these flags. startActivities clears the current task and
        // starts onboarding in a new one with login on top, so the user lands on login.
        onboardingActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The dialog is not cancelable, so the button is the only way out and it always restarts
        // onboarding and login. Its title is bound only in onViewCreated.
        new AlertDialog.Builder(activity)
                .setMessage(getResources().getString(R.string.error_unauthorized_failure, "AA"))
                .setNeutralButton(errorAlertOKButtonText, (dialog, which) -> activity.startActivities(new Intent[] { onboardingActivity, loginActivity }))
                .setCancelable(false)
                .show();

        return false;
    }
}
