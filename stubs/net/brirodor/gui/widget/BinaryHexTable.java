// Stand-in for the maker's library net.brirodor.gui.widget: a table of bytes, 16 a row, in hex and as text.
package net.brirodor.gui.widget;

import java.nio.ByteBuffer;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class BinaryHexTable extends JTable {

    private static final long serialVersionUID = 1L;

    private final AbstractTableModel mModel = new AbstractTableModel() {

        private static final long serialVersionUID = 1L;

        public int getRowCount() {
            return mData == null ? 0 : (mData.limit() + 15) / 16;
        }

        public int getColumnCount() {
            return 18;
        }

        @Override
        public String getColumnName(final int pColumn) {
            return pColumn == 0 ? "Offset" : pColumn == 17 ? "Text" : String.format("%X", pColumn - 1);
        }

        public Object getValueAt(final int pRow, final int pColumn) {
            final int start = pRow * 16;
            if(pColumn == 0) {
                return String.format("%04X", start);
            }
            if(pColumn < 17) {
                final int i = start + pColumn - 1;
                return i < mData.limit() ? String.format("%02X", mData.get(i)) : "";
            }
            final StringBuilder text = new StringBuilder();
            for(int i = start; i < Math.min(start + 16, mData.limit()); i++) {
                final char c = (char)(mData.get(i) & 0xFF);
                text.append(c >= 0x20 && c < 0x7F ? c : '.');
            }
            return text.toString();
        }

        @Override
        public boolean isCellEditable(final int pRow, final int pColumn) {
            return mEditable && pColumn > 0 && pColumn < 17;
        }

        @Override
        public void setValueAt(final Object pValue, final int pRow, final int pColumn) {
            mData.put(pRow * 16 + pColumn - 1, (byte)Integer.parseInt(pValue.toString(), 16));
        }

    };

    private ByteBuffer mData;
    private boolean mEditable = true;

    public BinaryHexTable() {
        setModel(mModel);
        getColumnModel().getColumn(0).setMinWidth(48);
        getColumnModel().getColumn(17).setMinWidth(130);
    }

    public void setEditable(final boolean pEditable) {
        mEditable = pEditable;
    }

    public void setData(final ByteBuffer pData) {
        mData = pData;
        mModel.fireTableDataChanged();
    }

    public void setBytes(final byte[] pBytes) {
        setData(ByteBuffer.wrap(pBytes));
    }

}
