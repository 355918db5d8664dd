/*
 * Stores a UiHelper into the uiHelper field of an EcoScoreStatisticDetailPage, taking it from the
 * single Provider on each injectMembers call.
 */
package com.lantalio.connectedcar.fragments.ecoscore;

import com.lantalio.connectedcar.helpers.ui.UiHelper;

import javax.inject.Provider;

public final class EcoScoreStatisticDetailPage_MembersInjector implements dagger.MembersInjector<EcoScoreStatisticDetailPage> {
	private final Provider<UiHelper> uiHelperProvider;

	public EcoScoreStatisticDetailPage_MembersInjector(Provider<UiHelper> uiHelperProvider) {
		this.uiHelperProvider = uiHelperProvider;
	}

	@Override
	public void injectMembers(EcoScoreStatisticDetailPage instance) {
		injectUiHelper(instance, uiHelperProvider.get());
	}

	/**
	 * This is a plain assignment with no check; the field must remain visible to this package.
	 */
	public static void injectUiHelper (EcoScoreStatisticDetailPage instance, UiHelper uiHelper) {
		instance.uiHelper = uiHelper;
	}

}
