/*
 * Gives an EcoScoreDetailDialogFragment its DriverScoreQuery: injectMembers reads the single
 * Provider, and the static setter stores the result in summaryQuery, replacing any earlier value.
 */
package com.lantalio.connectedcar.fragments.ecoscore;

import com.lantalio.connectedcar.data.queries.DriverScoreQuery;

import javax.inject.Provider;

public final class EcoScoreDetailDialogFragment_MembersInjector implements dagger.MembersInjector<EcoScoreDetailDialogFragment> {
	private final Provider<DriverScoreQuery> summaryQueryProvider;

	public EcoScoreDetailDialogFragment_MembersInjector(Provider<DriverScoreQuery> summaryQueryProvider) {
		this.summaryQueryProvider = summaryQueryProvider;
	}

	@Override
	public void injectMembers(EcoScoreDetailDialogFragment instance) {
		// The provider is queried on each injection, not when this injector is built.
		injectSummaryQuery(instance, summaryQueryProvider.get());
	}

	public static void injectSummaryQuery (EcoScoreDetailDialogFragment instance, DriverScoreQuery summaryQuery) {
		instance.summaryQuery = summaryQuery;
	}

}
