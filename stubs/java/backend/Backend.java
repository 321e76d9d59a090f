// Stands in for the app's backend: a small in-memory server for runs and tests that answers the
// app's API host (api.example), the user portal (user.art-portal.example), the QR web-login hosts
// (artist.example, portal.example), the pictures, the uploads, the apk of each version and the
// cashier's billing page (always unpaid).
// It is reached as an HTTP proxy (http.proxyHost/http.proxyPort), so the app keeps its own URLs.
// Not part of the app.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONObject;

public final class Backend {
	static final String API = "http://api.example/", PIC = API + "pic/";
	private final HttpServer server;
	private final Api api;
	private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
	private final List<String> requests = new CopyOnWriteArrayList<>();

	private Backend(int port, List<String> data) throws IOException {
		api = new Api(data);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend");
			t.setDaemon(true);
			return t;
		}));
		server.start();
	}

	/** Starts the stand-in on the port (0 = a free one), seeded from stubs/data/backend.txt (or -Dbackend.data). */
	public static Backend start(int port) {
		try {
			String file = System.getProperty("backend.data", "stubs/data/backend.txt");
			return new Backend(port, Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Copies of the rows of one table (user, post, exh, work, pl, follow, react, sub, …), as stored now. */
	public List<JSONObject> table(String name) {
		synchronized (api) {
			return api.copies(name);
		}
	}

	/** The URLs asked for so far, as a server's access log keeps them. */
	public List<String> requests() {
		return new ArrayList<>(requests);
	}

	/** The SMS code last sent to this mobile by the portal's authcode.jsp (the stand-in's outbox). */
	public String authcode(String mobile) {
		synchronized (api) {
			return api.codes.get(mobile);
		}
	}

	public static void main(String[] args) throws InterruptedException {
		Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(b.port());
		Thread.currentThread().join();
	}

	/** One request: its parameters (query, url-encoded or multipart text), its uploaded files and its session. */
	static final class Req {
		final Map<String, String> p = new LinkedHashMap<>(), f = new LinkedHashMap<>();
		String host, path, cookie = "";
		int sess;

		String s(String k) {
			String v = p.get(k);
			return v == null ? "" : v.trim();
		}

		int i(String k) {
			try {
				return (int) Double.parseDouble(s(k));
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		int i(String k, int d) {
			return s(k).isEmpty() ? d : i(k);
		}

		String need(String k) {
			String v = s(k);
			if (v.isEmpty()) throw new Fail("缺少参数" + k);
			return v;
		}

		int id(String k) {
			int v = i(k);
			if (v <= 0) throw new Fail("缺少参数" + k);
			return v;
		}
	}

	/** An answer of error:true with this message. */
	static final class Fail extends RuntimeException {
		Fail(String message) {
			super(message);
		}
	}

	private void serve(HttpExchange x) throws IOException {
		try {
			URI u = x.getRequestURI();
			requests.add(String.valueOf(u));
			String host = u.getHost();
			if (host == null) host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
			Req q = new Req();
			q.host = host.toLowerCase();
			q.path = u.getRawPath();
			form(u.getRawQuery(), q);
			byte[] body = x.getRequestBody().readAllBytes();
			String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
			Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
			if (type.startsWith("multipart/") && m.find()) multipart(body, m.group(1), q);
			else if (body.length > 0) form(new String(body, StandardCharsets.ISO_8859_1), q);
			List<String> cookies = x.getRequestHeaders().get("Cookie");
			if (cookies != null) for (String c : String.join(";", cookies).split(";")) {
				String v = c.substring(c.indexOf('=') + 1).trim();
				Integer uid = api.sessions.get(v);
				if (uid != null) {
					q.sess = uid;
					q.cookie = v;
				}
			}
			if (q.host.equals("api.example") && q.path.startsWith("/pic/")) {
				send(x, 200, "image/png", png(q.path));
				return;
			}
			if (q.host.equals("api.example") && (q.path.startsWith("/upload/") || q.path.startsWith("/download/"))) {
				byte[] d = q.path.startsWith("/download/") ? api.apk(API + q.path.substring(1)) : uploads.get(q.path);
				if (d == null) send(x, 404, "text/plain", "not found".getBytes());
				else send(x, 200, "application/octet-stream", d);
				return;
			}
			if (q.host.equals("user.payment.example") && q.path.equals("/mobile/finance/cashier.jsp")) {
				// the billing host: every order stays unpaid, so the page never calls xiaobao.handle('success')
				send(x, 200, "text/html; charset=utf-8", "<html><body>unpaid</body></html>".getBytes(StandardCharsets.UTF_8));
				return;
			}
			JSONObject out;
			synchronized (api) {
				out = api.answer(q);
			}
			if (out == null) send(x, 404, "text/plain", "not found".getBytes());
			else send(x, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, b.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(b);
		}
	}

	/** name=value&… as the app sends it in query strings and url-encoded bodies (bytes read as Latin-1, values UTF-8). */
	private static void form(String s, Req q) {
		if (s == null) return;
		s = new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
		for (String kv : s.split("&")) {
			if (kv.isEmpty()) continue;
			int e = kv.indexOf('=');
			q.p.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
		}
	}

	private static String dec(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	/** FormSubmitAction's multipart: file parts first, then text parts; the closing boundary ends in a lone "\n". */
	private void multipart(byte[] body, String boundary, Req q) {
		byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, d, 0);
		while (pos >= 0) {
			int s = pos + d.length;
			if (s + 1 < body.length && body[s] == '-' && body[s + 1] == '-') break;
			int next = indexOf(body, d, s);
			if (next < 0) break;
			if (s < body.length && body[s] == '\r') s++;
			if (s < body.length && body[s] == '\n') s++;
			int e = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
			int h = indexOf(body, "\r\n\r\n".getBytes(), s);
			if (h < 0 || h > e) break;
			String head = new String(body, s, h - s, StandardCharsets.UTF_8);
			String name = attr(head, "name"), file = attr(head, "filename");
			byte[] content = Arrays.copyOfRange(body, h + 4, e);
			if (name != null && file != null) {
				if (content.length > 0) q.f.put(name, store(content));
			} else if (name != null) q.p.put(name, new String(content, StandardCharsets.UTF_8));
			pos = next;
		}
	}

	private static String attr(String head, String a) {
		Matcher m = Pattern.compile("(?:^|[;\\s])" + a + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] b, byte[] p, int from) {
		outer:
		for (int i = from; i <= b.length - p.length; i++) {
			for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
			return i;
		}
		return -1;
	}

	/** Keeps an uploaded picture and returns the URL it is served at; the type is sniffed (device paths often lack one). */
	String store(byte[] d) {
		String ext = d.length > 3 && d[0] == (byte) 0x89 && d[1] == 'P' ? "png" : d.length > 3 && d[0] == 'G' && d[1] == 'I' ? "gif"
				: d.length > 11 && d[8] == 'W' && d[9] == 'E' ? "webp" : "jpg";
		String path = "/upload/" + (uploads.size() + 1) + "." + ext;
		uploads.put(path, d);
		return API + path.substring(1);
	}

	/** A small plain PNG for every picture name that the data uses, coloured after the name. */
	static byte[] png(String name) throws IOException {
		int w = 64, h = 64, c = name.hashCode() | 0x404040;
		byte[] raw = new byte[h * (w * 3 + 1)];
		for (int y = 0, i = 0; y < h; y++) {
			raw[i++] = 0;
			for (int x = 0; x < w; x++, i += 3) {
				raw[i] = (byte) (c >> 16);
				raw[i + 1] = (byte) (c >> 8);
				raw[i + 2] = (byte) c;
			}
		}
		Deflater z = new Deflater();
		z.setInput(raw);
		z.finish();
		byte[] buf = new byte[raw.length + 64];
		byte[] idat = Arrays.copyOf(buf, z.deflate(buf));
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		o.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(o, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
		chunk(o, "IDAT", idat);
		chunk(o, "IEND", new byte[0]);
		return o.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream o, String type, byte[] d) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		o.write(new byte[] {(byte) (d.length >> 24), (byte) (d.length >> 16), (byte) (d.length >> 8), (byte) d.length});
		o.write(t);
		o.write(d);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(d);
		long v = crc.getValue();
		o.write(new byte[] {(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
	}
}
