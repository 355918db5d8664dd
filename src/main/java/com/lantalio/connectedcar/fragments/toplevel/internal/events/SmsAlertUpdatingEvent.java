package com.lantalio.connectedcar.fragments.toplevel.internal.events;

/**
 * Posted when an SMS alert update is happening (or done happening), with whether to show
 * progress and the text to display.
 */
public class SmsAlertUpdatingEvent {

    private final boolean showProgress;
    private final String text;

    public SmsAlertUpdatingEvent(boolean showProgress, String text) {
        this.showProgress = showProgress;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isShowProgress() {
        return showProgress;
    }
}
