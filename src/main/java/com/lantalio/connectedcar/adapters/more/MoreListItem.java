package com.lantalio.connectedcar.adapters.more;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for all list items displayed in the More list.
 * Subclasses should override the {@link #createView(ViewGroup, Context)} method to create
 * and inflate the actual view to be displayed in the list.
 */
public class MoreListItem {

    public enum MoreListItemType {
        TEXT,
        IMAGE,
        APPLINK,
        COPYRIGHT,
        HEADER
    }

    public MoreListItemType itemType;

    /**
     * The class associated with this item.
     */
    public Class targetClass;

    /**
     * The extras associated with this item.
     */
    public Bundle extras;

    /**
     * Creates and returns the view to be displayed in the list for this item. By default, this
     * method returns null. Subclasses should override this method to inflate and return the
     * actual views to be displayed.
     *
     * @param parent  The {@link ViewGroup} that the view will be added to.
     * @param context The {@link Context}.
     */
    public View createView(ViewGroup parent, Context context) {
        return null;
    }
}
