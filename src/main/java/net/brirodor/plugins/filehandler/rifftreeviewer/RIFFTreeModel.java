/*
 * Exposes a scanned RIFF structure to a Swing tree. The RIFFType root and container chunks supply
 * children by index, and every other node has none. The root is matched by identity first, so its
 * children always come from its own child list; any other parent needs to be a RIFFContainerChunk
 * to have children.
 */
package net.brirodor.plugins.filehandler.rifftreeviewer;

import net.brirodor.gui.widget.AbstractTreeModel;
import net.brirodor.sound.riff.RIFFChunk;
import net.brirodor.sound.riff.RIFFContainerChunk;
import net.brirodor.sound.riff.RIFFType;
import net.brirodor.util.ArgumentTool;

/**
 * TreeModel implementation for RIFF files.
 */
final public class RIFFTreeModel extends AbstractTreeModel {

    private RIFFType root;

    public RIFFTreeModel(final RIFFType pRoot) {
        // A null root is rejected here, so later methods can use root without checks.
        this.root = (RIFFType)ArgumentTool.nonNullArgument(pRoot, "pRoot");
    }

    final public Object getRoot() {
        return root;
    }

    public Object getChild(Object parent, int index) {

        // A negative or too-large index, or a parent without children, falls through to null
        // rather than throwing.
        if(index >= 0) {
            if(parent == root) {
                if(index < root.getChildCount())
                    return root.getChildren().get(index);
            }
            else if(parent instanceof RIFFContainerChunk) {
                RIFFContainerChunk cc = (RIFFContainerChunk)parent;
                if(index < cc.getChildCount()) {
                    return cc.getChildren().get(index);
                }
            }
        }

        return null;
    }

    public int getChildCount(Object parent) {
        if(parent == root)
            return root.getChildCount();
        else if(parent instanceof RIFFContainerChunk)
            return ((RIFFContainerChunk)parent).getChildCount();
        else
            return 0;
    }

    public boolean isLeaf(Object node) {
        // Empty containers also count as leaves, so the tree shows no expand handle for them.
        return !(node instanceof RIFFContainerChunk)
                || ((RIFFContainerChunk)node).getChildCount() == 0;
    }

    /**
     * Returns -1 when the child is not a RIFFChunk, when the parent is neither the root nor a
     * container, when the container is empty, or when the parent does not hold the child.
     */
    public int getIndexOfChild(Object parent, Object child) {
        if(child instanceof RIFFChunk) {
            if(parent == root) {
                return root.getChildren().indexOf(child);
            }
            else if(parent instanceof RIFFContainerChunk) {
                RIFFContainerChunk cc = (RIFFContainerChunk)parent;
                if(cc.getChildCount() > 0) {
                    return cc.getChildren().indexOf(child);
                }
            }
        }

        return  -1;
    }

}
