/*
 * Builds and fills desktop list rows: createView inflates a row and stores its icon, title and
 * time views in a Holder set as the row's tag, and the bind methods write a folder or a thread
 * into that holder, so a recycled row is refilled without new view lookups.
 */
package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.core.util.Dates;
import com.syrovio.model.Colors;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbThread;
import com.syrovio.proto.folders;
import com.syrovio.quip_dev.R;
import com.syrovio.ui.DrawableColorUtil;

public class DesktopListRowBinder {

  public static class Holder {
    private ImageView icon;
    private TextView title;
    private TextView time;
  }

  public static View createView(ViewGroup root) {
    View view = LayoutInflater.from(root.getContext()).inflate(R.layout.desktop_list_item, root, false);

    Holder holder = new Holder();
    holder.icon = (ImageView) view.findViewById(R.id.icon);
    holder.title = (TextView) view.findViewById(R.id.title);
    holder.time = (TextView) view.findViewById(R.id.time);
    view.setTag(holder);

    return view;
  }

  public static void bindFolderView(Holder holder, DbFolder folder) {
    // A loading folder clears all three views, so a recycled row shows no leftover content.
    if (folder.isLoading()) {
      holder.icon.setImageDrawable(null);
      holder.title.setText(null);
      holder.time.setText(null);
    } else {
      int icon;
      // The archive class wins over the shared type, and any other folder gets the plain shape;
      // the shape is drawn with the folder mask and tinted with the folder's color.
      if (folder.getProto().getFolderClass() == folders.FolderEnum.Class.ARCHIVE) {
        icon = R.drawable.icon_folder_shape_archive_48;
      } else if (folder.getProto().getFolderType() == folders.FolderEnum.Type.SHARED) {
        icon = R.drawable.icon_folder_shape_shared_48;
      } else {
        icon = R.drawable.icon_folder_shape_48;
      }
      holder.icon.setImageBitmap(DrawableColorUtil.getBitmap(
          holder.icon.getContext(), R.drawable.icon_folder_mask_48, icon,
          Colors.folderColor(folder.getProto().getColor())));
      holder.title.setText(folder.getTitle());
      // The update time is in microseconds and is turned into a date before labelling.
      holder.time.setText(
          Dates.label(Dates.dateWithUsec(folder.getProto().getUpdatedUsec()),
          Dates.TimeLabelStyle.Normal));
    }
  }

  public static void bindThreadView(Holder holder, DbThread thread) {
    // Threads always show the generic file icon with their effective title.
    holder.icon.setImageResource(R.drawable.icon_file_generic_48);
    holder.title.setText(thread.getEffectiveTitle());
    holder.time.setText(
        Dates.label(Dates.dateWithUsec(thread.getProto().getUpdatedUsec()),
        Dates.TimeLabelStyle.Normal));
  }

}
