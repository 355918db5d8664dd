package com.lantalio.connectedcar.data.types;

/**
 * The kinds of favourite location; the code is what a FavouriteLocation row stores in its
 * "type" column.
 */
public enum LocationType {

    HOME("home"),
    WORK("work"),
    OTHER("other");

    public final String code;

    LocationType(String code) {
        this.code = code;
    }

    /**
     * The type with the given code, or null if the code is null or unknown.
     */
    public static LocationType fromCode(String code) {
        for (LocationType type : LocationType.values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
