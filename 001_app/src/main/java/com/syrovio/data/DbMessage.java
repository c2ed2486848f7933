package com.syrovio.data;

import static com.syrovio.core.Dates.dateWithUsec;
import static com.syrovio.core.Dates.label;
import static com.syrovio.docs.Localization.__;
import static com.syrovio.docs.Localization.format;
import static com.syrovio.docs.Localization.localizedList;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.core.Dates;
import com.syrovio.core.Dates.TimeLabelStyle;
import com.syrovio.core.Syncer;
import com.syrovio.docs.Localization;
import com.syrovio.docs.Localization.Action;
import com.syrovio.docs.MainTimer;
import com.syrovio.docs.RtmlCache;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.syrovio.proto.http.Device;
import com.syrovio.proto.feedback.LikeBundle;
import com.syrovio.proto.feedback.LikeState;
import com.syrovio.proto.syncer.Message;
import com.syrovio.proto.threads.MessageEnum;
import com.syrovio.proto.threads.MessageEnum.Type;
import com.syrovio.proto.threads.RTMLLimits;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class DbMessage extends DbObject<Message> {
  private static final String TAG = "DbMessage";
  private static final int kMessageReadIndicatorMillis = 3000;
  private static final long kMessageReadIndicatorUsec = TimeUnit.MILLISECONDS.toMicros(
      kMessageReadIndicatorMillis);

  public static final long kMessageSendingMillis = 1000;

  private Set<String> _downloadingFiles;
  private final RtmlCache _rtmlCache = RtmlCache.getCache();

  public static class Range {
    public int location;
    public int length;
  }

  DbMessage(ByteString id) {
    super(Syncer.get().getDatabase().getMessages(), id);
  }

  public void postMarkAsRead() {
    final DbThread thread = getThread();
    if (thread.postMarkAsRead()) {
      // Notify listeners again once the read indicator period has passed.
      MainTimer.schedule(new Runnable() {
        @Override
        public void run() {
          // The timer fires later, when Syncer may no longer exist.
          if (Syncer.get() != null) {
            Syncer.get().getDatabase().getMessages().notifyListenersForObject(DbMessage.this);
          }
        }
      }, kMessageReadIndicatorMillis);
    }
  }

  public DbThread getThread() {
    return Syncer.get().getDatabase().getThreads().get(getProto().getThreadIdBytes());
  }

  private static String viaSummary(Message proto) {
    String viaSummary = "";
    if (proto.hasVia()) {
      Device.Type via = proto.getVia();
      switch (via) {
        case WEB:
        case MOBILE_WEB:
        viaSummary = __("via web");
          break;

        case IPHONE:
        case ANDROID_PHONE:
        viaSummary = __("via phone");
          break;

        case IPAD:
        case ANDROID_TABLET:
        viaSummary = __("via tablet");
          break;

        case PLATFORM:
        viaSummary = __("via api");
          break;

        default:
          break;
      }
    }

    return viaSummary;
  }

  public Spanned getSpannedText() {
    return getSpannedText(getProto(), _rtmlCache);
  }

  /**
   * Cached by the raw RTML bytes. On a miss the text is parsed with the MESSAGE limit and stored.
   */
  public static Spanned getSpannedText(Message proto, RtmlCache rtmlCache) {
    ByteString rtml = proto.getTextBytes();
    Spanned text = rtmlCache.get(rtml);
    if (text == null) {
      text = rtmlCache.putForMessage(rtml, proto.getMentions(), RTMLLimits.Limit.MESSAGE);
    }
    return text;
  }

  public DbUser getEffectiveAuthor() {
    return isLoading() ? null : getEffectiveAuthor(getProto());
  }

  /**
   * The apparent user takes precedence over the author id. Null when both ids are empty.
   */
  private static DbUser getEffectiveAuthor(Message proto) {
    ByteString authorId = proto.getApparentUser().getUserIdBytes();
    if (!authorId.isEmpty()) {
      return Syncer.get().getDatabase().getUsers().get(authorId);
    }

    authorId = proto.getAuthorIdBytes();
    if (!authorId.isEmpty()) {
      return Syncer.get().getDatabase().getUsers().get(authorId);
    }

    return null;
  }

  /**
   * The apparent user's name wins. Otherwise the name comes from the looked-up user and stays
   * empty while that user is loading.
   */
  private static String getEffectiveAuthorName(Message proto) {
    String name = proto.getApparentUser().getName();
    if (name.isEmpty()) {
      DbUser user = getEffectiveAuthor(proto);
      if (!user.isLoading()) {
        name = user.getProto().getName();
      }
    }
    return name;
  }

  /**
   * Produce the summary text for this Message, to be shown in the thread
   * item.
   * @param nameRange If non-null, this will be filled in with the
   *     character range that consists of the author name.
   * @param longSummary If true, show relatively complete text summary. If false,
   *     show the shorter form with a relative time label.
   */
  public String getSummary(Range nameRange, boolean longSummary) {
    return isLoading() ? "" : getSummary(getProto(), nameRange, longSummary, _rtmlCache);
  }

  public static String getSummary(
      Message proto, Range nameRange, boolean longSummary, RtmlCache rtmlCache) {
    String summary = "";
    // Reset first so early returns report an empty name range.
    if (nameRange != null) {
      nameRange.location = 0;
      nameRange.length = 0;
    }

    // Messages without an author id return here, before the author lookups below dereference the
    // looked-up user.
    if (!proto.hasAuthorId()) {
      return __("You were added to the thread");
    }

    DbUser author = getEffectiveAuthor(proto);
    String authorName = getEffectiveAuthorName(proto);

    if (nameRange != null) {
      // The range always starts at 0, so it is only right when the summary begins with the author
      // name.
      nameRange.location = 0;
      // Synthetic read-state messages report no author range.
      nameRange.length =
          (proto.getType() == Type.SYNTHETIC_READ_STATE) ? 0 : authorName.length();
    }

    switch (proto.getType()) {
      case ADD_PEOPLE: {
        List<String> names = getUserNames(proto);
        // getUserNames skips users still loading, so names can be empty even when ids exist. That
        // case gets the generic wording.
        if (names.size() == 1) {
          summary = format(__("%(author)s added %(person)s to the thread"),
                        ImmutableMap.of("author", authorName, "person", names.get(0)));
        } else if (names.size() == 0) {
          summary = format(__("%(author)s added people to the thread"),
                        ImmutableMap.of("author", authorName));
        } else {
          summary = format(__("%(author)s added %(people)s to the thread"),
                        ImmutableMap.of("author", authorName,
                                        "people", localizedList(names)));
        }
      } break;

      case REMOVE_PEOPLE: {
        List<String> names = getUserNames(proto);
        // Self-removal is detected against the author id, not the apparent user, and only when
        // exactly one user was removed.
        if (proto.getUserIdsCount() == 1 &&
            proto.getUserIdsBytes(0).equals(proto.getAuthorIdBytes())) {
          // Person removed themselves. Descriptions vary depending on the user's gender.
          switch (author.getProto().getGender()) {
            case MALE:
            summary = format(__("%(author)s removed himself from the thread"),
                           ImmutableMap.of("author", authorName));
              break;

            case FEMALE:
            summary = format(__("%(author)s removed herself from the thread"),
                           ImmutableMap.of("author", authorName));
              break;

            default:
            summary = format(__("%(author)s removed themself from the thread"),
                           ImmutableMap.of("author", authorName));
              break;
          }
        } else {
          // Someone else removed someone else.
          if (names.size() == 1) {
            summary = format(__("%(author)s removed %(person)s from the thread"),
                          ImmutableMap.of("author", authorName, "person", names.get(0)));
          } else if (names.size() == 0) {
            summary = format(__("%(author)s removed people from the thread"),
                          ImmutableMap.of("author", authorName));
          } else {
            summary = format(__("%(author)s removed %(people)s from the thread"),
                          ImmutableMap.of("author", authorName, "people", localizedList(names)));
          }
        }
      } break;

      case MESSAGE: {
        if (longSummary) {
          Spanned summarySpanned = getSpannedText(proto, rtmlCache);
          String summaryStr = summarySpanned != null ? summarySpanned.toString() : null;
          // A message with no text, such as attachments only, falls back to its file names, e.g.
          // "a.pdf, b.png".
          if (summaryStr == null || summaryStr.length() == 0) {
            List<String> filenames = Lists.newArrayList();
            for (int i = 0; i < proto.getFilesCount(); ++i) {
              filenames.add(proto.getFiles(i).getName());
            }
            summaryStr = Joiner.on(", ").join(filenames);
          }
          summary = authorName + " " + summaryStr;
        } else {
          summary =
              authorName + " " + label(dateWithUsec(proto.getCreatedUsec()), TimeLabelStyle.AbbreviatedRelative)
              + " " + viaSummary(proto);
        }
      } break;

      case EDIT_DOCUMENT: {
        if (longSummary) {
          summary = format(__("%(author)s edited the document"),
                           ImmutableMap.of("author", authorName));
        } else {
          summary =
              authorName + " " + label(dateWithUsec(proto.getCreatedUsec()), TimeLabelStyle.AbbreviatedRelative)
              + " " + viaSummary(proto);
        }
      } break;

      case CREATE_DOCUMENT: {
        summary = format(__("%(author)s created the document"),
                           ImmutableMap.of("author", authorName));
      } break;

      case DELETE_DOCUMENT: {
        summary = format(__("%(author)s deleted the document"),
                           ImmutableMap.of("author", authorName));
      } break;

      case DEPRECATED_UNDELETE_DOCUMENT: {
        summary = format(__("%(author)s undeleted the document"),
                           ImmutableMap.of("author", authorName));
      } break;

      case ADD_FOLDER: {
        DbFolder folder = Syncer.get().getDatabase().getFolders().get(proto.getFolderIdBytes());
        // The folder title is shown only once the folder has loaded. Otherwise the folderless
        // wording is used.
        if (!folder.isLoading()) {
          summary = format(__("%(author)s added the thread to the folder %(folder)s"),
                           ImmutableMap.of("author", authorName,
                                           "folder", folder.getTitle()));
        } else {
          summary = format(__("%(author)s added the thread to a folder"),
                           ImmutableMap.of("author", authorName));
        }
      } break;

      case REMOVE_FOLDER: {
        DbFolder folder = Syncer.get().getDatabase().getFolders().get(proto.getFolderIdBytes());
        if (!folder.isLoading()) {
          summary = format(__("%(author)s removed the thread from the folder %(folder)s"),
                           ImmutableMap.of("author", authorName,
                                           "folder", folder.getTitle()));
        } else {
          summary = format(__("%(author)s removed the thread from a folder"),
                           ImmutableMap.of("author", authorName));
        }
      } break;

      case RENAME_DOCUMENT: {
        summary = format(__("%(author)s renamed the document to %(title)s"),
                           ImmutableMap.of("author", authorName, "title", proto.getTitle()));
      } break;

      case RENAME_THREAD: {
        summary = format(__("%(author)s renamed the thread to %(title)s"),
                           ImmutableMap.of("author", authorName, "title", proto.getTitle()));
      } break;

      case INSERT_CANNED_DOC: {
        summary = "";
      } break;

      default: {
        Log.w(TAG, "Unimplemented message type: " + proto.getType());
        summary = format(__("%(author)s did something"),
                         ImmutableMap.of("author", authorName));
      } break;
    }

    return summary;
  }

  private static List<String> getUserNames(Message proto) {
    Users users = Syncer.get().getDatabase().getUsers();
    List<String> names = Lists.newArrayListWithCapacity(proto.getUserIdsCount());
    for (int i = 0; i < proto.getUserIdsCount(); ++i) {
      DbUser user = users.get(proto.getUserIdsBytes(i));
      if (!user.isLoading()) {
        names.add(user.getProto().getName());
      }
    }
    return names;
  }

  public String getLikesDescription() {
    if (isLoading()) {
      return null;
    }

    List<String> likers = Lists.newArrayList();
    Message msg = getProto();

    if (msg.hasLikeBundle()) {
      ByteString currentUserId = Syncer.get().getUserIdBytes();

      Database db = Syncer.get().getDatabase();
      LikeBundle bundle = msg.getLikeBundle();

      for (LikeState like : bundle.getLikesList()) {
        if (like.getLiked()) {
          // Desired order is current user first, then rest
          if (!currentUserId.equals(like.getUserIdBytes())) {
            DbUser liker = db.getUsers().get(like.getUserIdBytes());
            if (liker.isLoading()) {
              // One unloaded liker voids the whole description rather than returning a partial
              // list.
              return null;
            }
            likers.add(liker.getProto().getFirstName());
          } else if (!Syncer.get().getUser().isLoading()) {
            likers.add(0, Syncer.get().getUser().getProto().getFirstName());
          }
        }
      }
    }

    return Localization.localizedActionList(Action.kLiked, false, likers);
  }

  public int getLikesCount() {
    int likes = 0;
    Message msg = getProto();

    if (msg.hasLikeBundle()) {
      LikeBundle bundle = msg.getLikeBundle();
      for (LikeState like : bundle.getLikesList()) {
        if (like.getLiked()) {
          likes++;
        }
      }
    }
    return likes;
  }

  public boolean isLikedByMe() {
    return isLikedByMember(Syncer.get().getUserIdBytes());
  }

  public boolean isLikedByMember(ByteString userId) {
    Preconditions.checkArgument(userId != null);

    Message msg = getProto();

    if (msg.hasLikeBundle()) {
      LikeBundle bundle = msg.getLikeBundle();
      for (LikeState like : bundle.getLikesList()) {
        // The first entry for the user decides, whether liked or not.
        if (userId.equals(like.getUserIdBytes())) {
          return like.getLiked();
        }
      }
    }
    return false;
  }

  public boolean supportsLikes() {
    if (isLoading()) {
      return false;
    }
    MessageEnum.Type type = getProto().getType();
    // Only plain messages and document edits take likes.
    return (type == MessageEnum.Type.MESSAGE || type == MessageEnum.Type.EDIT_DOCUMENT);
  }

  public void likeMessage() {
    // Likes are blocked only when a loaded thread disallows messages. A missing or still-loading
    // thread does not block them.
    if (isLoading() || (getThread() != null && !getThread().isLoading() && !getThread().allowMessages())) {
      return;
    }

    Message msg = getProto();
    if (!supportsLikes()) {
      return;
    }

    ByteString currentUserId = Syncer.get().getUserIdBytes();

    // Stays true when the user has no entry yet, so a first like is always a like.
    boolean newLiked = true;

    // Search for a like state that corresponds to current user
    if (msg.hasLikeBundle()) {
      LikeBundle bundle = msg.getLikeBundle();
      List<LikeState> mes = bundle.getLikesList();

      for (int i = 0; i < mes.size(); i++) {
        LikeState me = mes.get(i);
        if (currentUserId.equals(me.getUserIdBytes())) {
          // Found LikeState for current user, so toggle it.

          // Create updated LikeState
          LikeState.Builder newMeBuilder = me.toBuilder();
          // Toggling keeps the user's entry with liked=false instead of dropping it, so the bundle
          // can hold unliked entries. Counts and descriptions must check getLiked.
          newLiked = !me.getLiked();
          newMeBuilder.setLiked(newLiked)
                      .setUpdatedUsec(Dates.usecNow());
          me = newMeBuilder.build();

          // Create updated Message with our (removed) LikeState, then merge the updated state
          Message.Builder msgBuilder = msg.toBuilder();
          LikeBundle.Builder bundleBuilder = msg.getLikeBundle().toBuilder();
          msgBuilder.setLikeBundle(bundleBuilder.removeLikes(i).build());

          Message.Builder newStateBuilder = Message.newBuilder();
          LikeBundle.Builder newBundleBuilder = LikeBundle.newBuilder();
          newBundleBuilder.addLikes(me);
          newStateBuilder.setLikeBundle(newBundleBuilder.build());

          // Set both the updated message and a copy of the updated state
          mergeAndWrite(msgBuilder.build(), newStateBuilder.build());
          return;
        }
      }
    }

    // Otherwise we're creating a new LikeState that liked our user
    LikeState.Builder newState = LikeState.newBuilder();
    newState.setLiked(newLiked)
            .setUserIdBytes(currentUserId)
            .setUpdatedUsec(Dates.usecNow());

    // Add new LikeState to LikeBundle
    LikeBundle.Builder msgBundle = LikeBundle.newBuilder();
    msgBundle.addLikes(newState);

    // Add updated LikeBundle to the Message
    Message.Builder msgData = Message.newBuilder();
    msgData.setLikeBundle(msgBundle);

    // Write our new combined Message to the database
    mergeAndWrite(msgData.build());
  }

  public boolean isLiked() {
    // A bundle whose entries are all unliked does not count as liked.
    return !isLoading() && getProto().hasLikeBundle() && getLikesCount() > 0;
  }

  public boolean inAnnotationGroup() {
    return !isLoading() && getProto().hasAnnotationGroup();
  }

  public boolean isUnread() {
    if (isLoading()) {
      return false;
    }

    Message msg = getProto();
    ByteString currentUserId = Syncer.get().getUserIdBytes();

    if (msg.getAuthorIdBytes().equals(currentUserId)) {
      // The current user's own messages are never unread
      return false;
    }

    if (msg.hasReadUsec()) {
      // A recently read message stays marked as unread for a short while,
      // so the read indicator remains visible.
      return Dates.usecNow() - msg.getReadUsec() < kMessageReadIndicatorUsec;
    } else {
      // If we don't have an exact read state for the message, use the
      // quick-to-access seen_message_sequence as a proxy for whether
      // this message may be unread.
      DbThread thread = getThread();
      // Without a read time, messages in guest threads are never reported as unread.
      if (thread.isGuest()) {
        return false;
      }
      long seq;
      // sent_sequence takes precedence over sequence when present. The message is unread while the
      // thread's seen sequence is below it, e.g. seen 41 against 42.
      if (msg.hasSentSequence()) {
        seq = msg.getSentSequence();
      } else {
        seq = msg.getSequence();
      }
      return thread.getProto().getSeenMessageSequence() < seq;
    }
  }

  public void setDiffsExpanded(boolean expanded) {
    // buildPartial skips protobuf's required-field check, since only the id and the flag are set.
    mergeDerivedFields(Message.newBuilder()
        .setIdBytes(getId())
        .setDiffsExpanded(expanded)
        .buildPartial());
  }

  public void addDownloadingFile(String fileId) {
    // Allocated lazily. This set lives only on this instance and is never written to the proto.
    if (_downloadingFiles == null) {
      _downloadingFiles = new HashSet<String>(1);
    }
    _downloadingFiles.add(fileId);
  }

  public boolean isDownloadingFile(String fileId) {
    return _downloadingFiles != null && _downloadingFiles.contains(fileId);
  }

  public void removeDownloadingFile(String fileId) {
    if (_downloadingFiles != null) {
      _downloadingFiles.remove(fileId);
    }
  }


  public boolean canDelete() {
    // Compares the author id only, not the apparent user.
    return getProto().getAuthorIdBytes().equals(Syncer.get().getUserIdBytes());
  }

  @Override
  public void delete() {
    // The annotation group is updated from the current proto before the deleted flag is merged in.
    Messages.updateAnnotationGroup(getProto(), true);
    mergeAndWrite(Message.newBuilder().setDeleted(true).build());
  }

  public boolean sending() {
    // A message counts as sending until it has been assigned a sequence. Loading messages are
    // never sending.
    return isLoading() ? false : !getProto().hasSequence();
  }

  public class AnnotationGroup {
    private ArrayList<DbMessage> _otherMessages;

    /**
     * Snapshots the other message ids at construction. getAnnotationGroup builds a fresh group on
     * each call.
     */
    AnnotationGroup() {
      Message.AnnotationGroup proto = getProto().getAnnotationGroup();
      _otherMessages = new ArrayList<DbMessage>(proto.getOtherMessageIdsCount());
      for (int i = 0; i < proto.getOtherMessageIdsCount(); ++i) {
        _otherMessages.add(new DbMessage(proto.getOtherMessageIdsBytes(i)));
      }
    }

    public Spanned getByline() {
      String bylineLocalized = __("Highlighted by %(name)s");
      int nameStart = bylineLocalized.indexOf("%(");
      int nameEnd = bylineLocalized.indexOf(")s") + 2;

      ByteString creatorId = getProto().getAnnotation().getCreatorUserIdBytes();
      DbUser creator = null;
      if (creatorId.size() != 0) {
          creator = Syncer.get().getDatabase().getUsers().get(creatorId);
      }
      SpannableString s = new SpannableString(format(bylineLocalized,
              ImmutableMap.of("name", creator == null || creator.isLoading() ? "unknown" : creator.getProto().getName())));
      // Bold the substituted name.
      s.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), nameStart,
              s.length() - (bylineLocalized.length() - nameEnd), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      return s;
    }

    public List<DbMessage> otherMessages() {
      // Read-only view; the list itself is not copied.
      return Collections.unmodifiableList(_otherMessages);
    }
  }

  public AnnotationGroup getAnnotationGroup() {
    return new AnnotationGroup();
  }
}
