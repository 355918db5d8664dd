package com.lantalio.connectedcar.data.types;

/**
 * The kinds of stored trip coordinates; the code is what a Coordinate row stores in its "type"
 * column.
 */
public enum RouteType {

    ROUTE_POLYLINE("route_polyline");

    public final String code;

    RouteType(String code) {
        this.code = code;
    }
}
