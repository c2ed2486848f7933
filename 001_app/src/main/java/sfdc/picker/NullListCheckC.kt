/*
 * True only for a null FieldValue list; an empty list gives false.
 */
package sfdc.picker

import app.salesforce.field.FieldValue

object NullListCheckC {
    fun isNull(
        c: List<FieldValue>?,
    ): Boolean = null == c
}
