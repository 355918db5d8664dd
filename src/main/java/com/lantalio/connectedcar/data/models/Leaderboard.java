package com.lantalio.connectedcar.data.models;

/**
 * A container class for a leaderboard.
 */
public class Leaderboard {
    public LeaderboardItem[] leaderboardArray;
    public LeaderboardItem[] topItems;
    public LeaderboardItem myItem;
    public LeaderboardRankItems rankItems;
}
