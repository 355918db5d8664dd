package com.lantalio.connectedcar.fragments.ecoscore;

import com.lantalio.connectedcar.data.queries.DriverScoreQuery;

public final class EcoScoreDetailDialogFragmentMembersInjector implements dagger.MembersInjector<EcoScoreDetailDialogFragment> {

	public static void injectSummaryQuery (EcoScoreDetailDialogFragment instance, DriverScoreQuery summaryQuery) {
		instance.summaryQuery = summaryQuery;
	}

}
