package com.lantalio.connectedcar.fragments.ecoscore;

import com.lantalio.connectedcar.data.queries.DriverScoreQuery;

public final class EcoScoreDetailDialogFragment_MembersInjector implements dagger.MembersInjector<EcoScoreDetailDialogFragment> {

	public static void injectSummaryQuery (EcoScoreDetailDialogFragment instance, DriverScoreQuery summaryQuery) {
		instance.summaryQuery = summaryQuery;
	}

}
