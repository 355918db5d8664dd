/*
 * Checks the parameter map QueryBuilder.build returns from included relations and per-type fields,
 * and that each build resets the builder.
 */
package com.lantalio.connectedcar.helpers.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QueryBuilderTest {

    @Test
    public void buildsEncodedIncludesAndFieldsThenStartsAfresh() {
        QueryBuilder builder = new QueryBuilder()
                .include("fuelConsumption")
                .include("distance")
                .addField("startAddress", "suburb")
                .addField("startAddress", "areaCode");

        Map<String, String> params = builder.build();
        assertEquals("startAddress", params.get("includes"));
        // Percent-encoded: %2C is a comma, %26 an ampersand, %5B and %5D brackets, and %3D an
        // equals sign.
        assertEquals("fuelConsumption%2Cdistance%26fields%5BstartAddress%5D%3Dsuburb%2CareaCode", params.get("fields"));

        // Building again without new calls gives empty strings, not the earlier values.
        params = builder.build();
        assertEquals("", params.get("includes"));
        assertEquals("", params.get("fields"));
    }

    @Test
    public void separatorOnlyJoinsTwoNonEmptyParts() {
        QueryBuilder builder = new QueryBuilder();

        assertEquals("fields%5Bscore%5D%3DtopSpeed", builder.addField("score", "topSpeed").build().get("fields"));
        // The field from the previous build is gone, so the include stands alone with no
        // separator.
        assertEquals("labels", builder.include("labels").build().get("fields"));
    }
}
