/*
 * Tests for BitmapUtil. Downloads are run against a local JDK HTTP server, and the callback is
 * awaited by polling while the main looper is idled. A missing local file must read as null. The
 * pending-load path list is driven through init, prepare, do and stop. BitmapUtil keeps that list
 * and its state in static fields, so each test resets them before use.
 */
package com.evlalio.vtsp.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Downloads url to local and waits, on the main looper, for the bitmap handed on. */
    private static Bitmap download(String url, File local) throws InterruptedException {
        AtomicReference<Bitmap> handed = new AtomicReference<>();
        // One-element array and AtomicReference because the lambda can only capture effectively
        // final locals; the array carries the done flag, the reference the bitmap, which may
        // itself be null.
        boolean[] ready = {false};
        BitmapUtil.downloadImg(url, local.getPath(), bitmap -> {
            handed.set(bitmap);
            ready[0] = true;
        });
        // Polls up to 250 times at 20 ms, about five seconds in all, and idles the main looper
        // each round so any callback posted to the main thread gets to run.
        for (int i = 0; i < 250 && !ready[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here rather than returning null when the callback never came, so a null result
        // always means the callback really passed null.
        assertTrue(ready[0]);
        return handed.get();
    }

    @Test
    public void downloadWritesTheFileAndHandsOnTheBitmap() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 12 x 7 RGB image encoded to PNG in memory, so the decoded size and the saved bytes can
        // both be checked exactly.
        ImageIO.write(new BufferedImage(12, 7, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port; it is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/car.png", exchange -> {
            // The content length is the exact byte count, so the client reads the whole image and
            // nothing more.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            File local = folder.newFile("car.png");
            Bitmap bitmap = download(base + "/car.png", local);
            assertEquals(12, bitmap.getWidth());
            assertEquals(7, bitmap.getHeight());
            // The local file must hold exactly the served bytes, not a re-encoded image.
            assertArrayEquals(png.toByteArray(), Files.readAllBytes(local.toPath()));

            // No context matches "/missing.png", so the server answers with an error status; the
            // callback must still run, and it must hand on null.
            assertNull(download(base + "/missing.png", folder.newFile("missing.png")));
        } finally {
            // Stopped in finally, with no delay, so the port is released even when an assertion
            // fails.
            server.stop(0);
        }
    }

    @Test
    public void localBitmapOfAMissingFileIsNull() {
        assertNull(BitmapUtil.getLocalBitmap(new File(folder.getRoot(), "none.png").getPath()));
    }

    @Test
    public void pendingListKeepsTheNewestPaths() {
        // Stops any pending load left by another test, since the list lives in static state.
        BitmapUtil.stopPendingLoad();
        BitmapUtil.initPendingLoad(2);
        for (String path : new String[]{"a", "b", "c", "d", "e"}) {
            BitmapUtil.preparePendingLoad(path);
        }
        BitmapUtil.doPendingLoad(4);
        // Of the five paths a to e, doPendingLoad(4) leaves the newest four, b to e.
        assertEquals(Arrays.asList("b", "c", "d", "e"), BitmapUtil.imgs);
        BitmapUtil.doPendingLoad(2, 100, 100, null, Bitmap.Config.ARGB_8888);
        // The overload with a size and a config also trims the list, here to the newest two, d and
        // e.
        assertEquals(Arrays.asList("d", "e"), BitmapUtil.imgs);

        // a second init while one is pending only stops it: nothing more is recorded
        BitmapUtil.initPendingLoad(2);
        BitmapUtil.preparePendingLoad("f");
        assertEquals(Arrays.asList("d", "e"), BitmapUtil.imgs);
        // A third init, with nothing pending, starts a fresh record, so d and e are dropped and
        // only g is kept.
        BitmapUtil.initPendingLoad(2);
        BitmapUtil.preparePendingLoad("g");
        assertEquals(Arrays.asList("g"), BitmapUtil.imgs);
        // After stop, prepare calls are ignored and the list keeps g alone.
        BitmapUtil.stopPendingLoad();
        BitmapUtil.preparePendingLoad("h");
        assertEquals(Arrays.asList("g"), BitmapUtil.imgs);
    }
}
