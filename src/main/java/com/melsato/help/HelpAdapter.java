package com.melsato.help;

import javax.swing.JFrame;

/**
 * Base type for Help implementations that keeps the calling frame and the
 * help set name.
 */
public abstract class HelpAdapter implements Help {

    /** The frame we're launched from. */
    private JFrame callingApplicationFrame;

    /**
     * Loosely asserts the name of the set of help files relative to this
     * implementation we wish to access.
     */
    private String helpSetName;

    /**
     * Sets the parent application.
     * 
     * @param callingApplicationFrame
     *            the top level application frame
     * @param helpSetName
     *            the name of the help set to use
     */
    @Override
    public final void initialize(final JFrame callingApplicationFrame,
        final String helpSetName) {
        // Both values are stored as given and may be null. initialize is final, so subclasses
        // cannot change this.
        this.callingApplicationFrame = callingApplicationFrame;
        this.helpSetName = helpSetName;
    }

    /**
     * @return the callingApplicationFrame
     */
    public final JFrame getCallingApplicationFrame() {
        // This is null until initialize is called. Error dialogs use it as their parent.
        return callingApplicationFrame;
    }

    /**
     * Returns the loosely asserted name of the set of help files relative to
     * this implementation we wish to access.
     * 
     * @return the name of the help set to use
     */
    public final String getHelpSetName() {
        return helpSetName;
    }

}
