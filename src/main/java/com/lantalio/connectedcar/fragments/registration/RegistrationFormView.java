/*
 * Callbacks a registration form view offers: show or hide its navigation, with optional animation;
 * set the toolbar title; submit a SignUpRequest; react to a failed submission; and show the
 * confirmation.
 */
package com.lantalio.connectedcar.fragments.registration;

import com.lantalio.connectedcar.api.models.SignUpRequest;

/*
    Interface between - Registration controller & registration form view
 */

public interface RegistrationFormView {

  void updateNavigationVisibility(boolean visible, boolean animated);

  void updateNavigationDetails(String toolbarTitle);

  void submitRegistration(SignUpRequest registration);

  void handleSubmissionFailed();

  void showRegistrationConfirmation();
}
