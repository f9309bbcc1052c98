/*
 * Converts dates between strings and display forms: a yyyy-MM-dd string is parsed with the default
 * locale into a Calendar, from which a two-digit day, a two-digit month or a localized weekday is
 * read. A two-digit month maps to its English name, and epoch milliseconds format by any pattern.
 * Each parsing method returns an empty string when the text does not parse.
 */
package app.util2;

import android.content.Context;

import com.smart.nearby.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    /**
     * Returns the day of month padded to two digits, so a day of 5 gives "05" and a day of 31
     * gives "31".
     */
    public static String dayOfMonth(String date) {
        try {
            // 解析输入的日期字符串
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date1 = inputFormat.parse(date);
            if (date1 != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date1);

                // 获取月份和日期
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                String format = String.format(Locale.getDefault(), "%02d", dayOfMonth);
                return format;
            }
        } catch (ParseException e) {
            // 解析异常处理
            e.printStackTrace();
        }
        return "";
    }

    public static String monthNumber(String date) {
        try {
            // 解析输入的日期字符串
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date1 = inputFormat.parse(date);
            if (date1 != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date1);

                // 获取月份
                int month = calendar.get(Calendar.MONTH) + 1;
                // Calendar.MONTH counts from 0, hence the +1 above: March is read as 2 and
                // returned as "03", the same two-digit form monthName expects.
                return String.format(Locale.getDefault(), "%02d", month);
            }
        } catch (ParseException e) {
            // 解析异常处理
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps "01" through "12" to English month names; any other text, such as "1" without its
     * leading zero, returns an empty string. month must not be null, because a switch on a null
     * String throws NullPointerException.
     */
    public static String monthName(String month) {
        String monthName = "";
        switch (month) {
            case "01":
                monthName = "January";
                break;
            case "02":
                monthName = "February";
                break;
            case "03":
                monthName = "March";
                break;
            case "04":
                monthName = "April";
                break;
            case "05":
                monthName = "May";
                break;
            case "06":
                monthName = "June";
                break;
            case "07":
                monthName = "July";
                break;
            case "08":
                monthName = "August";
                break;
            case "09":
                monthName = "September";
                break;
            case "10":
                monthName = "October";
                break;
            case "11":
                monthName = "November";
                break;
            case "12":
                monthName = "December";
                break;
        }
        return monthName;
    }

    /**
     * Treats timestamp as milliseconds since the epoch and formats it in the default time zone and
     * locale; an invalid pattern makes the SimpleDateFormat constructor throw
     * IllegalArgumentException.
     */
    public static String formatTimestamp(long timestamp, String pattern) {
        Date date = new Date(timestamp);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }

    /**
     * Returns the localized "today" string when the date is today and includeToday is true;
     * otherwise the weekday name, in the long form when showDaySuffix is true and the short form
     * when false. Today with includeToday false falls through to its weekday.
     */
    public static String formatRelativeDay(Context context,
                                           String date,
                                           boolean includeToday,
                                           boolean showDaySuffix) {
        try {
            // 解析输入的日期字符串
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date1 = inputFormat.parse(date);
            if (date1 != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date1);

                // 获取月份和日期
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                // 判断是否为今天
                Calendar today = Calendar.getInstance();
                // Today is matched on year, month and day in the default time zone, so the parsed
                // midnight matches whatever the current time of day is.
                if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                        && calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                        && calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                    if (includeToday) {
                        return context.getString(R.string.today);
                    }
                }

                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                switch (dayOfWeek) {
                    case Calendar.SUNDAY:
                        // 获取星期字符串
                        return context.getString(showDaySuffix ? R.string.sunday : R.string.sun);
                    case Calendar.MONDAY:
                        return context.getString(showDaySuffix ? R.string.monday : R.string.mon);
                    case Calendar.TUESDAY:
                        return context.getString(showDaySuffix ? R.string.tuesday : R.string.tue);
                    case Calendar.WEDNESDAY:
                        return context.getString(showDaySuffix ? R.string.wednesday : R.string.wed);
                    case Calendar.THURSDAY:
                        return context.getString(showDaySuffix ? R.string.thursday : R.string.thu);
                    case Calendar.FRIDAY:
                        return context.getString(showDaySuffix ? R.string.friday : R.string.fri);
                    case Calendar.SATURDAY:
                        return context.getString(showDaySuffix ? R.string.saturday : R.string.sat);
                    default:
                        return "";
                }
            }
        } catch (ParseException e) {
            // 解析异常处理
            e.printStackTrace();
        }
        return "";
    }
}
