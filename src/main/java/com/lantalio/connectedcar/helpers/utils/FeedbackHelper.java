/*
 * attach must run before start or startFeedback, because both use the activity, and start also
 * uses the category and screen for tracking, without null checks. The tracker is filled in by
 * injection, through FeedbackHelper_MembersInjector or FeedbackHelperFactory. start checks its
 * flag and the launch counter, shows a yes/no dialog, records which button was pressed, then hands
 * the answer to startFeedback.
 */
package com.lantalio.connectedcar.helpers.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.core.Settings;
import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.Category;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;
import com.lantalio.connectedcar.core.helpers.analytics.Tracker;

/**
 * Collects the user's feedback on the app for the screen it is attached to. Positive feedback
 * goes to the app's store page as a review, negative feedback to an e-mail. On the app's
 * {@link #PROMPT_LAUNCH}th launch, {@link #start()} asks the user once which it is.
 */
public class FeedbackHelper {

    /**
     * The launch counter must equal this exactly, so the fourth and sixth launches do not prompt.
     */
    private static final int PROMPT_LAUNCH = 5;

    /**
     * Not private, so the injector in this package can assign it directly.
     */
    protected Tracker tracker;

    private Activity activity;
    private Category category;
    private Screen screen;
    /**
     * Kept only on this instance and never saved, so it only stops a second prompt from the same
     * helper object.
     */
    private boolean prompted;

    public FeedbackHelper() {
        // Default c'tor
    }

    public void attach(Activity activity, Category category, Screen screen) {
        this.activity = activity;
        this.category = category;
        this.screen = screen;
    }

    public void start() {
        if (prompted || new Settings(activity).getLaunchCounter() != PROMPT_LAUNCH) {
            return;
        }
        // Set before the dialog is built, so a repeated start call on this object returns early
        // instead of stacking a second dialog.
        prompted = true;

        new AlertDialog.Builder(activity)
                .setMessage(R.string.feedback_prompt_message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    // The button press is tracked before the feedback screen opens, so tracker
                    // must already be injected.
                    tracker.trackButtonAction(category, screen, Button2.CONFIRM_BUTTON, Action.CLICKED);
                    startFeedback(true);
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    tracker.trackButtonAction(category, screen, Button2.CANCEL_BUTTON, Action.CLICKED);
                    startFeedback(false);
                })
                .show();
    }

    public void startFeedback(boolean isPositive) {
        if (isPositive) {
            // Opens the store page built from this app's own package name.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        } else {
            // A mailto: URI with ACTION_SENDTO leaves only e-mail apps to handle it; the app name
            // becomes the subject, and the chooser has no title.
            Intent email = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + activity.getString(R.string.feedback_email_address)));
            email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            activity.startActivity(Intent.createChooser(email, null));
        }
    }
}
