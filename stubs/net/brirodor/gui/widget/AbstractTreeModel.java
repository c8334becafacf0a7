// Stand-in for the maker's library net.brirodor.gui.widget: a TreeModel that keeps its listeners.
package net.brirodor.gui.widget;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public abstract class AbstractTreeModel implements TreeModel {

    private final EventListenerList mListeners = new EventListenerList();

    public void addTreeModelListener(final TreeModelListener pListener) {
        mListeners.add(TreeModelListener.class, pListener);
    }

    public void removeTreeModelListener(final TreeModelListener pListener) {
        mListeners.remove(TreeModelListener.class, pListener);
    }

    public void valueForPathChanged(final TreePath pPath, final Object pValue) {
    }

}
