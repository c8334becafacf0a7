// Stand-in for the program that loads file handlers: one RIFFTreeViewerHandler beside a list of files.
package host;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import net.brirodor.gui.widget.FileHandlerNotSupportedException;
import net.brirodor.gui.widget.FileType;
import net.brirodor.plugins.filehandler.rifftreeviewer.RIFFTreeViewerHandler;

public final class FileHandlerHost {

    public static void main(final String[] pArgs) {
        SwingUtilities.invokeLater(() -> show(pArgs));
    }

    private static void show(final String[] pArgs) {
        final RIFFTreeViewerHandler handler = new RIFFTreeViewerHandler();
        final JFrame frame = new JFrame("File handler host");
        final JList<String> files = new JList<>(pArgs);
        files.addListSelectionListener(e -> {
            if(!e.getValueIsAdjusting() && files.getSelectedValue() != null) {
                try {
                    handler.setFile(new File(files.getSelectedValue()), new FileType("RIFF"));
                } catch(FileHandlerNotSupportedException ex) {
                    JOptionPane.showMessageDialog(frame, ex.getMessage(), "Not supported",
                            JOptionPane.ERROR_MESSAGE);
                }
            }
        });
        final Component component = handler.getComponent();
        frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(files),
                handler.needsScrollPane() ? new JScrollPane(component) : component));
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(final WindowEvent pE) {
                handler.saveSettings();
                handler.close();
                System.exit(0);
            }

        });
        frame.setSize(900, 600);
        frame.setVisible(true);
        files.setSelectedIndex(0);
        handler.getInitialFocusComponent().requestFocusInWindow();
    }

}
