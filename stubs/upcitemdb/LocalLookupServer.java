// Stand-in for the product lookup service (a remote server that cannot be reached here): a small
// server on this machine that answers lookups by UPC/EAN code from the products it is given, in
// the service's JSON form. Point the app at it with the setting lookup.baseUrl = baseUrl().
package upcitemdb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class LocalLookupServer {

  private final MockWebServer server = new MockWebServer();
  private final Map<String, List<String>> products = new HashMap<>();

  /**
   * Adds a product, given as the JSON object of one item of the service's answer, under a code.
   */
  public synchronized void addProduct(String code, String itemJson) {
    List<String> items = products.get(code);
    if (items == null) {
      items = new ArrayList<>();
      products.put(code, items);
    }
    items.add(itemJson);
  }

  public void start() throws IOException {
    server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        return answer(request);
      }
    });
    server.start();
  }

  public String baseUrl() {
    return server.url("/").toString();
  }

  public int getRequestCount() {
    return server.getRequestCount();
  }

  public void shutdown() throws IOException {
    server.shutdown();
  }

  private synchronized MockResponse answer(RecordedRequest request) {
    String code = request.getRequestUrl().queryParameter("upc");
    if (!"/lookup".equals(request.getRequestUrl().encodedPath()) || code == null || code.isEmpty()) {
      return new MockResponse().setResponseCode(400)
          .setBody("{\"code\":\"INVALID_QUERY\",\"message\":\"upc is required\"}");
    }
    List<String> items = products.containsKey(code) ? products.get(code) : new ArrayList<String>();
    return new MockResponse().setHeader("Content-Type", "application/json")
        .setBody("{\"code\":\"OK\",\"total\":" + items.size() + ",\"offset\":0,\"items\":["
            + String.join(",", items) + "]}");
  }
}
