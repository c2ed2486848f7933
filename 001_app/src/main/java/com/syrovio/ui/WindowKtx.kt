/*
 * Edits a window's layout params, then reassigns them so the window applies the changes.
 */
package com.syrovio.ui

import android.view.Window
import android.view.WindowManager

fun Window.applyAttributes(block: WindowManager.LayoutParams.() -> Unit) {
    val attrs = attributes
    attrs.block()
    attributes = attrs
}
