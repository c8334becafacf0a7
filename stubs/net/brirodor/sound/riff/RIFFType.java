// Stand-in for the maker's library net.brirodor.sound.riff: the file's RIFF chunk.
package net.brirodor.sound.riff;

import net.brirodor.sound.data.DataRange;

public final class RIFFType extends RIFFTypedContainerChunk {

    public RIFFType(final long pStart, final RIFFChunkId pId, final RIFFChunkId pType,
            final DataRange pData) {
        super(pStart, pId, pType, pData);
    }

}
