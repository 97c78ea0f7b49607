/*
 * Builds no Server, so Loading and MainActivity load from the addresses C already holds, by
 * default those built from rowing.api. It fails after ten seconds if no card appears, and
 * otherwise prints the month strip on one line and one line per card.
 */
package com.lordavio.rowingresultapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, Robolectric (README): opens the launcher Loading, lets it open
 * MainActivity, and prints the month buttons and each event card that screen then shows.
 * Run with: mvn -q test -Dtest=StartApp -Drowing.api=http://127.0.0.1:8080/
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Robolectric.buildActivity(Loading.class).setup();
		// peek leaves the intent in place; the get below takes it.
		Server.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ViewGroup list = (ViewGroup) main.findViewById(R.id.hlvCustomListWithDividerAndFadingEdge);
		// Waits for the row inside the list to gain its first card.
		Server.until(() -> ((ViewGroup) list.getChildAt(0)).getChildCount() > 0);
		ViewGroup cards = (ViewGroup) list.getChildAt(0);
		ViewGroup months = (ViewGroup) main.findViewById(R.id.ll);
		for (int i = 0; i < months.getChildCount(); i++) {
			// Newlines in labels become spaces, so each button prints as year and month on one
			// line.
			System.out.print(((Button) months.getChildAt(i)).getText().toString().replace('\n', ' ') + " | ");
		}
		System.out.println();
		for (int c = 0; c < cards.getChildCount(); c++) {
			ViewGroup card = (ViewGroup) cards.getChildAt(c);
			StringBuilder s = new StringBuilder("card:");
			for (int i = 0; i < card.getChildCount(); i++) {
				// Button extends TextView, so it is excluded by name; only the card's direct
				// children are read.
				if (card.getChildAt(i) instanceof TextView && !(card.getChildAt(i) instanceof Button)) {
					s.append(' ').append(((TextView) card.getChildAt(i)).getText());
				}
			}
			System.out.println(s);
		}
	}
}
