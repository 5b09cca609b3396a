package com.melsato.ui;

/**
 * Helpers for presenting text in Swing components.
 */
public final class UIUtilities {

    /**
     * Private so we do not instantiate.
     */
    private UIUtilities() { }

    /**
     * Returns the text as Swing HTML, its markup characters escaped and its
     * line breaks kept.
     *
     * @param text
     *            the plain text
     * @return the text as HTML
     */
    public static String toHTML(final String text) {
        // & is replaced first, or the & in &lt; and &gt; would be escaped again. Null text throws
        // NullPointerException.
        return "<html>" + text.replace("&", "&amp;").replace("<", "&lt;")
            .replace(">", "&gt;").replace("\n", "<br>") + "</html>";
    }

}
