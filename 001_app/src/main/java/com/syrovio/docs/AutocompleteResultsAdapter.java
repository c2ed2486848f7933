/*
 * Turns a list of search results into autocomplete rows, using one of two layouts for the whole
 * list. If every result is a command, each row is a fixed-width button with an icon above its
 * label. Otherwise each row is a mention row with an optional icon and a label. The constructor
 * measures the default display once to fix the button width, and getView applies that width as
 * LinearLayout params.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.syrovio.core.DisplayMetrics;
import com.syrovio.data.SearchResult;
import com.syrovio.quip.R;

import java.util.List;

/**
 * An adapter for displaying commands and mentions suggestions.
 */
class AutocompleteResultsAdapter extends BaseAdapter {

    private static final int VERTICAL_RESULT = 0;
    private static final int HORIZONTAL_RESULT = 1;

    /**
     * Held by reference, not copied, so the caller's later changes to this list show up in
     * getCount and getView.
     */
    private final List<SearchResult> _autocompleteResults;
    private final LayoutInflater _inflater;

    private final int kMaxCommands = 6;
    private final int kMinCommandWidth = DisplayMetrics.dp2px(64);

    /**
     * Width in pixels of each command button, fixed at construction from the display width at that
     * moment.
     */
    private final int _commandWidth;

    public AutocompleteResultsAdapter(List<SearchResult> autocompleteResults, Context context) {
        Preconditions.checkArgument(autocompleteResults != null);
        _autocompleteResults = autocompleteResults;
        _inflater = LayoutInflater.from(context);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        Display display = wm.getDefaultDisplay();
        display.getSize(screenSize);
        final int screenWidth = screenSize.x;

        // Worked example: if dp2px(64) gives 128 px, six buttons need 768 px. On a 720 px screen
        // that is too wide, so 720 / 128 = 5 columns, each 720 / 5 = 144 px. On a 1080 px screen
        // the width stays 128.
        if (kMinCommandWidth * kMaxCommands > screenWidth) {
            // Too many possible command to fit in the whole screen width.
            // We allocate a fixed number of column of minimum width and re-set the commands width so that they fit
            // in the whole screen.
            int maxColumn = screenWidth / kMinCommandWidth;
            // Dividing the whole width over the columns that fit makes each button at least
            // kMinCommandWidth wide and fills the row with no leftover gap.
            _commandWidth = screenWidth / maxColumn;

        } else {
            _commandWidth = kMinCommandWidth;
        }
    }

    @Override
    public int getCount() {
        return _autocompleteResults.size();
    }

    @Override
    public SearchResult getItem(int position) {
        return _autocompleteResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so every row gets the same type. It is vertical only when all
        // results are commands, and an empty list also counts as vertical. The loop rescans the
        // whole list on each call, including once per getView.
        boolean command = true;
        for (int i = 0; i < getCount(); i++) {
            if (!getItem(i).isCommand()) {
                command = false;
                break;
            }
        }
        return command ? VERTICAL_RESULT : HORIZONTAL_RESULT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call; convertView is not reused.
        View resultView;
        final SearchResult result = getItem(position);
        if (getItemViewType(position) == VERTICAL_RESULT) {
            resultView = _inflater.inflate(R.layout.autocomplete_result_command, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(_commandWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            resultView.setLayoutParams(params);

            // The command layout's root view must be a Button for this cast to succeed.
            Button commandView = (Button) resultView;
            // A drawable id of 0 leaves no icon above the text. Commands with no matching icon get
            // their label centered instead.
            int drawable = 0;
            if (result.isPhotoCommand()) {
                drawable = R.drawable.icon_typeahead_photo;
            } else if (result.isTableCommand()) {
                drawable = R.drawable.icon_typeahead_table;
            } else if (result.isListPeopleCommand()) {
                drawable = R.drawable.icon_typeahead_person;
            } else if (result.isListDocumentsCommand()) {
                drawable = R.drawable.icon_typeahead_document;
            } else if (result.isLinkCommand()) {
                drawable = R.drawable.icon_typeahead_link;
            } else if (result.isCodeCommand()) {
                drawable = R.drawable.icon_typeahead_code;
            } else {
                commandView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            }
            commandView.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
            commandView.setText(result.getLabel());

        } else {
            resultView = _inflater.inflate(R.layout.autocomplete_result_mention, null);
            ImageView icon = (ImageView) resultView.findViewById(R.id.icon);
            String iconUri = result.getIcon();
            // A null or empty icon string hides the image with GONE, so it takes no space, and
            // clears it with resource 0.
            if (!TextUtils.isEmpty(iconUri)) {
                icon.setImageURI(Uri.parse(iconUri));
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setImageResource(0);
                icon.setVisibility(View.GONE);
            }
            TextView label = (TextView) resultView.findViewById(R.id.label);
            label.setText(result.getLabel());
            // A command reaches this branch only when the list also holds non-commands. Its label
            // then gets a fixed 88 by 42 dp box and its icon is centered without scaling.
            if (result.isCommand()) {
                LinearLayout.LayoutParams labelLayoutParameters = new LinearLayout.LayoutParams(DisplayMetrics.dp2px(88), DisplayMetrics.dp2px(42));
                label.setLayoutParams(labelLayoutParameters);
                icon.setScaleType(ImageView.ScaleType.CENTER);

            } else if (result.isThreadOrDocument()) {
                // Thread and document icons are shown unscaled and lose the layout's padding.
                icon.setScaleType(ImageView.ScaleType.CENTER);
                icon.setPadding(0, 0, 0, 0);
            }
        }

        return resultView;
    }
}
