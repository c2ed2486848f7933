/*
 * Describes each syncable protobuf message kind as one entry that holds its type, its message
 * class, how to read its id and how to take its messages out of a syncer.Payload. The companion
 * builds one private instance per kind and collects them in `types`. Two lookups are derived from
 * that list: custom id matchers and a map keyed by type byte. getForIdOrNull resolves an id byte
 * string by trying the custom matchers first, then reading the type byte at a fixed position.
 * syncerTypeToIdTypeByte produces those type bytes by encoding a type number as a letter or digit.
 * A ByteString `contains` operator adds a plain byte-level substring search.
 */
package com.syrovio.core.syncer

import com.google.protobuf.ByteString
import com.syrovio.proto.id
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import com.syrovio.common.syncer.asObjectId
import com.syrovio.proto.syncer
import kotlin.reflect.KClass

/** Returns the ID type as a single byte ('A'-'Z', 'a'-'z', '0'-'9') for the given syncer type. */
fun syncerTypeToIdTypeByte(syncerType: id.Type): Byte {
  // getNumber() picks one of the three ranges below, which together cover the 62 values 0 to 61
  // with no gaps.
  val number = syncerType.getNumber()
  val numberChar =
    when {
      // Example: 0 gives 'A' and 25 gives 'Z'; 26 gives 'a' and 51 gives 'z'; 52 gives '0' and 61
      // gives '9'; 62 or any negative number throws.
      number in 0..25 -> 'A' + number
      number in 26..51 -> 'a' + (number - 26)
      number in 52..61 -> '0' + (number - 52)
      else -> throw IllegalArgumentException("Type $syncerType has unexpected number $number.")
    }

  // The character is ASCII, so its UTF-16 code fits in one byte, e.g. 'A' becomes 65 and '0'
  // becomes 48.
  return numberChar.code.toByte()
}

/* Returns true if "this" contains the "other" ByteString */
operator fun ByteString.contains(other: ByteString): Boolean {
  /**
   * Internal function for [contains] "other" matching
   *
   * @param pattern something to find
   * @param offset Starting point in the haystack.
   * @return true if the pattern matches at the indicated place, false otherwise
   */
  fun matchesAt(pattern: ByteString, haystack: ByteString, offset: Int): Boolean {
    (0..pattern.size() - 1).forEach { i ->
      if (haystack.byteAt(offset + i) != pattern.byteAt(i)) return false
    }
    // Reached only when every pattern byte matched; an empty pattern skips the loop and lands
    // here. The caller keeps offset at most haystack size minus pattern size, so byteAt stays in
    // range.
    return true
  }

  // Simple brute force for match but don't match if we run out of haystack to search
  if (size() < other.size()) return false
  else if (other.size() == 0) return true
  // Needle fits in haystack
  else {
    // Last offset where the needle still fits, so matchesAt never reads past the end. Example:
    // haystack "abcde" (5 bytes) and needle "cd" (2 bytes) give last 3; offsets 0 to 3 are tried,
    // the first-byte test passes only at 2, and matchesAt then confirms "d" at 3. The checks above
    // already returned false for a longer needle and true for an empty one, even when the haystack
    // is empty.
    val last: Int = size() - other.size()
    (0..last).forEach { o: Int ->
      if (byteAt(o) == other.byteAt(0) && matchesAt(other, this, o))
        // Match is found here, early exit
        return true
    }
    // No match
    return false
  }
}

/**
 * One entry per message kind. typeId is the kind and cls is the class that getId casts to.
 * idPropertyGetter reads the id bytes, and payloadListGetter pulls this kind's messages out of a
 * syncer.Payload. matchCustomId, when non-null, claims ids by its own test instead of by type
 * byte. The constructor is private, so the only instances are the ones built in the companion.
 */
class SyncerObjectType<M : MessageLite> private constructor(
  val typeId: id.Type,
  private val cls: KClass<M>,
  parser: Parser<M>,
  private val idPropertyGetter: (M) -> ByteString,
  idSetter: IdModifier<M,*>,
  val payloadListGetter: (syncer.Payload) -> List<M>,
  dependentType: SyncerObjectType<out MessageLite>?,
  val matchCustomId: ((ByteString) -> Boolean)?,
) {
  /**
   * Takes any MessageLite so callers holding an entry of unknown type can pass a message.
   * cls.java.cast throws ClassCastException when the message is not this entry's class, e.g. a
   * User handed to the Thread entry.
   */
  fun getId(message: MessageLite): ByteString {
    return idPropertyGetter(cls.java.cast(message)!!)
  }

  /**
   * Companion properties are initialized top to bottom. An entry passed as dependentType must
   * therefore be declared above the entry that uses it: Thread before Document and Message, User
   * before Contact. `types` must follow every entry and precede the maps derived from it.
   */
  companion object Factory {
    private val Thread = SyncerObjectType(
      id.Type.THREAD,
      syncer.Thread::class,
      syncer.Thread.parser(),
      ThreadIdBytesGetter,
      IdModifier(syncer.Thread::class, syncer.Thread.Builder::class, ThreadIdBytesSetter),
      ThreadsListGetter,
      null,
      null
    )
    private val Document = SyncerObjectType(
      id.Type.DOCUMENT,
      syncer.Document::class,
      syncer.Document.parser(),
      DocumentIdBytesGetter,
      IdModifier(syncer.Document::class, syncer.Document.Builder::class, DocumentIdBytesSetter),
      PayloadDocumentsGetter,
      Thread,
      null
    )
    private val Folder = SyncerObjectType(
      id.Type.FOLDER,
      syncer.Folder::class,
      syncer.Folder.parser(),
      FolderIdBytesGetter,
      IdModifier(syncer.Folder::class, syncer.Folder.Builder::class, FolderIdBytesSetter),
      PayloadFoldersGetter,
      null,
      null
    )
    private val Workgroup = SyncerObjectType(
      id.Type.WORKGROUP,
      syncer.Workgroup::class,
      syncer.Workgroup.parser(),
      WorkgroupIdBytesGetter,
      IdModifier(syncer.Workgroup::class, syncer.Workgroup.Builder::class, WorkgroupIdBytesSetter),
      WorkgroupsListGetter,
      null,
      null
    )
    private val User = SyncerObjectType(
      id.Type.USER,
      syncer.User::class,
      syncer.User.parser(),
      UserIdBytesGetter,
      IdModifier(syncer.User::class, syncer.User.Builder::class, UserIdBytesSetter),
      UsersListGetter,
      null,
      null
    )
    private val Contact = SyncerObjectType(
      id.Type.CONTACT,
      syncer.Contact::class,
      syncer.Contact.parser(),
      ContactIdBytesGetter,
      IdModifier(syncer.Contact::class, syncer.Contact.Builder::class, ContactIdBytesSetter),
      PayloadContactsGetter,
      User,
      null,
    )
    private val ThreadMember = SyncerObjectType(
      id.Type.THREAD_MEMBER,
      syncer.ThreadMember::class,
      syncer.ThreadMember.parser(),
      ThreadMemberIdBytesGetter,
      IdModifier(syncer.ThreadMember::class, syncer.ThreadMember.Builder::class, ThreadMemberIdBytesSetter),
      ThreadMembersListGetter,
      null,
      null
    )
    private val FolderMember = SyncerObjectType(
      id.Type.FOLDER_MEMBER,
      syncer.FolderMember::class,
      syncer.FolderMember.parser(),
      FolderMemberIdBytesGetter,
      IdModifier(syncer.FolderMember::class, syncer.FolderMember.Builder::class, FolderMemberIdBytesSetter),
      PayloadFolderMembersGetter,
      null,
      null
    )
    private val FolderObject = SyncerObjectType(
      id.Type.FOLDER_OBJECT,
      syncer.FolderObject::class,
      syncer.FolderObject.parser(),
      FolderObjectIdBytesGetter,
      IdModifier(syncer.FolderObject::class, syncer.FolderObject.Builder::class, FolderObjectIdBytesSetter),
      PayloadFolderObjectsGetter,
      null,
      null
    )
    private val Signal = SyncerObjectType(
      id.Type.SIGNAL,
      syncer.Signal::class,
      syncer.Signal.parser(),
      SignalIdBytes,
      IdModifier(syncer.Signal::class, syncer.Signal.Builder::class, SignalSetIdBytes),
      SignalListOfPayload,
      null,
      null
    )
    private val InvitedThreadMember = SyncerObjectType(
      id.Type.INVITED_THREAD_MEMBER,
      syncer.InvitedThreadMember::class,
      syncer.InvitedThreadMember.parser(),
      InvitedThreadMemberIdBytesGetter,
      IdModifier(syncer.InvitedThreadMember::class, syncer.InvitedThreadMember.Builder::class, InvitedThreadMemberIdBytesSetter),
      PayloadInvitedThreadMembersGetter,
      null,
      null
    )
    private val InvitedFolderMember = SyncerObjectType(
      id.Type.INVITED_FOLDER_MEMBER,
      syncer.InvitedFolderMember::class,
      syncer.InvitedFolderMember.parser(),
      InvitedFolderMemberIdBytesGetter,
      IdModifier(syncer.InvitedFolderMember::class, syncer.InvitedFolderMember.Builder::class, InvitedFolderMemberIdBytesSetter),
      PayloadInvitedFolderMembersGetter,
      null,
      null
    )
    private val Company = SyncerObjectType(
      id.Type.COMPANY,
      syncer.Company::class,
      syncer.Company.parser(),
      CompanyIdBytesGetter,
      IdModifier(syncer.Company::class, syncer.Company.Builder::class, CompanyIdBytesSetter),
      PayloadCompaniesGetter,
      null,
      null
    )
    private val CompanyMember = SyncerObjectType(
      id.Type.COMPANY_MEMBER,
      syncer.CompanyMember::class,
      syncer.CompanyMember.parser(),
      CompanyMemberIdBytesGetter,
      IdModifier(syncer.CompanyMember::class, syncer.CompanyMember.Builder::class, CompanyMemberIdBytesSetter),
      PayloadCompanyMembersGetter,
      null,
      null
    )
    private val ServiceImport = SyncerObjectType(
      id.Type.SERVICE_IMPORT,
      syncer.ServiceImport::class,
      syncer.ServiceImport.parser(),
      ServiceImportIdBytes,
      IdModifier(syncer.ServiceImport::class, syncer.ServiceImport.Builder::class, ServiceImportSetIdBytes),
      ServiceImportListOfPayload,
      null,
      null
    )
    private val Section = SyncerObjectType(
      id.Type.SECTION,
      syncer.Section::class,
      syncer.Section.parser(),
      SectionIdBytes,
      IdModifier(syncer.Section::class, syncer.Section.Builder::class, SectionSetIdBytes),
      SectionListOfPayload,
      null,
      null
    )
    private val Message = SyncerObjectType(
      id.Type.MESSAGE,
      syncer.Message::class,
      syncer.Message.parser(),
      MessageIdBytesGetter,
      IdModifier(syncer.Message::class, syncer.Message.Builder::class, MessageIdBytesSetter),
      PayloadMessagesGetter,
      Thread,
      null
    )
    private val UserRequest = SyncerObjectType(
      id.Type.USER_REQUEST,
      syncer.UserRequest::class,
      syncer.UserRequest.parser(),
      UserRequestIdBytesGetter,
      IdModifier(syncer.UserRequest::class, syncer.UserRequest.Builder::class, UserRequestIdBytesSetter),
      UserRequestsListGetter,
      null,
      null
    )
    private val ElementConfig = SyncerObjectType(
      id.Type.ELEMENT_CONFIG,
      syncer.ElementConfig::class,
      syncer.ElementConfig.parser(),
      ElementConfigIdBytesGetter,
      IdModifier(syncer.ElementConfig::class, syncer.ElementConfig.Builder::class, ElementConfigIdBytesSetter),
      PayloadElementConfigsGetter,
      null,
      null
    )
    private val InvitedCompanyMember = SyncerObjectType(
      id.Type.INVITED_COMPANY_MEMBER,
      syncer.InvitedCompanyMember::class,
      syncer.InvitedCompanyMember.parser(),
      InvitedCompanyMemberIdBytesGetter,
      IdModifier(
        syncer.InvitedCompanyMember::class,
        syncer.InvitedCompanyMember.Builder::class,
        InvitedCompanyMemberIdBytesSetter
      ),
      PayloadInvitedCompanyMembersGetter,
      null,
      null
    )
    /**
     * This entry and the three Salesforce entries below supply matchCustomId. They are left out of
     * the type-byte map and are tried first, in list order, by getForIdOrNull.
     */
    private val SalesforceRecord = SyncerObjectType(
      id.Type.SALESFORCE_RECORD,
      syncer.SalesforceRecord::class,
      syncer.SalesforceRecord.parser(),
      SalesforceRecordIdBytesGetter,
      IdModifier(
        syncer.SalesforceRecord::class,
        syncer.SalesforceRecord.Builder::class,
        SalesforceRecordIdBytesSetter
      ),
      PayloadSalesforceRecordsGetter,
      null,
      SalesforceRecordIdPrefixFilter
    )
    private val SalesforceRecordView = SyncerObjectType(
      id.Type.SALESFORCE_RECORD_VIEW,
      syncer.SalesforceRecordView::class,
      syncer.SalesforceRecordView.parser(),
      SalesforceRecordViewIdBytes,
      IdModifier(
        syncer.SalesforceRecordView::class,
        syncer.SalesforceRecordView.Builder::class,
        SalesforceRecordViewSetIdBytes
      ),
      SalesforceRecordViewListOfPayload,
      null,
      SalesforceRecordViewIdMatcher
    )
    private val SalesforceRecordDescribeView = SyncerObjectType(
      id.Type.SALESFORCE_RECORD_DESCRIBE_VIEW,
      syncer.SalesforceRecordDescribeView::class,
      syncer.SalesforceRecordDescribeView.parser(),
      SalesforceRecordDescribeViewIdBytes,
      IdModifier(
        syncer.SalesforceRecordDescribeView::class,
        syncer.SalesforceRecordDescribeView.Builder::class,
        SalesforceRecordDescribeViewSetIdBytes
      ),
      SalesforceRecordDescribeViewListOfPayload,
      null,
      SalesforceRecordDescribeViewNonLayoutsIdMatcher
    )
    private val SalesforceRecordDescribeLayoutsView = SyncerObjectType(
      id.Type.SALESFORCE_RECORD_DESCRIBE_LAYOUTS_VIEW,
      syncer.SalesforceRecordDescribeLayoutsView::class,
      syncer.SalesforceRecordDescribeLayoutsView.parser(),
      SalesforceRecordDescribeLayoutsViewIdBytesGetter,
      IdModifier(
        syncer.SalesforceRecordDescribeLayoutsView::class,
        syncer.SalesforceRecordDescribeLayoutsView.Builder::class,
        SalesforceRecordDescribeLayoutsViewSetIdBytes
      ),
      SalesforceRecordDescribeLayoutsViewListOfPayload,
      null,
      SalesforceRecordDescribeLayoutsViewIdMatcher
    )

    @JvmStatic
    val types: List<SyncerObjectType<out MessageLite>> = listOf(
      Thread,
      Document,
      Folder,
      Workgroup,
      User,
      Contact,
      ThreadMember,
      FolderMember,
      FolderObject,
      Signal,
      InvitedThreadMember,
      InvitedFolderMember,
      Company,
      CompanyMember,
      ServiceImport,
      Section,
      Message,
      UserRequest,
      ElementConfig,
      InvitedCompanyMember,
      SalesforceRecord,
      SalesforceRecordView,
      SalesforceRecordDescribeView,
      SalesforceRecordDescribeLayoutsView,
    )

    /**
     * Keyed by the encoded type byte, e.g. an entry whose type number is 27 is stored under 'b'
     * (98). syncerTypeToIdTypeByte throws for numbers outside 0 to 61, which would fail companion
     * initialization. If two entries encoded to the same byte, toMap would keep the later one.
     */
    private val typeByteToType = types
      .filter { type -> type.matchCustomId == null }
      .map { type -> syncerTypeToIdTypeByte(type.typeId) to type }
      .toMap()

    /**
     * Entries with their own matcher, in list order for the firstOrNull scan.
     */
    private val customMatchingTypes = types
      .filter { type -> type.matchCustomId != null }

    private val byProtoType = types
      .map { type -> type.typeId to type }
      .toMap()

    /**
     * Returns null only when no custom matcher accepts the id and no entry is keyed by its type
     * byte. The `== true` comparison turns a null matcher result into false. The id must have a
     * byte at the type position, otherwise byteAt throws instead of the method returning null.
     */
    @JvmStatic
    fun getForIdOrNull(id: ByteString): SyncerObjectType<out MessageLite>? {
      return customMatchingTypes.firstOrNull { type ->
        type.matchCustomId?.invoke(id) == true
      } ?: typeByteToType[getTypeByte(id)]
    }

    /**
     * Example: an id starting with the TEMP prefix yields its byte at index 5, and any other id
     * its byte at index 4. getForIdOrNull then looks that byte up in typeByteToType.
     */
    private fun getTypeByte(id: ByteString): Byte {
      val typePosition = if (id.startsWith(IdPrefixes.TEMP)) {
        // temp ids hold the type byte one position later
        5
      } else {
        4
      }
      return id.byteAt(typePosition)
    }

    /**
     * Object-id prefixes and a path fragment built from strings with asObjectId. getTypeByte tests
     * TEMP with ByteString.startsWith; internal visibility lets other code in the module use the
     * same values.
     */
    internal object IdPrefixes {
      val SALESFORCE_RECORD = "sr:".asObjectId()
      val SALESFORCE_RECORD_VIEW = "sr-v:".asObjectId()
      val SALESFORCE_RECORD_DESCRIBE_VIEW = "srd-v:".asObjectId()
      val LAYOUTS_PART = "/layouts/".asObjectId()
      val TEMP = "temp:".asObjectId()
    }
  }
}
