/*
 * Plugs RIFFTreeViewer into the FileHandlerBase framework. buildUserInterface creates the viewer,
 * setFileIntoControls passes each file to it, and saveSettings and close forward to it. The viewer
 * exists only after buildUserInterface, so saveSettings, close and getInitialFocusComponent check
 * for null, while setFileIntoControls expects the viewer to be built.
 */
package net.brirodor.plugins.filehandler.rifftreeviewer;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import net.brirodor.gui.widget.FileHandlerBase;
import net.brirodor.gui.widget.FileHandlerNotSupportedException;
import net.brirodor.gui.widget.FileType;
import net.brirodor.util.Logger;

/**
 * File handler implementation based on {@link RIFFTreeViewer}.
 */
public final class RIFFTreeViewerHandler
        extends FileHandlerBase {

    /**
     * Logger instance for this class.
     */
    private static final Logger LOGGER = Logger.getLogger(RIFFTreeViewerHandler.class);

    private RIFFTreeViewer      viewer;

    public RIFFTreeViewerHandler() {
        super(true);
    }

    /**
     * The viewer already wraps its tree and hex table in their own scroll panes.
     */
    public boolean needsScrollPane() {
        return false;
    }

    @Override
    public void saveSettings() {
        super.saveSettings();
        if(viewer != null) {
            viewer.saveSettings(getDialogSettings());
        }
    }

    protected Component buildUserInterface() {
        viewer = new RIFFTreeViewer(getDialogSettings());
        return viewer;
    }

    public Component getInitialFocusComponent() {
        return viewer == null ? null : viewer.getInitialFocusComponent();
    }

    protected void setFileIntoControls(
            final File pFile,
            final FileType pFileType) throws FileHandlerNotSupportedException {

        try {
            viewer.setFile(pFile);
        } catch(IOException e) {
            LOGGER.warn("error loading file into controls: " + e, e);
            // Open or read failures from the viewer surface as FileHandlerNotSupportedException,
            // with the IOException kept as the cause.
            throw new FileHandlerNotSupportedException(e);
        }
    }

    @Override
    public void close() {
        super.close();
        if(viewer != null) {
            viewer.closeOpenFiles();
        }
    }

}
