/*
 * Builds the theme chooser's header row from theme_chooser_header, setting its title and button
 * text and routing button clicks to a Delegate.
 */
package com.syrovio.docs.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovio.quip.R;

public class ThemeChooserHeaderBinder {
    interface Delegate {
        void onHeaderButtonClick();
    }

    public static View createView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final String title,
            final String buttonText,
            final Delegate delegate) {
        // Inflated with no root, so it is not attached here; the caller adds it, as
        // ThemeChooserFragment does with addHeaderView.
        View header = inflater.inflate(R.layout.theme_chooser_header, null /* root */, false /* attachToRoot */);
        TextView titleText = (TextView) header.findViewById(R.id.title);
        titleText.setText(title);
        TextView headerButton = (TextView) header.findViewById(R.id.button);
        headerButton.setText(buttonText);
        headerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap calls the delegate that was passed to createView.
                delegate.onHeaderButtonClick();
            }
        });

        return header;
    }
}
