// Stand-in for the maker's library net.brirodor.util: a logger that hands on to java.util.logging.
package net.brirodor.util;

import java.util.logging.Level;

public final class Logger {

    private final java.util.logging.Logger mLogger;

    private Logger(final Class<?> pClass) {
        mLogger = java.util.logging.Logger.getLogger(pClass.getName());
    }

    public static Logger getLogger(final Class<?> pClass) {
        return new Logger(pClass);
    }

    public void warn(final String pMessage) {
        mLogger.warning(pMessage);
    }

    public void warn(final String pMessage, final Throwable pError) {
        mLogger.log(Level.WARNING, pMessage, pError);
    }

}
