// Stand-in for the maker's library net.brirodor.sound.riff: a chunk, its id and its data.
package net.brirodor.sound.riff;

import net.brirodor.sound.data.DataRange;

public class RIFFChunk {

    private final long mStart;
    private final RIFFChunkId mId;
    private final DataRange mData;

    public RIFFChunk(final long pStart, final RIFFChunkId pId, final DataRange pData) {
        mStart = pStart;
        mId = pId;
        mData = pData;
    }

    public RIFFChunkId getId() {
        return mId;
    }

    public long getStartOffset() {
        return mStart;
    }

    public DataRange getDataRange() {
        return mData;
    }

}
