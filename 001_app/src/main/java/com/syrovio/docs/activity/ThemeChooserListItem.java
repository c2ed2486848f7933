/*
 * A list row that previews a Theme: its subtitle always shows the theme's sample text, and
 * setTheme restyles the title and subtitle with the theme's name and typefaces.
 */
package com.syrovio.docs.activity;

import android.content.Context;
import android.widget.ImageView;

import com.syrovio.core.text.Theme;
import com.syrovio.quip.R;

/**
 * ListItem for showing a Theme.
 */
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

  public void setChecked(boolean isChecked) {
    // Resource id 0 clears the image, so an unchecked row shows an empty accessory.
    _accessoryImage.setImageResource(isChecked ? R.drawable.list_checkmark : 0);
  }
}
