package com.melsato.help;

import com.melsato.FileUtilsImpl;
import com.melsato.ui.ResourceFactory;
import com.melsato.ui.Resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class loads the property files that provide the locations of help
 * documentation for an application.
 */
public class DocPropertiesFactory {

    private final Log log = LogFactory.getLog(getClass());

    private final Resources resources = ResourceFactory.get(getClass());

    /**
     * The setting for the URL of the support site. If the system property
     * 'url.support' is set, it will have a higher priority.
     */
    private static final String URL_SUPPORT_KEY = "url.support";

    /** The default value in case there is no support site redirect setting. */
    private static final String URL_SUPPORT_VALUE_DEFAULT = "http://www.support-site.example/portal";

    /** The name of our property files. */
    private static final String DOC_PROPERTIES = "doc.properties";

    /** The name of our video property file. */
    private static final String VIDEO_PROPERTIES = "video.properties";

    private final Properties docProperties = new Properties();

    /** Maps each property key to the directory of the file it was loaded from. */
    private final Map<Object, File> sources = new HashMap<Object, File>(50);

    /**
     * Returns the properties, load() should have been called first.
     * 
     * @return the properties of this factory containing URIs
     */
    public final Properties get() {
        // The assert runs only with -ea. Without it, an empty set is returned.
        assert !docProperties.isEmpty() : "Should call load() before get()";
        return docProperties;
    }

    /**
     * Load documentation properties from our default property file names. If
     * there are no properties found an exception will be thrown for the
     * user to handle.
     * 
     * @throws HelpException
     *             on failure to load one or property file
     */
    public final void load() throws HelpException {
        // This is set before the files are read, so a url.support entry in either property file
        // replaces the system property or default.
        docProperties.setProperty(URL_SUPPORT_KEY,
            System.getProperty(URL_SUPPORT_KEY, URL_SUPPORT_VALUE_DEFAULT));
        load(DOC_PROPERTIES);
        // Loaded after doc.properties, so a key present in both files takes the video value and
        // the video file's directory.
        load(VIDEO_PROPERTIES);
        if (docProperties.isEmpty()) {
            throw new HelpException("Failed to find document properties to load.");
        }
    }

    /**
     * Loads the given property file resource, if present, and remembers the
     * directory each key came from.
     * 
     * @param propertyResource
     *            the property resource name to load
     * @throws HelpException
     *             on failure to read the property file
     */
    private void load(final String propertyResource) throws HelpException {
        // A missing resource is skipped without error. Only a read failure throws.
        InputStream is = resources.getResourceAsStream(propertyResource);
        if (is != null) {
            Properties loaded = new Properties();
            try {
                loaded.load(is);
            } catch (IOException e) {
                throw new HelpException("Failed to find or read property file " + propertyResource, e);
            } finally {
                new FileUtilsImpl().close(is);
            }
            // We now know we have loaded a property file
            URL propertyUrl = resources.getResource(propertyResource);
            // This is the directory holding the property file. Relative help paths defined in that
            // file are later joined to it.
            File relativeParent = new File(URI.create(propertyUrl.getFile()).getPath()).getParentFile();
            for (Map.Entry<Object, Object> entry : loaded.entrySet()) {
                docProperties.setProperty(entry.getKey().toString(), entry.getValue().toString());
                sources.put(entry.getKey(), relativeParent);
            }
        }
    }

    /**
     * Returns the URI for a key. A relative URI is resolved against the
     * directory of the property file that defined the key and must then name
     * a readable file.
     * 
     * @param urlKey
     *            the key to get the uri for
     * @return the uri of the key
     * @throws HelpException
     *             failure to find a URI for the given key
     */
    public final URI getURI(final String urlKey) throws HelpException {
        String urlStr = docProperties.getProperty(urlKey);
        // A missing key and an empty value both fail the same way.
        if (urlStr == null || urlStr.isEmpty()) {
            throw new HelpException("Could not find setting for " + urlKey);
        }
        URI page;
        try {
            page = new URI(urlStr);
        } catch (URISyntaxException e) {
            throw new HelpException("The uri value for the property setting "
                + urlKey + '=' + urlStr + " was invalid.", e);
        }
        // Absolute URIs (those with a scheme) are returned unchecked. Only relative ones must name
        // a readable local file.
        if (!page.isAbsolute()) {
            try {
                File uriFile = new File(page.getPath());
                File relative = sources.get(urlKey);
                if (relative != null) { // it's got a source
                    uriFile = new File(relative, uriFile.getPath());
                }
                if (!uriFile.exists()
                    || !uriFile.isFile()
                    || !uriFile.canRead()) {
                    throw new HelpException("The file the uri "
                        + urlStr
                        + " is referencing does not to exist, "
                        + "is not a file or is not readable.");
                }
                // The query and fragment are carried over. For example, "guide/index.html#intro"
                // defined in /opt/app/help/doc.properties becomes
                // file:/opt/app/help/guide/index.html#intro.
                page = new URI("file", page.getAuthority(),
                    uriFile.toURI().getPath(), page.getQuery(),
                    page.getFragment());
            } catch (IllegalArgumentException ex) {
                // Not a local file
                log.debug("OK, uri is not a file, "
                    + "although this is not typical, "
                    + "that is OK, it can be an external site.", ex);
            } catch (URISyntaxException e) {
                // Not a local file
                log.debug(e.getMessage(), e);
            }
        }
        // If conversion raises one of the caught exceptions, the relative URI is returned
        // unchanged.
        return page;
    }

}
