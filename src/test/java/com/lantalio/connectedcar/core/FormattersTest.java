/*
 * Checks that the shared voltage format always shows one decimal place, rounded to the nearest
 * tenth.
 */
package com.lantalio.connectedcar.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormattersTest {

    @Test
    public void voltageAlwaysShowsOneDecimal() {
        assertEquals("12.6", Formatters.voltageFormat.format(12.64));
        // A whole number still gets its trailing zero.
        assertEquals("12.0", Formatters.voltageFormat.format(12));
        assertEquals("0.5", Formatters.voltageFormat.format(0.46));
    }
}
