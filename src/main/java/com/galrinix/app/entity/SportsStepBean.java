package com.galrinix.app.entity;

/**
 * One step record of the step counter's JSON array.
 */
public class SportsStepBean {
    private int stepNum;
    private String km;
    private String kaluli;

    public int getStepNum() {
        return stepNum;
    }

    public String getKm() {
        return km;
    }

    public String getKaluli() {
        return kaluli;
    }
}
