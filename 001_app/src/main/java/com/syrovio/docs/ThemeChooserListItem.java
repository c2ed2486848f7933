/*
 * A list row that previews one theme: the title shows the theme's name in its headline typeface,
 * and a fixed sample subtitle is drawn in its body typeface.
 */
package com.syrovio.docs;

import android.content.Context;
import android.widget.ImageView;

import com.syrovio.core.text.Theme;
import com.syrovio.quip_dev.R;

public class ThemeChooserListItem extends SimpleListItem {

	private final ImageView _accessoryImage;

	public ThemeChooserListItem(Context context) {
		super(context);
		getSubtitle().setText(Theme.SAMPLE_TEXT);
		_accessoryImage = new ImageView(context);
		getAccessory().addView(_accessoryImage);
	}

	public void setTheme(Theme theme) {
		getTitle().setText(theme.getLocalizedName());
		getTitle().setTypeface(theme.getHeadlineTypeface());
		getSubtitle().setTypeface(theme.getBodyTypeface());
	}

	public void setChecked(boolean checked) {
		// Resource id 0 clears the image, so unchecked rows show no accessory.
		_accessoryImage.setImageResource(checked ? R.drawable.list_checkmark : 0);
	}
}
