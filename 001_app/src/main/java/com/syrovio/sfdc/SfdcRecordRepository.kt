/*
 * Serves Salesforce data to the app in three ways: one-shot handlerApi calls whose results are
 * turned into FetchResult or SaveResult, live record views and describe layouts observed through
 * syncerObjectRepository flows, and lists for the mention picker read through caches held in a
 * caller-supplied CacheContext. Each cache is looked up by its own name and pairs a MapCache with
 * a ReuseInflightCache around a handlerApi fetcher. The cached list flows emit at most once, and
 * only on success, except recent-record suggestions, which emit an empty list on failure.
 */
package com.syrovio.sfdc

import com.google.protobuf.ByteString
import com.syrovio.common.sfdc.RecordFactory
import com.syrovio.common.sfdc.model.RecordId
import com.syrovio.common.sfdc.model.RecordViewId
import com.syrovio.common.sfdc.model.SalesforceRecordFieldData
import com.syrovio.common.sfdc.model.SalesforceRecordSummary
import com.syrovio.common.sfdc.model.SalesforceRecordTypeDetails
import com.syrovio.common.syncer.HandlerApi
import com.syrovio.common.syncer.HandlerResult
import com.syrovio.common.syncer.HandlerResultNullable
import com.syrovio.core.AppDispatchers
import com.syrovio.docs.editor.mentions.SalesforceObjectTypeInfo
import com.syrovio.docs.editor.mentions.SalesforceRecordInfo
import com.syrovio.model.Syncer
import com.syrovio.model.SyncerObjectRepository
import com.syrovio.proto.handlers.GetSalesforceGlobalDescribe
import com.syrovio.proto.salesforce.ObjectDescribeMetadata
import com.syrovio.proto.salesforce.Record
import com.syrovio.proto.syncer.SalesforceRecordDescribeLayoutsView
import com.syrovio.proto.syncer.SalesforceRecordView
import com.syrovio.util.cache.Cache
import com.syrovio.util.cache.CacheContext
import com.syrovio.util.cache.ComposedCache
import com.syrovio.util.cache.MapCache
import com.syrovio.util.cache.ReuseInflightCache
import com.syrovio.util.cache.fetcher
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class SfdcRecordRepository(
  private val handlerApi: HandlerApi,
  private val syncerObjectRepository: SyncerObjectRepository,
  private val syncer: Syncer,
  private val appDispatchers: AppDispatchers
) {

  /**
   * Keeps the three outcomes apart: a record the backend reports as absent becomes NotFound, while
   * any other failure becomes ErrorOrOffline.
   */
  suspend fun getRecordSummary(id: RecordId): FetchResult<SalesforceRecordSummary> {
    return when (val recordResponse = handlerApi.getSalesforceRecordRawUdm(id)) {
      is HandlerResultNullable.Success ->
        FetchResult.Success(RecordFactory.createRecordSummary(recordResponse.result))
      is HandlerResultNullable.NotFound -> FetchResult.NotFound
      is HandlerResultNullable.Failure -> FetchResult.ErrorOrOffline
    }
  }

  fun getRecordViewSummary(recordViewId: ByteString): Flow<SalesforceRecordSummary> =
      syncerObjectRepository.singleObjectFlowUntyped(recordViewId, false).map {
        // The cast expects the object under this id to be a SalesforceRecordView; any other type
        // throws ClassCastException inside the flow.
        RecordFactory.createRecordSummary((it as SalesforceRecordView).record)
      }

  fun getSalesforceObjectTypes(
    cacheContext: CacheContext,
    orgId: String
  ): Flow<List<SalesforceObjectTypeInfo>> = flow {
    // A non-success result emits nothing, so collectors see the flow complete without a list
    // rather than with an empty one.
    when (val result = getObjectTypesCache(cacheContext).get(orgId)) {
      is HandlerResult.Success ->
        emit(result.result.objectDescribesList.map { toSalesforceObjectTypeInfo(it) })
      else -> Unit
    }
  }

  fun getSalesforceRecordSuggestions(
    cacheContext: CacheContext,
    orgId: String,
    objectType: String?
  ): Flow<List<SalesforceRecordInfo>> = flow {
    // Unlike the other two lists, a failed fetch still emits an empty list, so a collector always
    // gets exactly one value.
    when (val result = getRecentRecordCache(cacheContext).get(orgId)) {
      is HandlerResult.Success -> {
        var items = result.result.recordsList.map { toSalesforceRecordInfo(it) }
        // A null objectType keeps every recent record; otherwise the match against the record's
        // raw type is exact and case-sensitive, so "account" does not match "Account".
        if (objectType != null) {
          items = items.filter { it.objectType == objectType }
        }
        emit(items)
      }
      else -> emit(emptyList<SalesforceRecordInfo>())
    }
  }

  fun getSalesforceRecordsMatching(
    cacheContext: CacheContext,
    orgId: String,
    query: String,
    objectType: String?
  ): Flow<List<SalesforceRecordInfo>> = flow {
    // The SearchRecordsParams value is the cache key, so repeating the same org, query and type
    // reuses the cached or inflight result.
    when (val result =
      getSearchRecordsCache(cacheContext).get(
          SearchRecordsParams(orgId, query, objectType?.let { listOf(it) }))) {
      is HandlerResult.Success -> {
        emit(result.result.recordsList.map { toSalesforceRecordInfo(it) })
      }
      else -> Unit
    }
  }

  fun getSalesforceRecordTypeDetailCompact(
    recordId: RecordId,
    recordType: String
  ): Flow<SalesforceRecordTypeDetails> {
    // The layouts view id depends on the current user and record type, so each user and record
    // type is observed separately.
    val userId = syncer.userId
    return syncerObjectRepository.singleObjectFlowUntyped(
        recordId.getRecordDescribeLayoutsViewId(userId, recordType).asObjectId(),
        true).map {
      RecordFactory.createCompactRecordTypeDetail((it as SalesforceRecordDescribeLayoutsView)
        .describeLayouts)
    }
  }

  suspend fun saveSalesforceRecordViewChanges(
    id: RecordViewId,
    fieldDataList: List<SalesforceRecordFieldData>
  ): SaveResult {
    val fieldChanges = fieldDataList.map { RecordFactory.extractFieldChange(it) }
    // A transport failure maps to OfflineError, while a reply that carries an error maps to
    // SaveError with the backend's message.
    return when (val result = handlerApi.editSalesforceRecordView(id, fieldChanges)) {
      is HandlerResult.Failure -> SaveResult.OfflineError
      is HandlerResult.Success ->
        if (result.result.hasError()) {
          SaveResult.SaveError(result.result.error.message)
        } else {
          SaveResult.Success
        }
    }
  }

  private fun toSalesforceObjectTypeInfo(
    salesforceObjectMetadata: ObjectDescribeMetadata
  ): SalesforceObjectTypeInfo =
      SalesforceObjectTypeInfo(salesforceObjectMetadata.name, salesforceObjectMetadata.label)

  private fun toSalesforceRecordInfo(record: Record): SalesforceRecordInfo {
    // Without a label from the backend, show the type with only its first letter capitalized
    // (e.g. "JP_Meeting__c" stays as is rather than becoming "JP_meeting__c").
    val typeLabel =
      if (record.hasTypeLabel()) {
        record.typeLabel
      } else {
        record.type.capitalize(Locale.getDefault())
      }
    return SalesforceRecordInfo(record.id, record.name, record.type, typeLabel)
  }

  /**
   * The distinct cache names keep these three caches apart within one context, since their keys
   * and values differ in type.
   */
  private fun getObjectTypesCache(
    context: CacheContext
  ): Cache<String, HandlerResult<GetSalesforceGlobalDescribe.Response>> =
      context.getCache("OBJECT_TYPES") {
        ComposedCache(
            MapCache(),
            ReuseInflightCache(fetcher { handlerApi.getSalesforceObjectTypes(it) }, appDispatchers),
            appDispatchers)
      }

  private fun getRecentRecordCache(context: CacheContext) =
      context.getCache("RECENT_RECORDS") {
        ComposedCache(
            MapCache(),
            ReuseInflightCache(
                fetcher { it: String -> handlerApi.getRecentSalesforceRecords(it) }, appDispatchers),
            appDispatchers)
      }

  private fun getSearchRecordsCache(context: CacheContext) =
      context.getCache("SEARCH_RECORDS") {
        ComposedCache(
            MapCache(),
            ReuseInflightCache(
                fetcher { it: SearchRecordsParams ->
                  handlerApi.getSalesforceRecordSuggestions(it.orgId, it.query, it.objectTypes)
                },
                appDispatchers),
            appDispatchers)
      }

  /**
   * Data class equality makes two searches with equal fields share one cache entry; a null
   * objectTypes list and an empty one are different keys.
   */
  data class SearchRecordsParams(
    val orgId: String,
    val query: String,
    val objectTypes: List<String>?
  )
}
