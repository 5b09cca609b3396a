package com.melsato.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

/**
 * Tests the choice of the help implementation.
 */
public class HelpFactoryTest {

    /** The gs.help setting before the test, put back after it. */
    private final String savedHelpClass = System.getProperty(HelpFactory.GS_HELP);

    private final JFrame frame = new JFrame();

    /**
     * Puts the gs.help setting back and closes the frame.
     */
    @After
    public void restore() {
        // System.setProperty refuses a null value, so a setting that was unset is cleared instead.
        if (savedHelpClass == null) {
            System.clearProperty(HelpFactory.GS_HELP);
        } else {
            System.setProperty(HelpFactory.GS_HELP, savedHelpClass);
        }
        frame.dispose();
    }

    /**
     * Unset gives the cached browser help for the frame and name; a class name
     * gives that class.
     *
     * @throws HelpException on failure
     */
    @Test
    public void choosesHelpClassBySetting() throws HelpException {
        System.clearProperty(HelpFactory.GS_HELP);
        Help help = HelpFactory.getHelp(frame, "factory.default");
        assertTrue(help instanceof BrowserHelp);
        assertSame(frame, ((BrowserHelp) help).getCallingApplicationFrame());
        assertEquals("factory.default", ((BrowserHelp) help).getHelpSetName());
        // The same frame and help set name give back the cached instance.
        assertSame(help, HelpFactory.getHelp(frame, "factory.default"));

        // A class name in gs.help makes the factory create that class instead of the default.
        System.setProperty(HelpFactory.GS_HELP, OracleHelp.class.getName());
        assertTrue(HelpFactory.getHelp(frame, "factory.oracle") instanceof OracleHelp);
    }

    /**
     * A class that does not exist can not be loaded.
     *
     * @throws HelpException as expected
     */
    @Test(expected = HelpException.class)
    public void unknownHelpClassThrows() throws HelpException {
        // A class that cannot be loaded is reported as HelpException.
        System.setProperty(HelpFactory.GS_HELP, "com.melsato.help.NoSuchHelp");
        HelpFactory.getHelp(frame, "factory.unknown");
    }

}
