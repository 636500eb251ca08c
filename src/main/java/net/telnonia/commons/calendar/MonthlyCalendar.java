package net.telnonia.commons.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import net.telnonia.commons.datetime.DateTimeUtilities;

/**
 * A representation of a month in the gregorian calendar.
 */
public class MonthlyCalendar {
	private GregorianCalendar calendar = new GregorianCalendar();
	private int numberOfDays;
	private int numberOfWeeks;
	private Date firstDay;
	private Date lastDay;
	private CalendarDay[][] calendarDays;
	private Date nextMonth;
	private Date previousMonth;

	/**
	 * Constructor.
	 */
	public MonthlyCalendar() {
		this(new Date(System.currentTimeMillis()));
	}

	/**
	 * Constructor. Creates a month in the gregorian calendar.
	 * 
	 * @param date
	 *            any date in the month.
	 */
	public MonthlyCalendar(Date date) {
		// Builds a grid of weeks by weekday for the month containing date. Cells with no day of
		// this month stay null.
		super();
		// the 1st lies in the first week, whatever the locale's rules
		calendar.setMinimalDaysInFirstWeek(1);
		calendar.setTime(DateTimeUtilities.datePart(date));

		// Both counts come from the month of date. The week count depends on the locale's first
		// day of week, so a 31-day month starting on Saturday spans 6 weeks when weeks start on
		// Sunday.
		numberOfDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		numberOfWeeks = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);

		// The calendar goes to the last day and then the 1st. This leaves it on the 1st for the
		// fill loop.
		calendar.set(Calendar.DAY_OF_MONTH, calendar
				.getActualMaximum(Calendar.DAY_OF_MONTH));
		lastDay = DateTimeUtilities.datePart(calendar.getTime());

		calendar.set(Calendar.DAY_OF_MONTH, 1);
		firstDay = DateTimeUtilities.datePart(calendar.getTime());

		// Columns are DAY_OF_WEEK - 1, so column 0 is always Sunday, even in locales whose week
		// starts on Monday.
		calendarDays = new CalendarDay[numberOfWeeks][7];
		for (int i = 0; i != numberOfDays; i++) {
			int week = calendar.get(Calendar.WEEK_OF_MONTH);
			int day = calendar.get(Calendar.DAY_OF_WEEK);
			CalendarDay calendarDay = new CalendarDay(calendar.getTime());
			calendarDays[week - 1][day - 1] = calendarDay;
			// After numberOfDays steps the calendar sits on the 1st of the next month. It is reset
			// below.
			calendar.add(Calendar.DATE, 1);
		}

		// Bepaal de volgende en de vorige maand.
		calendar.setTime(date);
		// The day is set to 1 before adding months, so both results are first days: 31 January
		// gives 1 February and 1 December. The time of day is taken from date as given.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.add(Calendar.MONTH, 1);
		nextMonth = calendar.getTime();
		// -2 from next month lands on the previous month, so a March date gives 1 February.
		calendar.add(Calendar.MONTH, -2);
		previousMonth = calendar.getTime();
		// The calendar goes back to date so getMonthName and getYearName describe this month.
		calendar.setTime(date);
	}

	/**
	 * Get a literal display for this month, of the form "MMMM".
	 * 
	 * @return name of the month.
	 */
	public String getMonthName() {
		// The month name follows the default locale.
		return new SimpleDateFormat("MMMM").format(calendar.getTime());
	}

	/**
	 * Get a literal display for this year, of the form "yyyy".
	 * 
	 * @return name of the year.
	 */
	public String getYearName() {
		return new SimpleDateFormat("yyyy").format(calendar.getTime());
	}

	/**
	 * Get the number of days in this month that are part of the same month.
	 * 
	 * @return number of days.
	 */
	public int getNumberOfDays() {
		return (numberOfDays);
	}

	/**
	 * Get the number of weeks in this month.
	 * 
	 * @return number of weeks.
	 */
	public int getNumberOfWeeks() {
		return (numberOfWeeks);
	}

	/**
	 * Get the first day in this month.
	 * 
	 * @return the first day.
	 */
	public Date getFirstDay() {
		return (firstDay);
	}

	/**
	 * Get the last day in this month.
	 * 
	 * @return the last day.
	 */
	public Date getLastDay() {
		return (lastDay);
	}

	/**
	 * Get calendar days with information for a month. Dimension of the array is
	 * [numberOfWeeks][7]. if there are no days defined for the place in the
	 * array, it will be set to null.
	 * 
	 * @return calendar days.
	 */
	public CalendarDay[][] getCalendarDays() {
		return (calendarDays);
	}

	/**
	 * 
	 * @return Date of first day next month.
	 */
	public Date getNextMonth() {
		return nextMonth;
	}

	/**
	 * 
	 * @return Date of the first day of the previous month.
	 */
	public Date getPreviousMonth() {
		return previousMonth;
	}
}
