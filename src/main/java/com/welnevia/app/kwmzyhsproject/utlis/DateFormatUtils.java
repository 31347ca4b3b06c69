package com.welnevia.app.kwmzyhsproject.utlis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts between "yyyy-MM-dd" / "yyyy-MM-dd HH:mm" texts and timestamps.
 */
public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * 0 when the text does not match the pattern.
     */
    public static long str2Long(String dateStr, boolean withTime) {
        try {
            // A new SimpleDateFormat is made per call because the class is not thread-safe.
            // Parsing uses the default time zone and ignores any text after the pattern.
            return new SimpleDateFormat(withTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD).parse(dateStr).getTime();
        } catch (ParseException e) {
            // 0 is also the epoch, so a caller cannot tell a failed parse from it.
            return 0;
        }
    }

    public static String long2Str(long timestamp, boolean withTime) {
        return new SimpleDateFormat(withTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD).format(new Date(timestamp));
    }

    /**
     * Whole days from the midnight of startDate to the midnight of endDate.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        // Formatting and then parsing drops the time of day, leaving local midnight.
        long start = str2Long(long2Str(startDate.getTime(), false), false);
        // The same day gives 0 and an earlier end gives a negative count. A 23-hour day gives
        // 23/24 = 0.96, which rounds to 1.
        long end = str2Long(long2Str(endDate.getTime(), false), false);
        // rounded, so a day with a clock change still counts as one
        return (int) Math.round((end - start) / (24 * 60 * 60 * 1000.0));
    }
}
