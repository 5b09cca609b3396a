package com.melsato.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.melsato.ui.DesktopBrowser;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.ResourceBundle;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

/**
 * Tests opening help in the desktop's browser, and the "help not found"
 * dialog, through the stand-in browser, whose record the environment names.
 */
public class BrowseTest {

    /** Milliseconds before a call that shows an unexpected modal dialog fails. */
    private static final long TIMEOUT = 20000;

    /** The gs.help setting before the test, put back after it. */
    private final String savedHelpClass = System.getProperty(HelpFactory.GS_HELP);

    /** The url.support setting before the test, put back after it. */
    private final String savedSupport = System.getProperty("url.support");

    /**
     * The parent for help and dialogs, disposed after each test.
     */
    private final JFrame frame = new JFrame();

    /**
     * Puts the settings back and closes the frame.
     */
    @After
    public void restore() {
        restore(HelpFactory.GS_HELP, savedHelpClass);
        restore("url.support", savedSupport);
        frame.dispose();
    }

    /**
     * Puts a system property back as it was.
     *
     * @param key
     *            the property
     * @param value
     *            its former value, or null if it was not set
     */
    private static void restore(final String key, final String value) {
        // System.setProperty refuses a null value, so a setting that was unset is cleared instead.
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /**
     * Waits a few seconds at most for the stand-in browser to record an
     * address.
     *
     * @param address
     *            the address expected
     * @throws Exception on failure
     */
    private static void assertRecorded(final String address) throws Exception {
        // The environment variable names a file with one opened address per line. If it is unset,
        // new File(null) throws NullPointerException.
        File record = new File(System.getenv("STAND_IN_BROWSER_RECORD"));
        // Polls up to 50 times at 100 ms, about five seconds, because the browser is a separate
        // process and writes after browse returns.
        for (int i = 0; i < 50 && !Files.readAllLines(record.toPath()).contains(address); i++) {
            Thread.sleep(100);
        }
        // Read once more after the last wait, so that a miss fails with the address named.
        assertTrue(address + " not opened", Files.readAllLines(record.toPath()).contains(address));
    }

    /**
     * The default help shows the shipped help page.
     *
     * @throws Exception on failure
     */
    @Test(timeout = TIMEOUT)
    public void showOpensHelpPage() throws Exception {
        // Unset, the factory chooses its default browser help.
        System.clearProperty(HelpFactory.GS_HELP);
        HelpFactory.getHelp(frame, "browse").show();
        // The record holds the file system path of help.html, not its file URI.
        assertRecorded(new File(DocPropertiesFactory.class.getResource("help.html").toURI()).getPath());
    }

    /**
     * The support key opens the address the system property sets.
     *
     * @throws Exception on failure
     */
    @Test(timeout = TIMEOUT)
    public void launchBrowserOpensSupportSetting() throws Exception {
        String address = "http://localhost:8080/support";
        System.setProperty("url.support", address);
        new UrlPropertyBrowse().launchBrowser("url.support", frame);
        assertRecorded(address);
    }

    /**
     * An unknown key shows the "help not found" dialog until it is closed.
     *
     * @throws Exception on failure
     */
    @Test
    public void unknownKeyShowsHelpNotFound() throws Exception {
        // Run on another thread because the modal dialog blocks its caller until closed.
        Thread call = new Thread(new Runnable() {
            @Override
            public void run() {
                new UrlPropertyBrowse().launchBrowser("no.such.key", frame);
            }
        });
        call.start();
        Dialog dialog = null;
        // Found by component name within about five seconds, since the dialog appears only after
        // the call starts.
        for (int i = 0; i < 50 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (UrlPropertyBrowse.DIALOG_NAME.equals(window.getName()) && window.isShowing()) {
                    dialog = (Dialog) window;
                }
            }
        }
        assertNotNull("no dialog", dialog);
        assertEquals(ResourceBundle.getBundle(UrlPropertyBrowse.class.getName()).getString("help.error.title"),
            dialog.getTitle());
        // Closing the modal dialog lets the call return; the join then shows that it did not hang.
        dialog.dispose();
        call.join(5000);
        assertFalse(call.isAlive());
    }

    /**
     * An address that no application handles can not be browsed.
     *
     * @throws Exception as expected
     */
    @Test(expected = DesktopBrowser.DesktopBrowserException.class)
    public void unhandledAddressThrows() throws Exception {
        // Whether the desktop cannot browse or no application handles this scheme, both paths
        // throw DesktopBrowserException.
        DesktopBrowser.getInstance().browse(new URI("nosuchscheme:page"));
    }

}
