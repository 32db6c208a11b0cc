/*
 * Logger that drops every message; each of the four level methods does nothing and returns -1.
 */
package app.log;

public class NoOpLogger implements Logger {

    @Override
    public int v(String tag, String msg) {
        return -1;
    }

    @Override
    public int d(String tag, String msg) {
        return -1;
    }

    @Override
    public int i(String tag, String msg) {
        return -1;
    }

    @Override
    public int w(String tag, String msg) {
        return -1;
    }
}
