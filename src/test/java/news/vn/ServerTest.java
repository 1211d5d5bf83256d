package news.vn;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockingDetails;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import news.vn.rest.ApiClient;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs each test's app against a mock news server on localhost that answers the paths the test
 * routes and 404 to the rest, and records the paths asked for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
  /**
   * JUnit makes one instance per test method, so each test gets its own server.
   */
  protected final MockWebServer server = new MockWebServer();
  /**
   * The dispatcher runs on the server's threads while the test reads, hence these thread-safe
   * collections.
   */
  protected final List<String> requested = new CopyOnWriteArrayList<>();
  private final Map<String, MockResponse> routes = new ConcurrentHashMap<>();

  @Before public void startServer() throws Exception {
    server.setDispatcher(new Dispatcher() {
      @Override public MockResponse dispatch(RecordedRequest request) {
        // Paths include any query string, so a route must spell it out too.
        requested.add(request.getPath());
        MockResponse response = routes.get(request.getPath());
        return response != null ? response : new MockResponse().setResponseCode(404);
      }
    });
    server.start();
    // Set after start, because url() needs the bound port.
    System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString());
  }

  @After public void stopServer() throws Exception {
    server.shutdown();
  }

  protected MockResponse route(String path, String body) {
    // Returned so a test can add delays or headers to the response.
    MockResponse response = new MockResponse().setBody(body);
    routes.put(path, response);
    return response;
  }

  protected void route(String path, int status) {
    // Answers with this status and an empty body.
    routes.put(path, new MockResponse().setResponseCode(status));
  }

  /** Runs the main looper, its clock going on with the real one, until done holds (10 s at most). */
  protected static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Each round sleeps 10 ms of real time and runs 10 ms of looper time, so both posted and
    // delayed work get to run.
    for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
      // The condition is checked first, so one that already holds never times out.
      assertTrue("timed out", System.currentTimeMillis() < end);
      runFor(10);
    }
  }

  /** Waits until the mock has been called with the named method. */
  protected static void waitForCall(Object mock, String method) throws InterruptedException {
    // Matches by method name only; any arguments count.
    waitFor(() -> mockingDetails(mock).getInvocations().stream()
        .anyMatch(call -> call.getMethod().getName().equals(method)));
  }

  /** Lets the main looper's clock run on, for animations and delayed work. */
  protected static void runFor(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }
}
