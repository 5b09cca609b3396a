package com.melsato.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.apache.commons.logging.LogFactory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests reading the documentation locations, with the shipped
 * doc.properties and the test video.properties.
 */
public class DocPropertiesFactoryTest {

    /**
     * JUnit makes a new test instance per method, so each test loads a fresh factory.
     */
    private final DocPropertiesFactory factory = new DocPropertiesFactory();

    /** A folder for an installation whose path needs percent-encoding. */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Loads both property files.
     *
     * @throws HelpException on failure
     */
    @Before
    public void load() throws HelpException {
        factory.load();
    }

    /**
     * A relative location becomes the file URI beside the file that set it.
     *
     * @throws Exception on failure
     */
    @Test
    public void relativeLocationsResolveAgainstTheirOwnFile() throws Exception {
        URI help = factory.getURI("url.help");
        assertEquals("file", help.getScheme());
        // Compared as File rather than URI, so that differences in encoding between the two URIs
        // do not matter.
        assertEquals(new File(DocPropertiesFactory.class.getResource("help.html").toURI()), new File(help));
        assertEquals(new File(getClass().getResource("video.properties").toURI()),
            new File(factory.getURI("url.video")));
    }

    /**
     * The shipped help page is found when doc.properties lies in a folder
     * whose name has a space, so that its URL is percent-encoded.
     *
     * @throws Exception on failure
     */
    @Test
    public void relativeLocationsResolveInAFolderWithASpace() throws Exception {
        // The folders mirror the package, so the copies lie where DocPropertiesFactory looks
        // relative to its class.
        File folder = temp.newFolder("my help", "com", "melsato", "help");
        for (String name : new String[] {"doc.properties", "help.html"}) {
            Files.copy(new File(DocPropertiesFactory.class.getResource(name).toURI()).toPath(),
                new File(folder, name).toPath());
        }
        // The copied folder comes first, so its doc.properties is found before the build output's.
        // The parent of the system loader keeps the class from being taken from the classpath.
        // Commons Logging is listed because the class needs it.
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(temp.getRoot(), "my help").toURI().toURL(),
            DocPropertiesFactory.class.getProtectionDomain().getCodeSource().getLocation(),
            LogFactory.class.getProtectionDomain().getCodeSource().getLocation()},
            ClassLoader.getSystemClassLoader().getParent());
        // Loaded by the new loader, this class differs from the test's DocPropertiesFactory, so it
        // can only be called by reflection.
        Class<?> type = loader.loadClass(DocPropertiesFactory.class.getName());
        Object installed = type.newInstance();
        type.getMethod("load").invoke(installed);
        assertEquals(new File(folder, "help.html"),
            new File((URI) type.getMethod("getURI", String.class).invoke(installed, "url.help")));
        // Releases the loader's open files so the temporary folder can be deleted.
        loader.close();
    }

    /**
     * A key not set, an invalid URI and a missing file are refused.
     */
    @Test
    public void badLocationsThrow() {
        // Each key takes a different path to HelpException: not set, not a valid URI, and a file
        // that does not exist.
        for (String key : new String[] {"no.such.key", "url.invalid", "url.missing"}) {
            try {
                factory.getURI(key);
                fail("no HelpException for " + key);
            } catch (HelpException expected) {
                // as it should
            }
        }
    }

}
