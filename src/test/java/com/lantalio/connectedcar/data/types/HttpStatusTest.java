/*
 * Checks that HttpStatus.fromCode maps each code named here (200, 201, 202, 304, 400, 401, 403) to
 * its constant and gives UNKNOWN for the others.
 */
package com.lantalio.connectedcar.data.types;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HttpStatusTest {

    @Test
    public void knownCodesMapToTheirStatusAndOthersToUnknown() {
        assertEquals(HttpStatus.OK, HttpStatus.fromCode(200));
        assertEquals(HttpStatus.CREATED, HttpStatus.fromCode(201));
        assertEquals(HttpStatus.ACCEPTED, HttpStatus.fromCode(202));
        assertEquals(HttpStatus.NOT_MODIFIED, HttpStatus.fromCode(304));
        assertEquals(HttpStatus.BAD_REQUEST, HttpStatus.fromCode(400));
        assertEquals(HttpStatus.UNAUTHORIZED, HttpStatus.fromCode(401));
        assertEquals(HttpStatus.FORBIDDEN, HttpStatus.fromCode(403));
        // 404 and 500 are real statuses, yet they have no constant of their own, so they come back
        // as UNKNOWN.
        assertEquals(HttpStatus.UNKNOWN, HttpStatus.fromCode(404));
        assertEquals(HttpStatus.UNKNOWN, HttpStatus.fromCode(500));
        // Zero is no HTTP status at all, and it too gives UNKNOWN instead of throwing.
        assertEquals(HttpStatus.UNKNOWN, HttpStatus.fromCode(0));
    }
}
