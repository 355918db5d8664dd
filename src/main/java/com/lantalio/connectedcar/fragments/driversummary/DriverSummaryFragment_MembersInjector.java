package com.lantalio.connectedcar.fragments.driversummary;

import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.helpers.ui.UiHelper;

public final class DriverSummaryFragment_MembersInjector implements dagger.MembersInjector<DriverSummaryFragment> {
  public static void injectUnitConverter(DriverSummaryFragment instance,
      UnitConverter unitConverter) {
    instance.unitConverter = unitConverter;
  }

  public static void injectUiHelper(DriverSummaryFragment instance, UiHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }
}
