package app.callback;

/**
 * A dialog hands its result back to its host. Also met as UpdateListener and QrCodeCallback: one
 * thing, callers point here.
 */
public interface ResultCallback<T> {
    void onResult(int requestCode, int resultCode, T data);
}
