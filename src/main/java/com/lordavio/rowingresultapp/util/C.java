/*
 * Builds the service's endpoint prefixes once at class load and keeps a single progress dialog
 * behind the class lock, so screens share one dialog through static calls.
 */
package com.lordavio.rowingresultapp.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * The results service's addresses and the toast and progress dialog that the screens share.
 * The service's base address is the system property rowing.api.
 */
public class C {

	/**
	 * Paths are appended straight after this base, so it must end in a slash.
	 */
	private static final String API = System.getProperty("rowing.api", "http://127.0.0.1:8080/");
	// MainActivity appends "from/to"; Result appends "id" or "id/M|W/typeId".
	public static String EVENTS = API + "events/";
	public static String EVENT = API + "event/";

	private static ProgressDialog pDialog;

	public static void ToastShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows one dialog at a time: a dialog still showing is replaced.
	 */
	public static synchronized void progressStart(Context context, String title, String message) {
		// Dismissing first keeps an older dialog from staying on screen with nothing left to close
		// it.
		progressStop();
		pDialog = ProgressDialog.show(context, title, message);
	}

	/**
	 * Safe from any thread, and when no dialog shows.
	 */
	public static synchronized void progressStop() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
}
