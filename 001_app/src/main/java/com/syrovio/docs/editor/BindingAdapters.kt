/*
 * Data-binding adapter that sets an ImageView's icon and tinted background from an object type.
 */
package com.syrovio.docs.editor

import android.widget.ImageView
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.syrovio.quip.R
import com.syrovio.ui.SLDS

/** Applies icon and color mapping for a SFDC object type. */
@BindingAdapter("objectTypeIcon")
fun bindSalesforceObjectTypeIcon(view: ImageView, objectType: String?) {
  val iconInfo = SLDS.iconInfo(view.context, objectType)
  view.setImageResource(iconInfo.drawableRes)
  // mutate() gives this view its own drawable state, so recoloring it does not change other views
  // using the same resource.
  val drawable =
    ContextCompat.getDrawable(view.context, R.drawable.slds_icon_background)?.mutate() as GradientDrawable
  drawable.color = ContextCompat.getColorStateList(view.context, iconInfo.colorRes)
  view.background = drawable
}
