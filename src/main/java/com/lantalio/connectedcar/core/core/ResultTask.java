/*
 * Background work that reports its result through the promise it is given.
 */
package com.lantalio.connectedcar.core.core;

public interface ResultTask<E> {
    void run(ResultPromise<E> token);
}
