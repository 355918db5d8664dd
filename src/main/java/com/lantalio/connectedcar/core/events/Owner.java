package com.lantalio.connectedcar.core.events;

/**
 * A fragment-internal owner of part of the view: it reacts to the fragment's pause, resume and
 * unbind events, posted on the fragment's event bus.
 */
public interface Owner {

    void handleOnPause(OnPauseEvent event);

    void handleOnResume(OnResumeEvent event);

    void handleUnbind(UnbindEvent event);
}
