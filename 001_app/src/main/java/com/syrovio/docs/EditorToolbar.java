/*
 * Hosts four child toolbars in a single FrameLayout: the basic toolbar, the style toolbar, the
 * mention toolbar and the selection toolbar. setMode shows the one matching the current ToolMode
 * and hides the rest. The setSection* and set* methods only change button visibility, selection,
 * enabled state and icons. Clicks from every wired button go to one OnToolbarActionListener, which
 * tells them apart by the clicked View. setSectionStyle and setSectionAlignment each start by
 * clearing all selections, so whichever of them runs last decides which button is highlighted.
 */
package com.syrovio.docs;

import com.google.common.collect.ImmutableMap;
import com.syrovio.docs.StyleIcons.IconFlag;
import app.editor.EditorToolbar.ToolMode;
import app.fetch.Logger2;
import app.proto.Alignment;
import app.proto.StyleType;
import app.config.IdResources;
import app.config.ResourceIds;
import app.text3.TypefaceRegistry;
import app.ui.util.ViewUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Compound toolbar containing other toolbars specific to certain actions.
 * For example, the mention toolbar acts as a full-width replacement toolbar to
 * display mention search results.
 */
public class EditorToolbar extends FrameLayout {
  private static final String LOG_TAG = Logger2.tag(EditorToolbar.class);

  /** Listener for toolbar button clicks. */
  public interface OnToolbarActionListener {
    public void onToolbarClick(View view);
  }

  private final LinearLayout basicToolbar;
  private final MentionToolbar mentionToolbar;
  private final ImageButton alignButton;
  private final ImageButton formatButton;
  private final LinearLayout styleToolbar;
  private final ImageButton styleButton;
  private final ImageButton readOnlyButton;
  private final LinearLayout indentGroup;
  private final ImageButton indentButton;
  private final ImageButton outdentButton;
  private final ImageButton textStyleButton;
  private final ImageButton headerStyleButton;
  private final ImageButton listStyleButton;
  /**
   * Maps TEXT, HEADER and LIST to their style-toolbar buttons; no other BlockCategory has an
   * entry, so lookups for OTHER return null.
   */
  private final Map styleButtons;
  private final FrameLayout annotationButton;
  private final ImageView annotationIcon;
  private final TextView annotationCountText;
  private final Button textFontButton;
  private final Button symbolFontButton;

  private final LinearLayout selectionToolbar;
  private final ImageButton selectionButtonB;
  private final ImageButton selectionButtonC;
  private final ImageButton selectionButtonD;
  private final ImageButton selectionButtonE;
  private final ImageButton selectionButtonF;
  private final ImageButton selectionButtonG;
  private final FrameLayout selectionFrame;
  
  /**
   * Starts as null, so the first setMode call with a non-null mode always applies visibility.
   */
  private ToolMode mode;

  public EditorToolbar(Context context) {
    super(context);
    LayoutInflater inflater = LayoutInflater.from(context);

    // The child toolbars are inflated without a parent and only become part of this frame through
    // the addView calls at the end of the constructor.
    basicToolbar = (LinearLayout) inflater.inflate(IdResources.editorToolbarBasic, null, false);
    mentionToolbar = new MentionToolbar(context);
    selectionToolbar = (LinearLayout) inflater.inflate(IdResources.editorToolbarSelection, null, false);

    selectionToolbar.getChildCount();

    styleButton = (ImageButton) basicToolbar.findViewById(ResourceIds.styleButton);
    // Until setSectionStyle runs, the style button shows the plain text style with a chevron.
    styleButton.setImageBitmap(
        StyleIcons.getStyleBitmap(getResources(), StyleType.TEXT_PLAIN_STYLE, EnumSet.of(IconFlag.CHEVRONED)));
    indentGroup = (LinearLayout) basicToolbar.findViewById(ResourceIds.indentGroup);
    outdentButton = (ImageButton) indentGroup.findViewById(ResourceIds.outdent);
    indentButton = (ImageButton) indentGroup.findViewById(ResourceIds.indent);
    annotationButton = (FrameLayout) basicToolbar.findViewById(ResourceIds.annotation);
    annotationIcon = (ImageView) annotationButton.findViewById(ResourceIds.annotation_icon);
    annotationCountText = (TextView) annotationButton.findViewById(ResourceIds.annotation_count_text);
    annotationCountText.setTypeface(Typeface.SANS_SERIF);
    textFontButton = (Button) basicToolbar.findViewById(ResourceIds.textFontButton);
    textFontButton.setTypeface(TypefaceRegistry.SystemFonts.medium);
    symbolFontButton = (Button) basicToolbar.findViewById(ResourceIds.symbolFontButton);
    symbolFontButton.setTypeface(TypefaceRegistry.SystemFonts.bold);

    styleToolbar = (LinearLayout) inflater.inflate(IdResources.editorToolbarStyle, null, false);
    readOnlyButton = (ImageButton) basicToolbar.findViewById(ResourceIds.readOnlyButton);
    // Hidden by default; only setReadOnly(true) makes it visible.
    readOnlyButton.setVisibility(View.GONE);
    textStyleButton = (ImageButton) styleToolbar.findViewById(ResourceIds.text);
    headerStyleButton = (ImageButton) styleToolbar.findViewById(ResourceIds.header);
    listStyleButton = (ImageButton) styleToolbar.findViewById(ResourceIds.list);
    alignButton = (ImageButton) styleToolbar.findViewById(ResourceIds.align);
    formatButton = (ImageButton) styleToolbar.findViewById(ResourceIds.format);

    styleButtons = ImmutableMap.of(
      BlockCategory.TEXT, textStyleButton,
      BlockCategory.HEADER, headerStyleButton,
      BlockCategory.LIST, listStyleButton);
    
    selectionButtonB = (ImageButton) selectionToolbar.findViewById(ResourceIds.selectionButtonB);
    selectionButtonC = (ImageButton) selectionToolbar.findViewById(ResourceIds.selectionButtonC);
    selectionButtonD = (ImageButton) selectionToolbar.findViewById(ResourceIds.selectionButtonD);
    selectionButtonE = (ImageButton) selectionToolbar.findViewById(ResourceIds.selectionButtonE);
    selectionButtonF = (ImageButton) selectionToolbar.findViewById(ResourceIds.selectionButtonF);
    selectionButtonG = (ImageButton) selectionToolbar.findViewById(ResourceIds.selectionButtonG);
    selectionFrame = (FrameLayout) selectionToolbar.findViewById(ResourceIds.selection);

    // All four toolbars are stacked in the same frame, and views added later are drawn above
    // earlier ones; setMode decides which of them is visible.
    addView(basicToolbar);
    addView(styleToolbar);
    addView(mentionToolbar);
    addView(selectionToolbar);
  }

  public void selectAlignButton() {
    // Selects only the align button and leaves any style button selection as it is; use
    // clearSelections first when only one button should be highlighted.
    alignButton.setSelected(true);
  }

  public void selectStyleButton(BlockCategory category) {
    // The category must be TEXT, HEADER or LIST; any other category has no button in the map, so
    // the setSelected call fails.
    ImageButton button = (ImageButton) styleButtons.get(category);
    button.setSelected(true);
  }

  public void setMentionCandidates(List mentionCandidates, String search) {
    // The mention toolbar renders these candidates, filtered for display against the given search
    // text.
    mentionToolbar.updateResults(mentionCandidates, search);
  }

  public void clearSelections() {
    // Resets the style buttons and the align button, which are the only buttons this class ever
    // marks as selected besides the annotation icon and the read-only button.
    for (ImageButton button : (Collection<ImageButton>) styleButtons.values()) {
      button.setSelected(false);
    }
    alignButton.setSelected(false);
  }

  public MentionToolbar getMentionToolbar() {
    return mentionToolbar;
  }

  public void setAnnotationButtonEnabled(boolean isEnabled) {
    // Only the icon is dimmed (alpha 0.375 when disabled); the count text keeps its normal look,
    // while the whole frame stops accepting clicks.
    annotationButton.setClickable(isEnabled);
    float alpha = isEnabled ? 1.0f : 0.375f;
    annotationIcon.setAlpha(alpha);
  }

  public void setAnnotationMessageCount(int messageCount) {
    // Zero and negative counts both clear the text and unselect the icon; for example, 3 shows "3"
    // and selects the icon.
    if (messageCount > 0) {
      annotationCountText.setText(Integer.toString(messageCount));
      annotationIcon.setSelected(true);
    } else {
      annotationCountText.setText("");
      annotationIcon.setSelected(false);
    }
  }

  public void setIndentation(int indentation) {
    // Indentation is treated as a range from 0 to 8: at 0 outdent is disabled and drawn at alpha
    // 128 of 255, at 8 indent is disabled, and at 3 both buttons are enabled.
    boolean canDecrease = indentation > 0;
    outdentButton.setClickable(canDecrease);
    outdentButton.setAlpha(canDecrease ? 255 : 128);
    boolean canIncrease = indentation < 8;
    indentButton.setClickable(canIncrease);
    indentButton.setAlpha(canIncrease ? 255 : 128);
  }

  /** Shows the toolbar belonging to the given mode and hides the others. */
  public void setMode(ToolMode mode) {
    Logger2.d(LOG_TAG, "Set editor toolbar's mode: " + mode);

    // Repeating the current mode returns before visibility is touched, so the toolbars are not
    // re-shown.
    if (mode == this.mode) return;

    this.mode = mode;

    Logger2.d(LOG_TAG, "Refresh editor toolbar's visibility: " + this.mode);
    // At most one of the four comparisons is true; modes outside these four, such as the
    // spreadsheet modes, hide every child toolbar.
    basicToolbar.setVisibility(ViewUtils.toVisibility(this.mode == ToolMode.BASIC_MODE));
    styleToolbar.setVisibility(ViewUtils.toVisibility(this.mode == ToolMode.STYLE_MODE));
    mentionToolbar.setVisibility(ViewUtils.toVisibility(this.mode == ToolMode.INSERT_MODE));
    selectionToolbar.setVisibility(ViewUtils.toVisibility(this.mode == ToolMode.SELECTION_MODE));
  }

  public void setOnMentionClickListener(MentionToolbar.MentionClickListener listener) {
    mentionToolbar.setOnMentionClickListener(listener);
  }

  public void setOnToolbarListener(final OnToolbarActionListener listener) {
    // A single wrapper forwards every click, so the listener must switch on the clicked View (or
    // its id) to know which action was requested; the read-only button and mention results are not
    // wired here.
    OnClickListener clickListener = new OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onToolbarClick(view);
      }
    };
    annotationButton.setOnClickListener(clickListener);
    textFontButton.setOnClickListener(clickListener);
    outdentButton.setOnClickListener(clickListener);
    indentButton.setOnClickListener(clickListener);
    styleButton.setOnClickListener(clickListener);
    symbolFontButton.setOnClickListener(clickListener);

    textStyleButton.setOnClickListener(clickListener);
    headerStyleButton.setOnClickListener(clickListener);
    listStyleButton.setOnClickListener(clickListener);
    alignButton.setOnClickListener(clickListener);
    formatButton.setOnClickListener(clickListener);
    
    selectionButtonB.setOnClickListener(clickListener);
    selectionButtonC.setOnClickListener(clickListener);
    selectionButtonD.setOnClickListener(clickListener);
    selectionButtonE.setOnClickListener(clickListener);
    selectionButtonF.setOnClickListener(clickListener);
    selectionButtonG.setOnClickListener(clickListener);
    selectionFrame.setOnClickListener(clickListener);
  }

  /** Configures the default toolbar for read-only or edit mode. */
  public void setReadOnly(boolean readOnly) {
    Logger2.d(LOG_TAG, "Set editor toolbar's read-only: " + readOnly);
    // In read-only mode the read-only button is shown and selected, while the text font and style
    // buttons are hidden; the symbol font button stays visible in both modes.
    readOnlyButton.setVisibility(readOnly ? View.VISIBLE : View.GONE);
    readOnlyButton.setSelected(readOnly);

    textFontButton.setVisibility(readOnly ? View.GONE : View.VISIBLE);

    styleButton.setVisibility(readOnly ? View.GONE : View.VISIBLE);
  }

  /** Configures the default toolbar for the given section alignment. */
  public void setSectionAlignment(Alignment alignment) {
    Logger2.d(LOG_TAG, "Set editor toolbar's alignment: " + alignment);

    // NO_ALIGN only hides the align button and leaves current selections untouched.
    alignButton.setVisibility((alignment == Alignment.NO_ALIGN) ? View.GONE : View.VISIBLE);
    if (alignment != Alignment.NO_ALIGN) {
      // Clearing first also unselects any style button, so after this call the align button is the
      // only highlighted one.
      clearSelections();
      alignButton.setSelected(true);
    }
  }

  /** Configures the default toolbar for the given section style. */
  public void setSectionStyle(StyleType style) {
    Logger2.d(LOG_TAG, "Set editor toolbar's style: " + style);

    BlockCategory category = BlockCategory.of(style);
    // The indent and outdent group is shown only for list blocks.
    indentGroup.setVisibility((category == BlockCategory.LIST)
        ? View.VISIBLE
        : View.GONE);
    // Also unselects the align button, so a later setSectionAlignment call is needed to highlight
    // it again.
    clearSelections();
    
    EnumSet iconFlag;
    // A style that maps to OTHER has no style-toolbar button, so the style button is disabled,
    // drawn without a chevron and the basic toolbar is forced unless a spreadsheet mode is active.
    if (category == BlockCategory.OTHER) {
      styleButton.setEnabled(false);
      iconFlag = EnumSet.noneOf(IconFlag.class);      
      if (mode != ToolMode.SPREADSHEET_VIEW_MODE && mode != ToolMode.SPREADSHEET_EDIT_MODE) {
        this.setMode(ToolMode.BASIC_MODE);
      }
    } else {
      styleButton.setEnabled(true);
      // The category is TEXT, HEADER or LIST here, so the map lookup finds a button.
      ImageButton selected = (ImageButton) styleButtons.get(category);

      selected.setSelected(true);
      iconFlag = EnumSet.of(IconFlag.CHEVRONED);      
    }
    // The style button icon always shows the actual style, with or without a chevron depending on
    // the branch above.
    styleButton.setImageBitmap(StyleIcons.getStyleBitmap(getResources(),
        style, iconFlag));
  }
}
