/*
 * Pairs one parameter key with one value for an analytics call; Tracker's button and screen
 * methods take any number of these as trailing arguments. Both halves are fixed enums, so only the
 * listed keys and values can be expressed, and each enum keeps its string form in a public value
 * field.
 */
package com.lantalio.connectedcar.core.helpers.analytics;

/**
 * A parameter sent along with a tracked event or screen view.
 */
public class EventParameter {

    /**
     * Set once in the constructor and never checked, so either half may be null.
     */
    private final Parameter parameter;
    private final ParameterValue value;

    public EventParameter(Parameter parameter, ParameterValue value) {
        this.parameter = parameter;
        this.value = value;
    }

    public Parameter getParameter() {
        return parameter;
    }

    public ParameterValue getValue() {
        return value;
    }

    /**
     * Keys a parameter can use; value is the key's string, e.g. FAILURE_REASON gives
     * "failure_reason".
     */
    public enum Parameter {
        DRIVER_ID("driver_id"),
        FAILURE_REASON("failure_reason");

        public final String value;

        Parameter(String value) {
            this.value = value;
        }
    }

    /**
     * Values a parameter can take. The class does not tie a value to a key, so any value can be
     * paired with either key.
     */
    public enum ParameterValue {
        ALREADY_SIGNED_UP("already_signed_up"),
        CONNECTION_PROBLEM("connection_problem"),
        DEVICE_NOT_REGISTERED("device_not_registered"),
        EMAIL_ALREADY_IN_USE("email_already_in_use"),
        INVALID_EMAIL("invalid_email"),
        INVALID_GRANT("invalid_grant"),
        INVALID_PASSWORD("invalid_password"),
        MEMBERSHIP_NOT_FOUND("membership_not_found"),
        MISSING_DATA("missing_data"),
        TOKEN_EXPIRED("token_expired"),
        TOKEN_INVALID("token_invalid"),
        UNSUCCESSFUL_SERVER_ANSWER("unsuccessful_server_answer");

        public final String value;

        ParameterValue(String value) {
            this.value = value;
        }
    }
}
