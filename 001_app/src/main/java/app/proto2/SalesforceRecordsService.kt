package app.proto2

import com.syrovio.core.AppDispatchers
import app.proto.Action
import app.proto.ChangeLog
import app.proto.Contact
import app.proto.ContextMessage
import app.proto.DownloadRequest
import app.proto.FeatureConfig
import app.proto.ItemList
import app.proto.Label
import app.proto.Mode
import app.proto.Options
import app.proto.PayloadBatch
import app.proto.RecordProtos
import app.proto.RpcOperations.Operation
import app.proto.SearchRequest
import app.proto.SourceType
import app.salesforce.field.RecordId
import app.salesforce.field.RecordView
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SalesforceRecordsService(
    private val handlerCallPoint: FieldWriter,
    private val syncerChangeListener: ChangeListener,
    private val appDispatchers: AppDispatchers
) {

    /**
     * The handler call and all proto encoding and parsing run on the IO dispatcher.
     */
    private fun getDispatcher(): CoroutineDispatcher = appDispatchers.io

    suspend fun editRecordView(
        recordView: RecordView,
        editList: List<RecordProtos.Snapshot.EditorConfig>
    ): ReadResult {
        val request = Contact.newBuilder()
            .setName(recordView.toString())
            .setAddress(
                RecordProtos.Snapshot.newBuilder().apply {
                    for (item in editList) {
                        addSections(item)
                    }
                }
            )
            .build()
        return executeRequest(
            request,
            Operation.EDIT_SALESFORCE_RECORD_VIEW,
            ContextMessage.parser()
        )
    }

    suspend fun downloadObject(objectId: ByteString): ReadResult {
        val request = DownloadRequest.newBuilder()
            .setObjectId(objectId)
            .build()
        return executeRequest(
            request,
            Operation.DOWNLOAD_OBJECT,
            FeatureConfig.parser()
        )
    }

    suspend fun getRecordsRaw(prompt: String): ReadResult {
        val request = SearchRequest.newBuilder()
            .setQuery(prompt)
            .setAction(Action.RECENT)
            .setMode(Mode.UDM)
            .build()
        return executeRequest(
            request,
            Operation.GET_SALESFORCE_RECORDS_RAW,
            PayloadBatch.parser()
        )
    }

    suspend fun getGlobalDescribe(prompt: String): ReadResult {
        val request = Label.newBuilder()
            .setName(prompt)
            .setType(SourceType.UIAPI)
            .build()
        return executeRequest(
            request,
            Operation.GET_SALESFORCE_GLOBAL_DESCRIBE,
            ItemList.parser()
        )
    }

    /**
     * This shares the raw records operation, but sends the org id as the query and the record id
     * and type in the cursor.
     */
    suspend fun getRecords(recordId: RecordId): ReadResult {
        val request = SearchRequest.newBuilder()
            .setQuery(recordId.orgId)
            .setAction(Action.GET_RECORDS)
            .setMode(Mode.UDM)
            .apply {
                // Going through the nested builders marks paging and cursor as set, even when both
                // values are empty strings.
                pagingBuilder.cursorBuilder.apply {
                    setRecordId(recordId.recordId)
                    setObjectType(recordId.objectType)
                }
            }
            .build()
        val result = executeRequest(
            request,
            Operation.GET_SALESFORCE_RECORDS_RAW,
            PayloadBatch.parser()
        )
        return ProtoHelper.transmute(result) {
            // first() throws on an empty records list, so a GET_RECORDS reply is expected to hold
            // at least one record.
            it.recordsList.first()
        }
    }

    suspend fun getSearchSuggestions(
        prompt: String,
        filters: String,
        searchTags: List<String>?
    ): ReadResult {
        val request = SearchRequest.newBuilder()
            .setQuery(prompt)
            .setAction(Action.SEARCH_SUGGESTIONS)
            .setMode(Mode.UDM)
            .setOptions(
                ProtoHelper.applyIfNotNull(
                    Options.newBuilder()
                        .setName(filters),
                    searchTags
                ) { builder, it ->
                    builder.addAllObjectTypes(it)
                }
            )
            .build()
        return executeRequest(
            request,
            Operation.GET_SALESFORCE_RECORDS_RAW,
            PayloadBatch.parser()
        )
    }

    private suspend fun <ResponseMessage : MessageLite> executeRequest(
        request: MessageLite,
        operation: Operation,
        messageParser: Parser<ResponseMessage>
    ): ReadResult {
        // This is declared outside withContext so the parsed change set can still be handed to the
        // listener after the IO block ends.
        var changeSet: ChangeLog.ChangeSet? = null
        val result = withContext(getDispatcher()) {
            // These one-element arrays serve as out-parameters that the handler writes into, since
            // accept returns nothing.
            val handled = booleanArrayOf(false)
            val resultMessageBytesContainer = arrayOfNulls<ByteArray>(1)
            val resultChangeSetBytesContainer = arrayOfNulls<ByteArray>(1)
            val requestBytes = request.toByteArray()
            // The handler sets handled[0] and fills in the response and change set bytes.
            handlerCallPoint.accept(
                operation.code,
                requestBytes,
                handled,
                resultMessageBytesContainer,
                resultChangeSetBytesContainer
            )
            if (handled[0]) {
                changeSet = if (resultChangeSetBytesContainer[0] != null)
                    ProtoHelper.parseMessage(resultChangeSetBytesContainer[0]!!, ChangeLog.ChangeSet.parser())
                else
                    null
                // Once handled[0] is true, the response bytes must be present, otherwise the !!
                // throws; an absent change set just yields null.
                ReadResult.Found(
                    ProtoHelper.parseMessage(resultMessageBytesContainer[0]!!, messageParser),
                    changeSet
                )
            } else
                ReadResult.Skipped
        }
        // The listener runs only after withContext returns, so it is called on the caller's
        // dispatcher rather than the IO one, and only when the handler returned change set bytes.
        changeSet?.let(syncerChangeListener::onChanged)
        return result
    }
}
