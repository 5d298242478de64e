/*
 * Converts between date strings, Calendar, Date and epoch values, and turns dates into display
 * text such as month names, same-day times and relative "time ago" phrases. The Format enum holds
 * SimpleDateFormat patterns that callers pass as the pattern argument. One SimpleDateFormat in the
 * companion is shared by stringToCalendar and stringUTCToCalendar, and each call re-applies its
 * pattern to it. Other methods build their own formatter per call. Month names and time-ago
 * phrases come from string resources through App.stringUtil.
 */
package br.com.dorlato.mobypharma.core.utils

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.App
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtil {
    /**
     * Pattern strings for SimpleDateFormat; DATE_FULL uses day, month and zone names, so its text
     * depends on the locale used to format or parse it.
     */
    enum class Format(val string: String) {
        DEFAULT("yyyy-MM-dd HH:mm:ss"),
        DATE_BR("dd/MM/yyyy"),
        DATETIME_BR("dd/MM/yyyy HH:mm"),
        DATE_US("yyyy-MM-dd"),
        ISO("yyyy-MM-dd'T'HH:mm:ss"),
        ISO_SSS("yyyy-MM-dd'T'HH:mm:ss.SSS"),
        HOUR("HH:mm"),
        DATE_FULL("EEE MMM dd yyyy HH:mm:ss zzz")
    }

    companion object {
        /**
         * Shared formatter whose pattern and time zone are changed by the parse methods below, so
         * each call sets the pattern it needs before parsing.
         */
        private var format = SimpleDateFormat(Format.DEFAULT.string, Locale.getDefault())
        private var stringUtil = App.stringUtil
        /**
         * Parses in the device's default time zone; SimpleDateFormat.parse throws ParseException
         * when the text does not match the pattern.
         */
        fun stringToCalendar(string: String, pattern: String = Format.DEFAULT.string): Calendar {
            format.applyPattern(pattern)
            return Calendar.getInstance().apply { time = format.parse(string) }
        }
        @Throws(ParseException::class)
        fun stringUTCToCalendar(string: String, pattern: String = Format.DEFAULT.string): Calendar {
            format.applyPattern(pattern)
            // Parses the text as UTC, so "12:00" comes back as the same instant shown as 09:00 in
            // a UTC-3 default zone.
            format.timeZone = TimeZone.getTimeZone("UTC")
            try {
                return Calendar.getInstance().apply {
                    time = format.parse(string)
                }
            } finally {
                // Restores the default zone even when parse throws, so the next stringToCalendar
                // call on the shared formatter does not parse as UTC.
                format.timeZone = TimeZone.getDefault()
            }
        }
        fun stringToCalendarLocale(string: String, pattern: String = Format.DEFAULT.string, locale: Locale): Calendar {
            // A separate formatter lets the locale drive parsing of month and day names without
            // touching the shared instance.
            val f = SimpleDateFormat(pattern, locale)
            f.applyPattern(pattern)
            return Calendar.getInstance().apply {
                time = f.parse(string)
            }
        }
        fun dateToCalendar(date: Date): Calendar {
            return Calendar.getInstance().apply { time = date }
        }
        fun jsonToDate(json: String, pattern: String = Format.DEFAULT.string): String {
            // The input is always read with the ISO pattern, for example "…T10:30:00" gives "…
            // 10:30:00" with DEFAULT. parse(String) ignores trailing text, so a ".SSS" suffix is
            // dropped.
            return formatDate(stringToCalendar(json, Format.ISO.string), pattern)
        }
        fun formatDate(cal: Calendar, pattern: String = Format.DEFAULT.string): String {
            return SimpleDateFormat(pattern, Locale.getDefault()).format(cal.time)
        }
        fun formatDate(date: Date, pattern: String = Format.DEFAULT.string): String {
            return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
        }
        /**
         * The Long is taken as epoch milliseconds, because DateFormat.format accepts a Number as a
         * millisecond value.
         */
        fun formatDate(date: Long, pattern: String): String {
            return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
        }
        fun formatAtNow(cal: Calendar): String {
            val now = Calendar.getInstance()
            // Same year and same day of year shows only the time; any other day shows day and
            // abbreviated month in the default locale.
            return if (cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                formatDate(cal, "HH:mm")
            } else {
                formatDate(cal, "dd MMM")
            }
        }
        fun dateNow(): Date {
            return Calendar.getInstance().time
        }
        fun getMonthStringFromStringDate(string: String, pattern: String = Format.DEFAULT.string): String {
            // Calendar.MONTH is zero-based, so 0 is January, and the else branch covers 11.
            val month = when (stringToCalendar(string, pattern).get(Calendar.MONTH)) {
                0 -> R.string.text_month_0
                1 -> R.string.text_month_1
                2 -> R.string.text_month_2
                3 -> R.string.text_month_3
                4 -> R.string.text_month_4
                5 -> R.string.text_month_5
                6 -> R.string.text_month_6
                7 -> R.string.text_month_7
                8 -> R.string.text_month_8
                9 -> R.string.text_month_9
                10 -> R.string.text_month_10
                else -> R.string.text_month_11
            }
            return stringUtil.getString(month)
        }
        fun getTimeAgo(date: Date): String {
            var time = date.time
            // Values below 10^12 are treated as seconds and multiplied by 1000, so 1,500,000,000
            // becomes 1,500,000,000,000 ms.
            if (time < 1000000000000L) {
                // if timestamp given in seconds, convert to millis
                time *= 1000
            }

            val now = dateNow().time
            // A future or non-positive timestamp gives the time_future text instead of a negative
            // difference.
            if (time > now || time <= 0) {
                return stringUtil.getString(R.string.time_future)
            }

            val diff = now - time
            val MINUTE_MILLIS = 60000L
            val HOUR_MILLIS = 3600000L
            val DAY_MILLIS = 86400000L
            // Buckets use integer division, which truncates. For example, 90,000 ms is under two
            // minutes and passes "1", 5,400,000 ms (90 min) gives time_ago_hour, 30 hours gives
            // time_ago_day, and 50 hours passes "2" days.
            return when {
                diff < MINUTE_MILLIS -> stringUtil.getString(R.string.time_ago_seconds)
                diff < 2 * MINUTE_MILLIS -> stringUtil.format(R.string.time_ago_minute, (diff / MINUTE_MILLIS).toString())
                diff < 60 * MINUTE_MILLIS -> stringUtil.format(R.string.time_ago_minutes, (diff / MINUTE_MILLIS).toString())
                diff < 2 * HOUR_MILLIS -> stringUtil.getString(R.string.time_ago_hour)
                diff < 24 * HOUR_MILLIS -> stringUtil.format(R.string.time_ago_hours, (diff / HOUR_MILLIS).toString())
                diff < 48 * HOUR_MILLIS -> stringUtil.getString(R.string.time_ago_day)
                else -> stringUtil.format(R.string.time_ago_days, (diff / DAY_MILLIS).toString())
            }
        }
    }
}
