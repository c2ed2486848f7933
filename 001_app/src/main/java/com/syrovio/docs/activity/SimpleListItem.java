/*
 * A FrameLayout that inflates simple_list_item into itself and exposes its image, title, subtitle
 * and accessory container, so callers fill them in directly.
 */
package com.syrovio.docs.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.quip.R;

/**
 * A simple component with an image, a title, a subtitle, and an accessory view.
 *
 */
public class SimpleListItem extends FrameLayout {

    private final ImageView _image;
    private final TextView _title;
    private final TextView _subtitle;
    private final FrameLayout _accessory;

    public SimpleListItem(Context context) {
        super(context);
        // Attaching to this view makes the inflated children its own, so findViewById below finds
        // them. The layout must define these four ids with matching view types, or the casts fail.
        LayoutInflater.from(context).inflate(R.layout.simple_list_item, this, true /* attachToRoot */);
        _image = (ImageView) findViewById(R.id.image);
        _title = (TextView) findViewById(R.id.title);
        _subtitle = (TextView) findViewById(R.id.subtitle);
        _accessory = (FrameLayout) findViewById(R.id.accessory);
    }

    public ImageView getImage() {
        return _image;
    }

    public TextView getTitle() {
        return _title;
    }

    public TextView getSubtitle() {
        return _subtitle;
    }

    public FrameLayout getAccessory() {
        return _accessory;
    }
}
