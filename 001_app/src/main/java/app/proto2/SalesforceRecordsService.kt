/*
 * Builds protobuf requests for Salesforce record operations and sends each one, serialized and
 * tagged with an operation number, through executeRequest to the FieldWriter. The handler fills
 * array out-parameters, and executeRequest parses them on the IO dispatcher into ReadResult.Found,
 * or ReadResult.Skipped when nothing handled the call. A change set returned with a handled call
 * is parsed and then passed to the ChangeListener once the dispatcher block has returned.
 * getRecords adds one more step that maps the result to its first record.
 */
package app.proto2

import com.syrovio.core.AppDispatchers
import app.proto.ChangeLog
import app.proto.RpcOperations.Operation
import app.salesforce.field.RecordId
import app.salesforce.field.RecordView
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import com.syrovio.proto.handlers.DownloadObject
import com.syrovio.proto.handlers.EditSalesforceRecordView
import com.syrovio.proto.handlers.GetSalesforceGlobalDescribe
import com.syrovio.proto.handlers.GetSalesforceRecordsRaw
import com.syrovio.proto.salesforce
import com.syrovio.proto.salesforce.GetSalesforceRecordsRequest.Mode
import com.syrovio.proto.salesforce.GetSalesforceRecordsRequest.SearchParams
import com.syrovio.proto.salesforce.GetSalesforceRecordsRequest.Type as Action
import com.syrovio.proto.salesforce.RestApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SalesforceRecordsService(
    private val handlerCallPoint: FieldWriter,
    private val syncerChangeListener: ChangeListener,
    private val appDispatchers: AppDispatchers
) {

    /**
     * All handler calls and response parsing in executeRequest run on this IO dispatcher, so
     * callers may suspend from any thread.
     */
    private fun getDispatcher(): CoroutineDispatcher = appDispatchers.io

    suspend fun editRecordView(
        recordView: RecordView,
        editList: List<salesforce.Record.Field>
    ): ReadResult {
        // Every edit goes into the fields of one Record, in list order; an empty list still sends
        // a Record with no fields.
        val request = EditSalesforceRecordView.Request.newBuilder()
            .setRecordViewId(recordView.toString())
            .setEdits(
                salesforce.Record.newBuilder().apply {
                    for (item in editList) {
                        addFields(item)
                    }
                }
            )
            .build()
        return executeRequest(
            request,
            Operation.EDIT_SALESFORCE_RECORD_VIEW,
            EditSalesforceRecordView.Response.parser()
        )
    }

    /**
     * The object id is passed on as raw bytes, without conversion to a string.
     */
    suspend fun downloadObject(objectId: ByteString): ReadResult {
        val request = DownloadObject.Request.newBuilder()
            .setObjectIdBytes(objectId)
            .build()
        return executeRequest(
            request,
            Operation.DOWNLOAD_OBJECT,
            DownloadObject.Response.parser()
        )
    }

    suspend fun getRecordsRaw(prompt: String): ReadResult {
        // The prompt is sent as the org id, and the request type is fixed to RECENT in UDM mode.
        val request = GetSalesforceRecordsRaw.Request.newBuilder()
            .setOrgId(prompt)
            .setRequestType(Action.RECENT)
            .setRequestMode(Mode.UDM)
            .build()
        return executeRequest(
            request,
            Operation.GET_SALESFORCE_RECORDS_RAW,
            GetSalesforceRecordsRaw.Response.parser()
        )
    }

    suspend fun getGlobalDescribe(prompt: String): ReadResult {
        // Describe data is requested from the UIAPI source only.
        val request = GetSalesforceGlobalDescribe.Request.newBuilder()
            .setOrgId(prompt)
            .setApiSource(RestApi.Source.UIAPI)
            .build()
        return executeRequest(
            request,
            Operation.GET_SALESFORCE_GLOBAL_DESCRIBE,
            GetSalesforceGlobalDescribe.Response.parser()
        )
    }

    /**
     * Sends one partial record holding the id and type from recordId, then reduces the response to
     * a single record.
     */
    suspend fun getRecords(recordId: RecordId): WriteResult {
        val request = GetSalesforceRecordsRaw.Request.newBuilder()
            .setOrgId(recordId.orgId)
            .setRequestType(Action.GET_RECORDS)
            .setRequestMode(Mode.UDM)
            .apply {
                // Going through the nested builders marks the params and the partial record as
                // set, even when both values are empty strings.
                getRecordsParamsBuilder.addPartialRecordsBuilder().apply {
                    setId(recordId.recordId)
                    setType(recordId.objectType)
                }
            }
            .build()
        val result = executeRequest(
            request,
            Operation.GET_SALESFORCE_RECORDS_RAW,
            GetSalesforceRecordsRaw.Response.parser()
        )
        // first() throws NoSuchElementException if a handled response holds no records.
        return ProtoHelper.transmute(result) {
            (it as GetSalesforceRecordsRaw.Response).recordsList.first()
        }
    }

    suspend fun getSearchSuggestions(
        prompt: String,
        filters: String,
        searchTags: List<String>?
    ): ReadResult {
        // Filters become the search query; when searchTags is non-null, the lambda adds each tag
        // as an object type on the same builder.
        val request = GetSalesforceRecordsRaw.Request.newBuilder()
            .setOrgId(prompt)
            .setRequestType(Action.SEARCH_SUGGESTIONS)
            .setRequestMode(Mode.UDM)
            .setSearchParams(
                ProtoHelper.applyIfNotNull(
                    SearchParams.newBuilder()
                        .setQuery(filters),
                    searchTags
                ) { builder, it ->
                    builder.addAllObjectTypes(it)
                }
            )
            .build()
        return executeRequest(
            request,
            Operation.GET_SALESFORCE_RECORDS_RAW,
            GetSalesforceRecordsRaw.Response.parser()
        )
    }

    /**
     * Every public method funnels through here, so the dispatching, parsing and change
     * notification rules below apply to all of them.
     */
    private suspend fun <ResponseMessage : MessageLite> executeRequest(
        request: MessageLite,
        operation: Operation,
        messageParser: Parser<ResponseMessage>
    ): ReadResult {
        // Declared outside withContext so the change set can be passed to the listener after the
        // block returns.
        var changeSet: ChangeLog.ChangeSet? = null
        val result = withContext(getDispatcher()) {
            // Single-element arrays act as out-parameters: the handler writes the handled flag and
            // the response bytes into them.
            val handled = booleanArrayOf(false)
            val resultMessageBytesContainer = arrayOfNulls<ByteArray>(1)
            val resultChangeSetBytesContainer = arrayOfNulls<ByteArray>(1)
            val requestBytes = request.toByteArray()
            // The handler sets handled[0] and fills in the response and change set bytes.
            handlerCallPoint.accept(
                operation.number,
                requestBytes,
                handled,
                resultMessageBytesContainer,
                resultChangeSetBytesContainer
            )
            // A handled call must supply response bytes, or the !! below throws a
            // NullPointerException; the change set bytes are optional.
            if (handled[0]) {
                changeSet = if (resultChangeSetBytesContainer[0] != null)
                    ProtoHelper.parseMessage(resultChangeSetBytesContainer[0]!!, ChangeLog.ChangeSet.parser())
                else
                    null
                ReadResult.Found(
                    ProtoHelper.parseMessage(resultMessageBytesContainer[0]!!, messageParser),
                    changeSet
                )
            } else
                ReadResult.Skipped.INSTANCE
        }
        // The listener runs only for handled calls that returned change set bytes, and it runs
        // after parsing has finished.
        changeSet?.let(syncerChangeListener::onChanged)
        return result
    }
}
