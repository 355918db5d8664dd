/*
 * Checks how PaginationHelper splits a page between local rows and a remote fetch, with 25 local
 * rows: a page inside them, one crossing their end, and one past it.
 */
package com.lantalio.connectedcar.helpers.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PaginationHelperTest {

    private final PaginationHelper helper = new PaginationHelper();

    @Test
    public void pageHeldLocallyNeedsNoRemoteFetch() {
        PaginationHelper.Offsets offsets = helper.computeOffsets(10, 10, 25);

        assertEquals(10, offsets.dbOffset);
        assertEquals(10, offsets.dbLimit);
        assertEquals(0, offsets.remoteLimit);
        // -1 marks the remote offset as unused when the remote limit is 0.
        assertEquals(-1, offsets.remoteOffset);
    }

    @Test
    public void remoteFetchStartsWhereLocalRowsEndAndFillsThePage() {
        PaginationHelper.Offsets offsets = helper.computeOffsets(20, 10, 25);
        assertEquals(20, offsets.dbOffset);
        // The page covers 20 to 29 but only 25 rows are local: 25 - 20 = 5 come from the database,
        // and the other 5 are fetched remotely starting at 25.
        assertEquals(5, offsets.dbLimit);
        assertEquals(25, offsets.remoteOffset);
        assertEquals(5, offsets.remoteLimit);

        offsets = helper.computeOffsets(25, 10, 25);
        assertEquals(0, offsets.dbLimit);
        assertEquals(25, offsets.remoteOffset);
        assertEquals(10, offsets.remoteLimit);
    }

    @Test
    public void pageBeyondLocalRowsIsFetchedRemotely() {
        PaginationHelper.Offsets offsets = helper.computeOffsets(30, 10, 25);

        // A page starting at 30 lies wholly past the 25 local rows, so -1 marks that there is no
        // database read.
        assertEquals(-1, offsets.dbOffset);
        // a server offset: not negative, and the fetched rows reach from the page start to its end
        assertTrue("remoteOffset " + offsets.remoteOffset, offsets.remoteOffset >= 0 && offsets.remoteOffset <= 30);
        assertTrue(offsets.remoteOffset + offsets.remoteLimit >= 40);
    }
}
