package com.milavia.ebravo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the stand-in API server (stubs/api/server.py) once for the test JVM and stops
 * it when the JVM ends; waits for answers while running the main looper.
 */
public final class StubApi {

    public static synchronized void start() {
        if (listening()) {
            return;
        }
        try {
            File dir = new File("target/stub-api");
            dir.mkdirs();
            Process server = new ProcessBuilder("python3", "stubs/api/server.py", "--dir", dir.getPath())
                    .redirectErrorStream(true).redirectOutput(new File(dir, "server.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            long end = System.currentTimeMillis() + 30_000;
            while (!listening()) {
                if (!server.isAlive() || System.currentTimeMillis() > end) {
                    throw new IllegalStateException("stand-in API server did not start, see " + dir + "/server.log");
                }
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One counter ("views" or "downloads") of an item, as the server now holds it. */
    public static int count(String kind, int id, String counter) {
        try (InputStream in = new URL("https://api.media-portal.example/public/api/v1/" + kind + "?id=" + id).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("data").getJSONObject(0).getInt(counter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
