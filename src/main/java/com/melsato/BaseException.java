package com.melsato;

/**
 * The checked exception that the application's own exceptions extend.
 */
public class BaseException extends Exception {

    /**
     * Constructor.
     *
     * @param message the message
     * @param cause the cause
     */
    public BaseException(String message, Throwable cause) {
        // The cause is kept so the underlying failure's stack trace is reported along with this
        // exception.
        super(message, cause);
    }

    /**
     * Constructor.
     *
     * @param message the message
     */
    public BaseException(String message) {
        super(message);
    }

}
