/*
 * Converts between server date strings, epoch values, Date, Calendar and CustomDate objects, and
 * formats them with Russian month names and plural word forms for display. Parsing goes through
 * formatDate(String), which uses isDateTime and getDatePattern to pick a SimpleDateFormat pattern
 * from the shape of the string. The String and long overloads of formatWithPattern first turn
 * their input into a Date and then format it through the Date overload. Each call builds its own
 * formatter or Calendar, so no formatter state is shared between calls. Filter and travel-time
 * texts are built from string resources read through FieldConverter.
 */
package com.melrinia.rncbbeta.utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.date.CustomDate;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * Russian locale used for parsing in formatDate and for all formatWithPattern and
     * get...FromDate output, so month and weekday names come out in Russian.
     * formatChildServerDate, getMonth and getYear do not use it.
     */
    private static final Locale locale = new Locale("ru", "RU");
    private static final String LANGUAGE = "ru";
    private static final String COUNTRY = "RU";
    private static final String LOG_TAG = DateTimeUtils.class.getSimpleName();
    /**
     * Public output patterns for formatWithPattern; patterns 3, 5 and 9 are the ones the filter
     * texts below use.
     */
    public static final String DATE_OUTPUT_PATTERN_1 = "yyyy-MM-dd";
    public static final String DATE_OUTPUT_PATTERN_2 = "dd/MM/yyyy";
    public static final String DATE_OUTPUT_PATTERN_3 = "dd.MM.yyyy";
    public static final String DATE_OUTPUT_PATTERN_4 = "ddMMyyyy";
    public static final String DATE_OUTPUT_PATTERN_5 = "d MMM, yyyy";
    public static final String DATE_OUTPUT_PATTERN_6 = "EEEE, d MMMM";
    public static final String DATE_OUTPUT_PATTERN_7 = "dd.MM";
    public static final String DATE_OUTPUT_PATTERN_8 = "d MMMM";
    public static final String DATE_OUTPUT_PATTERN_9 = "d MMM";
    public static final String DATE_OUTPUT_PATTERN_10 = "yyyy";
    public static final String DATE_OUTPUT_PATTERN_11 = "MMMM";
    public static final String DATE_OUTPUT_PATTERN_12 = "dd";
    public static final String DATE_OUTPUT_PATTERN_13 = "dd MMMM yyyy";

    /**
     * Parse patterns that getDatePattern picks for strings without a time part, by the separator
     * they contain.
     */
    private static final String DATE_PARSE_PATTERN_1 = "yyyy-MM-dd";
    private static final String DATE_PARSE_PATTERN_2 = "dd/MM/yyyy";
    private static final String DATE_PARSE_PATTERN_3 = "dd.MM.yyyy";
    private static final String DATE_PARSE_PATTERN_4 = "ddMMyyyy";

    public static final String DATE_TIME_OUTPUT_PATTERN_1 = "d MMM, yyyy, HH:mm";
    /**
     * Parse patterns that getDatePattern picks for date-time strings; the 'T' forms are told apart
     * by length, and the last one takes everything else.
     */
    private static final String DATE_TIME_PARSE_PATTERN_1 = "yyyy-MM-dd'T'HH:mm:ss.SSSSS";
    private static final String DATE_TIME_PARSE_PATTERN_2 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String DATE_TIME_PARSE_PATTERN_3 = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DATE_TIME_PARSE_PATTERN_4 = "yyyy-MM-dd HH:mm:ss";

    public static final String TIME_OUTPUT_PATTERN_1 = "HH:mm";
    public static final String TIME_OUTPUT_PATTERN_2 = "HH:mm:ss";

    /**
     * Full month names as capitalized nominative forms. Only getMonths is overridden, so short
     * month and weekday names stay those of the default locale.
     */
    public static DateFormatSymbols baseDateFormatSymbols1 = new DateFormatSymbols() {
        @Override
        public String[] getMonths() {
            return new String[]{"Январь", "Февраль", "Март", "Апрель", "Май",
                    "Июнь", "Июль", "Август", "Сентябрь", "Октябрь",
                    "Ноябрь", "Декабрь"};
        }
    };

    /**
     * Same override with lowercase genitive month names, the form that follows a day number.
     */
    public static DateFormatSymbols baseDateFormatSymbols2 = new DateFormatSymbols() {
        @Override
        public String[] getMonths() {
            return new String[]{"января", "февраля", "марта", "апреля", "мая",
                    "июня", "июля", "августа", "сентября", "октября",
                    "ноября", "декабря"};
        }
    };

    /**
     * Same override with capitalized genitive month names.
     */
    public static DateFormatSymbols baseDateFormatSymbols3 = new DateFormatSymbols() {
        @Override
        public String[] getMonths() {
            return new String[]{"Января", "Февраля", "Марта", "Апреля", "Мая",
                    "Июня", "Июля", "Августа", "Сентября", "Октября",
                    "Ноября", "Декабря"};
        }
    };




    /**
     * Returns the Russian word for "day" that agrees with the number, with a leading space so it
     * can be appended after it. Only the last two digits matter: 21 gives 1 and " день", 112 gives
     * 12, which is inside 11..14, and " дней", and 33 gives " дня". Negative numbers give negative
     * remainders, match no case and return an empty string.
     */
    public static String addDaysToNumber(int days) {
        String daysWithAdd = "";
        int day = days % 100;
        int day2 = day % 10;
        // 11..14 always take the plural form
        if (day >= 11 && day <= 14) daysWithAdd = " дней";
        else {
            switch (day2) {
                case 0:
                    daysWithAdd = " дней";
                    break;
                case 1:
                    daysWithAdd = " день";
                    break;
                case 2:
                case 3:
                case 4:
                    daysWithAdd = " дня";
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    daysWithAdd = " дней";
                    break;
                default:
            }
        }
        return daysWithAdd;
    }

    /**
     * дня/дней
     * @param days для расчета в каком окончании находится слово день
     * @return дня/дней
     */
    public static String addDaysToNumberGenitive(int days) {
        String daysWithAdd = "";
        int day = days % 100;
        int day2 = day % 10;
        // Only 11 needs singling out, because every last digit other than 1 already yields "
        // дней": 21 gives " дня", while 12 and 111 give " дней".
        if (day == 11) daysWithAdd = " дней";
        else {
            switch (day2) {
                case 0:
                    daysWithAdd = " дней";
                    break;
                case 1:
                    daysWithAdd = " дня";
                    break;
                case 2:
                case 3:
                case 4:
                    daysWithAdd = " дней";
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    daysWithAdd = " дней";
                    break;
                default:
            }
        }
        return daysWithAdd;
    }

    /**
     * Starts from the current moment and adds days, then months, then years; zero amounts are
     * skipped and negative ones move back. The order matters near month ends, because the month
     * step clamps the day that the day step produced to the length of the target month.
     */
    public static Date addToCalendar(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        if (day != 0) calendar.add(Calendar.DATE, day);
        if (month != 0) calendar.add(Calendar.MONTH, month);
        if (year != 0) calendar.add(Calendar.YEAR, year);

        return calendar.getTime();
    }

    /**
     * Parses a day, an English month abbreviation and a two-digit year, joined by hyphens. Text
     * that does not parse yields null.
     */
    public static Date formatChildServerDate(String mssFormatedDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yy", Locale.ENGLISH);
        Date date = null;
        try {
            date = dateFormat.parse(mssFormatedDate);
        } catch (ParseException e) {
        }
        return date;
    }


    /**
     * The pattern is chosen from the raw input before the trim and the Z rewrite. A 24-character
     * 'T' string ending in "Z" therefore selects the millis-plus-zone pattern, and its "Z" is then
     * replaced by "+0000", which that pattern's Z letter accepts. Null input, or text that does
     * not match the chosen pattern, returns null.
     */
    public static Date formatDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat(getDatePattern(date), locale);
        Date d = null;
        if (date != null) {
            try {
                date = date.trim();
                if (date.contains("T") && date.endsWith("Z"))
                    date = date.substring(0, date.length() - 1) + "+0000";
                d = format.parse(date);
            } catch (ParseException e) {
            }
        }
        return d;
    }

    /**
     * True for non-blank text that has a space between non-space parts or that contains "T". Null
     * and blank strings count as plain dates.
     */
    private static boolean isDateTime(String date) {
        return (date != null && !date.trim().isEmpty()
                && (date.trim().split(" ").length > 1 || date.contains("T")));
    }

    /**
     * Date-time strings are told apart by trimmed length: 25 characters means five fraction
     * digits, 24 or more means millis plus a zone offset, 19 means no fraction. Anything else with
     * a space falls to "yyyy-MM-dd HH:mm:ss". Null is not date-time and gets the plain date
     * pattern.
     */
    private static String getDatePattern(String date) {
        String pattern;
        if (isDateTime(date)) {
            // The length-25 test has to come before the ">= 24" one, because 25 also passes it. A
            // 'T' string of length 20 to 23 matches none of the three and falls through to the
            // space-separated pattern.
            if (date.contains("T") && date.trim().length() == 25)
                pattern = DATE_TIME_PARSE_PATTERN_1;
            else if (date.contains("T") && date.trim().length() >= 24)
                pattern = DATE_TIME_PARSE_PATTERN_2;
            else if (date.contains("T") && date.trim().length() == 19)
                pattern = DATE_TIME_PARSE_PATTERN_3;
            else
                pattern = DATE_TIME_PARSE_PATTERN_4;
        } else {
            // The separators are tested in this order, so a string with both "/" and "-" is read
            // as dd/MM/yyyy. A string containing none of "/", "-" or "." is read as eight packed
            // digits.
            if (date == null)
                pattern = DATE_PARSE_PATTERN_1;
            else if (date.contains("/"))
                pattern = DATE_PARSE_PATTERN_2;
            else if (date.contains("-"))
                pattern = DATE_PARSE_PATTERN_1;
            else if (date.contains("."))
                pattern = DATE_PARSE_PATTERN_3;
            else
                pattern = DATE_PARSE_PATTERN_4;
        }
        return pattern;
    }

    /**
     * Only SECONDS is scaled, by 1000 in long arithmetic, so 90 seconds becomes 90000 ms.
     */
    public static Date formatDate(long value, DateTimeUnits units) {
        long millis;
        if (units.equals(DateTimeUnits.SECONDS))
            millis = 1000 * value;
        else
            millis = value;
        return new Date(millis);
    }

    /**
     * Treats the value as milliseconds since the epoch.
     */
    public static Date formatDate(long value) {
        return formatDate(value, DateTimeUnits.MILLISECONDS);
    }

    @SuppressWarnings("unused")
    public static Date formatDateWithMonthPeriod(long serverTime, int monthCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(serverTime);
        calendar.add(Calendar.MONTH, monthCount);
        return calendar.getTime();
    }

    /**
     * A null date yields an empty string instead of an exception.
     */
    public static String formatWithPattern(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        String formattedDateTime = "";
        if (date != null) {
            formattedDateTime = format.format(date);
        }
        return formattedDateTime;
    }

    /**
     * Parses with formatDate(String), so a null or unrecognized string comes back as an empty
     * string.
     */
    public static String formatWithPattern(String date, String pattern) {
        return formatWithPattern(formatDate(date), pattern);
    }

    public static String formatWithPattern(long value, String pattern) {
        return formatWithPattern(formatDate(value), pattern);
    }

    /**
     * Calendar months run 0..11, so one is added to give the 1-based month that
     * formatFromCustomDate later reduces by one. The arguments go in month, day, year order.
     */
    public static CustomDate formatToCustomDate(long serverTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(serverTime);
        return new CustomDate(calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.YEAR));
    }

    /**
     * Only year, month and day are set, so the time of day is that of the moment of the call. A
     * null CustomDate gives null.
     */
    public static Date formatFromCustomDate(CustomDate customDate) {
        Date date = null;
        if (customDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, customDate.getYear());
            calendar.set(Calendar.MONTH, customDate.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, customDate.getDay());
            date = calendar.getTime();
        }
        return date;
    }

    /**
     * Current month as 1..12, obtained by formatting "MM" in the default locale and parsing it
     * back.
     */
    public static int getMonth(){
        return Integer.parseInt(new SimpleDateFormat("MM").format(Calendar.getInstance().getTime()));
    }

    /**
     * Only the last two digits of the current year, 0..99, because the pattern is "yy".
     */
    public static int getYear(){
        return Integer.parseInt(new SimpleDateFormat("yy").format(Calendar.getInstance().getTime()));
    }

    /**
     * Converts a day count to whole 30-day months and drops the remainder: 95 days gives 3, and 29
     * gives 0. Zero is passed to the month_count string unchanged.
     */
    public static String getMonthForOpenDebit(int days) {
        String monthName;
        if (days != 0) {
            int month = days / 30;
            monthName = String.format(FieldConverter.getString(R.string.month_count), month);
        } else {
            monthName = String.format(FieldConverter.getString(R.string.month_count), days);
        }
        return monthName;
    }

    /**
     * With an end date, start and end are passed to the two-argument resource string as
     * dd.MM.yyyy. Without one, only the start is passed to the one-argument string. The start date
     * must not be null.
     */
    public static String getFilterDataForPieChart(OperationFilterData operationFilterData) {
        String filterData = "";
        if (operationFilterData.getEndDate() != null)
            filterData = String.format(
                    FieldConverter.getString(R.string.card_extract_filter_data_with_end_date),
                    formatWithPattern(
                            operationFilterData.getStartDate(),
                            DateTimeUtils.DATE_OUTPUT_PATTERN_3
                    )
                    , formatWithPattern(
                            operationFilterData.getEndDate(),
                            DateTimeUtils.DATE_OUTPUT_PATTERN_3
                    )
            );
        else
            filterData = String.format(
                    FieldConverter.getString(R.string.card_extract_filter_data),
                    formatWithPattern(
                            operationFilterData.getStartDate(),
                            DateTimeUtils.DATE_OUTPUT_PATTERN_3
                    )

            );
        return filterData;
    }

    /**
     * The year is written out when the range starts in an earlier year than it ends, or when start
     * equals end and a single date is shown. Any other range, including one whose start year is
     * later than its end year, shows both dates without the year and with abbreviated months.
     */
    public static String getFilterDate(OperationFilterData operationFilterData) {
        String dateStr = "";
        if (operationFilterData.getEndDate() != null) {
            if (operationFilterData.getStartDate().getYear() < operationFilterData.getEndDate().getYear()) {
                //different years
                dateStr = formatWithPattern(
                        operationFilterData.getStartDate(),
                        DateTimeUtils.DATE_OUTPUT_PATTERN_5)
                        + " - "
                        + formatWithPattern(operationFilterData.getEndDate(),
                        DateTimeUtils.DATE_OUTPUT_PATTERN_5);
            } else if (operationFilterData.getStartDate().equals(operationFilterData.getEndDate()))
                dateStr = formatWithPattern(
                        operationFilterData.getStartDate(),
                        DateTimeUtils.DATE_OUTPUT_PATTERN_5
                );
            else
                dateStr = formatWithPattern(
                        operationFilterData.getStartDate(),
                        DateTimeUtils.DATE_OUTPUT_PATTERN_9)
                        + " - "
                        + formatWithPattern(operationFilterData.getEndDate(),
                        DateTimeUtils.DATE_OUTPUT_PATTERN_9);
        } else
            dateStr = formatWithPattern(
                    operationFilterData.getStartDate(),
                    DateTimeUtils.DATE_OUTPUT_PATTERN_5
            );
        return dateStr;
    }

    /**
     * Splits the seconds into whole hours and leftover minutes and drops the remaining seconds.
     * 3725 gives 1 h 2 min and the hour-minute string, 3600 gives the hour-only string, and 45
     * gives 0 in the minute-only string.
     */
    public static String getMinutes(int seconds) {
        if (seconds != 0) {
            int hour = seconds / 3600; //часы
            int min = (seconds - hour * 3600) / 60; //минуты
            if(hour == 0)
                return String.format(FieldConverter.getString(R.string.atm_block_travel_time_m), min);
            else if (min == 0)
                return String.format(FieldConverter.getString(R.string.atm_block_travel_time_h), hour);
            else
                return String.format(FieldConverter.getString(R.string.atm_block_travel_time_hm), hour, min);
        } else {
            // Zero seconds is shown as zero minutes.
            return String.format(FieldConverter.getString(R.string.atm_block_travel_time_m), seconds);
        }
    }

    /**
     * Formats only the month, as an abbreviated Russian name.
     */
    public static String getMonthFromDate(Date date) {
        Calendar call = Calendar.getInstance();
        call.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat("MMM", locale);
        return sdf.format(date);
    }

    /**
     * Day of month as two zero-padded digits.
     */
    public static String getDayFromDate(Date date) {
        Calendar call = Calendar.getInstance();
        call.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat("dd", locale);
        return sdf.format(date);
    }

    /**
     * Year as four digits.
     */
    public static String getYearFromDate(Date date) {
        Calendar call = Calendar.getInstance();
        call.setTime(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", locale);
        return sdf.format(date);
    }

    public enum DateTimeUnits {
        DAYS,
        HOURS,
        MINUTES,
        SECONDS,
        MILLISECONDS
    }
}
