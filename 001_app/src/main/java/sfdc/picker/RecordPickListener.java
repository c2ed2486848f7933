/*
 * Callback that receives the field value of a record the user has picked.
 */
package sfdc.picker;

import app.salesforce.field.FieldValue;

public interface RecordPickListener {
   void onRecordPicked(FieldValue value);
}
