/*
 * Runs a JDK HttpServer on a free loopback port that answers by path from answers, and points C's
 * static addresses at it, so it must be built before any activity loads. until and pull drive
 * Robolectric's main looper and a pull gesture.
 */
package com.lordavio.rowingresultapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lordavio.rowingresultapp.util.C;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The tests' results service on 127.0.0.1: answers each path with the body a test put in
 * answers (404 for others), records the paths asked, and points C at itself.
 */
class Server {

	final Map<String, String> answers = new ConcurrentHashMap<String, String>();
	/**
	 * Both are written on the HTTP server's thread while tests read or clear them, hence the
	 * concurrent collections.
	 */
	final List<String> asked = new CopyOnWriteArrayList<String>();
	private final HttpServer http;

	Server() throws IOException {
		// Port 0 lets the system pick a free port; the real one is read back below.
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			asked.add(path);
			String body = answers.get(path);
			// Unknown paths still get a body, "{}", but with status 404.
			byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		http.start();
		String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		C.EVENTS = base + "events/";
		C.EVENT = base + "event/";
	}

	void stop() {
		http.stop(0);
	}

	/** Idles the main looper until done holds, for ten seconds at most. */
	static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			// Runs work posted to the main thread, such as delivered replies, while the sleep lets
			// the network threads progress.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Scrolls a pull-to-refresh view back to its start, drags it past its header and lets go. */
	static void pull(PullToRefreshBase<?> view) {
		view.getRefreshableView().scrollTo(0, 0);
		// The small moves start the drag, the long one carries it well past the header, and UP
		// releases it there.
		float[] xs = {100, 130, 131, 2100, 2100};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < xs.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], xs[i], 10, 0));
		}
	}
}
