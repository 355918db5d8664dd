/*
 * A base list fragment that injects its dependencies once and switches between loading, empty and
 * blank overlays. applyListState records the state and shows at most one of the progress and empty
 * layouts. onViewCreated binds the optional views and restores the last state when the view is
 * rebuilt.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.app.Activity;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.api.AuthenticationManager;
import com.lantalio.connectedcar.core.ConnectedCarApplication;

public abstract class AbstractRootListFragment extends ListFragment {

  protected AuthenticationManager authenticationManager;
  @BindView(R.id.list_empty)protected ViewGroup emptyLayout;
  @BindView(android.R.id.progress) protected ViewGroup progressLayout;
  @BindString(R.string.error_alert_ok_button_title) protected String errorAlertOKButtonText;
  @BindString(R.string.error_unknown_root) protected String errorUnknownText;
  private boolean injected;
  private ListState listState;
  private boolean viewStateInitialized;

  /**
   * LOADING shows only the progress layout, EMPTY shows only the empty layout, and BLANK hides
   * both.
   */
  public enum ListState {
    EMPTY, LOADING, BLANK
  }

  /**
   * The signature matches DialogInterface.OnClickListener with the two intents prepended, so it
   * can be used as a bound method reference; it starts both intents as one stack.
   */
  static final void startOnboardingAndLogin(Activity activity, final Intent onboardingIntent,
      final Intent loginIntent, DialogInterface di, int which) {
    activity.startActivities(new Intent[] {
        onboardingIntent, loginIntent });
  }

  /**
   * The overlay views are bound as optional, so a null view is skipped instead of throwing.
   */
  private void setViewVisibility(View view, int visible) {
    if (view == null) {
      return;
    }
    view.setVisibility(visible);
  }

  protected void applyListState(ListState listState) {
    // Stored even before the view exists, so the next onViewCreated can restore it.
    this.listState = listState;
    switch (listState) {
      case LOADING:
        setViewVisibility(progressLayout, View.VISIBLE);
        setViewVisibility(emptyLayout, View.GONE);
        break;
      case EMPTY:
        setViewVisibility(progressLayout, View.GONE);
        setViewVisibility(emptyLayout, View.VISIBLE);
        break;
      case BLANK:
        setViewVisibility(progressLayout, View.GONE);
        setViewVisibility(emptyLayout, View.GONE);
        break;
    }
  }

  protected abstract void inject(ConnectedCarInjector injector);

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!injected) {
      ConnectedCarApplication application = (ConnectedCarApplication) getActivity().getApplication();
      application.getInjector().inject(this);
      inject(application.getInjector());
      injected = true;
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // Example: the first view creation always applies BLANK; if LOADING was set later and the view
    // is then rebuilt, LOADING is applied again.
    applyListState(viewStateInitialized ? listState : ListState.BLANK);
    viewStateInitialized = true;
  }

}
