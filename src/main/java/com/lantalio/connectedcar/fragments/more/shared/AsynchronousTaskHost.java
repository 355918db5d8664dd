/*
 * An activity that can show an AsynchronousTaskProgressFragment over its content and block the
 * back key while the task runs.
 */
package com.lantalio.connectedcar.fragments.more.shared;

public interface AsynchronousTaskHost {

    void displayAsyncTaskFragment(AsynchronousTaskProgressFragment progressFragment);

    void setBackEnabled(boolean enabled);
}
