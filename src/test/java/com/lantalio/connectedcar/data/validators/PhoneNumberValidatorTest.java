/*
 * Checks PhoneNumberValidator both as a plain check and as a TextWatcher. UK mobile numbers are
 * accepted with spaces, dashes, brackets or a 0, 44, 0044 or +44 prefix, and each one normalises
 * to the same +44 form. The watcher reports a validity result only when it differs from the last
 * one it reported.
 */
package com.lantalio.connectedcar.data.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberValidatorTest {

    @Test
    public void ukMobileNumbersInAnyWritingBecomeInternational() {
        PhoneNumberValidator validator = new PhoneNumberValidator();
        for (String number : new String[]{"07123456789", "07123 456-789", "+44 7123 456789", "0044 7123 456789",
                "44 (7123) 456789"}) {
            assertTrue(number, validator.isValid(number));
            assertEquals(number, "+447123456789", PhoneNumberValidator.processPhoneNumber(number));
        }
        // Rejected: a landline, mobiles one digit short or one digit long, a French number, and
        // null.
        for (String number : new String[]{"01234 567890", "0712345678", "071234567890", "+33 712345678", null}) {
            assertFalse(number, validator.isValid(number));
        }
        // A number that fails the check is still stripped of its spaces and dashes, but it keeps
        // its leading 0.
        assertEquals("01234567890", PhoneNumberValidator.processPhoneNumber("01234 567-890"));
    }

    @Test
    public void watcherReportsTheFirstResultAndThenOnlyChanges() {
        List<Boolean> reported = new ArrayList<>();
        TextWatcher watcher = new PhoneNumberValidator() {
            @Override
            public void onValidationStateChanged(boolean valid) {
                super.onValidationStateChanged(valid);
                reported.add(valid);
            }
        }.getTextWatcher();

        // Trace: "0" reports false and "07" adds nothing; "07123456789" reports true; the same
        // number with a space is still valid, so nothing is added; the ten-digit number reports
        // false.
        for (String text : new String[]{"0", "07", "07123456789", "07123 456789", "0712345678"}) {
            watcher.afterTextChanged(new SpannableStringBuilder(text));
        }
        assertEquals("[false, true, false]", reported.toString());
    }
}
