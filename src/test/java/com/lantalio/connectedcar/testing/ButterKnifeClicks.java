package com.lantalio.connectedcar.testing;

import java.lang.reflect.Field;

/**
 * ButterKnife's @OnClick listeners ignore every click after one until a runnable posted to the main looper
 * re-enables them (a static flag shared by all views). Robolectric drops the looper's queue at the end of a test
 * and keeps the statics, so a test that ends with such a click leaves the next tests' clicks ignored. A user never
 * meets this: the looper always runs. Call from @Before.
 */
public final class ButterKnifeClicks {
    private ButterKnifeClicks() {
    }

    public static void enable() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
