/*
 * Predicate over MessageItems; the message adapter hands it to each MessageItemView.
 */
package com.syrovio.docs;

import com.syrovio.model.MessageItem;

public interface MessageFilter {
  public boolean matches(MessageItem item);
}
