package com.lantalio.connectedcar.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.shadows.ShadowActivity;

import java.util.function.Predicate;

/** Activities started for a result (Robolectric lists every start there, older ones first, plain ones too). */
public final class Started {
    private Started() {
    }

    /** The start for a result whose intent matches {@code what}, once the app has made it. */
    public static ShadowActivity.IntentForResult forResult(Activity from, Predicate<Intent> what) {
        return Flow.await(() -> {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (what.test(next.intent)) {
                    return next;
                }
            }
            return null;
        });
    }

    /** The start of {@code started} for a result. */
    public static ShadowActivity.IntentForResult forResult(Activity from, Class<? extends Activity> started) {
        return forResult(from, intent -> intent.getComponent() != null
                && started.getName().equals(intent.getComponent().getClassName()));
    }
}
