/*
 * Callback interface with a single method, passed the tapped position, a type and the item.
 */
package app.core.base.listener;

/**
 * Reports a tap in a list: the item's position, a kind of tap chosen by the adapter, and the item.
 */
public interface ItemListener<T> {
    void onItemClick(int position, int type, T item);
}
