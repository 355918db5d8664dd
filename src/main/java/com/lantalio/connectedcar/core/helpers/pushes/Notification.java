/*
 * An immutable push message with title, body and a Type category; Type.parse maps a raw type
 * string to the enum without throwing.
 */
package com.lantalio.connectedcar.core.helpers.pushes;

public class Notification {
    public enum Type {

        BATTERY_CHARGE,
        BATTERY_REPLACEMENT,
        DTC_OBSERVED,
        TRIP_EXPORT,
        UNKNOWN,
        IMPACT;

        /**
         * Null, or any string that is not exactly a constant name (matching is case-sensitive, so
         * "battery_charge" fails), yields UNKNOWN.
         */
        public static Type parse(String type) {
            if (type == null) {
                return UNKNOWN;
            }

            try {
                return Type.valueOf(type);
            } catch (Exception ex) {
                return Type.UNKNOWN;
            }
        }
    }

    protected final String title;
    protected final String body;
    protected final Type type;

    public Notification(String title, String body, Type type) {
        this.title = title;
        this.body = body;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }
}
