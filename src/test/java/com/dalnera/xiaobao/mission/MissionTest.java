package com.dalnera.xiaobao.mission;

import static org.junit.Assert.assertEquals;

import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.page.PageTest.Probe;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissionTest {

	@Test
	public void resultReachesTheStartingPageOnlyWhileItIsCurrent() throws Exception {
		Probe page = (Probe) PageDriver.open(Probe.class, null);
		new Task("first", () -> "A").go();
		PageDriver.idle();
		final CountDownLatch gate = new CountDownLatch(1);
		new Task("late", () -> { gate.await(); return "B"; }).go();
		Probe next = Robolectric.buildActivity(Probe.class).setup().get();
		gate.countDown();
		PageDriver.idle();
		assertEquals("[load body=true mask=8, first=A]", page.got.toString());
		assertEquals("[load body=true mask=8]", next.got.toString());
	}

	@Test
	public void errorAnswerReachesError() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				byte[] body = "{\"error\":true,\"message\":\"密码错误\"}".getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream os = exchange.getResponseBody();
				os.write(body);
				os.close();
			}
		});
		server.start();
		try {
			Probe page = (Probe) PageDriver.open(Probe.class, null);
			new JsonRequestor("login", "http://127.0.0.1:" + server.getAddress().getPort() + "/login.jsp").go();
			PageDriver.idle();
			assertEquals("login!密码错误", page.got.get(1));
		} finally {
			server.stop(0);
		}
	}
}
