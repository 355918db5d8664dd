/*
 * Handles the buttons of the impact notification. The dial action opens the phone dialer with a
 * fixed number, and either action then removes the notification.
 */
package com.lantalio.connectedcar.api.pushnotifications;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ImpactBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The default of -1 matches no category, so an intent without this extra is ignored.
        int requestCode = intent.getIntExtra("RequestCode", -1);

        if (requestCode == PushCategory.IMPACT.getRequestCode()) {
            if (intent.getAction().equals("DIALACTION")) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:01214960000"));
                // This flag is required because the activity is started from a receiver's context
                // rather than from an activity.
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(dialIntent);
            }

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification was posted with the request code as its id, so cancelling that id
            // removes it.
            manager.cancel(requestCode);
        }
    }
}
