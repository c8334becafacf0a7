// Stand-in for the maker's library net.brirodor.sound.riff: a container chunk with a type, such as LIST.
package net.brirodor.sound.riff;

import net.brirodor.sound.data.DataRange;

public class RIFFTypedContainerChunk extends RIFFContainerChunk {

    private final RIFFChunkId mType;

    public RIFFTypedContainerChunk(final long pStart, final RIFFChunkId pId, final RIFFChunkId pType,
            final DataRange pData) {
        super(pStart, pId, pData);
        mType = pType;
    }

    public RIFFChunkId getType() {
        return mType;
    }

}
