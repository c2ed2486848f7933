/*
 * Lists the picker's three steps in declaration order: object type, record, field.
 */
package sfdc.picker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PickerStep {
   CHOOSE_OBJECT_TYPE,
   CHOOSE_RECORD,
   CHOOSE_FIELD;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
