package com.melsato.ui;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The resources of one class: files found relative to the class, and the
 * strings of the resource bundle named after it.
 */
public class Resources {

    /** The class the resources belong to. */
    private final Class<?> owner;

    /**
     * Constructor.
     *
     * @param owner
     *            the class the resources belong to
     */
    Resources(final Class<?> owner) {
        this.owner = owner;
    }

    /**
     * Opens a resource found relative to the class.
     *
     * @param name
     *            the resource name
     * @return the stream of the resource, or null if there is none
     */
    public InputStream getResourceAsStream(final String name) {
        // As with Class.getResourceAsStream, a name without a leading slash is resolved in the
        // owner's package, and one with a slash from the classpath root.
        return owner.getResourceAsStream(name);
    }

    /**
     * Finds a resource relative to the class.
     *
     * @param name
     *            the resource name
     * @return the location of the resource, or null if there is none
     */
    public URL getResource(final String name) {
        return owner.getResource(name);
    }

    /**
     * Returns a string of the class's resource bundle, which is loaded when
     * first asked.
     *
     * @param key
     *            the key of the string
     * @return the string
     */
    public String getString(final String key) {
        // The bundle is looked up on every call through ResourceBundle's own cache, using the
        // owner's class loader. A missing bundle or key throws MissingResourceException.
        return ResourceBundle.getBundle(owner.getName(), Locale.getDefault(),
            owner.getClassLoader()).getString(key);
    }

}
