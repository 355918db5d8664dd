/*
 * One driver's leaderboard row as Moshi parses it: rank, eco score, distance, trip count, vehicle,
 * name, period bounds and driver id.
 */
package com.lantalio.connectedcar.api.models.data;

import com.squareup.moshi.Json;

public class LeaderboardEntry {

    @Json(name = "ranking")
    public Integer ranking = null;

    @Json(name = "ecoScore")
    public Float ecoScore = null;

    @Json(name = "distance")
    public Float distance = null;

    @Json(name = "tripsCount")
    public Integer tripsCount = null;

    @Json(name = "make")
    public String make = null;

    @Json(name = "model")
    public String model = null;

    @Json(name = "name")
    public String name = null;

    /**
     * The period bounds stay plain strings, so no date parsing happens here.
     */
    @Json(name = "startDate")
    public String startDate = null;

    @Json(name = "endDate")
    public String endDate = null;

    @Json(name = "driverId")
    public String driverId = null;

}
