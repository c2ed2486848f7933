/*
 * Two load states, WORKING and SHOW_DATA, plus a Kotlin entries list.
 */
package app.editor2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoadState {
   WORKING,
   SHOW_DATA;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
