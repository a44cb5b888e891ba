package com.alterel.ui.promotion;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alterel.bitmapcache.MyVolley;
import com.cm.plugincluster.alterel.ui.promotion.OnClickListenerForPromotionDialog;
import com.cm.plugincluster.alterel.ui.promotion.OnCloseListenerForPromotionDialog;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotionDialogTest {
    /**
     * calls[0] counts play clicks and calls[1] counts close clicks, across both dialogs in the
     * test.
     */
    private final int[] calls = new int[2];

    @Test
    public void cardShowsItsImageAndTellsPlayOrClose() throws Exception {
        // The image comes from a server on this machine.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/a_y.png"));
        // Port 0 lets the system pick a free port, which is read back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/promo.png", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                // The declared length must equal the bytes written, or the response is cut short
                // or left open.
                exchange.sendResponseHeaders(200, png.length);
                OutputStream out = exchange.getResponseBody();
                out.write(png);
                out.close();
            }
        });
        server.start();
        // Volley's image loader is kept for the app's life; this test's app starts a new one (an
        // earlier test's app may have left a batch of answers that its looper reset dropped).
        ReflectionHelpers.setStaticField(MyVolley.class, "sInstance", null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/promo.png";
            PromotionDialog promotion = open(activity, url);
            ImageView image = (ImageView) promotion.dialog.findViewById(R.id.af6);
            // The wait is up to 250 rounds. Each round gives the server thread 20 ms of real time
            // and the looper 200 ms, so at most about 5 s of real time.
            for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
                // Volley answers on the main thread; its image loader hands results on after 100 ms.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            assertNotNull(image.getDrawable());
            assertTrue(shadowOf(promotion.dialog).isCancelableOnTouchOutside());

            // af7 is the close control. It dismisses the dialog and calls only the close listener.
            promotion.dialog.findViewById(R.id.af7).performClick();
            assertFalse(promotion.dialog.isShowing());
            assertEquals(1, calls[1]);
            assertEquals(0, calls[0]);

            promotion = open(activity, url);
            ((View) promotion.dialog.findViewById(R.id.af6).getParent()).performClick();
            assertFalse(promotion.dialog.isShowing());
            assertEquals(1, calls[0]);
        } finally {
            // stop(0) stops at once and frees the port, even when an assertion above has failed.
            server.stop(0);
        }
    }

    /**
     * Builds a dialog whose listeners bump calls, shows it, and checks that it is showing.
     */
    private PromotionDialog open(Activity activity, String url) {
        PromotionDialog promotion = new PromotionDialog(activity, url, new OnClickListenerForPromotionDialog() {
            @Override
            public void onClick() {
                calls[0]++;
            }
        }, new OnCloseListenerForPromotionDialog() {
            @Override
            public void onClose() {
                calls[1]++;
            }
        });
        promotion.show();
        assertTrue(promotion.dialog.isShowing());
        return promotion;
    }
}
