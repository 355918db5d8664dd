package com.lantalio.connectedcar.core.events;

import com.lantalio.connectedcar.data.models.Session;

/**
 * Posted when a user session has started
 */
public class SessionStartedEvent {

    private final Session session;

    public SessionStartedEvent(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }
}
