/*
 * Implemented by the order and company listeners and by the test answer holders.
 */
package app.callback;

/**
 * One request's result, delivered on the main thread: onSuccess with the parsed value, or
 * onFailure with a message to show.
 */
public interface ApiCallback<T> {

    void onSuccess(T t);

    void onFailure(String errorMsg);
}
