/*
 * Connects the native editor screen with the JavaScript editor, in both directions. Incoming
 * FromJs messages are routed by op to handler objects registered in four groups: section and
 * lifecycle ops, menu ops, document and spreadsheet ops, and IME ops that are only logged.
 * Handlers that do work forward to the attached DocumentEditorBridge, except that LOAD_DATA goes
 * to the EditorCallbackDispatcher and JS_INITIALIZED goes to both. Outgoing methods build ToJs
 * messages and pass them to the superclass senders. One diagnostics path first queries the syncer
 * connection and then forwards its text reply to JavaScript.
 */
package app.editor3;

import static com.syrovio.proto.bridge.FromJs.Op.*;

import com.syrovio.model.MultiAccount;

import com.syrovio.proto.autocomplete;
import com.syrovio.proto.bridge;
import com.syrovio.proto.bridge.FromJs;
import com.syrovio.proto.bridge.ToJs;
import com.syrovio.proto.http;
import com.syrovio.proto.section;
import com.syrovio.proto.syncer;
import app.proto.RpcOperations.Operation;
import app.proto.StringMessage;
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
 * Bridges the JavaScript editor and the native side. Incoming FromJs ops are bound to
 * handlers that forward to the attached editor or to the loader. The protected senders build
 * ToJs messages typed with ToJs.Op. The two enums are separate even where
 * names match, as with PRINT_DOCUMENT, EXPORT_TO_FILE and AUTOCOMPLETE_RESET, which appear both as
 * incoming handlers and as outgoing messages.
 */
public class EditorEventHandler extends JsNativeBridge {
  /**
   * Log tag for the debug lines that many handlers write with the name of the op they received.
   */
  private static final String TAG = Logger2.tag(
      EditorEventHandler.class);

  /**
   * Not final, because attachEditor can replace it after construction. The anonymous handlers read
   * this field each time they run, not when they are registered, so they always act on the editor
   * attached at dispatch time.
   */
  private DocumentEditorBridge editor;
  /**
   * Fixed for the handler's lifetime. It receives the JS_INITIALIZED notification and all
   * LOAD_DATA requests.
   */
  private final EditorCallbackDispatcher loader;

  /**
   * The session id and executor go to the superclass. The loader is stored before any handler is
   * registered, and then the editor is attached and the IME handlers are registered.
   */
  public EditorEventHandler(
      ByteString sessionId,
      JsExecutor jsExecutor,
      DocumentEditorBridge editor,
      EditorCallbackDispatcher loader) {
    super(sessionId, jsExecutor);
    this.loader = loader;
    // attachEditor is final, so a subclass override cannot run from this constructor before the
    // subclass's own fields are set.
    attachEditor(editor);
    // The IME group is registered only here and not in attachEditor, because none of its handlers
    // touch the editor.
    registerImeHandlers();
  }

  /**
   * Sends the whole client environment to JavaScript in one SET_ENVIRONMENT message. Each call
   * carries a newly generated random seed. The session id comes from this argument, not from
   * the one given to the superclass. The url prefixes get cdnUrl with a trailing slash while
   * the host gets it unchanged, so a cdnUrl of "cdn" goes out as both "cdn/" and "cdn".
   * The OS version is the SDK level as text, so 33 becomes "33".
   */
  public void setEnvironment(Context context, ByteString sessionId) {
    // Read once per call, so the url prefixes and the host block below are built from the same
    // configuration.
    ServerConfig serverConfig = ServerConfig.getCurrent();
    // Device type, SDK level, version code, package name, screen size and the access token are all
    // read at call time. The default input method can be absent, so nullToEmpty turns null into an
    // empty string before it reaches the protobuf setter, which does not accept null.
    sendToJs(
        ToJs.newBuilder()
            .setOp(ToJs.Op.SET_ENVIRONMENT)
            .setSetEnvironment(
                ToJs.SetEnvironment
                    .newBuilder()
                    .setOptions(
                        syncer.InitOptions
                            .newBuilder()
                            .setSessionIdBytes(sessionId)
                            .setRandomSeed(UUID.randomUUID().toString())
                            .setEnvironment(
                                syncer.InitOptions.Environment
                                    .newBuilder()
                                    .setType(syncer.InitOptions.Environment.Type.MOBILE_APP_NATIVE)
                                    .setDeviceType(
                                        Config.isTablet()
                                            ? http.Device.Type.ANDROID_TABLET
                                            : http.Device.Type.ANDROID_PHONE
                                    )
                                    .setSystemVersion(String.valueOf(Build.VERSION.SDK_INT))
                                    .setBuildAutoIncrement(Config.getVersionCode())
                            )
                            .setUrlPrefixes(
                                syncer.UrlPrefixes
                                    .newBuilder()
                                    .setServerWebPrefix(serverConfig.webUrl)
                                    .setServerResourcePrefix(serverConfig.apiUrl)
                                    .setCdnPrefix(serverConfig.cdnUrl + "/")
                            )
                            .setHost(
                                syncer.Host
                                    .newBuilder()
                                    .setWebBaseUrl(serverConfig.webUrl)
                                    .setApiBaseUrl(serverConfig.apiUrl)
                                    .setCdnBaseUrl(serverConfig.cdnUrl)
                                    .setElementsBaseHost(serverConfig.elementsUrl)
                            )
                    )
                    .setBundleId(Config.getPackageName())
                    .setIsTabletOverride(Config.isTablet())
                    .setScreenSizeOverride(Config.getScreenSize().toString())
                    .setDefaultAndroidKeyboardPackage(
                        com.google.common.base.Strings.nullToEmpty(Settings.Secure.getString(
                            context.getContentResolver(),
                            Settings.Secure.DEFAULT_INPUT_METHOD
                        ))
                    )
                    .setSessionToken(MultiAccount.instance().getAccessToken())
            )
            .build()
    );
  }

  /**
   * Swaps the editor and re-registers the section, menu and document groups, but not the IME
   * group. A null editor is accepted here; of the handlers, only JS_INITIALIZED checks for null
   * before using it.
   */
  public final void attachEditor(DocumentEditorBridge editor) {
    this.editor = editor;
    registerSectionHandlers();
    registerMenuHandlers();
    registerDocumentHandlers();
  }

  /**
   * Lifecycle and section ops. Each op is bound to one handler type, and that type decides what
   * the callback receives: OperationHandler gets only the request, ValueHandler also gets a long,
   * ReplyHandler gets the long and a ReplySender, and ReplyOnlyHandler gets only the ReplySender.
   */
  private void registerSectionHandlers() {
    registerHandler(
        JS_INITIALIZED,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs request) {
            // The loader is marked initialized first, whether or not an editor is attached. The
            // editor is notified only when one is present.
            loader.markEditorInitialized();
            if (editor != null) {
              editor.onJsInitialized();
            }
          }
        }
    );

    // Registered with an empty body, so this op is accepted and has no effect. The same holds for
    // WILL_CREATE_EDITOR and DID_CREATE_EDITOR below.
    registerHandler(
        EDITOR_LOAD_END,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs request) {
          }
        }
    );

    registerHandler(
        WILL_CREATE_EDITOR,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs request) {
          }
        }
    );

    registerHandler(
        DID_CREATE_EDITOR,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs request) {
          }
        }
    );

    registerHandler(
        SEND_TRANSIENT_SECTIONS,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs request) {
            editor.sendTransientSections(request);
          }
        }
    );

    // The long delivered with the request is passed unchanged to updateSections, together with the
    // request.
    registerHandler(
        UPDATE_SECTIONS,
        new ValueHandler() {
          @Override
          public void handleValue(FromJs request, long longValue) {
            editor.updateSections(request, longValue);
          }
        }
    );

    registerHandler(
        SEND_ROOT_IDS_SUBSCRIPTION,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs request) {
            editor.sendRootIdsSubscription(request);
          }
        }
    );

    registerHandler(
        SET_CLIPBOARD_DATA,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs request) {
            editor.setClipboardData(request);
          }
        }
    );

    registerHandler(
        SHOW_TOAST,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs request) {
            editor.showToast(request);
          }
        }
    );

    // The only handler in this group that goes to the loader. The loader receives the request, the
    // long value and the ReplySender, so any answer to JavaScript is sent through that sender.
    registerHandler(
        LOAD_DATA,
        new ReplyHandler() {
          @Override
          public void handleWithReply(FromJs request, long longValue, ReplySender replySender) {
            loader.dispatchResult(request, longValue, replySender);
          }
        }
    );

    // The editor gets the ReplySender and is responsible for answering this call.
    registerHandler(
        CALL_HANDLER,
        new ReplyOnlyHandler() {
          @Override
          public void handleReply(FromJs request, ReplySender replySender) {
            editor.handleCall(request, replySender);
          }
        }
    );

    registerHandler(
        SET_READER_MODE,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs request) {
            editor.setReaderMode(request);
          }
        }
    );

    registerHandler(
        SET_FULLSCREEN,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs request) {
            editor.setFullscreen(request);
          }
        }
    );

    registerHandler(
        OUTLINE_SECTIONS_DID_CHANGE,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs request) {
            editor.outlineSectionsChanged(request);
          }
        }
    );

    registerHandler(
        SCROLL_TO_OUTLINE_SECTION_CONTINUATION,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs request) {
            editor.scrollToOutlineSection(request);
          }
        }
    );
  }

  /**
   * Sends the section id as a plain string; compare makeSectionVisible, which takes the id as
   * bytes.
   */
  protected void highlightSection(String sectionId) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.HIGHLIGHT_SECTION)
                    .setHighlightSection(ToJs.HighlightSection.newBuilder().setSectionId(sectionId))
                    .build()
    );
  }

  /**
   * Sends only the op with no payload. It goes through postAsync, unlike the payload-free senders
   * below that use sendSync.
   */
  protected void imeDeletePressed() {
    postAsync(ToJs.Op.IME_DELETE_PRESSED);
  }

  /**
   * The section id is sent as raw bytes. The collapsed argument fills scrollToTop and the visible
   * argument fills animated.
   */
  protected void makeSectionVisible(ByteString sectionId, boolean collapsed, boolean visible) {
    sendToJs(
        ToJs.newBuilder()
            .setOp(ToJs.Op.MAKE_SECTION_VISIBLE)
            .setMakeSectionVisible(ToJs.MakeSectionVisible.newBuilder().setIdBytes(sectionId).setScrollToTop(collapsed).setAnimated(visible))
            .build()
    );
  }

  /**
   * Arguments are stored as follows: openMenu in focusInput, count in chinHeight, and url in
   * token.
   */
  protected void openAnnotationTab(String annotationId, boolean openMenu, int count, String url) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.ANNOTATION_OPEN_TAB)
                    .setAnnotationOpenTab(
                            ToJs.AnnotationOpenTab
                                    .newBuilder()
                                    .setId(annotationId)
                                    .setFocusInput(openMenu)
                                    .setToken(url)
                                    .setChinHeight(count)
                    )
                    .build()
    );
  }

  /**
   * The picked, canceled and uploaded senders for images and for videos each carry the section id,
   * so JavaScript can match the result to the section that started the pick.
   */
  protected void imagePicked(String sectionId) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.IMAGE_SECTION_PICK_PICKED)
                    .setImageSectionPickPicked(ToJs.ImageSectionPickPicked.newBuilder().setSectionId(sectionId))
                    .build()
    );
  }

  protected void imagePickCanceled(String sectionId) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.IMAGE_SECTION_PICK_CANCELED)
                    .setImageSectionPickCanceled(ToJs.ImageSectionPickCanceled.newBuilder().setSectionId(sectionId))
                    .build()
    );
  }

  /**
   * Only the second element of the pair is used. Its bytes are copied into a ByteString and sent
   * as the serialized image content, and the first element is ignored.
   */
  protected void imageUploaded(String sectionId, Pair<?, byte[]> upload) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.IMAGE_SECTION_PICK_UPLOADED)
                    .setImageSectionPickUploaded(
                            ToJs.ImageSectionPickUploaded
                                    .newBuilder()
                                    .setSectionId(sectionId)
                                    .setImageContentSerializedBinary(ByteString.copyFrom(upload.second))
                    )
                    .build()
    );
  }

  protected void videoPicked(String sectionId) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.VIDEO_SECTION_PICK_PICKED)
                    .setVideoSectionPickPicked(ToJs.VideoSectionPickPicked.newBuilder().setSectionId(sectionId))
                    .build()
    );
  }

  protected void videoPickCanceled(String sectionId) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.VIDEO_SECTION_PICK_CANCELED)
                    .setVideoSectionPickCanceled(ToJs.VideoSectionPickCanceled.newBuilder().setSectionId(sectionId))
                    .build()
    );
  }

  /**
   * Same shape as imageUploaded: only the second element's bytes are sent, here as serialized
   * video content.
   */
  protected void videoUploaded(String sectionId, Pair<?, byte[]> upload) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.VIDEO_SECTION_PICK_UPLOADED)
                    .setVideoSectionPickUploaded(
                            ToJs.VideoSectionPickUploaded
                                    .newBuilder()
                                    .setSectionId(sectionId)
                                    .setVideoContentSerializedBinary(ByteString.copyFrom(upload.second))
                    )
                    .build()
    );
  }

  /**
   * The boxed Boolean is unboxed when passed to setCollapse, so a null argument throws
   * NullPointerException before anything is sent.
   */
  protected void setCollapsedAllState(Boolean collapseAll) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.TOGGLE_COLLAPSED_ALL_STATE)
                    .setToggleCollapsedAllState(ToJs.ToggleCollapsedAllState.newBuilder().setCollapse(collapseAll))
                    .build()
    );
  }

  /**
   * A payload-free debug op sent through sendSync; openModelBrowser, unloadDocument,
   * willStopEditing, sendSaveDocument and the others that call sendSync follow the same pattern.
   */
  protected void toggleDebugOverlay() {
    sendSync(ToJs.Op.DEBUG_TOGGLE_OVERLAY);
  }

  /**
   * The version argument is sent in the chinHeight field, the same field that openAnnotationTab
   * fills from count.
   */
  protected void updateAnnotationTab(String annotationId, int version) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.ANNOTATION_UPDATE_TAB)
                    .setAnnotationUpdateTab(
                            ToJs.AnnotationUpdateTab
                                    .newBuilder()
                                    .setId(annotationId)
                                    .setChinHeight(version)
                    )
                    .build()
    );
  }

  /**
   * The action string is sent as the command id unchanged.
   */
  protected void executeEditingCommand(String action) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.EDITING_MENU_EXECUTE_COMMAND)
                    .setEditingMenuExecuteCommand(ToJs.EditingMenuExecuteCommand.newBuilder().setCommandId(action))
                    .build()
    );
  }

  protected void openModelBrowser() {
    sendSync(ToJs.Op.DEBUG_OPEN_MODEL_BROWSER);
  }

  protected void setIndent(boolean entering) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.FOCUSED_SECTION_INDENT)
                    .setFocusedSectionIndent(ToJs.FocusedSectionIndent.newBuilder().setIndent(entering))
                    .build()
    );
  }

  protected void unloadDocument() {
    sendSync(ToJs.Op.UNLOAD_DOCUMENT);
  }

  protected void willStopEditing() {
    sendSync(ToJs.Op.WILL_STOP_EDITING);
  }

  /**
   * The style is sent as a free-form string, with no check on its value here.
   */
  protected void toggleInlineStyle(String type) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.TOGGLE_INLINE_STYLE)
                    .setToggleInlineStyle(ToJs.ToggleInlineStyle.newBuilder().setStyle(type))
                    .build()
    );
  }

  /**
   * The file type is always PDF, and the filename argument is sent as the document id bytes.
   */
  protected void exportToPdf(ByteString filename) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.EXPORT_TO_FILE)
                    .setExportToFile(
                            ToJs.ExportToFile
                                    .newBuilder()
                                    .setDocumentIdBytes(filename)
                                    .setFileType(bridge.ExportFileType.PDF)
                    )
                    .build()
    );
  }

  /**
   * Payload-free, like imeDeletePressed, and sent through postAsync rather than sendSync.
   */
  protected void toggleDebugOverlay10x() {
    postAsync(ToJs.Op.DEBUG_TOGGLE_10X_OVERLAY);
  }

  protected void triggerFormatInspectorAction(ToJs.TriggerFormatInspectorAction.Action action) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.TRIGGER_FORMAT_INSPECTOR_ACTION)
                    .setTriggerFormatInspectorAction(ToJs.TriggerFormatInspectorAction.newBuilder().setAction(action))
                    .build()
    );
  }

  /**
   * The height is forwarded as given, in whatever unit the caller measured it.
   */
  protected void setKeyboardMetrics(int keyboardHeight) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.SET_KEYBOARD_METRICS)
                    .setSetKeyboardMetrics(ToJs.SetKeyboardMetrics.newBuilder().setKeyboardHeight(keyboardHeight))
                    .build()
    );
  }

  /**
   * Applies to the focused section; setSectionStyle below does the same for the section style.
   */
  protected void setTextAlignment(section.Section.TextAlignment alignment) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.FOCUSED_SECTION_SET_TEXT_ALIGNMENT)
                    .setFocusedSectionSetTextAlignment(ToJs.FocusedSectionSetTextAlignment.newBuilder().setTextAlignment(alignment))
                    .build()
    );
  }

  protected void setSectionStyle(section.Section.Style style) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.FOCUSED_SECTION_SET_STYLE)
                    .setFocusedSectionSetStyle(ToJs.FocusedSectionSetStyle.newBuilder().setStyle(style))
                    .build()
    );
  }

  protected void sendSaveDocument() {
    sendSync(ToJs.Op.SAVE_DOCUMENT);
  }

  /**
   * Outgoing counterpart of nothing on the incoming side: the incoming SET_READER_MODE op goes to
   * the editor instead of coming from here.
   */
  protected void forceReaderMode(boolean readerMode) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.FORCE_READER_MODE)
                    .setForceReaderMode(ToJs.ForceReaderMode.newBuilder().setInReaderMode(readerMode))
                    .build()
    );
  }

  /**
   * The annotation senders below (close, hide, remove) all identify the annotation by its string
   * id.
   */
  protected void closeAnnotationTab(String annotationId) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.ANNOTATION_DID_CLOSE_TAB)
                    .setAnnotationDidCloseTab(ToJs.AnnotationDidCloseTab.newBuilder().setId(annotationId))
                    .build()
    );
  }

  protected void hideAnnotation(String annotationId, boolean hidden) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.ANNOTATION_HIDE)
                    .setAnnotationHide(ToJs.AnnotationHide.newBuilder().setId(annotationId).setHidden(hidden))
                    .build()
    );
  }

  /**
   * The section id is sent in the message's id field.
   */
  protected void deleteSection(String sectionId) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.DELETE_SECTION)
                    .setDeleteSection(ToJs.DeleteSection.newBuilder().setId(sectionId))
                    .build()
    );
  }

  protected void startFigureInsert() {
    sendSync(ToJs.Op.FIGURE_INSERT_START);
  }

  /**
   * Builds a message that holds only the op and sends it through sendToJs, not through sendSync.
   */
  protected void resumeNavBarReaction() {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.RESUME_NAV_BAR_REACTION)
                    .build()
    );
  }

  /**
   * fieldName is sent as the control id and fieldValue as the selected field.
   */
  protected void setSfdcSelectedField(String fieldName, String fieldValue) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.SFDC_RECORD_CONTROL_SET_SELECTED_FIELD)
                    .setSfdcRecordControlSetSelectedField(ToJs.SfdcRecordControlSetSelectedField.newBuilder().setControlId(fieldName).setSelectedField(fieldValue))
                    .build()
    );
  }

  protected void removeAnnotation(String annotationId) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.ANNOTATION_REMOVE)
                    .setAnnotationRemove(ToJs.AnnotationRemove.newBuilder().setId(annotationId))
                    .build()
    );
  }

  /**
   * The result type is fixed to the record type, and recordId goes out in its ByteString form.
   * recordName fills the inserted-field-name slot and recordType fills the record-type-id slot of
   * the extra info.
   */
  protected void autocompleteDidSelectSalesforceRecord(
          RecordId recordId, String recordName, String recordType
  ) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.AUTOCOMPLETE_DID_SELECT_RESULT)
                    .setAutocompleteDidSelectResult(
                            ToJs.AutocompleteDidSelectResult
                                    .newBuilder()
                                    .setType(autocomplete.Type.SALESFORCE_RECORD)
                                    .setIdBytes(recordId.toByteString())
                                    .setExtraAutocompleteInfo(ToJs.AutocompleteDidSelectResult.ExtraAutocompleteInfo.newBuilder().setSalesforceInsertedFieldName(recordName).setSalesforceRecordTypeId(recordType))
                    )
                    .build()
    );
  }

  /**
   * Outgoing reset. The incoming op with the same name is handled separately further down and does
   * not call this method.
   */
  protected void resetAutocomplete() {
    sendSync(ToJs.Op.AUTOCOMPLETE_RESET);
  }

  /**
   * The filename argument is sent as the document id bytes, as in exportToPdf, but with no file
   * type.
   */
  protected void printDocument(ByteString filename) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.PRINT_DOCUMENT)
                    .setPrintDocument(ToJs.PrintDocument.newBuilder().setDocumentIdBytes(filename))
                    .build()
    );
  }

  /**
   * Public, unlike the other payload-free senders, so code outside this class can report user
   * input activity.
   */
  public void reportUserInputActivity() {
    sendSync(ToJs.Op.REPORT_USER_INPUT_ACTIVITY);
  }

  /**
   * The general form of the selection message: the caller picks the type, and the bytes go in as
   * the id with no extra info attached.
   */
  protected void autocompleteDidSelectResult(autocomplete.Type entityType, ByteString orBundle) {
    sendToJs(
            ToJs.newBuilder()
                    .setOp(ToJs.Op.AUTOCOMPLETE_DID_SELECT_RESULT)
                    .setAutocompleteDidSelectResult(ToJs.AutocompleteDidSelectResult.newBuilder().setType(entityType).setIdBytes(orBundle))
                    .build()
    );
  }

  /**
   * Asks JavaScript directly. sendEditorDiagnosticsReport below instead takes a report, queries
   * the syncer, and only then sends to JavaScript.
   */
  protected void sendDiagnosticsReport() {
    sendSync(ToJs.Op.DEBUG_SEND_DIAGNOSTICS_REPORT);
  }

  /**
   * The given report becomes the text bytes of a TextValue request.
   */
  protected void sendEditorDiagnosticsReport(Context context, ByteString report) {
    TextValue requestMessage = (TextValue) TextValue.newBuilder().setTextBytes(e2.g_2.wrap(report)).build();
    // The request is sent over the syncer connection for this context, and the reply is parsed as
    // a StringMessage. Its text is sent back to JavaScript only when the callback runs, so this
    // method returns before anything reaches JavaScript.
    ModelStore.getSyncerForContext(context)
        .getConnection()
        .sendRequest(
            Operation.GET_EDITOR_DIAGNOSTIC_REPORT,
            requestMessage,
            StringMessage.getDefaultInstance().getParserForType(),
                new LocalDataStore.ResultCallback() {
                  @Override
                  public void onResult(boolean success, com.google.protobuf.MessageLite response) {
                    // The response is cast to StringMessage without a check, and its text is
                    // encoded as UTF-8 bytes for the payload. The success flag is not consulted
                    // here.
                    StringMessage message = (StringMessage) response;
                    sendToJs(ToJs.newBuilder()
                            .setOp(ToJs.Op.DEBUG_SEND_SYNCER_DIAGNOSTICS_REPORT)
                            .setDebugSendSyncerDiagnosticsReport(ToJs.DebugSendSyncerDiagnosticsReport.newBuilder().setPayloadBinary(ByteString.copyFromUtf8(message.getText())))
                            .build());
                  }
                }
        );
  }

  /**
   * Menu and picker ops. The minimize, thread-sharing, request-access and breadcrumb handlers call
   * the editor without passing the envelope; the rest pass it through.
   */
  private void registerMenuHandlers() {
    registerHandler(
        SHOW_SETTINGS_MENU,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.showSettingsMenu(envelope);
          }
        }
    );

    registerHandler(
        SHOW_FAVORITE_POPOVER,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.showFavoritePopover(envelope);
          }
        }
    );

    registerHandler(
        MINIMIZE_DOCUMENT,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.minimizeDocument();
          }
        }
    );

    registerHandler(
        OPEN_THREAD_SHARING,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.openThreadSharing();
          }
        }
    );

    registerHandler(
        REQUEST_ACCESS,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.requestAccess();
          }
        }
    );

    registerHandler(
        SHOW_BREADCRUMB_MENU,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.showBreadcrumbMenu();
          }
        }
    );

    registerHandler(
        IMAGE_SECTION_SHOW_MENU,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.imageSectionShowMenu(envelope);
          }
        }
    );

    // The image and video pick handlers start the picks whose outcome is later reported back
    // through imagePicked, imagePickCanceled, imageUploaded and the matching video senders.
    registerHandler(
        IMAGE_SECTION_PICK,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.imageSectionPick(envelope);
          }
        }
    );

    registerHandler(
        VIDEO_SECTION_PICK,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.videoSectionPick(envelope);
          }
        }
    );

    registerHandler(
        VIDEO_SECTION_SHOW_MENU,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.videoSectionShowMenu(envelope);
          }
        }
    );
  }

  /**
   * Document, spreadsheet, autocomplete, annotation and format-inspector ops. Several of these
   * handlers log the op name at debug level before calling the editor.
   */
  private void registerDocumentHandlers() {
    registerHandler(
        OPEN_OBJECT_IN_NEW_WINDOW,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.openObjectInNewWindow(envelope);
          }
        }
    );

    registerHandler(
        OPEN_LINK,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.openLink(envelope);
          }
        }
    );

    // Reply-only, so the editor gets the ReplySender and answers JavaScript itself. PRINT_DOCUMENT
    // and EXPORT_TO_FILE below work the same way.
    registerHandler(
        OPEN_LIGHTBOX,
        new ReplyOnlyHandler() {
          @Override
          public void handleReply(FromJs envelope, ReplySender replySender) {
            editor.openLightbox(envelope, replySender);
          }
        }
    );

    registerHandler(
        UNFREEZE_SCROLLING,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.unfreezeScrolling();
          }
        }
    );

    registerHandler(
        FOCUSED_SECTION_OR_STYLE_DID_CHANGE,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.focusedSectionOrStyleDidChange(envelope);
          }
        }
    );

    registerHandler(
        EDITING_MENU_UPDATE,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.editingMenuUpdate(envelope);
          }
        }
    );

    // The envelope is only logged; touchstartInsideScrollable itself receives nothing from it.
    registerHandler(
        TOUCHSTART_INSIDE_SCROLLABLE,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
            editor.touchstartInsideScrollable();
          }
        }
    );

    // Incoming print request, answered through the ReplySender. This is separate from the outgoing
    // printDocument sender above.
    registerHandler(
        PRINT_DOCUMENT,
        new ReplyOnlyHandler() {
          @Override
          public void handleReply(FromJs envelope, ReplySender replySender) {
            editor.printDocument(envelope, replySender);
          }
        }
    );

    registerHandler(
        EXPORT_TO_FILE,
        new ReplyOnlyHandler() {
          @Override
          public void handleReply(FromJs envelope, ReplySender replySender) {
            editor.exportToFile(envelope, replySender);
          }
        }
    );

    // Only logs the op; the editor is not called for a spreadsheet focus, although it is for a
    // blur.
    registerHandler(
        SPREADSHEET_DID_FOCUS,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        SPREADSHEET_DID_BLUR,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.spreadsheetDidBlur();
          }
        }
    );

    // Registered with an empty body, so selection changes are accepted and ignored;
    // SPREADSHEET_CELL_EDITOR_STOP below is treated the same way.
    registerHandler(
        SPREADSHEET_SELECTION_DID_CHANGE,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {

          }
        }
    );

    registerHandler(
        SPREADSHEET_FOCUS_DID_CHANGE,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
            editor.spreadsheetFocusDidChange(envelope);
          }
        }
    );

    registerHandler(
        SPREADSHEET_CELL_EDITOR_START,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
            editor.spreadsheetCellEditorStart(envelope);
          }
        }
    );

    registerHandler(
        SPREADSHEET_CELL_EDITOR_STOP,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {

          }
        }
    );

    registerHandler(
        SPREADSHEET_INSERT_TEXT,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
            editor.spreadsheetInsertText(envelope);
          }
        }
    );

    registerHandler(
        SPREADSHEET_COMMANDS_DID_CHANGE,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
            editor.spreadsheetCommandsDidChange(envelope);
          }
        }
    );

    registerHandler(
        SPREADSHEET_HIGHLIGHT_FORMULA,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
            editor.spreadsheetHighlightFormula(envelope);
          }
        }
    );

    // Row and column remaps are each passed to the editor with the full envelope, without logging.
    registerHandler(
        SPREADSHEET_REMAP_ROW_ID,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.spreadsheetRemapRowId(envelope);
          }
        }
    );

    registerHandler(
        SPREADSHEET_REMAP_COL_ID,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.spreadsheetRemapColId(envelope);
          }
        }
    );

    registerHandler(
        MINI_APP_TYPES_DID_CHANGE,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
            editor.miniAppTypesDidChange(envelope);
          }
        }
    );

    registerHandler(
        AUTOCOMPLETE_SHOW_RESULTS,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
            editor.autocompleteShowResults(envelope);
          }
        }
    );

    // Incoming reset from JavaScript. It logs and calls the editor's autocompleteReset, and does
    // not send the outgoing AUTOCOMPLETE_RESET back.
    registerHandler(
        AUTOCOMPLETE_RESET,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
            editor.autocompleteReset();
          }
        }
    );

    registerHandler(
        AUTOCOMPLETE_SELECT_DEFAULT_RESULT,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
            editor.autocompleteSelectDefaultResult();
          }
        }
    );

    // The continuation is passed to the editor without logging, unlike ANNOTATION_OPEN_PENDING
    // below.
    registerHandler(
        ANNOTATION_OPEN_UPDATE_TAB_CONTINUATION,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            editor.annotationOpenUpdateTabContinuation(envelope);
          }
        }
    );

    registerHandler(
        ANNOTATION_OPEN_PENDING,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
            editor.annotationOpenPending();
          }
        }
    );

    registerHandler(
        FINISHED_INCREMENTAL_AND_PARTIAL_LOADING,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
            editor.finishedIncrementalAndPartialLoading();
          }
        }
    );

    // The show and hide format-inspector handlers log and call the editor without passing the
    // envelope.
    registerHandler(
            SHOW_FORMAT_INSPECTOR,
            new OperationHandler() {
              @Override
              public void handleOperation(FromJs envelope) {
                Logger2.d(TAG, envelope.getOp().toString());
                editor.showFormatInspector();
              }
            }
    );

    registerHandler(
            HIDE_FORMAT_INSPECTOR,
            new OperationHandler() {
              @Override
              public void handleOperation(FromJs envelope) {
                Logger2.d(TAG, envelope.getOp().toString());
                editor.hideFormatInspector();
              }
            }
    );

    // The only handler here that unpacks the envelope: the editor receives just the record-view
    // submessage, and nothing is logged.
    registerHandler(
            SFDC_OPEN_RECORD_VIEW,
            new OperationHandler() {
              @Override
              public void handleOperation(FromJs envelope) {
                editor.sfdcOpenRecordView(envelope.getSfdcOpenRecordView());
              }
            }
    );
  }

  /**
   * Registered once from the constructor. These handlers never read the editor field, so swapping
   * editors does not affect them.
   */
  private void registerImeHandlers() {
    // All these handlers only log the request.
    registerHandler(
        IME_COMMIT_TEXT,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        IME_FINISH_COMPOSING,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        IME_RESTART_INPUT,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        IME_RESET_TEXT,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        IME_RESET_SELECTION,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        IME_BLOCK_SET_EDITABLE_UPDATES,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        IME_REMOVE_COMPOSITION,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        IME_UPDATE_STATE_FROM_CHROMIUM,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        IME_COLLAPSE_SELECTION,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        IME_ADD_COMPOSITION,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        IME_CLEAR_USER_INPUT_SESSION,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        IME_SET_SELECTION,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    // The scroll-into-view and selection-handle ops are registered in this group with the IME ops
    // and are likewise only logged.
    registerHandler(
        SCROLL_FOCUSED_EDITABLE_NODE_INTO_VIEW,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );

    registerHandler(
        SHOW_AND_UPDATE_SELECTION_HANDLES,
        new OperationHandler() {
          @Override
          public void handleOperation(FromJs envelope) {
            Logger2.d(TAG, envelope.getOp().toString());
          }
        }
    );
  }
}
