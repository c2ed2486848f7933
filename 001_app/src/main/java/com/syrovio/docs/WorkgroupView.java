/*
 * Shows one workgroup as a grid icon: its name, its emoji, and a circle tinted with the
 * workgroup's folder color. setWorkgroup moves the member-index listener from the old workgroup to
 * the new one, fills in the views and redraws. Each member index change calls setWorkgroup again
 * with the same workgroup, which refreshes the views.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrovio.core.text.Typefaces;
import com.syrovio.model.Color;
import com.syrovio.model.Colors;
import com.syrovio.model.DbWorkgroup;
import com.syrovio.model.Index;
import com.syrovio.proto.folders;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

public class WorkgroupView extends RelativeLayout implements Index.Listener {

    private DbWorkgroup _workgroup;
    /**
     * Inflated once in the constructor; every later update finds its children by id inside this
     * view.
     */
    private final View _workgroupGridIconView;

    public WorkgroupView(final Context context, ViewGroup singleLineListContainer) {
        super(context);
        
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against the list container with attachToRoot false, so its layout params fit
        // that container, and then added to this layout instead.
        _workgroupGridIconView = inflater.inflate(R.layout.workgroup_grid_icon, singleLineListContainer, false);
        addView(_workgroupGridIconView);

        ((TextView)_workgroupGridIconView.findViewById(R.id.workgroup_name)).setTypeface(Typefaces.Roboto.MEDIUM);
    }


    public void setWorkgroup(DbWorkgroup workgroup) {
        if (_workgroup != null) {
            // Unregistering first keeps at most one listener on each member index; on a refresh
            // from indexChanged, the same index is removed and then added again.
            _workgroup.getMembers().removeIndexListener(this);
        }

        _workgroup = workgroup;
        if (workgroup != null) {
            workgroup.getMembers().addIndexListener(this);
        }

        // While the workgroup is null or loading, the name, color and emoji keep whatever the
        // previous workgroup set.
        if (workgroup != null && !workgroup.isLoading()) {
            ((TextView)_workgroupGridIconView.findViewById(R.id.workgroup_name)).setText(_workgroup.getProto().getName());
            Color color = Color.fromColor(Colors.folderColor(workgroup != null ? workgroup.getProto().getColor() : folders.FolderEnum.Color.BLUE));
            // MULTIPLY scales each channel of the circle background by the folder color, so a
            // white background ends up exactly that color.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color.value(), PorterDuff.Mode.MULTIPLY);
            _workgroupGridIconView.findViewById(R.id.workgroup_icon_wrapper).findViewById(R.id.workgroup_icon_circle).getBackground().setColorFilter(colorFilter);

            ((TextView)_workgroupGridIconView.findViewById(R.id.workgroup_icon_wrapper).findViewById(R.id.workgroup_icon_emoji)).setText(workgroup.getProto().getIcon());
        }
        invalidate();
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index index) {
        setWorkgroup(_workgroup);
    }

    public DbWorkgroup getWorkgroup() {
        return _workgroup;
    }
}
