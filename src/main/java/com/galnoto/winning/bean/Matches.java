/*
 * Read-only holder of one match: its id, both teams' names and logos, and its date and time.
 */
package com.galnoto.winning.bean;

/**
 * One match of a league list.
 */
public class Matches {

    private long match_id;
    private String team_A_name;
    private String team_B_name;
    private String team_A_logo;
    private String team_B_logo;
    /**
     * Date and time come as two separate strings and are kept unparsed; any joining or formatting
     * is left to whoever reads them.
     */
    private String date_utc;
    private String time_utc;

    public long getMatch_id() {
        return match_id;
    }

    public String getTeam_A_name() {
        return team_A_name;
    }

    public String getTeam_B_name() {
        return team_B_name;
    }

    public String getTeam_A_logo() {
        return team_A_logo;
    }

    public String getTeam_B_logo() {
        return team_B_logo;
    }

    public String getDate_utc() {
        return date_utc;
    }

    public String getTime_utc() {
        return time_utc;
    }
}
