package com.syrovio.model;

public interface AdapterItemView<T extends DbObject<?>> {
    /**
     * Set the item rendered by this view.
     */
    void setObject(T item);
}
