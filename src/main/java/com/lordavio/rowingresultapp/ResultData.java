/*
 * Holds one result row for the list: six text fields filled in through setters after construction,
 * and a background colour fixed at construction, which the adapter reads when it binds a row.
 */
package com.lordavio.rowingresultapp;

public class ResultData {

    private String bow;
    private String team;
    private String place;
    private String heat;
    private String result;
    private String time;
    /**
     * Passed unchanged to View.setBackgroundColor, so it is a packed ARGB colour int.
     */
    private int mBackgroundColor;


    /**
     * Only the colour is set here; the text fields stay null until their setters run, and a null
     * reaches TextView.setText unchanged.
     */
    public ResultData(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setBow(String bow) {
        this.bow = bow;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHeat() {
        return heat;
    }

    public String getResult() {
        return result;
    }

    public String getPlace() {
        return place;
    }

    public String getTeam() {
        return team;
    }

    public String getBow() {
        return bow;
    }

    public String getTime() {
        return time;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }
}
