package com.lantalio.connectedcar.fragments.heretothere.internal.events;

/**
 * EVENT
 *
 * The annotation clicked event holds the identifier of the annotation that was clicked.
 */
public class AnnotationClickedEvent {

    private final String annotationIdentifier;

    public AnnotationClickedEvent(String annotationIdentifier) {
        this.annotationIdentifier = annotationIdentifier;
    }

    public String getAnnotationIdentifier() {
        return annotationIdentifier;
    }
}
