/*
 * Formats and parses dates, clock times and millisecond offsets with SimpleDateFormat and Calendar
 * in the default locale and time zone. All helpers live in the companion object, so callers use
 * them as DateTimeUtils members. Each call builds its own formatter and Calendar, so calls share
 * no mutable state and need no particular order. Two parallel offset tables are kept as
 * "HH:mm:ss.SSS" strings and as milliseconds, and printConversions runs the string table through a
 * parse-and-format round trip and a TimeUnit breakdown that is logged.
 */
package com.talvarex.utils.datetime

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DateTimeUtils {
    companion object {
        const val DATE_FORMAT_2 = "dd MMM yyyy"
        /**
         * Can be read from anywhere but assigned only inside this companion object.
         */
        var DATE_FORMAT_1 = "EEEE dd, MMMM yyyy"
            private set
        const val DATE_FORMAT_3 = "HH:mm:ss.SSS"
        const val DATE_FORMAT_4 = "mm:ss"

        /**
         * Any exception from the pattern or formatting, such as an invalid pattern letter, is
         * swallowed and yields an empty string, so callers must handle "" rather than a throw.
         */
        fun getCurrentDateTime(format: String): String {
            return try {
                SimpleDateFormat(format, Locale.getDefault()).format(Date())
            } catch (ex: Exception) {
                ""
            }
        }

        /**
         * Uses the same failure rule as getCurrentDateTime, but formats the given Date instead of
         * the current instant.
         */
        fun getReadableDate(format: String, date: Date): String {
            return try {
                SimpleDateFormat(format, Locale.getDefault()).format(date)
            } catch (ex: Exception) {
                ""
            }
        }

        /* Get today's (or tomorrow's) time in milliseconds from an "HH:mm" string */
        fun getTimeInMilliseconds(time: String?, plusOneDay: Boolean): Long {
            // The Calendar starts at the current instant, so the date, and any field not reset
            // below such as MILLISECOND, comes from now.
            val calendar = Calendar.getInstance()

            if (!time.isNullOrEmpty()) {
                val split = time.split(":")
                val hours = split[0]
                // Only the text before the first space counts as minutes, so "07:30 PM" gives hour
                // 7 and minute 30 because the suffix is dropped and HOUR_OF_DAY takes the value as
                // a 24-hour clock hour.
                val minutes = split[1].split(" ")[0]
                // Input with no colon throws IndexOutOfBoundsException at split[1], and
                // non-numeric parts throw NumberFormatException, because nothing here catches
                // them.
                calendar.set(Calendar.HOUR_OF_DAY, hours.toInt())
                calendar.set(Calendar.MINUTE, minutes.toInt())
                calendar.set(Calendar.SECOND, 0)

                if (plusOneDay)
                    // Adding one day lets Calendar roll the month and year, so the last day of a
                    // month moves to the first of the next.
                    calendar.add(Calendar.DAY_OF_MONTH, 1)

                return calendar.timeInMillis
            } else
                return 0
        }

        /* Convert string date to millis */
        private fun convertStringDateTimeToMillis(
            format: String,
            strToConvert: String,
        ): Long {
            // With a time-only pattern such as DATE_FORMAT_3, the missing date fields default to 1
            // January 1970 in the default time zone, so the result is the offset shifted by that
            // zone's UTC offset rather than a plain duration.
            val simpleDateFormat = SimpleDateFormat(
                format,
                Locale.getDefault()
            )
            var dateInMillis: Long = 0
            try {
                val date = simpleDateFormat.parse(strToConvert)
                dateInMillis = date.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return dateInMillis
        }

        /* Convert milliseconds to string date */
        fun convertMillisToStringDateTime(format: String, millisToConvert: Long): String {
            // Formats in the same default zone that convertStringDateTimeToMillis parses in, so a
            // value parsed there and formatted here with DATE_FORMAT_3 comes back as the original
            // text.
            val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = millisToConvert
            return simpleDateFormat.format(calendar.time)
        }

        /**
         * Each entry follows DATE_FORMAT_3, which is what both convertStringDateTimeToMillis and
         * timeConversionAuto expect when printConversions walks the list.
         */
        val allahNameOffset =
            listOf(
                "00:00:11.234",
                "00:00:13.232",
                "00:00:14.630",
                "00:00:16.664",
                "00:00:18.068",
                "00:00:19.942",
                "00:00:21.116",
                "00:00:22.750",
                "00:00:24.455",
                "00:00:25.886",
                "00:00:28.148",
                "00:00:29.882",
                "00:00:31.616",
                "00:00:33.320",
                "00:00:34.411",
                "00:00:36.186",
                "00:00:38.113",
                "00:00:39.717",
                "00:00:41.321",
                "00:00:43.159",
                "00:00:45.081",
                "00:00:46.752",
                "00:00:48.152",
                "00:00:49.950",
                "00:00:51.156",
                "00:00:52.360",
                "00:00:53.894",
                "00:00:55.592",
                "00:00:56.666",
                "00:00:57.540",
                "00:00:58.750",
                "00:01:00.124",
                "00:01:01.596",
                "00:01:02.918",
                "00:01:04.347",
                "00:01:05.792",
                "00:01:07.124",
                "00:01:08.325",
                "00:01:09.659",
                "00:01:11.000",
                "00:01:12.340",
                "00:01:13.744",
                "00:01:15.118",
                "00:01:16.766",
                "00:01:18.267",
                "00:01:19.771",
                "00:01:21.276",
                "00:01:22.410",
                "00:01:23.944",
                "00:01:25.678",
                "00:01:27.312",
                "00:01:28.509",
                "00:01:29.850",
                "00:01:31.171",
                "00:01:32.545",
                "00:01:34.146",
                "00:01:35.420",
                "00:01:36.626",
                "00:01:37.630",
                "00:01:38.764",
                "00:01:39.896",
                "00:01:41.464",
                "00:01:42.399",
                "00:01:43.933",
                "00:01:45.800",
                "00:01:47.543",
                "00:01:48.999",
                "00:01:49.251",
                "00:01:50.325",
                "00:01:52.000",
                "00:01:53.578",
                "00:01:55.150",
                "00:01:56.626",
                "00:01:57.792",
                "00:01:58.996",
                "00:02:00.786",
                "00:02:02.260",
                "00:02:03.591",
                "00:02:05.066",
                "00:02:05.939",
                "00:02:07.340",
                "00:02:08.814",
                "00:02:10.387",
                "00:02:11.700",
                "00:02:14.000",
                "00:02:17.240",
                "00:02:18.770",
                "00:02:20.150",
                "00:02:21.428",
                "00:02:22.627",
                "00:02:24.561",
                "00:02:28.831",
                "00:02:30.233",
                "00:02:31.439",
                "00:02:32.730",
                "00:02:34.173",
                "00:02:35.647",
                "00:02:37.522",
                "00:02:39.026",
            )

        /**
         * Runs every table entry through two paths; the round-trip string is computed and dropped,
         * so the only visible output is the log written by timeConversionAuto.
         */
        fun printConversions() {
            allahNameOffset.forEach {
                val inMillis = convertStringDateTimeToMillis(
                    DATE_FORMAT_3,
                    it
                )

                convertMillisToStringDateTime(DATE_FORMAT_3, inMillis)
                timeConversionAuto(it)
            }
        }

        private fun timeConversionAuto(time: String) {
            // Splitting on ":" gives three parts, for example "00:01:00.124" becomes "00", "01"
            // and "00.124"; dropLastWhile strips trailing empty parts from an input that ends in a
            // colon.
            val hms: Array<String> = time
                .split(":".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val hoursInMillis = TimeUnit.HOURS.toMillis(hms[0].toLong())
            val minutesInMillis = TimeUnit.MINUTES.toMillis(hms[1].toLong())
            // The seconds part is parsed as a float and then truncated, so "00.124" gives 0 and
            // the milliseconds never reach totalMillis.
            val secondsInMillis = TimeUnit.SECONDS.toMillis(hms[2].toFloat().toLong())
            val totalMillis = hoursInMillis + minutesInMillis + secondsInMillis

            // toHours, toMinutes and toSeconds each convert the whole total, not a remainder, so
            // 60000 ms is logged as "0:1:60".
            Log.d(
                "Offset_Time",
                "Auto Conversion: $time\n*************Millis******* " +
                    "\nHour In Millis:$hoursInMillis" +
                    "\nMinutes In Millis$minutesInMillis" +
                    "\nSeconds In Millis$secondsInMillis" +
                    "\n****************Back Traversing Time********" +
                    "\nTime: ${TimeUnit.MILLISECONDS.toHours(totalMillis)}:" +
                    "${TimeUnit.MILLISECONDS.toMinutes(totalMillis)}:" +
                    "${TimeUnit.MILLISECONDS.toSeconds(totalMillis)}",
            )
        }

        private fun timeConversionManually(time: String) {
            val hms: Array<String> = time
                .split(":".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // Does the same breakdown as timeConversionAuto with plain arithmetic and also
            // truncates the fractional seconds.
            val hoursInMillis = hms[0].toLong() * 3600 * 1000
            val minutesInMillis = hms[1].toLong() * 1000 * 60
            val secondsInMillis = hms[2].toFloat().toLong() * 1000
            val totalMillis = hoursInMillis + minutesInMillis + secondsInMillis
            // For "00:01:00.124", totalMillis is 60000, which gives totalSeconds 60, minutes 1 and
            // seconds 0; the log prints these three in that order.
            val totalSeconds = totalMillis / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60

            Log.d(
                "Offset_Time",
                "Manuall Conversion: $time\n*************Millis******* " +
                    "\nHour In Millis:$hoursInMillis" +
                    "\nMinutes In Millis$minutesInMillis" +
                    "\nSeconds In Millis$secondsInMillis" +
                    "\n****************Back Traversing Time********" +
                    "\nTime: $totalSeconds:" +
                    "$minutes:" +
                    "$seconds",
            )
        }

        /**
         * Holds the same kind of offsets as plain milliseconds, for example "00:01:00.124" matches
         * 60124L; the values are literals and are not computed from allahNameOffset.
         */
        val allahNameOffsetMillis =
            listOf(
                11234L,
                13232L,
                14630L,
                16664L,
                18068L,
                19942L,
                21116L,
                22750L,
                24455L,
                25886L,
                28148L,
                29882L,
                31616L,
                33320L,
                34411L,
                36186L,
                38113L,
                39717L,
                41321L,
                43159L,
                45081L,
                46752L,
                48152L,
                49950L,
                51156L,
                52360L,
                53894L,
                55592L,
                56666L,
                57540L,
                58750L,
                60124L,
                61596L,
                62918L,
                64347L,
                65792L,
                67124L,
                68325L,
                69659L,
                71000L,
                72340L,
                73744L,
                75118L,
                76766L,
                78267L,
                79771L,
                81276L,
                82410L,
                83944L,
                85678L,
                87312L,
                88509L,
                89850L,
                91171L,
                92545L,
                94146L,
                95420L,
                96626L,
                97630L,
                98764L,
                99896L,
                101464L,
                102399L,
                103933L,
                105800L,
                107543L,
                108999L,
                109251L,
                110325L,
                112000L,
                113578L,
                115150L,
                116626L,
                117792L,
                118996L,
                120786L,
                122260L,
                123591L,
                125066L,
                125939L,
                127340L,
                128814L,
                130387L,
                131700L,
                134000L,
                137240L,
                138770L,
                140150L,
                141428L,
                142627L,
                144561L,
                148831L,
                150233L,
                151439L,
                152730L,
                154173L,
                155647L,
                157522L,
                159026L,
                211931L,
            )

        /* Convert milliseconds to audio duration string */
        fun convertMillisToAudioDurationString(millis: Long): String {
            // Minutes are not wrapped at 60 and any part of a second is truncated, so 211931 gives
            // "03:31" and 3725000 gives "62:05".
            val minutes: Long = (millis / 1000) / 60
            val seconds: Long = (millis / 1000) % 60
            // String.format uses the default locale here, so the digits follow that locale's
            // formatting.
            return String.format("%02d:%02d", minutes, seconds)
        }

        /* Check if the current time is past today's midnight */
        fun isMidnightPassed(): Boolean {
            val currentCalendar = Calendar.getInstance()
            // MILLISECOND is not reset, so midnight keeps the millisecond of the moment it was
            // created, which is no earlier than currentCalendar's.
            val midnight = Calendar.getInstance()
            midnight.set(Calendar.HOUR_OF_DAY, 0)
            midnight.set(Calendar.MINUTE, 0)
            midnight.set(Calendar.SECOND, 0)

            // Calendar compares by its time in milliseconds, so the result is false only within
            // the first second after local midnight and true for the rest of the day.
            return currentCalendar > midnight
        }
    }
}
