package com.lantalio.connectedcar.fragments.registrationconfirmation;

import com.lantalio.connectedcar.api.AuthenticationManager;

public interface RegistrationConfirmationListener {

  /** Update the visibility of the toolbar navigation.
   * @param visible whether the navigation should be visible
   */
  void updateNavigationVisibility(boolean visible);

  /*
  * Updates the title in the toolbar
  @param title navigation items title
  */
  void updateNavigationTitle(String title);

  /*
  * Called when the login has succeeded.
  * @param authenticationResult new result.
  */
  void finishLogin(AuthenticationManager.AuthenticationResult authenticationResult);

  /*
  * Called when the done button is clicked.
  */
  void doneClicked();

  /*
  * Load the main content
  */
  void showMainContent();
}
