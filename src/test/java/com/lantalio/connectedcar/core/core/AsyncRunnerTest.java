/*
 * Runs tasks through AsyncRunner under Robolectric and records each callback in a shared list, so
 * each test can assert what arrived and on which thread. The settle helper waits for the
 * background task and then drains the main looper, where the callbacks are expected to run. The
 * tests cover plain delivery, a result held back by suppress until deliver, and cancellation.
 */
package com.lantalio.connectedcar.core.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AsyncRunnerTest {
    /**
     * JUnit builds a fresh instance for each test, so every test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();

    private TypedResultCallback<String, String> recorder() {
        return new TypedResultCallback<String, String>() {
            @Override
            public void handleSuccess(String value, TypedResultPromise token) {
                // Also records whether the callback ran on the main looper, which lets the first
                // test check the delivery thread.
                results.add("ok:" + value + ":" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void handleFailure(String error, TypedResultPromise token) {
                results.add("fail:" + error);
            }
        };
    }

    /** Lets the runner's background threads finish, then runs what they posted to the main looper. */
    private void settle(TypedResultPromise<?, ?> promise) throws Exception {
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        // Polls every 10 ms, up to 500 times (about five seconds), until the promise is completed
        // and the main looper has something queued. If nothing is ever posted, the loop runs all
        // 500 rounds before idling.
        for (int i = 0; i < 500 && (!promise.isCompleted() || mainLooper.isIdle()); i++) {
            Thread.sleep(10);
        }
        mainLooper.idle();
    }

    @Test
    public void typedTaskDeliversItsResultOnTheMainThreadOnce() throws Exception {
        settle(new AsyncRunner().runTypedTask(promise -> promise.succeed("done"), recorder()));
        assertEquals("[ok:done:true]", results.toString());
    }

    @Test
    public void suppressedResultWaitsUntilDelivered() throws Exception {
        TypedResultPromise<String, String> promise = new AsyncRunner().runTypedTask(p -> p.fail("offline"), recorder());
        promise.suppress();
        settle(promise);
        assertEquals(0, results.size());
        // The assert follows with no idling in between, so deliver must hand over the held failure
        // directly.
        promise.deliver();
        assertEquals("[fail:offline]", results.toString());
    }

    @Test
    public void cancelledPromiseNeverCallsBack() throws Exception {
        TypedResultPromise<String, String> promise = new AsyncRunner().runTypedTask(p -> {
            try { Thread.sleep(50); } catch (InterruptedException ignored) { }
            p.succeed("late");
        }, recorder());
        // Cancelled straight after starting, so the task's later succeed must not reach the
        // recorder.
        promise.cancel();
        settle(promise);
        // Even an explicit deliver after cancellation must not call back.
        promise.deliver();
        assertEquals(0, results.size());
    }
}
