/*
 * Renders a workgroup's icon, a circle in its folder color with its emoji, into a bitmap without
 * attaching any view to a window. The icon layout is inflated, tinted and filled in. It is then
 * measured and laid out by hand at triple the requested size, and finally drawn onto an ARGB_8888
 * canvas.
 */
package com.syrovio.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrovio.model.Color;
import com.syrovio.model.Colors;
import com.syrovio.model.DbWorkgroup;
import com.syrovio.proto.folders;
import com.syrovio.quip.R;

public class WorkgroupUtil {
	public static Bitmap getWorkgroupBitmap(final DbWorkgroup workgroup, Context context, float iconSize) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View iconView = inflater.inflate(R.layout.workgroup_icon, null, false);

        // A null workgroup falls back to the blue folder color and leaves the emoji as the layout
        // defines it.
        Color color = Color.fromColor(Colors.folderColor(workgroup != null ? workgroup.getProto().getColor() : folders.FolderEnum.Color.BLUE));
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color.value(), PorterDuff.Mode.MULTIPLY);
        iconView.findViewById(R.id.workgroup_icon_circle).getBackground().setColorFilter(colorFilter);
        if (workgroup != null) {
            ((TextView)iconView.findViewById(R.id.workgroup_icon_emoji)).setText(workgroup.getProto().getIcon());
        }
        iconView.invalidate();

        // Sizes are tripled, so an iconSize of 16 gives a 48 by 48 pixel bitmap. A fraction is
        // rounded: 16.5 becomes 49.5, which rounds to 50.
        iconSize *= 3f;
        iconView.measure(
                View.MeasureSpec.makeMeasureSpec(Math.round(iconSize), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.round(iconSize), View.MeasureSpec.EXACTLY));
        // The view is never attached, so measure and layout must run here. Without them the
        // measured sizes stay zero and createBitmap would reject them.
        iconView.layout(0, 0, iconView.getMeasuredWidth(), iconView.getMeasuredHeight());

        Bitmap icon = Bitmap.createBitmap(iconView.getMeasuredWidth(), iconView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        iconView.draw(new Canvas(icon));
        return icon;
	}
}
