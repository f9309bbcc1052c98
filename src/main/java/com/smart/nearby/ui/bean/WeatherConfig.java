package com.smart.nearby.ui.bean;

import java.io.Serializable;

/** The weather of the header: the current condition. */
public class WeatherConfig implements Serializable {
    private Condition condition;

    public Condition getCondition() {
        return condition;
    }

    /** The current weather: icon number, temperature in degrees Celsius and the condition text. */
    public static class Condition implements Serializable {
        private String icon;
        private String temp;
        private String condition;

        public String getIcon() {
            return icon;
        }

        public String getTemp() {
            return temp;
        }

        public String getCondition() {
            return condition;
        }
    }
}
