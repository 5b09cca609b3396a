package com.melsato.help;

import com.melsato.ui.DesktopBrowser;

import java.awt.Component;
import java.net.URI;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A simple Help implementation that opens the main help page in the desktop
 * browser. The page location is read from the documentation properties.
 */
public class BrowserHelp extends HelpAdapter {

    private final Log log = LogFactory.getLog(getClass());

    /**
     * The key for the base help page of the bundle. A relative path without a
     * protocol is relative to the location of the property file defining it.
     */
    private static final String MAIN_HELP_URL_KEY = "url.help";

    private URI mainHelpPage;

    /**
     * Called to show the execution help.
     */
    @Override
    public final void show() {
        // The page is loaded once and then cached. A failed load leaves it null, so the next
        // show() reads the properties again.
        if (mainHelpPage == null) {
            try {
                initMainHelpPage();
            } catch (HelpException e) {
                log.error(e.getMessage(), e);
                presentShowError();
                return;
            }
        }
        // Reached only with a non-null page, because a failed load returns early.
        invokeBrowser();
    }

    /**
     * Invoke the desktop browser for the main help page.
     */
    protected void invokeBrowser() {
        try {
            DesktopBrowser.getInstance().browse(mainHelpPage);
        } catch (DesktopBrowser.DesktopBrowserException e) {
            // Browse failures go to DesktopBrowser's own error display, not the help error dialog,
            // and are not logged here.
            DesktopBrowser.getInstance().showError(getCallingApplicationFrame(), e);
        }
    }

    private void initMainHelpPage() throws HelpException {
        DocPropertiesFactory props = new DocPropertiesFactory();
        props.load();
        mainHelpPage = props.getURI(MAIN_HELP_URL_KEY);
    }

    private void presentShowError() {
        UrlPropertyBrowse.presentShowError(getCallingApplicationFrame());
    }

    /**
     * Shows help relative to a given topic. Not supported; does nothing.
     * 
     * @param topic
     *            the topic id
     */
    @Override
    public void showTopic(String topic) {
    }

    @Override
    public void registerComponent(Component component, String topicId) {
        // Not supported by browser help
    }

}
