package com.lantalio.connectedcar.testing;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lantalio.connectedcar.activities.MainActivity;



/** The trips tab of the dashboard and the touches a user makes on its rows. */
public final class TripScreens {
    private TripScreens() {
    }

    /** Taps the Trips tab and waits for the first page of rows. */
    public static RecyclerView openTrips(MainActivity main) {
        main.bottomNavigation.getViewAtPosition(1).performClick();
        return Flow.await(() -> {
            RecyclerView list = main.findViewById(android.R.id.list);
            return list != null && list.getVisibility() == View.VISIBLE && list.getChildCount() > 1 ? list : null;
        });
    }

    /** The text of a view in the first trip row (row 0 is the day's header). */
    public static String rowText(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(1).findViewById(id)).getText().toString();
    }

    /** A finger drawn sideways across the row, as RecyclerTouchListener reads a swipe. */
    public static void swipe(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() / 4f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + row.getWidth() / 4f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x + row.getWidth() / 2f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + row.getWidth() / 2f, y, 0));
    }

    /** A finger put down on the row and lifted where it was. */
    public static void tap(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
    }
}
