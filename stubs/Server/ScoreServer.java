package Server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Stand-in for the game's score and achievement server (amygdalarank.php): a plain HTTP
// server on 127.0.0.1 that answers the four requests CloudController makes, from what it was sent.
// It keeps what it records in memory and accepts any key.
// Start it with: mvn -q compile exec:java -Dexec.mainClass=Server.ScoreServer -Dexec.args=PORT
public class ScoreServer {
	public final Map<String, Set<String>> achievements = new HashMap<String, Set<String>>();
	public final List<Map<String, String>> scores = new ArrayList<Map<String, String>>();
	public final List<String> requests = new ArrayList<String>();
	private HttpServer server;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		ScoreServer s = new ScoreServer();
		s.start(port);
		System.out.println("Score server on http://127.0.0.1:" + s.getPort() + "/amygdalarank.php");
	}

	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/amygdalarank.php", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		String answer;
		synchronized (this) {
			requests.add(exchange.getRequestURI().getRawQuery());
			answer = answer(query);
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private String answer(Map<String, String> query) {
		if (query.containsKey("time")) {
			return Long.toString(System.currentTimeMillis() / 1000);
		}
		if (query.containsKey("myrecord")) {
			StringBuilder json = new StringBuilder("[");
			Set<String> earned = achievements.get(query.get("myrecord"));
			if (earned != null) {
				for (String id : earned) {
					if (json.length() > 1) json.append(",");
					json.append("{\"achieve\":\"").append(id).append("\"}");
				}
			}
			return json.append("]").toString();
		}
		if (query.containsKey("username") && query.containsKey("key")) {
			if (query.containsKey("achieve")) {
				achievements.computeIfAbsent(query.get("username"), k -> new LinkedHashSet<String>()).add(query.get("achieve"));
				return "success";
			}
			if (query.containsKey("meats") && query.containsKey("energy")) {
				scores.add(query);
				return "success";
			}
		}
		return "error";
	}

	private static Map<String, String> parse(String raw) {
		Map<String, String> query = new HashMap<String, String>();
		if (raw == null) return query;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return query;
	}
}
