/*
 * Runs MainActivity under Robolectric against a fresh local Server for each test, checking the
 * month strip, the event cards, the medal and the error toasts. Ranges come from today's date, so
 * the same assertions hold in any month; December is the one case whose two range forms differ.
 * Each test reads views only after Server.until has idled the main looper long enough for Volley's
 * replies to be delivered.
 */
package com.lordavio.rowingresultapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;
import com.lordavio.rowingresultapp.util.C;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Two events: the first has posted results and the second has not, so the medal test sees both
	 * outcomes.
	 */
	static final String EVENTS = "[{\"id\":12,\"name\":\"Head of the Lake\",\"event_start\":\"2026-03-14 09:00:00\","
			+ "\"group_type_name\":\"Head Race\",\"city\":\"Oxford\",\"state\":\"Oxon\",\"country\":\"UK\","
			+ "\"competitor_count\":\"64\",\"result\":\"yes\"},{\"id\":13,\"name\":\"Spring Sprints\","
			+ "\"event_start\":\"2026-03-28 08:00:00\",\"group_type_name\":\"Sprint\",\"city\":\"Ely\","
			+ "\"state\":\"Cambs\",\"country\":\"UK\",\"competitor_count\":\"20\",\"result\":\"no\"}]";

	Application app = RuntimeEnvironment.getApplication();
	Calendar now = Calendar.getInstance();
	int year = now.get(Calendar.YEAR);
	int month = now.get(Calendar.MONTH) + 1;
	/**
	 * How a month button asks: for year Y, March gives /events/Y0301/Y0331, while December runs to
	 * (Y+1)0101.
	 */
	String current = "/events/" + range(month);
	/**
	 * How Loading hands the month on: the same first day, always ending on the 31st. In December
	 * this reads Y1201/Y1231 while current ends in (Y+1)0101. "/events/" is eight characters,
	 * hence the offsets.
	 */
	String loadingRange = current.substring(8, 16) + "/" + current.substring(8, 14) + "31";
	Server server;
	MainActivity main;

	@Before
	public void start() throws Exception {
		server = new Server();
		// position is static, so a value left by an earlier test would otherwise carry over.
		MainActivity.position = 0;
	}

	@After
	public void stop() {
		C.progressStop();
		server.stop();
	}

	String range(int m) {
		String mm = (m < 10 ? "0" : "") + m;
		return year + mm + "01/" + (m == 12 ? (year + 1) + "0101" : year + mm + "31");
	}

	void open(Intent intent) {
		main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	void openCurrentMonth() {
		String[] extras = loadingRange.split("/");
		open(new Intent(app, MainActivity.class).putExtra("mnyr", extras[0]).putExtra("mnyr1", extras[1]));
	}

	ViewGroup months() {
		return (ViewGroup) main.findViewById(R.id.ll);
	}

	Button month(int m) {
		return (Button) months().getChildAt(m - 1);
	}

	static boolean marked(Button b) {
		Spanned text = (Spanned) b.getText();
		return text.getSpans(0, text.length(), ForegroundColorSpan.class).length > 0;
	}

	ViewGroup cards() {
		// The list's first child is the row that holds the cards side by side.
		return (ViewGroup) ((ViewGroup) main.findViewById(R.id.hlvCustomListWithDividerAndFadingEdge)).getChildAt(0);
	}

	View card(int i) {
		return cards().getChildAt(i);
	}

	static String text(View card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	/** Answers the month's range both as Loading gives it and as its button asks for it. */
	void answer(String body) {
		server.answers.put(current, body);
		server.answers.put("/events/" + loadingRange, body);
	}

	/** Waits for the three loads that MainActivity starts, and for n cards. */
	void loaded(int n) throws InterruptedException {
		Server.until(() -> server.asked.size() >= 3 && cards().getChildCount() == n);
	}

	@Test
	public void loadingOpensMainActivityWithTheCurrentMonth() throws Exception {
		Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
		// Loading finishes after it starts the next screen; peek leaves the intent in place for
		// getNextStartedActivity below.
		Server.until(() -> shadowOf(app).peekNextStartedActivity() != null && loading.isFinishing());
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(loadingRange, next.getStringExtra("mnyr") + "/" + next.getStringExtra("mnyr1"));
		open(next);
		Server.until(() -> server.asked.contains("/events/" + loadingRange) && server.asked.contains(current));
	}

	@Test
	public void monthStripShowsTheYearAndMarksTheCurrentMonth() throws Exception {
		openCurrentMonth();
		assertEquals(12, months().getChildCount());
		String[] names = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
		for (int m = 1; m <= 12; m++) {
			assertEquals(year + "\n" + names[m - 1], month(m).getText().toString());
			// Only the current month's label carries a colour span.
			assertEquals(m == month, marked(month(m)));
		}
		Server.until(() -> server.asked.contains(current));
	}

	@Test
	public void cardsShowEachEventOfTheMonth() throws Exception {
		answer(EVENTS);
		openCurrentMonth();
		loaded(2);
		View card = card(0);
		assertEquals("Head of the Lake", text(card, R.id.txt_head));
		assertEquals("12", text(card, R.id.txt_did));
		// The card shows only the date part of event_start, and joins city, state and country with
		// bare commas.
		assertEquals("2026-03-14", text(card, R.id.txt_id));
		assertEquals("Head Race", text(card, R.id.txt_subject));
		assertEquals("Oxford,Oxon,UK", text(card, R.id.txt_doassignment));
		assertEquals("64", text(card, R.id.txt_dosubmission));
		assertEquals("yes", text(card, R.id.resValue));
		assertEquals("Number of Competitors", text(card, R.id.textView7));
		assertEquals("Spring Sprints", text(card(1), R.id.txt_head));
	}

	/** Volley's network threads that are alive. */
	static long dispatchers() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
	}

	@Test
	public void anotherMonthMovesTheMarkAndLoadsItsRange() throws Exception {
		long before = dispatchers();
		openCurrentMonth();
		// Any month but the current one, February when it is January.
		int other = month == 1 ? 2 : 1;
		month(other).performClick();
		assertTrue(marked(month(other)));
		assertFalse(marked(month(month)));
		Server.until(() -> server.asked.contains("/events/" + range(other)));
		month(12).performClick();
		Server.until(() -> server.asked.contains("/events/" + year + "1201/" + (year + 1) + "0101"));
		// Volley starts four network dispatcher threads per request queue, so four new ones mean
		// the opening loads and both clicks shared one queue.
		assertEquals(4, dispatchers() - before);
	}

	@Test
	public void todayReturnsToTheCurrentMonth() throws Exception {
		open(new Intent(app, MainActivity.class).putExtra("mnyr", "20250101").putExtra("mnyr1", "20250131"));
		Server.until(() -> server.asked.size() == 3);
		int other = month == 1 ? 2 : 1;
		month(other).performClick();
		Server.until(() -> server.asked.contains("/events/" + range(other)));
		// Clearing here lets the final check see only what Today asks for.
		server.asked.clear();
		main.findViewById(R.id.today).performClick();
		assertTrue(marked(month(month)));
		assertFalse(marked(month(other)));
		Server.until(() -> server.asked.contains(current));
		// Gives any second request time to arrive, so the list can prove Today made a single load.
		Thread.sleep(300);
		assertEquals(Arrays.asList(current), server.asked);
	}

	@Test
	public void nothingListedShowsItsToastAndOneBlankCard() throws Exception {
		answer("{\"status\":\"error\",\"data\":\"No events\"}");
		openCurrentMonth();
		loaded(1);
		assertEquals("Event has not yet posted these results", ShadowToast.getTextOfLatestToast());
		// An error status still yields one card, with empty texts.
		assertEquals("", text(card(0), R.id.txt_head));
		View medal = card(0).findViewById(R.id.medal);
		medal.performClick();
		// The blank card's medal ends up disabled and opens nothing.
		assertFalse(medal.isEnabled());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void noNetworkShowsItsToastAndOneBlankCard() throws Exception {
		// Nothing listens on port 1, so the request fails at connect; the next test's Server
		// constructor resets EVENTS.
		C.EVENTS = "http://127.0.0.1:1/events/";
		openCurrentMonth();
		Server.until(() -> "Please check your network connection".equals(ShadowToast.getTextOfLatestToast())
				&& cards().getChildCount() == 1);
		assertEquals("", text(card(0), R.id.txt_did));
	}

	@Test
	public void pullingTheMonthStripAddsTwelveMonths() throws Exception {
		openCurrentMonth();
		PullToRefreshHorizontalScrollView strip = (PullToRefreshHorizontalScrollView) main.findViewById(R.id.hsv);
		Server.pull(strip);
		Server.until(() -> months().getChildCount() == 24 && !strip.isRefreshing());
		// The added months begin at index 12 with January, and the test expects the current year
		// on its label.
		assertEquals(year + "\nJAN", ((Button) months().getChildAt(12)).getText().toString());
	}

	@Test
	public void medalOpensResultOnlyWhenResultsArePosted() throws Exception {
		answer(EVENTS);
		openCurrentMonth();
		loaded(2);
		card(1).findViewById(R.id.medal).performClick();
		// A result of "no" on the second event gives this toast instead of opening Result.
		assertEquals("Sorry... Results Not Posted Yet", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());
		card(0).findViewById(R.id.medal).performClick();
		Intent result = shadowOf(app).getNextStartedActivity();
		assertEquals(Result.class.getName(), result.getComponent().getClassName());
		// The event's numeric id reaches Result as a string extra.
		assertEquals("12", result.getStringExtra("id"));
	}
}
