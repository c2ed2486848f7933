package com.syrovio.docs;

/**
 * A placeholder search activity registered with the system so that share links are clickable.
 */
public class SharingSearchActivity extends NullSearchActivity {
}
