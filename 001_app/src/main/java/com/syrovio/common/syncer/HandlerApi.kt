/*
 * Builds protobuf requests for download and Salesforce handler operations and returns each parsed
 * reply wrapped in a HandlerResult. Every public method assembles its request and delegates to
 * callApi. callApi serializes the request, invokes HandlerCallPoint on the IO dispatcher and
 * decodes the reply. Any ChangesData that comes with a successful reply is forwarded to
 * SyncerChangeListener after the IO block finishes, before the result reaches the caller.
 */
package com.syrovio.common.syncer

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import com.syrovio.common.sfdc.model.RecordId
import com.syrovio.common.sfdc.model.RecordViewId
import com.syrovio.core.AppDispatchers
import com.syrovio.proto.handlers.DownloadObject
import com.syrovio.proto.handlers.EditSalesforceRecordView
import com.syrovio.proto.handlers.GetSalesforceGlobalDescribe
import com.syrovio.proto.handlers.GetSalesforceRecordsRaw
import app.proto.RpcOperations.Operation as Handler
import com.syrovio.proto.salesforce
import com.syrovio.proto.salesforce.GetSalesforceRecordsRequest.Mode
import com.syrovio.proto.salesforce.GetSalesforceRecordsRequest.SearchParams
import com.syrovio.proto.salesforce.GetSalesforceRecordsRequest.Type
import com.syrovio.proto.salesforce.RestApi
import com.syrovio.proto.syncer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HandlerApi(
  private val handlerCallPoint: HandlerCallPoint,
  private val syncerChangeListener: SyncerChangeListener,
  private val appDispatchers: AppDispatchers,
) {
  /**
   * A getter, so appDispatchers.io is read on each use rather than captured once at construction.
   */
  private val dispatcher: CoroutineDispatcher get() = appDispatchers.io

  suspend fun fetchSingleObjectFromServer(
    objectId: ByteString
  ): HandlerResult<DownloadObject.Response> =
    DownloadObject.Request.newBuilder()
      .setObjectIdBytes(objectId)
      .build()
      .callApi(Handler.DOWNLOAD_OBJECT, DownloadObject.Response.parser())

  /**
   * Asks for exactly one partial record by id and type. An empty records list in the reply becomes
   * NotFound, while a handler failure stays Failure.
   */
  suspend fun getSalesforceRecordRawUdm(
    id: RecordId
  ): HandlerResultNullable<salesforce.Record> =
    GetSalesforceRecordsRaw.Request.newBuilder()
      .setOrgId(id.orgId)
      .setRequestType(Type.GET_RECORDS)
      .setRequestMode(Mode.UDM)
      .apply {
        getRecordsParamsBuilder.addPartialRecordsBuilder()
          .setId(id.recordId)
          .setType(id.objectType)
      }.build()
      .callApi(Handler.GET_SALESFORCE_RECORDS_RAW, GetSalesforceRecordsRaw.Response.parser())
      .transmuteSuccessNullable { response -> response.recordsList.firstOrNull() }

  suspend fun getSalesforceObjectTypes(
    orgId: String
  ): HandlerResult<GetSalesforceGlobalDescribe.Response> =
    GetSalesforceGlobalDescribe.Request.newBuilder()
      .setOrgId(orgId)
      .setApiSource(RestApi.Source.UIAPI)
      .build()
      .callApi(Handler.GET_SALESFORCE_GLOBAL_DESCRIBE, GetSalesforceGlobalDescribe.Response.parser())

  /**
   * When objectTypes is null, ifPresent skips the block, so no object types are added to the
   * search params.
   */
  suspend fun getSalesforceRecordSuggestions(
    orgId: String,
    query: String,
    objectTypes: List<String?>?
  ): HandlerResult<GetSalesforceRecordsRaw.Response> =
    GetSalesforceRecordsRaw.Request.newBuilder()
      .setOrgId(orgId)
      .setRequestType(Type.SEARCH_SUGGESTIONS)
      .setRequestMode(Mode.UDM)
      .setSearchParams(
        SearchParams.newBuilder()
          .setQuery(query)
          .ifPresent(objectTypes) { addAllObjectTypes(it) }
      )
      .build()
      .callApi(Handler.GET_SALESFORCE_RECORDS_RAW, GetSalesforceRecordsRaw.Response.parser())

  suspend fun getRecentSalesforceRecords(
    orgId: String
  ): HandlerResult<GetSalesforceRecordsRaw.Response> =
    GetSalesforceRecordsRaw.Request.newBuilder()
      .setOrgId(orgId)
      .setRequestType(Type.RECENT)
      .setRequestMode(Mode.UDM)
      .build()
      .callApi(Handler.GET_SALESFORCE_RECORDS_RAW, GetSalesforceRecordsRaw.Response.parser())

  /**
   * All field edits are packed into one Record message, and the view id is sent in its toString
   * form.
   */
  suspend fun editSalesforceRecordView(
    id: RecordViewId,
    list: List<salesforce.Record.Field>
  ): HandlerResult<EditSalesforceRecordView.Response> =
    EditSalesforceRecordView.Request.newBuilder()
      .setRecordViewId(id.toString())
      .setEdits(salesforce.Record.newBuilder().apply { list.forEach { addFields(it) } })
      .build()
      .callApi(Handler.EDIT_SALESFORCE_RECORD_VIEW, EditSalesforceRecordView.Response.parser())

  private suspend fun <Rq : MessageLite, Res : MessageLite> Rq.callApi(
    handler: Handler,
    parser: Parser<Res>
  ): HandlerResult<Res> {
    // Declared outside withContext so the parsed changes can still be submitted after switching
    // back. It stays null on failure or when the handler reports no changes, and then nothing is
    // submitted.
    var changes: syncer.ChangesData? = null
    return withContext(dispatcher) {
      // These single-element arrays act as out parameters that callHandler fills in place.
      val outSuccess: BooleanArray = BooleanArray(1)
      val outResult: Array<ByteArray?> = arrayOfNulls(1)
      val outChanges: Array<ByteArray?> = arrayOfNulls(1)
      handlerCallPoint.callHandler(handler.number, toByteArray(), outSuccess, outResult, outChanges)

      if (outSuccess[0]) {
        changes = outChanges[0]?.parseUsing(syncer.ChangesData.parser())
        // The reply payload is decoded only on success. The changes above are decoded first and
        // may be absent.
        val result: Res = outResult[0]!!.parseUsing(parser)
        HandlerResult.Success(result, changes)
      } else {
        // No payload is decoded on failure, so any bytes the call point wrote are ignored.
        HandlerResult.Failure
      }
    }.also { changes?.let { syncerChangeListener.submitChanges(it) } }
  }
}
