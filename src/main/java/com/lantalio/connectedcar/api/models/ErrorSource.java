/*
 * Declares no fields, so decoding an error source keeps none of its content.
 */
package com.lantalio.connectedcar.api.models;

public class ErrorSource {
}
