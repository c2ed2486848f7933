/*
 * Shows twelve folder highlight colors as two rows of six bordered swatches and keeps at most one
 * of them checked, like a radio group. Each swatch's view id is its color's resource id from
 * colorResIds, so the selection is stored only as checkedId and mapped back to a color when read.
 * A selection made through selectColor or checkColor reaches the listener flagged as programmatic,
 * and a swatch click reaches it flagged as a user pick. The second listener type receives the
 * choice converted by name to folders.FolderEnum.Color.
 */
package com.syrovio.docs;

import app.config.DimenIds;
import app.config.ResourceIds;
import app.proto.HighlightColor;
import com.syrovio.proto.folders;
import com.syrovio.model.Colors;
import app.ui.RgbaColor;
import com.syrovio.core.util.BiMap;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.Arrays;
import java.util.List;

public class FolderColorsRadioGroup extends TableLayout implements android.view.View.OnClickListener {

    /**
     * Converted to whole pixels by truncating the float; field initializers run before the
     * constructor body, so buildRows already sees this value.
     */
    private final int gap = ((int) getResources().getDimension(DimenIds.gap));

    /**
     * A single listener slot; both setOnCheckedChangeListener overloads replace it.
     */
    private OnColorCheckedListener checkedListener;

    private final int borderWidth = ((int) getResources().getDimension(DimenIds.borderWidth));

    /**
     * Computed once for the class and used as the stroke color of every swatch border.
     */
    private static final int borderColor = new RgbaColor(0, 0, 0, 0.2d).toArgb();

    /**
     * Maps each color to the resource id used as its swatch's view id, while backward() turns a
     * stored view id back into its color. It holds the same twelve colors as colorOrder.
     */
    private static final BiMap colorResIds = new BiMap() {

        {
            put(HighlightColor.MANILA, ResourceIds.colorManila);
            put(HighlightColor.RED, ResourceIds.colorRed);
            put(HighlightColor.ORANGE, ResourceIds.colorOrange);
            put(HighlightColor.GREEN, ResourceIds.colorGreen);
            put(HighlightColor.BLUE, ResourceIds.colorBlue);
            put(HighlightColor.PURPLE, ResourceIds.colorPurple);
            put(HighlightColor.LIGHT_RED, ResourceIds.colorLightRed);
            put(HighlightColor.LIGHT_ORANGE, ResourceIds.colorLightOrange);
            put(HighlightColor.LIGHT_GREEN, ResourceIds.colorLightGreen);
            put(HighlightColor.LIGHT_BLUE, ResourceIds.colorLightBlue);
            put(HighlightColor.LIGHT_PURPLE, ResourceIds.colorLightPurple);
            put(HighlightColor.DARK_YELLOW, ResourceIds.colorDarkYellow);
            freeze();
        }
    };

    /**
     * View id of the checked swatch, or -1 when none is checked, which is the starting state.
     */
    private int checkedId = -1;

    /**
     * Display order: the first six colors fill the top row and the rest fill the bottom row.
     * Membership in this list is what isSupportedColor checks.
     */
    private static final List colorOrder = Arrays.asList(new HighlightColor[]{HighlightColor.DARK_YELLOW, HighlightColor.RED, HighlightColor.ORANGE, HighlightColor.GREEN, HighlightColor.BLUE, HighlightColor.PURPLE, HighlightColor.MANILA, HighlightColor.LIGHT_RED, HighlightColor.LIGHT_ORANGE, HighlightColor.LIGHT_GREEN, HighlightColor.LIGHT_BLUE, HighlightColor.LIGHT_PURPLE});

    public FolderColorsRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildRows();
    }

    /**
     * Asking again for the swatch that is already checked does nothing, so no duplicate
     * notification fires. A negative id skips the check step and leaves nothing checked. In every
     * other case the old swatch is unchecked first, then the new one is checked, then setCheckedId
     * records and reports the change.
     */
    private void selectById(int buttonId) {
        if (buttonId < 0 || buttonId != this.checkedId) {
            if (this.checkedId >= 0) {
                setButtonChecked(this.checkedId, false);
            }
            if (buttonId >= 0) {
                setButtonChecked(buttonId, true);
            }
            setCheckedId(buttonId);
        }
    }

    private boolean isSupportedColor(HighlightColor color) {
        return colorOrder.contains(color);
    }

    /**
     * Weight 1.0 with MATCH_PARENT width gives every swatch in a row an equal share of the width.
     * All but the row's last swatch get a right margin of gap, so gaps appear only between
     * swatches.
     */
    private IconCheckBox createSwatch(HighlightColor color, boolean last) {
        IconCheckBox button = new IconCheckBox(getContext());
        button.setId((Integer) colorResIds.forward().get(color));
        GradientDrawable border = new GradientDrawable();
        border.setColor(Colors.folderColor(color));
        border.setStroke(this.borderWidth, borderColor);
        button.setBackground(border);
        TableRow.LayoutParams buttonLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
        if (!last) {
            buttonLayoutParams.setMargins(0, 0, this.gap, 0);
        }
        button.setLayoutParams(buttonLayoutParams);
        // Clicks go to onClick below, which is the user-pick path.
        button.setOnClickListener(this);
        return button;
    }

    /**
     * Rows other than the last get a bottom margin of gap, which spaces the two rows apart.
     */
    private TableRow createRow(List<HighlightColor> colors, boolean last) {
        TableRow row = new TableRow(getContext());
        LayoutParams rowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (!last) {
            rowLayoutParams.setMargins(0, 0, 0, this.gap);
        }
        row.setLayoutParams(rowLayoutParams);
        for (HighlightColor color : colors) {
            // The last swatch is found by identity with the list's final element, which works
            // because colorOrder repeats no color.
            row.addView(createSwatch(color, color == colors.get(colors.size() - 1)));
        }
        return row;
    }

    private void buildRows() {
        // subList(0, 6) and subList(6, 12) split the twelve-entry colorOrder: DARK_YELLOW through
        // PURPLE go on top and MANILA through LIGHT_PURPLE go below.
        addView(createRow(colorOrder.subList(0, 6), false));
        addView(createRow(colorOrder.subList(6, 12), true));
    }

    private void setButtonChecked(int resId, boolean status) {
        View button = findViewById(resId);
        // Views that are not CompoundButtons (the IconCheckBox swatches) are ignored.
        if (button != null && (button instanceof CompoundButton)) {
            ((CompoundButton) button).setChecked(status);
            button.invalidate();
        }
    }

    /**
     * Programmatic path: stores the id, then reports the resulting color with programmatic set to
     * true when a listener is present.
     */
    private void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
        if (this.checkedListener != null) {
            this.checkedListener.onColorChanged(this, getCheckedColor(), true);
        }
    }

    /**
     * A color outside colorOrder is ignored, and no listener call is made.
     */
    public void selectColor(HighlightColor color) {
        if (isSupportedColor(color)) {
            selectById((Integer) colorResIds.forward().get(color));
        }
    }

    /**
     * Looks up checkedId in the reverse map, so the result follows whichever swatch id was stored
     * last.
     */
    public HighlightColor getCheckedColor() {
        return (HighlightColor) colorResIds.backward().get(this.checkedId);
    }

    @Override
    public void onClick(View v) {
        // Clicking the swatch that is already checked unchecks and rechecks it, and the listener
        // is still told again.
        CompoundButton button = (CompoundButton) v;
        if (this.checkedId >= 0) {
            setButtonChecked(this.checkedId, false);
        }
        button.setChecked(true);
        // Assigned directly instead of through setCheckedId, so the listener gets exactly one
        // call, flagged programmatic false.
        this.checkedId = button.getId();
        this.checkedListener.onColorChanged(this, getCheckedColor(), false);
    }

    public void setOnCheckedChangeListener(OnColorCheckedListener listener) {
        this.checkedListener = listener;
    }

    /** The folder settings screen's listener: the pick as a folders.FolderEnum.Color. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(FolderColorsRadioGroup group, folders.FolderEnum.Color color, boolean checked);
    }

    /**
     * The color argument is ignored and getCheckedFolderColor is read instead; both paths store
     * checkedId before notifying, so that read already reflects the new pick.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        setOnCheckedChangeListener(new OnColorCheckedListener() {
            @Override
            public void onColorChanged(FolderColorsRadioGroup group, HighlightColor color, boolean programmatic) {
                // The folder settings screen's flag means a user pick (it autosaves on it).
                listener.onCheckedChanged(group, getCheckedFolderColor(), !programmatic);
            }
        });
    }

    /** Same names in both enums; a color without a swatch is ignored, as in selectColor. */
    public void checkColor(folders.FolderEnum.Color color) {
        // Enum names are unique, so at most one highlight matches. With no match, nothing is
        // selected.
        for (HighlightColor highlight : HighlightColor.values()) {
            if (highlight.name().equals(color.name())) {
                selectColor(highlight);
            }
        }
    }

    public folders.FolderEnum.Color getCheckedFolderColor() {
        HighlightColor color = getCheckedColor();
        // valueOf needs a constant of the same name in folders.FolderEnum.Color and throws
        // IllegalArgumentException otherwise. A null color yields null.
        return color == null ? null : folders.FolderEnum.Color.valueOf(color.name());
    }

    /**
     * programmatic is true for selections made through selectColor and false for swatch clicks.
     */
    public interface OnColorCheckedListener {
        void onColorChanged(FolderColorsRadioGroup folderColorsRadioGroup, HighlightColor highlightColor, boolean programmatic);
    }
}
