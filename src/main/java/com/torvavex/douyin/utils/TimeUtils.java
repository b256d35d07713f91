/*
 * Derives an age and a constellation from a "yyyy-MM-dd" birthday. Both public methods go through
 * the private parser, which returns null for null or malformed text, and map that null to 0 or "".
 */
package com.torvavex.douyin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Age and constellation from a birthday "yyyy-MM-dd".
 */
public class TimeUtils {

    private static Calendar parse(String birthday) {
        if (birthday == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Strict parsing rejects impossible values such as month 13 or day 32 instead of rolling
        // them into a later month or year.
        format.setLenient(false);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(birthday));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Full years from the birthday to today (0 for a birthday that does not parse or lies ahead).
     */
    public static int getAgeFromBirthTime(String birthday) {
        Calendar birth = parse(birthday);
        if (birth == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year is taken off until this year's birthday comes: a birth month and day of 6/15
        // against today's 6/14, 24 years on, gives 24 - 1 = 23.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future gives a negative count, which is clamped to 0.
        return Math.max(age, 0);
    }

    /**
     * Entry m is the day in month m (0-based) on which the next sign starts; CONSTELLATIONS has
     * one more entry, so late December days use index 12, which repeats entry 0.
     */
    private static final int[] CONSTELLATION_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * The constellation of the birthday ("" for a birthday that does not parse).
     */
    public static String getConstellations(String birthday) {
        Calendar birth = parse(birthday);
        if (birth == null) {
            return "";
        }
        int month = birth.get(Calendar.MONTH);
        int day = birth.get(Calendar.DAY_OF_MONTH);
        // Example: month 0 with day 25 is not below 20, so the result is CONSTELLATIONS[1]; day 10
        // would give CONSTELLATIONS[0].
        return day < CONSTELLATION_START_DAY[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
    }
}
