package com.melsato.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.URI;

import org.junit.Before;
import org.junit.Test;

/**
 * Tests reading the documentation locations (job 4), with the shipped
 * doc.properties and the test video.properties.
 */
public class DocPropertiesFactoryTest {

    private final DocPropertiesFactory factory = new DocPropertiesFactory();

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
        assertEquals(new File(DocPropertiesFactory.class.getResource("help.html").toURI()), new File(help));
        assertEquals(new File(getClass().getResource("video.properties").toURI()),
            new File(factory.getURI("url.video")));
    }

    /**
     * A key not set, an invalid URI and a missing file are refused.
     */
    @Test
    public void badLocationsThrow() {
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
