/*
 * Fills AbstractRootRecyclerFragment's view fields and button string from an inflated layout, and
 * clears the views again on unbind. The list view is required, while the empty, progress and
 * swipe-refresh views are optional and may be left null, which the fragment's null checks rely on.
 */
package com.lantalio.connectedcar.dependencyinjection;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;

public class AbstractRootRecyclerFragment_ViewBinding implements Unbinder {
  private AbstractRootRecyclerFragment target;

  public AbstractRootRecyclerFragment_ViewBinding(AbstractRootRecyclerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findOptionalViewAsType(source, android.R.id.empty, "field 'emptyLayout'", ViewGroup.class);
    target.progressLayout = Utils.findOptionalViewAsType(source, android.R.id.progress, "field 'progressLayout'", ViewGroup.class);
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The button text is read from resources once at bind time, and unbind does not clear it.
    target.errorAlertOKButtonText = res.getString(R.string.error_alert_ok_button_title);
  }

  @Override
  public void unbind() {
    AbstractRootRecyclerFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyLayout = null;
    target.progressLayout = null;
    target.swipeRefreshLayout = null;
  }
}
