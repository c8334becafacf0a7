/*
 * Shows a RIFF file as a chunk tree beside a detail pane with offsets, sizes and a hex dump of the
 * selected chunk's data. setFile releases any earlier file, opens the new one for reading, scans
 * it and installs a fresh RIFFTreeModel. Selecting row 0 then fires the selection listener, which
 * hands the node to showChunk, and showChunk reads the bytes from that same open RandomAccessFile.
 * When no file or no usable RIFF structure is loaded, the tree shows a shared placeholder model.
 * Callers use closeOpenFiles to release the file and saveSettings to store the divider position.
 */
package net.brirodor.plugins.filehandler.rifftreeviewer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

import net.brirodor.gui.widget.BinaryHexTable;
import net.brirodor.gui.widget.ComponentFactory;
import net.brirodor.gui.widget.DialogPropertyRegistry;
import net.brirodor.gui.widget.GridLayoutTool;
import net.brirodor.sound.data.DataRange;
import net.brirodor.sound.riff.RIFFChunk;
import net.brirodor.sound.riff.RIFFChunkId;
import net.brirodor.sound.riff.RIFFException;
import net.brirodor.sound.riff.RIFFScanner;
import net.brirodor.sound.riff.RIFFType;
import net.brirodor.sound.riff.RIFFTypedContainerChunk;
import net.brirodor.util.FileSizeFormat;
import net.brirodor.util.Logger;
import net.brirodor.util.StringTool;

/**
 * GUI based RIFF file viewer.
 *
 */
public class RIFFTreeViewer
        extends JPanel {

    /**
     * Logger instance for this class.
     */
    private static final Logger     LOGGER              = Logger.getLogger(RIFFTreeViewer.class);

    private static final long serialVersionUID = 127804043667680606L;

    /**
     * Placeholder model built from an empty RIFFType with NULL ids and an empty range. It is
     * reused whenever no real structure is loaded, so the tree always has a model.
     */
    private final RIFFTreeModel mNullModel;
    private final ComponentFactory  mFactory;
    private final JTree             mTree;

    private final JTextField        mStatus;
    private final JTextField        mChunkOffset;
    private final JTextField        mChunkSize;
    private final JTextField        mDataOffset;
    private final JTextField        mDataSize;
    private final JLabel            mDataInfo;
    private final BinaryHexTable    mDataView;
    private final JSplitPane        mSplitter;

    private File                    mRIFFFile;
    /**
     * Open reader for the current file. showChunk seeks and reads chunk bytes through it, and it
     * is null again after closeOpenFiles.
     */
    private RandomAccessFile        mDataStore;

    public RIFFTreeViewer(final DialogPropertyRegistry pProperties) {
        this.setLayout(new BorderLayout());

        mFactory = new ComponentFactory(getClass(), this);

        mNullModel = new RIFFTreeModel(new RIFFType(0L,
                RIFFChunkId.NULL, RIFFChunkId.NULL,
                DataRange.startToEnd(0L, 0L)));
        mTree = new JTree(mNullModel);
        mTree.setRootVisible(true);
        mTree.setShowsRootHandles(false);
        // The renderer replaces the default text with the chunk id. For typed containers it adds a
        // dot and the container type. Values that are not chunks keep the default text.
        final DefaultTreeCellRenderer tree_renderer = new DefaultTreeCellRenderer() {

            private static final long serialVersionUID = 882666323285363381L;

            @Override
            public Component getTreeCellRendererComponent(
                    final JTree pTree,
                    final Object pValue,
                    final boolean pSelected,
                    final boolean pExpanded,
                    final boolean pLeaf,
                    final int pRow,
                    final boolean pHasFocus) {
                final Component c = super.getTreeCellRendererComponent(
                        pTree, pValue, pSelected, pExpanded, pLeaf, pRow, pHasFocus);
                if(pValue instanceof RIFFChunk) {
                    final String name = ((RIFFChunk)pValue).getId().toString();
                    if(pValue instanceof RIFFTypedContainerChunk) {
                        setText(name + "." + ((RIFFTypedContainerChunk)pValue).getType());
                    } else {
                        setText(name);
                    }
                }

                return c;
            }

        };

        // Clearing all three icons leaves only the chunk name on each row.
        tree_renderer.setLeafIcon(null);
        tree_renderer.setOpenIcon(null);
        tree_renderer.setClosedIcon(null);
        mTree.setCellRenderer(tree_renderer);


        // With single selection, getLastSelectedPathComponent names the one selected node.
        mTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        mTree.addTreeSelectionListener(new TreeSelectionListener() {

            @Override
            public void valueChanged(final TreeSelectionEvent pE) {
                final Object o = mTree.getLastSelectedPathComponent();

                if(o instanceof RIFFChunk) {
                    showChunk((RIFFChunk)o);
                } else {
                    // null means the selection was cleared, which empties the detail pane without
                    // a warning. Any other node that is not a chunk is logged and handled the same
                    // way.
                    if(o != null) {
                        LOGGER.warn("unsupported node type: " + o);
                    }
                    showChunk(null);
                }
            }

        });

        mStatus = createField();
        mChunkOffset = createField();
        mChunkSize = createField();
        mDataOffset = createField();
        mDataSize = createField();

        mDataInfo = ComponentFactory.createUnregisteredLabel("-");
        mFactory.registerComponent(mDataInfo);

        // Labels and comps are paired by position in the grid, so an entry added to one array
        // needs a matching entry at the same index in the other. The last label, data_hex, sits
        // next to mDataInfo.
        JLabel[] labels = new JLabel[] {
                mFactory.createLabel("status", (Object)null),
                mFactory.createLabel("chunk_offset", (Object)null),
                mFactory.createLabel("chunk_size", (Object)null),
                mFactory.createLabel("data_offset", (Object)null),
                mFactory.createLabel("data_size", (Object)null),
                mFactory.createLabel("data_hex", (Object)null)
        };

        Component[] comps = new Component[] {
                mStatus,
                mChunkOffset,
                mChunkSize,
                mDataOffset,
                mDataSize,
                mDataInfo
        };

        JPanel content = new JPanel();
        GridLayoutTool.layoutGridPanel(content, labels, comps, false);
        content.setBorder(new EmptyBorder(0, 0, 5, 0));

        // Read-only hex table under the grid, filled by showChunk.
        mDataView = new BinaryHexTable();
        mDataView.setEditable(false);

        JPanel dataarea = new JPanel();
        dataarea.setLayout(new BorderLayout());
        dataarea.add(content, BorderLayout.NORTH);
        dataarea.add(new JScrollPane(mDataView), BorderLayout.CENTER);

        mSplitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true,
                new JScrollPane(mTree), dataarea);
        // Restores the divider from the stored properties under this class and the key "Splitter".
        // saveSettings writes under the same pair, so both must change together.
        pProperties.setupSplitter(getClass(), "Splitter", mSplitter, 100);
        this.add(mSplitter, BorderLayout.CENTER);

    }

    /**
     * Builds a borderless, read-only field that still shows a text cursor. It starts with "-", the
     * same placeholder that showChunk(null) writes back.
     */
    private final JTextField createField() {
        final JTextField jf = new JTextField();
        mFactory.registerComponent(jf);
        jf.setBorder(null);
        jf.setEditable(false);
        jf.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        jf.setText("-");
        return jf;
    }

    public void saveSettings(final DialogPropertyRegistry pProperties) {
        pProperties.storeSplitter(getClass(), "Splitter", mSplitter);
    }

    /**
     * Fills the detail pane for a chunk. Given null, it resets every field to "-" and clears the
     * hex view.
     */
    private void showChunk(final RIFFChunk pChunk) {

        if(pChunk != null) {
            final long start = pChunk.getStartOffset();
            final DataRange range = pChunk.getDataRange();
            final long size = range.getLength();

            mChunkOffset.setText(StringTool.toHexString(start, 4));
            // Chunk size runs from the chunk's own start offset to the end of its data range, so
            // it includes any bytes before the data start. Data size covers only the range.
            mChunkSize.setText(FileSizeFormat.formatNice(range.getEndOffset() - start));

            mDataOffset.setText(StringTool.toHexString(range.getStartOffset(), 4));
            mDataSize.setText(FileSizeFormat.formatNice(size));
            // only the first 2048 bytes of the chunk data are shown
            final int limit = (int)Math.min(size, 2048L);
            mDataInfo.setText(mFactory.getResourceString(
                    limit == size ? "data_info_all" : "data_info_part", (Object)null));

            try {
                // With no file open, the hex view is not touched and keeps its current content.
                if(mDataStore != null) {
                    // Seeks to the data start rather than the chunk start. readFully throws an
                    // IOException if the file ends before limit bytes are read.
                    mDataStore.seek(range.getStartOffset());
                    final byte[] data = new byte[limit];
                    mDataStore.readFully(data);
                    mDataView.setBytes(data);
                }
            } catch(IOException e) {
                // A read error is logged and the hex view cleared, while the offset and size
                // fields keep the values set above.
                LOGGER.warn("error reading chunk data", e);
                mDataView.setData(null);
            }
        } else {
            mChunkOffset.setText("-");
            mChunkSize.setText("-");
            mDataOffset.setText("-");
            mDataSize.setText("-");
            mDataInfo.setText("-");
            mDataView.setData(null);
        }

    }

    /**
     * Any earlier file is released first. If opening the new one throws, the IOException
     * propagates with mRIFFFile already set and the tree on the placeholder model.
     */
    public void setFile(final File pFile) throws IOException {

        closeOpenFiles();

        mRIFFFile = pFile;
        mDataStore = new RandomAccessFile(mRIFFFile, "r");

        final RIFFScanner scanner = new RIFFScanner();
        try {
            final RIFFType root = scanner.scan(mDataStore);
            // A null scan result shows the status_no_riff text, and a RIFFException puts its
            // message into the status_invalid text. In both cases the reader stays open and the
            // placeholder model is shown.
            if(root != null) {
                mTree.setModel(new RIFFTreeModel(root));
                // Selecting the first row fires the selection listener, so the detail pane is
                // refreshed for the new root at once.
                mTree.setSelectionRow(0);

                mStatus.setText(mFactory.getResourceString("status_ok", (Object)null));
            } else {
                mTree.setModel(mNullModel);
                mStatus.setText(mFactory.getResourceString("status_no_riff", (Object)null));
            }
        } catch(RIFFException e) {
            mTree.setModel(mNullModel);
            mStatus.setText(mFactory.getResourceString("status_invalid", (Object)null, e.getMessage()));
        }
    }

    final Component getInitialFocusComponent() {
        return mTree;
    }

    public void closeOpenFiles() {
        if(mDataStore != null) {
            // The placeholder model goes in before the close, so the tree no longer refers to
            // chunks of the closed file.
            mTree.setModel(mNullModel);

            try {
                mDataStore.close();
            } catch(IOException e) {
                LOGGER.warn("error closing RIFF file: " + e, e);
            }
            mDataStore = null;
        }

        if(mRIFFFile != null) {
            mRIFFFile = null;
        }
    }

}
