package com.melsato.help;

import java.awt.Component;

import javax.swing.JFrame;

/**
 * A help implementation whose operations currently do nothing.
 */
public class OracleHelp extends HelpAdapter {

    /**
     * Does nothing.
     * 
     * @param parentApplicationFrame
     *            the parent application frame
     */
    public void setFrame(JFrame parentApplicationFrame) {
    }
    
    /**
     * Called to show the execution help. Does nothing.
     */
    @Override
    public void show() {
    }

    /**
     * Shows help relative to a given topic. Does nothing.
     * 
     * @param topic
     *            the topic id
     */
    @Override
    public void showTopic(String topic) {
    }
    
    /**
     * Every operation here is a no-op. HelpAdapter.initialize still stores the frame and help set
     * name.
     */
    @Override
    public void registerComponent(Component component, String topicId) {
    }

}
