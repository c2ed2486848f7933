/*
 * Extension functions that push optional UI state onto Android views: text from a TextSpec, a bold
 * or normal typeface, and visibility from nullable flags.
 */
package com.syrovio.ui

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

fun TextView.bindTextSpec(spec: TextSpec?) {
    when (spec) {
        null -> text = ""
        is TextSpec.ResourceText -> setText(spec.textRes)
        is TextSpec.StringText -> text = spec.text
    }
}

fun TextView.bindBoldText(bold: Boolean) {
    if (bold) {
        setTypeface(null, Typeface.BOLD)
    } else {
        setTypeface(null, Typeface.NORMAL)
    }
}

/**
 * Null counts as false, so the view becomes INVISIBLE and keeps its layout space, unlike the next
 * function, which uses GONE.
 */
fun View.bindVisibleWhenToVisibility(visibleWhen: Boolean?) {
    visibility = if (visibleWhen == true) TextView.VISIBLE else TextView.INVISIBLE
}

fun View.bindPresentWhenVisibility(presentWhen: Boolean?) {
    visibility = if (presentWhen == true) TextView.VISIBLE else TextView.GONE
}
