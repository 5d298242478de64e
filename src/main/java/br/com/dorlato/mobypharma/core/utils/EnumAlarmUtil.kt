/*
 * Defines medication types, dose intervals and their spacing in hours, and builds label lists for
 * interval and duration pickers. IntervalId and IntervalHours share constant names, so a constant
 * name links an interval code to its hour count. getIntervalString turns either form of an
 * interval into text, and getIntervalList uses it to label the entries it builds. getDurationList
 * produces day counts from 1 to 30 with singular or plural labels.
 */
package br.com.dorlato.mobypharma.core.utils

import android.content.Context
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.view.App
import java.util.ArrayList
import java.util.HashMap

class EnumAlarmUtil {
    /**
     * Integer codes for the form of medication.
     */
    enum class Type(val type: Int) {
        capsule(0),
        syrup(1),
        drops(2)
    }
    enum class IntervalKeys(val intervalKey: String) {
        key("key"),
        intervalId("intervalId"),
        label("label")
    }
    /**
     * Interval codes: "h" is hours, "x" is times per day, "d" is days and "m" is month.
     */
    enum class IntervalId(val intervalId: String) {
        _1h("1h"),
        _2h("2h"),
        _3h("3h"),
        _4h("4h"),
        _6h("6h"),
        _8h("8h"),
        _12h("12h"),
        _24h("24h"),
        _48h("48h"),
        _1x("1x"),
        _2x("2x"),
        _3x("3x"),
        _7d("7d"),
        _15d("15d"),
        _1m("1m")
    }
    /**
     * Hours between doses for each interval. Times per day become 24 divided by the count (3x is
     * 8), days become days times 24 (7d is 168), and 1m is 720, which is 30 days.
     */
    enum class IntervalHours(val intervalHours: Int) {
        _1h(1),
        _2h(2),
        _3h(3),
        _4h(4),
        _6h(6),
        _8h(8),
        _12h(12),
        _24h(24),
        _48h(48),
        _1x(24),
        _2x(12),
        _3x(8),
        _7d(168),
        _15d(360),
        _1m(720)
    }
    enum class DurationKeys(val durationKey: String) {
        key("key"),
        label("label")
    }
    companion object {
        fun getIntervalString(context: Context, interval: String): String {
            // Matches both the interval code ("2h") and the enum constant name ("_2h"), since enum
            // toString returns the name. Anything unmatched gets the one-month label.
            return when (interval) {
                "1h", "_1h" -> context.getString(R.string.hint_1_hour)
                "2h", "_2h" -> context.getString(R.string.hint_x_hours, "2")
                "3h", "_3h" -> context.getString(R.string.hint_x_hours, "3")
                "4h", "_4h" -> context.getString(R.string.hint_x_hours, "4")
                "6h", "_6h" -> context.getString(R.string.hint_x_hours, "6")
                "8h", "_8h" -> context.getString(R.string.hint_x_hours, "8")
                "12h", "_12h" -> context.getString(R.string.hint_x_hours, "12")
                "24h", "_24h" -> context.getString(R.string.hint_x_hours, "24")
                "48h", "_48h" -> context.getString(R.string.hint_x_hours, "48")
                "1x", "_1x" -> context.getString(R.string.hint_x_in_day, "1")
                "2x", "_2x" -> context.getString(R.string.hint_x_in_day, "2")
                "3x", "_3x" -> context.getString(R.string.hint_x_in_day, "3")
                "7d", "_7d" -> context.getString(R.string.hint_x_days, "7")
                "15d", "_15d" -> context.getString(R.string.hint_x_days, "15")
                else -> context.getString(R.string.hint_1_month)
            }
        }
        fun getIntervalList(context: Context): ArrayList<HashMap<String, Any>> {
            val stringUtil = App.stringUtil
            val list = ArrayList<HashMap<String, Any>>()
            for (id in IntervalId.values()) {
                // 1h, 2h and 3h are left out, so the list holds the remaining 12 intervals in
                // declaration order.
                val notNow = ArrayList<String>().apply {
                    add(IntervalId._1h.intervalId)
                    add(IntervalId._2h.intervalId)
                    add(IntervalId._3h.intervalId)
                }
                if (!notNow.contains(id.intervalId)) {
                    list.add(HashMap<String, Any>().apply {
                        put(IntervalKeys.key.intervalKey, id)
                        put(IntervalKeys.intervalId.intervalKey, id.intervalId)
                        // Passing id.toString() sends the constant name such as "_4h", which the
                        // underscore branch of getIntervalString handles.
                        put(IntervalKeys.label.intervalKey, getIntervalString(context, id.toString()))
                    })
                }
            }
            return list
        }
        fun getDurationList(context: Context): ArrayList<HashMap<String, Any>> {
            val list = ArrayList<HashMap<String, Any>>()
            // Offers 1 to 30 days; the map key holds the integer day count, and only 1 gets the
            // singular label.
            for (d in 1..30) {
                list.add(HashMap<String, Any>().apply {
                    put(DurationKeys.key.durationKey, d)
                    put(DurationKeys.label.durationKey, if (d == 1) context.getString(R.string.hint_1_day) else context.getString(R.string.hint_x_days, d.toString()))
                })
            }
            return list
        }
    }

}
