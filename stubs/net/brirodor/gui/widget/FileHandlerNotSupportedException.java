// Stand-in for the maker's library net.brirodor.gui.widget: a file that a handler can't show.
package net.brirodor.gui.widget;

public class FileHandlerNotSupportedException extends Exception {

    private static final long serialVersionUID = 1L;

    public FileHandlerNotSupportedException(final Throwable pCause) {
        super(pCause);
    }

}
