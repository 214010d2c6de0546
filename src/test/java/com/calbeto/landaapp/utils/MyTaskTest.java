/*
 * Serves 20000 seeded random bytes from a local HttpServer at /app.apk, downloads them through
 * MyTask, and checks the saved file, the returned path and the callback order. download blocks
 * until the task ends, then idles the main looper so callbacks posted there have run. A 404, or a
 * target path that can't be written, must still end with finish(null).
 */
package com.calbeto.landaapp.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {

    private final byte[] apk = new byte[20000];
    private final List<String> events = new ArrayList<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        new Random(7).nextBytes(apk);
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // Any other path has no context, so HttpServer answers 404, which the failure test
            // relies on.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(apk);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String download(String path) throws Exception {
        // The sentinel tells a finish that never ran apart from finish(null).
        String[] finished = {"not called"};
        MyTask task = new MyTask(new MyTask.CallBack() {
            public void start() {
                events.add("start");
            }

            public void updataProgress(int pro) {
                events.add(String.valueOf(pro));
            }

            public void finish(String p) {
                events.add("finish");
                finished[0] = p;
            }
        });
        task.execute("http://127.0.0.1:" + server.getAddress().getPort() + path);
        // Waits at most ten seconds for the task, throwing TimeoutException if it hangs.
        task.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return finished[0];
    }

    @Test
    public void downloadsIntoExternalStorageWithProgress() throws Exception {
        String path = download("/app.apk");
        File expected = new File(Environment.getExternalStorageDirectory(), "abcdefg/tmp.apk");
        assertEquals(expected.getAbsolutePath(), path);
        assertArrayEquals(apk, Files.readAllBytes(expected.toPath()));
        assertEquals("start", events.get(0));
        // The last progress report is 100, arriving just before finish.
        assertEquals("100", events.get(events.size() - 2));
        assertEquals("finish", events.get(events.size() - 1));
    }

    @Test
    public void failedDownloadStillFinishesWithNull() throws Exception {
        assertNull(download("/missing.apk"));
        // The 404 download reports no progress at all, only start and finish.
        assertEquals(List.of("start", "finish"), events);
        // tmp.apk can't be written.
        new File(Environment.getExternalStorageDirectory(), "abcdefg/tmp.apk").mkdirs();
        assertNull(download("/app.apk"));
    }
}
