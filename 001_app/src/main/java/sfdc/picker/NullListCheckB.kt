/*
 * True only for a null SfdcRecord list; an empty list gives false.
 */
package sfdc.picker

object NullListCheckB {
    fun isNull(
        c: List<SfdcRecord>?,
    ): Boolean = null == c
}
