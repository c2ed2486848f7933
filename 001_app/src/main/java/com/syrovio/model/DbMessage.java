package com.syrovio.model;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.syrovio.core.text.Localization.__;

import android.content.Context;
import android.text.Spanned;
import android.util.Pair;
import android.widget.Toast;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.ServerConfig;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Spans;
import com.syrovio.core.text.Typefaces;
import com.syrovio.core.util.Dates;
import com.syrovio.core.util.MainTimer;
import com.syrovio.docs.App;
import com.syrovio.proto.access;
import com.syrovio.proto.feedback;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.http;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.proto.users;
import com.syrovio.quip.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Wraps a syncer.Message proto. Most getters return null, false, 0 or empty while the object is
 * loading.
 */
public class DbMessage extends DbObject<syncer.Message> {
  private static final String TAG = Logging.tag(DbMessage.class);

  // How long, in usec, a message still counts as unread after its
  // 'read_usec' timestamp; see isUnread().
  private static final long MESSAGE_READ_INDICATOR_USEC =
      TimeUnit.MILLISECONDS.toMicros(3000);

  /**
   * Filled in by getSummary() to mark where the author name sits in the returned string.
   */
  public static class Range {
    public int location;
    public int length;
  }

  /* Markup applied to message paragraphs, by paragraph style. */
  private static final Map<threads.Paragraph.Style, Map<Spans.Markup, Object>> STYLE_MARKUP =
      ImmutableMap.of(
          threads.Paragraph.Style.PLATFORM_FONT, ImmutableMap.<Spans.Markup, Object>of(
              Spans.Markup.FONT_SIZE_PX, DisplayMetrics.dp2px(16)),
          threads.Paragraph.Style.MONOSPACE_FONT, ImmutableMap.<Spans.Markup, Object>of(
              Spans.Markup.TYPEFACE, Typefaces.CourierPrime.REGULAR,
              Spans.Markup.FONT_SIZE_PX, DisplayMetrics.dp2px(14))
      );
  /**
   * Static, so the set is shared by every DbMessage and every user and is keyed only by message
   * id. Entries leave only through setDiffsExpanded(false).
   */
  private static Set<ByteString> sMessageIdsWithDiffsExpanded =
      Sets.newHashSet() ;
  /**
   * Used by supportsReactions() only when the rollout is on and the thread has a document.
   */
  private static final Set<threads.MessageEnum.Type> ALL_LIKEABLE_MESSAGE_TYPES =
      EnumSet.of(threads.MessageEnum.Type.MESSAGE,
          threads.MessageEnum.Type.EDIT_DOCUMENT,
          threads.MessageEnum.Type.CREATE_DOCUMENT,
          threads.MessageEnum.Type.RENAME_DOCUMENT,
          threads.MessageEnum.Type.ADD_PEOPLE,
          threads.MessageEnum.Type.ADD_FOLDER,
          threads.MessageEnum.Type.MOVE_THREAD,
          threads.MessageEnum.Type.CHANGE_LINK_SHARING);
  /**
   * Created lazily and held per instance, so the set exists only on the object that started a
   * download.
   */
  private Set<String> _downloadingFiles;

  /**
   * Tracks the messages indexed under this message's annotation id. The cached commenter list is
   * dropped whenever that index changes.
   */
  public class AnnotationGroup implements Index.Listener {
    private final Index<DbMessage> _index;
    private List<DbUser> _commenters;

    AnnotationGroup() {
      ByteString annotationId = getProto().getAnnotation().getIdBytes();
      _index = SyncerManager.get(getUserId()).getIndexes()
          .getAnnotationMessages(annotationId);
      // Registering here means each group listens from creation on. getAnnotationGroup() creates
      // at most one per message.
      _index.addIndexListener(this);
    }

    public Index<DbMessage> getIndex() {
      return _index;
    }

    public int getMessageCount() {
      return _index.size();
    }

    public List<DbUser> getCommenters() {
      if (_commenters == null) {
        syncer.Message.Annotation annotation =
            getProto().getAnnotation();
        // The capacity is only a hint. The author is added on top of the ids, so the list can hold
        // one more entry.
        _commenters = Lists.newArrayListWithCapacity(
            annotation.getAuthorIdsCount());
        // The message author is first. getAuthor() is null while loading or when there is no
        // author id.
        _commenters.add(getAuthor());
        ByteString authorId = getProto().getAuthorIdBytes();
        for (int i = 0; i < annotation.getAuthorIdsCount(); ++i) {
          ByteString commenterId = annotation.getAuthorIdsBytes(i);
          // Author is always first.
          if (!commenterId.equals(authorId)) {
            _commenters.add((DbUser) getObject(commenterId));
          }
        }
      }
      return _commenters;
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index index) {
      _commenters = null;
    }
  }

  private final RtmlCache _rtmlCache = RtmlCache.getCache();
  private AnnotationGroup _annotationGroup;

  DbMessage(ByteString userId, ByteString id) {
    super(userId, id);
  }

  @Override
  public Parser<syncer.Message> getProtoParser() {
    return syncer.Message.getDefaultInstance().getParserForType();
  }

  @Override
  ByteString getId(syncer.Message proto) {
    return proto.getIdBytes();
  }

  public static void send(final Context context, Syncer syncer, String text,
      List<syncer.Message.File> files,
                  List<threads.Mentions.Notifier> notifiers, ByteString threadId,
                  ByteString annotationId) {
    // Both created_usec and locally_created_usec are set 30 days (2,592,000,000,000 usec) past
    // now. The timer below tests hasLocallyCreatedUsec() to decide whether the message still
    // counts as sending.
    long usec = Dates.usecNow() + TimeUnit.DAYS.toMicros(30);

    syncer.Message.Builder b = com.syrovio.proto.
          syncer.Message.newBuilder();

    b.setText(text);
    b.setCreatedUsec(usec);
    b.setLocallyCreatedUsec(usec);
    b.setAuthorIdBytes(syncer.getUserId());
    b.setType(threads.MessageEnum.Type.MESSAGE);
    b.setVia(Config.isTablet() ? http.Device.Type.ANDROID_TABLET
        : http.Device.Type.ANDROID_PHONE);
    b.setThreadIdBytes(threadId);
    for (syncer.Message.File f : files) {
      b.addFiles(f);
    }
    threads.Mentions.Builder mentions = b.getMentions().toBuilder();
    mentions.addAllNotifiers(notifiers);
    b.setMentions(mentions);

    handlers.SendMessage.Request request =
      handlers.SendMessage.Request.newBuilder()
        .setMessage(b.build())
        .build();

    // A null annotationId sends a plain thread message. A non-null one attaches the message to
    // that annotation.
    if (annotationId != null) {
      request = request.toBuilder().setAnnotationIdBytes(annotationId).build();
    }

    syncer.getDatabase().callHandlerAsync(RpcOperations.Operation.SEND_MESSAGE, request,
        handlers.SendMessage.Response.getDefaultInstance().getParserForType(),
        new Database.HandlerCallback<handlers.SendMessage.Response>() {
      @Override
      public void onComplete(boolean success,
        handlers.SendMessage.Response response) {
        // On failure, the exception is logged and a toast is shown. No message object is looked
        // up.
        if (!success) {
          Logging.logException(TAG, new IllegalArgumentException(
              "Send message should not fail."));
          Toast.makeText(context,
              __("Something went wrong."), Toast.LENGTH_SHORT).show();
          return;
        }
        final ByteString messageId = response.getMessageIdBytes();
        final DbMessage dbMessage = (DbMessage) syncer.getObject(messageId);
        // After 1000 ms, listeners are notified only if the message has loaded and still carries
        // locally_created_usec.
        MainTimer.schedule(new Runnable() {
          @Override
          public void run() {
            if (!dbMessage.isLoading() &&
                dbMessage.getProto().hasLocallyCreatedUsec()) {
              // If the message is still sending, fire off an event to update the
              // "Sending..." label to say "Still sending...".
              syncer.getDatabase().notifyListenersForId(dbMessage.getId());
            }
          }
        }, 1000);
      }
    });
  }

  public static void updateMessage(Syncer syncer, String text,
      List<threads.Mentions.Notifier> notifiers, ByteString docId, ByteString authorId, ByteString messageId) {
      syncer.Message.Builder b = com.syrovio.proto.syncer.Message.newBuilder();

      b.setText(text);
      b.setType(threads.MessageEnum.Type.MESSAGE);
      b.setVia(Config.isTablet() ? http.Device.Type.ANDROID_TABLET
          : http.Device.Type.ANDROID_PHONE);
      b.setThreadIdBytes(docId);
      threads.Mentions.Builder mentions = b.getMentions().toBuilder();
      mentions.addAllNotifiers(notifiers);
      b.setMentions(mentions);
      handlers.UpdateMessage.Request.Builder request =
          handlers.UpdateMessage.Request.newBuilder()
              .setMessageId(messageId.toStringUtf8())
              .setMessage(b.build());
      // With a null callback, the outcome of the update is not observed.
      syncer.getDatabase().callHandlerAsync(RpcOperations.Operation.UPDATE_MESSAGE, request.build(),
          handlers.UpdateMessage.Response.getDefaultInstance().getParserForType(),null);
  }

  public static boolean getDiffsExpanded(DbMessage message) {
      return sMessageIdsWithDiffsExpanded.contains(message.getId());
  }

  public static void setDiffsExpanded(DbMessage message, boolean flag) {
      if (flag) {
          sMessageIdsWithDiffsExpanded.add(message.getId());
      } else {
          sMessageIdsWithDiffsExpanded.remove(message.getId());
      }
  }

  public void postMarkAsRead() {
    DbThread thread = getThread();
    // The timer is scheduled only when the thread's postMarkAsRead() returns true.
    if (thread.postMarkAsRead()) {
      // Tell listeners again once the unread indicator's timeout has passed.
      MainTimer.schedule(new Runnable() {
        @Override
        public void run() {
          // The syncer for this user can be gone by the time the timer fires. Nothing is notified
          // then.
          if (SyncerManager.get(getUserId()) != null) {
            SyncerManager.get(getUserId()).getDatabase()
                .notifyListenersForId(getId());
          }
        }
      }, 3000);
    }
  }

  public DbThread getThread() {
    return (DbThread) getObject(getProto().getThreadIdBytes());
  }

  /**
   * Returns the mentioned user ids that are not thread members. The set is empty when either
   * argument is null.
   */
  private static Set<ByteString> getNonMembersMention(
      syncer.Message m, DbThread thread) {
    Set<ByteString> nonMembers = Sets.newHashSet();
    if (m == null || thread == null) {
      return nonMembers;
    }

    threads.Mentions mentions = m.getMentions();
    for (int i = 0; i < mentions.getUserIdsCount(); ++i) {
      ByteString user = mentions.getUserIdsBytes(i);
      if (!thread.isMember((DbUser)thread.getObject(user))) {
        nonMembers.add(user);
      }
    }
    return nonMembers;
  }

  // Returns the spanned main and status paragraphs of this message, using
  // cached spans where available.
  public Pair<Spanned, Spanned> getSpannedParagraphs() {
    Set<ByteString> nonMembers =
        getNonMembersMention(getProto(), getThread());
    // Default options: glyphs are not suppressed.
    return getSpannedParagraphs(getProto(), _rtmlCache, nonMembers,
        EnumSet.noneOf(Spans.RtmlOption.class), getUserId());
  }

  /**
   * Returns (main, status) spans. SyncerManager.get(userId) must be non-null because its database
   * supplies the parser.
   */
  public static Pair<Spanned, Spanned> getSpannedParagraphs(syncer.Message m,
      RtmlCache rtmlCache, Set<ByteString> nonMembers,
      EnumSet<Spans.RtmlOption> options, ByteString userId) {
    Spanned spannedMainParagraphs = null;
    Spanned spannedStatusParagraphs = null;
    Set<Integer> paragraphIndexesWithNotifiers = new HashSet<Integer>();
    threads.Mentions mentions = m.getMentions();

    for (threads.Mentions.Notifier notifier : mentions.getNotifiersList()) {
      paragraphIndexesWithNotifiers.add(notifier.getParagraphIndex());
    }

    if (m.hasParagraphs()) {
      ByteString rtmlMain = ByteString.EMPTY;
      ByteString rtmlStatus = ByteString.EMPTY;
      Map<Spans.Markup, Object> markup = null;
      int i = 0;
      Iterator<threads.Paragraph> itr =
        m.getParagraphs().getParagraphsList().iterator();
      RtmlParser rtmlParser = SyncerManager
          .get(userId)
          .getDatabase()
          .getRtmlParser();
      while (itr.hasNext()) {
        threads.Paragraph p = itr.next();
        ByteString paragraphRtml = p.getRtmlBytes();

        // i counts every paragraph, STATUS_FONT ones included, so it matches a notifier's
        // paragraph_index over the full list.
        if (paragraphIndexesWithNotifiers.contains(i)) {
          paragraphRtml = rtmlParser.insertParagraphNotifiersRtml
              (paragraphRtml, mentions, i);
        }

        // Example: paragraphs [A, S1(status), B, S2(status)] give main "A<br>B" and status "S1
        // S2".
        if (p.getStyle() == threads.Paragraph.Style.STATUS_FONT) {
          if (!rtmlStatus.isEmpty()) {
            // At the moment STATUS_FONT paragraphs should be a single line so
            // place lines next to each other with a space between.
            rtmlStatus = rtmlStatus.concat(
                ByteString.copyFromUtf8(" "));
          }
          rtmlStatus = rtmlStatus.concat(paragraphRtml);
        } else {
          if (!rtmlMain.isEmpty()) {
            // All other paragraphs are stacked.
            rtmlMain = rtmlMain.concat(
                ByteString.copyFromUtf8("<br>"));
          }
          rtmlMain = rtmlMain.concat(paragraphRtml);
          // Assumes entire message is styled the same (with the exception of
          // STATUS_FONT designated paragraphs) so only need to apply markup once.
          if (markup == null && p.hasStyle()) {
            markup = STYLE_MARKUP.get(p.getStyle());
          }
        }
        i++;
      }
      DbUser effectiveAuthor = getEffectiveAuthor(m, userId);
      if (effectiveAuthor != null &&
          effectiveAuthor.equals(SyncerManager.get(userId).getUser())) {
          if (markup != null) {
            // STYLE_MARKUP holds immutable maps shared by every message, so the markup is copied
            // before a key is added.
            markup = Maps.newHashMap(markup);
          } else {
            markup = Maps.newHashMap();
          }

          // Only messages whose effective author is the current user get this extra background
          // entry.
          markup.put(Spans.Markup.BACKGROUND_COLOR, 0);
      }
      spannedMainParagraphs = spannedForRtml(rtmlMain, mentions, markup,
          rtmlCache, nonMembers, options, userId);
      // The status half of the pair stays null when there are no STATUS_FONT paragraphs. It is
      // always null on the plain-text path below.
      if (!rtmlStatus.isEmpty()) {
        spannedStatusParagraphs = spannedForRtml(rtmlStatus, null, null,
            rtmlCache, nonMembers, options, userId);
      }
    } else {
      // A message without paragraphs is rendered from its text bytes, and those bytes are the
      // cache key.
      if (options.contains(Spans.RtmlOption.SUPPRESS_GLYPHS)) {
        spannedMainParagraphs = rtmlCache.getWithoutGlyphs(m.getTextBytes());
      } else {
        spannedMainParagraphs = rtmlCache.get(m.getTextBytes());
      }
      if (spannedMainParagraphs == null) {
        spannedMainParagraphs = rtmlCache.putForMessage(
            m.getTextBytes(), mentions, /* style */ null, nonMembers, options,
            userId);
      }
    }
    return Pair.create(spannedMainParagraphs, spannedStatusParagraphs);
  }

  /**
   * SUPPRESS_GLYPHS reads a separate cache view. On a miss, the text is parsed under the MESSAGE
   * limit with the given markup and stored.
   */
  private static Spanned spannedForRtml(ByteString rtml, threads.Mentions mentions,
      Map<Spans.Markup, Object> markup, RtmlCache rtmlCache,
      Set<ByteString> nonMembers, EnumSet<Spans.RtmlOption> options,
      ByteString userId) {
    Spanned spannedText = null;
    if (options.contains(Spans.RtmlOption.SUPPRESS_GLYPHS)) {
      spannedText = rtmlCache.getWithoutGlyphs(rtml);
    } else {
      spannedText = rtmlCache.get(rtml);
    }
    if (spannedText == null) {
      spannedText = rtmlCache.put(rtml, threads.RTMLLimits.Limit.MESSAGE,
          RtmlParser.DEFAULT_CLASS, /* style */ markup, nonMembers, options,
          userId);
    }
    return spannedText;
  }

  public DbUser getEffectiveAuthor() {
    return isLoading() ? null : getEffectiveAuthor(getProto(), getUserId());
  }

  /**
   * An apparent user with a non-empty id replaces the author. Otherwise the author is used, which
   * is null when author_id is empty.
   */
  private static DbUser getEffectiveAuthor(syncer.Message proto, ByteString userId) {
    ByteString authorId = proto.getApparentUser().getUserIdBytes();
    if (!authorId.isEmpty()) {
      return (DbUser) SyncerManager.get(userId).getObject(authorId);
    }
    return getAuthor(proto, userId);
  }

  /**
   * The apparent user's name wins. Otherwise the loaded author's name is used, and the result can
   * be "" while the author loads.
   */
  private static String getEffectiveAuthorName(syncer.Message proto, ByteString userId) {
    String name = proto.getApparentUser().getName();
    if (name.isEmpty()) {
      DbObject authorObj = getEffectiveAuthor(proto, userId);
      if (authorObj != null && !authorObj.isLoading()) {
        syncer.User author = (syncer.User) authorObj.getProto();
        name = author.getName();
      }
    }
    return name;
  }

  public DbUser getAuthor() {
    return isLoading() ? null : getAuthor(getProto(), getUserId());
  }

  /**
   * An empty author id is reported as null, the same as while loading.
   */
  public ByteString getAuthorId() {
    if (isLoading()) {
      return null;
    }
    ByteString result = getProto().getAuthorIdBytes();
    return result.isEmpty() ? null : result;
  }

  private static DbUser getAuthor(syncer.Message proto, ByteString userId) {
    ByteString authorId = proto.getAuthorIdBytes();
    return authorId.isEmpty() ? null : (DbUser) SyncerManager
        .get(userId).getObject(authorId);
  }

  /**
   * True only for loaded MESSAGE protos in BUBBLE framing whose loaded author is not a robot.
   */
  public boolean isUserMessage() {
    if (isLoading()) {
      return false;
    }
    syncer.Message msg = getProto();
    if (msg.getType() != threads.MessageEnum.Type.MESSAGE) {
      return false;
    }

    if (msg.getFraming() != threads.Paragraph.Framing.BUBBLE) {
        return false;
    }

    DbObject author = getAuthor();
    return author != null && !author.isLoading() &&
        !((syncer.User)author.getProto()).getRobot();
  }

  public String getSummary(Range range, boolean shortForm, boolean generateDiffSummary) {
    if (isLoading()) {
      return "";
    }
    return getSummary(SyncerManager.get(getUserId()), getProto(), range,
        shortForm, _rtmlCache, getThread(), generateDiffSummary);
  }

  public static String getSummary(Syncer syncer, syncer.Message m, Range range,
      boolean shortForm, RtmlCache rtmlCache, DbThread thread,
      boolean generateDiffSummary) {

    // Range is an out parameter. It is reset first, so it reads 0/0 when no author name is shown.
    if (range != null) {
      range.location = 0;
      range.length = 0;
    }

    if (!m.hasAuthorId()) {
      return __("You were added to the thread");
    } else {
      // thread must be non-null here because its user id is read directly.
      DbUser author = getEffectiveAuthor(m, thread.getUserId());
      String authorName = getEffectiveAuthorName(m, thread.getUserId());
      if (range != null) {
        // The range covers the author name at the start of the summary. Example: "Ann Hello" gives
        // location 0, length 3.
        range.location = 0;
        range.length = authorName.length();
      }

      switch (m.getType()) {
        case MESSAGE:
          if (shortForm) {
            Set<ByteString> nonMembers =
                getNonMembersMention(m, thread);
            EnumSet<Spans.RtmlOption> rtmlOptions = EnumSet.of(
                Spans.RtmlOption.SUPPRESS_GLYPHS);

            // Glyphs are suppressed so the short form is plain text.
            Spanned spannedParagraphs =
                getSpannedParagraphs(m, rtmlCache, nonMembers, rtmlOptions,
                    syncer.getUserId()).first;
            String text = spannedParagraphs != null ?
                spannedParagraphs.toString() : null;
            // With no text, the summary falls back to the file names. Example: "photo.jpg,
            // notes.pdf".
            if (text == null || text.length() == 0) {
              List<String> fileNames = Lists.newArrayList();
              for (int i = 0; i < m.getFilesCount(); ++i) {
                fileNames.add(m.getFiles(i).getName());
              }
              text = Joiner.on(", ").join(fileNames);
            }
            return authorName  + " " + text;
          } else {
            return authorName +
                " " + Dates.label(Dates.dateWithUsec(m.getCreatedUsec()),
                    Dates.TimeLabelStyle.AbbreviatedRelative);
          }
        case ADD_PERSON:
          return Localization.format(__("%(author)s added you to the thread"),
              ImmutableMap.of("author", authorName));
        case CREATE_THREAD:
          return Localization
              .format(__("%(author)s created the thread"),
                  ImmutableMap.of("author", authorName));
        case ADD_PEOPLE: {
          // Only loaded users are named, so names can be shorter than user_ids. An empty list
          // gives the generic "added people" line.
          List<String> names = getUserNames(m, thread);
          if (names.size() == 1) {
            return Localization.format(
                __("%(author)s added %(person)s to the thread"), ImmutableMap.of(
                "author", authorName, "person", names.get(0)));
          } else if (names.size() == 0) {
            return Localization.format(
                __("%(author)s added people to the thread"), ImmutableMap.of(
                "author", authorName));
          }
          return Localization.format(
              __("%(author)s added %(people)s to the thread"), ImmutableMap.of(
              "author", authorName, "people", Localization.localizedList(names)));
        }
        case REMOVE_PEOPLE: {
          List<String> names = getUserNames(m, thread);
          // A single removed user who is also the author means the author left the thread.
          if (m.getUserIdsCount() == 1 && m.getUserIdsBytes(0).equals(
              m.getAuthorIdBytes())) {
            if (!author.isLoading()) {
              return Localization.format(__("%(author)s left the thread"),
                  ImmutableMap.of("author", authorName));
            }
            return Localization.format(__("%(author)s removed themself from the thread"),
                ImmutableMap.of("author", authorName));
          } else if (names.size() == 1) {
            return Localization.format(
                __("%(author)s removed %(person)s from the thread"), ImmutableMap.of(
                "author", authorName, "person", names.get(0)));
          } else if (names.size() == 0) {
            return Localization.format(
                __("%(author)s removed people from the thread"), ImmutableMap.of(
                "author", authorName));
          } else {
            return Localization.format(
                __("%(author)s removed %(people)s from the thread"), ImmutableMap.of(
                "author", authorName, "people", Localization.localizedList(names)));
          }
        }
        case INVITE_EMAILS: {
          List<String> names = getEmails(m);
          if (names.size() == 1) {
            return Localization.format(
                __("%(author)s invited %(email)s to the thread"), ImmutableMap.of(
                "author", authorName, "email", names.get(0)));
          }
          return Localization.format(
              __("%(author)s added %(emails)s to the thread"), ImmutableMap.of(
              "author", authorName, "emails", Localization.localizedList(names)));
        }
        case UNINVITE_EMAILS: {
          List<String> emails = getEmails(m);
          if (emails.size() == 1) {
            return Localization.format(
                __("%(author)s removed %(email)s from the thread"), ImmutableMap.of(
                "author", authorName, "email", emails.get(0)));
          }
          return Localization.format(
              __("%(author)s removed %(emails)s from the thread"), ImmutableMap.of(
              "author", authorName, "emails", Localization.localizedList(emails)));
        }
        case RENAME_THREAD:
          return Localization.format(__("%(author)s renamed the chat to %(title)s"),
              ImmutableMap.of("author", authorName, "title", m.getTitle()));
        case UPDATE_EMOJI_AVATAR:
          return Localization.format(__("%(author)s changed the chat icon"),
              ImmutableMap.of("author", authorName));
        case CREATE_DOCUMENT:
          return Localization
              .format(__("%(author)s created the document"),
                  ImmutableMap.of("author", authorName));
        case RENAME_DOCUMENT:
          return Localization.format(
              __("%(author)s renamed the document to %(title)s"), ImmutableMap.of(
              "author", authorName, "title", m.getTitle()));
        case DELETE_DOCUMENT:
          return Localization.format(__("%(author)s deleted the document"),
              ImmutableMap.of("author", authorName));
        case DEPRECATED_UNDELETE_DOCUMENT:
          return Localization.format(
              __("%(author)s undeleted the document"), ImmutableMap.of(
                  "author", authorName));
        case INSERT_CANNED_DOC:
          return "";
        // The folder title is used only when the folder has loaded. Otherwise the line names no
        // folder.
        case ADD_FOLDER: {
          DbFolder folder = (DbFolder) syncer.getObject(m.getFolderIdBytes());
          if (!folder.isLoading()) {
            return Localization.format(
                __("%(author)s added the document to the folder %(folder)s"), ImmutableMap.of(
                "author", authorName, "folder", folder.getTitle()));
          }
          return Localization
              .format(
                  __("%(author)s added the document to a folder"),
                  ImmutableMap.of("author", authorName));
        }
        case MOVE_THREAD: {
          DbFolder folder =
              (DbFolder) syncer.getObject(m.getFolderIdBytes());
          if (!folder.isLoading()) {
            return Localization.format(
                __("%(author)s moved the thread to the folder %(folder)s"), ImmutableMap.of(
                "author", authorName, "folder", folder.getTitle()));
          }
          return Localization
              .format(
                  __("%(author)s moved the thread to a folder"),
                  ImmutableMap.of("author", authorName));
        }
        case MIGRATE_THREAD: {
          return Localization.format(
              __("%(author)s moved the thread to their personal account"),
              ImmutableMap.of("author", authorName));
        }
        case REMOVE_FOLDER: {
          DbFolder folder =
              (DbFolder) syncer.getObject(m.getFolderIdBytes());
          if (!folder.isLoading()) {
            return Localization.format(__("%(author)s removed the thread from the folder %(folder)s"),
                ImmutableMap.of("author", authorName, "folder", folder.getTitle()));
          }
          return Localization
              .format(
                  __("%(author)s removed the thread from a folder"),
                  ImmutableMap.of("author", authorName));
        }
        case DEPRECATED_UPDATE_DESCRIPTION:
          return ""; // Deprecated; nothing to show.
        case JOINED_THREAD:
          DbThread joinedThread =
              (DbThread) syncer.getObject(m.getThreadIdBytes());
          // A thread that is still loading is described as a document.
          return Localization.format(joinedThread.isLoading()
              || joinedThread.getProto().hasDocumentId() ?
              __("%(author)s joined the document") :
              __("%(author)s joined the chat"), ImmutableMap.of(
              "author", authorName));
        case CHANGE_LINK_SHARING:
          // Every path through these nested switches returns, so nothing reaches
          // CHANGE_DISABLE_EDITS.
          switch (m.getLinkType()) {
            case EDITOR_LINK:
              switch (m.getSharingMode()) {
                case NONE:
                  return Localization.format(__("%(author)s disabled the editor link"),
                      ImmutableMap.of("author", authorName));
                case EDIT:
                default:
                  return Localization.format(__("%(author)s enabled the editor link"),
                    ImmutableMap.of("author", authorName));
              }
            case READER_LINK:
              switch (m.getSharingMode()) {
                case NONE:
                  return Localization.format(__("%(author)s disabled the reader link"),
                      ImmutableMap.of("author", authorName));
                case VIEW:
                default:
                  return Localization.format(__("%(author)s enabled the reader link"),
                      ImmutableMap.of("author", authorName));
              }
            default:
              String baseString = Localization.format(
                  __("%(author)s enabled link sharing"), ImmutableMap.of("author", authorName));
              switch (m.getSharingMode()) {
                case EDIT:
                  // Example: "Ann enabled link sharing · View/Edit".
                  return baseString + " \u00b7 " + __("View/Edit");
                case VIEW:
                  return baseString + " \u00b7 " + __("View");
                default:
                  return Localization.format(__("%(author)s disabled link sharing"),
                      ImmutableMap.of("author", authorName));
              }
          }
        case CHANGE_DISABLE_EDITS:
          threads.DisableEditsState disableEditsState = m.getDisableEditsState();
          boolean disabledEdits = disableEditsState != null &&
              disableEditsState.getEditsDisabled();
          return Localization.format(disabledEdits ?
                  __("%(author)s locked edits on the document") :
                  __("%(author)s unlocked edits on the document"),
              ImmutableMap.of("author", authorName));
        case READ_ONLY_STATE_CHANGE:
          threads.ReadOnlyStateChange readOnlyStateChange = m.getReadOnlyStateChange();
          boolean locked = readOnlyStateChange != null && readOnlyStateChange.getReadOnly();
          return Localization.format(
            locked ? __("%(author)s locked edits") : __("%(author)s unlocked edits"),
              ImmutableMap.of("author", authorName));
        case FEEDBACK_POLL_VOTE:
          threads.FeedbackStickerState.VoteData voteData = m.getFeedbackStickerState().getVoteData();
          ImmutableMap<String, String> voteVars = ImmutableMap.of(
                  "author", authorName,
                  "option_name", voteData.getOptionName());
          return voteData.getRemoved() ?
              Localization.format(
                  __("%(author)s removed their vote for \u201c%(option_name)s\u201d on a poll"),
                  voteVars) :
              Localization.format(
                  __("%(author)s voted \u201c%(option_name)s\u201d on a poll"),
                  voteVars);
        case FEEDBACK_STICKER_RESPONSE:
          ImmutableMap<String, String> responseVars = ImmutableMap.of(
                  "author", authorName,
                  "text", m.getFeedbackStickerState().getResponseData().getText());
          return Localization.format(
              __("%(author)s replied \u201c%(text)s\u201d to a question"), responseVars);
        case FEEDBACK_DIFF:
          threads.FeedbackStickerState stickerState = m.getFeedbackStickerState();
          threads.FeedbackStickerState.Diff diff = stickerState.getDiff();
          String diffText = diff.getText();
          String diffPrevText = diff.getPrevText();
          ImmutableMap<String, String> diffVars = ImmutableMap.of(
                  "author", authorName,
                  "text", diffText,
                  "text_snippet", diffText.length() == 0 ? "" : ": \u201c" + diffText + "\u201c",
                  "prev_text", diffPrevText);
          switch (diff.getFieldType()) {
            case STICKER:
              switch (diff.getDiffType()) {
                case ADD:
                  switch (stickerState.getStickerType()) {
                    case COMMENT_PROMPT:
                      return Localization.format(
                          __("%(author)s asked for comments%(text_snippet)s"), diffVars);
                    case POLL:
                      return Localization.format(
                          __("%(author)s started a poll%(text_snippet)s"), diffVars);
                    case QUESTION:
                      return Localization.format(
                          __("%(author)s asked a question%(text_snippet)s"), diffVars);
                  }
                  break;
                case REMOVE:
                  switch (stickerState.getStickerType()) {
                    case COMMENT_PROMPT:
                      return Localization.format(
                          __("%(author)s removed a comment prompt%(text_snippet)s"), diffVars);
                    case POLL:
                      return Localization.format(
                          __("%(author)s removed a poll%(text_snippet)s"), diffVars);
                    case QUESTION:
                      return Localization.format(
                          __("%(author)s removed a question%(text_snippet)s"), diffVars);
                  }
                  break;
                case EDIT:
                  switch (stickerState.getStickerType()) {
                    case COMMENT_PROMPT:
                      return Localization.format(__("%(author)s changed a comment prompt from " +
                          "\u201c%(prev_text)s\u201d to \u201c%(text)s\u201d"), diffVars);
                    case POLL:
                      return Localization.format(__("%(author)s changed a poll from " +
                          "\u201c%(prev_text)s\u201d to \u201c%(text)s\u201d"), diffVars);
                    case QUESTION:
                      return Localization.format(__("%(author)s changed a question from " +
                          "\u201c%(prev_text)s\u201d to \u201c%(text)s\u201d"), diffVars);
                  }
                  break;
              }
            case OPTION:
              switch (diff.getDiffType()) {
                case ADD:
                  return Localization.format(
                      __("%(author)s added a poll option: \u201c%(text)s\u201c"), diffVars);
                case EDIT:
                  return Localization.format(__("%(author)s changed a poll option from " +
                      "\u201c%(prev_text)s\u201d to \u201c%(text)s\u201d"), diffVars);
                case REMOVE:
                  return Localization.format(
                      __("%(author)s removed a poll option: \u201c%(text)s\u201c"), diffVars);
              }
              break;
          }
          break;
        case CREATED_FROM_SLACK:
          return Localization.format(__("%(author)s created this document from Slack"),
            ImmutableMap.of("author", authorName));
        case EDIT_DOCUMENT:
          if (shortForm) {
            return Localization.format(__("%(author)s edited"),
                ImmutableMap.of("author", authorName));

          } else if (generateDiffSummary) {
            // The plural resource is chosen by diffCount and receives the name and the count as
            // arguments.
            int diffCount = m.getDiffGroupsCount();
            return App.get().getResources().getQuantityString(
                R.plurals.activity_log_edit_document_header,
                diffCount,
                authorName, diffCount)
                + " " +
                Dates.label(Dates.dateWithUsec(m.getCreatedUsec()),
                    Dates.TimeLabelStyle.AbbreviatedRelative);
          } else {
            return authorName + " "
                + Dates.label(Dates.dateWithUsec(m.getCreatedUsec()),
                    Dates.TimeLabelStyle.AbbreviatedRelative);
          }
      }
      // Types or combinations that returned nothing above log a warning and get a generic line.
      Logging.w(TAG, "Unimplemented message type: " + m.getType());
      return Localization.format(__("%(author)s did something"),
              ImmutableMap.of("author", authorName));
    }
  }

  /**
   * Users still loading are skipped rather than shown by id.
   */
  private static List<String> getUserNames(syncer.Message m,
      DbThread thread) {
    List<String> names =
        Lists.newArrayListWithCapacity(m.getUserIdsCount());
    for (int i = 0; i < m.getUserIdsCount(); ++i) {
      DbUser user =
          (DbUser) thread.getObject(m.getUserIdsBytes(i));
      if (!user.isLoading()) {
        names.add(user.getProto().getName());
      }
    }
    return names;
  }

  private static List<String> getEmails(syncer.Message m) {
    List<String> emails =
        Lists.newArrayListWithCapacity(m.getEmailsCount());
    for (int i = 0; i < m.getEmailsCount(); ++i) {
      String email = m.getEmails(i);
      emails.add(email);
    }
    return emails;
  }

  /**
   * Returns a localized description of who liked this message.
   */
  public String getLikesDescription() {
    if (isLoading()) {
      return null;
    }
    List<String> likedNames = new ArrayList<String>();
    Set<ByteString> uniqueUserIds = new HashSet<ByteString>();
    syncer.Message msg = getProto();
    // Without a like bundle, an empty name list is still formatted.
    if (!msg.hasLikeBundle()) {
        return Localization.localizedActionList(Localization.Action.LIKED, false, likedNames);
    }
    ByteString meId = SyncerManager.get(getUserId()).getUserId();
    feedback.LikeBundle likeBundle = msg.getLikeBundle();
    Set<ByteString> ambiguousThreadMembers = getThread()
        .getAmbiguousThreadMembers();
    for (feedback.LikeState like : likeBundle.getLikesList()) {
      if (like.getLiked()) {
        ByteString like_userId = like.getUserIdBytes();
        // Each user is named once, even if they have several liked entries. The id is recorded
        // before the loading check, so later entries for a still-loading user are skipped too.
        if (uniqueUserIds.contains(like_userId)) {
          continue;
        }
        uniqueUserIds.add(like_userId);
        if (!meId.equals(like_userId)) {
          DbObject user = getObject(like_userId);
          if (user.isLoading()) {
            continue;
          }
          // Members in the ambiguous set get their full name so they can be told apart. Everyone
          // else gets a first name.
          if (ambiguousThreadMembers.contains(like_userId)) {
            likedNames.add(((syncer.User) user.getProto()).getName());
          } else {
            likedNames.add(((syncer.User) user.getProto()).
                getFirstName());
          }
        } else {
          DbObject me = SyncerManager.get(like_userId).getUser();
          if (me.isLoading()) {
            continue;
          }
          if (ambiguousThreadMembers.contains(like_userId)) {
            // The current user's name always goes to the front of the list.
            likedNames.add(0, ((syncer.User) me.getProto()).
                getName());
          } else {
            likedNames.add(0, ((syncer.User) me.getProto()).
                getFirstName());
          }
        }
      }
    }
    return Localization.localizedActionList(Localization.Action.LIKED, false, likedNames);
  }

  /**
   * Returns number of likes for this message.
   */
  public int getLikesCount() {
    int likesCount = 0;
    syncer.Message msg = getProto();
    if (msg.hasLikeBundle()) {
        for (feedback.LikeState like : msg.getLikeBundle().getLikesList()) {
            if (like.getLiked()) {
                likesCount++;
            }
        }
    }
    return likesCount;
  }

  /**
   * Returns the emoji reactions on this message with their counts.
   */
  public List<Reaction> getReactions() {
    syncer.Message msg = getProto();
    if (!msg.hasLikeBundle()) {
      return Collections.emptyList();
    }

    // caches counts per emoji name
    Map<String, Integer> nameCounts = new HashMap<String, Integer>();
    Set<String> myReactions = new HashSet<String>();

    ByteString meId = SyncerManager.get(getUserId()).getUserId();
    getThread().getAmbiguousThreadMembers();

    // First pass to amass counts
    for (feedback.LikeState like : msg.getLikeBundle().getLikesList()) {
      if (like.getLiked()) {
        String emojiName = like.getEmojiName();
        if (!nameCounts.containsKey(emojiName)) {
          nameCounts.put(emojiName, 1);
        } else {
          nameCounts.put(emojiName, nameCounts.get(emojiName) + 1);
        }
        if (meId.equals(like.getUserIdBytes())) {
          myReactions.add(emojiName);
        }
      }
    }

    List<Reaction> reactions = new ArrayList<Reaction>(
        nameCounts.size());

    // Second pass to honor ordering
    for (feedback.LikeState like : msg.getLikeBundle().getLikesList()) {
      String emojiName = like.getEmojiName();
      // remove() makes each emoji appear once, at the position of its first entry in the like
      // list. Example: [smile(me), thumbsup, smile] gives [smile ×2 mine, thumbsup ×1].
      Integer count = nameCounts.remove(emojiName);
      if (count != null) {
        reactions.add(new Reaction(
            (emojiName == null ? "thumbsup" : emojiName),
            count,
            myReactions.contains(emojiName)));
      }
    }
    return reactions;
  }

  /**
   * Only liked entries whose emoji name exactly equals the argument are returned.
   */
  public List<ByteString> getReactingUserIds(String emojiName) {
    if (isLoading()) {
      return Collections.emptyList();
    }
    syncer.Message proto = getProto();
    if (!proto.hasLikeBundle()) {
      return Collections.emptyList();
    }

    List<ByteString> userIds = new ArrayList<ByteString>();
    for (feedback.LikeState like : proto.getLikeBundle().getLikesList()) {
      if (like.getLiked() && like.getEmojiName().equals(emojiName)) {
        userIds.add(like.getUserIdBytes());
      }
    }
    return userIds;
  }

  /**
   * Returns whether the current user has liked this message.
   */
  public boolean isLikedByMe() {
    return hasReaction(getUserId(), "thumbsup");
  }

  /**
   * A null userId or emojiName matches any value.
   */
  private boolean hasReaction(ByteString userId, String emojiName) {
      syncer.Message proto = getProto();
      if (!proto.hasLikeBundle()) {
        return false;
      }
      for (feedback.LikeState like : proto.getLikeBundle().getLikesList()) {
          if (like.getLiked()) {
            if ((userId == null || userId.equals(like.getUserIdBytes())) &&
                (emojiName == null || emojiName.equals(like.getEmojiName()))) {
              return true;
            }
          }
      }
      return false;
  }

  public boolean isEdited() {
    syncer.Message proto = getProto();
    return proto.hasEditMessageBundle() &&
        proto.getEditMessageBundle().hasLastUpdatedUsec();
  }

  public boolean supportsReactions() {
    if (isLoading()) {
      return false;
    }
    syncer.Message proto = getProto();
    threads.MessageEnum.Type msgType = proto.getType();
    // With the rollout on and a document attached, every type in ALL_LIKEABLE_MESSAGE_TYPES can
    // take reactions. Otherwise only MESSAGE and EDIT_DOCUMENT can.
    if (DbUser.rolloutAllowLikesForNewMessageTypes() &&
        getThread().hasDocument()) {
      return ALL_LIKEABLE_MESSAGE_TYPES.contains(msgType);
    } else {
      return msgType == threads.MessageEnum.Type.MESSAGE ||
          msgType == threads.MessageEnum.Type.EDIT_DOCUMENT;
    }
  }

  public enum MessageAction {
    REACT,
    REPLY,
    FORWARD,
    EDIT,
    DELETE,
    COPY_LINK,
    COPY_TEXT,
    MARK_UNREAD,
  }

  /**
   * Empty while loading. The EnumSet iterates in declaration order.
   */
  public Set<MessageAction> getSupportedActions() {
    if (isLoading()) {
      return Collections.emptySet();
    }

    Set<MessageAction> actions = EnumSet.noneOf(MessageAction.class);
    if (supportsReactions()) {
      actions.add(MessageAction.REACT);
    }
    if (canCopy()) {
      actions.add(MessageAction.COPY_TEXT);
    }
    if (canDelete()) {
      actions.add(MessageAction.DELETE);
    }

    if (canMarkUnread()) {
        actions.add(MessageAction.MARK_UNREAD);
    }
    return actions;
  }


  public boolean likeMessage() {
      return updateReaction(true, "thumbsup");
  }

  public boolean unlikeMessage() {
      return updateReaction(false, "thumbsup");
  }

  public boolean updateReaction(boolean like, String emojiName) {
      if (isLoading()) {
          return false;
      }
      // Reactions are blocked only when the thread is loaded, disallows messages, and reader
      // activity is not allowed either. A null or loading thread does not block.
      if (getThread() != null && !getThread().isLoading() && !getThread().allowMessages() &&
        !allowReaderActivity()) {
          return false;
      }

      if (supportsReactions()) {
          invokeLikeMessage(getUserId(), getId(), emojiName, like);
      }
      // True means the reaction was not blocked. The request is sent only when supportsReactions()
      // holds.
      return true;
  }

  public static void invokeLikeMessage(ByteString userId, ByteString messageId,
      String emojiName, Boolean like) {
      // Each check throws NullPointerException with its message, before any request is built.
      checkNotNull(userId, "userId is required.");
      checkNotNull(messageId, "messageId is required.");
      checkNotNull(emojiName, "emojiName is required.");
      handlers.ToggleMessageLike.Request.Builder b =
              handlers.ToggleMessageLike.Request.newBuilder();
      b.setMessageIdBytes(messageId);
      b.setEmojiName(emojiName);
      // A boxed Boolean lets null mean toggle rather than set.
      if (like != null) {
          // like = null toggles the like state.
          b.setLike(like);
      }
      SyncerManager.get(userId).getDatabase().callHandlerAsync(
              RpcOperations.Operation.TOGGLE_MESSAGE_LIKE,
              b.build(),
              handlers.ToggleMessageLike.Response.getDefaultInstance().getParserForType(),
              null);
  }

  /**
   * True only for a loaded thread when the message's activity class is READER and the thread
   * allows reading reader activity.
   */
  private boolean allowReaderActivity() {
    DbThread thread = getThread();
    return thread != null && !thread.isLoading() &&
        access.ThreadActivity.Class.READER == getProto().getActivityClass() &&
          thread.allowReadingReaderActivity();
  }

  public void likeMessageBackground(Syncer syncer) {
      // The background mutation is only requested when likeMessage() returned true.
      if (likeMessage()) {
          syncer.backgroundMutation();
      }
  }

  public boolean isLiked() {
      return !isLoading() && getProto().hasLikeBundle() &&
              getLikesCount() > 0;
  }

  public boolean inAnnotationGroup() {
    return !isLoading() && getProto().hasAnnotation();
  }

  public boolean isUnread() {
    if (isLoading()) {
      return false;
    }
    syncer.Message proto = getProto();
    if (proto.getAuthorIdBytes().equals(
        SyncerManager.get(getUserId()).getUserId())) {
      return false;
    }

    // With read_usec set, the message counts as unread only for a short
    // while after it was read.
    if (proto.hasReadUsec()) {
      // Worked example: read_usec is t and the window is 3,000,000 usec. At t + 2,000,000 the
      // message still counts as unread; from t + 3,000,000 on it does not. The outcome depends
      // only on this window, not on the thread's seen sequence.
      long elapsed = Dates.usecNow() - proto.getReadUsec();
      return elapsed < MESSAGE_READ_INDICATOR_USEC;
    }

    DbThread dbThread = getThread();
    // Guests never see messages as unread.
    if (dbThread.isGuest()) {
      return false;
    }

    // If we don't have a read_usec field, just check whether the message's
    // sequence is beyond the thread's seen message sequence.
    long msgSeq = proto.hasSentSequence() ? proto.getSentSequence() :
        proto.getSequence();
    return dbThread.getSeenMessageSequence() < msgSeq;
  }

  public void addDownloadingFile(String filename) {
    if (_downloadingFiles == null) {
      _downloadingFiles = new HashSet<String>(1);
    }
    _downloadingFiles.add(filename);
  }

  public boolean isDownloadingFile(String filename) {
    return _downloadingFiles != null && _downloadingFiles.contains(filename);
  }

  public void removeDownloadingFile(String filename) {
    if (_downloadingFiles != null) {
      _downloadingFiles.remove(filename);
    }
  }

  public boolean canDelete() {
    // Only the author's own user messages qualify. The comparison is with the user id this object
    // belongs to.
    if (!isUserMessage() || !getProto().getAuthorIdBytes().equals(getUserId())) {
      return false;
    }

    return true;
  }

  public boolean canCopy() {
    return !getProto().getText().isEmpty();
  }

  public boolean canMarkUnread() {
    return inAnnotationGroup();
  }

  public boolean canCopyAnchorLink() {
    if (isLoading()) {
      return false;
    }

    // Only MESSAGE types without a temporary id qualify.
    return getProto().getType() == threads.MessageEnum.Type.MESSAGE && !isTempId();
  }

  /**
   * Example: base "B", mention path "P", id "X" give "B/P#X".
   */
  public String anchorLink(ServerConfig serverConfig) {
    return String.format(
        "%s/%s#%s",
        serverConfig.getWebBaseUrl(),
        getThread().getMentionPath(),
        getProto().getId());
  }

  public boolean canEdit() {
    // Messages without text can't be edited.
    if (!isUserMessage() || !getProto().getAuthorIdBytes().equals(getUserId())
        || getProto().getText().length() <= 0) {
      return false;
    }

    return true;
  }

  public boolean canLike() {
    // True for anything that is not one of this user's own user messages.
    return !isUserMessage() || !getProto().getAuthorIdBytes().equals(getUserId());
  }

  @Override
  public void delete() {
    // Only the request is sent. This object is not changed here.
    handlers.DeleteMessage.Request.Builder b =
        handlers.DeleteMessage.Request.newBuilder();
    b.setMessageIdBytes(getId());

    handlers.DeleteMessage.Request r = b.build();

    SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(RpcOperations.Operation.DELETE_MESSAGE, r,
        handlers.DeleteMessage.Response.getDefaultInstance().getParserForType(), null);
  }

  // True while the message has no sequence yet.
  public boolean sending() {
    if (isLoading()) {
      return false;
    }
    syncer.Message msg = getProto();
    return !msg.hasSequence();
  }

  public AnnotationGroup getAnnotationGroup() {
    // Created once and reused, so only one index listener is registered per message.
    if (_annotationGroup == null) {
      _annotationGroup = new AnnotationGroup();
    }
    return _annotationGroup;
  }

  public threads.MessageEnum.Type getType() {
      return isLoading() ? null : getProto().getType();
  }

  public long getSentSequence() {
      return isLoading() ? 0 : getProto().getSentSequence();
  }

  public void updateAnnotationSeenState(boolean markAnnotationUnread) {
      DbDocument doc = getThread().getDocument();
      ByteString annotationId = getProto().getAnnotation().getIdBytes();
      if (annotationId != null) {
          handlers.MarkAnnotationRead.Request.Builder b = handlers.MarkAnnotationRead.Request.newBuilder();
          b.setUserDocumentOverlayIdBytes(doc.getUserDocumentOverlayId());
          long sequence = getSentSequence();

          if (markAnnotationUnread) {
              // One less than this message's sequence marks it as not yet seen. Example: sent
              // sequence 17 is stored as last seen 16. getSentSequence() returns 0 while loading,
              // which would store -1.
              sequence--;
          }

          users.SeenAnnotation.Builder annotationBuilder = users.SeenAnnotation.newBuilder();
          annotationBuilder.setAnnotationIdBytes(annotationId);
          annotationBuilder.setLastSeenMessageSequence(sequence);
          // The flag goes along with the adjusted sequence, so both describe the same request.
          annotationBuilder.setUserMarkUnread(markAnnotationUnread);
          b.setSeenAnnotationUpdate(annotationBuilder.build());
          SyncerManager.get(getUserId()).getDatabase().callHandlerAsync(
                  RpcOperations.Operation.MARK_ANNOTATION_READ,
                  b.build(),
                  handlers.MarkAnnotationRead.Response.getDefaultInstance().getParserForType(),
                  null);
      }
  }
}
