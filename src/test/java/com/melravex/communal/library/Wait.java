package com.melravex.communal.library;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melravex.communal.library.util.AppConfig;
import com.melravex.stubs.server.BackendServer;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.Callable;

/** Test helpers: run the main looper until something is true; the backend stand-in. */
public final class Wait {
    private static BackendServer server;

    private Wait() {
    }

    /** Runs the main looper (work from background threads lands there) until done, at most 10 s. */
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A backend stand-in with fresh state, replacing the last one, on the port that
     * melravex.base.url names (a free one the first time, then the same one, since the library keeps
     * its base URL from first use).
     */
    public static synchronized BackendServer backend() throws IOException {
        if (server != null) {
            server.stop();
        }
        String url = System.getProperty("melravex.base.url");
        server = BackendServer.start(url == null ? 0 : URI.create(url).getPort());
        System.setProperty("melravex.base.url", "http://127.0.0.1:" + server.port() + "/");
        if (!AppConfig.BASE_URL.equals(System.getProperty("melravex.base.url"))) {
            fail("AppConfig was read before the backend was started: " + AppConfig.BASE_URL);
        }
        return server;
    }
}
