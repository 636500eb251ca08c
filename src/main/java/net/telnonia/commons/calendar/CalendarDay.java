package net.telnonia.commons.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import net.telnonia.commons.datetime.DateTimeUtilities;

/**
 * A representation of a day in the gregorian calendar.
 */
public class CalendarDay {
	/**
	 * Holds this day as returned by DateTimeUtilities.datePart. getNextDay and getPreviousDay move
	 * it temporarily.
	 */
	protected GregorianCalendar calendar = new GregorianCalendar();
	protected Object userObject;
	protected Date nextDay;
	protected Date previousDay;

	/**
	 * Constructor.
	 */
	public CalendarDay() {
		this(new Date(System.currentTimeMillis()));
	}

	/**
	 * Constructor.
	 * @param date
	 *            the date to create the calendardate for
	 */
	public CalendarDay(Date date) {
		super();
		calendar.setTime(DateTimeUtilities.datePart(date));
	}

	/**
	 * Get a literal display for this day, of the form "EE".
	 * 
	 * @return name of the day.
	 */
	public String getDayName() {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
		// name follows the default locale.
		return new SimpleDateFormat("EE").format(calendar.getTime());
	}

	/**
	 * Get the dayOfMonth for this day.
	 * 
	 * @return dayOfMonth.
	 */
	public int getDayOfMonth() {
		return Integer.parseInt(new SimpleDateFormat("d").format(calendar
				.getTime()));
	}

	/**
	 * @return the date of this day.
	 */
	public Date getDate() {
		return calendar.getTime();
	}

	/**
	 * Set the objects for this day. Can be useful to fill a Month calendar,
	 * e.g. with subjects to be covered on the various days.
	 * 
	 * @param userObject
	 *            an object to be stored to further describes the data of this
	 *            day, e.g. an arraylist to mark various events.
	 */
	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}

	/**
	 * Get the objects for this day. Can be useful to fill a Month calendar,
	 * e.g. with subjects to be covered on the various days.
	 * 
	 * @return an object describing the data of this day.
	 */
	public Object getUserObject() {
		return (userObject);
	}
	
	public Date getNextDay() {
		// add() changes the shared calendar, so the current time is saved and restored. Without
		// the restore, every call would shift this day.
		Date currentTime = calendar.getTime();
		// Adding to DATE carries across month and year ends, so 31 December gives 1 January.
		calendar.add(Calendar.DATE, 1);
		Date date = calendar.getTime();
		calendar.setTime(currentTime);
		return(date);
	}
	
	public Date getPreviousDay() {
		// Same save, shift and restore as getNextDay, one day back.
		Date currentTime = calendar.getTime();
		calendar.add(Calendar.DATE, -1);
		Date date = calendar.getTime();
		calendar.setTime(currentTime);
		return(date);
	}

}
