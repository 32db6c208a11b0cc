/*
 * Logging interface with four levels; debug, info and error forward to d, i and w, so an
 * implementation supplies only the four.
 */
package app.log;

public interface Logger {

    int v(String tag, String msg);

    int d(String tag, String msg);

    int i(String tag, String msg);

    int w(String tag, String msg);

    default int debug(String tag, String msg) { return d(tag, msg); }

    default int info(String tag, String msg) { return i(tag, msg); }

    default int error(String tag, String msg) { return w(tag, msg); }
}
