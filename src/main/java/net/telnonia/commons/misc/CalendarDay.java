/*
 * Holds one calendar date, normalised through DateTimeUtilities.datePart, together with a single
 * attached object. The name and day-number getters format a GregorianCalendar, and getNextDay and
 * getPreviousDay shift that calendar briefly and then restore it.
 */
package net.telnonia.commons.misc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import net.telnonia.commons.datetime.DateTimeUtilities;

/**
 * This class saves the information about a day of a specific month.
 */

public class CalendarDay{

	protected GregorianCalendar calendar = new GregorianCalendar();
	/**
	 * Only one element is kept, because add overwrites any earlier one.
	 */
	protected Object element;
	protected Date nextDay;
	protected Date previousDay;

	public CalendarDay(){
		this(new Date(System.currentTimeMillis()));
	}

	public CalendarDay(Date date){
		calendar.setTime(DateTimeUtilities.datePart(date));
	}

	public String getDayName(){
		return new SimpleDateFormat("EE").format(calendar.getTime());
	}

	public int getDayOfMonth(){
		// Formats with pattern "d" and parses the text back, so the 7th gives 7.
		return Integer.parseInt(new SimpleDateFormat("d").format(calendar.getTime()));
	}

	public Date getDate(){
		return calendar.getTime();
	}

	public void add(Object element){
		this.element = element;
	}

	public Object getElement(){
		return element;
	}

	public Date getNextDay(){
		// The saved time is put back after the shift so that getDate still returns this day.
		Date originalDate = calendar.getTime();
		calendar.add(GregorianCalendar.DATE, 1);
		Date returnDate = calendar.getTime();
		calendar.setTime(originalDate);
		return returnDate;
	}

	public Date getPreviousDay(){
		Date originalDate = calendar.getTime();
		calendar.add(GregorianCalendar.DATE, -1);
		Date returnDate = calendar.getTime();
		calendar.setTime(originalDate);
		return returnDate;
	}

}
