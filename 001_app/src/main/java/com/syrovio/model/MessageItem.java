/*
 * Wraps one synced message or activity-event record, a DocumentView proto, and turns it into what
 * a thread view shows and sends. Static helpers build and send the RPCs for sending, updating,
 * deleting and reacting. formatMessageText picks a localized one-line summary by event type, and
 * renderText builds the rich body and status text through SpannedCache. Instance methods read the
 * proto through getProto2 and mostly return a neutral value while isLoading() is true. They
 * resolve related users, threads and folders through the syncer found under getParentKey().
 * Expansion state lives in a static set of item ids shared by every instance, while pending emojis
 * and the Replies helper are per-instance and created on first use.
 */
package com.syrovio.model;

import static app.text3.LocalizedStrings.format;
import static app.text3.LocalizedStrings.joinNames;
import static app.text3.LocalizedStrings.localize;
import static com.syrovio.core.util.Dates.label;
import static com.syrovio.core.util.Dates.dateWithUsec;

import app.proto.AccessMode;
import app.proto.ActivityEventType;
import app.proto.MessageTypes.RecordInfo;
import app.proto.ConfigMessage;
import app.proto.EmptyMessage3;
import app.proto.EmptyMessage6;
import app.proto.GroupInfo;
import app.proto.LikeProtos.Likes;
import app.proto.LikeProtos.Reaction;
import proto.LikeToggle;
import app.proto.Membership;
import proto.MessageProtos;
import proto.MessageProtos.Envelope3;
import proto.MessageProtos.Envelope3.Entry;
import proto.MessageProtos.Envelope3.Option;
import proto.MessageProtos.Heartbeat;
import app.proto.RegistryInitializer.Snapshot;
import app.proto.RegistryInitializer.Snapshot.RoomSetting;
import app.proto.ProtoDescriptors.TextStyle;
import app.proto.ProtoDescriptors.TextStyle.StyleKind;
import proto.MessageUpdate;
import app.proto.Platform;
import app.proto.RpcOperations;
import app.proto.StringSetting2;
import app.proto.TextPayload;
import app.proto.TextRun;
import app.proto.ThumbnailSize;
import app.proto.ChangeLog;
import app.proto.ChangeLog.ChangeSet;
import app.proto.ChangeLog.DocumentView;
import app.config.BoolResources;
import com.syrovio.core.util.Dates;
import com.syrovio.core.util.Dates.TimeLabelStyle;
import app.fetch.DelayedTask;
import app.text3.LocalizedStrings;
import app.text3.LocalizedStrings.StringKind;
import app.text3.Spans.RenderFlag;
import app.text3.Spans.SpanType;
import app.text3.TypefaceRegistry;
import app.ui.NameCount;
import app.ui.SpannedCache;
import app.ui3.ScreenDensity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.syrovio.boot.Config;
import app.fetch.Logger2;
import web.UrlProvider;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import android.content.Context;
import android.text.Spanned;
import android.util.Pair;
import android.widget.Toast;

import com.syrovio.docs.App;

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
 * Model wrapper for a message proto.
 */
public class MessageItem extends ModelItem {
  /**
   * Log tag, reached from the anonymous send callback through getTag() and used for the
   * unimplemented-event warning at the end of formatMessageText.
   */
  private static final String TAG = Logger2.tag(MessageItem.class);

  /**
   * parentKey is later handed to ModelStore.getSyncer to find the syncer that sends this message's
   * requests and resolves its related models; both keys are kept by ModelItem.
   */
  MessageItem(ByteString parentKey, ByteString key) {
    super(parentKey, key);
  }
  /**
   * 3000 ms is 3,000,000 µs; isUnread treats a recent message as unread only while less than this
   * has passed since its sent time.
   */
  private static final long EDIT_WINDOW_MICROS = TimeUnit.MILLISECONDS.toMicros(3000);

  /**
   * A map of mobile font override styles.
   */
  private static final Map FONT_OVERRIDES = ImmutableMap.of(StyleKind.PLATFORM_FONT,
      ImmutableMap.of(SpanType.FONT_SIZE_PX, ScreenDensity.dpToPx(16f)),
      StyleKind.MONOSPACE_FONT,
      ImmutableMap.of(SpanType.TYPEFACE, TypefaceRegistry.CourierPrimeFonts.regular,
          SpanType.FONT_SIZE_PX, ScreenDensity.dpToPx(14f)));

  // Cache for rendered message text.
  private final SpannedCache renderer = SpannedCache.getInstance();

  // Ids of messages whose text is shown expanded.
  private static Set expandedIds = Sets.newHashSet();

  /**
   * Emoji names marked pending on this instance only; stays null until the first addPendingEmoji,
   * and the readers below treat null as an empty set.
   */
  private Set pendingEmojis;
  /**
   * Created on the first getReplies call, because constructing Replies subscribes to the thread's
   * message list.
   */
  private Replies replies;

  /**
   * Builds a LikeToggle from the message id and emoji name and sends TOGGLE_MESSAGE_LIKE on the
   * syncer registered under userId. The reply is parsed as EmptyMessage3, and with a null callback
   * the outcome is not observed here.
   */
  public static void sendReactionToggle(ByteString userId, ByteString messageId, String emojiName, Boolean toggleOn) {
    // These checks throw NullPointerException with the given text before any request is built.
    Preconditions.checkNotNull(userId, "userId is required.");
    Preconditions.checkNotNull(messageId, "messageId is required.");
    Preconditions.checkNotNull(emojiName, "emojiName is required.");

    LikeToggle.Builder builder = LikeToggle.newBuilder().setName(messageId).setIcon(emojiName);
    // A null toggleOn leaves the flag field unset, so the request carries the proto's default;
    // setReaction always passes a value.
    if (toggleOn != null) {
      builder.setFlag(toggleOn);
    }
    ModelStore.getSyncer(userId).getConnection().sendRequest(
        RpcOperations.Operation.TOGGLE_MESSAGE_LIKE,
        builder.build(),
        EmptyMessage3.getDefaultInstance().getParserForType(), null);
  }
  /**
   * Consulted by canReact only when UserModel.isFlag1082Enabled() and the conversation is a
   * document thread; otherwise only MESSAGE and EDIT_DOCUMENT are reactable.
   */
  private static final Set REACTABLE_TYPES = EnumSet.of(
      ActivityEventType.MESSAGE,
      ActivityEventType.EDIT_DOCUMENT,
      ActivityEventType.CREATE_DOCUMENT,
      ActivityEventType.RENAME_DOCUMENT,
      ActivityEventType.ADD_PEOPLE,
      ActivityEventType.ADD_FOLDER,
      ActivityEventType.MOVE_THREAD,
      ActivityEventType.CHANGE_LINK_SHARING
  );

  /**
   * Builds a MESSAGE DocumentView, wraps it with the optional text in a TextRun, and sends
   * SEND_MESSAGE. The reply's payload names the new message, which the callback looks up so it can
   * check send confirmation one second later. items and names are raw lists: items must hold
   * DocumentView.DocumentItem elements, or the cast loop throws ClassCastException.
   */
  public static void sendMessage(final Context context, final DocumentSyncer syncer,
      String messageText, List items, List
          names, ByteString threadId, ByteString rootDocId) {
    // Created and updated times are set 30 days ahead of the current time.
    long createdUsec = Dates.usecNow() + TimeUnit.DAYS.toMicros(30);
    // The author is the syncer's root object id, the same value other methods here compare against
    // to recognise the current user.
    DocumentView.Builder reductionBuilder =
        DocumentView.newBuilder()
            .setThreadId(threadId.toStringUtf8())
            .setCreatedUsec(createdUsec)
            .setUpdatedUsec(createdUsec)
            .setAuthorId(syncer.getRootObjectIdValue())
            .setEventType(ActivityEventType.MESSAGE)
            .setPlatform(Config.isTablet() ? Platform.ANDROID_TABLET :
                Platform.ANDROID_PHONE);
    // rootDocId (the section or message the message answers) is optional. Null leaves it unset.
    if (rootDocId != null) {
      reductionBuilder.setRootId(rootDocId);
    }
    // Items keep their list order; an empty list adds none.
    for (DocumentView.DocumentItem item : (List<DocumentView.DocumentItem>) items) {
      reductionBuilder.addItem(item);
    }
    // The builder's snapshot is still the default here, so the sent snapshot holds exactly the
    // given names.
    reductionBuilder.setSnapshot(reductionBuilder.getSnapshot().toBuilder().addAllNames(names));
    final DocumentView reduction = reductionBuilder.build();

    // The DocumentView rides as the request's props.
    final TextRun.Builder request = TextRun.newBuilder().setProps(reduction);
    // With null text the message consists of its items and names only.
    if (messageText != null) {
      request.setText(e2.g_2.wrap(ByteString.copyFromUtf8(messageText)));
    }
    // The reply is parsed as TextPayload and handled by the callback below.
    syncer.getConnection().sendRequest(RpcOperations.Operation.SEND_MESSAGE,
        request.build(), TextPayload.getDefaultInstance().getParserForType(),
        new LocalDataStore.ResultCallback() {
          @Override public void onResult(boolean success, MessageLite result) {
            TextPayload payload = (TextPayload) result;
            // A failed send is logged, not thrown, and the user sees a short toast; there is no
            // retry and nothing is scheduled.
            if (!success) {
              Logger2.e(getTag(), new IllegalArgumentException(
                  "Send message should not fail."));
              Toast.makeText(context, localize("Something went wrong."), Toast.LENGTH_SHORT).show();
              return;
            }
            // The payload bytes are unwrapped into the new message's id, which is the key the
            // syncer's wrapper is looked up by.
            final ByteString messageId = payload.getPayloadBytes().unwrap();
            final MessageItem message = (MessageItem) syncer.getObjectWrapper(messageId);
            // After 1000 ms the message is refreshed, but only if its wrapper has loaded and the
            // server has not yet marked the send confirmed. A message still loading is left alone.
            DelayedTask.schedule(new Runnable() {
              @Override public void run() {
                if (!message.isLoading()) {
                  DocumentView proto = (DocumentView) message.getProto2();
                  // refreshObject asks the connection to fetch the message again so a confirmation
                  // the server already made can arrive.
                  if (!proto.isSendConfirmed()) {
                    syncer.getConnection().refreshObject(message.getItemId());
                  }
                }
              }
            }, 1000);
          }
        });
  }

  /**
   * Expansion is keyed by item id in a static set, so it is shared by all wrappers of the same
   * message; adding twice or removing an absent id changes nothing.
   */
  public static void setExpanded(MessageItem item, boolean isExpanded) {
    if (isExpanded) {
      expandedIds.add(item.getItemId());
    } else {
      expandedIds.remove(item.getItemId());
    }
  }

  /**
   * Looks up the cache by text, in the glyph-suppressed or normal variant, and builds a new
   * Spanned only on a miss. The build uses ANNOTATION_ALIAS thumbnails, RtmlService.DEFAULT_TYPE
   * and the given styles, unknown users, flags and root id.
   */
  private static Spanned renderSpanned(ByteString text,
                                       Snapshot snapshot,
                                       Map styles,
                                       SpannedCache renderer,
                                       Set unknownUsers,
                                       EnumSet flags,
                                       ByteString rootDocId) {
    // Only SUPPRESS_GLYPHS picks between the two cache lookups; the other flags reach the renderer
    // only when a Spanned has to be created.
    Spanned spanned = flags.contains(RenderFlag.SUPPRESS_GLYPHS)
        ? renderer.getSuppressGlyphsSpanned(text)
        : renderer.getSpanned(text);
    if (spanned == null) {
      spanned = renderer.createSpannedWithOptions(text,
          ThumbnailSize.ANNOTATION_ALIAS,
          RtmlService.DEFAULT_TYPE,
          styles,
          unknownUsers,
          flags,
          rootDocId);
    }
    return spanned;
  }

  /**
   * Reads the same static set that setExpanded writes.
   */
  public static boolean isExpanded(MessageItem item) {
    return expandedIds.contains(item.getItemId());
  }

  /**
   * Package-level accessor; the anonymous callback in sendMessage logs through it.
   */
  static String getTag() {
    return TAG;
  }

  /**
   * True only when the conversation exists and is loaded, this message's access mode is READER,
   * and the thread reports canReadReaderActivity(). setReaction uses it to let such readers react
   * in threads where they cannot post.
   */
  private boolean isReadOnlyForUser() {
    ThreadItem thread = getConversation();
    return thread != null
        && !thread.isLoading()
        && AccessMode.READER == ((DocumentView) getProto2()).getAccessMode()
        && thread.canReadReaderActivity();
  }

  /**
   * Updates a message with a new snapshot.
   */
  public static void updateMessage(DocumentSyncer syncer, String messageText,
      List items, ByteString threadId, ByteString rootDocId, ByteString messageId) {
    // Builds the replacement DocumentView with the text set directly, the MESSAGE type and the
    // platform, but no times or author. It sends it as a MessageUpdate for messageId with
    // UPDATE_MESSAGE; the reply is parsed as Membership and not observed.
    DocumentView.Builder reductionBuilder =
        DocumentView.newBuilder()
            .setThreadId(threadId.toStringUtf8())
            .setText(messageText)
            .setEventType(ActivityEventType.MESSAGE)
            .setPlatform(Config.isTablet() ? Platform.ANDROID_TABLET
                : Platform.ANDROID_PHONE);
    // rootDocId, as in sendMessage, is optional. Null leaves it unset.
    if (rootDocId != null) {
      reductionBuilder.setRootId(rootDocId);
    }
    // Here the items list fills the snapshot's names, as names does in sendMessage.
    reductionBuilder.setSnapshot(reductionBuilder.getSnapshot().toBuilder().addAllNames(items));
    DocumentView reduction = reductionBuilder.build();

    // The message id travels as a UTF-8 string.
    MessageUpdate.Builder request = MessageUpdate.newBuilder().setMessageId(
        messageId.toStringUtf8()).setDocument(reduction);
    syncer.getConnection().sendRequest(RpcOperations.Operation.UPDATE_MESSAGE, request.build(),
        Membership.getDefaultInstance().getParserForType(), null);
  }

  /**
   * Uses the authorId field only: an empty id gives null, otherwise the parent syncer's wrapper,
   * which may still be loading.
   */
  private static UserModel getAuthor(DocumentView proto, ByteString parentKey) {
    ByteString authorId = proto.getAuthorId();
    return authorId.isEmpty() ? null : (UserModel) ModelStore.getSyncer(parentKey)
        .getObjectWrapper(authorId);
  }

  /**
   * Prefers the user id inside authorInfo and falls back to authorId through getAuthor. For
   * example, empty authorInfo with authorId u1 gives u1's wrapper, and both empty gives null.
   */
  private static UserModel resolveAuthor(DocumentView proto, ByteString parentKey) {
    ByteString authorId = proto.getAuthorInfo().getUserIdBytes();
    return !authorId.isEmpty() ? (UserModel) ModelStore.getSyncer(parentKey)
        .getObjectWrapper(authorId) : getAuthor(proto, parentKey);
  }

  /**
   * Takes authorInfo's user name when present. Otherwise it uses the resolved author's display
   * name once that author has loaded, and if neither is available the result is the empty string
   * rather than null.
   */
  private static String getAuthorName(DocumentView proto, ByteString parentKey) {
    String name = proto.getAuthorInfo().getUserName();
    if (name.isEmpty()) {
      UserModel author = resolveAuthor(proto, parentKey);
      if (author != null && !author.isLoading()) {
        name = ((ChangeLog.User) author.getProto2()).getDisplayName().getText();
      }
    }
    return name;
  }

  /**
   * Copies the repeated invite email field in order into a list sized to fit it.
   */
  private static List collectInviteEmails(DocumentView proto) {
    List names = Lists.newArrayListWithCapacity(proto.getInviteEmailCount());
    for (int i = 0; i < proto.getInviteEmailCount(); i++) {
      names.add(proto.getInviteEmail(i));
    }
    return names;
  }

  /**
   * Collects the ids of users in the snapshot that are not yet loaded in the thread, so they can
   * be passed along to the renderer.
   */
  private static Set collectUnknownUserIds(DocumentView proto, ThreadItem thread) {
    // Returns an empty set when either argument is null; otherwise it holds each snapshot user id
    // whose model the thread does not report as contained.
    Set ids = Sets.newHashSet();
    if (proto != null && thread != null) {
      Snapshot snapshot = proto.getSnapshot();
      for (int i = 0; i < snapshot.getUserIdCount(); ++i) {
        ByteString userId = snapshot.getUserId(i);
        if (!thread.contains((UserModel) thread.findModel(userId))) {
          ids.add(userId);
        }
      }
    }
    return ids;
  }

  /**
   * Returns a Pair of body and status. For formatted text, every style run except STATUS_FONT runs
   * joins the body with "<br>", and STATUS_FONT runs join the status with spaces. Example: runs A
   * plain, B STATUS_FONT and C MONOSPACE_FONT give body "A<br>C" and status "B". The body's forced
   * styles come from the first non-status run whose kind has an entry in FONT_OVERRIDES. The
   * status stays null when no STATUS_FONT run has text, and always for unformatted messages.
   */
  public static Pair renderText(DocumentView documentView,
                                SpannedCache renderer,
                                Set unknownUsers,
                                EnumSet flags,
                                ByteString rootDocId) {
    Snapshot snapshot = documentView.getSnapshot();
    // Holds each snapshot flag's limit, matched below against the running style-run index.
    Set paragraphs = new HashSet();
    for (RoomSetting trigger : snapshot.getFlagsList()) {
      paragraphs.add(trigger.getLimit());
    }
    Spanned body = null;
    Spanned status = null;
    if (documentView.isFormatted()) {
      ByteString text = ByteString.EMPTY;
      ByteString statusText = ByteString.EMPTY;
      Map forcedStyles = null;
      List styles = documentView.getTextFormat().getStylesList();
      // The paragraph-notifier service comes from the syncer registered under rootDocId.
      RtmlService service =
          ModelStore.getSyncer(rootDocId).getConnection().getIndexer();
      // Counts every run, status runs included, because the loop header increments it on each
      // iteration.
      int paragraphNumber = 0;
      for (Iterator iterator = styles.iterator(); iterator.hasNext(); paragraphNumber++) {
        TextStyle format = (TextStyle) iterator.next();
        ByteString token = format.getNameBytes();
        // Runs whose index appears in the snapshot flags get paragraph notifiers inserted before
        // they are joined.
        if (paragraphs.contains(paragraphNumber)) {
          token = service.insertParagraphNotifiers(token, snapshot, paragraphNumber);
        }
        if (format.getKind() == StyleKind.STATUS_FONT) {
          // The separator goes only between pieces, so neither text starts with one.
          if (!statusText.isEmpty()) {
            statusText = statusText.concat(ByteString.copyFromUtf8(" "));
          }
          statusText = statusText.concat(token);
        } else {
          if (!text.isEmpty()) {
            text = text.concat(ByteString.copyFromUtf8("<br>"));
          }
          text = text.concat(token);
          // The hasKind check skips runs with no kind, so a plain first run does not stop a later
          // monospace run from setting the overrides.
          if (forcedStyles == null && format.hasKind()) {
            forcedStyles = (Map) FONT_OVERRIDES.get(format.getKind());
          }
        }
      }
      // The FONT_OVERRIDES values are ImmutableMap, whose put throws, so the chosen map is copied
      // into a HashMap before the background entry is added.
      UserModel author = resolveAuthor(documentView, rootDocId);
      if (author != null && author.equals(ModelStore.getSyncer(rootDocId).getRootObject())) {
        forcedStyles = (forcedStyles != null)
            ? Maps.newHashMap(forcedStyles)
            : Maps.newHashMap();
        // Own messages get a transparent background.
        forcedStyles.put(SpanType.BACKGROUND_COLOR, 0);
      }
      body = renderSpanned(text, snapshot, forcedStyles, renderer, unknownUsers,
          flags, rootDocId);
      if (!statusText.isEmpty()) {
        // The status is rendered without a snapshot or forced styles.
        status = renderSpanned(statusText, null, null, renderer, unknownUsers, flags, rootDocId);
      }
    } else {
      // Unformatted messages use the plain text bytes, with the same cache-first lookup as
      // renderSpanned but built from layout on a miss.
      body = flags.contains(RenderFlag.SUPPRESS_GLYPHS)
          ? renderer.getSuppressGlyphsSpanned(documentView.getTextBytes())
          : renderer.getSpanned(documentView.getTextBytes());
      if (body == null) {
        body = renderer.createSpannedFromLayout(
            documentView.getTextBytes(), snapshot, null, unknownUsers, flags, rootDocId);
      }
    }
    return Pair.create(body, status);
  }

  /**
   * Out-parameter that formatMessageText fills with the author name's span in the returned string,
   * start inclusive and end exclusive.
   */
  public static class TextRange {
    public int start;
    public int end;
  }

  /**
   * Returns the one-line summary for one record. The range is reset first, the author is resolved
   * through the conversation's parent key, and the event type chooses a localized template filled
   * with the author name and the event's details. Types without a branch, and branches that do not
   * return, end at the warning and generic text after the switch. conversation must be non-null
   * because its parent key is read before the switch.
   */
  public static String formatMessageText(DocumentSyncer syncer,
                                         DocumentView documentView,
                                         TextRange authorRange,
                                         boolean isExpanded,
                                         SpannedCache renderer,
                                         ThreadItem conversation,
                                         boolean isOpen) {
    if (authorRange != null) {
      authorRange.start = 0;
      authorRange.end = 0;
    } // Reset range
    // Records not visible to the user return this fixed text with the range left at 0..0.
    if (!documentView.isVisibleToUser()) {
      return localize("You were added to the thread");
    }
    ByteString rootDocId = conversation.getParentKey();
    UserModel author = resolveAuthor(documentView, rootDocId);
    String authorName = getAuthorName(documentView, rootDocId);
    // The range starts at 0 and ends at the author name's length: "Ana" gives 0..3, and an
    // unresolved name gives 0..0.
    if (authorRange != null) {
      authorRange.start = 0;
      authorRange.end = authorName.length();
    }
    switch (documentView.getEventType()) {
      case MESSAGE:
        // The expanded form is the author plus the rendered body as plain text, with glyphs
        // suppressed. When that text is empty, the item names are joined by commas instead: items
        // a.pdf and b.png give "Ana a.pdf, b.png".
        if (isExpanded) {
          Spanned text =
              (Spanned) renderText(documentView, renderer, collectUnknownUserIds(documentView, conversation),
                  EnumSet.of(RenderFlag.SUPPRESS_GLYPHS),
                  syncer.getRootObjectIdValue()).first;
          String value = null;
          if (text != null) {
            value = text.toString();
          }
          if (value == null || value.length() == 0) {
            List names = Lists.newArrayList();
            for (int i = 0; i < documentView.getItemCount(); i++) {
              names.add(documentView.getItem(i).getName());
            }
            value = Joiner.on(", ").join(names);
          }
          return authorName + " " + value;
        } else {
          // The collapsed form is the author plus an abbreviated relative time from the created
          // time.
          return authorName + " "
              + label(dateWithUsec(documentView.getCreatedUsec()),
              TimeLabelStyle.AbbreviatedRelative);
        }
      case ADD_PERSON:
        return format(
            localize("%(author)s added you to the thread"), ImmutableMap.of("author", authorName));
      // Names come only from person ids whose models have loaded, so the wording follows the
      // loaded count: one name, none (generic wording), or several joined.
      case ADD_PEOPLE:
        List addedNames = collectRemovedNames(documentView, conversation);
        if (addedNames.size() == 1) {
          return format(
              localize("%(author)s added %(person)s to the thread"),
              ImmutableMap.of("author", authorName, "person", (String) addedNames.get(0)));
        } else if (addedNames.size() == 0) {
          return format(
              localize("%(author)s added people to the thread"), ImmutableMap.of("author", authorName));
        } else {
          return format(
              localize("%(author)s added %(people)s to the thread"),
              ImmutableMap.of("author", authorName, "people", joinNames(addedNames)));
        }
      // Exactly one email uses the singular template; any other count, zero included, uses the
      // plural one.
      case INVITE_EMAILS:
        List names = collectInviteEmails(documentView);
        if (names.size() == 1) {
          return format(
              localize("%(author)s invited %(email)s to the thread"),
              ImmutableMap.of("author", authorName, "email", (String) names.get(0)));
        } else {
            return format(localize("%(author)s added %(emails)s to the thread"),
                ImmutableMap.of("author", authorName, "emails", joinNames(names)));
          }
      case CREATE_DOCUMENT:
        return format(localize("%(author)s created the document"), ImmutableMap.of("author", authorName));
      case CREATE_THREAD:
        return format(localize("%(author)s created the thread"), ImmutableMap.of("author", authorName));
      // There are three forms. Expanded is a bare "edited". Open uses a quantity string selected
      // by the edit count, which is also passed as an argument: a count of 3 picks the plural form
      // with the author and 3, followed by the relative time. Any other state gives the author and
      // the relative time.
      case EDIT_DOCUMENT:
        if (isExpanded) {
          return format(localize("%(author)s edited"), ImmutableMap.of("author", authorName));
        } else if (isOpen) {
          int editCount = documentView.getEditCount();
          return App.getInstance().getResources().getQuantityString(
              BoolResources.editedCountRes, editCount, authorName, editCount)
              + " "
              + label(
              dateWithUsec(documentView.getCreatedUsec()), TimeLabelStyle.AbbreviatedRelative);
        } else {
          return authorName + " "
              + label(dateWithUsec(documentView.getCreatedUsec()),
              TimeLabelStyle.AbbreviatedRelative);
        }
      case RENAME_DOCUMENT:
        return format(localize("%(author)s renamed the document to %(title)s"),
            ImmutableMap.of("author", authorName, "title",
                documentView.getNewTitle()));
      // Exactly one removed person who is the author counts as a self-removal, and the author's
      // load state picks between the "left" and "removed themself" wording. Otherwise the loaded
      // names decide between the singular and the joined template.
      case REMOVE_PEOPLE:
        List removedNames = collectRemovedNames(documentView, conversation);
        if (documentView.getPersonIdCount() == 1 && documentView
            .getPersonId(0).equals(documentView.getAuthorId())) {
          if (!author.isLoading()) {
            return format(localize("%(author)s left the thread"), ImmutableMap.of("author", authorName));
          } else {
            return format(localize("%(author)s removed themself from the thread"),
                ImmutableMap.of("author", authorName));
          }
        } else if (removedNames.size() == 1) {
          return format(
              localize("%(author)s removed %(person)s from the thread"),
              ImmutableMap.of("author", authorName, "person", (String) removedNames.get(0)));
        } else {
          return format(
              localize("%(author)s removed %(people)s from the thread"),
              ImmutableMap.of("author", authorName, "people", joinNames(removedNames)));
        }
      // Mirrors INVITE_EMAILS: exactly one email is singular, and every other count uses the
      // joined wording.
      case UNINVITE_EMAILS:
        names = collectInviteEmails(documentView);
        if (names.size() == 1) {
          return format(
              localize("%(author)s removed %(email)s from the thread"),
              ImmutableMap.of("author", authorName, "email", (String) names.get(0)));
        } else {
          return format(
              localize("%(author)s removed %(emails)s from the thread"),
              ImmutableMap.of("author", authorName, "emails", joinNames(names)));
        }
      case DELETE_DOCUMENT:
        return format(localize("%(author)s deleted the document"), ImmutableMap.of("author", authorName));
      case DEPRECATED_UNDELETE_DOCUMENT:
        return format(localize("%(author)s undeleted the document"), ImmutableMap.of("author", authorName));
      case RENAME_THREAD:
        return format(localize("%(author)s renamed the chat to %(title)s"),
            ImmutableMap.of("author", authorName, "title", documentView.getNewTitle()));
      case UPDATE_EMOJI_AVATAR:
        return format(
            localize("%(author)s changed the chat icon"), ImmutableMap.of("author", authorName));
      // The folder's description is named only once its wrapper has loaded; until then the generic
      // "a folder" wording is returned.
      case ADD_FOLDER:
        ByteString folderId = documentView.getFolderId();
        FolderModel2 folder = (FolderModel2) syncer.getObjectWrapper(folderId);
        if (!folder.isLoading()) {
              return format(localize("%(author)s added the document to the folder %(folder)s"),
                  ImmutableMap.of("author", authorName, "folder", folder.getDescription()));
          } else {
            return format(localize("%(author)s added the document to a folder"),
                ImmutableMap.of("author", authorName));
          }
      // Same loaded-or-generic choice as ADD_FOLDER, for the folder the thread moved to.
      case MOVE_THREAD:
        ByteString threadFolderId = documentView.getFolderId();
        FolderModel2 threadFolder = (FolderModel2) syncer.getObjectWrapper(threadFolderId);
        if (!threadFolder.isLoading()) {
          return format(
              localize("%(author)s moved the thread to the folder %(folder)s"),
              ImmutableMap.of("author", authorName, "folder", threadFolder.getDescription()));
        } else {
          return format(localize("%(author)s moved the thread to a folder"),
              ImmutableMap.of("author", authorName));
        }
      case MIGRATE_THREAD:
        return format(localize("%(author)s moved the thread to their personal account"),
            ImmutableMap.of("author", authorName));
      // Same loaded-or-generic choice, for the folder the thread left.
      case REMOVE_FOLDER:
        ByteString folderWithContextId = documentView.getFolderId();
        FolderModel2 folderWithContext =
            (FolderModel2) syncer.getObjectWrapper(folderWithContextId);
        if (!folderWithContext.isLoading()) {
          return format(
              localize("%(author)s removed the thread from the folder %(folder)s"),
              ImmutableMap.of("author", authorName, "folder",
                  folderWithContext.getDescription()));
        } else {
          return format(
              localize("%(author)s removed the thread from a folder"),
              ImmutableMap.of("author", authorName));
        }
      // These two types produce an empty summary.
      case DEPRECATED_UPDATE_DESCRIPTION:
      case INSERT_CANNED_DOC: return "";
      // The chat wording needs the thread loaded and not a document thread; while the thread is
      // loading the document wording is used.
      case JOINED_THREAD:
        ByteString threadId = documentView.getThreadIdBytes();
        ThreadItem thread = (ThreadItem) syncer.getObjectWrapper(threadId);
        return format(
                !thread.isLoading() && !thread.isDocumentThread() ? localize("%(author)s joined the chat")
                        : localize("%(author)s joined the document"),
                ImmutableMap.of("author", authorName));
      case CREATED_FROM_SLACK:
        return format(
                localize("%(author)s created this document from Slack"),
                ImmutableMap.of("author", authorName));
      // Any link kind other than READER_LINK and EDITOR_LINK takes the branch listed first. In it,
      // VIEW and EDIT share levels append a middle dot and a label, for example "Ana enabled link
      // sharing · View", and any other level reads as disabled.
      case CHANGE_LINK_SHARING:
        switch (documentView.getLinkKind()) {
          default:
            String createLinkMessage = format(
                    localize("%(author)s enabled link sharing"),
                    ImmutableMap.of("author", authorName));
            switch (documentView.getLinkShareLevel()) {
              case VIEW:
                return createLinkMessage + " \u00B7 " + localize("View");
              case EDIT:
                return createLinkMessage + " \u00B7 " + localize("View/Edit");
              default:
                return format(
                        localize("%(author)s disabled link sharing"),
                        ImmutableMap.of("author", authorName));
            }
          // For reader and editor links, only NONE reads as disabled; every other level reads as
          // enabled.
          case READER_LINK:
            switch (documentView.getLinkShareLevel()) {
              case NONE:
                return format(
                        localize("%(author)s disabled the reader link"),
                        ImmutableMap.of("author", authorName));
              default:
                return format(
                        localize("%(author)s enabled the reader link"),
                        ImmutableMap.of("author", authorName));
            }
          case EDITOR_LINK:
            switch (documentView.getLinkShareLevel()) {
              case NONE:
                return format(
                        localize("%(author)s disabled the editor link"),
                        ImmutableMap.of("author", authorName));
              default:
                return format(
                        localize("%(author)s enabled the editor link"),
                        ImmutableMap.of("author", authorName));
            }

        }
      // An enabled edit lock gives the locked wording; a disabled one gives the unlocked wording.
      case CHANGE_DISABLE_EDITS: {
        Heartbeat heartbeat = documentView.getEditLock();
        return format(
                heartbeat != null && heartbeat.getEnabled()
                        ? localize("%(author)s locked edits on the document")
                        : localize("%(author)s unlocked edits on the document"),
                ImmutableMap.of("author", authorName));
      }
      // Here the template key is chosen before localize, unlike the branch above, which localizes
      // both candidates.
      case READ_ONLY_STATE_CHANGE: {
        MessageProtos.Config config = documentView.getReadOnlyConfig();
        return format(
                localize(config != null && config.getEnabled()
                        ? "%(author)s locked edits"
                        : "%(author)s unlocked edits"),
                ImmutableMap.of("author", authorName));
      }
      // An active vote gives the voted wording, and an inactive one gives the removed-vote
      // wording, both naming the option's label.
      case FEEDBACK_POLL_VOTE:
        Entry eventDetails = documentView.getFeedbackEnvelope().getPollVote();
        ImmutableMap params = ImmutableMap.of(
                "author", authorName,
                "option_name", eventDetails.getLabel());
          if (!eventDetails.getActive()) {
              return format(localize("%(author)s removed their vote for "
                      + "\u201C%(option_name)s\u201D on a poll"),
                      params);
          } else {
              return format(localize("%(author)s voted \u201C%(option_name)s\u201D on a poll"),
                      params);
      }
      // Quotes the sticker response's text value.
      case FEEDBACK_STICKER_RESPONSE:
          params = ImmutableMap.of(
                  "author", authorName,
                  "text", documentView.getFeedbackEnvelope().getStickerResponse().getTextValue());
          return format(localize("%(author)s replied \u201C%(text)s\u201D to a question"), params);
      // The change level, the action and the envelope's kind together pick the template. prev_text
      // is read from getImageUrlString and text from getTextString.
      case FEEDBACK_DIFF:
          Envelope3 envelope = documentView.getFeedbackEnvelope();
          Option option = envelope.getDiff();
          final String text = option.getTextString();
          final String prevText = option.getImageUrlString();
          // Quoted text appended to the message, empty when there is no text.
          final String text_snippet = text.length() == 0 ? "" : ": \u201C" + text + "\u201C";
          params = ImmutableMap.of(
                  "author", authorName,
                  "text", text,
                  "text_snippet", text_snippet,
                  "prev_text", prevText);
          // A STICKER change whose kind matches none of POLL, QUESTION or COMMENT_PROMPT leaves
          // the inner switches without returning.
          switch (option.getLevel()) {
              case STICKER:
                  switch (option.getAction()) {
                      case ADD:
                          switch(envelope.getEnumValue()) {
                              case POLL:
                                  return format(localize("%(author)s started a "
                                          + "poll%(text_snippet)s"), params);
                              case QUESTION:
                                  return format(localize("%(author)s asked a "
                                          + "question%(text_snippet)s"), params);
                              case COMMENT_PROMPT:
                                  return format(localize("%(author)s asked for "
                                          + "comments%(text_snippet)s"), params);
                          }
                          break;
                      case EDIT:
                          switch(envelope.getEnumValue()) {
                              case POLL:
                                  return format(localize("%(author)s changed a poll from "
                                          + "\u201C%(prev_text)s\u201D to \u201C%(text)s\u201D"), params);
                              case QUESTION:
                                  return format(localize("%(author)s changed a question from "
                                          + "\u201C%(prev_text)s\u201D to \u201C%(text)s\u201D"), params);
                              case COMMENT_PROMPT:
                                  return format(localize("%(author)s changed a comment prompt from "
                                          + "\u201C%(prev_text)s\u201D to \u201C%(text)s\u201D"), params);
                          }
                      case REMOVE:
                          switch(envelope.getEnumValue()) {
                              case POLL:
                                  return format(localize("%(author)s removed a "
                                          + "poll%(text_snippet)s"), params);
                              case QUESTION:
                                  return format(localize("%(author)s removed a "
                                          + "question%(text_snippet)s"), params);
                              case COMMENT_PROMPT:
                                  return format(localize("%(author)s removed a "
                                          + "comment prompt%(text_snippet)s"), params);
                          }
                  }
                  // Unmatched sticker changes fall through to the poll option messages.
              case OPTION:
                  switch (option.getAction()) {
                      case ADD:
                          return format(localize("%(author)s added a poll option: "
                                  + "\u201C%(text)s\u201C"), params);
                      case EDIT:
                          return format(localize("%(author)s changed a poll option from "
                                  + "\u201C%(prev_text)s\u201D to \u201C%(text)s\u201D"), params);
                      case REMOVE:
                          return format(localize("%(author)s removed a poll option: "
                                  + "\u201C%(text)s\u201C"), params);
                  }
                  break;
          }
      // Unlisted event types leave the switch and reach the fallback below.
      default: break;
    }

    // Reached by every type or sub-case that did not return above; it logs the event type and
    // returns the generic "did something" text.
    Logger2.w(TAG, "Unimplemented message type: " + documentView.getEventType());
    return format(localize("%(author)s did something"), ImmutableMap.of("author", authorName));
  }

  /**
   * Resolves each person id through the thread's findModel and keeps display names in id order,
   * skipping models still loading; findModel must return a model for every id, since isLoading is
   * called on it.
   */
  private static List collectRemovedNames(DocumentView proto, ThreadItem parent) {
    List names = Lists.newArrayListWithCapacity(proto.getPersonIdCount());
    for (int i = 0; i < proto.getPersonIdCount(); i++) {
      UserModel item = (UserModel) parent.findModel(proto.getPersonId(i));
      if (!item.isLoading()) {
        names.add(((ChangeLog.User) item.getProto2()).getDisplayName().getText());
      }
    }
    return names;
  }

  /**
   * Scans only liked reactions. A null userId matches any user and a null emojiName matches any
   * emoji, so hasReaction(null, null) is true when any liked reaction exists. User ids are
   * compared after unwrapping the reaction's id bytes.
   */
  private boolean hasReaction(ByteString userId, String emojiName) {
    DocumentView proto = (DocumentView) getProto2();
    if (proto.hasReactions()) {
      Likes options = proto.getReactions();
      for (Reaction reaction : options.getLikeListValue()) {
        if (reaction.getLiked()) {
          // If we are checking for reactions from a specified user or ALL users
          if (userId == null || userId.equals(reaction.getUserIdBytes().unwrap())) {
            // If we are checking for reactions with a specific emoji or ANY emoji
            if (emojiName == null || emojiName.equals(reaction.getEmoji())) {
              // We have a match
              return true;
            }
          }
        }
      }
    }
    return false;
  }

  /* Per-instance methods start */

  public void addPendingEmoji(String name) {
    // A capacity of 1 suits the common case of one pending emoji.
    if (pendingEmojis == null) {
      pendingEmojis = new HashSet(1);
    }
    pendingEmojis.add(name);
  }

  /**
   * Returns setReaction's result, which is false only when the message is loading or posting is
   * blocked.
   */
  public boolean addThumbsUp() {
    return setReaction(true, "thumbsup");
  }

  /**
   * backgroundMutation runs whenever setReaction returned true, including when canReact was false
   * and no toggle was sent.
   */
  public void likeAndRefresh(DocumentSyncer syncer) {
    if (addThumbsUp()) {
      syncer.backgroundMutation();
    }
  }

  /**
   * Needs a loaded MESSAGE record for which hasKey() is false.
   */
  public boolean canCopyLink() {
    return !isLoading()
        && ((DocumentView) getProto2()).getEventType() == ActivityEventType.MESSAGE && !hasKey();
  }

  /**
   * Editable while loaded and not edit-locked.
   */
  public boolean canEdit() {
    return !isLoading() && !((DocumentView) getProto2()).isEditLocked();
  }

  /**
   * Needs a bubble, an author id equal to the parent key, and non-empty text.
   */
  public boolean canEditText() {
    return isBubble()
        && ((DocumentView) getProto2()).getAuthorId().equals(getParentKey())
        && ((DocumentView) getProto2()).getText().length()> 0;
  }

  /**
   * Indicates if the Reactions (emoji) area should be shown on the message.
   * @return true if the message can be reacted to, false otherwise
   */
  public boolean canReact() {
    // When the flag is on, getConversation() must return a thread, because isDocumentThread is
    // called on it.
    if (isLoading()) {
      return false;
    } else {
      ActivityEventType messageType = ((DocumentView) getProto2()).getEventType();
      if (UserModel.isFlag1082Enabled() && getConversation().isDocumentThread()) {
        return REACTABLE_TYPES.contains(messageType);
      }
      return messageType == ActivityEventType.MESSAGE
              || messageType == ActivityEventType.EDIT_DOCUMENT;
    }
  }

  /**
   * Also true while loading, since isMarkedUnread returns false then.
   */
  public boolean canMarkUnread() {
    return !isMarkedUnread();
  }

  /**
   * Counts liked entries only, and a user liking with two emojis counts twice: three entries with
   * two liked give 2.
   */
  public int countLikes() {
    int count = 0;
    DocumentView proto = (DocumentView) getProto2();
    if (proto.hasReactions()) {
      Likes options = proto.getReactions();
      for (Reaction reaction : options.getLikeListValue()) {
        if (reaction.getLiked()) {
          ++count;
        }
      }
    }
    return count;
  }

  /**
   * Lists the users that liked this message. Users not in the thread's active member list are
   * shown by their short name.
   */
  public String buildLikedByText() {
    // Returns null while loading; otherwise the localized liked-by sentence, built from an empty
    // list when there are no reactions.
    if (isLoading()) {
      return null;
    }
    List names = new ArrayList();
    // Each user is named once even when they liked with several emojis.
    Set userIds = new HashSet();
    DocumentView proto = (DocumentView) getProto2();
    if (proto.hasReactions()) {
      ByteString myUserId =
          ModelStore.getSyncer(getParentKey()).getRootObjectIdValue();
      Likes options = proto.getReactions();
      // Active members are shown by display name; anyone else is shown by short name.
      Set activeUserIds = getConversation().getActiveMemberIds();
      for (Reaction reaction : options.getLikeListValue()) {
        if (!reaction.getLiked()) {
          continue;
        }
        ByteString id = reaction.getUserIdBytes().unwrap();
        if (!userIds.contains(id)) {
          userIds.add(id);
          // Other users are appended in reaction order, and users whose models are still loading
          // are skipped.
          if (!myUserId.equals(id)) {
            UserModel item = (UserModel) findModel(id);
            if (!item.isLoading()) {
              if (activeUserIds.contains(id)) {
                names.add(((ChangeLog.User) item.getProto2()).getDisplayName().getText());
              } else {
                names.add(((ChangeLog.User) item.getProto2()).getShortName());
              }
            }
          } else {
            // Put self at beginning of list
            ModelItem rootUser =
                ModelStore.getSyncer(id).getRootObject();
            if (!rootUser.isLoading()) {
              if (activeUserIds.contains(id)) {
                names.add(0, ((ChangeLog.User) rootUser.getProto2()).getDisplayName().getText());
              } else {
                names.add(0, ((ChangeLog.User) rootUser.getProto2()).getShortName());
              }
            }
          }
        }
      }
    }

    // The ordered names go to getKindMessage with the LIKED kind.
    return LocalizedStrings.getKindMessage(StringKind.LIKED, false, names);
  }

  /**
   * Returns the user id bytes of the liked reactions whose emoji equals emojiName exactly. A null
   * emojiName matches nothing, because equals(null) is false.
   */
  public List getUsersWithReaction(String emojiName) {
    if (isLoading()) {
      return Collections.emptyList();
    } else {
      DocumentView proto = (DocumentView) getProto2();
      if (proto.hasReactions()) {
        List activeUserIds = new ArrayList();
        Likes options = proto.getReactions();
        for (Reaction reaction : options.getLikeListValue()) {
          if (reaction.getLiked() && reaction.getEmoji().equals(emojiName)) {
            activeUserIds.add(reaction.getUserIdBytes());
          }
        }
        return activeUserIds;
      } else {
        return Collections.emptyList();
      }
    }
  }

  /**
   * Gives one NameCount per emoji, holding its liked count and whether the current user liked it.
   * Order follows each emoji's first entry in the list. Example: smile liked by me, heart liked,
   * then smile liked by someone else gives smile (2, true) and then heart (1, false). An emoji
   * with only unliked entries has no count and is left out.
   */
  public List getReactionCounts() {
    DocumentView proto = (DocumentView) getProto2();
    if (!proto.hasReactions()) {
      return Collections.emptyList();
    } else {
      Map namesToCounts = new HashMap();
      Set currentUserReactions = new HashSet();
      ByteString currentUserId = ModelStore.getSyncer(getParentKey()).getRootObjectIdValue();
      getConversation().getActiveMemberIds();
      // The first pass counts liked entries per emoji and records the emojis the current user
      // liked.
      for (Reaction reaction : proto.getReactions().getLikeListValue()) {
        if (reaction.getLiked()) {
          String emojiName = reaction.getEmoji();
          if (!namesToCounts.containsKey(emojiName)) {
            namesToCounts.put(emojiName, 1);
          } else {
            namesToCounts.put(emojiName, ((Integer) namesToCounts.get(emojiName)) + 1);
          }
          if (currentUserId.equals(reaction.getUserIdBytes().unwrap())) {
            currentUserReactions.add(emojiName);
          }
        }
      }

      List result = new ArrayList(namesToCounts.size());
      // The second pass walks all entries, liked or not, and removing each count as it is used
      // keeps the first-appearance order.
      for (Reaction reaction : proto.getReactions().getLikeListValue()) {
        String emojiName = reaction.getEmoji();
        // A reaction can occur twice for the same emoji, so each emoji is returned only once.
        Integer count = (Integer) namesToCounts.remove(emojiName);
        if (count != null) {
          // A null emoji name is shown as thumbsup.
          result.add(new NameCount(emojiName != null ? emojiName : "thumbsup",
              count, currentUserReactions.contains(emojiName)));
        }
      }
      return result;
    }
  }

  /**
   * False when no emoji was ever marked pending.
   */
  public boolean hasPendingEmoji(String name) {
    return pendingEmojis != null && pendingEmojis.contains(name);
  }

  /**
   * No-op when the set was never created or the name is absent.
   */
  public void removePendingEmoji(String name) {
    if (pendingEmojis != null) {
      pendingEmojis.remove(name);
    }
  }

  /**
   * A bubble needs a loaded MESSAGE record with the BUBBLE layout and an author that is known,
   * loaded and not hidden.
   */
  public boolean isBubble() {
    if (!isLoading()
        && ((DocumentView) getProto2()).getEventType() == ActivityEventType.MESSAGE
        && ((DocumentView) getProto2()).getBubbleLayout() == TextStyle.BubbleLayout.BUBBLE) {
      UserModel author = getAuthor();
      if (author != null && !author.isLoading() && !((ChangeLog.User) author.getProto2()).isHidden()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Looks up the thread by the proto's thread id; callers such as isReadOnlyForUser and isAtlas
   * handle a null result.
   */
  public ThreadItem getConversation() {
    return (ThreadItem)
            findModel(((DocumentView) getProto2()).getThreadIdBytes());
  }

  /**
   * Returns null while loading, so callers must handle no type.
   */
  public ActivityEventType getMessageType() {
    return isLoading() ? null : ((DocumentView) getProto2()).getEventType();
  }

  /**
   * Returns "" while loading; otherwise delegates with the parent syncer, this instance's renderer
   * and the conversation.
   */
  public String getFormattedText(TextRange user, boolean isExpanded, boolean isOpen) {
    if (isLoading()) {
      return "";
    }
    return formatMessageText(
        ModelStore.getSyncer(getParentKey()),
        (DocumentView) getProto2(),
            user,
            isExpanded,
            renderer,
            getConversation(),
            isOpen);
  }

  /**
   * Uses the authorId field only, unlike getDisplayAuthor, which prefers authorInfo.
   */
  public UserModel getAuthor() {
    return isLoading() ? null : getAuthor((DocumentView) getProto2(), getParentKey());
  }

  /**
   * An empty author id is reported as null, the same as while loading.
   */
  public ByteString getAuthorId() {
    if (isLoading()) {
      return null;
    }
    ByteString authorId = ((DocumentView) getProto2()).getAuthorId();
    return authorId.isEmpty() ? null : authorId;
  }

  /**
   * This is the author that hasStatus and getStatusText consult.
   */
  public UserModel getDisplayAuthor() {
    return isLoading() ? null : resolveAuthor((DocumentView) getProto2(), getParentKey());
  }

  /**
   * Joins the base web URL, the conversation's sharing URL and the message key: W, S and K give
   * "W/S#K".
   */
  public String getLinkFor(UrlProvider baseUrl) {
    return String.format(
        "%s/%s#%s",
        baseUrl.webUrl(),
        getConversation().getSharingUrl(),
        ((DocumentView) getProto2()).getMessageKey().toStringUtf8());
  }

  /**
   * protoToKey delegates here, so the message key is the key this model is stored under.
   */
  ByteString getMessageId(DocumentView proto) {
    return proto.getMessageKey();
  }

  /**
   * Zero while loading; markRead sends this value.
   */
  public long getUpdatedAt() {
    return isLoading() ? 0 : ((DocumentView) getProto2()).getUpdatedUsec();
  }

  /**
   * Built once per instance and then reused, so its list subscription lives as long as this
   * wrapper.
   */
  public Replies getReplies() {
    if (replies == null) {
      replies = new Replies();
    }
    return replies;
  }

  /**
   * Renders with no flags, so glyphs are kept, and uses the parent key as the root id.
   */
  public Pair getRenderedText() {
    return renderText(
        (DocumentView) getProto2(),
        renderer,
        collectUnknownUserIds((DocumentView) getProto2(), getConversation()),
        EnumSet.noneOf(RenderFlag.class),
        getParentKey());
  }

  /**
   * Reads the proto without a loading check, so callers check isLoading first, as
   * getAvailableActions does.
   */
  public boolean hasText() {
    return !((DocumentView) getProto2()).getText().isEmpty();
  }

  /** True once the server has confirmed the send. */
  public boolean isPosted() {
    return !isLoading() && ((DocumentView) getProto2()).getSendConfirmed();
  }

  /** A message updated after it was sent carries the update flag (see isUnread). */
  public boolean isEdited() {
    return !isLoading() && ((DocumentView) getProto2()).getUpdateFlagged();
  }

  /** The author's own status (emoji and note) counts as the message's status. */
  public boolean hasStatus() {
    UserModel author = getDisplayAuthor();
    return author != null && !author.isLoading() && author.getStatus() != null;
  }

  /**
   * Calls getDisplayAuthor a second time, after hasStatus has vetted the same author.
   */
  public String getStatusText() {
    return hasStatus() ? getDisplayAuthor().getStatus().describe() : null;
  }

  /** The thread this message starts, or null when it starts none. */
  public ByteString getThreadKey() {
    DocumentView proto = (DocumentView) getProto2();
    return isLoading() || !proto.hasThreadRef() ? null : proto.getThreadRef().getThreadId();
  }

  /**
   * Checking the thread key first avoids creating Replies, and its subscription, for messages that
   * start no thread.
   */
  public boolean hasReplies() {
    return getThreadKey() != null && getReplies().count() > 0;
  }

  /** Without a loaded conversation there is no document theme, and the default ATLAS applies. */
  public boolean isAtlas() {
    return isLoading() || getConversation() == null || getConversation().isLoading();
  }

  /**
   * Needs at least one liked entry; reactions that are all unliked count as no likes.
   */
  public boolean hasLikes() {
    return !isLoading()
        && ((DocumentView) getProto2()).hasReactions()
        && countLikes() > 0;
  }

  /**
   * Compares the author id with the parent key, and only for bubbles.
   */
  public boolean isAuthoredByMe() {
    return isBubble()
        && ((DocumentView) getProto2()).getAuthorId().equals(getParentKey())
    ;
  }

  /**
   * The exact negation of isAuthoredByMe: by De Morgan, not a bubble or not authored by the parent
   * key.
   */
  public boolean isAuthoredByOther() {
    return !isBubble()
        || !((DocumentView) getProto2()).getAuthorId().equals(getParentKey())
    ;
  }

  public boolean isMarkedUnread() {
    return !isLoading()
        && ((DocumentView) getProto2()).isMarkedUnread();
  }

  /**
   * The current user's own messages are never unread. A recent message is unread only within the
   * edit window: sent 2,000,000 µs ago gives true, and 4,000,000 µs gives false. In a read-only
   * thread nothing is unread. Otherwise the message is unread when the thread's last-read time is
   * earlier than its updated time, or its fallback updated time when the update flag is off.
   */
  public boolean isUnread() {
    if (isLoading()) {
      return false;
    }
    DocumentView message = (DocumentView) getProto2();
    if (message.getAuthorId().equals(
        ModelStore.getSyncer(getParentKey()).getRootObjectIdValue())) {
      return false;
    }
    if (message.isRecent()) {
      long currentTimeUsec = Dates.usecNow();
      return currentTimeUsec - message.getSentUsec() < EDIT_WINDOW_MICROS;
    }
    ThreadItem thread = getConversation();
    if (thread.isReadOnly()) {
      return false;
    }
    long checkUsec;
    if (message.isUpdateFlagged()) {
      checkUsec = message.getUpdatedUsec();
    } else {
      checkUsec = message.getFallbackUpdatedUsec();
    }
    return thread.getLastReadUsec() < checkUsec;
  }

  /**
   * Uses the parent key as the user id and requires the emoji name thumbsup exactly.
   */
  public boolean isThumbsups() {
    return hasReaction(getParentKey(), "thumbsup");
  }

  /**
   * Sends MARK_ANNOTATION_READ for the thread named in the thread ref; an empty thread id sends
   * nothing. The sequence is the updated time, one less when marking unread. For example, updated
   * 1000 sends 999, and isUnread's last-read 999 < 1000 then holds.
   */
  public void markRead(boolean markUnread) {
    DocumentModel rootDocument = getConversation().getParentDocument();
    ByteString threadId = ((DocumentView) getProto2()).getThreadRef().getThreadId();
    if (!threadId.isEmpty()) {
      GroupInfo.Builder request = GroupInfo.newBuilder().setNameBytes(e2.g_2.wrap(rootDocument.getRootRef()));
      long checkUsec = getUpdatedAt();
      if (markUnread) {
        checkUsec--;
      }
      request.setDetails(
          RecordInfo.newBuilder().setLabel(threadId).setSequence(checkUsec).setEnabled(
              markUnread).build());
      ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
          RpcOperations.Operation.MARK_ANNOTATION_READ, request.build(),
          EmptyMessage6.getDefaultInstance().getParserForType(), null);

    }
  }

  /**
   * Refreshes only when the conversation's requestMarkAsRead returns true, 3000 ms later. The
   * syncer is looked up again when the task runs, and a missing syncer skips the refresh.
   */
  public void scheduleRefresh() {
    if (getConversation().requestMarkAsRead()) {
      DelayedTask.schedule(new Runnable() {
        @Override public void run() {
          if (ModelStore.getSyncer(getParentKey()) != null) {
            ModelStore.getSyncer(getParentKey()).getConnection().refreshObject(getItemId());
          }
        }
      }, 3000);
    }
  }

  /**
   * Returns false while loading, or when a loaded thread forbids adding messages and the user is
   * not a reader allowed to react. Otherwise it returns true, sending the toggle only when
   * canReact() holds.
   */
  public boolean setReaction(boolean toggle, String emojiName) {
    if (isLoading()) {
      return false;
    }

    // If the message is part of a thread, check read-only and whether the user can add messages to
    // the thread. Return false if neither is true.
    ThreadItem parentThread = getConversation();
    if (parentThread != null && !parentThread.isLoading() && !parentThread.canAddMessage()) {
      if (!isReadOnlyForUser()) {
        return false;
      }
    }

    if (canReact()) {
      // toggle is autoboxed here, so the request's flag is always set.
      sendReactionToggle(getParentKey(), getItemId(), emojiName, toggle);
    }
    return true;
  }

  /**
   * Same gating as addThumbsUp, with the toggle off.
   */
  public boolean removeThumbsUp() {
    return setReaction(false, "thumbsup");
  }

  /**
   * Replies to this message and the users taking part in them.
   */
  public class Replies implements ItemList.Listener {
    /**
     * Cached author and participants; null until getItems and again after each list update.
     */
    private List items;
    /**
     * The thread's message list from the parent syncer; count() reports its size.
     */
    private final ItemList subscription;

    /**
     * Subscribes to the messages of the thread this message starts, so the message must be loaded
     * and carry a thread ref; the listener is registered only after the subscription is assigned.
     */
    Replies() {
      ByteString threadId = ((DocumentView) getProto2()).getThreadRef().getThreadId();
      subscription =
          ModelStore.getSyncer(getParentKey()).createObjectBuilder().getMessages(threadId);
      subscription.registerListener(this);
    }

    public int count() {
      return subscription.size();
    }

    /**
     * Puts the author first, then the participants other than the author in reference order.
     * Participants A, B and C with author B give B, A, C. The first entry is null when getAuthor()
     * is null.
     */
    public List getItems() {
      if (items == null) {
        DocumentView.ThreadRef ref = ((DocumentView) getProto2()).getThreadRef();
        items = Lists.newArrayListWithCapacity(ref.getParticipantIdCount());
        items.add(getAuthor());
        ByteString authorId = ((DocumentView) getProto2()).getAuthorId();
        for (int i = 0; i < ref.getParticipantIdCount(); i++) {
          ByteString participantId = ref.getParticipantId(i);
          if (!participantId.equals(authorId)) {
            items.add((UserModel) findModel(participantId));
          }
        }
      }
      return items;
    }

    public ItemList getSubscription() {
      return subscription;
    }

    /**
     * Clearing the cache makes the next getItems rebuild from the current proto.
     */
    @Override public void onUpdate(ChangeSet.FolderListener update) {
      items = null;
    }
  }

  /**
   * Every proto of this model is parsed as a DocumentView, which the getProto2 casts throughout
   * rely on.
   */
  @Override public Parser getDescriptor() {
    return DocumentView.getDefaultInstance().getParserForType();
  }

  /**
   * Sends DELETE_MESSAGE carrying the item id; the ConfigMessage reply is not observed.
   */
  public void delete() {
    StringSetting2 request = StringSetting2.newBuilder().setValueBytes(e2.g_2.wrap(getItemId())).build();
    ModelStore.getSyncer(getParentKey()).getConnection().sendRequest(
        RpcOperations.Operation.DELETE_MESSAGE, request,
        ConfigMessage.getDefaultInstance().getParserForType(), null);
  }

  /**
   * False when the proto has no reply info.
   */
  public boolean hasUnreadReplies() {
    DocumentView proto = (DocumentView) getProto2();
    return proto.hasReplyInfo() && proto.getReplyInfo().isUnread();
  }

  /**
   * Returns an empty set while loading. Otherwise only REACT, COPY_TEXT, DELETE and MARK_UNREAD
   * can be added, each gated by its own check.
   */
  public Set getAvailableActions() {
    if (isLoading()) {
      return Collections.emptySet();
    }
    Set actions = EnumSet.noneOf(MessageAction.class);

    if (canReact()) {
      actions.add(MessageAction.REACT);
    }

    if (hasText()) {
      actions.add(MessageAction.COPY_TEXT);
    }

    if (isAuthoredByMe()) {
      actions.add(MessageAction.DELETE);
    }

    if (canMarkUnread()) {
      actions.add(MessageAction.MARK_UNREAD);
    }

    return actions;
  }

  /**
   * getAvailableActions produces only REACT, COPY_TEXT, DELETE and MARK_UNREAD.
   */
  public enum MessageAction {
    REACT, REPLY, FORWARD, EDIT, DELETE, COPY_LINK, COPY_TEXT, MARK_UNREAD;
  }

  /**
   * Derives the model key from a DocumentView proto's message key through getMessageId.
   */
  @Override ByteString protoToKey(MessageLite proto) {
    return getMessageId((DocumentView) proto);
  }
}
