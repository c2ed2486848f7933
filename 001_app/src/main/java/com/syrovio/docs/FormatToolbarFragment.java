/*
 * A frameless dialog with four rows of buttons: text styles, headings, lists and alignment.
 * onCreateView gives each button this fragment as click listener and a state background. It also
 * puts each button into one of two BiMaps, which link a button to its StyleType or Alignment.
 * onClick looks the tapped view up in both maps, reports the value to the FormatListener and marks
 * only that button as selected. setStyle and setAlignment can be called before the view exists or
 * after it is gone. They store the value, show the matching row and update the selection only
 * while the maps exist. A stored style is applied again at the end of onCreateView.
 */
package com.syrovio.docs;

import com.google.common.base.Preconditions;
import com.syrovio.core.util.BiMap;
import app.config.IdResources;
import app.config.StyleIds;
import app.config.ResourceIds;
import app.proto.Alignment;
import app.proto.StyleType;
import app.config.ColorResources;
import app.ui.util.DividerDrawable;
import app.ui.util.ViewUtils;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Toolbar of text style, heading, list and alignment buttons for a document.
 */
public class FormatToolbarFragment extends KeyboardAwareDialogFragment implements View.OnClickListener {

	/**
	 * A listener that can be notified of style changes.
	 */
	public interface FormatListener {
		/**
		 * Called when a style button is tapped, before that button's selected state is updated.
		 */
		void onStyleChanged(StyleType type);
		void onAlignmentChanged(Alignment alignment);
	}

	public static final String TAG = "com.syrovio.docs.J0";

	/**
	 * Builds three states. The first has negative ids, so it only matches a button that is neither
	 * pressed nor selected. Pressed and selected share the same fill. The first button in a row
	 * keeps FIRST_BUTTON_DIVIDER in every state, while the other buttons change their divider
	 * colour when pressed or selected.
	 */
	private static StateListDrawable createStateBackground(boolean isFirstInRow) {
		StateListDrawable back = new StateListDrawable();
		back.addState(new int[] { -android.R.attr.state_pressed, -android.R.attr.state_selected },
			new DividerDrawable(Gravity.TOP, ColorResources.BUTTON_BACKGROUND, isFirstInRow ?
				ColorResources.FIRST_BUTTON_DIVIDER : ColorResources.BUTTON_DIVIDER));
		back.addState(new int[] { android.R.attr.state_pressed },
			new DividerDrawable(Gravity.TOP, 0xFFC1D5EB,
				isFirstInRow ? ColorResources.FIRST_BUTTON_DIVIDER : 0xFFAEC5D7));
		back.addState(new int[] { android.R.attr.state_selected },
			new DividerDrawable(Gravity.TOP, 0xFFC1D5EB,
				isFirstInRow ? ColorResources.FIRST_BUTTON_DIVIDER : 0xFFAEC5D7));
		return back;
	}

	private LinearLayout textStyleRow;
	private LinearLayout headingStyleRow;
	private LinearLayout listStyleRow;
	private LinearLayout alignmentRow;

	private Button plainTextButton;
	private Button blockquoteButton;
	private Button pullQuoteButton;
	private Button codeButton;
	private Button heading1Button;
	private Button heading2Button;
	private Button heading3Button;
	private Button bulletListButton;
	private Button numberedListButton;
	private Button checklistButton;

	private Button alignLeftButton;
	private Button alignCenterButton;
	private Button alignRightButton;

	/**
	 * The forward map goes from button to value, used by onClick. The backward map goes from value
	 * to button, used by setStyle and setAlignment. Both are rebuilt on each view creation and set
	 * to null in onDestroyView.
	 */
	private BiMap styleGroup;
	private BiMap alignmentGroup;

	/**
	 * Kept across view destruction so onCreateView can show the last style again.
	 */
	private StyleType currentStyle;
	private Alignment currentAlignment;

	private FormatListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is DialogFragment's two-int setStyle, not the StyleType overload declared below.
		setStyle(STYLE_NO_FRAME, StyleIds.toolbar_dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		super.onCreateView(inflater, parent, savedInstanceState);

		View view = inflater.inflate(IdResources.format_toolbar, parent, false);

		styleGroup = new BiMap();
		alignmentGroup = new BiMap();

		textStyleRow = (LinearLayout) view.findViewById(ResourceIds.text_style_row);
		plainTextButton = (Button) textStyleRow.findViewById(ResourceIds.plain_text_button);
		plainTextButton.setOnClickListener(this);
		// The first button in each style row gets the first-in-row background. In the alignment
		// row, every button passes false, the left one included.
		plainTextButton.setBackground(createStateBackground(true));
		styleGroup.put(plainTextButton, StyleType.TEXT_PLAIN_STYLE);

		blockquoteButton = (Button) textStyleRow.findViewById(ResourceIds.blockquote_button);
		blockquoteButton.setOnClickListener(this);
		blockquoteButton.setBackground(createStateBackground(false));
		styleGroup.put(blockquoteButton, StyleType.TEXT_BLOCKQUOTE_STYLE);

		pullQuoteButton = (Button) textStyleRow.findViewById(ResourceIds.pull_quote_button);
		pullQuoteButton.setOnClickListener(this);
		pullQuoteButton.setBackground(createStateBackground(false));
		styleGroup.put(pullQuoteButton, StyleType.TEXT_PULL_QUOTE_STYLE);

		codeButton = (Button) textStyleRow.findViewById(ResourceIds.code_button);
		codeButton.setOnClickListener(this);
		codeButton.setBackground(createStateBackground(false));
		styleGroup.put(codeButton, StyleType.TEXT_CODE_STYLE);

		headingStyleRow = (LinearLayout) view.findViewById(ResourceIds.heading_style_row);
		heading1Button = (Button) headingStyleRow.findViewById(ResourceIds.heading1_button);
		heading1Button.setOnClickListener(this);
		heading1Button.setBackground(createStateBackground(true));
		styleGroup.put(heading1Button, StyleType.TEXT_H1_STYLE);

		heading2Button = (Button) headingStyleRow.findViewById(ResourceIds.heading2_button);
		heading2Button.setOnClickListener(this);
		heading2Button.setBackground(createStateBackground(false));
		styleGroup.put(heading2Button, StyleType.TEXT_H2_STYLE);

		heading3Button = (Button) headingStyleRow.findViewById(ResourceIds.heading3_button);
		heading3Button.setOnClickListener(this);
		heading3Button.setBackground(createStateBackground(false));
		styleGroup.put(heading3Button, StyleType.TEXT_H3_STYLE);

		listStyleRow = (LinearLayout) view.findViewById(ResourceIds.list_style_row);
		bulletListButton = (Button) listStyleRow.findViewById(ResourceIds.bullet_list_button);
		bulletListButton.setOnClickListener(this);
		bulletListButton.setBackground(createStateBackground(true));
		styleGroup.put(bulletListButton, StyleType.LIST_BULLET_STYLE);

		numberedListButton = (Button) listStyleRow.findViewById(ResourceIds.numbered_list_button);
		numberedListButton.setOnClickListener(this);
		numberedListButton.setBackground(createStateBackground(false));
		styleGroup.put(numberedListButton, StyleType.LIST_NUMBERED_STYLE);

		checklistButton = (Button) listStyleRow.findViewById(ResourceIds.checklist_button);
		checklistButton.setOnClickListener(this);
		checklistButton.setBackground(createStateBackground(false));
		styleGroup.put(checklistButton, StyleType.LIST_CHECKLIST_STYLE);

		styleGroup.freeze();

		alignmentRow = (LinearLayout) view.findViewById(ResourceIds.alignment_row);
		alignLeftButton = (Button) alignmentRow.findViewById(ResourceIds.align_left_button);
		alignLeftButton.setOnClickListener(this);
		alignLeftButton.setBackground(createStateBackground(false));
		alignmentGroup.put(alignLeftButton, Alignment.LEFT);

		alignCenterButton = (Button) alignmentRow.findViewById(ResourceIds.align_center_button);
		alignCenterButton.setOnClickListener(this);
		alignCenterButton.setBackground(createStateBackground(false));
		alignmentGroup.put(alignCenterButton, Alignment.CENTER);

		alignRightButton = (Button) alignmentRow.findViewById(ResourceIds.align_right_button);
		alignRightButton.setOnClickListener(this);
		alignRightButton.setBackground(createStateBackground(false));
		alignmentGroup.put(alignRightButton, Alignment.RIGHT);

		alignmentGroup.freeze();

		// Makes the rows and the selection match a style set before this view existed.
		if (currentStyle != null) {
			setStyle(currentStyle);
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		// After this, setStyle and setAlignment only record the value, because both the rows and
		// the maps are null.
		super.onDestroyView();
		alignmentGroup = null;
		styleGroup = null;

		textStyleRow = null;
		plainTextButton = null;
		blockquoteButton = null;

		headingStyleRow = null;
		pullQuoteButton = null;
		codeButton = null;
		heading1Button = null;
		heading2Button = null;
		heading3Button = null;

		listStyleRow = null;
		bulletListButton = null;
		numberedListButton = null;
		checklistButton = null;

		alignmentRow = null;
		alignLeftButton = null;
		alignCenterButton = null;
		alignRightButton = null;
	}

	@Override
	public void onClick(View v) {
		// Each button is in only one map, so at most one lookup is non-null, and the style lookup
		// is checked first. With no listener set, a tap changes neither the listener nor the
		// selection.
		StyleType style = (StyleType) styleGroup.forward().get(v);
		Alignment alignment = (Alignment) alignmentGroup.forward().get(v);
		if (listener != null && style != null) {
			listener.onStyleChanged(style);
			updateStyleSelection(v);
		} else if (listener != null && alignment != null) {
			listener.onAlignmentChanged(alignment);
			updateAlignmentSelection(v);
		}
	}

	/**
	 * @return whether the alignment bar is currently visible.
	 */
	public boolean isAlignmentBarVisible() {
		// False before the view is created and after it is destroyed.
		return alignmentRow != null && alignmentRow.getVisibility() == View.VISIBLE;
	}

	public void setListener(FormatListener listener) {
		this.listener = listener;
	}

	public void setAlignment(Alignment alignment) {
		currentAlignment = alignment;
		// The three chained checks require all four rows to be null together or set together.
		Preconditions.checkState((textStyleRow == null) == (headingStyleRow == null));
		Preconditions.checkState((headingStyleRow == null) == (listStyleRow == null));
		Preconditions.checkState((alignmentRow == null) == (listStyleRow == null));
		if (alignmentRow != null) {
			// Alignment mode hides the three style rows and shows only the alignment row.
			textStyleRow.setVisibility(ViewUtils.toVisibility(false));
			headingStyleRow.setVisibility(ViewUtils.toVisibility(false));
			listStyleRow.setVisibility(ViewUtils.toVisibility(false));
			alignmentRow.setVisibility(ViewUtils.toVisibility(true));
		}
		if (alignmentGroup != null) {
			// If no button maps to the value, the selection stays as it was.
			View view = (View) alignmentGroup.backward().get(alignment);
			if (view != null) {
				updateAlignmentSelection(view);
			}
		}
	}

	/** Changes the visible style buttons and styles selection. */
	public void setStyle(StyleType styleType) {
		currentStyle = styleType;
		// TEXT, HEADER and LIST each show exactly one style row and hide alignment. For example, a
		// HEADER style shows only headingStyleRow. OTHER throws, but only after currentStyle has
		// already been stored.
		BlockCategory category = BlockCategory.of(styleType);
		switch (category) {
			case TEXT:
			case HEADER:
			case LIST:
				Preconditions.checkState((textStyleRow == null) == (headingStyleRow == null));
				Preconditions.checkState((headingStyleRow == null) == (listStyleRow == null));
				Preconditions.checkState((alignmentRow == null) == (listStyleRow == null));
				// Given the checks above, a non-null heading row means all four rows exist.
				if (headingStyleRow != null) {
					textStyleRow.setVisibility(ViewUtils.toVisibility(category == BlockCategory.TEXT));
					headingStyleRow.setVisibility(ViewUtils.toVisibility(category == BlockCategory.HEADER));
					listStyleRow.setVisibility(ViewUtils.toVisibility(category == BlockCategory.LIST));
					alignmentRow.setVisibility(ViewUtils.toVisibility(false));
				}
				break;
			case OTHER:
				throw new IllegalStateException("Don't set the style here, hide the bar.");
		}

		if (styleGroup != null) {
			View view = (View) styleGroup.backward().get(styleType);
			if (view != null) {
				updateStyleSelection(view);
			}
		}
	}

	/**
	 * The passed button ends up selected and the other two are cleared. A view that is not one of
	 * them clears all three. This needs the buttons to exist, which both callers ensure.
	 */
	private void updateAlignmentSelection(View selectedButton) {
		alignLeftButton.setSelected(alignLeftButton == selectedButton);
		alignCenterButton.setSelected(alignCenterButton == selectedButton);
		alignRightButton.setSelected(alignRightButton == selectedButton);
	}

	/**
	 * Same rule as updateAlignmentSelection, applied to all ten style buttons at once.
	 */
	private void updateStyleSelection(View selectedButton) {
		plainTextButton.setSelected(plainTextButton == selectedButton);
		blockquoteButton.setSelected(blockquoteButton == selectedButton);
		pullQuoteButton.setSelected(pullQuoteButton == selectedButton);
		codeButton.setSelected(codeButton == selectedButton);
		heading1Button.setSelected(heading1Button == selectedButton);
		heading2Button.setSelected(heading2Button == selectedButton);
		heading3Button.setSelected(heading3Button == selectedButton);
		bulletListButton.setSelected(bulletListButton == selectedButton);
		numberedListButton.setSelected(numberedListButton == selectedButton);
		checklistButton.setSelected(checklistButton == selectedButton);
	}

}
