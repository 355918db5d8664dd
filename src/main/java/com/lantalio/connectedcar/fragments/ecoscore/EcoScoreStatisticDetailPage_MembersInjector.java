package com.lantalio.connectedcar.fragments.ecoscore;

import com.lantalio.connectedcar.helpers.ui.UiHelper;

public final class EcoScoreStatisticDetailPage_MembersInjector implements dagger.MembersInjector<EcoScoreStatisticDetailPage> {

	public static void injectUiHelper (EcoScoreStatisticDetailPage instance, UiHelper uiHelper) {
		instance.uiHelper = uiHelper;
	}

}
