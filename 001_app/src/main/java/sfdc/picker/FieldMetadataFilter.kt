/*
 * Keeps the fields whose label matches the query under TextMatcher.instance, keeping their order
 * and passing a null list through as null.
 */
package sfdc.picker

import app.salesforce.field.FieldValue

object FieldMetadataFilter {
    operator fun invoke(
        fields: List<FieldValue>?,
        query: String,
    ): List<FieldValue>? {
        if(null == fields){
            return null
        }

        return buildList {
            for(field in fields) {
                if(TextMatcher.instance.containsText(query, field.info.label)) add(field)
            }
        }
    }
}
