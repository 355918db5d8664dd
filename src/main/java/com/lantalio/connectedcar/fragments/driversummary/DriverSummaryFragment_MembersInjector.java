/*
 * Sets the unit converter and UI helper fields of a DriverSummaryFragment, fetching one value from
 * each Provider per injectMembers call and assigning it through a static setter.
 */
package com.lantalio.connectedcar.fragments.driversummary;

import com.lantalio.connectedcar.data.units.UnitConverter;
import com.lantalio.connectedcar.helpers.ui.UiHelper;

import javax.inject.Provider;

public final class DriverSummaryFragment_MembersInjector implements dagger.MembersInjector<DriverSummaryFragment> {
  private final Provider<UnitConverter> unitConverterProvider;

  private final Provider<UiHelper> uiHelperProvider;

  public DriverSummaryFragment_MembersInjector(
      Provider<UnitConverter> unitConverterProvider,
      Provider<UiHelper> uiHelperProvider) {
    this.unitConverterProvider = unitConverterProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  @Override
  public void injectMembers(DriverSummaryFragment instance) {
    // The converter is written first, then the helper; each assignment overwrites the field
    // without checking for null or for an earlier value.
    injectUnitConverter(instance, unitConverterProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
  }

  public static void injectUnitConverter(DriverSummaryFragment instance,
      UnitConverter unitConverter) {
    instance.unitConverter = unitConverter;
  }

  public static void injectUiHelper(DriverSummaryFragment instance, UiHelper uiHelper) {
    instance.uiHelper = uiHelper;
  }
}
