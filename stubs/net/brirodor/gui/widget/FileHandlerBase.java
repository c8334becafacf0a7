// Stand-in for the maker's library net.brirodor.gui.widget: the base of the host's file handlers.
package net.brirodor.gui.widget;

import java.awt.Component;
import java.io.File;

public abstract class FileHandlerBase {

    private final boolean mHasSettings;
    private final DialogPropertyRegistry mSettings = new DialogPropertyRegistry(getClass());
    private Component mComponent;

    protected FileHandlerBase(final boolean pHasSettings) {
        mHasSettings = pHasSettings;
    }

    public Component getComponent() {
        if(mComponent == null) {
            mComponent = buildUserInterface();
        }
        return mComponent;
    }

    public void setFile(final File pFile, final FileType pFileType) throws FileHandlerNotSupportedException {
        getComponent();
        setFileIntoControls(pFile, pFileType);
    }

    public boolean needsScrollPane() {
        return true;
    }

    public Component getInitialFocusComponent() {
        return null;
    }

    public DialogPropertyRegistry getDialogSettings() {
        return mSettings;
    }

    public void saveSettings() {
        if(mHasSettings) {
            mSettings.flush();
        }
    }

    public void close() {
    }

    protected abstract Component buildUserInterface();

    protected abstract void setFileIntoControls(File pFile, FileType pFileType)
            throws FileHandlerNotSupportedException;

}
