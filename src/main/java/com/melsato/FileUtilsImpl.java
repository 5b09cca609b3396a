package com.melsato;

import java.io.Closeable;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * File handling helpers.
 */
public class FileUtilsImpl {

    /**
     * getClass() names the log after the runtime class, so a subclass logs under its own name.
     */
    private final Log log = LogFactory.getLog(getClass());

    /**
     * Closes each of the given closeables that is not null. A failure to close
     * is logged, not thrown.
     *
     * @param closeables
     *            the closeables to close
     */
    public void close(final Closeable... closeables) {
        // Null entries are skipped and a failed close is only logged, so the closeables after it
        // are still closed.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    log.error(e.getMessage(), e);
                }
            }
        }
    }

}
