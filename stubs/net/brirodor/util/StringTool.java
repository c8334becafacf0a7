// Stand-in for the maker's library net.brirodor.util: string helpers.
package net.brirodor.util;

public final class StringTool {

    public static String toHexString(final long pValue, final int pDigits) {
        return String.format("0x%0" + pDigits + "X", pValue);
    }

}
