package nl.elmetor.mostsport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The site that the tests run against, on this machine: two posts, the second without images, on
 * page 1, and no other page. It is started once, before the app first builds its service, as
 * ServiceBuilder fixes its base URL.
 */
public class Site {

    private static MockWebServer server;

    /** The API requests that the site was asked, in order. */
    static final List<HttpUrl> asked = new CopyOnWriteArrayList<>();

    static final String IMAGES = "{\"thumbnail\":{\"url\":\"http://127.0.0.1:1/images/301t.png\"},"
            + "\"medium\":{\"url\":\"http://127.0.0.1:1/images/301m.png\"}}";
    static final String POST = "{\"id\":301,\"title\":\"Derby won\",\"date\":\"2019-03-05 21:30:00\","
            + "\"content\":\"<p>Three goals.</p>\",\"thumbnail_images\":" + IMAGES + "}";
    static final String OTHER_POST = "{\"id\":302,\"title\":\"Cup draw\",\"date\":\"2019-03-04 09:05:00\","
            + "\"content\":\"<p>Away first.</p>\",\"thumbnail_images\":{}}";

    static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                asked.add(url);
                if ("get_posts".equals(url.queryParameter("json"))) {
                    return "1".equals(url.queryParameter("page"))
                            ? new MockResponse().setBody("{\"status\":\"ok\",\"count\":2,\"posts\":[" + POST + "," + OTHER_POST + "]}")
                            : new MockResponse().setResponseCode(404);
                }
                String id = url.queryParameter("id");
                return new MockResponse().setBody("{\"status\":\"ok\",\"post\":" + ("302".equals(id) ? OTHER_POST : POST) + "}");
            }
        });
        server.start();
        System.setProperty("mostsport.base_url", server.url("/").toString());
    }

    static long askedFor(String call) {
        return asked.stream().filter(url -> call.equals(url.queryParameter("json"))).count();
    }

    /** Runs the main looper until the condition holds; the answers come on OkHttp's threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        if (!idleUntil(condition, 10_000)) {
            throw new AssertionError("timed out");
        }
    }

    static boolean idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return true;
    }
}
