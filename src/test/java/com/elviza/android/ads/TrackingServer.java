package com.elviza.android.ads;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;

/**
 * A test rule: a loopback tracking URL that keeps every posted body and answers with the given
 * status, and a fresh TrackingDb for each test.
 */
public class TrackingServer extends ExternalResource {
  public final List<String> posts = new ArrayList<>();
  public int status = 200;
  private HttpServer server;

  @Override
  protected void before() throws Exception {
    Field instance = TrackingDb.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/track", exchange -> {
      posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      exchange.sendResponseHeaders(status, -1);
      exchange.close();
    });
    server.start();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/track";
  }

  /** Waits until the work queued so far has run. */
  public static void drain() throws InterruptedException {
    CountDownLatch done = new CountDownLatch(1);
    WorkQueueManager.getInstance().execute(done::countDown);
    done.await(10, TimeUnit.SECONDS);
  }

  @Override
  protected void after() {
    server.stop(0);
  }
}
