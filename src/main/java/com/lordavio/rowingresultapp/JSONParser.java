/*
 * Encodes the parameters as UTF-8 form data, sends them in the URL for GET or as the body for
 * POST, and parses the whole response with org.json; every exception, including the one
 * getInputStream throws for an error status such as 404, is answered by the catch.
 */
package com.lordavio.rowingresultapp;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;

/**
 * Makes one HTTP request and answers its body as a JSONObject, or an empty one when the request
 * fails or the body is no JSON object.
 */
public class JSONParser {

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			String query = URLEncodedUtils.format(params, "UTF-8");
			boolean post = "POST".equals(method);
			// Any method but exactly "POST", even null or "post", goes as GET; a=1 and b=2 give
			// url?a=1&b=2, and no parameters add no "?".
			if (!post && query.length() > 0) {
				url += "?" + query;
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(post ? "POST" : "GET");
			if (post) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(query.getBytes("UTF-8"));
				out.close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
			in.close();
			conn.disconnect();
			// A top-level array throws here too, so it also yields an empty object.
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			Log.e("JSONParser", "request to " + url + " failed", e);
			return new JSONObject();
		}
	}
}
