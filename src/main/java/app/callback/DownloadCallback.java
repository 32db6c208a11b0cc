/*
 * Adds progress reports, as total and current amounts, to the request result callback.
 */
package app.callback;

/**
 * A download's result: onSuccess with the saved file's path, onProgress while bytes arrive.
 */
public interface DownloadCallback<T> extends ApiCallback<T> {

    void onProgress(long total, long current);
}
