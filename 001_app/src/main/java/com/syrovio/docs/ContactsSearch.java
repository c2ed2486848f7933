package com.syrovio.docs;

import android.os.Bundle;

/**
 * Search target that closes at once, returning to the filtered list.
 */
public class ContactsSearch extends QuipActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Noop, just go back to the previous activity.
        finish();
    }

}
