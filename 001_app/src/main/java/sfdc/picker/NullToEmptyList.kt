/*
 * Turns a null SfdcRecord list into an empty one and returns any other list as is.
 */
package sfdc.picker

object NullToEmptyList {
    fun orEmpty(records: List<SfdcRecord>?): List<SfdcRecord> = records.orEmpty()
}
