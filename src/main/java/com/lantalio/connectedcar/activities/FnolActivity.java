/*
 * Hosts FnolFragment and reacts to FnolNumberChangedEvent. Before the change reaches the server it
 * shows a progress overlay; afterwards it either closes with RESULT_OK or shows an error dialog.
 * The back key is ignored and the Up button is hidden, so the screen closes only on a successful
 * update or on a home item selection, which returns RESULT_CANCELED.
 */
package com.lantalio.connectedcar.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindString;
import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.settings.FnolFragment;
import com.lantalio.connectedcar.fragments.toplevel.internal.coordinators.ToplevelCoordinator;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.FnolNumberChangedEvent;

import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class FnolActivity extends AbstractRootAppCompatActivity {

  @Inject
  protected ToplevelCoordinator stateCoordinator;

  @Inject
  protected Tracker analyticsHelper;

  @BindView(R.id.container)
  public View mainContainer;

  @BindView(R.id.progress_layout)
  public View progressLayout;

  @BindString(R.string.fnol_screen_title)
  protected String activityTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_fnol_number);
    setSupportActionBar(toolbar);
    configureActionBar(getSupportActionBar());

    getFragmentManager().beginTransaction()
                        .replace(R.id.container, FnolFragment.newInstance())
                        .commit();
  }

  @Override
  protected void inject(ConnectedCarInjector injector) {
    injector.inject(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    analyticsHelper.trackScreenEvent(Category.SETTINGS, Screen.FNOL_NUMBER);
  }

  /**
   * The empty body keeps the back key from finishing this screen.
   */
  @Override
  public void onBackPressed() {

  }

  public static Intent getStartingIntent(Context context) {
    return new Intent(context, FnolActivity.class);
  }

  public static void startActivity(Context context) {
    context.startActivity(getStartingIntent(context));
  }

  private void configureActionBar(ActionBar actionBar) {
    if (actionBar == null) {
      return;
    }
    // Hide the Up button in the action bar.
    actionBar.setDisplayHomeAsUpEnabled(false);
    actionBar.setDisplayShowHomeEnabled(false);


    actionBar.setDisplayShowTitleEnabled(true);
    setNavTitleText(activityTitle);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    final int id = item.getItemId();

    // configureActionBar hides the Up button, so this branch runs only if a home item is delivered
    // anyway; the result is set before finish so the caller receives RESULT_CANCELED.
    if (id == android.R.id.home) {
      // Treat the up button as cancelling the screen
      setResult(Activity.RESULT_CANCELED);
      finish();
    }

    // Still falls through to super after finishing, so the return value is whatever the base class
    // reports.
    return super.onOptionsItemSelected(item);
  }

  /**
   * Closes the keyboard before the overlay appears while the change is being sent.
   */
  private void showProgress() {
    hideKeyboard();
    progressLayout.setVisibility(View.VISIBLE);
  }

  private void hideProgress() {
    progressLayout.setVisibility(View.GONE);
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    // Flags 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so the keyboard is hidden
    // however it was opened; the container only supplies the window token.
    imm.hideSoftInputFromWindow(mainContainer.getWindowToken(), 0);
  }

  /**
   * With no threadMode, the subscriber runs on the posting thread, so the view and dialog calls
   * below assume the event is posted from the main thread.
   */
  @Subscribe
  public void handleFnolNumberChangeEvent(FnolNumberChangedEvent event) {

    // One event type marks both phases. When the change is not yet sent, progress is shown. Once
    // sent, progress is hidden; success closes with RESULT_OK, and failure picks the connectivity
    // or server error dialog from isNetworkAvailable.
    if (event.wasSendToServer()) {
      hideProgress();
      if (event.wasUpdatedOnServer()) {
        setResult(Activity.RESULT_OK);
        finish();
      } else {
        if (isNetworkAvailable()) {
          showGenericServerErrorDialog();
        } else {
          showNoConnectivityDialog();
        }
      }
    } else {
      showProgress();
    }
  }
}
