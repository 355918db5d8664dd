/*
 * Assigns the dialog fragment's view fields from views looked up by id in its inflated layout, and
 * sets them back to null on unbind.
 */
package com.lantalio.connectedcar.fragments.ecoscore;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

import me.relex.circleindicator.CircleIndicator;

public class EcoScoreDetailDialogFragment_ViewBinding implements Unbinder {
  private EcoScoreDetailDialogFragment target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws, and the message
   * names the field.
   */
  public EcoScoreDetailDialogFragment_ViewBinding(EcoScoreDetailDialogFragment target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id._layout_1, "field 'rootLayout'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.eco_score_view_pager, "field 'viewPager'", ViewPager.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.eco_score_page_indicator, "field 'pagerIndicator'", CircleIndicator.class);
    target.dismiss = Utils.findRequiredViewAsType(source, R.id.eco_score_dismiss, "field 'dismiss'", ImageButton.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.eco_score_detail_title, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    EcoScoreDetailDialogFragment target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind fails fast.
    this.target = null;

    target.rootLayout = null;
    target.viewPager = null;
    target.pagerIndicator = null;
    target.dismiss = null;
    target.titleText = null;
  }
}
