/*
 * One boxed flag; null means the key was absent, not that alerts are off.
 */
package com.lantalio.connectedcar.api.models.data;

public class SmsAlertSettings {
    public SmsAlertSettings() {
    }

    

    @com.squareup.moshi.Json(name = "smsAlertsEnabled")
      public Boolean smsAlertsEnabled = null;
}
