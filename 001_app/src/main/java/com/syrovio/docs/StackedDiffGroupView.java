/*
 * Shows one diff group body with up to five plain layers stacked beneath it to mark repeated
 * groups, plus a header holding a count and an expand button. bindGroup rebuilds the children in
 * draw order: layers first, then the body, then the header. onMeasure grows the height by one
 * stack step per layer so the raised layers fit, and shows the header only when there is something
 * to expand.
 */
package com.syrovio.docs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import app.config.DimenIds;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.ui3.ViewDimens;
import app.proto.ProtoDescriptors.BlockLayout;

import com.syrovio.docs.activity.DiffGroupBodyView;
import com.syrovio.model.ThreadItem;

public class StackedDiffGroupView extends FrameLayout {
    private DiffGroupBodyView body;
    private TextView countLabel;
    private FrameLayout headerView;
    private int stackCount;

    public StackedDiffGroupView(Context context) {
        super(context);
        this.body = new DiffGroupBodyView(context);
        // Inflated once with attachToRoot false, so bindGroup can add it as the last child, drawn
        // above the body.
        this.headerView = (FrameLayout) LayoutInflater.from(getContext()).inflate(IdResources.stackedLayout, this, false);
        this.countLabel = (TextView) this.headerView.findViewById(ResourceIds.countLabel);
    }

    /**
     * True when there are stacked layers or the body reports it is clipped; with repeatCount 0 and
     * an unclipped body it is false.
     */
    public boolean canExpand() {
        return this.stackCount > 0 || this.body.isClipped();
    }

    public void bindGroup(ThreadItem threadItem, BlockLayout layout, int repeatCount) {
        // Clearing first keeps repeated calls from adding duplicate children; the body and header
        // are re-added on every call.
        removeAllViews();
        // Capped at five: repeatCount 8 gives five layers, while the label still reads 9, since it
        // shows repeatCount plus one.
        this.stackCount = Math.min(repeatCount, 5);
        for (int i = 0; i < this.stackCount; i++) {
            View stackView = new View(getContext());
            stackView.setBackgroundResource(DrawableIds.stackBackground);
            addView(stackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // Layers sit at the bottom, each raised one step more; layer 0 stays lowest.
            stackView.setTranslationY((float) (-ViewDimens.getDimenPixelSize(DimenIds.stackStep) * i));
        }
        this.body.bind(threadItem, layout, true);
        // Added after the layers so it draws over them, anchored to the top.
        addView(this.body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(this.headerView);
        this.countLabel.setText(Integer.toString(repeatCount + 1));
    }

    public DiffGroupBodyView getBody() {
        return this.body;
    }

    public ImageButton getExpandButton() {
        return (ImageButton) this.headerView.findViewById(ResourceIds.expandButton);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Example: with stackCount 3 and a stack step of 6 px, the measured height grows by 18 px.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + (ViewDimens.getDimenPixelSize(DimenIds.stackStep) * this.stackCount));
        // INVISIBLE: the header keeps its space when hidden.
        this.headerView.setVisibility(canExpand() ? View.VISIBLE : View.INVISIBLE);
    }
}
