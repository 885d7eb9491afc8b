/*
 * Turns timestamps into display strings: relative phrases, a clock time and a same-day check.
 * Every method accepts seconds or milliseconds. A value with fewer than 12 decimal digits is
 * treated as seconds and multiplied by 1000.
 */
package app.common;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public static SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    public static String getRelativeTime(long date){
        // For example, 1000000000 has 10 digits and becomes 1000000000000 ms. A 13-digit
        // millisecond value passes through unchanged.
        return DateUtils.getRelativeTimeSpanString(String.valueOf(date).length() < 12 ? date*1000 : date).toString();
    }

    public static String formatTime(long date){
        long millis = String.valueOf(date).length() < 12 ? date*1000 : date;

        // hh is the 12-hour clock and a is the AM/PM marker, formatted in the default locale and
        // time zone.
        return new SimpleDateFormat("hh:mm a").format(new Date(millis));
    }
    public static String timeAgo(long date) {
        if(String.valueOf(date).length() < 12){
            date = date * 1000;
        }
        long time = date;
        long now = System.currentTimeMillis();
        // Timestamps in the future and non-positive values yield an empty string.
        if (time > now || time <= 0 ) {
            return "";
        }

        final long diff = now - time;
        if (diff < 60 * 1000) {
            return "Just Now";
        }
        if (diff < 2 * 60 * 1000) {
            return "A minute ago";
        }
        // Covers 2 to 49 minutes. From 50 to 119 minutes it reads as an hour.
        if (diff < 50 * 60 * 1000) {
            return diff / (60 * 1000) + " minutes ago";
        }
        if (diff < 2 * 60 * 60 * 1000) {
            return "An hour ago";
        }
        if (diff < 24 * 60 * 60 * 1000) {
            // Integer division truncates, so 5 h 59 min reads "5 hours ago".
            return diff / (60 * 60 * 1000) + " hours ago";
        }
        // The long literal matters: 31 days in ms is 2,678,400,000, which exceeds
        // Integer.MAX_VALUE.
        if (diff < 31 * 24 * 60 * 60 * 1000L) {
            long days = diff / (24 * 60 * 60 * 1000L);
            return days + " day" + ((days > 1) ? "s" : "") + " ago";
        }
        if (diff < 365 * 24 * 60 * 60 * 1000L) {
            // Months are 31-day blocks, so 40 days gives "1 month ago". Years below are 365-day
            // blocks.
            long months = diff / (31 * 24 * 60 * 60 * 1000L);
            return months + " month" + ((months > 1) ? "s" : "") + " ago";
        }

        long years = diff / (365L * 24 * 60 * 60 * 1000);
        return years + " year" + ((years > 1) ? "s" : "") + " ago";
    }

    public static boolean isToday(long date){
       return DateUtils.isToday(String.valueOf(date).length() < 12 ? date*1000 : date);
    }
}
