package app.editor2

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import res.R
import com.syrovio.ui.SLDS
import androidx.core.content.ContextCompat

object StatusBadges {

    /**
     * Applies the badge icon and background for [status] onto [view].
     */
    @JvmStatic
    fun applyBadge(view: ImageView, status: String?) {
        // A null status is passed on unchanged; the one returned info supplies both icon and
        // background colour, so they stay matched.
        val statusInfo = SLDS.iconInfo(view.context, status)

        view.setImageResource(statusInfo.drawableRes)

        // The badge background is a GradientDrawable recoloured for the status.
        val bgDrawable = ContextCompat.getDrawable(
            view.context,
            R.drawable.status_badge
        )?.mutate() as GradientDrawable
        bgDrawable.setColor(ContextCompat.getColor(view.context, statusInfo.colorRes))
        view.background = bgDrawable
    }
}
