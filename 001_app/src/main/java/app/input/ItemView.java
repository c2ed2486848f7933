/*
 * Inflates the list item layout into itself and keeps references to its image, title, subtitle and
 * accessory container, which callers fill through the getters.
 */
package app.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.IdResources;
import app.config.ResourceIds;

/**
 * A list item view with an image, a title, a subtitle and an accessory slot.
 */
public class ItemView extends FrameLayout {
    private final FrameLayout accessory;
    private final ImageView image;
    private final TextView subtitle;
    private final TextView title;

    public ItemView(Context context) {
        super(context);
        // Attaching to this FrameLayout places the inflated children inside it, so the lookups
        // below search that layout; if the layout lacks an id, findViewById leaves that field
        // null.
        LayoutInflater.from(context).inflate(IdResources.listItem, this, true);
        this.image = (ImageView) findViewById(ResourceIds.image);
        this.title = (TextView) findViewById(ResourceIds.title);
        this.subtitle = (TextView) findViewById(ResourceIds.subtitle);
        this.accessory = (FrameLayout) findViewById(ResourceIds.accessory);
    }

    public FrameLayout getAccessory() {
        return this.accessory;
    }

    public ImageView getImage() {
        return this.image;
    }

    public TextView getSubtitle() {
        return this.subtitle;
    }

    public TextView getTitle() {
        return this.title;
    }
}
