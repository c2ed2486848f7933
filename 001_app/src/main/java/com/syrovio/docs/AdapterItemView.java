/*
 * Contract for item views that bind themselves to one database object.
 */
package com.syrovio.docs;

import com.syrovio.data.DbObject;

public interface AdapterItemView<T extends DbObject<?>> {
  void setObject(T data);
}
