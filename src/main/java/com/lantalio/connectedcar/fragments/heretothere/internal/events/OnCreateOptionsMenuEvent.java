package com.lantalio.connectedcar.fragments.heretothere.internal.events;

import android.view.Menu;
import android.view.MenuInflater;

/**
 * EVENT
 *
 * The 'onCreateOptionsMenu' event needs to hold the inflater and menu objects so that the
 * menu can be populated.
 */
public class OnCreateOptionsMenuEvent {

    private final MenuInflater inflater;
    private final Menu menu;

    public OnCreateOptionsMenuEvent(MenuInflater inflater, Menu menu) {
        this.inflater = inflater;
        this.menu = menu;
    }


    public MenuInflater getInflater() {
        return inflater;
    }

    public Menu getMenu() {
        return menu;
    }
}
