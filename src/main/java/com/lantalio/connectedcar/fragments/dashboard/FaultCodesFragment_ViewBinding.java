/*
 * Wires the fault list's views and strings from the inflated layout into the fragment's annotated
 * fields, and releases the views on unbind. The parent binding handles the base class's fields in
 * both directions.
 */
package com.lantalio.connectedcar.fragments.dashboard;

import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.dependencyinjection.AbstractRootListFragment_ViewBinding;
import com.lantalio.connectedcar.views.CallUsView;

public class FaultCodesFragment_ViewBinding extends AbstractRootListFragment_ViewBinding {
	private FaultCodesFragment target;

	public FaultCodesFragment_ViewBinding(FaultCodesFragment target, View source) {
		super(target, source);

		this.target = target;

		// ButterKnife's findRequired helpers throw when an id is missing from the layout or has
		// the wrong type, so a layout change fails at bind time.
		target.ctaView = Utils.findRequiredView(source, R.id.fault_codes_cta, "field 'ctaView'");
		target.parentViewGroup = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'parentViewGroup'", ViewGroup.class);
		target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh_layout, "field 'swipeToRefreshLayout'", SwipeRefreshLayout.class);
		target.callUsView = Utils.findRequiredViewAsType(source, R.id.call_us_view, "field 'callUsView'", CallUsView.class);
		target.noFaultsLayout = Utils.findRequiredViewAsType(source, R.id.no_faults_layout, "field 'noFaultsLayout'", ViewGroup.class);
		// Strings are resolved once, at bind time, from the layout's context.
		Resources res = source.getContext().getResources();
		target.errorUnknown = res.getString(R.string.error_fault_unknown);
		target.navTitle = res.getString(R.string.fault_codes_title);
	}

	@Override
	public void unbind() {
		FaultCodesFragment target = this.target;
		// A second unbind throws rather than passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;
		// Only view fields are cleared. The two string fields keep their values.
		target.ctaView = null;
		target.parentViewGroup = null;
		target.swipeToRefreshLayout = null;
		target.callUsView = null;
		target.noFaultsLayout = null;

		super.unbind();
	}
}
