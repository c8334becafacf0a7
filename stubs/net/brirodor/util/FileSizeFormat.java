// Stand-in for the maker's library net.brirodor.util: readable file sizes.
package net.brirodor.util;

import java.util.Locale;

public final class FileSizeFormat {

    private static final String[] UNITS = {"KB", "MB", "GB"};

    public static String formatNice(final long pSize) {
        if(pSize < 1024) {
            return pSize + " bytes";
        }
        double size = pSize / 1024.0;
        int unit = 0;
        while(size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f %s", size, UNITS[unit]);
    }

}
