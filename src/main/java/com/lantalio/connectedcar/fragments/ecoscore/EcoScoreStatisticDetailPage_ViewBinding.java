/*
 * Assigns the statistic page's description and statistic view fields from views looked up by id,
 * and sets them back to null on unbind.
 */
package com.lantalio.connectedcar.fragments.ecoscore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.views.StatisticView;

public class EcoScoreStatisticDetailPage_ViewBinding implements Unbinder {
  private EcoScoreStatisticDetailPage target;

  /**
   * A missing id or a view of the wrong class throws during construction, with the field named in
   * the message.
   */
  public EcoScoreStatisticDetailPage_ViewBinding(EcoScoreStatisticDetailPage target, View source) {
    this.target = target;

    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.eco_score_statistic_detail_description, "field 'descriptionText'", TextView.class);
    target.statisticView = Utils.findRequiredViewAsType(source, R.id.eco_score_statistic_detail_view, "field 'statisticView'", StatisticView.class);
  }

  @Override
  public void unbind() {
    EcoScoreStatisticDetailPage target = this.target;
    // A second unbind throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.statisticView = null;
  }
}
