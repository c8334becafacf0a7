// Stand-in for the maker's library net.brirodor.util: argument checks.
package net.brirodor.util;

public final class ArgumentTool {

    public static Object nonNullArgument(final Object pValue, final String pName) {
        if(pValue == null) {
            throw new IllegalArgumentException(pName + " must not be null");
        }
        return pValue;
    }

}
