/*
 * Robolectric tests of the newsletter sign-up screen, opened from the main menu. Each test starts
 * in Portuguese, fills in name and e-mail, taps the sign-up button, and checks the resulting alert
 * or toast. Tests that need a server start CadastroServer on a free port and point the app at it
 * through the webservice.endpoint system property. After each test the property is cleared and the
 * server is stopped.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import static br.gov.rs.bentogoncalves.guia.AppDriver.click;
import static br.gov.rs.bentogoncalves.guia.AppDriver.idle;
import static br.gov.rs.bentogoncalves.guia.AppDriver.next;
import static br.gov.rs.bentogoncalves.guia.AppDriver.startIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import br.gov.rs.bentogoncalves.guia.R;

import cadastro.CadastroServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class CadastroNewsTest {

    private HttpServer server;

    /**
     * Runs after every test, failed ones included, so no endpoint or running server carries over
     * into the next test.
     */
    @After
    public void stopServer() {
        System.clearProperty("webservice.endpoint");
        if (server != null) {
            server.stop(0);
        }
    }

    private void serveOn(int port) {
        // Points the sign-up at the local server on the given port, under the /app/ path.
        System.setProperty("webservice.endpoint", "http://127.0.0.1:" + port + "/app/");
    }

    private static Activity openSignUp(Activity main) {
        click(main.findViewById(R.id.menu_newsletter_descricao));
        Activity signUp = next(main);
        assertEquals(CadatroNewsActivity.class, signUp.getClass());
        return signUp;
    }

    private static void fill(Activity signUp, String nome, String email) {
        ((EditText) signUp.findViewById(R.id.etNome)).setText(nome);
        ((EditText) signUp.findViewById(R.id.etEmail)).setText(email);
        click(signUp.findViewById(R.id.btCadastrar));
    }

    private static boolean waiting() {
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // The sign-up counts as pending while the latest dialog is a showing ProgressDialog.
        // ProgressDialog extends AlertDialog, so ShadowAlertDialog tracks it too.
        return latest instanceof ProgressDialog && latest.isShowing();
    }

    /** Signs up and waits (at most ~10 s) for the web service's answer to replace the progress dialog. */
    private static void signUp(Activity signUp, String nome, String email) throws InterruptedException {
        fill(signUp, nome, email);
        // Up to 200 rounds of 50 ms, about 10 s in all. Each sleep gives the request time to
        // finish, and idle() runs what it posted to the main looper.
        for (int i = 0; i < 200 && waiting(); i++) {
            Thread.sleep(50);
            idle();
        }
        // If the progress dialog is still up after the wait, the test fails here instead of at a
        // later, less clear assertion.
        assertFalse("no answer from the web service", waiting());
    }

    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void invalidFieldsOrNoNetworkAreRefused() {
        Activity signUp = openSignUp(startIn(R.id.btPortugues));
        // An empty name gives the empty-fields message, whether or not the e-mail is filled. A
        // name with a malformed e-mail such as "abc" gives the invalid-email message.
        fill(signUp, "", "");
        assertEquals(signUp.getString(R.string.error_fields_empty), alert());
        fill(signUp, "", "ana@example.com");
        assertEquals(signUp.getString(R.string.error_fields_empty), alert());
        fill(signUp, "Ana", "abc");
        assertEquals(signUp.getString(R.string.error_invalid_email), alert());

        ConnectivityManager cm = (ConnectivityManager) signUp.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen refuses before sending any request, and says so with a
        // toast rather than an alert.
        shadowOf(cm).setActiveNetworkInfo(null);
        fill(signUp, "Ana", "ana@example.com");
        assertEquals(signUp.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newEmailSignsUpAndOkClosesTheScreen() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        server = CadastroServer.start(0);
        serveOn(server.getAddress().getPort());
        Activity signUp = openSignUp(startIn(R.id.btPortugues));
        signUp(signUp, "Ana", "ana@example.com");
        AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(signUp.getString(R.string.generic_message_success), alert());
        // Tapping the success alert's positive button must finish the sign-up screen.
        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void knownEmailShowsTheServersMessage() throws Exception {
        server = CadastroServer.start(0);
        serveOn(server.getAddress().getPort());
        Activity main = startIn(R.id.btPortugues);
        signUp(openSignUp(main), "Ana", "ana@example.com");
        // The second sign-up reuses the first one's e-mail. The alert then shows the server's own
        // message, compared after trim() removes surrounding whitespace.
        Activity again = openSignUp(main);
        signUp(again, "Ana Maria", "ana@example.com");
        assertEquals("E-mail já cadastrado.", alert().trim());
        // After a server message the sign-up screen stays open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void unreachableServerShowsTheNetworkError() throws Exception {
        int port;
        // Binding and then closing a loopback socket yields a port with nothing listening, so the
        // sign-up's connection fails and the network-error toast is expected.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        serveOn(port);
        Activity signUp = openSignUp(startIn(R.id.btPortugues));
        signUp(signUp, "Ana", "ana@example.com");
        assertEquals(signUp.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
