/*
 * Builds the DbObject subclass that matches the type read from an object id, using a fixed map
 * from id.Type to constructors that take a user id and the object id. isSupported checks the same
 * map, so it returns true exactly for ids that create can build.
 */
package com.syrovio.model

import com.google.protobuf.ByteString
import com.syrovio.core.util.Ids
import com.syrovio.proto.id

object DbObjectFactory {
  /**
   * A type with no entry here makes create throw and isSupported return false.
   */
  private val constructors = mapOf<id.Type, (userId: ByteString, objectId: ByteString) -> DbObject<*>>(
      id.Type.THREAD to ::DbThread,
      id.Type.DOCUMENT to ::DbDocument,
      id.Type.SECTION to ::DbSection,
      id.Type.MESSAGE to ::DbMessage,
      id.Type.THREAD_MEMBER to ::DbThreadMember,
      id.Type.INVITED_THREAD_MEMBER to ::DbInvitedThreadMember,
      id.Type.USER to ::DbUser,
      id.Type.CONTACT to ::DbContact,
      id.Type.COMPANY to ::DbCompany,
      id.Type.COMPANY_MEMBER to ::DbCompanyMember,
      id.Type.SIGNAL to ::DbSignal,
      id.Type.FOLDER to ::DbFolder,
      id.Type.FOLDER_MEMBER to ::DbFolderMember,
      id.Type.FOLDER_OBJECT to ::DbFolderObject,
      id.Type.INVITED_FOLDER_MEMBER to ::DbInvitedFolderMember,
      id.Type.SERVICE_IMPORT to ::DbServiceImport,
      id.Type.USER_REQUEST to ::DbUserRequest,
      id.Type.WORKGROUP to ::DbWorkgroup,
      id.Type.ELEMENT_CONFIG to ::DbElementConfig,
      id.Type.INVITED_COMPANY_MEMBER to ::DbInvitedCompanyMember,
      id.Type.SALESFORCE_RECORD_VIEW to ::DbSfdcRecordView,
      id.Type.SALESFORCE_RECORD_DESCRIBE_VIEW to ::DbSfdcRecordDescribeView,
      id.Type.SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW to ::DbSfdcRecordDescribeLayoutsView
  )

  val supportedTypes: Set<id.Type>
    get() = constructors.keys

  @JvmStatic
  fun create(userId: ByteString, id: ByteString): DbObject<*> {
    // A null from Ids.getType means the id carries no recognized type.
    val type = Ids.getType(id) ?:
        throw RuntimeException("Can't create object ${id.toStringUtf8()}; unrecognized type.")

    // A recognized type with no constructor in the map fails separately, as an unsupported type.
    return constructors[type]?.invoke(userId, id) ?:
        throw RuntimeException("Can't create object ${id.toStringUtf8()}; unsupported type.")
  }

  @JvmStatic
  fun isSupported(id: ByteString): Boolean {
    // A null type is never in the set, so ids with an unrecognized type return false instead of
    // throwing.
    return Ids.getType(id) in supportedTypes
  }
}
