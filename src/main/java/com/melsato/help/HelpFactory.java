package com.melsato.help;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a [singleton] factory which caches Help implementations by
 * helpset name. It returns the same instance for the same helpset name.
 */
public final class HelpFactory {

    /** A classic static log. */
    private static final Log LOG = LogFactory.getLog(HelpFactory.class);

    /**
     * The system property holding the fully qualified class name of the Help
     * implementation. If it is not set, the default implementation is used.
     */
    public static final String GS_HELP = "gs.help";

    /**
     * The default Help implementation class.
     */
    private static final String HELP_CLASS_DEFAULT =
            "com.melsato.help.BrowserHelp";

    /** The single instance cache. */
    private static final Map<String, Help> INSTANCE_CACHE =
            new HashMap<String, Help>(1);

    /**
     * Private so we do not instantiate.
     */
    private HelpFactory() { }

    /**
     * Returns the cached help implementation for the help set, creating and
     * initializing it on first use.
     *
     * @param callingApplicationFrame
     *            the top level application frame
     * @param helpSetName
     *            the name of the help set to use
     * @return the help implementation
     * @throws HelpException when something goes wrong
     */
    public static Help getHelp(final JFrame callingApplicationFrame,
            final String helpSetName) throws HelpException {
        // The cache is keyed by help set name only. For a cached name, the frame passed on later
        // calls is ignored.
        Help help = INSTANCE_CACHE.get(helpSetName);
        if (help == null) {
            // The system property is read only on a cache miss. Changing it later does not affect
            // names already cached.
            String helpClassName = System.getProperty(GS_HELP);
            if (helpClassName == null || helpClassName.isEmpty()) {
                LOG.error("Expected System property " + GS_HELP
                        + " to be set, using default: "
                        + HELP_CLASS_DEFAULT);
                helpClassName = HELP_CLASS_DEFAULT;
            }
            try {
                // The class needs an accessible no-arg constructor. A class that is not a Help
                // fails with an unwrapped ClassCastException.
                help = (Help) Class.forName(helpClassName).newInstance();
                help.initialize(callingApplicationFrame, helpSetName);
                // An instance is cached only after initialize returns, so a failure leaves nothing
                // cached.
                INSTANCE_CACHE.put(helpSetName, help);
            } catch (ClassNotFoundException e) {
                throw new HelpException("Could not load help class: "
                        + helpClassName, e);
            } catch (IllegalAccessException e) {
                throw new HelpException("Could not load help class: "
                        + helpClassName, e);
            } catch (InstantiationException e) {
                throw new HelpException("Could not load help class: "
                        + helpClassName, e);
            }
        }
        return help;
    }

}
