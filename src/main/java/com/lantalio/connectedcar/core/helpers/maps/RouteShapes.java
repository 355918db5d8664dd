/*
 * Turns a route's WKT LINESTRING into an ordered list of coordinate pairs for drawing, and
 * measures distances with the platform's Location.distanceBetween. When no geometry is given, the
 * route is just its two endpoints. Otherwise parseRoute uses distanceMeters to decide whether the
 * start and end points must be added before and after the parsed line.
 */
package com.lantalio.connectedcar.core.helpers.maps;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class RouteShapes {

    public static int getPrecision() {
        return 6;
    }

    public static double distanceMeters(MapsHelper.CoordinatePair start, MapsHelper.CoordinatePair end) {

        // distanceBetween writes the distance into slot 0 and bearings into later slots when the
        // array has room; only slot 0 is read.
        float[] results = new float[3];

        try {
            Location.distanceBetween(start.getLatitude(), start.getLongitude(),
                    end.getLatitude(), end.getLongitude(), results);
        } catch (java.lang.IllegalArgumentException e) {
            // -1 marks a failed measurement; parseRoute compares against > 1, so a failure counts
            // as close and the endpoint is not added.
            return -1;
        }
        return results[0];
    }

    public static List<MapsHelper.CoordinatePair> parseRoute(MapsHelper.CoordinatePair start, MapsHelper.CoordinatePair end, String wktOrNull) {

        List<MapsHelper.CoordinatePair> coords = new ArrayList<>();

        // With no geometry the result is exactly start then end, with no zero or distance checks.
        if (wktOrNull == null) {
            coords.add(start);
            coords.add(end);
            return coords;
        }


        // Strip the LINESTRING wrapper, leaving comma-separated "lon lat" pairs
        wktOrNull = wktOrNull.replaceAll("LINESTRING\\(", "");
        wktOrNull = wktOrNull.replaceAll("LINESTRING\\( ", "");
        wktOrNull = wktOrNull.replaceAll(" \\)", "");
        wktOrNull = wktOrNull.replaceAll("\\)", "");

        // For example, "LINESTRING(13.4 52.5, 13.5 52.6)" becomes "13.4 52.5, 13.5 52.6" and
        // yields pairs (52.5, 13.4) and (52.5... see below) — here the first and second pairs are
        // (lat 52.5, lon 13.4) and (lat 52.6, lon 13.5).
        String [] data = wktOrNull.split(",");
        for (String d : data) {
            String[] values = d.trim().split(" ");
            // Entries with fewer than two tokens are skipped, and tokens after the second are
            // ignored; a token that fails to parse drops the whole entry silently.
            if (values.length >= 2) {
                try {
                    Double lat = Double.valueOf(values[1]); // Lat is rightmost here
                    Double lon = Double.valueOf(values[0]); // Lon is leftmost here

                    coords.add(new MapsHelper.CoordinatePair(lat.doubleValue(), lon.doubleValue()));
                } catch (NumberFormatException ignored) {

                }
            }
        }

        // Start is prepended only when both of its coordinates are nonzero and either nothing was
        // parsed or the first parsed point lies more than 1 metre away.
        if (start.getLatitude() != 0 && start.getLongitude() != 0 &&
            (coords.isEmpty() || distanceMeters(start, coords.get(0)) > 1)) {
            coords.add(0, start);
        }

        // End is appended under the same rule, measured against the last point, which may be the
        // just-prepended start when parsing produced nothing.
        if (end.getLatitude() != 0 && end.getLongitude() != 0 &&
            (coords.isEmpty() || distanceMeters(end, coords.get(coords.size() - 1)) > 1)) {
            coords.add(end);
        }


        return coords;
    }
}
