/*
 * Stacks four toolbars (basic, style, mention and selection) in one FrameLayout and switches
 * between them by tool mode, so the editor can show the current section's style, alignment,
 * indentation, read-only state and annotation count. The constructor inflates each toolbar, looks
 * up its buttons and adds all four as children. setMode then sets each child's visibility from
 * whether the mode matches it. setSectionStyle, setSectionAlignment and the select methods share
 * the selected state of the style and alignment buttons, so the later call wins: setting an
 * alignment after a style clears the style button's selection. Clicks from every wired button go
 * to one Listener, which must tell them apart by the view it receives.
 */
package com.syrovio.docs;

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

import com.google.common.collect.ImmutableMap;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Typefaces;
import com.syrovio.docview.ui.EditorView;
import com.syrovio.proto.section;
import com.syrovio.quip.R;
import com.syrovio.view.Views;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class EditorToolbarView extends FrameLayout {

    private static final String TAG = Logging.tag(EditorToolbarView.class);

    private final LinearLayout _basicToolbar;
    private final FrameLayout _annotation;
    private final Button _insert;
    private final LinearLayout _styleToolbar;
    private final ImageButton _style;
    private final ImageButton _editsLocked;
    private final LinearLayout _indentation;
    private final ImageButton _unindent;
    private final ImageButton _indent;
    private final Button _done;
    private final TextView _annotationCount;
    private final ImageButton _paragraph;
    private final ImageButton _header;
    private final ImageButton _list;
    private final ImageButton _alignment;
    private final ImageButton _tinyDone;
    private final ImageView _annotationImage;
    private final ImageButton _bold;
    private final ImageButton _italic;
    private final ImageButton _underline;
    private final ImageButton _del;
    private final ImageButton _code;
    private final ImageButton _link;
    private final FrameLayout _hightlight;
    /**
     * Only TEXT, HEADER and LIST have buttons here; any other StyleType, including OTHER, has no
     * entry, and get returns null for it.
     */
    private final Map<StyleType, ImageButton> _typeToButton;

    private final MentionToolbar _mentionToolbar;
    private final LinearLayout _selectionToolbar;

    /**
     * Starts null, so the first setMode with any non-null mode refreshes visibility. Until then
     * the constructor leaves each child's visibility as its layout defines it.
     */
    private EditorView.ToolMode _mode;

    public EditorToolbarView(Context context) {
        super(context);

        LayoutInflater iflater = LayoutInflater.from(context);

        // Inflated without a parent so it can be added to this FrameLayout below; the four
        // children overlap, and only their visibility keeps them apart.
        _basicToolbar = (LinearLayout) iflater.inflate(R.layout.editor_toolbar_basic, null, false);
        _mentionToolbar = new MentionToolbar(context);
        _selectionToolbar = (LinearLayout) iflater.inflate(R.layout.editor_toolbar_selection,
                null,
                false);
        _selectionToolbar.getChildCount();

        _style = _basicToolbar.findViewById(R.id.style);
        _style.setImageBitmap(
                EditorAssets.bitmapForStyle(
                        getResources(),
                        section.Section.Style.TEXT_PLAIN_STYLE,
                        EnumSet.of(EditorAssets.Variant.CHEVRONED)));
        _indentation = _basicToolbar.findViewById(R.id.indentation);
        _unindent = _indentation.findViewById(R.id.unindent);
        _indent = _indentation.findViewById(R.id.indent);
        _annotation = _basicToolbar.findViewById(R.id.annotation);
        _annotationImage = _annotation.findViewById(R.id.highlight_image);
        _annotationCount = _annotation.findViewById(R.id.highlight_count);
        _annotationCount.setTypeface(Typeface.SANS_SERIF);
        _insert = _basicToolbar.findViewById(R.id.insert);
        _insert.setTypeface(Typefaces.Roboto.MEDIUM);
        _done = _basicToolbar.findViewById(R.id.done);
        _done.setTypeface(Typefaces.Roboto.BOLD);

        _styleToolbar = (LinearLayout) iflater.inflate(R.layout.editor_toolbar_style, null, false);
        // The lock button lives in the basic toolbar and stays hidden until setReadOnly(true).
        _editsLocked = _basicToolbar.findViewById(R.id.edits_locked);
        _editsLocked.setVisibility(View.GONE);

        _paragraph = _styleToolbar.findViewById(R.id.paragraph_style);
        _header = _styleToolbar.findViewById(R.id.header_style);
        _list = _styleToolbar.findViewById(R.id.list_style);
        _alignment = _styleToolbar.findViewById(R.id.text_alignment);
        _tinyDone = _styleToolbar.findViewById(R.id.tiny_done);

        _typeToButton = ImmutableMap.of(StyleType.TEXT, _paragraph,
                StyleType.HEADER, _header, StyleType.LIST, _list);

        _bold = _selectionToolbar.findViewById(R.id.bold);
        _italic = _selectionToolbar.findViewById(R.id.italic);
        _underline = _selectionToolbar.findViewById(R.id.underline);
        _del = _selectionToolbar.findViewById(R.id.del);
        _code = _selectionToolbar.findViewById(R.id.code);
        _link = _selectionToolbar.findViewById(R.id.link);
        _hightlight = _selectionToolbar.findViewById(R.id.highlight);

        // Children are added in this order, so if more than one is visible a later one draws over
        // an earlier one.
        this.addView(_basicToolbar);
        this.addView(_styleToolbar);
        this.addView(_mentionToolbar);
        this.addView(_selectionToolbar);

    }

    public void setOnMentionClickListener(MentionToolbar.OnMentionClickListener listener) {
        _mentionToolbar.setOnMentionClickListener(listener);
    }


    public interface Listener {
        void onToolbarClick(View view);
    }

    /**
     * Wraps the listener in a single OnClickListener shared by the basic, style and selection
     * buttons. The lock button and the mention toolbar are not wired here; mentions go through
     * setOnMentionClickListener. Calling this again replaces the listener on each of these
     * buttons.
     */
    public void setOnToolbarListener(final Listener listener) {
        final OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onToolbarClick(view);
            }
        };

        _annotation.setOnClickListener(onClickListener);
        _insert.setOnClickListener(onClickListener);
        _unindent.setOnClickListener(onClickListener);
        _indent.setOnClickListener(onClickListener);
        _style.setOnClickListener(onClickListener);
        _done.setOnClickListener(onClickListener);
        _paragraph.setOnClickListener(onClickListener);
        _header.setOnClickListener(onClickListener);
        _list.setOnClickListener(onClickListener);
        _alignment.setOnClickListener(onClickListener);
        _tinyDone.setOnClickListener(onClickListener);

        _bold.setOnClickListener(onClickListener);
        _italic.setOnClickListener(onClickListener);
        _underline.setOnClickListener(onClickListener);
        _del.setOnClickListener(onClickListener);
        _code.setOnClickListener(onClickListener);
        _link.setOnClickListener(onClickListener);
        _hightlight.setOnClickListener(onClickListener);
    }

    /**
     * Read-only swaps the insert and style buttons for the lock button, which is also marked
     * selected; false reverses all three.
     */
    public void setReadOnly(boolean readOnly) {
        Logging.d(TAG, "Set editor toolbar's read-only: " + readOnly);
        _editsLocked.setVisibility(readOnly ? View.VISIBLE : View.GONE);
        _editsLocked.setSelected(readOnly);
        _insert.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        _style.setVisibility(readOnly ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps the style to a StyleType and shows the indent controls only for lists. It then clears
     * every selection before choosing one, so at most one style button ends up selected.
     */
    public void setSectionStyle(section.Section.Style style) {
        Logging.d(TAG, "Set editor toolbar's style: " + style);
        StyleType type = StyleType.getType(style);

        _indentation.setVisibility(type == StyleType.LIST ? View.VISIBLE : View.GONE);

        unSelectAllButtons();

        EnumSet<EditorAssets.Variant> variants;
        // OTHER has no button, so this branch disables the style button and draws its icon without
        // the chevron variant. Outside the two spreadsheet modes it also drops back to BASIC_MODE,
        // which hides an open style toolbar.
        if (type == StyleType.OTHER) {
            _style.setEnabled(false);
            variants = EnumSet.noneOf(EditorAssets.Variant.class);
            if (this._mode != EditorView.ToolMode.SPREADSHEET_VIEW_MODE
                    && this._mode != EditorView.ToolMode.SPREADSHEET_EDIT_MODE) {
                setMode(EditorView.ToolMode.BASIC_MODE);
            }
        } else {
            _style.setEnabled(true);
            // Reached only for types other than OTHER, which rely on having an entry in
            // _typeToButton.
            _typeToButton.get(type).setSelected(true);
            variants = EnumSet.of(EditorAssets.Variant.CHEVRONED);
        }

        _style.setImageBitmap(EditorAssets.bitmapForStyle(getResources(), style, variants));
    }

    /**
     * NO_ALIGN hides the alignment button and leaves selections as they are. Any other alignment
     * clears the style buttons and selects the alignment button instead.
     */
    public void setSectionAlignment(section.Section.TextAlignment alignment) {
        Logging.d(TAG, "Set editor toolbar's alignment: " + alignment);
        _alignment.setVisibility(
                alignment == section.Section.TextAlignment.NO_ALIGN ? View.GONE : View.VISIBLE);

        if (alignment != section.Section.TextAlignment.NO_ALIGN) {
            unSelectAllButtons();
            _alignment.setSelected(true);
        }
    }

    public void unSelectAllButtons() {
        for (ImageButton button : _typeToButton.values()) {
            button.setSelected(false);
        }
        _alignment.setSelected(false);
    }

    /**
     * The type must be one with a button (TEXT, HEADER or LIST). Unlike setSectionStyle, this adds
     * to the current selection without clearing it first.
     */
    public void selectStyleButton(StyleType styleType) {
        _typeToButton.get(styleType).setSelected(true);
    }

    public void selectAlignmentButton() {
        _alignment.setSelected(true);
    }

    /**
     * Levels are treated as 0 through 8: unindent is clickable only above 0, indent only below 8,
     * and each button's alpha changes with it. For example, 0 blocks unindent, 8 blocks indent,
     * and 3 leaves both clickable.
     */
    public void setIndentation(int indentation) {
        boolean unindentable = indentation > 0;
        _unindent.setClickable(unindentable);
        _unindent.setAlpha(unindentable ? 0xff : 0x80);
        boolean indentable = indentation < 8;
        _indent.setClickable(indentable);
        _indent.setAlpha(indentable ? 0xff : 0x80);
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise basic, style, insert and selection modes
     * each show their own toolbar and hide the other three; a mode matching none of them, such as
     * a spreadsheet mode, hides all four.
     */
    public void setMode(EditorView.ToolMode mode) {
        Logging.d(TAG, "Set editor toolbar's mode: " + mode);
        if (mode != _mode) {
            _mode = mode;
            Logging.d(TAG, "Refresh editor toolbar's visibility: " + _mode);
            _basicToolbar.setVisibility(Views.visible(_mode == EditorView.ToolMode.BASIC_MODE));
            _styleToolbar.setVisibility(Views.visible(_mode == EditorView.ToolMode.STYLE_MODE));
            _mentionToolbar.setVisibility(Views.visible(_mode == EditorView.ToolMode.INSERT_MODE));
            _selectionToolbar.setVisibility(Views.visible(_mode == EditorView.ToolMode.SELECTION_MODE));
        }
    }

    /**
     * A positive count shows its number and marks the image selected; zero or a negative count
     * blanks the text and clears the selection.
     */
    public void setAnnotationMessageCount(int count) {
        if (count > 0) {
            _annotationCount.setText(Integer.toString(count));
            _annotationImage.setSelected(true);
        } else {
            _annotationCount.setText("");
            _annotationImage.setSelected(false);
        }
    }

    /**
     * A disabled button stops taking clicks and its image fades to 0.375 alpha; enabling it
     * restores full opacity.
     */
    public void setAnnotationButtonEnabled(boolean enabled) {
        _annotation.setClickable(enabled);
        float alpha = enabled ? 1.0f : 0.375f;
        _annotationImage.setAlpha(alpha);
    }

    public void setMentions(List<MentionItem> mentions, String query) {
        _mentionToolbar.setMentions(mentions, query);
    }

    public MentionToolbar getMentionToolbar() {
        return _mentionToolbar;
    }
}
