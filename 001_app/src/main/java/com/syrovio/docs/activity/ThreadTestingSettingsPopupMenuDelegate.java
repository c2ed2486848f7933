/*
 * Gives ThreadTestingSettingsPopupMenu what it needs to choose its entries: the host activity for
 * strings, flags about the document or chat, the mini-app mode, the text theme, and extra items
 * for document menus.
 */
package com.syrovio.docs.activity;

import android.app.Activity;

import com.syrovio.core.text.Theme;
import com.syrovio.proto.threads;
import com.syrovio.view.popup.QuipListPopupItem;

import java.util.List;

public interface ThreadTestingSettingsPopupMenuDelegate {
  public Activity getActivity();

  public Theme getTextTheme();
  public boolean hasDeletableDocument();
  public boolean hasDeletableThread();
  public boolean hasDocument();
  public boolean isLinkSharingEnabled();
  public boolean isReadOnly();
  public boolean isNamedChat();
  public boolean isChatChannel();
  public boolean isNameableChat();
  public boolean isDocumentMiniAppMode();
  public boolean isSpreadsheetMiniAppMode();
  public boolean allowsCopy();
  public boolean isSendable();
  /**
   * Chooses the delete label: SPREADSHEET and PRESENTATION get their own strings, and every other
   * value gets the document string.
   */
  public threads.MiniAppMode.Type getDocumentMiniAppModeType();
  public boolean shouldShowMiniAppTypeChooser();
  public List<QuipListPopupItem> extraDocumentSettingsPopupItems();
}
