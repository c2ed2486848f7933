/*
 * Dialog that lists every FontTheme with a check on the selected one, under a header whose button
 * makes the selection the default. The theme and the kind of listener travel in the arguments
 * Bundle. createContentView re-resolves the listener and builds the header and list. Row clicks
 * update the selection, redraw the checks and report onThemeSelected. The header button reports
 * onThemeConfirmed. Whether the button reads "Default" depends on comparing the selection with the
 * root object's subscription type.
 */
package app.input;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import app.fetch.Logger2;

import app.config.IdResources;
import app.config.ResourceIds;
import app.text3.FontTheme;
import app.text3.LocalizedStrings;
import app.config.ColorResources;
import com.syrovio.model.Colors;
import app.ui2.AnchoredDialogFragment;

import com.syrovio.model.ModelStore;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeChooserFragment extends AnchoredDialogFragment implements AdapterView.OnItemClickListener, HeaderViews.HeaderListener {
   public static final String TAG;
   private static final String CLASS_TAG;
   private View headerView;
   private TextView defaultButton;
   private boolean hasActivityLogListener;
   private ThemeAdapter themeAdapter;
   private ThemeChooserFragment.ThemeChooserListener listener;
   private ListView listView;
   private FontTheme selectedTheme;

   static {
      TAG = "q2.C";
      CLASS_TAG = Logger2.tag(ThemeChooserFragment.class);
   }

   /**
    * Disables the button when the theme is already the default (isDefault ^ true is !isDefault)
    * and switches its color and label to match.
    */
   private void updateDefaultButton(boolean isDefault) {
      this.defaultButton.setEnabled(isDefault ^ true);
      int color;
      if (isDefault) {
         color = Colors.res(ColorResources.disabledTextColor);
      } else {
         color = Colors.res(ColorResources.enabledTextColor);
      }

      this.defaultButton.setTextColor(color);
      TextView button = this.defaultButton;
      String label;
      if (isDefault) {
         label = "Default";
      } else {
         label = "Set as Default";
      }

      button.setText(LocalizedStrings.localize(label));
   }

   /**
    * The listener itself is not stored in the Bundle. Only a flag recording whether it is a
    * ChatActivityFragment is stored, so createContentView can find the listener again after
    * recreation. Both arguments must be non-null.
    */
   public static ThemeChooserFragment newInstance(FontTheme theme, ThemeChooserFragment.ThemeChooserListener listener) {
      Preconditions.checkNotNull(theme);
      Preconditions.checkNotNull(listener);
      ThemeChooserFragment fragment = new ThemeChooserFragment();
      Bundle args = new Bundle();
      args.putSerializable("ThemeChooserFragment.ARGS_THEME", theme);
      boolean isActivityLogListener;
      if (listener instanceof ChatActivityFragment) {
         isActivityLogListener = true;
      } else {
         isActivityLogListener = false;
      }

      args.putBoolean("ThemeChooserFragment.HAS_ACTIVITY_LOG_FRAGMENT_LISTENER", isActivityLogListener);
      fragment.setArguments(args);
      return fragment;
   }

   /**
    * Does nothing until createContentView has built the header. Otherwise the button shows
    * "Default" when the root object's subscription type equals the selected theme's type.
    */
   private void refreshDefaultButton() {
      View header = this.headerView;
      if (header != null) {
         boolean isDefault = false;
         if (ModelStore.getSyncerForContext(this.getActivity()).getRootObject().getSubscriptionType() == this.selectedTheme.getThemeType()) {
            isDefault = true;
         }

         this.updateDefaultButton(isDefault);
      }

   }

   public AnchoredDialogFragment.SizeSpec getLandscapeSize() {
      return AnchoredDialogFragment.SizeSpec.wrapContentCapped(this.getActivity());
   }

   public AnchoredDialogFragment.SizeSpec getPortraitSize() {
      return AnchoredDialogFragment.SizeSpec.wrapContentCapped(this.getActivity());
   }

   public boolean isDarkTheme() {
      return false;
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.selectedTheme = (FontTheme)this.getArguments().getSerializable("ThemeChooserFragment.ARGS_THEME");
      this.hasActivityLogListener = this.getArguments().getBoolean("ThemeChooserFragment.HAS_ACTIVITY_LOG_FRAGMENT_LISTENER");
   }

   /**
    * The listener is either the fragment registered under ChatActivityFragment.TAG or the activity
    * itself, so a host activity without the flag must implement ThemeChooserListener.
    */
   public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      if (this.hasActivityLogListener) {
         this.listener = (ThemeChooserListener)this.getActivity().getSupportFragmentManager().findFragmentByTag(ChatActivityFragment.TAG);
      } else {
         this.listener = (ThemeChooserListener)this.getActivity();
      }

      this.themeAdapter = new ThemeAdapter(this.getActivity());
      this.listView = (ListView)inflater.inflate(IdResources.themeList, container, false);
      View header = HeaderViews.createHeaderView(inflater, container, LocalizedStrings.localize("Themes"), LocalizedStrings.localize("Set as Default"), this);
      this.headerView = header;
      this.defaultButton = (TextView)this.headerView.findViewById(ResourceIds.defaultButton);
      this.refreshDefaultButton();
      // addHeaderView is called before setAdapter, the order older platform versions require. The
      // header takes list position 0, so themes start at position 1.
      this.listView.addHeaderView(this.headerView);
      this.listView.setAdapter(this.themeAdapter);
      this.listView.setOnItemClickListener(this);
      return this.listView;
   }

   /**
    * Header clicks are ignored. getItemAtPosition accounts for the header, so position 1 maps to
    * the first theme.
    */
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      if (view != this.headerView) {
         this.selectedTheme = (FontTheme)this.listView.getItemAtPosition(position);
         // Redraws every row so the check moves to the new selection.
         this.themeAdapter.notifyDataSetChanged();
         this.refreshDefaultButton();
         ThemeChooserFragment.ThemeChooserListener currentListener = this.listener;
         if (currentListener != null) {
            currentListener.onThemeSelected(this.selectedTheme);
         }

      }
   }

   /**
    * Marks the button as default at once, without re-reading the model, then reports the
    * confirmation. The listener must already be resolved by createContentView.
    */
   public void onSetDefaultClicked() {
      View header = this.headerView;
      if (header != null) {
         this.updateDefaultButton(true);
      }

      this.listener.onThemeConfirmed(this.selectedTheme);
   }

   /**
    * Lists every FontTheme value in declaration order and reuses recycled rows.
    */
   class ThemeAdapter extends ArrayAdapter {
      public ThemeAdapter(Context context) {
         super(context, 0, new ArrayList(Arrays.asList(FontTheme.values())));
      }

      public View getView(int position, View convertView, ViewGroup parent) {
         ThemeItemView recycled = (ThemeItemView)convertView;
         ThemeItemView itemView = recycled;
         if (convertView == null) {
            itemView = new ThemeItemView(parent.getContext());
         }

         FontTheme theme = (FontTheme)this.getItem(position);
         itemView.setTheme(theme);
         boolean checked;
         // FontTheme.values() marks FontTheme as an enum, so == matches constants even after the
         // theme is read back from the Bundle.
         if (theme == ThemeChooserFragment.this.selectedTheme) {
            checked = true;
         } else {
            checked = false;
         }

         itemView.setChecked(checked);
         return itemView;
      }
   }

   public interface ThemeChooserListener {
      void onThemeConfirmed(FontTheme theme);

      void onThemeSelected(FontTheme theme);
   }
}
