/*
 * Checks MonthlyCalendar and CalendarDay from this package and from misc against the same expected
 * dates in March 2024. setUp saves the default locale and time zone and pins them before each
 * test, and tearDown restores the saved ones. Month names, day names, week layout and midnight all
 * depend on these defaults. Each test builds both classes from one Date and compares their answers
 * with midnight dates made by date().
 */
package net.telnonia.commons.calendar;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Checks MonthlyCalendar and CalendarDay, and their twins in misc, on
 * March 2024: it starts on a Friday and spans six weeks.
 */
public class MonthlyCalendarTest {

	/**
	 * These hold the defaults found in setUp, so tearDown can put them back for later tests in the
	 * same JVM.
	 */
	private Locale locale;
	private TimeZone timeZone;

	@Before
	public void setUp() {
		locale = Locale.getDefault();
		timeZone = TimeZone.getDefault();
		Locale.setDefault(Locale.US);
		// A fixed zone makes the midnight dates from the tested classes and from date()
		// independent of the machine's zone.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"));
	}

	@After
	public void tearDown() {
		Locale.setDefault(locale);
		TimeZone.setDefault(timeZone);
	}

	/**
	 * Returns midnight of the given day in 2024. The month is zero-based as in Calendar, so
	 * date(2, 1) is 1 March.
	 */
	private static Date date(int month, int day) {
		return new GregorianCalendar(2024, month, day).getTime();
	}

	/**
	 * A blank grid cell is held as null, so this returns null for it and the cell can be compared
	 * with a null expected date.
	 */
	private static Date dateOf(CalendarDay day) {
		return day == null ? null : day.getDate();
	}

	private static Date dateOf(net.telnonia.commons.misc.CalendarDay day) {
		return day == null ? null : day.getDate();
	}

	@Test
	public void laysOutAMonth() {
		// The time 13:45:10 checks that getFirstDay and getLastDay come back at midnight, not at
		// the time of the given date.
		Date date = new GregorianCalendar(2024, 2, 15, 13, 45, 10).getTime();
		MonthlyCalendar month = new MonthlyCalendar(date);
		net.telnonia.commons.misc.MonthlyCalendar twin = new net.telnonia.commons.misc.MonthlyCalendar(date);

		assertEquals("March", month.getMonthName());
		assertEquals("2024", twin.getYearName());
		assertEquals(31, month.getNumberOfDays());
		assertEquals(31, twin.getNumberOfDays());
		// Six rows are expected: US weeks start on Sunday, so Friday the 1st leaves five blank
		// cells, and 5 + 31 = 36 cells need six rows of seven.
		assertEquals(6, month.getNumberOfWeeks());
		assertEquals(6, twin.getNumberOfWeeks());
		assertEquals(date(2, 1), month.getFirstDay());
		assertEquals(date(2, 1), twin.getFirstDay());
		assertEquals(date(2, 31), month.getLastDay());
		assertEquals(date(2, 31), twin.getLastDay());

		CalendarDay[][] days = month.getCalendarDays();
		net.telnonia.commons.misc.CalendarDay[][] twinDays = twin.getCalendarDays();
		assertEquals(6, days.length);
		assertEquals(6, twinDays.length);
		for (int week = 0; week != 6; week++) {
			assertEquals(7, days[week].length);
			assertEquals(7, twinDays[week].length);
			for (int weekday = 0; weekday != 7; weekday++) {
				// the 1st is a Friday, the sixth column of the first week
				int dayOfMonth = week * 7 + weekday - 4;
				// dayOfMonth starts at -4 in the first cell, and any cell outside 1 to 31 must be
				// null. Week 0, weekday 5 gives 0 * 7 + 5 - 4 = 1. Week 5, weekday 2 gives 35 + 2
				// - 4 = 33, which is past 31, so that cell is null.
				Date expected = dayOfMonth >= 1 && dayOfMonth <= 31 ? date(2, dayOfMonth) : null;
				assertEquals(expected, dateOf(days[week][weekday]));
				assertEquals(expected, dateOf(twinDays[week][weekday]));
			}
		}
	}

	/**
	 * Rows follow the locale's week numbering. 1 to 3 March fall in week 0 of the month and 25 to
	 * 31 March in week 4, which gives five rows. The 1st is still expected in column 5, and the
	 * 31st, a Sunday, in column 0 of row 4.
	 */
	@Test
	public void laysOutAMonthThatStartsBeforeTheLocalesFirstWeek() {
		// a German week counts as the first of the month only when four of its days are in it
		Locale.setDefault(Locale.GERMANY);
		MonthlyCalendar month = new MonthlyCalendar(date(2, 15));
		net.telnonia.commons.misc.MonthlyCalendar twin = new net.telnonia.commons.misc.MonthlyCalendar(date(2, 15));
		assertEquals(5, month.getNumberOfWeeks());
		assertEquals(5, twin.getNumberOfWeeks());
		assertEquals(date(2, 1), dateOf(month.getCalendarDays()[0][5]));
		assertEquals(date(2, 1), dateOf(twin.getCalendarDays()[0][5]));
		assertEquals(date(2, 31), dateOf(month.getCalendarDays()[4][0]));
		assertEquals(date(2, 31), dateOf(twin.getCalendarDays()[4][0]));
	}

	@Test
	public void stepsToTheNextAndPreviousMonth() {
		// Both classes' answers go through one loop. From mid-March, the next month must be 1
		// April (MONTH 3) and the previous month 1 February (MONTH 1), whatever the day and time
		// of the given date.
		Date date = new GregorianCalendar(2024, 2, 15, 13, 45, 10).getTime();
		MonthlyCalendar month = new MonthlyCalendar(date);
		net.telnonia.commons.misc.MonthlyCalendar twin = new net.telnonia.commons.misc.MonthlyCalendar(date);
		for (Date[] months : new Date[][] {
				{month.getNextMonth(), month.getPreviousMonth()},
				{twin.getNextMonth(), twin.getPreviousMonth()}}) {
			GregorianCalendar next = new GregorianCalendar();
			next.setTime(months[0]);
			assertEquals(3, next.get(GregorianCalendar.MONTH));
			assertEquals(1, next.get(GregorianCalendar.DAY_OF_MONTH));
			GregorianCalendar previous = new GregorianCalendar();
			previous.setTime(months[1]);
			assertEquals(1, previous.get(GregorianCalendar.MONTH));
			assertEquals(1, previous.get(GregorianCalendar.DAY_OF_MONTH));
		}
	}

	@Test
	public void namesADayAndStepsAcrossTheMonthEnd() {
		// At 23:59 on 1 March, getDate must come back at midnight of the same day. Stepping back
		// crosses into February of a leap year, giving 29 February.
		CalendarDay first = new CalendarDay(new GregorianCalendar(2024, 2, 1, 23, 59).getTime());
		net.telnonia.commons.misc.CalendarDay twinFirst = new net.telnonia.commons.misc.CalendarDay(new GregorianCalendar(2024, 2, 1, 23, 59).getTime());
		assertEquals("Fri", first.getDayName());
		assertEquals("Fri", twinFirst.getDayName());
		assertEquals(1, first.getDayOfMonth());
		assertEquals(date(1, 29), first.getPreviousDay());
		assertEquals(date(1, 29), twinFirst.getPreviousDay());
		assertEquals(date(2, 2), first.getNextDay());
		assertEquals(date(2, 1), first.getDate());

		// From 31 March the next day is 1 April, date(3, 1), so the step crosses the month end.
		CalendarDay last = new CalendarDay(date(2, 31));
		net.telnonia.commons.misc.CalendarDay twinLast = new net.telnonia.commons.misc.CalendarDay(date(2, 31));
		assertEquals(date(3, 1), last.getNextDay());
		assertEquals(date(3, 1), twinLast.getNextDay());
		assertEquals(date(2, 31), twinLast.getDate());
	}

}
