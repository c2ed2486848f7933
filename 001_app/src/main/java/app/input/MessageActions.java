package app.input;

import app.proto.ChangeLog;
import app.proto.ProtoDescriptors;
import app.text3.FontTheme;
import com.syrovio.model.ThreadItem;

/**
 * Provides client implementable stubs (aka callbacks).
 */
public interface MessageActions {

    /**
     * Callbacks are implemented by the client. Thread-level ones receive the ThreadItem they act
     * on.
     */
    public void onRename(ThreadItem threadItem, String threadTitle);

    public void onAssign(ThreadItem threadItem, com.google.protobuf.ByteString ownerId);

    public void onDelete(ThreadItem threadItem);

    public void onRefresh2();

    public boolean onSelect(long timestamp);

    public void onClose();

    /**
     * onSubmit and onUpdate take the same render options and message text.
     */
    public void onSubmit(ChangeLog.RenderOptions renderOption, String messageText);

    public void onMention(com.google.protobuf.ByteString authorId, String authorEmail);

    public void onRefresh();

    public void onArchive(ThreadItem threadItem);

    public void onFinish();

    public void onAction(ProtoDescriptors.Document.DocumentType type);

    public void onPin(ThreadItem threadItem);

    public void onShare(ThreadItem threadItem);

    public void onClear();

    public void onUpdate(ChangeLog.RenderOptions renderOption, String messageText);

    public void onRetry2();

    public void onLike(ThreadItem threadItem);

    public void onOpen(FontTheme fontTheme);
}
