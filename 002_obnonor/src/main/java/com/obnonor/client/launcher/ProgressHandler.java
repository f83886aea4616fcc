/*
 * Defines how a launcher drives a progress display: paint receives a status string and a loading
 * mode, and further calls build a failure button, repaint the animated area and replace the
 * loading text. The constants are the values both sides compare.
 */
package com.obnonor.client.launcher;

import java.awt.Graphics;

public interface ProgressHandler {

    /**
     * Modes follow the launch sequence; implementations compare them with ==.
     */
    static final int MODE_DETECTING = 0;
    static final int MODE_LOADING = 1;
    static final int MODE_SETUP = 2;
    static final int MODE_FINISHED = 3;

    // Strings that describe the status of the detector or loader.
    static final String LAUNCH_STATUS_BAD = "bad";
    static final String LAUNCH_STATUS_BUG = "bug";
    static final String LAUNCH_STATUS_UNMET_REQUIREMENTS = "unmetrequirements";
    static final String LAUNCH_STATUS_STARTFAILURE = "startfailure";
    static final String LAUNCH_STATUS_LOADFAILURE = "loadfailure";
    static final String LAUNCH_STATUS_TIMEOUT = "timeout";
    static final String LAUNCH_STATUS_UNKNOWN = "unknown";
    static final String LAUNCH_STATUS_NOCAB = "nocab";
    static final String LAUNCH_STATUS_OK = "ok";


    /**
     * Status values are matched with equals against the strings above.
     */
    void paint(Graphics graphics,
               String statusString,
               int loadingMode);

    void createVerificationFailedButton(String prompt,
                                        String statusString);

    void animatedRepaint(String status);

    void updateDisplayString(String display);

}
