/*
 * Inflates the header row shown above the theme list, sets its title and button text, and forwards
 * clicks on the button to a HeaderListener.
 */
package app.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.IdResources;
import app.config.ResourceIds;

public abstract class HeaderViews {
   public static View createHeaderView(LayoutInflater inflater, ViewGroup container, String title, String buttonLabel, final HeaderListener listener) {
      // Inflated with a null parent, so the container argument is unused and no parent layout
      // params apply; the caller attaches the view, as ThemeChooserFragment does with
      // addHeaderView.
      View header = inflater.inflate(IdResources.themeHeader, (ViewGroup)null, false);
      ((TextView)header.findViewById(ResourceIds.headerTitle)).setText(title);
      TextView button = (TextView)header.findViewById(ResourceIds.defaultButton);
      button.setText(buttonLabel);
      button.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            listener.onSetDefaultClicked();
         }
      });
      return header;
   }

   interface HeaderListener {
      void onSetDefaultClicked();
   }
}
