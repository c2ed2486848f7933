/*
 * Maps a possibly missing fetch result to its field list: null stays null, and any non-success
 * result becomes an empty list.
 */
package sfdc.picker

import app.salesforce.field.FieldValue
import app.salesforce.field.ItemContent
import com.syrovio.sfdc.FetchResult

object FetchSuccessItems {
    operator fun invoke(fetchResult: FetchResult<ItemContent>?): List<FieldValue>? =
        when {
            null == fetchResult -> null
            fetchResult !is FetchResult.Success -> emptyList()
            else -> fetchResult.data.fields
        }
}
