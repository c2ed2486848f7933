/*
 * Pairs a search string with a nullable second value so two flows can be combined.
 */
package sfdc.picker

object SearchPairCombiner {
    operator fun invoke(
        first: String,
        second: String?,
    ): Pair<String, String?> = Pair(first, second)
}
