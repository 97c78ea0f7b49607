/*
 * Opens Result under Robolectric for event 7 against a local Server and checks its header,
 * category buttons, grouped result rows, home and back buttons, pull-to-refresh and options menu.
 * The event's four results are chosen to show a group header only on the first row of each item
 * and heat, and to show how the team line treats an empty name and a name that is only a comma.
 * Category buttons are expected to ask /event/7/ followed by M or W and the type id, and All asks
 * /event/7 again.
 */
package com.lordavio.rowingresultapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;
import com.lordavio.rowingresultapp.util.C;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/**
	 * bow_number repeats place, and final_result is 7:0 followed by place and .0, so place 2 gives
	 * 7:02.0.
	 */
	static String row(String item, String heat, String place, String name) {
		return "{\"item_name\":\"" + item + "\",\"heat\":\"" + heat + "\",\"place\":\"" + place
				+ "\",\"affiliation\":\"Lake RC\",\"name\":\"" + name + "\",\"bow_number\":\"" + place
				+ "\",\"final_result\":\"7:0" + place + ".0\"}";
	}

	/**
	 * With TYPES, the expected buttons are All, then Men's and Women's for each type in order; the
	 * categories entry adds none.
	 */
	static String event(String types) {
		return "{\"status\":\"success\",\"data\":{\"name\":\"Winter Sculls\",\"categories\":[\"Open\"],"
				+ "\"eventTypes\":[" + types + "],\"results\":[" + row("Men's Single", "Heat 1", "1", "Doe, J") + ","
				+ row("Men's Single", "Heat 1", "2", "") + "," + row("Men's Single", "Final", "1", ", ") + ","
				+ row("Women's Single", "Final", "1", "Roe, A") + "]}}";
	}

	static final String TYPES = "{\"id\":\"1\",\"name\":\"Single\",\"abbreviation\":\"1x\"},"
			+ "{\"id\":\"2\",\"name\":\"Double\",\"abbreviation\":\"2x\"}";
	/**
	 * The rule line that opens each group header.
	 */
	static final String LINE = "___________________________________________\n";

	Server server;
	Result result;

	@Before
	public void start() throws Exception {
		server = new Server();
	}

	@After
	public void stop() {
		C.progressStop();
		server.stop();
	}

	/** Opens Result as a card's medal does, and waits for its buttons and results. */
	void open(String answer) throws InterruptedException {
		server.answers.put("/event/7", answer);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Result.class).putExtra("id", "7");
		result = Robolectric.buildActivity(Result.class, intent).setup().get();
		Server.until(() -> list().getAdapter() != null && buttons().getChildCount() > 0);
	}

	ViewGroup buttons() {
		return (ViewGroup) result.findViewById(R.id.ll);
	}

	ListView list() {
		return (ListView) result.findViewById(R.id.hlvCustomListWithDividerAndFadingEdge);
	}

	ResultData row(int i) {
		return (ResultData) list().getAdapter().getItem(i);
	}

	void tap(String label) {
		for (int i = 0; i < buttons().getChildCount(); i++) {
			if (((TextView) buttons().getChildAt(i)).getText().toString().equals(label)) {
				buttons().getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}

	@Test
	public void showsTheNameCategoriesAndGroupedResults() throws Exception {
		open(event(TYPES));
		assertEquals("Winter Sculls", ((TextView) result.findViewById(R.id.header)).getText().toString());
		String[] labels = {"All", "Men's Single", "Women's Single", "Men's Double", "Women's Double"};
		assertEquals(labels.length, buttons().getChildCount());
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], ((TextView) buttons().getChildAt(i)).getText().toString());
		}
		assertEquals(4, list().getAdapter().getCount());
		assertEquals(LINE + "Men's Single Heat 1", row(0).getResult());
		// Same item and heat as the row above, so no header.
		assertNull(row(1).getResult());
		assertEquals(LINE + "Men's Single Final", row(2).getResult());
		assertEquals(LINE + "Women's Single Final", row(3).getResult());
		// The name joins the affiliation in parentheses on a new line; an empty name, or one that
		// is only ", ", leaves the affiliation alone.
		assertEquals("Lake RC\n(Doe, J)", row(0).getTeam());
		assertEquals("Lake RC", row(1).getTeam());
		assertEquals("Lake RC", row(2).getTeam());
		View first = list().getAdapter().getView(0, null, list());
		assertEquals(LINE + "Men's Single Heat 1", ((TextView) first.findViewById(R.id.event_result)).getText().toString());
		assertEquals("1", ((TextView) first.findViewById(R.id.txt_place)).getText().toString());
		assertEquals("Lake RC\n(Doe, J)", ((TextView) first.findViewById(R.id.txt_team)).getText().toString());
		assertEquals("1", ((TextView) first.findViewById(R.id.txt_bow)).getText().toString());
		assertEquals("7:01.0", ((TextView) first.findViewById(R.id.txt_time)).getText().toString());
	}

	@Test
	public void categoryButtonsLoadTheirGenderAndType() throws Exception {
		// Type results come keyed by abbreviation; the two rows expected match the 2x list for the
		// Double type, whose id is 2.
		server.answers.put("/event/7/M/2", "{\"status\":\"success\",\"data\":{\"results\":{\"1x\":[],\"2x\":["
				+ row("Men's Double", "Heat 1", "1", "") + "," + row("Men's Double", "Heat 2", "1", "") + "]}}}");
		server.answers.put("/event/7/W/1", "{\"status\":\"success\",\"data\":{\"results\":{\"1x\":[]}}}");
		open(event(TYPES));
		tap("Men's Double");
		Server.until(() -> list().getAdapter().getCount() == 2);
		assertEquals(LINE + "Men's Double Heat 2", row(1).getResult());
		tap("Women's Single");
		// An empty list for the chosen type clears the rows and shows the toast below.
		Server.until(() -> list().getAdapter().getCount() == 0);
		assertTrue(server.asked.contains("/event/7/W/1"));
		assertEquals("Results for this event not available or posted yet", ShadowToast.getTextOfLatestToast());
		// All asks /event/7 again, so changing its answer shows the reload.
		server.answers.put("/event/7", "{\"status\":\"success\",\"data\":{\"results\":["
				+ row("Women's Single", "Final", "1", "") + "]}}");
		tap("All");
		Server.until(() -> list().getAdapter().getCount() == 1);
		assertEquals(LINE + "Women's Single Final", row(0).getResult());
	}

	@Test
	public void backClosesAndHomeHoldsBackForThreeSeconds() throws Exception {
		open(event(TYPES));
		View back = result.findViewById(R.id.backbtn);
		long start = System.currentTimeMillis();
		result.findViewById(R.id.homebtn).performClick();
		// Home shows a dialog and disables back; back is enabled again after at least three
		// seconds, with the dialog gone.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(back.isEnabled());
		Server.until(back::isEnabled);
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		back.performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void pullingReloadsTheButtonsOnceEventTypesAreKnown() throws Exception {
		open(event(""));
		Server.pull(strip());
		Server.until(() -> !strip().isRefreshing());
		// The tap on All shows up as the list getting a new adapter.
		Object before = list().getAdapter();
		tap("All");
		Server.until(() -> list().getAdapter() != before);
		// With no event types, the pull and the All tap together add only one request to the
		// opening one.
		assertEquals(2, server.asked.size());
		server.asked.clear();
		// A second Result, this time with event types known; clearing asked above makes its count
		// start at zero.
		open(event(TYPES));
		View first = buttons().getChildAt(0);
		Server.pull(strip());
		// A rebuilt strip has a new first button, which is how the pull's reload is seen.
		Server.until(() -> !strip().isRefreshing() && buttons().getChildAt(0) != first);
		assertEquals(2, server.asked.size());
		assertEquals(5, buttons().getChildCount());
		// An answer with no data leaves the five buttons as they were once the dialog closes.
		server.answers.put("/event/7", "{}");
		Server.pull(strip());
		Server.until(() -> server.asked.size() == 3 && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(5, buttons().getChildCount());
	}

	PullToRefreshHorizontalScrollView strip() {
		return (PullToRefreshHorizontalScrollView) result.findViewById(R.id.hsv);
	}

	@Test
	public void optionsMenuHasSettings() throws Exception {
		open(event(TYPES));
		Menu menu = new RoboMenu(result);
		assertTrue(result.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());
	}
}
