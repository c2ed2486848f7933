package com.syrovio.ui

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.syrovio.quip.R
import java.util.Locale

/**
 * Salesforce (SLDS) icon and colour of an object type, found by name as the sharing adapters do:
 * type "account" gives drawable "slds_standard_account" and color "slds_account". A type without
 * such resources gets the generic Salesforce icon.
 */
object SLDS {

  class IconInfo(@DrawableRes val drawableRes: Int, @ColorRes val colorRes: Int)

  @JvmStatic
  fun iconInfo(context: Context, objectType: String?): IconInfo {
    val resources = context.resources
    val packageName = context.packageName
    val name = objectType.orEmpty().lowercase(Locale.ROOT)
    val drawableRes = resources.getIdentifier("slds_standard_$name", "drawable", packageName)
    val colorRes = resources.getIdentifier("slds_$name", "color", packageName)
    return if (drawableRes != 0 && colorRes != 0) {
      IconInfo(drawableRes, colorRes)
    } else {
      IconInfo(R.drawable.salesforce, android.R.color.darker_gray)
    }
  }
}
