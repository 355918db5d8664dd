/*
 * Shows a frameless, cancelable dialog that pages through eco-score statistics, with a title that
 * follows the selected page. When the view is created it binds the views and restores the page
 * from saved state. It then attaches the pager adapter and this listener, and starts a
 * score-summary fetch. On success the fetch links the indicator, sets the title and jumps to the
 * stored page; on failure it dismisses the dialog. The pending fetch is kept in subscription and
 * is suppressed on pause and delivered on resume. The current page lives in page and is saved
 * under the same key that restorePage reads.
 */
package com.lantalio.connectedcar.fragments.ecoscore;

import android.app.DialogFragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.adapters.EcoScoreStatisticPagerAdapter;
import com.lantalio.connectedcar.core.ConnectedCarApplication;
import com.lantalio.connectedcar.core.core.TypedResultCallback;
import com.lantalio.connectedcar.core.core.TypedResultPromise;
import com.lantalio.connectedcar.data.models.ScoreSummary;
import com.lantalio.connectedcar.data.queries.DriverScoreQuery;
import com.lantalio.connectedcar.data.types.ApiErrorType;

import me.relex.circleindicator.CircleIndicator;

public class EcoScoreDetailDialogFragment extends DialogFragment implements ViewPager.OnPageChangeListener {

	/**
	 * Pager positions are read as Page ordinals: getPageTitle and onPageSelected index
	 * Page.values() by position, so valid positions are 0 (ECO) to 4 (IDLE).
	 */
	public enum Page {
		ECO, SPEED, ACCEL, BRAKE, IDLE
	}


	@BindView(R.id._layout_1) protected ViewGroup rootLayout;
	@BindView(R.id.eco_score_view_pager) protected ViewPager viewPager;
	@BindView(R.id.eco_score_page_indicator) protected CircleIndicator pagerIndicator;
	@BindView(R.id.eco_score_dismiss) protected ImageButton dismiss;
	@BindView(R.id.eco_score_detail_title) protected TextView titleText;

	/**
	 * Not assigned in this class; onViewCreated calls it unconditionally, so it must be set before
	 * the view is created.
	 */
	protected DriverScoreQuery summaryQuery;

	EcoScoreStatisticPagerAdapter pagerAdapter;
	/**
	 * Handle to the in-flight summary fetch, or null when none is pending; both callbacks clear
	 * it.
	 */
	TypedResultPromise subscription;
	Page page = Page.ECO;

	public EcoScoreDetailDialogFragment() {
		// A retained instance keeps page and subscription in the same object across configuration
		// changes.
		setRetainInstance(true);
		ConnectedCarApplication.getInstance().getComponent().inject(this);
	}

	public static EcoScoreDetailDialogFragment newInstance (Page page) {
		EcoScoreDetailDialogFragment fragment = new EcoScoreDetailDialogFragment();
		// The starting page is set on the field directly; the ordinal also goes into the
		// arguments, but restorePage reads only the saved-state bundle.
		fragment.page = page;

		Bundle args = new Bundle();
		args.putInt("page-oridinal", page.ordinal());

		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The dialog style has to be set before the dialog is built, which is why it is set here
		// rather than in onCreateView.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_TransparentDialog);

	}

	@Override
	public View onCreateView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		setCancelable(true);
		getDialog().setCanceledOnTouchOutside(true);

		return inflater.inflate(R.layout.fragment_eco_score_detail, container, false);
	}

	@Override
	public void onViewCreated (final View view, final Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		ButterKnife.bind(this, view);
		// Restoring before the fetch starts means the success callback jumps to the saved page
		// rather than the initial one.
		restorePage(savedInstanceState);

		pagerAdapter = new EcoScoreStatisticPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);

		dismiss.setOnClickListener(v -> EcoScoreDetailDialogFragment.this.dismiss());
		rootLayout.setOnClickListener(v -> EcoScoreDetailDialogFragment.this.dismiss());

		// A retained instance may still hold a fetch started for an earlier view, so it is
		// cancelled; that way only one callback can act on the views just bound.
		if (subscription != null) {
			subscription.cancel();
			subscription = null;
		}

		subscription =
				summaryQuery.fetchScoreSummary(false, new TypedResultCallback<ScoreSummary, ApiErrorType>() {
					@Override
					public void handleFailure (final ApiErrorType error, final TypedResultPromise promise) {
						subscription = null;
						dismiss();
					}

					@Override
					public void handleSuccess (final ScoreSummary value, final TypedResultPromise promise) {
						subscription = null;

						pagerIndicator.setViewPager(viewPager);

						int ordinal = page.ordinal();
						String title = getPageTitle(ordinal);
						titleText.setText(title);

						// No smooth scroll. If the position changes, onPageSelected fires, but the
						// title set just above already matches, so it skips the fade; for example,
						// BRAKE gives ordinal 3 and the braking title in both places.
						viewPager.setCurrentItem(ordinal, false);

					}
				});

	}

	@Override
	public void onSaveInstanceState (final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same key that restorePage reads back.
		outState.putInt("page-oridinal", page.ordinal());
	}

	@Override
	public void onPause () {
		super.onPause();

		// Paired with deliver in onResume; both are skipped when no fetch is pending.
		if (subscription != null) subscription.suppress();
	}

	@Override
	public void onResume () {
		super.onResume();

		if (subscription != null) subscription.deliver();
	}

	@Override
	public void onViewStateRestored (final Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// This runs again after onViewCreated's call, re-reading the same bundle, so page ends up
		// with the same value.
		restorePage(savedInstanceState);
	}

	private void restorePage (final Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("page-oridinal")) {
				int ordinal = savedInstanceState.getInt("page-oridinal");
				// The stored ordinal indexes values() directly; a value outside 0 to 4 would throw
				// ArrayIndexOutOfBoundsException.
				page = Page.values()[ordinal];
			}
		}
	}

	@Override
	public void onPageScrolled (final int position, final float positionOffset, final int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected (final int position) {
		// Updating page on each swipe is what lets onSaveInstanceState store the page the user is
		// on.
		page = Page.values()[position];
		final String newTitle = getPageTitle(position);
		if (newTitle.contentEquals(titleText.getText())) return;

		// The title fades out over 200 ms, the text is swapped in the end action, then it fades
		// back in over 350 ms, about 550 ms in total.
		titleText
				.animate()
				.alpha(0.0f)
				.setDuration(200)
				.withEndAction(() -> {
					titleText.setText(newTitle);
					titleText
							.animate()
							.alpha(1.0f)
							.setDuration(350);
				});
	}

	@Override
	public void onPageScrollStateChanged (final int state) {

	}

	/**
	 * Maps a pager position to its Page and returns that page's title string.
	 */
	String getPageTitle (final int position) {
		Page page = Page.values()[position];

		switch (page) {
			case ECO:
				return getResources().getString(R.string.eco_score_detail_overall_title);
			case SPEED:
				return getResources().getString(R.string.eco_score_detail_speeding_title);
			case ACCEL:
				return getResources().getString(R.string.eco_score_detail_acceleration_title);
			case BRAKE:
				return getResources().getString(R.string.eco_score_detail_braking_title);
			case IDLE:
				return getResources().getString(R.string.eco_score_detail_idling_title);
		}

		// Reached only if the switch matches no case; Java still needs a return after a switch on
		// an enum that has no default.
		return getResources().getString(R.string.eco_score_detail_overall_title);
	}

}
