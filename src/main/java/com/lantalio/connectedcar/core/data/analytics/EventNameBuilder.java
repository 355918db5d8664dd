package com.lantalio.connectedcar.core.data.analytics;

import com.lantalio.connectedcar.core.helpers.analytics.Action;
import com.lantalio.connectedcar.core.helpers.analytics.Button2;
import com.lantalio.connectedcar.core.helpers.analytics.EventParameter;
import com.lantalio.connectedcar.core.helpers.analytics.Screen;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the names and parameters of tracked button events.
 */
public class EventNameBuilder {

    /**
     * The event name: screen, button and action values joined by underscores, e.g.
     * "login_form_sign_in_button_clicked".
     */
    public String buildEventName(Screen screen, Button2 button, Action action) {
        return screen.value + "_" + button.value + "_" + action.value;
    }

    /**
     * The same event in words, e.g. "login form: sign in button clicked".
     */
    public String buildHumanReadableTitle(Screen screen, Button2 button, Action action) {
        return words(screen.value) + ": " + words(button.value) + " " + words(action.value);
    }

    /**
     * The parameters as a map from parameter name to value; empty for no parameters.
     */
    public Map<String, String> parametersToMap(EventParameter[] parameters) {
        Map<String, String> map = new HashMap<>();
        if (parameters == null) {
            return map;
        }
        for (EventParameter parameter : parameters) {
            map.put(parameter.getParameter().value, parameter.getValue().value);
        }
        return map;
    }

    private static String words(String value) {
        return value.replace('_', ' ');
    }
}
