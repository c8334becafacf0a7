// Stand-in for the maker's library net.brirodor.sound.riff: a 4-character chunk id.
package net.brirodor.sound.riff;

public final class RIFFChunkId {

    public static final RIFFChunkId NULL = new RIFFChunkId("\0\0\0\0");

    private final String mId;

    public RIFFChunkId(final String pId) {
        mId = pId;
    }

    @Override
    public String toString() {
        return mId;
    }

}
