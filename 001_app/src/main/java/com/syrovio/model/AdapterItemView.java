package com.syrovio.model;

public interface AdapterItemView<T> {
    /**
     * Set the item rendered by this view.
     */
    void setObject(T item);
}
