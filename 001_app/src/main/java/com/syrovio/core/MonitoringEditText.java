/*
 * An EditText that runs the default handling for cut, copy and paste from its text context menu,
 * then tells an optional listener which of the three actions was chosen.
 */
package com.syrovio.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MonitoringEditText extends EditText {

  public interface EditTextContextMenuListener {
    public void onCut();
    public void onCopy();
    public void onPaste();
  }

  private final Context _context;
  private EditTextContextMenuListener _listener;

  public MonitoringEditText(Context context) {
    super(context);
    _context = context;
  }

  public MonitoringEditText(Context context, AttributeSet attributes) {
    super(context, attributes);
    _context = context;
  }

  public MonitoringEditText(Context context, AttributeSet attributes, int defStyle) {
    super(context, attributes, defStyle);
    _context = context;
  }

  /**
   * Passing null stops notifications, and only one listener is held at a time.
   */
  public void setContextMenuObserver(EditTextContextMenuListener listener) {
    _listener = listener;
  }

  @Override
  public boolean onTextContextMenuItem(int id) {
    // Default handling runs first, so the listener sees the text and clipboard already changed.
    // Its result is returned unchanged, and other menu ids notify no listener.
    boolean rval = super.onTextContextMenuItem(id);
    switch (id) {
      case android.R.id.cut:
        if (_listener != null) {
          _listener.onCut();
        }
        break;
      case android.R.id.copy:
        if (_listener != null) {
          _listener.onCopy();
        }
        break;
      case android.R.id.paste:
        if (_listener != null) {
          _listener.onPaste();
        }
        break;
    }
    return rval;
  }
}
