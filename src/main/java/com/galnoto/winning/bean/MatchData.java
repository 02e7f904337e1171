package com.galnoto.winning.bean;

import java.util.List;

/**
 * One page of a league's matches; nextDate starts the next page while finishFlag is true.
 */
public class MatchData {

    private List<Matches> list;
    private String nextDate;
    /**
     * While true, the next request starts at nextDate; when false, stop paging.
     */
    private boolean finishFlag;

    public List<Matches> getList() {
        return list;
    }

    public String getNextDate() {
        return nextDate;
    }

    public boolean getFinishFlag() {
        return finishFlag;
    }
}
