// Stand-in for the maker's library net.brirodor.sound.riff: a RIFF file that is not well formed.
package net.brirodor.sound.riff;

public class RIFFException extends Exception {

    private static final long serialVersionUID = 1L;

    public RIFFException(final String pMessage) {
        super(pMessage);
    }

}
