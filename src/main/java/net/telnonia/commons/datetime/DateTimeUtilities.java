package net.telnonia.commons.datetime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Helper methods for working with dates and times.
 */
public class DateTimeUtilities {

	/**
	 * Strips the time of day from a date.
	 * @param date the date to strip
	 * @return the same day at 00:00:00.000 in the default time zone.
	 */
	public static Date datePart(Date date) {
		// Uses the default time zone, so the same instant can give a different day on another
		// machine.
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		// HOUR_OF_DAY rather than HOUR, so an afternoon time goes to midnight and not to noon.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return(calendar.getTime());
	}

}
