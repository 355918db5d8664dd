/*
 * Binds the fragment's view fields by looking up each id in the inflated view and assigning the
 * result, and clears them again on unbind. The required lookups throw with the field's name if an
 * id is missing or has the wrong type, so the layout must contain every bound view. The superclass
 * binding gets the view's context and is unbound after this class's fields are cleared.
 */
package com.lantalio.connectedcar.fragments.toplevel;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootFragment_ViewBinding;
import com.lantalio.connectedcar.views.StatisticView;

public class DriverScoreFragment_ViewBinding extends AbstractRootFragment_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private DriverScoreFragment fragment;

  public DriverScoreFragment_ViewBinding(DriverScoreFragment fragment, View source) {
    // The parent binding receives the context of the inflated view rather than the view.
    super(fragment, source.getContext());

    this.fragment = fragment;

    fragment.ecoScoreTitle2 = Utils.findRequiredViewAsType(source, R.id.eco_score_title_2, "field 'ecoScoreTitle2'", TextView.class);
    fragment.statisticViewMain = Utils.findRequiredViewAsType(source, R.id.eco_score_score_meter_main, "field 'statisticViewMain'", StatisticView.class);
    fragment.statisticViewIdling = Utils.findRequiredViewAsType(source, R.id.eco_score_score_meter_idling, "field 'statisticViewIdling'", StatisticView.class);
    fragment.statisticViewSpeed = Utils.findRequiredViewAsType(source, R.id.eco_score_score_meter_speed, "field 'statisticViewSpeed'", StatisticView.class);
    fragment.statisticViewBraking = Utils.findRequiredViewAsType(source, R.id.eco_score_score_meter_braking, "field 'statisticViewBraking'", StatisticView.class);
    fragment.statisticViewAccelerating = Utils.findRequiredViewAsType(source, R.id.eco_score_score_meter_accelerating, "field 'statisticViewAccelerating'", StatisticView.class);
    fragment.tabLayout = Utils.findRequiredViewAsType(source, R.id.eco_score_tab_layout, "field 'tabLayout'", TabLayout.class);
    // individualScoresSubtitle is a plain View, so it is found without a type check.
    fragment.individualScoresSubtitle = Utils.findRequiredView(source, R.id.eco_score_individual_scores_subtitle, "field 'individualScoresSubtitle'");
    fragment.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout_inner, "field 'emptyLayout'", ViewGroup.class);
    fragment.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", ViewGroup.class);
    fragment.loadedLayout = Utils.findRequiredViewAsType(source, R.id.eco_score_layout, "field 'loadedLayout'", ViewGroup.class);
    fragment.mainTapTarget = Utils.findRequiredViewAsType(source, R.id.eco_score_meter_main_tap_target, "field 'mainTapTarget'", ViewGroup.class);
    fragment.ecoScoreHelpTextView = Utils.findRequiredViewAsType(source, R.id.eco_score_title_help_text, "field 'ecoScoreHelpTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverScoreFragment target = fragment;
    // A second unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Nulling the fields leaves the fragment holding no references to the released view tree.
    target.ecoScoreTitle2 = null;
    target.statisticViewMain = null;
    target.statisticViewIdling = null;
    target.statisticViewSpeed = null;
    target.statisticViewBraking = null;
    target.statisticViewAccelerating = null;
    target.tabLayout = null;
    target.individualScoresSubtitle = null;
    target.emptyLayout = null;
    target.loadingLayout = null;
    target.loadedLayout = null;
    target.mainTapTarget = null;
    target.ecoScoreHelpTextView = null;

    super.unbind();
  }
}
