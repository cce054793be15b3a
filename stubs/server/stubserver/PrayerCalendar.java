package stubserver;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.obj;

/** A year of prayer times for a place, computed with adhan, in the prayer-times calendar API's shape. */
final class PrayerCalendar {

    /** The API's method ids: name, then an adhan method, or a Fajr angle and an Isha angle or interval (minutes, as Integer). */
    private static final Map<Integer, Object[]> METHODS = new LinkedHashMap<>();

    static {
        METHODS.put(0, new Object[]{"Shia Ithna-Ansari", 16.0, 14.0});
        METHODS.put(1, new Object[]{"University of Islamic Sciences, Karachi", CalculationMethod.KARACHI});
        METHODS.put(2, new Object[]{"Islamic Society of North America", CalculationMethod.NORTH_AMERICA});
        METHODS.put(3, new Object[]{"Muslim World League", CalculationMethod.MUSLIM_WORLD_LEAGUE});
        METHODS.put(4, new Object[]{"Umm Al-Qura University, Makkah", CalculationMethod.UMM_AL_QURA});
        METHODS.put(5, new Object[]{"Egyptian General Authority of Survey", CalculationMethod.EGYPTIAN});
        METHODS.put(7, new Object[]{"Institute of Geophysics, University of Tehran", 17.7, 14.0});
        METHODS.put(8, new Object[]{"Gulf Region", 19.5, 90});
        METHODS.put(9, new Object[]{"Kuwait", CalculationMethod.KUWAIT});
        METHODS.put(10, new Object[]{"Qatar", CalculationMethod.QATAR});
        METHODS.put(11, new Object[]{"Majlis Ugama Islam Singapura, Singapore", CalculationMethod.SINGAPORE});
        METHODS.put(12, new Object[]{"Union Organization islamic de France", 12.0, 12.0});
        METHODS.put(13, new Object[]{"Diyanet İşleri Başkanlığı, Turkey", 18.0, 17.0});
        METHODS.put(14, new Object[]{"Spiritual Administration of Muslims of Russia", 16.0, 15.0});
        METHODS.put(15, new Object[]{"Moonsighting Committee Worldwide", CalculationMethod.MOON_SIGHTING_COMMITTEE});
    }

    private static final String[] HIJRI_EN = {"Muḥarram", "Ṣafar", "Rabīʿ al-awwal", "Rabīʿ al-thānī",
            "Jumādá al-ūlá", "Jumādá al-ākhirah", "Rajab", "Shaʿbān", "Ramaḍān", "Shawwāl", "Dhū al-Qaʿdah",
            "Dhū al-Ḥijjah"};
    private static final String[] HIJRI_AR = {"محرم", "صفر", "ربيع الأول", "ربيع الآخر", "جمادى الأولى",
            "جمادى الآخرة", "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة"};
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter READABLE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private PrayerCalendar() {
    }

    /** The reply body: data keyed "1".."12", one entry per day of the current year in the place's zone. */
    static Map<String, Object> year(double lat, double lng, int methodId, int school, ZoneId zone) {
        Object[] method = METHODS.get(methodId);
        if (method == null) throw new IllegalArgumentException("Unknown method " + methodId);
        CalculationParameters params;
        if (method[1] instanceof CalculationMethod) params = ((CalculationMethod) method[1]).getParameters();
        else if (method[2] instanceof Integer) params = new CalculationParameters((Double) method[1], (Integer) method[2]);
        else params = new CalculationParameters((Double) method[1], (Double) method[2]);
        params.madhab = school == 1 ? Madhab.HANAFI : Madhab.SHAFI;
        // Angle-based night portions, so high-latitude summer nights keep Isha before midnight.
        params.highLatitudeRule = HighLatitudeRule.TWILIGHT_ANGLE;

        // params holds whole-number angles or intervals only, as the app's Int model reads them.
        Map<String, Object> methodParams = new LinkedHashMap<>();
        if (params.fajrAngle % 1 == 0) methodParams.put("fajr", (int) params.fajrAngle);
        if (params.ishaInterval > 0) methodParams.put("isha", params.ishaInterval);
        else if (params.ishaAngle % 1 == 0) methodParams.put("isha", (int) params.ishaAngle);
        Map<String, Object> offset = new LinkedHashMap<>();
        for (String p : new String[]{"imsak", "fajr", "sunrise", "dhuhr", "asr", "maghrib", "sunset", "isha", "midnight"}) offset.put(p, 0);
        Map<String, Object> meta = obj("latitude", lat, "longitude", lng, "timezone", zone.getId(),
                "method", obj("id", methodId, "name", method[0], "params", methodParams),
                "school", school == 1 ? "HANAFI" : "STANDARD", "offset", offset);

        Coordinates coordinates = new Coordinates(lat, lng);
        DateTimeFormatter time = DateTimeFormatter.ofPattern("HH:mm (z)", Locale.ENGLISH).withZone(zone);
        int year = LocalDate.now(zone).getYear();
        Map<String, Object> data = new LinkedHashMap<>();
        PrayerTimes today = times(coordinates, LocalDate.of(year, 1, 1), params);
        for (LocalDate day = LocalDate.of(year, 1, 1); day.getYear() == year; day = day.plusDays(1)) {
            PrayerTimes next = times(coordinates, day.plusDays(1), params);
            long sunset = today.maghrib.getTime() - params.methodAdjustments.maghrib * 60_000L;
            long midnight = sunset + (next.sunrise.getTime() - sunset) / 2;
            Map<String, Object> timings = obj(
                    "Fajr", time.format(today.fajr.toInstant()),
                    "Sunrise", time.format(today.sunrise.toInstant()),
                    "Dhuhr", time.format(today.dhuhr.toInstant()),
                    "Asr", time.format(today.asr.toInstant()),
                    "Sunset", time.format(Instant.ofEpochMilli(sunset)),
                    "Maghrib", time.format(today.maghrib.toInstant()),
                    "Isha", time.format(today.isha.toInstant()),
                    "Imsak", time.format(today.fajr.toInstant().minusSeconds(600)),
                    "Midnight", time.format(Instant.ofEpochMilli(midnight)));
            HijrahDate hijri = HijrahDate.from(day);
            int hMonth = hijri.get(ChronoField.MONTH_OF_YEAR);
            Map<String, Object> date = obj(
                    "readable", READABLE.format(day),
                    "timestamp", String.valueOf(day.atStartOfDay(zone).toEpochSecond()),
                    "gregorian", obj("date", DMY.format(day), "format", "DD-MM-YYYY",
                            "day", String.format("%02d", day.getDayOfMonth()),
                            "weekday", obj("en", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH)),
                            "month", obj("number", day.getMonthValue(), "en", day.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH)),
                            "year", String.valueOf(year)),
                    "hijri", obj("date", DMY.format(hijri), "format", "DD-MM-YYYY",
                            "day", String.format("%02d", hijri.get(ChronoField.DAY_OF_MONTH)),
                            "month", obj("number", hMonth, "en", HIJRI_EN[hMonth - 1], "ar", HIJRI_AR[hMonth - 1]),
                            "year", String.valueOf(hijri.get(ChronoField.YEAR))));
            @SuppressWarnings("unchecked")
            List<Object> month = (List<Object>) data.computeIfAbsent(String.valueOf(day.getMonthValue()), k -> new ArrayList<>());
            month.add(obj("timings", timings, "date", date, "meta", meta));
            today = next;
        }
        return obj("code", 200, "status", "OK", "data", data);
    }

    private static PrayerTimes times(Coordinates coordinates, LocalDate day, CalculationParameters params) {
        return new PrayerTimes(coordinates, new DateComponents(day.getYear(), day.getMonthValue(), day.getDayOfMonth()), params);
    }
}
