/*
 * The host receives a request code, a result code and a typed payload.
 */
package app.callback;

/**
 * A dialog hands its result back to its host.
 */
public interface ResultCallback<T> {
    void onResult(int requestCode, int resultCode, T data);
}
