/*
 * Sends a JSON body by POST to a fixed URL and reports only the response status code; the response
 * body is never read.
 */
package com.elviza.android.ads;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One JSON POST to a URL.
 */
class HttpMessage {

  private final String url;

  HttpMessage(String url) {
    this.url = url;
  }

  /**
   * Blocks until the server answers, so it must not run on the main thread; network errors come
   * out as IOException, and the connection is closed in finally either way.
   */
  HttpResponse post(String body) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = connection.getOutputStream()) {
        // The body is sent as UTF-8 bytes to match the JSON content type.
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
      // getResponseCode waits for the reply; a 4xx or 5xx code is returned as a status, not
      // thrown.
      return new HttpResponse(connection.getResponseCode());
    } finally {
      connection.disconnect();
    }
  }

  static class HttpResponse {
    final int statusCode;

    HttpResponse(int statusCode) {
      this.statusCode = statusCode;
    }

    @Override
    public String toString() {
      // For example, a 204 answer prints as "HTTP 204".
      return "HTTP " + statusCode;
    }
  }
}
