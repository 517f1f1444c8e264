/*
 * Replacement host for the servers the app talks to (the recipe server and the ZmAd ad server),
 * which can't be reached here. The JVM's http.proxyHost and http.proxyPort point at a relay on
 * 127.0.0.1, so the app's *.example URLs reach it unchanged; the Host header tells which server a
 * request is for. The relay percent-encodes what the JDK's client sends raw in the request line
 * (UTF-8 keywords, spaces), as Android's client would, since the JDK's server refuses it.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
	private static HttpServer server;
	private static ServerSocket relay;

	/** Starts the servers once and points the JVM's HTTP proxy at them. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			RecipeServer recipes = new RecipeServer(Paths.get("stubs/server/recipes.json"));
			AdServer ads = new AdServer(Paths.get("stubs/server/ads.json"));
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", exchange -> {
				String host = exchange.getRequestHeaders().getFirst("Host");
				if (host != null && host.startsWith(AdServer.HOST))
					ads.handle(exchange);
				else
					recipes.handle(exchange);
			});
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
			relay = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
			final ServerSocket accepting = relay;
			final int port = server.getAddress().getPort();
			Thread acceptor = new Thread(() -> {
				try {
					while (true) {
						Socket client = accepting.accept();
						new Thread(() -> forward(client, port)).start();
					}
				} catch (IOException closed) {
				}
			});
			acceptor.setDaemon(true);
			acceptor.start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(relay.getLocalPort()));
	}

	/** Stops the servers; the proxy setting stays on their port, so requests are refused at once. */
	public static synchronized void stop() {
		if (server != null) {
			try {
				relay.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			server.stop(0);
			server = null;
		}
	}

	/** Passes one request on with its target encoded, and the answer back; one request a connection. */
	private static void forward(Socket client, int port) {
		try (Socket c = client; Socket back = new Socket("127.0.0.1", port)) {
			InputStream in = c.getInputStream();
			ByteArrayOutputStream line = new ByteArrayOutputStream();
			for (int b; (b = in.read()) != -1 && b != '\n';)
				line.write(b);
			String request = new String(line.toByteArray(), StandardCharsets.UTF_8).trim();
			int start = request.indexOf(' ') + 1, end = request.lastIndexOf(' ');
			StringBuilder target = new StringBuilder();
			for (byte b : request.substring(start, end).getBytes(StandardCharsets.UTF_8)) {
				if (b < 0 || b == ' ')
					target.append(String.format("%%%02X", b & 0xff));
				else
					target.append((char) b);
			}
			OutputStream out = back.getOutputStream();
			out.write((request.substring(0, start) + target + request.substring(end)
					+ "\r\nConnection: close\r\n").getBytes(StandardCharsets.ISO_8859_1));
			Thread up = new Thread(() -> {
				try {
					in.transferTo(out);
				} catch (IOException closed) {
				}
			});
			up.setDaemon(true);
			up.start();
			back.getInputStream().transferTo(c.getOutputStream());
		} catch (IOException closed) {
		}
	}

	/** The decoded parameters of a raw query string. */
	static Map<String, String> query(String raw) {
		Map<String, String> result = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					result.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return result;
	}

	/** Answers with the status and body; an empty body is sent as none. */
	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
