package app.base.common.callback;

/**
 * A picker reports what was chosen. Also met as AddressSelectCallback (onSelected): one thing,
 * callers point here.
 */
public interface SelectCallback<T> {
    void onSelect(int position, int type, T value);
}
