/*
 * Keeps the summaries whose name matches the query under TextMatcher.instance, keeping their order
 * and returning null for null input.
 */
package sfdc.picker

object FieldSummaryFilter {
    operator fun invoke(
        objectTypes: List<FieldSummary>?,
        query: String,
    ): List<FieldSummary>? {
        if(null == objectTypes){
            return null
        }

        return buildList {
            for (objectType in objectTypes) {
                if (TextMatcher.instance.containsText(query, objectType.name)) add(objectType)
            }
        }
    }
}
