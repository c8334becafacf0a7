// Stand-in for the maker's library net.brirodor.gui.widget: the type that the host found for a file.
package net.brirodor.gui.widget;

public final class FileType {

    private final String mName;

    public FileType(final String pName) {
        mName = pName;
    }

}
