/*
 * Hosts the settings list fragment and stacks the trips section on top when opened with the
 * created-from-notification extra. It also shows or hides a progress overlay on
 * SmsAlertUpdatingEvent. Every title set through setNavTitleText is pushed onto a stack, and the
 * Up button pops the fragment back stack and the title stack together so the toolbar returns to
 * the previous title.
 */
package com.lantalio.connectedcar.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;
import com.lantalio.connectedcar.fragments.settings.SettingsListFragment;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.SmsAlertUpdatingEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.Stack;

public class InAppSettingsActivity extends AbstractRootAppCompatActivity {

  @BindView(R.id.progress_layout)
  public View progressLayout;

  /**
   * Holds one entry per setNavTitleText call, newest on top; onOptionsItemSelected keeps it in
   * step with the fragment back stack.
   */
  private final Stack<String> titles = new Stack<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_in_app_settings);
    setSupportActionBar(toolbar);
    configureActionBar(getSupportActionBar());
    if (savedInstanceState != null) {
      return;
    }

    // The list is placed with replace and no back stack entry, so Up on it finishes the activity.
    // The trips section below is added on top with a back stack entry, so Up pops back to the
    // list.
    getFragmentManager().beginTransaction()
                        .replace(R.id.container, SettingsListFragment.newInstance())
                        .commit();

    // Handle the case where a user gets to this activity from a notification.
    if (getIntent().getExtras() != null && getIntent().getExtras()
                                                      .getBoolean("created-from-notification", false)) {
      // Insert the trips section of the settings screen.
      getFragmentManager().beginTransaction()
                          .add(R.id.container,
                               SettingsListFragment.newInstance(SettingsListFragment.SettingsSection.TRIPS))
                          .addToBackStack(null)
                          .commit();
    }

  }

  @Override
  protected void inject(ConnectedCarInjector injector) {
    injector.inject(this);
  }

  @Subscribe
  public void handleSmsAlertUpdatingEvent(SmsAlertUpdatingEvent event) {
    // The overlay's text view is looked up on every show and given the event's text before the
    // overlay becomes visible.
    if (event.isShowProgress()) {
      ((TextView)progressLayout.findViewById(R.id.progress_text_view)).setText(event.getText());
      progressLayout.setVisibility(View.VISIBLE);
    } else {
      progressLayout.setVisibility(View.GONE);
    }
  }

  private void configureActionBar(ActionBar actionBar) {
    if (actionBar == null) {
      return;
    }
    // Show the Up button in the action bar.
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    final int id = item.getItemId();

    if (id == android.R.id.home) {
      // Example: with titles [Settings, Trips] and one back stack entry, Up pops the fragment and
      // Trips, then shows Settings through super so it isn't pushed again. With an empty title
      // stack the title becomes an empty string; with no back stack entry the activity finishes.
      if (getFragmentManager().popBackStackImmediate()) {
        titles.pop();
        super.setNavTitleText(titles.size() > 0 ? titles.peek() : "");
      } else {
        finish();
      }
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    if (getFragmentManager().popBackStackImmediate()) {
      titles.pop();
      super.setNavTitleText(titles.size() > 0 ? titles.peek() : "");
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void setNavTitleText(String title) {
    super.setNavTitleText(title);
    // Pushed after the toolbar update, so every title change adds an entry.
    titles.add(title);
  }

}
