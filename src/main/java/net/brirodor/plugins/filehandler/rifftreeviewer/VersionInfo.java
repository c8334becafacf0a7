/*
 * Holds this plugin's version constants and hands them to VersionInfoBase through one shared
 * instance. main runs doMain on that instance.
 */
package net.brirodor.plugins.filehandler.rifftreeviewer;

import net.brirodor.util.VersionInfoBase;

public final class VersionInfo
        extends VersionInfoBase {

    public final static VersionInfo INSTANCE = new VersionInfo();

    public final static String COMPANY = "Max Sample (private), Switzerland";
    public final static String VERSION = "0.16.645";
    public final static String STATUS = "alpha";
    public final static String CREATED = "2016-07-10 04:15:11";

    public static void main(final String[] pArgs) {
        INSTANCE.doMain(pArgs);
    }

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private VersionInfo() {
        super(COMPANY, VERSION, STATUS, CREATED);
    }

}
