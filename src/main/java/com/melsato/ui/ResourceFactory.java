package com.melsato.ui;

/**
 * Gives each class access to its own resources.
 */
public final class ResourceFactory {

    /**
     * Private so we do not instantiate.
     */
    private ResourceFactory() { }

    /**
     * Returns the resources of a class.
     *
     * @param owner
     *            the class whose resources are wanted
     * @return the resources of that class
     */
    public static Resources get(final Class<?> owner) {
        // A new instance is made on every call; nothing is cached here.
        return new Resources(owner);
    }

}
