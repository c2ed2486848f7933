package app.editor3;

import static app.proto.ExportProto.Envelope.MessageType.*;
import static app.proto.ExportProto.ExportRequest2.newBuilder2;

import com.syrovio.model.MultiAccount;

import app.proto.Alignment;
import app.proto.ChangeLog.ClientEnvironment;
import app.proto.ChangeLog.ClientEnvironment.DeviceInfo;
import app.proto.ChangeLog.ClientEnvironment.DeviceInfo.ClientType;
import app.proto.ChangeLog.Metadata;
import app.proto.ChangeLog.UrlConfig;
import app.proto.ExportProto;
import app.proto.ExportProto.Envelope;
import app.proto.ExportProto.ExportFormat;
import app.proto.ExportProto.ExportRequest2;
import app.proto.ExportProto.ExportRequest2.*;
import app.proto.Platform;
import app.proto.RpcOperations.Operation;
import app.proto.SearchResultProto.EntityType;
import app.proto.StringMessage;
import app.proto.StyleType;
import app.proto.TextValue;

import app.fetch.ServerConfig;

import app.salesforce.field.RecordId;

import com.google.protobuf.ByteString;
import com.syrovio.model.LocalDataStore;
import com.syrovio.model.ModelStore;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import com.syrovio.boot.Config;
import app.fetch.Logger2;
import com.syrovio.boot.Prefs;

import java.util.UUID;

/**
 * Bridges the JavaScript editor and the native side. Incoming Envelope message types are bound to
 * handlers that forward to the attached editor or to the loader. The protected senders build
 * ExportRequest2 messages typed with EditorMessageType. The two enums are separate even where
 * names match, as with PRINT_DOCUMENT, EXPORT_TO_FILE and AUTOCOMPLETE_RESET, which appear both as
 * incoming handlers and as outgoing messages.
 */
public class EditorEventHandler extends JsNativeBridge {
  private static final String TAG = Logger2.tag(
      EditorEventHandler.class);

  /**
   * Not final because attachEditor replaces it. The anonymous handlers read this field when a
   * message arrives, not when they are registered, so after a swap every handler calls the new
   * editor.
   */
  private DocumentEditorBridge editor;
  /**
   * Used by the JS_INITIALIZED and LOAD_DATA handlers, which reach it without going through the
   * editor.
   */
  private final EditorCallbackDispatcher loader;

  /**
   * Registration order is section, menu and document handlers through attachEditor, then IME
   * handlers. The IME set is registered only here, so a later attachEditor call leaves it
   * untouched.
   */
  public EditorEventHandler(
      ByteString sessionId,
      JsExecutor jsExecutor,
      DocumentEditorBridge editor,
      EditorCallbackDispatcher loader) {
    super(sessionId, jsExecutor);
    this.loader = loader;
    // attachEditor is final, so this call from the constructor cannot run a subclass override
    // before that subclass's fields are set.
    attachEditor(editor);
    registerImeHandlers();
  }

  /**
   * Sends the whole client environment to JavaScript in one SET_ENVIRONMENT message. Each call
   * carries a newly generated random request id. The session id comes from this argument, not from
   * the one given to the superclass. The server block gets cdnUrl with a trailing slash while
   * Metadata gets it unchanged, so a cdnUrl of "cdn" goes out as both "cdn/" and "cdn". Network
   * type is sent twice: as its own value inside DeviceInfo and in String.valueOf form on the item.
   * The OS version is the SDK level as text, so 33 becomes "33". User state is read from the local
   * data store of the syncer for the given context.
   */
  public void setEnvironment(Context context, ByteString sessionId) {
    ServerConfig serverConfig = ServerConfig.getCurrent();
    sendToJs(
        newBuilder2()
            .setType(EditorMessageType.SET_ENVIRONMENT)
            .setItem2(
                Item2
                    .newBuilder()
                    .setEnvironment(
                        ClientEnvironment
                            .newBuilder()
                            .setSessionId(sessionId)
                            .setAppVersion(Prefs.getAppVersion())
                            .setRequestId(UUID.randomUUID().toString())
                            .setBuildNumber(Prefs.getBuildNumber())
                            .setClient(
                                DeviceInfo
                                    .newBuilder()
                                    .setPlatform(ClientType.MOBILE_APP_NATIVE)
                                    .setDeviceType(
                                        Config.isTablet()
                                            ? Platform.ANDROID_TABLET
                                            : Platform.ANDROID_PHONE
                                    )
                                    .setOsVersion(String.valueOf(Build.VERSION.SDK_INT))
                                    .setNetworkType(Config.getNetworkType())
                            )
                            .setServer(
                                UrlConfig
                                    .newBuilder()
                                    .setWebUrl(serverConfig.webUrl)
                                    .setApiUrl(serverConfig.apiUrl)
                                    .setCdnUrl(serverConfig.cdnUrl + "/")
                            )
                            .setMetadata(
                                Metadata
                                    .newBuilder()
                                    .setWebUrl(serverConfig.webUrl)
                                    .setApiUrl(serverConfig.apiUrl)
                                    .setCdnUrl(serverConfig.cdnUrl)
                                    .setElementsUrl(serverConfig.elementsUrl)
                            )
                            .setUserState(
                                ModelStore.getSyncerForContext(context).getLocalDataStore().getUserState()
                            )
                    )
                    .setOnline(app.ui3.ConnectivityMonitor.isOnline())
                    .setNetworkType(String.valueOf(Config.getNetworkType()))
                    .setTablet(Config.isTablet())
                    .setLocale(Config.getLocale().toString())
                    .setInputMethod(
                        Settings.Secure.getString(
                            context.getContentResolver(),
                            Settings.Secure.DEFAULT_INPUT_METHOD
                        )
                    )
                    .setAccount(MultiAccount.instance().getAccessToken())
            )
            .build()
    );
  }

  /**
   * Binds an editor and registers every handler that uses it. It is final because the constructor
   * calls it. Each call registers the section, menu and document handlers again, but not the IME
   * handlers.
   */
  public final void attachEditor(DocumentEditorBridge editor) {
    this.editor = editor;
    registerSectionHandlers();
    registerMenuHandlers();
    registerDocumentHandlers();
  }

  private void registerSectionHandlers() {
    registerHandler(
        JS_INITIALIZED,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope request) {
            // The loader is told first and does not depend on the editor, so initialization is
            // recorded even when no editor is attached.
            loader.markEditorInitialized();
            // This is the only handler here that checks for a null editor. The others dereference
            // the editor directly, so one must be attached before their messages arrive.
            if (editor != null) {
              editor.onJsInitialized();
            }
          }
        }
    );

    // EDITOR_LOAD_END, WILL_CREATE_EDITOR and DID_CREATE_EDITOR have empty bodies, so receiving
    // them changes nothing on this side.
    registerHandler(
        EDITOR_LOAD_END,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope request) {
          }
        }
    );

    registerHandler(
        WILL_CREATE_EDITOR,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope request) {
          }
        }
    );

    registerHandler(
        DID_CREATE_EDITOR,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope request) {
          }
        }
    );

    registerHandler(
        SEND_TRANSIENT_SECTIONS,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope request) {
            editor.sendTransientSections(request);
          }
        }
    );

    // The long value carried with UPDATE_SECTIONS reaches the editor as the element timestamp,
    // together with the envelope.
    registerHandler(
        UPDATE_SECTIONS,
        new ValueHandler() {
          @Override
          public void handleValue(Envelope request, long longValue) {
            editor.setElementTimestamp(request, longValue);
          }
        }
    );

    registerHandler(
        SEND_ROOT_IDS_SUBSCRIPTION,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope request) {
            editor.sendRootIdsSubscription(request);
          }
        }
    );

    registerHandler(
        SET_CLIPBOARD_DATA,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope request) {
            editor.copyElement(request);
          }
        }
    );

    registerHandler(
        SHOW_TOAST,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope request) {
            editor.showToast(request);
          }
        }
    );

    // This goes to the loader rather than the editor. The reply sender is handed over, so
    // answering JavaScript is the loader's job.
    registerHandler(
        LOAD_DATA,
        new ReplyHandler() {
          @Override
          public void handleWithReply(Envelope request, long longValue, ReplySender replySender) {
            loader.dispatchResult(request, longValue, replySender);
          }
        }
    );

    // The editor gets the reply sender and must answer through it. The same holds for
    // OPEN_LIGHTBOX, PRINT_DOCUMENT and EXPORT_TO_FILE.
    registerHandler(
        CALL_HANDLER,
        new ReplyOnlyHandler() {
          @Override
          public void handleReply(Envelope request, ReplySender replySender) {
            editor.handleCall(request, replySender);
          }
        }
    );

    registerHandler(
        SET_READER_MODE,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope request) {
            editor.setReaderMode(request);
          }
        }
    );

    registerHandler(
        SET_FULLSCREEN,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope request) {
            editor.setFullscreen(request);
          }
        }
    );

    registerHandler(
        OUTLINE_SECTIONS_DID_CHANGE,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope request) {
            editor.outlineSectionsChanged(request);
          }
        }
    );

    registerHandler(
        SCROLL_TO_OUTLINE_SECTION_CONTINUATION,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope request) {
            editor.scrollToOutlineSection(request);
          }
        }
    );
  }

  protected void highlightSection(String sectionId) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.HIGHLIGHT_SECTION)
                    .setHighlightSection(HighlightSection.newBuilder().setSectionId(sectionId))
                    .build()
    );
  }

  protected void imeDeletePressed() {
    postAsync(EditorMessageType.IME_DELETE_PRESSED);
  }

  /**
   * Both flags travel in one Record and are set independently of each other.
   */
  protected void makeSectionVisible(ByteString sectionId, boolean collapsed, boolean visible) {
    sendToJs(
        newBuilder2()
            .setType(EditorMessageType.MAKE_SECTION_VISIBLE)
            .setRecord(ExportRequest2.Record.newBuilder().setSectionId(sectionId).setCollapsed(collapsed).setVisible(visible))
            .build()
    );
  }

  /**
   * Field mapping for the receiver: annotationId in name, openMenu in flag, url in value, count in
   * count.
   */
  protected void openAnnotationTab(String annotationId, boolean openMenu, int count, String url) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.ANNOTATION_OPEN_TAB)
                    .setExportDetails(
                            ExportDetails
                                    .newBuilder()
                                    .setName(annotationId)
                                    .setFlag(openMenu)
                                    .setValue(url)
                                    .setCount(count)
                    )
                    .build()
    );
  }

  protected void imagePicked(String sectionId) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.IMAGE_SECTION_PICK_PICKED)
                    .setImagePickPicked(ImagePickPicked.newBuilder().setSectionId(sectionId))
                    .build()
    );
  }

  protected void imagePickCanceled(String sectionId) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.IMAGE_SECTION_PICK_CANCELED)
                    .setImagePickCanceled(ImagePickCanceled.newBuilder().setSectionId(sectionId))
                    .build()
    );
  }

  /**
   * Only the second element of the pair is sent; the first is ignored. ByteString.copyFrom copies
   * the bytes, so changing the array afterwards does not alter the message.
   */
  protected void imageUploaded(String sectionId, Pair<?, byte[]> upload) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.IMAGE_SECTION_PICK_UPLOADED)
                    .setImagePickUploaded(
                            ImagePickUploaded
                                    .newBuilder()
                                    .setSectionId(sectionId)
                                    .setData(ByteString.copyFrom(upload.second))
                    )
                    .build()
    );
  }

  protected void videoPicked(String sectionId) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.VIDEO_SECTION_PICK_PICKED)
                    .setVideoPickPicked(VideoPickPicked.newBuilder().setSectionId(sectionId))
                    .build()
    );
  }

  protected void videoPickCanceled(String sectionId) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.VIDEO_SECTION_PICK_CANCELED)
                    .setVideoPickCanceled(VideoPickCanceled.newBuilder().setSectionId(sectionId))
                    .build()
    );
  }

  /**
   * Same handling as imageUploaded: only the pair's second element is copied into the message.
   */
  protected void videoUploaded(String sectionId, Pair<?, byte[]> upload) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.VIDEO_SECTION_PICK_UPLOADED)
                    .setVideoPickUploaded(
                            VideoPickUploaded
                                    .newBuilder()
                                    .setSectionId(sectionId)
                                    .setData(ByteString.copyFrom(upload.second))
                    )
                    .build()
    );
  }

  protected void setCollapsedAllState(Boolean collapseAll) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.TOGGLE_COLLAPSED_ALL_STATE)
                    .setFlag(Flag.newBuilder().setValue(collapseAll))
                    .build()
    );
  }

  protected void toggleDebugOverlay() {
    sendSync(EditorMessageType.DEBUG_TOGGLE_OVERLAY);
  }

  /**
   * The version travels in the count field, with the annotation id in name.
   */
  protected void updateAnnotationTab(String annotationId, int version) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.ANNOTATION_UPDATE_TAB)
                    .setExportFields(
                            ExportFields
                                    .newBuilder()
                                    .setName(annotationId)
                                    .setCount(version)
                    )
                    .build()
    );
  }

  protected void executeEditingCommand(String action) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.EDITING_MENU_EXECUTE_COMMAND)
                    .setStringOption(StringOption.newBuilder().setValue(action))
                    .build()
    );
  }

  protected void openModelBrowser() {
    sendSync(EditorMessageType.DEBUG_OPEN_MODEL_BROWSER);
  }

  /**
   * The indent direction travels as PdfOptions.enabled: true when entering, false otherwise.
   */
  protected void setIndent(boolean entering) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.FOCUSED_SECTION_INDENT)
                    .setPdfOptions(PdfOptions.newBuilder().setEnabled(entering))
                    .build()
    );
  }

  protected void unloadDocument() {
    sendSync(EditorMessageType.UNLOAD_DOCUMENT);
  }

  protected void willStopEditing() {
    sendSync(EditorMessageType.WILL_STOP_EDITING);
  }

  /**
   * The style type string is sent as the LabelOption label, with no checking here.
   */
  protected void toggleInlineStyle(String type) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.TOGGLE_INLINE_STYLE)
                    .setLabelOption(LabelOption.newBuilder().setLabel(type))
                    .build()
    );
  }

  /**
   * setNameBytes passes the filename bytes through with no string conversion. The format is always
   * PDF.
   */
  protected void exportToPdf(ByteString filename) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.EXPORT_TO_FILE)
                    .setFormatSpec(
                            FormatSpec
                                    .newBuilder()
                                    .setNameBytes(filename)
                                    .setFormat(ExportFormat.PDF)
                    )
                    .build()
    );
  }

  protected void toggleDebugOverlay10x() {
    postAsync(EditorMessageType.DEBUG_TOGGLE_10X_OVERLAY);
  }

  protected void triggerFormatInspectorAction(ExportRequest2.Annotation.AnnotationType action) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.TRIGGER_FORMAT_INSPECTOR_ACTION)
                    .setAnnotation(ExportRequest2.Annotation.newBuilder().setType(action))
                    .build()
    );
  }

  /**
   * The keyboard height is sent as the Scale value, with no unit conversion on this side.
   */
  protected void setKeyboardMetrics(int keyboardHeight) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.SET_KEYBOARD_METRICS)
                    .setScale(Scale.newBuilder().setValue(keyboardHeight))
                    .build()
    );
  }

  protected void setTextAlignment(Alignment alignment) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.FOCUSED_SECTION_SET_TEXT_ALIGNMENT)
                    .setTextAlignment(TextAlignment.newBuilder().setAlignment(alignment))
                    .build()
    );
  }

  protected void setSectionStyle(StyleType style) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.FOCUSED_SECTION_SET_STYLE)
                    .setSectionStyle(SectionStyle.newBuilder().setStyle(style))
                    .build()
    );
  }

  protected void sendSaveDocument() {
    sendSync(EditorMessageType.SAVE_DOCUMENT);
  }

  /**
   * The reader-mode flag travels as ExportOptions.enabled.
   */
  protected void forceReaderMode(boolean readerMode) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.FORCE_READER_MODE)
                    .setExportOptions(ExportOptions.newBuilder().setEnabled(readerMode))
                    .build()
    );
  }

  protected void closeAnnotationTab(String annotationId) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.ANNOTATION_DID_CLOSE_TAB)
                    .setExportOptions3(ExportRequest2.ExportOptions3.newBuilder().setName(annotationId))
                    .build()
    );
  }

  protected void hideAnnotation(String annotationId, boolean hidden) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.ANNOTATION_HIDE)
                    .setHideAnnotation(HideAnnotation.newBuilder().setAnnotationId(annotationId).setHidden(hidden))
                    .build()
    );
  }

  protected void deleteSection(String sectionId) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.DELETE_SECTION)
                    .setDeleteSection(DeleteSection.newBuilder().setSectionId(sectionId))
                    .build()
    );
  }

  protected void startFigureInsert() {
    sendSync(EditorMessageType.FIGURE_INSERT_START);
  }

  /**
   * Carries only the message type, with no payload.
   */
  protected void resumeNavBarReaction() {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.RESUME_NAV_BAR_REACTION)
                    .build()
    );
  }

  protected void setSfdcSelectedField(String fieldName, String fieldValue) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.SFDC_RECORD_CONTROL_SET_SELECTED_FIELD)
                    .setNameValue(NameValue.newBuilder().setName(fieldName).setValue(fieldValue))
                    .build()
    );
  }

  protected void removeAnnotation(String annotationId) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.ANNOTATION_REMOVE)
                    .setEntry(Entry.newBuilder().setName(annotationId))
                    .build()
    );
  }

  /**
   * Uses the same AUTOCOMPLETE_DID_SELECT_RESULT type as autocompleteDidSelectResult. This variant
   * always uses SALESFORCE_RECORD as the entity type and the serialized record id as payload, and
   * it adds the name and type as labels.
   */
  protected void autocompleteDidSelectSalesforceRecord(
          RecordId recordId, String recordName, String recordType
  ) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.AUTOCOMPLETE_DID_SELECT_RESULT)
                    .setSnapshot(
                            Snapshot
                                    .newBuilder()
                                    .setEntityType(EntityType.SALESFORCE_RECORD.getNumber())
                                    .setPayload(recordId.toByteString())
                                    .setLabels(Snapshot.Labels.newBuilder().setName(recordName).setValue(recordType))
                    )
                    .build()
    );
  }

  protected void resetAutocomplete() {
    sendSync(EditorMessageType.AUTOCOMPLETE_RESET);
  }

  protected void printDocument(ByteString filename) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.PRINT_DOCUMENT)
                    .setFileName(FileName.newBuilder().setNameBytes(filename))
                    .build()
    );
  }

  public void reportUserInputActivity() {
    sendSync(EditorMessageType.REPORT_USER_INPUT_ACTIVITY);
  }

  /**
   * The entity type is sent as its enum number. The payload bytes pass through as given.
   */
  protected void autocompleteDidSelectResult(EntityType entityType, ByteString orBundle) {
    sendToJs(
            newBuilder2()
                    .setType(EditorMessageType.AUTOCOMPLETE_DID_SELECT_RESULT)
                    .setSnapshot(Snapshot.newBuilder().setEntityType(entityType.getNumber()).setPayload(orBundle))
                    .build()
    );
  }

  protected void sendDiagnosticsReport() {
    sendSync(EditorMessageType.DEBUG_SEND_DIAGNOSTICS_REPORT);
  }

  /**
   * Sends the report to the local data store as a GET_EDITOR_DIAGNOSTIC_REPORT request. The reply
   * text is forwarded to JavaScript as DEBUG_SEND_SYNCER_DIAGNOSTICS_REPORT, a different type from
   * the outgoing DEBUG_SEND_DIAGNOSTICS_REPORT. The forward happens only inside the callback,
   * after the store answers, and the success flag is not read.
   */
  protected void sendEditorDiagnosticsReport(Context context, ByteString report) {
    TextValue requestMessage = TextValue.newBuilder().setText(report).build();
    ModelStore.getSyncerForContext(context)
        .getLocalDataStore()
        .sendRequest(
            Operation.GET_EDITOR_DIAGNOSTIC_REPORT,
            requestMessage,
            StringMessage.getDefaultInstance().getParserForType(),
                new LocalDataStore.ResultCallback<StringMessage>() {
                  @Override
                  public void onResult(boolean success, StringMessage message) {
                    sendToJs(ExportProto.ExportRequest2.newBuilder2()
                            .setType(EditorMessageType.DEBUG_SEND_SYNCER_DIAGNOSTICS_REPORT)
                            .setTitle5(ExportProto.ExportRequest2.Title5.newBuilder().setText(message.getText()))
                            .build());
                  }
                }
        );
  }

  /**
   * Each menu message type is bound to the editor call shown, even where the names differ. The
   * binding decides what runs, not the naming, so keep each pair together when renaming either
   * side.
   */
  private void registerMenuHandlers() {
    registerHandler(
        SHOW_SETTINGS_MENU,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.dropElement(envelope);
          }
        }
    );

    registerHandler(
        SHOW_FAVORITE_POPOVER,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.deleteElement(envelope);
          }
        }
    );

    registerHandler(
        MINIMIZE_DOCUMENT,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.closeDocument();
          }
        }
    );

    registerHandler(
        OPEN_THREAD_SHARING,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.flushPendingEdits();
          }
        }
    );

    registerHandler(
        REQUEST_ACCESS,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.undoEdit();
          }
        }
    );

    registerHandler(
        SHOW_BREADCRUMB_MENU,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.reloadDocument();
          }
        }
    );

    registerHandler(
        IMAGE_SECTION_SHOW_MENU,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.applyStyle(envelope);
          }
        }
    );

    registerHandler(
        IMAGE_SECTION_PICK,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.focusElement(envelope);
          }
        }
    );

    registerHandler(
        VIDEO_SECTION_PICK,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.toggleElement(envelope);
          }
        }
    );

    registerHandler(
        VIDEO_SECTION_SHOW_MENU,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.insertElementBefore(envelope);
          }
        }
    );
  }

  /**
   * Same rule as for menu handlers: the registered type decides which editor call runs. Several
   * handlers log the envelope syntax at debug level first.
   */
  private void registerDocumentHandlers() {
    registerHandler(
        OPEN_OBJECT_IN_NEW_WINDOW,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.cutElement(envelope);
          }
        }
    );

    registerHandler(
        OPEN_LINK,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.markElementDirty(envelope);
          }
        }
    );

    registerHandler(
        OPEN_LIGHTBOX,
        new ReplyOnlyHandler() {
          @Override
          public void handleReply(Envelope envelope, ReplySender replySender) {
            editor.requestElementHtml(envelope, replySender);
          }
        }
    );

    registerHandler(
        UNFREEZE_SCROLLING,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.redoEdit();
          }
        }
    );

    registerHandler(
        FOCUSED_SECTION_OR_STYLE_DID_CHANGE,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.dragElement(envelope);
          }
        }
    );

    registerHandler(
        EDITING_MENU_UPDATE,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.selectRange(envelope);
          }
        }
    );

    // The envelope is only logged; refreshSelection itself receives nothing from it.
    registerHandler(
        TOUCHSTART_INSIDE_SCROLLABLE,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
            editor.refreshSelection();
          }
        }
    );

    registerHandler(
        PRINT_DOCUMENT,
        new ReplyOnlyHandler() {
          @Override
          public void handleReply(Envelope envelope, ReplySender replySender) {
            editor.requestElementText(envelope, replySender);
          }
        }
    );

    registerHandler(
        EXPORT_TO_FILE,
        new ReplyOnlyHandler() {
          @Override
          public void handleReply(Envelope envelope, ReplySender replySender) {
            editor.fetchElementInfo(envelope, replySender);
          }
        }
    );

    // Only logs; nothing reaches the editor.
    registerHandler(
        SPREADSHEET_DID_FOCUS,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        SPREADSHEET_DID_BLUR,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.saveDocument();
          }
        }
    );

    // SPREADSHEET_SELECTION_DID_CHANGE and SPREADSHEET_CELL_EDITOR_STOP have empty bodies, so
    // receiving them has no effect.
    registerHandler(
        SPREADSHEET_SELECTION_DID_CHANGE,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {

          }
        }
    );

    registerHandler(
        SPREADSHEET_FOCUS_DID_CHANGE,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
            editor.unlockElement(envelope);
          }
        }
    );

    registerHandler(
        SPREADSHEET_CELL_EDITOR_START,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
            editor.moveElementUp(envelope);
          }
        }
    );

    registerHandler(
        SPREADSHEET_CELL_EDITOR_STOP,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {

          }
        }
    );

    registerHandler(
        SPREADSHEET_INSERT_TEXT,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
            editor.highlightElement(envelope);
          }
        }
    );

    registerHandler(
        SPREADSHEET_COMMANDS_DID_CHANGE,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
            editor.scrollToElement(envelope);
          }
        }
    );

    registerHandler(
        SPREADSHEET_HIGHLIGHT_FORMULA,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
            editor.selectElement(envelope);
          }
        }
    );

    registerHandler(
        SPREADSHEET_REMAP_ROW_ID,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.inspectElement(envelope);
          }
        }
    );

    registerHandler(
        SPREADSHEET_REMAP_COL_ID,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.outdentElement(envelope);
          }
        }
    );

    registerHandler(
        MINI_APP_TYPES_DID_CHANGE,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
            editor.removeComment(envelope);
          }
        }
    );

    registerHandler(
        AUTOCOMPLETE_SHOW_RESULTS,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
            editor.focusElementStart(envelope);
          }
        }
    );

    registerHandler(
        AUTOCOMPLETE_RESET,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
            editor.resetEditor();
          }
        }
    );

    registerHandler(
        AUTOCOMPLETE_SELECT_DEFAULT_RESULT,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
            editor.blurEditor();
          }
        }
    );

    registerHandler(
        ANNOTATION_OPEN_UPDATE_TAB_CONTINUATION,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            editor.indentElement(envelope);
          }
        }
    );

    registerHandler(
        ANNOTATION_OPEN_PENDING,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
            editor.commitEdits();
          }
        }
    );

    registerHandler(
        FINISHED_INCREMENTAL_AND_PARTIAL_LOADING,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
            editor.scrollToCursor();
          }
        }
    );

    registerHandler(
            SHOW_FORMAT_INSPECTOR,
            new OperationHandler() {
              @Override
              public void handleOperation(Envelope envelope) {
                Logger2.d(TAG, envelope.getSyntax().toString());
                editor.lockEditor();
              }
            }
    );

    registerHandler(
            HIDE_FORMAT_INSPECTOR,
            new OperationHandler() {
              @Override
              public void handleOperation(Envelope envelope) {
                Logger2.d(TAG, envelope.getSyntax().toString());
                editor.dismissToolbar();
              }
            }
    );

    // Only the SFDC record part of the envelope is passed on, not the envelope itself.
    registerHandler(
            SFDC_OPEN_RECORD_VIEW,
            new OperationHandler() {
              @Override
              public void handleOperation(Envelope envelope) {
                editor.applyElementMark(envelope.getSfdcRecord());
              }
            }
    );
  }

  /**
   * Called only from the constructor, so these stay registered across editor swaps.
   */
  private void registerImeHandlers() {
    // All these handlers only log the request.
    registerHandler(
        IME_COMMIT_TEXT,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        IME_FINISH_COMPOSING,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        IME_RESTART_INPUT,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        IME_RESET_TEXT,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        IME_RESET_SELECTION,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        IME_BLOCK_SET_EDITABLE_UPDATES,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        IME_REMOVE_COMPOSITION,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        IME_UPDATE_STATE_FROM_CHROMIUM,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        IME_COLLAPSE_SELECTION,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        IME_ADD_COMPOSITION,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        IME_CLEAR_USER_INPUT_SESSION,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        IME_SET_SELECTION,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        SCROLL_FOCUSED_EDITABLE_NODE_INTO_VIEW,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );

    registerHandler(
        SHOW_AND_UPDATE_SELECTION_HANDLES,
        new OperationHandler() {
          @Override
          public void handleOperation(Envelope envelope) {
            Logger2.d(TAG, envelope.getSyntax().toString());
          }
        }
    );
  }
}
