/*
 * Shows a style bar over the keyboard with four button groups: paragraph styles, headers, lists
 * and alignment. onCreateView registers each button in one of two bidirectional maps, one from
 * button to section style and one from button to alignment. A click looks its button up in those
 * maps, reports the value to the listener and marks that button selected. The host calls
 * setSectionStyle or setSectionAlignment to choose which single group is shown and which button is
 * marked. The last style is kept in _sectionStyle and reapplied when a view is created later.
 * onDestroyView drops every view reference, so calls made without a view only record the style or
 * do nothing.
 */
package com.syrovio.docs;

import static com.google.common.base.Preconditions.checkState;
import static com.syrovio.view.Views.visible;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.syrovio.core.util.BiMap;
import com.syrovio.model.Colors;
import com.syrovio.proto.section;
import com.syrovio.quip.R;
import com.syrovio.view.PinstripeDrawable;

public class EditorStylebarFragment extends KeyboardOverlayFragment implements OnClickListener {

  public static final String FRAGMENT_TAG = EditorStylebarFragment.class.getCanonicalName();

  private LinearLayout _alignGroup, _headerGroup, _listGroup, _paragraphGroup;
  private Button _pullQuote;
  private Button _codeBlock;
  private Button _alignLeft;
  private Button _alignCenter;
  private Button _alignRight;
  private Button _checklist;
  private Button _blockquote;
  private Button _paragraph;
  private Button _h1Header;
  private Button _h2Header;
  private Button _h3Header;
  private Button _bulletedList;
  private Button _numberedList;
  /**
   * Holds the nine paragraph, header and list buttons; onClick reads it forward (button to style)
   * and setSectionStyle reads it backward (style to button).
   */
  private BiMap<View, section.Section.Style> _stylesBiMap;
  /**
   * Holds the three alignment buttons, used the same way by onClick and setSectionAlignment.
   */
  private BiMap<View, section.Section.TextAlignment> _alignBiMap;

  private OnStyleChangeListener _onStyleChangeListener;

  /**
   * Outlives onDestroyView, so a style set while there is no view is applied by the next
   * onCreateView.
   */
  private section.Section.Style _sectionStyle;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Quip_DialogFragment);
  }

  public void setOnStyleChangeListener(OnStyleChangeListener onStyleChangeListener) {
    _onStyleChangeListener = onStyleChangeListener;
  }

  @Override
  public void onClick(View view) {
    // Each button is put into only one map, so at most one of these lookups is non-null.
    section.Section.Style toStyle = _stylesBiMap.forward().get(view);
    section.Section.TextAlignment alignment = _alignBiMap.forward().get(view);
    // With no listener nothing happens, and the selection highlight is not changed either.
    if (_onStyleChangeListener != null && toStyle != null) {
      _onStyleChangeListener.onStyleChange(toStyle);
      selectStyleButton(view);
    } else if (_onStyleChangeListener != null && alignment != null) {
      _onStyleChangeListener.onAlignmentChange(alignment);
      selectAlignmentButton(view);
    }
  }

  /**
   * Selects exactly the given button among the nine style buttons and clears the other eight; a
   * view outside this set clears all nine.
   */
  private void selectStyleButton(View selectedView) {
    _paragraph.setSelected(_paragraph == selectedView);
    _blockquote.setSelected(_blockquote == selectedView);
    _pullQuote.setSelected(_pullQuote == selectedView);
    _codeBlock.setSelected(_codeBlock == selectedView);

    _h1Header.setSelected(_h1Header == selectedView);
    _h2Header.setSelected(_h2Header == selectedView);
    _h3Header.setSelected(_h3Header == selectedView);

    _bulletedList.setSelected(_bulletedList == selectedView);
    _numberedList.setSelected(_numberedList == selectedView);
    _checklist.setSelected(_checklist == selectedView);
  }

  /**
   * Does the same for the three alignment buttons, leaving the style buttons untouched.
   */
  private void selectAlignmentButton(View selectedView) {
    _alignLeft.setSelected(_alignLeft == selectedView);
    _alignCenter.setSelected(_alignCenter == selectedView);
    _alignRight.setSelected(_alignRight == selectedView);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.stylebar_keyboard, container, false);
    _stylesBiMap = new BiMap<>();
    _alignBiMap = new BiMap<>();

    // The groups are looked up in the inflated layout and the buttons inside their own group, so
    // each group must contain its buttons.
    _paragraphGroup = view.findViewById(R.id.paragraph_group);
    _paragraph = _paragraphGroup.findViewById(R.id.paragraph);
    _paragraph.setOnClickListener(this);
    // The first button of each group (paragraph, h1, bulleted list) gets buttonStates(true); every
    // other button gets false.
    _paragraph.setBackground(buttonStates(true));
    _stylesBiMap.put(_paragraph, section.Section.Style.TEXT_PLAIN_STYLE);

    _blockquote = _paragraphGroup.findViewById(R.id.blockquote);
    _blockquote.setOnClickListener(this);
    _blockquote.setBackground(buttonStates(false));
    _stylesBiMap.put(_blockquote, section.Section.Style.TEXT_BLOCKQUOTE_STYLE);

    _pullQuote = _paragraphGroup.findViewById(R.id.pull_quote);
    _pullQuote.setOnClickListener(this);
    _pullQuote.setBackground(buttonStates(false));
    _stylesBiMap.put(_pullQuote, section.Section.Style.TEXT_PULL_QUOTE_STYLE);

    _codeBlock = _paragraphGroup.findViewById(R.id.code_block);
    _codeBlock.setOnClickListener(this);
    _codeBlock.setBackground(buttonStates(false));
    _stylesBiMap.put(_codeBlock, section.Section.Style.TEXT_CODE_STYLE);

    _headerGroup = view.findViewById(R.id.header_group);
    _h1Header = _headerGroup.findViewById(R.id.h1_header);
    _h1Header.setOnClickListener(this);
    _h1Header.setBackground(buttonStates(true));
    _stylesBiMap.put(_h1Header, section.Section.Style.TEXT_H1_STYLE);

    _h2Header = _headerGroup.findViewById(R.id.h2_header);
    _h2Header.setOnClickListener(this);
    _h2Header.setBackground(buttonStates(false));
    _stylesBiMap.put(_h2Header, section.Section.Style.TEXT_H2_STYLE);

    _h3Header = _headerGroup.findViewById(R.id.h3_header);
    _h3Header.setOnClickListener(this);
    _h3Header.setBackground(buttonStates(false));
    _stylesBiMap.put(_h3Header, section.Section.Style.TEXT_H3_STYLE);

    _listGroup = view.findViewById(R.id.list_group);
    _bulletedList = _listGroup.findViewById(R.id.bulleted_list);
    _bulletedList.setOnClickListener(this);
    _bulletedList.setBackground(buttonStates(true));
    _stylesBiMap.put(_bulletedList, section.Section.Style.LIST_BULLET_STYLE);

    _numberedList = _listGroup.findViewById(R.id.numbered_list);
    _numberedList.setOnClickListener(this);
    _numberedList.setBackground(buttonStates(false));
    _stylesBiMap.put(_numberedList, section.Section.Style.LIST_NUMBERED_STYLE);

    _checklist = _listGroup.findViewById(R.id.checklist);
    _checklist.setOnClickListener(this);
    _checklist.setBackground(buttonStates(false));
    _stylesBiMap.put(_checklist, section.Section.Style.LIST_CHECKLIST_STYLE);
    // Called after the last style button is put and before any lookup; the alignment map gets the
    // same treatment below.
    _stylesBiMap.freeze();

    _alignGroup = view.findViewById(R.id.alignment_group);
    _alignLeft = _alignGroup.findViewById(R.id.align_left);
    _alignLeft.setOnClickListener(this);
    _alignLeft.setBackground(buttonStates(false));
    _alignBiMap.put(_alignLeft, section.Section.TextAlignment.LEFT);

    _alignCenter = _alignGroup.findViewById(R.id.align_center);
    _alignCenter.setOnClickListener(this);
    _alignCenter.setBackground(buttonStates(false));
    _alignBiMap.put(_alignCenter, section.Section.TextAlignment.CENTER);

    _alignRight = _alignGroup.findViewById(R.id.align_right);
    _alignRight.setOnClickListener(this);
    _alignRight.setBackground(buttonStates(false));
    _alignBiMap.put(_alignRight, section.Section.TextAlignment.RIGHT);

    _alignBiMap.freeze();

    // Reapplies a style that was set before this view existed or that survived a destroyed view.
    if (_sectionStyle != null) {
      setSectionStyle(_sectionStyle);
    }
    return view;
  }

  /**
   * Builds the background for one button: a StateListDrawable uses the first entry whose state
   * spec matches. The first entry needs the button to be neither pressed nor selected. A pressed
   * button matches the second entry even when it is also selected. With selected true, all three
   * entries use TOOLBAR_DARK_GRAY as their second color. Otherwise the resting entry uses
   * TOOLBAR_MEDIUM_GRAY and the pressed and selected entries use the literal color passed with
   * them.
   */
  private StateListDrawable buttonStates(boolean selected) {
    StateListDrawable drawable = new StateListDrawable();
    int key;

    // Button neither pressed nor selected
    key = 48;
    drawable.addState(
        new int[] { -android.R.attr.state_pressed, -android.R.attr.state_selected },
        new PinstripeDrawable(key, Colors.TOOLBAR_LIGHT_GRAY, selected ? Colors.TOOLBAR_DARK_GRAY : Colors.TOOLBAR_MEDIUM_GRAY));

    // Button is pressed
    drawable.addState(
        new int[] { android.R.attr.state_pressed },
        new PinstripeDrawable(key, -4074005, selected ? Colors.TOOLBAR_DARK_GRAY : -5323305));

    // Button is selected
    drawable.addState(
        new int[] { android.R.attr.state_selected },
        new PinstripeDrawable(key, -4074005, selected ? Colors.TOOLBAR_DARK_GRAY : -5323305));

    return drawable;
  }

  /**
   * Only one of the paragraph, header and list groups is shown, chosen by the category of the
   * style, and the alignment group is hidden. The button for the style is then marked selected.
   */
  public void setSectionStyle(section.Section.Style style) {
    // Stored before the view checks, so the value is kept even when no view exists yet.
    _sectionStyle = style;
    StyleType type = StyleType.getType(style);
    switch (type) {
      case OTHER:
        throw new IllegalStateException("Don't set the style here, hide the bar.");

      case LIST:
      case TEXT:
      case HEADER:
        // These three checks require all four groups to be null together (no view) or non-null
        // together, so testing _headerGroup alone below covers all four.
        checkState(_paragraphGroup == null == (_headerGroup == null));
        checkState(_headerGroup == null == (_listGroup == null));
        checkState(_alignGroup == null == (_listGroup == null));
        if (_headerGroup != null) {
          _paragraphGroup.setVisibility(visible(type == StyleType.TEXT));
          _headerGroup.setVisibility(visible(type == StyleType.HEADER));
          _listGroup.setVisibility(visible(type == StyleType.LIST));
          _alignGroup.setVisibility(visible(false));
        }
        break;
    }

    // The map is null before onCreateView and after onDestroyView. A style with no button in the
    // map leaves the current selection as it is.
    if (_stylesBiMap != null) {
      View selectedView = _stylesBiMap.backward().get(style);
      if (selectedView != null) {
        selectStyleButton(selectedView);
      }
    }
  }

  /**
   * Shows only the alignment group and marks the button for the alignment. The alignment is not
   * stored, so a call made while there is no view has no lasting effect.
   */
  public void setSectionAlignment(section.Section.TextAlignment align) {
    checkState(_paragraphGroup == null == (_headerGroup == null));
    checkState(_headerGroup == null == (_listGroup == null));
    checkState(_alignGroup == null == (_listGroup == null));
    if (_alignGroup != null) {
      _paragraphGroup.setVisibility(visible(false));
      _headerGroup.setVisibility(visible(false));
      _listGroup.setVisibility(visible(false));
      _alignGroup.setVisibility(visible(true));
    }

    if (_alignBiMap != null) {
      View selectedView = _alignBiMap.backward().get(align);
      if (selectedView != null) {
        selectAlignmentButton(selectedView);
      }
    }
  }

  /**
   * Returns false whenever no view exists.
   */
  public boolean isAlignGroupVisible() {
    return _alignGroup != null && _alignGroup.getVisibility() == View.VISIBLE;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Drop all view references once the view is destroyed.
    _alignBiMap = null;
    _stylesBiMap = null;

    _paragraphGroup = null;
    _paragraph = null;
    _blockquote = null;
    _pullQuote = null;
    _codeBlock = null;

    _headerGroup = null;
    _h1Header = null;
    _h2Header = null;
    _h3Header = null;

    _listGroup = null;
    _bulletedList = null;
    _numberedList = null;
    _checklist = null;

    _alignGroup = null;
    _alignLeft = null;
    _alignCenter = null;
    _alignRight = null;
  }

  /**
   * Receives the style or alignment of the button clicked in onClick, before that button is marked
   * selected.
   */
  public static interface OnStyleChangeListener {
    public void onStyleChange(section.Section.Style toStyle);

    public void onAlignmentChange(section.Section.TextAlignment alignment);
  }
}
