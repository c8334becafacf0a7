// Stand-in for the maker's library net.brirodor.gui.widget: lays out labels beside their components.
package net.brirodor.gui.widget;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public final class GridLayoutTool {

    public static void layoutGridPanel(final JPanel pPanel, final JLabel[] pLabels, final Component[] pComps,
            final boolean pFillHeight) {
        pPanel.setLayout(new GridBagLayout());
        final GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 4, 2, 4);
        c.anchor = GridBagConstraints.WEST;
        c.weighty = pFillHeight ? 1.0 : 0.0;
        for(int i = 0; i < pLabels.length; i++) {
            c.gridy = i;
            c.gridx = 0;
            c.weightx = 0.0;
            c.fill = GridBagConstraints.NONE;
            pPanel.add(pLabels[i], c);
            c.gridx = 1;
            c.weightx = 1.0;
            c.fill = pFillHeight ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
            pPanel.add(pComps[i], c);
        }
    }

}
