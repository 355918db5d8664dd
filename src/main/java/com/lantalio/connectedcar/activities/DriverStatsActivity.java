/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.lantalio.connectedcar.activities;

public class DriverStatsActivity {
}
