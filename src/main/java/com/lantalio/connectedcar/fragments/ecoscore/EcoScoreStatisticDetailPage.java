/*
 * A single statistic page whose description text is chosen by its PageType. The type can arrive
 * before or after the view exists: setPageType stores it and applies it at once only if the view
 * is already bound, otherwise onViewCreated applies the stored type. The fragment is built without
 * arguments and relies on setPageType.
 */
package com.lantalio.connectedcar.fragments.ecoscore;

import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.helpers.ui.UiHelper;
import com.lantalio.connectedcar.views.StatisticView;

public class EcoScoreStatisticDetailPage extends Fragment {

	/**
	 * MAX has no description; updateDescription throws IllegalArgumentException for it.
	 */
	public enum PageType {
		OVERALL, SPEEDING, ACCELERATION, BRAKING, IDLING, MAX
	}

	@BindView(R.id.eco_score_statistic_detail_description) protected TextView descriptionText;
	@BindView(R.id.eco_score_statistic_detail_view) protected StatisticView statisticView;

	protected UiHelper uiHelper;

	private PageType pageType;
	/**
	 * Becomes true in onViewCreated and keeps setPageType from writing to descriptionText before
	 * it is bound.
	 */
	private boolean viewCreated;

	public EcoScoreStatisticDetailPage() {
		// A retained instance keeps pageType across configuration changes.
		setRetainInstance(true);
		ConnectedCarApplication.getInstance().getComponent().inject(this);
	}

	/**
	 * No arguments are stored; the page type must be supplied afterwards through setPageType.
	 */
	public static EcoScoreStatisticDetailPage newInstance () {
		EcoScoreStatisticDetailPage fragment = new EcoScoreStatisticDetailPage();

		return fragment;
	}

	@Override
	public View onCreateView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_eco_score_statistic_detail, container, false);

		return view;
	}

	@Override
	public void onViewCreated (final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		viewCreated = true;
		ButterKnife.bind(this, view);

		// Applies a type that was set before the view existed.
		updateDescription();
	}

	public void setPageType (PageType pageType) {
		this.pageType = pageType;
		if (!viewCreated) return;

		updateDescription();
	}

	private void updateDescription () {
		// With no type set yet, the description is left as the layout defines it.
		if (pageType == null) return;

		Resources res = getResources();

		switch (pageType) {
			case OVERALL:
				descriptionText.setText(res.getString(R.string.eco_score_detail_overall_desc));
				break;
			case SPEEDING:
				descriptionText.setText(res.getString(R.string.eco_score_detail_speeding_desc));
				break;
			case BRAKING:
				descriptionText.setText(res.getString(R.string.eco_score_detail_braking_desc));
				break;
			case ACCELERATION:
				descriptionText.setText(res.getString(R.string.eco_score_detail_acceleration_desc));
				break;
			case IDLING:
				descriptionText.setText(res.getString(R.string.eco_score_detail_idling_desc));
				break;
			default:
				// MAX, or any constant without a case, ends up here.
				throw new IllegalArgumentException();
		}
	}

}
