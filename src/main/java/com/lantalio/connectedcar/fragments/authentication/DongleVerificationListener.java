/*
 * Callback that either dongle screen calls when the user confirms.
 */
package com.lantalio.connectedcar.fragments.authentication;

public interface DongleVerificationListener {
    void dongleVerificationPassed();
}
