/*
 * Sends one HTTP request and parses the reply body as a single JSON object.
 */
package com.ixberix.bodyslimfacethinselfiephoto.recommaned;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class JsonParser {

	/* sends the request with the params in its query; an empty object when it or the parse fails */
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			StringBuilder query = new StringBuilder();
			for (NameValuePair param : params) {
				// Params always go into the query string, whatever the method: for a=1 and b=x y
				// the url gains ?a=1&b=x+y.
				query.append(query.length() == 0 ? "?" : "&")
						.append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
			connection.setRequestMethod(method);
			// Both connecting and reading give up after 15 seconds, which ends in the empty-object
			// result.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			in.close();
			connection.disconnect();
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception e) {
			Log.e("JSON Parser", "request failed: " + e);
			// An error status, a timeout or a reply that is not JSON all end here, so callers
			// cannot tell a failure from an empty reply.
			return new JSONObject();
		}
	}
}
