package com.melsato.help;

import javax.swing.JFrame;

/**
 * An example application that calls the help library: with no argument it
 * shows the main help page, with an argument it opens the documentation link
 * of that key.
 */
public final class HelpExample {

    /**
     * Private so we do not instantiate.
     */
    private HelpExample() { }

    /**
     * Opens the application frame, asks for help, then closes the frame.
     *
     * @param args
     *            none, or the key of a documentation link
     * @throws HelpException
     *             when the help implementation can not be loaded
     */
    public static void main(final String[] args) throws HelpException {
        JFrame frame = new JFrame();
        frame.setSize(400, 300);
        // Shown first so help has a visible parent frame.
        frame.setVisible(true);
        try {
            if (args.length == 0) {
                HelpFactory.getHelp(frame, "example").show();
            } else {
                // An unknown key shows a modal "help not found" dialog, so this returns only once
                // the user closes it.
                new UrlPropertyBrowse().launchBrowser(args[0], frame);
            }
        } finally {
            // Disposed even when help fails, so that no window is left open.
            frame.dispose();
        }
    }

}
