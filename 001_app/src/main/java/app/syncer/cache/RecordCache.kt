package app.syncer.cache

import com.syrovio.util.cache.Cache
import com.syrovio.util.cache.CacheContext
import com.syrovio.util.cache.ReuseInflightCache
import com.syrovio.util.cache.MapCache
import com.syrovio.util.cache.ComposedCache
import com.syrovio.util.cache.fetcher
import com.syrovio.core.AppDispatchers
import com.google.protobuf.ByteString
import app.proto2.ReadResult
import app.proto2.SalesforceRecordsService
import app.proto2.WriteResult
import app.salesforce.field.CompactLayout
import app.salesforce.field.RecordId
import app.salesforce.field.ItemContent
import app.salesforce.field.FieldValue
import app.salesforce.field.RecordView
import app.salesforce.mapping.SalesforceRecordMapper
import com.syrovio.model.DocumentSyncer
import com.syrovio.model.RecordStore
import com.syrovio.proto.handlers.EditSalesforceRecordView
import com.syrovio.proto.handlers.GetSalesforceGlobalDescribe
import com.syrovio.proto.handlers.GetSalesforceRecordsRaw
import com.syrovio.proto.salesforce.ObjectDescribeMetadata
import com.syrovio.proto.salesforce.Record
import com.syrovio.sfdc.FetchResult
import com.syrovio.sfdc.SaveResult
import app.proto.ChangeLog.SalesforceRecordDescribeLayoutsView
import app.proto.ChangeLog.SalesforceRecordView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import sfdc.picker.FieldSummary
import sfdc.picker.SfdcRecord
import java.util.Locale

class RecordCache(
    private val handlerApi: SalesforceRecordsService,
    private val syncerObjectRepository: RecordStore,
    private val syncer: DocumentSyncer,
    private val appDispatchers: AppDispatchers,
) {
    // Each cache is a memory cache backed by a fetcher calling the handler API.
    private val CacheContext.getOrCreateByType: Cache<String, ReadResult>
        get() = getCache("OBJECT_TYPES") {
            // The string given to getOrCreate names the cache within the context, so calls with
            // the same context share one cache of each kind, keyed by org ID.
            val fetch = fetcher { orgId: String -> handlerApi.getGlobalDescribe(orgId) }

            ComposedCache(MapCache(), ReuseInflightCache(fetch, appDispatchers), appDispatchers)
        }

    private val CacheContext.getOrCreateRecent: Cache<String, ReadResult>
        get() = getCache("RECENT_RECORDS") {
            val fetch = fetcher { orgId: String -> handlerApi.getRecordsRaw(orgId) }

            ComposedCache(MapCache(), ReuseInflightCache(fetch, appDispatchers), appDispatchers)
        }

    /**
     * The key is a data class compared by value, so the same org, query and type list hit the same
     * entry.
     */
    private val CacheContext.getOrCreateSearchKey: Cache<SearchRecordsParams, ReadResult>
        get() = getCache("SEARCH_RECORDS") {
            val fetch = fetcher { params: SearchRecordsParams ->
                handlerApi.getSearchSuggestions(params.orgId, params.query, params.objectTypes)
            }

            ComposedCache(MapCache(), ReuseInflightCache(fetch, appDispatchers), appDispatchers)
        }

    private fun ObjectDescribeMetadata.toObjectDescribe(): FieldSummary {
        return FieldSummary(
            name = name,
            label = label,
        )
    }

    private fun Record.toRecordView(): SfdcRecord {
        return SfdcRecord(
            id = id,
            name = name,
            type = type,
            typeLabel = when {
                // Without a type label the label falls back to the type capitalized in the default
                // locale, e.g. "account" becomes "Account".
                hasTypeLabel() -> typeLabel
                else -> type.capitalize(Locale.getDefault())
            },
        )
    }

    fun observeRecordView(recordViewId: ByteString): Flow<ItemContent> {
        return syncerObjectRepository.observe(recordViewId, false)
            .map { it as SalesforceRecordView }
            .map { SalesforceRecordMapper.mapRecord(it.record) }
    }

    /**
     * Observe available object types for the specified org ID.
     *
     * @param cacheContext The cache context.
     * @param orgId The org ID.
     */
    fun observeObjectTypes(cacheContext: CacheContext, orgId: String): Flow<List<FieldSummary>> {
        // The flow is cold, so the cache lookup runs on each collection rather than when this
        // method is called. Any result other than Found emits nothing, and the collector sees
        // completion with no list.
        return flow {
            val result = cacheContext.getOrCreateByType.get(orgId)
            if (result is ReadResult.Found) {
                // The cast throws ClassCastException during collection if the payload is another
                // proto type.
                emit(
                    (result.result as GetSalesforceGlobalDescribe.Response)
                        .objectDescribesList
                        .map { it.toObjectDescribe() }
                )
            }
        }
    }

    /**
     * Observe recent records for the specified org ID, optionally filtered by [recordType].
     *
     * @param cacheContext The cache context.
     * @param orgId The org ID.
     */
    fun observeRecordsByType(
        cacheContext: CacheContext,
        orgId: String,
        recordType: String?,
    ): Flow<List<SfdcRecord>> {
        return flow {
            val result = cacheContext.getOrCreateRecent.get(orgId)
            if (result is ReadResult.Found) {
                val records = (result.result as GetSalesforceRecordsRaw.Response)
                    .recordsList
                    .map { it.toRecordView() }
                    .let {
                        // A null recordType keeps every record.
                        if (recordType != null) {
                            it.filter { it.type == recordType }
                        } else {
                            it
                        }
                    }
                emit(records)
            } else {
                // Unlike the other lookups, a miss emits an empty list, so the collector always
                // gets exactly one value.
                emit(emptyList())
            }
        }
    }

    /**
     * Observe a record layout by its ID and type.
     *
     * @param recordId Record ID.
     * @param recordType Record type.
     */
    fun observeRecord(
        recordId: RecordId,
        recordType: String,
    ): Flow<CompactLayout> {
        // The layout ID includes the current user's ID, so each user observes a separate layout
        // object.
        val layoutId = recordId
            .toLayoutId(syncer.rootObjectIdValue, recordType)
            .toByteString()

        return syncerObjectRepository
            .observe(layoutId, true)
            .map { it as SalesforceRecordDescribeLayoutsView }
            .map { SalesforceRecordMapper.mapCompactLayout(it.describeLayouts) }
    }

    /**
     * Search records for the specified org ID with the provided query.
     *
     * @param cacheContext The cache context.
     * @param orgId The org ID.
     * @param query Search query.
     * @param objects Object type to restrict the search to.
     */
    fun searchRecords(
        cacheContext: CacheContext,
        orgId: String,
        query: String,
        objects: String?,
    ): Flow<List<SfdcRecord>> {
        return flow {
            val result = cacheContext.getOrCreateSearchKey.get(
                SearchRecordsParams(
                    orgId = orgId,
                    query = query,
                    objectTypes = objects?.let { listOf(it) },
                )
            )
            if (result is ReadResult.Found) {
                emit(
                    (result.result as GetSalesforceRecordsRaw.Response)
                        .recordsList
                        .map { it.toRecordView() }
                )
            }
        }
    }

    suspend fun loadRecordData(objectId: RecordId): FetchResult<ItemContent> {
        // Skipped and Missing carry no detail. A Changed result must be a Record or the cast
        // throws.
        return when (val result = handlerApi.getRecords(objectId)) {
            is WriteResult.Skipped -> FetchResult.ErrorOrOffline
            is WriteResult.Missing -> FetchResult.NotFound
            is WriteResult.Changed -> FetchResult.Success(
                SalesforceRecordMapper.mapRecord(result.result as Record)
            )
            else -> FetchResult.ErrorOrOffline
        }
    }

    suspend fun syncRecords(
        objectId: RecordView,
        fields: List<FieldValue>,
    ): SaveResult {
        val updated = fields.map { SalesforceRecordMapper.toProtoField(it) }

        when (val write = handlerApi.editRecordView(objectId, updated)) {
            is ReadResult.Skipped -> return SaveResult.OfflineError
            is ReadResult.Found -> {
                val value = write.result as EditSalesforceRecordView.Response
                // Only a response that carries an error counts as a failure, and its message is
                // passed on.
                if (value.hasError()) {
                    return SaveResult.SaveError(value.error.message)
                }
            }
            else -> Unit
        }

        // Reached both for Found without a context and for any result other than Skipped or Found.
        return SaveResult.Success
    }

    data class SearchRecordsParams(
        val orgId: String,
        val query: String,
        val objectTypes: List<String>?,
    )

    companion object
}
