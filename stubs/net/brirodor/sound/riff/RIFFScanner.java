// Stand-in for the maker's library net.brirodor.sound.riff: reads the chunk tree of a RIFF file.
package net.brirodor.sound.riff;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import net.brirodor.sound.data.DataRange;

public final class RIFFScanner {

    public RIFFType scan(final RandomAccessFile pFile) throws IOException, RIFFException {
        final long end = pFile.length();
        if(end < 4 || !"RIFF".equals(readId(pFile, 0L).toString())) {
            return null;
        }
        return (RIFFType)readChunk(pFile, 0L, end);
    }

    private RIFFChunk readChunk(final RandomAccessFile pFile, final long pStart, final long pEnd)
            throws IOException, RIFFException {
        if(pStart + 8 > pEnd) {
            throw new RIFFException("chunk header at offset " + pStart + " runs past the end at " + pEnd);
        }
        final RIFFChunkId id = readId(pFile, pStart);
        final long size = Integer.reverseBytes(pFile.readInt()) & 0xFFFFFFFFL;
        final DataRange data = DataRange.startToEnd(pStart + 8, pStart + 8 + size);
        if(data.getEndOffset() > pEnd) {
            throw new RIFFException("chunk " + id + " at offset " + pStart + " with size " + size
                    + " runs past the end at " + pEnd);
        }
        final String name = id.toString();
        if(!name.equals("RIFF") && !name.equals("LIST")) {
            return new RIFFChunk(pStart, id, data);
        }
        if(size < 4) {
            throw new RIFFException("chunk " + id + " at offset " + pStart + " has no type");
        }
        final RIFFChunkId type = readId(pFile, pStart + 8);
        final RIFFTypedContainerChunk container = pStart == 0L
                ? new RIFFType(pStart, id, type, data)
                : new RIFFTypedContainerChunk(pStart, id, type, data);
        long pos = pStart + 12;
        while(pos < data.getEndOffset()) {
            final RIFFChunk child = readChunk(pFile, pos, data.getEndOffset());
            container.getChildren().add(child);
            pos = child.getDataRange().getEndOffset() + (child.getDataRange().getLength() & 1);
        }
        return container;
    }

    private static RIFFChunkId readId(final RandomAccessFile pFile, final long pOffset) throws IOException {
        final byte[] id = new byte[4];
        pFile.seek(pOffset);
        pFile.readFully(id);
        return new RIFFChunkId(new String(id, StandardCharsets.ISO_8859_1));
    }

}
