// Stand-in for the maker's library net.brirodor.sound.riff: a chunk that holds chunks.
package net.brirodor.sound.riff;

import java.util.ArrayList;
import java.util.List;

import net.brirodor.sound.data.DataRange;

public class RIFFContainerChunk extends RIFFChunk {

    private final List<RIFFChunk> mChildren = new ArrayList<>();

    public RIFFContainerChunk(final long pStart, final RIFFChunkId pId, final DataRange pData) {
        super(pStart, pId, pData);
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public List<RIFFChunk> getChildren() {
        return mChildren;
    }

}
