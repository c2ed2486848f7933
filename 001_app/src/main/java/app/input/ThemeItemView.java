/*
 * A list row that previews a FontTheme. The title shows the theme's name in its bold typeface, the
 * subtitle shows fixed sample text in its regular typeface, and an accessory image shows a
 * checkmark when the row is selected.
 */
package app.input;

import android.content.Context;
import android.widget.ImageView;

import app.config.DrawableIds;
import app.text3.FontTheme;

public class ThemeItemView extends ItemView {
   private final ImageView checkmark;

   public ThemeItemView(Context context) {
      super(context);
      this.getSubtitle().setText(FontTheme.SAMPLE_TEXT);
      this.checkmark = new ImageView(context);
      this.getAccessory().addView(this.checkmark);
   }

   public void setChecked(boolean checked) {
      ImageView view = this.checkmark;
      int resource;
      if (checked) {
         resource = DrawableIds.checkmark;
      } else {
         // Resource 0 clears the image, so unselected rows show no mark.
         resource = 0;
      }

      view.setImageResource(resource);
   }

   public void setTheme(FontTheme theme) {
      this.getTitle().setText(theme.getDisplayName());
      this.getTitle().setTypeface(theme.getBoldTypeface());
      this.getSubtitle().setTypeface(theme.getRegularTypeface());
   }
}
