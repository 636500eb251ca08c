/*
 * Builds a grid of CalendarDay objects, weeks by seven, for the month containing a given date,
 * along with that month's first and last day and the 1st of the neighbouring months. All the work
 * happens once in the constructor with one GregorianCalendar. That calendar is then left on the
 * given date, which the month-name and year-name getters format.
 */
package net.telnonia.commons.misc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import net.telnonia.commons.datetime.DateTimeUtilities;

public class MonthlyCalendar{

	private GregorianCalendar calendar = new GregorianCalendar();
	private int numberOfDays;
	private int numberOfWeeks;
	private CalendarDay[][] calendarDays;
	private Date firstDay;
	private Date lastDay;
	private Date nextMonth;
	private Date previousMonth;
	
	public MonthlyCalendar(){
		this(new Date(System.currentTimeMillis()));
	}

	public MonthlyCalendar(Date date){
		// the 1st lies in the first week, whatever the locale's rules
		calendar.setMinimalDaysInFirstWeek(1);
		calendar.setTime(DateTimeUtilities.datePart(date));
		numberOfDays = calendar.getActualMaximum(GregorianCalendar.DATE);
		// The row count is the highest week of the month, so a 31-day month starting on a
		// Saturday, with weeks that start on Sunday, spans 6 rows.
		numberOfWeeks = calendar.getActualMaximum(GregorianCalendar.WEEK_OF_MONTH);
		calendar.set(GregorianCalendar.DATE, calendar.getActualMaximum(GregorianCalendar.DATE));
		lastDay = DateTimeUtilities.datePart(calendar.getTime());
		calendar.set(GregorianCalendar.DATE, 1);
		firstDay = DateTimeUtilities.datePart(calendar.getTime());
		calendarDays = new CalendarDay[numberOfWeeks][7];
		// Walks forward from the 1st and places each day at [week-1][DAY_OF_WEEK-1]. Column 0 is
		// always Sunday, and cells before the 1st or after the last day stay null.
		for (int pos=0; pos!=numberOfDays; pos++){
			int week = calendar.get(GregorianCalendar.WEEK_OF_MONTH);
			int day = calendar.get(GregorianCalendar.DAY_OF_WEEK);
			CalendarDay calDay = new CalendarDay(calendar.getTime());
			calendarDays[week-1][day-1] = calDay;
			calendar.add(GregorianCalendar.DATE, 1);
		}
		calendar.setTime(date);
		// Moving to the 1st before adding months keeps both neighbours on the 1st, because adding
		// a month from the 31st would clamp the day instead. The time of day from date is kept.
		calendar.set(GregorianCalendar.DATE, 1);
		calendar.add(GregorianCalendar.MONTH, 1);
		nextMonth = calendar.getTime();
		calendar.add(GregorianCalendar.MONTH, -2);
		previousMonth = calendar.getTime();

		// Reset the pointer to the current month/year
		calendar.setTime(date);
	}

	public String getMonthName(){
		return new SimpleDateFormat("MMMM").format(calendar.getTime());
	}

	public String getYearName(){
		return new SimpleDateFormat("yyyy").format(calendar.getTime());
	}

	public int getNumberOfDays(){
		return numberOfDays;
	}

	public int getNumberOfWeeks(){
		return numberOfWeeks;
	}

	public Date getFirstDay(){
		return firstDay;
	}

	public Date getLastDay(){
		return lastDay;
	}

	public CalendarDay[][] getCalendarDays(){
		return calendarDays;
	}

	public Date getNextMonth(){
		return nextMonth;
	}

	public Date getPreviousMonth(){
		return previousMonth;
	}


}
