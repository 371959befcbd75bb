/*
 * Stand-in for the catalog server behind HomeScreen.productsUrl and imageBaseUrl: a small
 * HTTP server on 127.0.0.1 that answers get_all_products.php with the apps of the data
 * file products.tsv, and serves their icons under image/, both from the folder it is given.
 */
package catalog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class CatalogServer {

	/* starts the server on a free port and returns its base url */
	public static String start(final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				File icon = new File(folder, path);
				byte[] body = null;
				if (path.equals("/get_all_products.php")) {
					body = products(new File(folder, "products.tsv")).getBytes(StandardCharsets.UTF_8);
				} else if (path.startsWith("/image/") && icon.isFile()) {
					body = Files.readAllBytes(icon.toPath());
				}
				exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				if (body != null) {
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				}
				exchange.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/* the feed: one product per line of the data file, keyed by its header line */
	static String products(File data) throws IOException {
		List<String> lines = Files.readAllLines(data.toPath(), StandardCharsets.UTF_8);
		String[] keys = lines.get(0).split("\t");
		try {
			JSONArray products = new JSONArray();
			for (String line : lines.subList(1, lines.size())) {
				String[] values = line.split("\t");
				JSONObject product = new JSONObject();
				for (int i = 0; i < keys.length; i++) {
					product.put(keys[i], values[i]);
				}
				products.put(product);
			}
			return new JSONObject().put("success", 1).put("products", products).toString();
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}
}
