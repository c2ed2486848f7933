/*
 * A check box that can tint its button from theme colors. The constructor wraps the context in a
 * theme overlay, reads an explicit tint and a flag from the styled attributes, and stores the
 * flag. The theme-based tint is applied when the view attaches or when setUseMaterialThemeColors
 * is called. The tint list is built once from the surface, on-surface and activated colors and
 * then cached on the instance.
 */
package i1;

import app.res.ResourceIds;
import app.config.StyleIds;


import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import app.text2.TypedArrayHelper;
import ui.theme.ThemeOverlays;

public class MaterialCompoundButton extends AppCompatCheckBox {
 private static final int defaultStyleRes = StyleIds.defaultCompoundButton;
 /**
  * The row order must match the indices used in getMaterialThemeColorsTintList. A negative
  * attribute means the state must be absent, and a ColorStateList uses the first row that matches.
  */
 private static final int[][] stateList =
     new int[][] {
       new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
       new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
       new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
       new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
     };

 private ColorStateList materialThemeTintList;
 private boolean useMaterialThemeColors;

 public MaterialCompoundButton(Context context, AttributeSet attrs) {
   this(context, attrs, StyleIds.compoundButtonStyle);
 }

 public MaterialCompoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
   super(ThemeOverlays.wrapContext(context, attrs, defStyleAttr, defaultStyleRes), attrs, defStyleAttr);
   // Reassigned so that attributes resolve against the overlay-wrapped context from super rather
   // than the caller's context.
   context = getContext();

   TypedArray a =
       ThemeEnforcement.obtainStyledAttributes(
           context,
           attrs,
           ResourceIds.compoundButtonAttrs,
           defStyleAttr,
           defaultStyleRes);

   if (a.hasValue(ResourceIds.compoundButtonTint)) {
     CompoundButtonCompat.setButtonTintList(
         this,
         TypedArrayHelper.getColorStateListFromAttr(context, a, ResourceIds.compoundButtonTint));
   }

   useMaterialThemeColors = a.getBoolean(ResourceIds.compoundButtonUseMaterialThemeColors, false);
   // The TypedArray must be recycled after its last read, so every attribute is read before this
   // point.
   a.recycle();
 }

 private ColorStateList getMaterialThemeColorsTintList() {
   if (materialThemeTintList == null) {
     // Create the color state list for tinting the button.
     int colorControlActivated = com.google.android.material.color.MaterialColors.getColor(this, StyleIds.colorControlActivated);
     int colorOnSurface = com.google.android.material.color.MaterialColors.getColor(this, StyleIds.colorOnSurface);
     int colorSurface = com.google.android.material.color.MaterialColors.getColor(this, StyleIds.colorSurface);
     // Example: enabled and checked gets the activated color at full opacity over the surface,
     // enabled and unchecked gets on-surface at 54 percent, and both disabled rows get on-surface
     // at 38 percent.
     int[] defaultColors = new int[stateList.length];
     defaultColors[0] =
         com.google.android.material.color.MaterialColors.layer(
             colorSurface,
             colorControlActivated,
             1f);
     defaultColors[1] =
         com.google.android.material.color.MaterialColors.layer(
             colorSurface,
             colorOnSurface,
             0.54f);
     defaultColors[2] =
         com.google.android.material.color.MaterialColors.layer(
             colorSurface,
             colorOnSurface,
             0.38f);
     defaultColors[3] =
         com.google.android.material.color.MaterialColors.layer(
             colorSurface,
             colorOnSurface,
             0.38f);
     // Cached after the first call, so theme colors that change later are not picked up by this
     // instance.
     materialThemeTintList = new ColorStateList(stateList, defaultColors);
   }

   return materialThemeTintList;
 }

 @Override
 protected void onAttachedToWindow() {
   super.onAttachedToWindow();

   // Applied on attach only when the XML flag is set and CompoundButtonCompat.getButtonTintList(this) returns null.
   if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
     setUseMaterialThemeColors(true);
   }
 }

 public void setUseMaterialThemeColors(boolean useSiteSpecificColors) {
   // The stored flag also decides whether onAttachedToWindow reapplies the theme tint. Turning it
   // off clears any tint, including one set from the XML tint attribute.
   this.useMaterialThemeColors = useSiteSpecificColors;

   if (useSiteSpecificColors) {
     CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
   } else {
     // Turning the flag off passes null to CompoundButtonCompat.c.
     CompoundButtonCompat.setButtonTintList(this, null);
   }
 }
}
