package com.melravex.communal.library;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melravex.communal.library.util.AppConfig;
import com.melravex.stubs.server.BackendServer;

import java.io.IOException;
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
     * One backend stand-in for all tests (the library keeps its base URL and services from first
     * use): started on a free port, named by melravex.base.url before the library reads it.
     */
    public static synchronized String backend() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("melravex.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
        if (!AppConfig.BASE_URL.equals(System.getProperty("melravex.base.url"))) {
            fail("AppConfig was read before the backend was started: " + AppConfig.BASE_URL);
        }
        return AppConfig.BASE_URL;
    }
}
