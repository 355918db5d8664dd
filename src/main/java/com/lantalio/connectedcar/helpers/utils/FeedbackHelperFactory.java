package com.lantalio.connectedcar.helpers.utils;

import dagger.internal.Factory;

public final class FeedbackHelperFactory implements Factory<FeedbackHelper> {

    @Override
    public FeedbackHelper get() {
        return newInstance();
    }

    public static FeedbackHelper newInstance() {
        return new FeedbackHelper();
    }
}
