// Stand-in for the maker's library net.brirodor.gui.widget: dialog settings kept in java.util.prefs.
package net.brirodor.gui.widget;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JSplitPane;

import net.brirodor.util.Logger;

public class DialogPropertyRegistry {

    private final Preferences mPrefs;

    public DialogPropertyRegistry(final Class<?> pOwner) {
        mPrefs = Preferences.userNodeForPackage(pOwner).node(pOwner.getSimpleName());
    }

    public void setupSplitter(final Class<?> pClass, final String pKey, final JSplitPane pSplitter,
            final int pDefault) {
        pSplitter.setDividerLocation(mPrefs.getInt(pClass.getSimpleName() + "." + pKey, pDefault));
    }

    public void storeSplitter(final Class<?> pClass, final String pKey, final JSplitPane pSplitter) {
        mPrefs.putInt(pClass.getSimpleName() + "." + pKey, pSplitter.getDividerLocation());
    }

    public void flush() {
        try {
            mPrefs.flush();
        } catch(BackingStoreException e) {
            Logger.getLogger(DialogPropertyRegistry.class).warn("error saving settings: " + e, e);
        }
    }

}
