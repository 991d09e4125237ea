/*
 * Checks init through the activity: the remote config load, the rate and exit menus, the back key,
 * and the string and icon helpers. A dialog answer is posted to the main looper before the call
 * that opens the dialog, because the dialog blocks while running that queue. Store and promo links
 * are read as the data of the next started activity. Ending the app is seen through Robolectric's
 * record of killed processes.
 */
package com.priderix.video.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** Remote config, links, leaving the app and helpers, through main's own init. */
@RunWith(RobolectricTestRunner.class)
public class initTest {
    main m;

    main start() {
        return m = Robolectric.buildActivity(main.class).setup().get();
    }

    /** Serves the config on 127.0.0.1:443 over HTTPS, with a key that keytool makes now. */
    @Test
    public void configIsReadFromItsUrl() throws Exception {
        File ks = File.createTempFile("config", ".p12");
        // Only the path is kept, since keytool makes the file itself.
        ks.delete();
        int rc = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "config",
                "-keyalg", "RSA", "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "secret12",
                "-dname", "CN=files.example", "-ext", "SAN=dns:files.example", "-validity", "2").inheritIO().start().waitFor();
        assertEquals(0, rc);
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(ks), "secret12".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "secret12".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store serves as the trust store, so the client accepts the server's self-signed
        // certificate.
        tmf.init(store);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        SSLContext.setDefault(ssl);
        // Both defaults are set, so HTTPS connections that use the defaults trust the test key.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/s/remote-config.txt", ex -> {
            byte[] body = "https://promo.example/apps\n1\nhttps://promo.example/new-app\n".getBytes();
            ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            start();
            // The config arrives later. This loop polls up to 200 times at 50 ms, about 10 s in
            // all, idling the main looper each time, until _appmoi is filled.
            for (int i = 0; i < 200 && m._init._appmoi.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        // The three body lines map in order to _chuoiquangba, _qc (with 1 read as true) and
        // _appmoi.
        assertEquals("https://promo.example/apps", m._init._chuoiquangba);
        assertTrue(m._init._qc);
        assertEquals("https://promo.example/new-app", m._init._appmoi);
    }

    String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    @Test
    public void rateMenuOpensTheStorePage() {
        shadowOf(start()).clickMenuItem(1);
        // The Rate item opens the store page built from the package name.
        assertEquals("market://details?id=com.priderix.video.saver", nextStarted());
    }

    /** Posts a click on the dialog's button, to run once the dialog is open. */
    void answer(final int button) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            if (button == DialogInterface.BUTTON_POSITIVE)
                assertEquals(android.view.View.GONE, d.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
            d.getButton(button).performClick();
        });
    }

    @Test
    public void backKeyRateFiveStarsOpensTheStoreAndEnds() {
        start();
        // The middle button is the rate choice here.
        answer(DialogInterface.BUTTON_NEUTRAL);
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("market://details?id=com.priderix.video.saver", nextStarted());
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitMenuMoreAppsOpensThePromoAndEnds() {
        // No config server runs here, so the promo link is set by hand.
        start()._init._chuoiquangba = "https://promo.example/apps";
        answer(DialogInterface.BUTTON_POSITIVE);
        shadowOf(m).clickMenuItem(5);
        assertEquals("https://promo.example/apps", nextStarted());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void helpersDecodeCutAndLoadTheIcon() throws Exception {
        init i = start()._init;
        // &lt;, &#65;, &amp; and &quot; are decoded, while &nbsp; is left as is.
        assertEquals("a<bA & \"x\" &nbsp;c", i._htmldecoder("a&lt;b&#65; &amp; &quot;x&quot; &nbsp;c"));
        assertEquals("ab", i._laychuoigiua2123("x[ab]y", "[", "]"));
        // A missing end marker gives an empty string.
        assertEquals("", i._laychuoigiua2123("x[ab", "[", "]"));
        // The icon is expected as a bitmap 48 pixels wide.
        assertEquals(48, i._layicon().getObject().getBitmap().getWidth());
    }
}
