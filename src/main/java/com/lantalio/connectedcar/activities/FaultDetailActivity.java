/*
 * Shows one diagnostic fault, looked up by the id in the "fault-id" extra. onCreate starts an
 * observeDtc query whose callback stores the result in dtc, clears queryToken and calls
 * updateUIState; onPause suppresses and onResume delivers the pending promise, and onDestroy
 * cancels it. updateUIState fills in the title from the fault category, the code, a local
 * timestamp and an HTML body. It then shows the enhanced button row when the recommendation code
 * holds a link, or the standard row otherwise, and every button logs a click to the tracker before
 * starting a dial or browser intent.
 */
package com.lantalio.connectedcar.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.core.DateFormatter;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;
import com.lantalio.connectedcar.data.maps.FaultCodeMaps;
import com.lantalio.connectedcar.data.models.Dtc;
import com.lantalio.connectedcar.data.queries.VehicleRepository;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootAppCompatActivity;
import com.lantalio.connectedcar.dependencyinjection.ConnectedCarInjector;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

public class FaultDetailActivity extends AbstractRootAppCompatActivity {
  @Inject protected FaultCodeMaps faultMaps;
  @Inject protected VehicleRepository query;
  @Inject protected Tracker analyticsHelper;
  @BindView(R.id.fault_details_title_textview) protected TextView titleView;
  @BindView(R.id.fault_details_fault_code_textview) protected TextView faultCodeView;
  @BindView(R.id.fault_details_timestamp_textview) protected TextView timestampView;
  @BindView(R.id.fault_details_body_textview) protected TextView bodyView;
  @BindView(R.id.fault_details_call_us_button) protected Button callUsButton;
  @BindView(R.id.fault_details_find_garage_button) protected Button findGarageButton;
  @BindView(R.id.fault_details_find_out_more_button) protected Button findOutMoreButton;
  @BindView(R.id.fault_details_call_us_button_small) protected Button callUsButtonSmall;
  @BindView(R.id.fault_details_find_garage_button_small) protected Button findGarageButtonSmall;
  @BindView(R.id.standard_fault_buttons) protected View standardFaultButtons;
  @BindView(R.id.enhanced_fault_buttons) protected View enhancedFaultButtons;
  /**
   * Last delivered fault, or null after a failed query; the click handlers read this field when
   * clicked, not when they were set.
   */
  Dtc dtc;

  private boolean created;
  /**
   * Non-null only while the query is outstanding; both callbacks null it, so the lifecycle methods
   * touch only a pending promise.
   */
  TypedResultPromise queryToken;

  @Override
  protected void inject(@NonNull ConnectedCarInjector component) {
    component.inject(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fault_details);
    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }
    // On an instance that already ran onCreate, the current dtc is redrawn instead of querying
    // again.
    if (created) {
      updateUIState();
      return;
    }
    created = true;
    Intent intent = getIntent();
    long faultId = intent.getLongExtra("fault-id", -1L);
    // Without a valid id no query starts and updateUIState is never called, so the views keep
    // their layout contents.
    if (faultId == -1L) return;
    queryToken = query.observeDtc(faultId, new TypedResultCallback<Dtc, Void>() {
      @Override
      public void handleFailure(@NonNull Void ignored, @NonNull TypedResultPromise promise) {
        FaultDetailActivity.this.dtc = null;
        FaultDetailActivity.this.queryToken = null;
        FaultDetailActivity.this.updateUIState();
      }

      @Override
      public void handleSuccess(@NonNull Dtc data, @NonNull TypedResultPromise promise) {
        FaultDetailActivity.this.dtc = data;
        FaultDetailActivity.this.queryToken = null;
        FaultDetailActivity.this.updateUIState();
      }
    });
  }

  @Override
  protected void onDestroy() {
    // Only a promise still pending is cancelled; a finished query has already nulled the field.
    super.onDestroy();
    if (queryToken != null) {
      queryToken.cancel();
      queryToken = null;
    }
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The up arrow finishes this activity, returning to whatever started it, rather than opening a
    // parent activity.
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
  @Override
  protected void onPause() {
    super.onPause();
    if (queryToken != null) {
      // Paired with deliver in onResume around the paused period; the promise is kept, not
      // cancelled.
      queryToken.suppress();
    }
  }
  @Override
  protected void onResume() {
    super.onResume();
    if (queryToken != null) {
      queryToken.deliver();
    }
    // Recorded on every resume, including returns from the dial or browser intents.
    analyticsHelper.trackScreenEvent(Category.FAULT, Screen.FAULT_DETAILS);
  }

  void updateUIState() {
    // A null dtc clears the four text views and the listeners of the two standard buttons.
    if (dtc == null) {
      titleView.setText(null);
      faultCodeView.setText(null);
      timestampView.setText(null);
      bodyView.setText(null);
      callUsButton.setOnClickListener(null);
      findGarageButton.setOnClickListener(null);
      return;
    }
    // The category that FaultCodeMaps gives for the code picks the title; any category not listed
    // falls through to the unknown title.
    switch (faultMaps.getFaultDescription(dtc.code)) {
      case ENGINE_GEARBOX:
        titleView.setText(R.string.fault_code_engine_gearbox);
        break;
      case BRAKING_STEERING:
        titleView.setText(R.string.fault_code_braking_steering);
        break;
      case INTERIOR_SAFETY:
        titleView.setText(R.string.fault_code_interior_safety);
        break;
      case VEHICLE_COM_NETWORK:
        titleView.setText(R.string.fault_code_vehicle_com_network);
        break;
      default:
        titleView.setText(R.string.fault_code_unknown);
        break;
    }

    faultCodeView.setText(dtc.code);

    // The row is hidden when no report time is known and shown otherwise.
    timestampView.setVisibility(
        dtc.reportedTimestamp == null ? View.GONE : View.VISIBLE);
    if (dtc.reportedTimestamp != null) {
      // Reported timestamps are UTC; shown in the device's zone
      org.joda.time.DateTime timeLimit =
          new org.joda.time.DateTime(dtc.reportedTimestamp, DateTimeZone.UTC).withZone(DateTimeZone.getDefault());
      timestampView.setText(DateFormatter.format(timeLimit));
    }

    // The body is built as HTML, where each section is a bold heading and a line break, then its
    // text and two line breaks. The description heading appears once if either description or
    // extendedDescription is present; for example, description A with no extended text and
    // recommendation B gives that heading, A, then the advice heading and B.
    StringBuilder builder = new StringBuilder();
    if ("ACME".equals("ACME")) {
      if (dtc.description != null || dtc.extendedDescription != null) {
        builder.append("<b>")
            .append(getString(R.string.fault_detail_description_title))
            .append("</b><br />");
      }
      if (dtc.description != null) {
        builder.append(dtc.description).append("<br /><br />");
      }

      if (dtc.extendedDescription != null) {
        builder.append(dtc.extendedDescription).append("<br /><br />");
      }

      if (dtc.recommendationDescription != null) {
        builder.append("<b>")
            .append(getString(R.string.fault_detail_advice_title))
            .append("</b><br />");
        builder.append(dtc.recommendationDescription).append("<br /><br />");
      }
    } else {
      if (dtc.description != null) {
        builder.append("<b>")
            .append(getString(R.string.fault_detail_summary_title))
            .append("</b><br />");
        builder.append(dtc.description).append("<br /><br />");
      }

      if (dtc.extendedDescription != null) {
        builder.append("<b>")
            .append(getString(R.string.fault_detail_description_title))
            .append("</b><br />");
        builder.append(dtc.extendedDescription).append("<br /><br />");
      }

      if (dtc.recommendationDescription != null) {
        builder.append("<b>")
            .append(getString(R.string.fault_detail_advice_title))
            .append("</b><br />");
        builder.append(dtc.recommendationDescription).append("<br /><br />");
      }
    }

    // Html.fromHtml turns the tags into bold text and line breaks; the dtc text fields are placed
    // inside the markup as they are.
    bodyView.setText(Html.fromHtml(builder.toString()));
    // Use enhanced fault response..
    if (dtc.recommendationCode != null && dtc.recommendationCode.contains("http")) {
      // Any recommendation code containing "http" switches to the enhanced row, whose
      // find-out-more button opens that code as a URI.
      standardFaultButtons.setVisibility(View.GONE);
      enhancedFaultButtons.setVisibility(View.VISIBLE);

      findOutMoreButton.setOnClickListener(
          view -> {
            analyticsHelper.trackButtonAction(
                Category.FAULT,
                Screen.FAULT_DETAILS,
                Button2.FIND_OUT_MORE_BUTTON,
                Action.CLICKED);
            // Reads dtc at click time, so it opens the link of whichever fault is current then.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dtc.recommendationCode));
            startActivity(intent);
          });

      callUsButtonSmall.setOnClickListener(
          view -> {
            analyticsHelper.trackButtonAction(
                Category.FAULT,
                Screen.FAULT_DETAILS,
                Button2.CALL_US_BUTTON,
                Action.CLICKED);
            // ACTION_DIAL only fills in the dialer; the user still places the call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:0800 1234567"));
            startActivity(callIntent);
          });

      findGarageButtonSmall.setOnClickListener(
          view -> {
            analyticsHelper.trackButtonAction(
                Category.FAULT,
                Screen.FAULT_DETAILS,
                Button2.GARAGE_GUIDE_BUTTON,
                Action.CLICKED);
            Intent intent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://garageguide.example"));
            startActivity(intent);
          });
      // Returning here skips setting the standard row's listeners; any set by an earlier standard
      // pass stay attached, but the row is hidden.
      return;
    }

    // Use default fault response..
    standardFaultButtons.setVisibility(View.VISIBLE);
    // The standard row is used when there is no recommendation code or it lacks "http"; both its
    // buttons log the click and then dial or open the garage guide, as the small enhanced ones do.
    enhancedFaultButtons.setVisibility(View.GONE);

    callUsButton.setOnClickListener(
        view -> {
          analyticsHelper.trackButtonAction(
              Category.FAULT,
              Screen.FAULT_DETAILS,
              Button2.CALL_US_BUTTON,
              Action.CLICKED);
          Intent callIntent = new Intent(Intent.ACTION_DIAL);
          callIntent.setData(Uri.parse("tel:0800 1234567"));
          startActivity(callIntent);
        });

    findGarageButton.setOnClickListener(
        view -> {
          analyticsHelper.trackButtonAction(
              Category.FAULT,
              Screen.FAULT_DETAILS,
              Button2.GARAGE_GUIDE_BUTTON,
              Action.CLICKED);
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://garageguide.example"));
          startActivity(intent);
        });
  }
}
