/*
 * Inflates the theme chooser header, fills in its title and button text, and forwards button
 * clicks to a Delegate, which in this package is ThemeChooserFragment.
 */
package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovio.quip_dev.R;

public class ThemeChooserHeaderBinder {
	
	interface Delegate {
		void onHeaderButtonClick();
	}
	
	public static View createView(LayoutInflater inflater, ViewGroup root,
			String title, String buttonTitle, final Delegate delegate) {
		// Inflated with no parent, so the view comes back unattached for the caller to add, here
		// as a ListView header.
		View view = inflater.inflate(R.layout.theme_chooser_header, null, false);
		
		TextView titleView = (TextView) view.findViewById(R.id.title);
		titleView.setText(title);
		TextView button = (TextView) view.findViewById(R.id.button);
		button.setText(buttonTitle);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				delegate.onHeaderButtonClick();
			}
		});

		return view;
	}
}
