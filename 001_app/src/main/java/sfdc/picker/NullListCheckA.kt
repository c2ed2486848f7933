/*
 * True only for a null FieldSummary list; an empty list gives false.
 */
package sfdc.picker

object NullListCheckA {
    fun isNull(
        c: List<FieldSummary>?,
    ): Boolean = null == c
}
