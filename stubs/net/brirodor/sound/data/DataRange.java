// Stand-in for the maker's library net.brirodor.sound.data: a range of bytes in a file.
package net.brirodor.sound.data;

public final class DataRange {

    private final long mStart;
    private final long mEnd;

    private DataRange(final long pStart, final long pEnd) {
        mStart = pStart;
        mEnd = pEnd;
    }

    public static DataRange startToEnd(final long pStart, final long pEnd) {
        return new DataRange(pStart, pEnd);
    }

    public long getStartOffset() {
        return mStart;
    }

    public long getEndOffset() {
        return mEnd;
    }

    public long getLength() {
        return mEnd - mStart;
    }

}
