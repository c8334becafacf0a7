/*
 * Tests RIFFTreeViewerHandler end to end. Each test builds RIFF bytes in memory with chunk and
 * cat, writes them to a temporary file through open, and then inspects the viewer's private
 * widgets by reflection on RIFFTreeViewer. The fixed layout from wave sets the offsets, sizes and
 * hex cells that the assertions expect. describe turns the chunk tree into text through the tree's
 * own model and renderer. JUnit makes a new instance for each test, so each test starts with a
 * fresh handler and folder.
 */
package net.brirodor.plugins.filehandler.rifftreeviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import net.brirodor.gui.widget.FileHandlerNotSupportedException;
import net.brirodor.gui.widget.FileType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RIFFTreeViewerHandlerTest {

    /**
     * The folder, and the files that open creates in it, are deleted after each test.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private final RIFFTreeViewerHandler mHandler = new RIFFTreeViewerHandler();

    /** Chunk: id, little-endian size, data, pad byte when the size is odd. */
    private static byte[] chunk(final String pId, final byte[] pData) {
        // Pass a four-character id, or the 8-byte header shifts. Example: INAM with Hello gives 8
        // + 5 + 1 = 14 bytes, with size 5 written little-endian; the pad byte stays zero because
        // allocate zero-fills the buffer.
        return ByteBuffer.allocate(8 + pData.length + (pData.length & 1)).order(ByteOrder.LITTLE_ENDIAN)
                .put(pId.getBytes(StandardCharsets.ISO_8859_1)).putInt(pData.length).put(pData).array();
    }

    private static byte[] cat(final Object... pParts) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        for(final Object part : pParts) {
            // Strings become their ISO-8859-1 bytes, so ids and plain text need no chunk call; any
            // part that is neither a String nor a byte[] fails with ClassCastException.
            out.writeBytes(part instanceof String
                    ? ((String)part).getBytes(StandardCharsets.ISO_8859_1) : (byte[])part);
        }
        return out.toByteArray();
    }

    /** RIFF.WAVE: fmt at 12, LIST.INFO at 36 (INAM at 48, odd and padded; ISFT at 62), data at 74. */
    private static byte[] wave() {
        // 3000 bytes is more than the 2048 the viewer shows, and each byte holds the low 8 bits of
        // its index, so a hex cell can be traced back to its position.
        final byte[] samples = new byte[3000];
        for(int i = 0; i < samples.length; i++) {
            samples[i] = (byte)i;
        }
        // Sizes: fmt is 24 bytes and ends at 36; LIST holds INFO plus 14 and 12 bytes, 38 in all,
        // and ends at 74; data ends at 82 + 3000 = 3082, the file's length.
        return chunk("RIFF", cat("WAVE", chunk("fmt ", new byte[16]),
                chunk("LIST", cat("INFO", chunk("INAM", cat("Hello")), chunk("ISFT", cat("test")))),
                chunk("data", samples)));
    }

    private File open(final byte[] pContent) throws Exception {
        final File file = mFolder.newFile();
        Files.write(file.toPath(), pContent);
        // Each call passes the same FileType and replaces whatever file the handler had open.
        mHandler.setFile(file, new FileType("RIFF"));
        return file;
    }

    private Object field(final RIFFTreeViewerHandler pHandler, final String pName) throws Exception {
        // getComponent must return a RIFFTreeViewer, or Field.get throws IllegalArgumentException;
        // pHandler lets the splitter test read from a second, fresh handler.
        final Field f = RIFFTreeViewer.class.getDeclaredField(pName);
        f.setAccessible(true);
        return f.get(pHandler.getComponent());
    }

    private String text(final String pName) throws Exception {
        final Object o = field(mHandler, pName);
        // Only JLabel and JTextField fields can be read; any other type fails the cast.
        return o instanceof JLabel ? ((JLabel)o).getText() : ((JTextField)o).getText();
    }

    private JTree tree() {
        return (JTree)mHandler.getInitialFocusComponent();
    }

    /** The node as the tree shows it, with its children in brackets. */
    private String describe(final Object pNode) {
        final TreeModel model = tree().getModel();
        // Node text comes from the handler's renderer, so expected strings such as LIST.INFO are
        // what the user sees; the flags ask for an unselected, collapsed leaf in row 0 without
        // focus.
        final StringBuilder s = new StringBuilder(((JLabel)tree().getCellRenderer()
                .getTreeCellRendererComponent(tree(), pNode, false, false, true, 0, false)).getText());
        for(int i = 0; i < model.getChildCount(pNode); i++) {
            s.append(i == 0 ? "(" : ",").append(describe(model.getChild(pNode, i)));
        }
        return model.isLeaf(pNode) ? s.toString() : s.append(")").toString();
    }

    @Test
    public void openShowsTheChunkTreeWithTheRootSelected() throws Exception {
        open(wave());
        final Object root = tree().getModel().getRoot();
        assertEquals("RIFF.WAVE(fmt ,LIST.INFO(INAM,ISFT),data)", describe(root));
        assertSame(root, tree().getLastSelectedPathComponent());
        assertEquals("File read", text("mStatus"));
        // The root starts at offset 0, shown as four hex digits, and its size, just over 3000
        // bytes, shows as 3.0 KB.
        assertEquals("0x0000", text("mChunkOffset"));
        assertEquals("3.0 KB", text("mChunkSize"));
    }

    @Test
    public void treeModelAnswersOutOfRangeAndForeignNodesWithNullAndMinusOne() throws Exception {
        open(wave());
        final TreeModel model = tree().getModel();
        final Object root = model.getRoot();
        // Child 1 of the root is LIST.INFO, which has two children.
        final Object list = model.getChild(root, 1);
        // Index -1, index 2 of the two-child LIST and any index of the leaf fmt all give null.
        assertNull(model.getChild(root, -1));
        assertNull(model.getChild(list, 2));
        assertNull(model.getChild(model.getChild(root, 0), 0));
        assertEquals(1, model.getIndexOfChild(list, model.getChild(list, 1)));
        // INAM belongs to LIST, not to the root, so the root reports -1.
        assertEquals(-1, model.getIndexOfChild(root, model.getChild(list, 0)));
    }

    @Test
    public void selectingAChunkShowsItsOffsetsSizesAndBytes() throws Exception {
        open(wave());
        final TreeModel model = tree().getModel();
        final Object root = model.getRoot();
        final Object list = model.getChild(root, 1);
        final JTable hex = (JTable)field(mHandler, "mDataView");

        // INAM starts at 48 = 0x30 and its 5 data bytes at 56 = 0x38; its chunk size 13 = 8 + 5
        // leaves out the pad byte.
        tree().setSelectionPath(new TreePath(new Object[] {root, list, model.getChild(list, 0)}));
        assertEquals("0x0030", text("mChunkOffset"));
        assertEquals("13 bytes", text("mChunkSize"));
        assertEquals("0x0038", text("mDataOffset"));
        assertEquals("5 bytes", text("mDataSize"));
        assertEquals("All data is shown", text("mDataInfo"));
        assertEquals(1, hex.getRowCount());
        // Column 1 is byte 0, H = 0x48; column 6 would be byte 5, the pad, so it is empty and only
        // the 5 data bytes are shown; column 17 holds the text.
        assertEquals("48", hex.getValueAt(0, 1));
        assertEquals("", hex.getValueAt(0, 6));
        assertEquals("Hello", hex.getValueAt(0, 17));

        // data starts at 74 = 0x4A with its bytes at 82 = 0x52; 3000 / 1024 rounds to 2.9 KB.
        tree().setSelectionPath(new TreePath(new Object[] {root, model.getChild(root, 2)}));
        assertEquals("0x004A", text("mChunkOffset"));
        assertEquals("0x0052", text("mDataOffset"));
        assertEquals("2.9 KB", text("mDataSize"));
        assertEquals("Only the first 2048 bytes are shown", text("mDataInfo"));
        // 2048 shown bytes make 2048 / 16 = 128 rows; row 127, column 16 is byte 2047, whose low 8
        // bits are FF.
        assertEquals(128, hex.getRowCount());
        assertEquals("FF", hex.getValueAt(127, 16));

        // With nothing selected the labels show - and the table is emptied.
        tree().clearSelection();
        assertEquals("-", text("mChunkOffset"));
        assertEquals(0, hex.getRowCount());
    }

    @Test
    public void filesThatAreNotRightAreReportedAndReplaceTheOpenFile() throws Exception {
        open(wave());
        // Kept to check that replacing the file closes the old RandomAccessFile.
        final RandomAccessFile previous = (RandomAccessFile)field(mHandler, "mDataStore");
        open(cat("plain text"));
        assertFalse(previous.getChannel().isOpen());
        assertEquals("Not a RIFF file", text("mStatus"));
        // A failed open leaves an empty root rather than the previous tree.
        assertEquals(0, tree().getModel().getChildCount(tree().getModel().getRoot()));

        // RIFF is at 0, LIST at 12 and INAM at 24; the LIST ends at 12 + 8 + 16 = 36, the file's
        // end, so a claimed size of 100 overruns it.
        open(chunk("RIFF", cat("WAVE", chunk("LIST", cat("INFO", "INAM", new byte[] {100, 0, 0, 0}, "abcd")))));
        assertEquals("Invalid RIFF file: chunk INAM at offset 24 with size 100 runs past the end at 36",
                text("mStatus"));
        // Six bytes cannot hold the 8-byte header of the RIFF chunk at 0.
        open(cat("RIFF", new byte[2]));
        assertEquals("Invalid RIFF file: chunk header at offset 0 runs past the end at 6", text("mStatus"));

        try {
            // A missing file must throw FileHandlerNotSupportedException and leave the tree empty.
            mHandler.setFile(new File(mFolder.getRoot(), "missing.wav"), new FileType("RIFF"));
            throw new AssertionError("a missing file was accepted");
        } catch(FileHandlerNotSupportedException e) {
            assertEquals(0, tree().getModel().getChildCount(tree().getModel().getRoot()));
        }
    }

    @Test
    public void savedSplitterPositionIsRestoredByTheNextHandler() throws Exception {
        // A location that changes between runs, so a value saved by an earlier run is unlikely to
        // match by chance.
        final int location = 101 + (int)(System.nanoTime() % 400);
        ((JSplitPane)field(mHandler, "mSplitter")).setDividerLocation(location);
        mHandler.saveSettings();
        // Building a new handler's component reads the saved location back into its splitter.
        assertEquals(location, ((JSplitPane)field(new RIFFTreeViewerHandler(), "mSplitter")).getDividerLocation());
    }

    @Test
    public void closeReleasesTheFileAndEmptiesTheTree() throws Exception {
        open(wave());
        final RandomAccessFile store = (RandomAccessFile)field(mHandler, "mDataStore");
        mHandler.close();
        assertFalse(store.getChannel().isOpen());
        assertEquals(0, tree().getModel().getChildCount(tree().getModel().getRoot()));
        // A handler that never opened a file must close without throwing.
        new RIFFTreeViewerHandler().close();
    }

}
