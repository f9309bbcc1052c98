package com.smart.nearby.ui.bean;

import java.io.Serializable;
import java.util.List;

/** One day of the calendar components: its date ("yyyy-MM-dd"), its events and the categories of those events. */
public class CalendarBean implements Serializable {
    private String date;
    private List<Event> events;
    private List<Categorize> categories;

    public String getDate() {
        return date;
    }

    public List<Event> getEvents() {
        return events;
    }

    public List<Categorize> getCategories() {
        return categories;
    }

    /** One event of the day; times are epoch milliseconds. */
    public static class Event implements Serializable {
        private String name;
        private String startDate;
        private long startTime;
        private long endTime;
        private boolean allDay;
        private int category;
        private String categoryName;
        private String redirectUrl;

        public String getName() {
            return name;
        }

        public String getStartDate() {
            return startDate;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isAllDay() {
            return allDay;
        }

        public int getCategory() {
            return category;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }

    /** A category that the day's events belong to. */
    public static class Categorize implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
