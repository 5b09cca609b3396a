package com.melsato.help;

import java.awt.Component;

import javax.swing.JFrame;

/**
 * The user help system API.
 */
public interface Help {

    /**
     * Sets the parent application.
     * 
     * @param callingApplicationFrame
     *            the topmost frame associated with the calling application.
     *            This is typically the main frame of an application.
     * @param helpSetName
     *            the name of the help set to use
     */
    void initialize(JFrame callingApplicationFrame, String helpSetName);

    /**
     * Called to show the execution help.
     */
    void show();

    /**
     * Shows help relative to a given topic.
     * 
     * @param id
     *            the topic id
     */
    void showTopic(String id);

    /**
     * Registers a component for a given help topic.
     * 
     * @param component
     *            the component to register
     * @param id
     *            the id of the help topic
     */
    void registerComponent(Component component, String id);
}
