// Stand-in for the outside results service that GetSchemesTask and GetProductsTask fetch from.
// A small HTTP server on 127.0.0.1 and a free port, serving the two paths that the tasks call
// from the data files (schemes.json, products.json) of the folder it is given.
package resultsservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class ResultsServer {

    private final HttpServer server;
    private final Path dataFolder;

    public ResultsServer(Path dataFolder) throws IOException {
        this.dataFolder = dataFolder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/get-scheme-data-from-main.php", exchange -> send(exchange, read("schemes.json")));
        server.createContext("/api/get-product-result.php", this::products);
        server.start();
    }

    /** The address to give AppConstants.setServiceUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The draws whose drawDate (epoch seconds) lies from from_date to to_date. */
    private void products(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        try {
            long from = Long.parseLong(query.get("from_date"));
            long to = Long.parseLong(query.get("to_date"));
            JSONArray all = new JSONArray(read("products.json"));
            JSONArray inRange = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                long drawDate = Long.parseLong(all.getJSONObject(i).getString("drawDate"));
                if (drawDate >= from && drawDate <= to) {
                    inRange.put(all.getJSONObject(i));
                }
            }
            send(exchange, inRange.toString());
        } catch (JSONException | RuntimeException e) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
        }
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(dataFolder.resolve(name)), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
