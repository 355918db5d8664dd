package com.lantalio.connectedcar.api.models.data;

public class SmsAlertSettings {
    public SmsAlertSettings() {
    }

    

    @com.e.a.f(a = "smsAlertsEnabled")
      public Boolean smsAlertsEnabled = null;
}
