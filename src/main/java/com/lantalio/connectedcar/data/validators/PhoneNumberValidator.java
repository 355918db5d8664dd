package com.lantalio.connectedcar.data.validators;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Validates UK mobile numbers, written as 07xxx xxxxxx, +44 7xxx xxxxxx, 0044 7xxx xxxxxx or
 * 44 7xxx xxxxxx; spaces, dashes and brackets are ignored.
 *
 * The text watcher checks the field on every edit and calls
 * {@link #onValidationStateChanged(boolean)} with the first result and then each time the result
 * changes. Subclasses that override it must call super, which records the reported state.
 */
public class PhoneNumberValidator {

    private static final Pattern UK_MOBILE_PATTERN = Pattern.compile("^(?:\\+44|0044|44|0)(7\\d{9})$");

    private Boolean reportedValid;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean valid = isValid(s.toString());
            if (reportedValid == null || reportedValid != valid) {
                onValidationStateChanged(valid);
            }
        }
    };

    /**
     * The number in international form (+447xxxxxxxxx), or the number without separators if it
     * is not a valid UK mobile number.
     */
    public static String processPhoneNumber(String number) {
        String stripped = stripSeparators(number);
        Matcher matcher = UK_MOBILE_PATTERN.matcher(stripped);
        if (!matcher.matches()) {
            return stripped;
        }
        return "+44" + matcher.group(1);
    }

    private static String stripSeparators(String number) {
        return number.replaceAll("[\\s\\-()]", "");
    }

    public boolean isValid(String number) {
        if (number == null) {
            return false;
        }
        return UK_MOBILE_PATTERN.matcher(stripSeparators(number)).matches();
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void onValidationStateChanged(boolean valid) {
        reportedValid = valid;
    }
}
