package com.melsato.help;

import com.melsato.ui.DesktopBrowser;
import com.melsato.ui.ResourceFactory;
import com.melsato.ui.Resources;
import com.melsato.ui.UIUtilities;

import java.awt.Component;
import java.net.URI;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility for Help implementations that invokes a browser for a URI looked
 * up by key from the documentation properties.
 */
public class UrlPropertyBrowse {

    private final Log log = LogFactory.getLog(getClass());

    /** The resource. */
    static final Resources RESOURCES = ResourceFactory.get(UrlPropertyBrowse.class);

    /**
     * Initial value given to the option pane; its message is set afterwards.
     */
    private static final int MESSAGE_WIDTH = 60;

    /**
     * Set the name of the dialog so that testing can invoke it.
     */
    public static final String DIALOG_NAME = UrlPropertyBrowse.class.getName();

    /** A handy instance of a documentation factory bean. */
    private DocPropertiesFactory docPropertiesFactory;

    /**
     * @return the docPropertiesFactory
     * @throws HelpException
     *             on help issue
     */
    private DocPropertiesFactory getDocPropertiesFactory()
            throws HelpException {
        if (this.docPropertiesFactory == null) {
            this.docPropertiesFactory = new DocPropertiesFactory();
            this.docPropertiesFactory.load();
        }
        return this.docPropertiesFactory;
    }

    /**
     * Launches the default browser with the URI that is bound to the
     * given key in the documentation properties.
     * 
     * @param urlReference
     *            the key of the referenced document
     * @param parentComponent
     *            the component for displaying an error to the user if the
     *            document can not be shown.
     */
    public final void launchBrowser(final String urlReference,
            final Component parentComponent) {
        try {
            // Lookup and browse failures both end in the same generic dialog. The key and cause
            // appear only in the log.
            URI uri = getDocPropertiesFactory().getURI(urlReference);
            DesktopBrowser.getInstance().browse(uri);
        } catch (DesktopBrowser.DesktopBrowserException e) {
            log.error(e.getMessage(), e);
            presentShowError(parentComponent);
        } catch (HelpException e) {
            log.error(e.getMessage(), e);
            presentShowError(parentComponent);
        }
    }

    /**
     * Display an error dialog indicating the documentation wasn't found.
     * 
     * @param parentComponent
     *            the parent component
     */
    public static void presentShowError(final Component parentComponent) {
        String title = RESOURCES.getString("help.error.title");
        String message = RESOURCES.getString("help.error.message");
        JOptionPane prompt = new JOptionPane(MESSAGE_WIDTH);
        prompt.setMessage(UIUtilities.toHTML(message));
        prompt.setMessageType(JOptionPane.ERROR_MESSAGE);
        // createDialog builds a modal dialog, so setVisible below blocks until the user dismisses
        // it.
        JDialog dialog = prompt.createDialog(parentComponent, title);
        dialog.setName(DIALOG_NAME);
        // This keeps the dialog above other windows.
        dialog.setAlwaysOnTop(true);
        dialog.setVisible(true);
    }

}
