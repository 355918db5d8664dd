/*
 * Dagger factory for PaginationHelper, reached through one shared factory instance. Its get()
 * delegates to create(), which builds a new helper on each call.
 */
package com.lantalio.connectedcar.helpers.data;

import dagger.internal.Factory;

public final class PaginationHelperFactory implements Factory<PaginationHelper> {
    private static final PaginationHelperFactory instance = new PaginationHelperFactory();

    public static PaginationHelperFactory getInstance() {
        return instance;
    }

    public PaginationHelper create() {
        return new PaginationHelper();
    }

    @Override
    public PaginationHelper get() {
        return create();
    }
}
