/*
 * Builds a vertical login form out of plain EditText rows. setPlaceholders replaces any previous
 * fields with one row per placeholder, with 1px lines between rows. setFormListener then sends
 * focus changes on every field, and the editor action of the last field, to the LoginActivity. The
 * last field shows a Send key and the others show Next. Releasing the back key clears focus before
 * the input method sees the key.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;
import com.syrovio.core.android.Compatibility;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.Typefaces;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.syrovio.quip_dev.R;

import java.util.List;

/**
 * Encapsulates the layout and logic of the LoginActivity's form.
 */
public class LoginForm extends LinearLayout {
  /**
   * Immutable; it starts empty and is replaced as a whole by setPlaceholders, so a list obtained
   * earlier keeps referring to the old fields.
   */
  private List<EditText> _editTexts;

  private static final int TEXT_COLOR = 0xff000000;
  private static final int HINT_TEXT_COLOR = 0x40000000;

  public LoginForm(Context context) {
    super(context);
    setOrientation(LinearLayout.VERTICAL);
    Drawable bg = getResources().getDrawable(R.drawable.login_form_background);
    Compatibility.viewSetBackground(this, bg);

    // Empty until setPlaceholders runs, so setFormListener fails its state check before then.
    _editTexts = ImmutableList.of();
  }

  /**
   * Removes all child views first, so calling this again rebuilds the form. Three placeholders
   * produce field, line, field, line, field: five children, with no line after the last field.
   * Zero placeholders leave an empty form and an empty list.
   */
  public void setPlaceholders(String... placeholders) {
    List<EditText> newEditTexts = Lists.newArrayList();

    removeAllViews();
    for (int i = 0; i < placeholders.length; i ++) {
      String placeholder = placeholders[i];
      boolean isLastItem = (i == placeholders.length - 1);
      EditText editText = createEditText(placeholder, isLastItem);
      addView(editText);
      newEditTexts.add(editText);

      if (!isLastItem) {
        addView(createLine());
      }
    }
    _editTexts = ImmutableList.copyOf(newEditTexts);
  }

  public void setFormListener(LoginActivity formListener) {
    // Must run after setPlaceholders has created at least one field, or it throws
    // IllegalStateException. Fields built by a later setPlaceholders call get no listeners until
    // this is called again.
    Preconditions.checkState(_editTexts.size() > 0);
    for (int i = 0; i < _editTexts.size(); i++) {
      _editTexts.get(i).setOnFocusChangeListener(formListener);
      // Only the last field's Send action reaches the activity; the other fields use Next, which
      // moves focus to the following field.
      if (i == _editTexts.size() - 1) {
        _editTexts.get(i).setOnEditorActionListener(formListener);
      }
    }
  }

  public List<EditText> getEditTexts() {
    return _editTexts;
  }

  private EditText createEditText(String placeholder, boolean isLastItem) {
    EditText editText = new EditText(getContext());
    editText.setMaxLines(1);
    editText.setPadding(
      DisplayMetrics.dp2px(12),
      DisplayMetrics.dp2px(7),
      DisplayMetrics.dp2px(12),
      DisplayMetrics.dp2px(9));
    editText.setTypeface(Typefaces.RobotoNew.REGULAR);
    editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
    editText.setTextColor(TEXT_COLOR);
    editText.setHintTextColor(HINT_TEXT_COLOR);

    editText.setHint(placeholder);
    editText.setMaxWidth(DisplayMetrics.dp2px(320));

    // NO_EXTRACT_UI keeps the full-screen extract editor from covering the form, e.g. in
    // landscape.
    editText.setImeOptions(
      (isLastItem ? EditorInfo.IME_ACTION_SEND : EditorInfo.IME_ACTION_NEXT) |
      EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    editText.setBackgroundResource(android.R.color.transparent);
    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    ll.gravity = Gravity.CENTER_HORIZONTAL;
    editText.setLayoutParams(ll);
    return editText;
  }

  private View createLine() {
    View line = new View(getContext());
    // A 1px divider of about 11% black (alpha 0x1c of 0xff); the hint color above is about 25%
    // black.
    Compatibility.viewSetBackground(line, new ColorDrawable(0x1c000000));
    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        1);
    line.setLayoutParams(ll);
    return line;
  }

  @Override
  public boolean dispatchKeyEventPreIme(KeyEvent event) {
    // Runs before the input method handles the key: on back release the focused field loses focus,
    // and the event is still passed on to the superclass.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
        event.getAction() == KeyEvent.ACTION_UP) {
      View view = findFocus();
      view.clearFocus();
    }
    return super.dispatchKeyEventPreIme(event);
  }
}
