/*
 * Shows a thread's diff blocks as a vertical list, one DiffGroupBodyView per block layout, with a
 * collapse button laid over the list in the same FrameLayout. Callers bind the blocks and take the
 * button from getCollapseButton to handle clicks.
 */
package com.syrovio.docs;

import app.config.DimenIds;
import app.config.IdResources;
import app.proto.ProtoDescriptors;
import app.ui3.ViewDimens;

import com.syrovio.docs.activity.DiffGroupBodyView;
import com.syrovio.model.ThreadItem;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.List;

public class DiffGroupListView extends FrameLayout {
    private LinearLayout container;
    private ImageButton collapseButton;

    public DiffGroupListView(Context context) {
        super(context);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        collapseButton = (ImageButton) inflater.inflate(
                IdResources.collapseButtonLayout, this, false);
        // The button is added after the container, so the FrameLayout draws it on top of the block
        // list.
        addView(collapseButton);
    }

    public void bind(ThreadItem thread, List<ProtoDescriptors.BlockLayout> blocks) {
        // Rebinding first drops the previous rows, so the list always shows only the latest
        // blocks. An empty list leaves the container empty.
        container.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        Resources res = getResources();
        ViewDimens.setMarginsFromDimens(res, layoutParams,
                DimenIds.smallSpacing, DimenIds.smallSpacing, DimenIds.smallSpacing, DimenIds.sidePadding);
        for (ProtoDescriptors.BlockLayout block : blocks) {
            // Each row shares the same margin params and is bound with false as its third
            // argument.
            DiffGroupBodyView child = new DiffGroupBodyView(getContext()).bind(thread, block, false);
            container.addView(child, layoutParams);
        }
        container.invalidate();
        container.requestLayout();
    }

    public ImageButton getCollapseButton() {
        return collapseButton;
    }
}
