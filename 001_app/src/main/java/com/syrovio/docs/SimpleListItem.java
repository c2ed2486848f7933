/*
 * Inflates the simple_list_item layout into itself and exposes its image, title, subtitle and
 * accessory container, so callers fill those views directly.
 */
package com.syrovio.docs;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.quip_dev.R;

public class SimpleListItem extends FrameLayout {
  private final ImageView _image;
  private final TextView _title;
  private final TextView _subtitle;
  private final FrameLayout _accessory;

  public SimpleListItem(Context context) {
    super(context);
    // attachToRoot true makes this FrameLayout the parent of the inflated views, so the lookups
    // below find them.
    LayoutInflater.from(context).inflate(R.layout.simple_list_item, this, true);
    _image = (ImageView) findViewById(R.id.image);
    _title = (TextView) findViewById(R.id.title);
    _subtitle = (TextView) findViewById(R.id.subtitle);
    // The casts require the layout's ids to have these view types; a mismatch throws
    // ClassCastException during construction.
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
