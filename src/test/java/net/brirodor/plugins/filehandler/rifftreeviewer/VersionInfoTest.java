/*
 * Checks that VersionInfo.main prints the company, version, status and creation date from its
 * public constants as four labelled lines, by capturing System.out while it runs.
 */
package net.brirodor.plugins.filehandler.rifftreeviewer;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class VersionInfoTest {

    @Test
    public void mainPrintsTheBuildMetadata() {
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            VersionInfo.main(new String[0]);
        } finally {
            // Restored in finally, so a failure doesn't send later output into the buffer.
            System.setOut(out);
        }
        assertEquals(String.format("Company: %s%nVersion: %s%nStatus: %s%nCreated: %s%n", VersionInfo.COMPANY,
                VersionInfo.VERSION, VersionInfo.STATUS, VersionInfo.CREATED), printed.toString());
    }

}
