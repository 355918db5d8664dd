/*
 * Minimal handler that holds only an event bus: bind registers it, and unbindView or handleUnbind
 * unregisters it and clears the field. Its refresh, pause and resume handlers do nothing.
 */
package com.lantalio.connectedcar.fragments.toplevel.internal.handlers;

import com.lantalio.connectedcar.core.events.Handler;
import com.lantalio.connectedcar.core.events.OnPauseEvent;
import com.lantalio.connectedcar.core.events.OnResumeEvent;
import com.lantalio.connectedcar.core.events.UnbindEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.OnRefreshRequestedEvent;
import com.lantalio.connectedcar.fragments.toplevel.internal.events.ViewUnbindEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ViewUnbindHandler implements Handler {

    EventBus eventBus;

    /**
     * The event argument is not read; a second call does nothing more because the field is already
     * null.
     */
    public void unbindView(ViewUnbindEvent event) {
        if (eventBus != null) {
            eventBus.unregister(this);
        }

        eventBus = null;
    }

    public void bind(EventBus eventBus) {
        this.eventBus = eventBus;

        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    @Override
    public void handleOnPause(OnPauseEvent event) {
    }

    @Subscribe
    public void handleOnRefreshRequested(OnRefreshRequestedEvent event) {
    }

    @Override
    public void handleOnResume(OnResumeEvent event) {
    }

    @Override
    public void handleUnbind(UnbindEvent event) {
        unbindView(null);
    }

}
