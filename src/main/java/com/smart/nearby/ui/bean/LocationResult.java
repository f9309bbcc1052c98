/*
 * Outcome of a location attempt, held in public fields: a status flag, coordinates, an error
 * message and a result string.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class LocationResult implements Serializable {
    public String errorMessage;
    public double latitude;
    public double longitude;
    public String resultStr;
    public boolean status;//成功或失败

    /**
     * This form sets only status; the coordinates stay 0.0 and both strings stay null until
     * assigned.
     */
    public LocationResult(boolean status) {
        this.status = status;
    }

    /**
     * The string form always marks the result successful and stores the text; the coordinates stay
     * 0.0 until assigned.
     */
    public LocationResult(String s) {
        this.resultStr = s;
        this.status = true;
    }
}
