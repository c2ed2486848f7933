package sfdc.picker

import app.salesforce.field.FieldValue
import com.syrovio.common.sfdc.model.SalesforceRecordSummary
import com.syrovio.sfdc.FetchResult

/**
 * Null stays null (loading), while any non-Success result becomes empty so the fields stop showing
 * as loading.
 */
object FetchSuccessItems {
    operator fun invoke(fetchResult: FetchResult<SalesforceRecordSummary>?): List<FieldValue>? =
        when {
            null == fetchResult -> null
            fetchResult !is FetchResult.Success -> emptyList()
            else -> fetchResult.data.fields
        }
}
