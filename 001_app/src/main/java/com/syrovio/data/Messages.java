/*
 * Message table that also creates messages on this device. send writes a new message proto, keeps
 * the stored DbMessage in _localMessages and, for comments, sets its annotation and asks the
 * native handler to update the annotation group. The setLocalMessages methods later merge saving,
 * saved or failed flags into the tracked messages and notify listeners. setLocalMessagesSaved
 * removes the messages that are no longer sending.
 */
package com.syrovio.data;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Config;
import com.syrovio.core.Dates;
import com.syrovio.core.Metrics;
import com.syrovio.core.Syncer;
import com.syrovio.docs.MainTimer;
import com.google.common.collect.Lists;
import com.syrovio.proto.handlers;
import com.syrovio.proto.http;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Messages extends Table<DbMessage> {
  private static final String TAG = "Messages";

  /**
   * Holds messages created by send; an entry leaves only through setLocalMessagesSaved, once it is
   * no longer sending.
   */
  private final List<DbMessage> _localMessages = Lists.newArrayList();

  Messages(Database database, TableJni tableJni) {
    super(database, tableJni, syncer.Message.PARSER);
  }

  /**
   * Create a new message, notifying appropriate listeners.
   */
  public static void send(String text, List<syncer.Message.File> files, ByteString threadId, ByteString annotationId) {
    // Local timestamps are set 30 days in the future.
    long timestampUsec = Dates.usecNow() + TimeUnit.DAYS.toMicros(30);
    // The message is written to the table from the current Syncer, and that instance's
    // _localMessages tracks it.
    final Messages messages = Syncer.get().getDatabase().getMessages();

    final syncer.Message.Builder m = syncer.Message.newBuilder().setText(text).setCreatedUsec(timestampUsec)
        .setLocallyCreatedUsec(timestampUsec).setAuthorId(Syncer.get().getUserId())
        .setType(threads.MessageEnum.Type.MESSAGE).setVia(
            Config.isTablet() ? http.Device.Type.ANDROID_TABLET : http.Device.Type.ANDROID_PHONE)
        .setThreadIdBytes(threadId);
    for (syncer.Message.File f : files) {
      m.addFiles(f);
    }
    if (annotationId != null) {
      // Inspect the last message currently in the annotation and copy its
      // annotation for the new message, marked as last for the annotation. If
      // there is no such message, create a new annotation with
      // is_last_for_annotation set to true.
      MessagesByAnnotation currentAnnotationMessage = new MessagesByAnnotation(annotationId);
      DbMessage lastMessage = null;
      // The last entry in the annotation's index is taken as its latest message.
      if (currentAnnotationMessage != null && currentAnnotationMessage.count() != 0) {
        lastMessage = currentAnnotationMessage.get(currentAnnotationMessage.count() - 1);
      }
      if (lastMessage == null || lastMessage.isLoading()) {
        // The last message is missing or still loading, so create a new
        // annotation with only the last-for-annotation flag and the creator.
        syncer.Message.Annotation.Builder a = syncer.Message.Annotation.newBuilder().setIdBytes(annotationId)
            .setIsLastForAnnotation(true).setCreatorUserId(Syncer.get().getUserId());
        // The creator name is set only when the current user record is loaded.
        DbUser user = Syncer.get().getUser();
        if (user != null && !user.isLoading()) {
          a.setCreatorName(user.getProto().getName());
        }
        m.setAnnotation(a);
      } else {
        // Copy the last message's annotation, marking this message as last.
        syncer.Message.Annotation.Builder annotation = lastMessage.getProto().getAnnotation().toBuilder()
            .setIsLastForAnnotation(true);
        m.setAnnotation(annotation);
      }
    }
    syncer.Message proto = m.build();

    // write returns the new id, and get returns the stored DbMessage; the later status updates
    // change that object.
    ByteString id = messages.write(proto);
    final DbMessage message = messages.get(id);
    messages._localMessages.add(message);

    // If sending a comment, update the annotation group.
    if (annotationId != null) {
      // The boolean result is ignored here; a failure is only logged inside updateAnnotationGroup.
      Messages.updateAnnotationGroup(message.getProto(), false);
    }

    // Notify listeners again after a second while the message is still
    // locally created.
    MainTimer.schedule(new Runnable() {
      @Override
      public void run() {
        // Skips the notification if the Syncer is gone, the message is loading, or the message no
        // longer has a locally created timestamp.
        if (Syncer.get() != null && !message.isLoading() && message.getProto().hasLocallyCreatedUsec()) {
          Syncer.get().getDatabase().getMessages().notifyListenersForObject(message);
        }
      }
    }, 1000L);
  }

  public static void send(String text, List<syncer.Message.File> files, ByteString threadId) {
    send(text, files, threadId, null);
  }

  public void setLocalMessagesSaving() {
    for (DbMessage m : _localMessages) {
      // Merges a partial proto that carries only the id and saving=true.
      m.mergeDerivedFields(syncer.Message.newBuilder().setIdBytes(m.getId()).setSaving(true).build());
      notifyListenersForObject(m);
    }
  }

  /**
   * Only messages that are no longer sending are removed and have their saving and failed flags
   * cleared. The iterator's remove drops them during the loop. Every tracked message is notified,
   * removed or not.
   */
  public void setLocalMessagesSaved() {
    for (Iterator<DbMessage> i = _localMessages.iterator(); i.hasNext();) {
      DbMessage m = i.next();
      if (!m.sending()) {
        i.remove();
        m.mergeDerivedFields(syncer.Message.newBuilder().setIdBytes(m.getId()).setSaving(false)
            .setFailedToSave(false).build());
      }
      notifyListenersForObject(m);
    }
  }

  /**
   * Marks every tracked message as failed but keeps it tracked, so a later setLocalMessagesSaved
   * can clear the flag.
   */
  public void setLocalMessagesError() {
    for (DbMessage m : _localMessages) {
      m.mergeDerivedFields(syncer.Message.newBuilder().setIdBytes(m.getId()).setSaving(false)
          .setFailedToSave(true).build());
      notifyListenersForObject(m);
    }
  }

  /**
   * Runs the ANNOTATION_GROUP_UPDATE handler through the database and waits for its response. It
   * records the returned metrics whether or not the call succeeded, and returns false with a
   * warning when the response is not ok.
   */
  public static boolean updateAnnotationGroup(syncer.Message newMessage, boolean isDelete) {
    handlers.AnnotationGroupUpdate.Request request = handlers.AnnotationGroupUpdate.Request.newBuilder()
        .setMessage(newMessage).setDeleted(isDelete).build();
    Syncer currentSyncer = Syncer.get();
    handlers.AnnotationGroupUpdate.Response response = currentSyncer.getDatabase().callHandler(
        handlers.Handler.ANNOTATION_GROUP_UPDATE, request,
        handlers.AnnotationGroupUpdate.Response.PARSER);
    Metrics.get().recordMetrics(response.getResponse().getMetricsList());
    if (!response.getResponse().getOk()) {
      Log.w(TAG, "updateAnnotationGroup for message " + newMessage.getId() + " failed: "
          + response.getResponse().getMessage());
      return false;
    }
    return true;
  }

  @Override
  DbMessage newDbObject(ByteString id) {
    return new DbMessage(id);
  }
}
