package com.melsato.help;

import com.melsato.BaseException;

/**
 * Exception thrown by the help system.
 */
public class HelpException extends BaseException {

    /**
     * Constructor.
     *
     * @param message the message
     * @param cause the cause
     */
    public HelpException(String message, Throwable cause) {
        // Both constructors only pass through to BaseException.
        super(message, cause);
    }

    /**
     * Constructor.
     *
     * @param message the message
     */
    public HelpException(String message) {
        super(message);
    }

}
