/*
 * Callback interface with a single method, given the chosen position, type and value.
 */
package app.base.common.callback;

/**
 * A picker reports what was chosen.
 */
public interface SelectCallback<T> {
    void onSelect(int position, int type, T value);
}
