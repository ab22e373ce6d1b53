// Stands for the UTC date helpers of material's datepicker.UtcDates, under the shrunk name that
// CommonUtils' date formatters use (its theme-colour helpers, merged into the same class by the
// shrinker, call material's public MaterialAttributes). In the served material 1.4.0 these helpers
// are package-private, so the app cannot call them; they are written here as material has them.
package e.k.a.a.w;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class r {

    private r() {
    }

    /** UtcDates.getAndroidFormat: a formatter for the skeleton and locale, in UTC. */
    public static android.icu.text.DateFormat a(String skeleton, Locale locale) {
        android.icu.text.DateFormat format = android.icu.text.DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** UtcDates.getTimeZone. */
    public static TimeZone d() {
        return TimeZone.getTimeZone("UTC");
    }

    /** UtcDates.getTodayCalendar: the start of today, moved to UTC. */
    public static Calendar e() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        today.setTimeZone(d());
        return today;
    }

    /** UtcDates.getUtcCalendar: an empty UTC calendar. */
    public static Calendar f() {
        Calendar utc = Calendar.getInstance(d());
        utc.clear();
        return utc;
    }

    /**
     * UtcDates.findCharactersInDateFormatPattern: from initialPosition, steps by increment to the
     * first character of characterSequence, skipping quoted text; returns -1 or the pattern's
     * length when there is none.
     */
    public static int a(String pattern, String characterSequence, int increment, int initialPosition) {
        int position = initialPosition;
        while (position >= 0 && position < pattern.length()
                && characterSequence.indexOf(pattern.charAt(position)) == -1) {
            if (pattern.charAt(position) == '\'') {
                position += increment;
                while (position >= 0 && position < pattern.length() && pattern.charAt(position) != '\'') {
                    position += increment;
                }
            }
            position += increment;
        }
        return position;
    }
}
