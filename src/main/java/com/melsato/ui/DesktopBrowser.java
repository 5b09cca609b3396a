package com.melsato.ui;

import com.melsato.BaseException;

import java.awt.Component;
import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

import javax.swing.JOptionPane;

/**
 * A [singleton] that opens addresses in the desktop's browser.
 */
public final class DesktopBrowser {

    /** The single instance. */
    private static final DesktopBrowser INSTANCE = new DesktopBrowser();

    /** The resource. */
    private static final Resources RESOURCES = ResourceFactory.get(DesktopBrowser.class);

    /**
     * Private so we do not instantiate.
     */
    private DesktopBrowser() { }

    /**
     * @return the single instance
     */
    public static DesktopBrowser getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the URI in the desktop's browser.
     *
     * @param uri
     *            the URI to open
     * @throws DesktopBrowserException
     *             when the desktop can not browse or browsing fails
     */
    public void browse(final URI uri) throws DesktopBrowserException {
        // Checked first because Desktop.getDesktop throws an unchecked exception where the desktop
        // is headless or unsupported. This check turns that case into the checked exception
        // callers handle.
        if (!Desktop.isDesktopSupported()
            || !Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            throw new DesktopBrowserException("The desktop can not browse " + uri);
        }
        try {
            Desktop.getDesktop().browse(uri);
        } catch (IOException e) {
            // Desktop.browse throws IOException when no browser or handler can be launched. It is
            // wrapped with the URI in the message and the cause kept.
            throw new DesktopBrowserException("Failed to browse " + uri, e);
        }
    }

    /**
     * Shows a modal error dialog with the message of the exception.
     *
     * @param parentComponent
     *            the parent component
     * @param e
     *            the failure to show
     */
    public void showError(final Component parentComponent, final DesktopBrowserException e) {
        // The dialog is modal, so this returns only once the user closes it. A missing
        // browse.error.title key throws MissingResourceException.
        JOptionPane.showMessageDialog(parentComponent, e.getMessage(),
            RESOURCES.getString("browse.error.title"), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Thrown when the desktop's browser can not open an address.
     */
    public static class DesktopBrowserException extends BaseException {

        /**
         * Constructor.
         *
         * @param message the message
         * @param cause the cause
         */
        public DesktopBrowserException(String message, Throwable cause) {
            super(message, cause);
        }

        /**
         * Constructor.
         *
         * @param message the message
         */
        public DesktopBrowserException(String message) {
            super(message);
        }

    }

}
