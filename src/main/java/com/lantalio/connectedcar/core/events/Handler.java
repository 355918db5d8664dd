package com.lantalio.connectedcar.core.events;

/**
 * A fragment-internal handler: it reacts to the fragment's pause, resume and unbind events,
 * posted on the fragment's event bus.
 */
public interface Handler {

    void handleOnPause(OnPauseEvent event);

    void handleOnResume(OnResumeEvent event);

    void handleUnbind(UnbindEvent event);
}
