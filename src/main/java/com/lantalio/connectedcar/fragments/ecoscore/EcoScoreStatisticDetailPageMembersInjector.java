package com.lantalio.connectedcar.fragments.ecoscore;

import com.lantalio.connectedcar.helpers.ui.UiHelper;

public final class EcoScoreStatisticDetailPageMembersInjector implements b.a_2<EcoScoreStatisticDetailPage> {

	public static void injectUiHelper (EcoScoreStatisticDetailPage instance, UiHelper uiHelper) {
		instance.uiHelper = uiHelper;
	}

}
