/*
 * Dagger factory for QueryBuilder, reached through one shared instance. Each get() or create()
 * returns a new builder, so builders from it do not share state.
 */
package com.lantalio.connectedcar.helpers.network;

import dagger.internal.Factory;

public final class QueryBuilderFactory implements Factory<QueryBuilder> {
    private static final QueryBuilderFactory instance = new QueryBuilderFactory();

    public static QueryBuilderFactory getInstance() {
        return instance;
    }

    public QueryBuilder create() {
        return new QueryBuilder();
    }

    @Override
    public QueryBuilder get() {
        return create();
    }
}
