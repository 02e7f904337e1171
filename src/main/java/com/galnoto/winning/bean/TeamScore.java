/*
 * Mutable holder of one ranking-table row, with a plain getter and setter per column, so a row can
 * be filled one cell at a time.
 */
package com.galnoto.winning.bean;

/**
 * One row of a ranking table, as the ranking fragments read it from the page's cells.
 */
public class TeamScore {

    /**
     * Every column stays a String, so each cell's text is stored as it was read, with no parsing
     * that could fail on unexpected text.
     */
    private String num;
    private String name;
    private String changci;
    private String sheng;
    private String ping;
    private String fu;
    private String jifen;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChangci() {
        return changci;
    }

    public void setChangci(String changci) {
        this.changci = changci;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public String getFu() {
        return fu;
    }

    public void setFu(String fu) {
        this.fu = fu;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }
}
