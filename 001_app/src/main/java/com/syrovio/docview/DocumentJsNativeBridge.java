/*
 * Connects a native Android document screen with a JavaScript editor, which exchange protobuf
 * FromJs and ToJs messages in both directions. In the incoming direction, the constructor
 * registers one handler per FromJs op through the inherited setHandler. Most handlers forward the
 * request to the replaceable DocumentJsNativeBridgeDelegate; JS_INITIALIZED and LOAD_DATA go to
 * the fixed init delegate, and two IME ops drive _icProxy. In the outgoing direction, each
 * protected method builds a ToJs message with one op and its matching sub-message, then sends it
 * with invoke or invokeBlocking. prepareEditorContext assembles the SET_ENVIRONMENT message from
 * server config, device info, prefs, the syncer database and the current access token.
 */
package com.syrovio.docview;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import com.google.protobuf.ByteString;
import com.google.common.base.Strings;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Prefs;
import com.syrovio.common.sfdc.model.RecordId;
import app.fetch.ServerConfig;
import com.syrovio.model.Database;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.bridge;
import com.syrovio.proto.bridge.FromJs;
import com.syrovio.proto.bridge.ToJs;
import com.syrovio.proto.handlers;
import app.proto.RpcOperations;
import com.syrovio.proto.http;
import com.syrovio.proto.section;
import com.syrovio.proto.syncer;

import java.util.UUID;

/**
 * Extends JsNativeBridge, from which it takes setHandler, invoke, invokeBlocking and the Handler,
 * ShortCircuitHandler and responder handler types; this class only fills in the document-specific
 * op table and message builders.
 */
public class DocumentJsNativeBridge extends JsNativeBridge {

    /**
     * Assigned once in the constructor and never null-checked by the handlers that use it, so it
     * must be non-null when JS_INITIALIZED or LOAD_DATA arrives.
     */
    private final DocumentInitJsNativeBridgeDelegate _docInitBridgeDelegate;
    /**
     * Replaceable through setBridgeDelegate. Only the JS_INITIALIZED handler checks it for null;
     * every other handler dereferences it directly, so it must be set before JS sends any of those
     * ops.
     */
    private DocumentJsNativeBridgeDelegate _bridgeDelegate;
    /**
     * The IME_REMOVE_COMPOSITION and IME_ADD_COMPOSITION handlers check this for null and do
     * nothing while it is unset.
     */
    private ICProxy _icProxy;

    /**
     * Used by the handlers that log the name of each received op at debug level.
     */
    private static final String TAG = Logging.tag(DocumentJsNativeBridge.class);

    /**
     * The super call runs first, as Java requires. The init delegate is stored before any handler
     * is registered, so it is already in place by the time JS_INITIALIZED can be dispatched.
     */
    public DocumentJsNativeBridge(ByteString docIdBytes,
                                  JsEnabledDelegate jsEnabledDelegate,
                                  DocumentJsNativeBridgeDelegate bridgeDelegate,
                                  DocumentInitJsNativeBridgeDelegate docInitBridgeDelegate) {
        super(docIdBytes, jsEnabledDelegate);
        _docInitBridgeDelegate = docInitBridgeDelegate;
        // Registers the initial, activity and editor handler groups as a side effect, in addition
        // to storing the delegate.
        setBridgeDelegate(bridgeDelegate);
        // The IME handlers do not use either delegate, so they are registered only here, not again
        // on each setBridgeDelegate call.
        addIMEHandlers();
    }

    /**
     * Declared final because the constructor calls it, and a subclass override would then run
     * before the subclass had finished constructing. Each call registers the three delegate-backed
     * handler groups again. The handlers read _bridgeDelegate when a message arrives rather than
     * capturing it, so later messages reach the new delegate.
     */
    public final void setBridgeDelegate(DocumentJsNativeBridgeDelegate bridgeDelegate) {
        // Stored before the handlers are registered, so the handlers see the new delegate as soon
        // as they exist.
        _bridgeDelegate = bridgeDelegate;
        addInitialHandlers();
        addActivityHandlers();
        addEditorHandlers();
    }

    /**
     * Covers editor startup, section data flow, clipboard, toasts, generic handler calls and the
     * reader, fullscreen and outline modes.
     */
    private void addInitialHandlers() {
        // The init delegate is notified first and unconditionally; the main delegate follows only
        // if one is currently set.
        setHandler(FromJs.Op.JS_INITIALIZED, new Handler() {
            @Override
            public void handle(FromJs request) {
                _docInitBridgeDelegate.onEditorInitialization();

                if (_bridgeDelegate != null) {
                    _bridgeDelegate.onEditorInitialization();
                }
            }
        });

        // Editor load and creation events are registered with empty bodies, so these ops are
        // accepted and ignored.
        setHandler(FromJs.Op.EDITOR_LOAD_END, new Handler() {
            @Override
            public void handle(FromJs request) {
            }
        });

        setHandler(FromJs.Op.WILL_CREATE_EDITOR, new Handler() {
            @Override
            public void handle(FromJs request) {
            }
        });

        setHandler(FromJs.Op.DID_CREATE_EDITOR, new Handler() {
            @Override
            public void handle(FromJs request) {
            }
        });

        setHandler(FromJs.Op.SEND_TRANSIENT_SECTIONS, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.sendTransientSections(request);
            }
        });

        // This handler type also supplies the request id, which is passed on with the request so
        // the delegate can associate its handling with that specific call.
        setHandler(FromJs.Op.UPDATE_SECTIONS, new ShortCircuitHandler() {
            @Override
            public void handle(FromJs request, long requestId) {
                _bridgeDelegate.updateSections(request, requestId);
            }
        });

        setHandler(FromJs.Op.SEND_ROOT_IDS_SUBSCRIPTION, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.sendRootIdsSubscription(request);
            }
        });

        setHandler(FromJs.Op.SET_CLIPBOARD_DATA, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.setClipboardData(request);
            }
        });

        setHandler(FromJs.Op.SHOW_TOAST, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.showToast(request);
            }
        });

        // Data loading belongs to the init delegate, not the replaceable one. The delegate
        // receives both the request id and the responder, and replying through the responder is
        // its job.
        setHandler(FromJs.Op.LOAD_DATA, new ShortCircuitHandlerWithResponder() {
            @Override
            public void handle(FromJs request, long requestId, final Responder responder) {
                _docInitBridgeDelegate.loadData(request, requestId, responder);
            }
        });

        // The delegate receives the responder and is responsible for answering; this handler sends
        // nothing back itself.
        setHandler(FromJs.Op.CALL_HANDLER, new HandlerWithResponder() {
            @Override
            public void handle(FromJs request, final Responder responder) {
                _bridgeDelegate.callHandler(request, responder);
            }
        });

        setHandler(FromJs.Op.SET_READER_MODE, new Handler() {
            @Override
            public void handle(FromJs request)  {
                _bridgeDelegate.setReaderMode(request);
            }
        });

        setHandler(FromJs.Op.SET_FULLSCREEN, new Handler() {
            @Override
            public void handle(FromJs request)  {
                _bridgeDelegate.setFullscreen(request);
            }
        });

        setHandler(FromJs.Op.OUTLINE_SECTIONS_DID_CHANGE, new Handler() {
            @Override
            public void handle(FromJs request)  {
                _bridgeDelegate.onOutlineSectionsChange(request);
            }
        });

        // Hands the continuation of an outline-section scroll to the delegate's
        // showOutlineSections.
        setHandler(FromJs.Op.SCROLL_TO_OUTLINE_SECTION_CONTINUATION, new Handler() {
            @Override
            public void handle(FromJs request)  {
                _bridgeDelegate.showOutlineSections(request);
            }
        });
    }

    /**
     * Ops that ask the native side to open menus, popovers, sharing, access requests and media
     * pickers.
     */
    private void addActivityHandlers() {
        setHandler(FromJs.Op.SHOW_SETTINGS_MENU, new Handler() {
            @Override
            public void handle(final FromJs request) {
                // The request is declared final here but not captured by any inner class, so final
                // has no effect on how it is used.
                _bridgeDelegate.showSettingsMenu(request);
            }
        });

        setHandler(FromJs.Op.SHOW_FAVORITE_POPOVER, new Handler() {
            @Override
            public void handle(final FromJs request) {
                _bridgeDelegate.showFavoritePopover(request);
            }
        });

        // The request payload is ignored; minimizing takes no arguments.
        setHandler(FromJs.Op.MINIMIZE_DOCUMENT, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.minimizeDocument();
            }
        });

        setHandler(FromJs.Op.OPEN_THREAD_SHARING, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.showSharingMenu();
            }
        });

        // Takes no payload; the delegate decides what the access request involves.
        setHandler(FromJs.Op.REQUEST_ACCESS, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.requestAccess();
            }
        });

        setHandler(FromJs.Op.SHOW_BREADCRUMB_MENU, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.showBreadcrumbMenu();
            }
        });

        setHandler(FromJs.Op.IMAGE_SECTION_SHOW_MENU, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.imageSectionShowMenu(request);
            }
        });

        // The native answers to a pick go back to JS through pickImage, pickImageUploaded and
        // pickImageCancelled below, each of which identifies the section by id.
        setHandler(FromJs.Op.IMAGE_SECTION_PICK, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.imageSectionPick(request);
            }
        });
        // Mirrors the image flow; the outgoing counterparts are pickVideo, pickVideoUploaded and
        // pickVideoCancelled.
        setHandler(FromJs.Op.VIDEO_SECTION_PICK, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.videoSectionPick(request);
            }
        });
        setHandler(FromJs.Op.VIDEO_SECTION_SHOW_MENU, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.videoSectionShowMenu(request);
            }
        });
    }

    /**
     * Ops raised while editing: opening objects and links, lightboxes, style changes, printing and
     * export, spreadsheet, autocomplete, annotation and format-inspector events.
     */
    private void addEditorHandlers() {
        setHandler(FromJs.Op.OPEN_OBJECT_IN_NEW_WINDOW, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.openObject(request);
            }
        });

        setHandler(FromJs.Op.OPEN_LINK, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.openLink(request);
            }
        });

        // The lightbox request carries a responder, so the delegate can reply to JS when the
        // lightbox is done.
        setHandler(FromJs.Op.OPEN_LIGHTBOX, new HandlerWithResponder() {
            @Override
            public void handle(FromJs request, Responder responder) {
                _bridgeDelegate.openLightbox(request, responder);
            }
        });

        setHandler(FromJs.Op.UNFREEZE_SCROLLING, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.unfreezeScrolling();
            }
        });

        // Fired when the focused section or its style changes; the whole request is handed over so
        // the delegate can read the new state.
        setHandler(FromJs.Op.FOCUSED_SECTION_OR_STYLE_DID_CHANGE, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.focusedSectionOrStyleDidChange(request);
            }
        });

        setHandler(FromJs.Op.EDITING_MENU_UPDATE, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.editingMenuUpdate(request);
            }
        });
        // Logs the op name, then notifies the delegate; the request payload itself is not passed
        // on.
        setHandler(FromJs.Op.TOUCHSTART_INSIDE_SCROLLABLE, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.touchstartInsideScrollable();
            }
        });

        // The same PRINT_DOCUMENT op is also sent in the other direction by printDocument below.
        // Here JS is asking native to print and gives a responder for the result.
        setHandler(FromJs.Op.PRINT_DOCUMENT, new HandlerWithResponder() {
            @Override
            public void handle(FromJs request, final Responder responder) {
                _bridgeDelegate.printDocument(request, responder);
            }
        });
        // The incoming EXPORT_TO_FILE op is routed to the delegate's exportToPdf whatever file
        // type the request names; the outgoing exportToPdf below always sets PDF.
        setHandler(FromJs.Op.EXPORT_TO_FILE, new HandlerWithResponder() {
            @Override
            public void handle(FromJs request, final Responder responder) {
                _bridgeDelegate.exportToPdf(request, responder);
            }
        });

        // Focus is only logged and the delegate is not called, unlike blur and focus-change just
        // below.
        setHandler(FromJs.Op.SPREADSHEET_DID_FOCUS, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
            }
        });
        setHandler(FromJs.Op.SPREADSHEET_DID_BLUR, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.spreadsheetDidBlur();
            }
        });
        // Selection changes and cell-editor stops are registered with empty bodies and have no
        // native effect.
        setHandler(FromJs.Op.SPREADSHEET_SELECTION_DID_CHANGE, new Handler() {
            @Override
            public void handle(FromJs request) {
            }
        });
        setHandler(FromJs.Op.SPREADSHEET_FOCUS_DID_CHANGE, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.spreadsheetFocusDidChange(request);
            }
        });
        setHandler(FromJs.Op.SPREADSHEET_CELL_EDITOR_START, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.spreadsheetCellEditorStart(request);
            }
        });
        setHandler(FromJs.Op.SPREADSHEET_CELL_EDITOR_STOP, new Handler() {
            @Override
            public void handle(FromJs request) {
            }
        });
        setHandler(FromJs.Op.SPREADSHEET_INSERT_TEXT, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.spreadsheetInsertText(request);
            }
        });
        setHandler(FromJs.Op.SPREADSHEET_COMMANDS_DID_CHANGE, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.spreadsheetCommandsDidChange(request);
            }
        });
        setHandler(FromJs.Op.SPREADSHEET_HIGHLIGHT_FORMULA, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.spreadsheetHighlightFormula(request);
            }
        });
        // The row and column id remap ops are forwarded without logging.
        setHandler(FromJs.Op.SPREADSHEET_REMAP_ROW_ID, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.spreadsheetRemapRowId(request);
            }
        });
        setHandler(FromJs.Op.SPREADSHEET_REMAP_COL_ID, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.spreadsheetRemapColId(request);
            }
        });

        setHandler(FromJs.Op.MINI_APP_TYPES_DID_CHANGE, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.miniAppTypesDidChange(request);
            }
        });

        setHandler(FromJs.Op.AUTOCOMPLETE_SHOW_RESULTS, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.autocompleteShowResults(request);
            }
        });

        setHandler(FromJs.Op.AUTOCOMPLETE_RESET, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.autocompleteReset();
            }
        });

        setHandler(FromJs.Op.AUTOCOMPLETE_SELECT_DEFAULT_RESULT, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.autocompleteSelectDefaultResult();
            }
        });

        // Passes the whole request, whereas the pending-open op below carries no payload to the
        // delegate.
        setHandler(FromJs.Op.ANNOTATION_OPEN_UPDATE_TAB_CONTINUATION, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.annotationOpenUpdateTabContinuation(request);
            }
        });
        setHandler(FromJs.Op.ANNOTATION_OPEN_PENDING, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.annotationOpenPending();
            }
        });
        // When incremental and partial loading finishes, the delegate is asked to show a section
        // whose focus was requested earlier and is still pending.
        setHandler(FromJs.Op.FINISHED_INCREMENTAL_AND_PARTIAL_LOADING, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.makePendingFocusSectionVisible();
            }
        });

        // Showing the format inspector maps to the delegate's select, and hiding it maps to
        // unselect at the next handler.
        setHandler(FromJs.Op.SHOW_FORMAT_INSPECTOR, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.select();
            }
        });

        setHandler(FromJs.Op.HIDE_FORMAT_INSPECTOR, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                _bridgeDelegate.unselect();
            }
        });

        // Only the record-view sub-message is extracted and passed on, not the whole FromJs
        // request.
        setHandler(FromJs.Op.SFDC_OPEN_RECORD_VIEW, new Handler() {
            @Override
            public void handle(FromJs request) {
                _bridgeDelegate.sfdcOpenRecordView(request.getSfdcOpenRecordView());
            }
        });
    }

    /**
     * Most IME ops are only logged. Only remove-composition and add-composition act, through
     * _icProxy, and both do nothing while it is null.
     */
    private void addIMEHandlers() {
        setHandler(FromJs.Op.IME_COMMIT_TEXT, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // not yet implemented
            }
        });
        setHandler(FromJs.Op.IME_FINISH_COMPOSING, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // not yet implemented
            }
        });
        setHandler(FromJs.Op.IME_RESTART_INPUT, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // not yet implemented
            }
        });
        setHandler(FromJs.Op.IME_RESET_TEXT, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // not yet implemented
            }
        });
        setHandler(FromJs.Op.IME_RESET_SELECTION, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // not yet implemented
            }
        });
        setHandler(FromJs.Op.IME_BLOCK_SET_EDITABLE_UPDATES, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // not yet implemented
            }
        });
        setHandler(FromJs.Op.IME_REMOVE_COMPOSITION, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // Guards the call so a removal that arrives while no proxy is set is silently
                // dropped.
                if (_icProxy != null) {
                    _icProxy.removeComposition();
                }
            }
        });
        setHandler(FromJs.Op.IME_UPDATE_STATE_FROM_CHROMIUM, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // not yet implemented
            }
        });
        setHandler(FromJs.Op.IME_COLLAPSE_SELECTION, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // not yet implemented
            }
        });

        // The composing text is wrapped in newlines, so the offsets are shifted by one
        setHandler(FromJs.Op.IME_ADD_COMPOSITION, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                if (_icProxy != null) {
                    // Worked example: text "ab" with start 0 and end 2 becomes "\nab\n" with start
                    // 1 and end 3, which still spans exactly "ab" inside the wrapped string. The
                    // force flag is passed through unchanged.
                    _icProxy.addComposition("\n" + request.getImeAddComposition().getText() + "\n",
                                            request.getImeAddComposition().getStart() + 1,
                                            request.getImeAddComposition().getEnd() + 1,
                                            request.getImeAddComposition().getForce());
                }
            }
        });

        setHandler(FromJs.Op.IME_CLEAR_USER_INPUT_SESSION, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // not yet implemented
            }
        });
        setHandler(FromJs.Op.IME_SET_SELECTION, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // not yet implemented
            }
        });
        setHandler(FromJs.Op.SCROLL_FOCUSED_EDITABLE_NODE_INTO_VIEW, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // not yet implemented
            }
        });
        setHandler(FromJs.Op.SHOW_AND_UPDATE_SELECTION_HANDLES, new Handler() {
            @Override
            public void handle(FromJs request) {
                Logging.d(TAG, request.getOp().toString());
                // not yet implemented
            }
        });
    }

    /**
     * Builds a single SET_ENVIRONMENT message and sends it. The message holds syncer InitOptions
     * (user, session, environment, URL prefixes, hosts and rollout state) plus the bundle and
     * build info, device overrides, default keyboard and session token. ServerConfig is read once,
     * so all URLs come from the same configuration.
     */
    public void prepareEditorContext(Context context,
                                     ByteString userIdBytes) {
        ServerConfig server = ServerConfig.getCurrent();

        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.SET_ENVIRONMENT);
        ToJs.SetEnvironment.Builder setEnvBuilder = ToJs.SetEnvironment.newBuilder();
        syncer.InitOptions.Builder initBuilder = syncer.InitOptions.newBuilder();

        // The user id is copied from the caller's bytes; the other init values come from Prefs,
        // Config and the database.
        initBuilder.setUserIdBytes(userIdBytes);
        initBuilder.setUserIsEmployee(Prefs.isEmployee());
        // A fresh random UUID string is generated on every call, so two environment messages never
        // share a seed unless UUIDs collide.
        initBuilder.setRandomSeed(UUID.randomUUID().toString());
        initBuilder.setSessionId(Prefs.getSessionId());

        syncer.InitOptions.Environment.Builder envBuilder = syncer.InitOptions.Environment.newBuilder();
        envBuilder.setType(syncer.InitOptions.Environment.Type.MOBILE_APP_NATIVE);
        // The same Config.isTablet value also sets isTabletOverride further down, so the device
        // type and the override always agree.
        envBuilder.setDeviceType(Config.isTablet() ? http.Device.Type.ANDROID_TABLET : http.Device.Type.ANDROID_PHONE);
        // The API level is sent as a decimal string; for example, SDK_INT 34 is sent as "34".
        envBuilder.setSystemVersion(String.valueOf(Build.VERSION.SDK_INT));
        // The numeric version code goes into the environment here, and as a string into the build
        // field below.
        envBuilder.setBuildAutoIncrement(Config.getVersionCode());
        initBuilder.setEnvironment(envBuilder);

        syncer.UrlPrefixes.Builder urlPrefixesBuilder = syncer.UrlPrefixes.newBuilder();
        urlPrefixesBuilder.setServerWebPrefix(server.webUrl);
        urlPrefixesBuilder.setServerResourcePrefix(server.apiUrl);
        // The CDN prefix gets a trailing slash, while cdnBaseUrl in the host block below gets the
        // same URL without it. For example, a cdnUrl value X yields prefix X + "/" and base URL X.
        urlPrefixesBuilder.setCdnPrefix(server.cdnUrl + "/");
        initBuilder.setUrlPrefixes(urlPrefixesBuilder);

        syncer.Host.Builder hostBuilder = syncer.Host.newBuilder();
        hostBuilder.setWebBaseUrl(server.webUrl);
        hostBuilder.setApiBaseUrl(server.apiUrl);
        hostBuilder.setCdnBaseUrl(server.cdnUrl);
        // Only the authority (host plus any port) of the elements URL is sent. Uri.getAuthority
        // returns null when the URL has no authority, and the protobuf setter does not accept
        // null, so the elements URL must include one.
        hostBuilder.setElementsBaseHost(android.net.Uri.parse(server.elementsUrl).getAuthority());
        initBuilder.setHost(hostBuilder);

        // The rollout state is read synchronously from the syncer database for the given context
        // at the time of this call.
        initBuilder.setRolloutState(SyncerManager.get(context).getDatabase().getRolloutState());

        // Add the init options
        setEnvBuilder.setOptions(initBuilder);

        setEnvBuilder.setBundleId(Config.getPackageName());
        setEnvBuilder.setBuild(String.valueOf(Config.getVersionCode()));
        setEnvBuilder.setIsTabletOverride(Config.isTablet());
        // The screen size is sent as its toString form, whatever form Config.getScreenSize
        // returns.
        setEnvBuilder.setScreenSizeOverride(Config.getScreenSize().toString());
        // Settings.Secure.getString returns null when the key is unset, and generated protobuf
        // setters throw NullPointerException on null, so an unset key is sent as empty.
        setEnvBuilder.setDefaultAndroidKeyboardPackage(Strings.nullToEmpty(Settings.Secure.getString(context.getContentResolver(),
                "default_input_method")));

        // Set the session token
        setEnvBuilder.setSessionToken(MultiAccount.instance().getAccessToken());

        // The fully built SetEnvironment, including the nested init options, is attached before
        // the single invoke below, so JS receives everything in one message.
        toJsBuilder.setSetEnvironment(setEnvBuilder);
        invoke(toJsBuilder.build());
    }

    /**
     * Ops without a payload use the invoke overload that takes only the op.
     */
    protected void saveDocument() {
        invoke(ToJs.Op.SAVE_DOCUMENT);
    }

    protected void unloadDocument() {
        invoke(ToJs.Op.UNLOAD_DOCUMENT);
    }

    /**
     * The id is given as raw bytes here, unlike the delete, highlight and annotation methods,
     * which take a String section id.
     */
    protected void makeSectionVisible(ByteString idBytes, boolean scrollToTop,
                                      boolean animated) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.MAKE_SECTION_VISIBLE);
        ToJs.MakeSectionVisible.Builder makeSectionVisibleBuilder = ToJs.MakeSectionVisible.newBuilder();
        makeSectionVisibleBuilder.setIdBytes(idBytes);
        makeSectionVisibleBuilder.setScrollToTop(scrollToTop);
        makeSectionVisibleBuilder.setAnimated(animated);
        toJsBuilder.setMakeSectionVisible(makeSectionVisibleBuilder);
        invoke(toJsBuilder.build());
    }

    protected void resumeNavBarReaction() {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.RESUME_NAV_BAR_REACTION);
        invoke(toJsBuilder.build());
    }

    /**
     * Sends the section id string as given; nothing is checked on the native side.
     */
    protected void deleteSection(String sectionId) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.DELETE_SECTION);
        ToJs.DeleteSection.Builder deleteBuilder = ToJs.DeleteSection.newBuilder();
        deleteBuilder.setId(sectionId);
        toJsBuilder.setDeleteSection(deleteBuilder);
        invoke(toJsBuilder.build());
    }

    protected void highlightSection(String sectionId) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.HIGHLIGHT_SECTION);
        ToJs.HighlightSection.Builder highlightSectionBuilder = ToJs.HighlightSection.newBuilder();
        highlightSectionBuilder.setSectionId(sectionId);
        toJsBuilder.setHighlightSection(highlightSectionBuilder);
        invoke(toJsBuilder.build());
    }

    /**
     * Tells JS that a picker result for the section is on its way; the uploaded or cancelled
     * message follows separately.
     */
    protected void pickImage(String sectionId) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.IMAGE_SECTION_PICK_PICKED);
        ToJs.ImageSectionPickPicked.Builder imageSectionPickPickedBuilder =
            ToJs.ImageSectionPickPicked.newBuilder();
        imageSectionPickPickedBuilder.setSectionId(sectionId);
        toJsBuilder.setImageSectionPickPicked(imageSectionPickPickedBuilder);
        invoke(toJsBuilder.build());
    }

    /**
     * Only the byte array in imageContentInfo.second is sent; the String in first is ignored.
     * ByteString.copyFrom copies the array, so changing it afterwards does not change the message,
     * and second must be non-null.
     */
    protected void pickImageUploaded(String sectionId,
                                     Pair<String, byte[]> imageContentInfo) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.IMAGE_SECTION_PICK_UPLOADED);
        ToJs.ImageSectionPickUploaded.Builder imageSectionPickUploadedBuilder =
            ToJs.ImageSectionPickUploaded.newBuilder();
        imageSectionPickUploadedBuilder.setSectionId(sectionId);
        imageSectionPickUploadedBuilder
            .setImageContentSerializedBinary(ByteString.copyFrom(imageContentInfo.second));
        toJsBuilder.setImageSectionPickUploaded(imageSectionPickUploadedBuilder);
        invoke(toJsBuilder.build());
    }

    /**
     * Reports a cancelled pick for the section, so JS can end the pending pick it started with
     * IMAGE_SECTION_PICK.
     */
    protected void pickImageCancelled(String sectionId) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.IMAGE_SECTION_PICK_CANCELED);
        ToJs.ImageSectionPickCanceled.Builder imageSectionPickCanceledBuilder =
            ToJs.ImageSectionPickCanceled.newBuilder();
        imageSectionPickCanceledBuilder.setSectionId(sectionId);
        toJsBuilder.setImageSectionPickCanceled(imageSectionPickCanceledBuilder);
        invoke(toJsBuilder.build());
    }

    protected void pickVideo(String sectionId) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.VIDEO_SECTION_PICK_PICKED);
        ToJs.VideoSectionPickPicked.Builder videoSectionPickPickedBuilder =
            ToJs.VideoSectionPickPicked.newBuilder();
        videoSectionPickPickedBuilder.setSectionId(sectionId);
        toJsBuilder.setVideoSectionPickPicked(videoSectionPickPickedBuilder);
        invoke(toJsBuilder.build());
    }

    /**
     * As with images, only the pair's byte array is sent, copied into a ByteString; the String in
     * first is ignored.
     */
    protected void pickVideoUploaded(String sectionId,
                                     Pair<String, byte[]> videoContentInfo) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.VIDEO_SECTION_PICK_UPLOADED);
        ToJs.VideoSectionPickUploaded.Builder videoSectionPickUploadedBuilder =
            ToJs.VideoSectionPickUploaded.newBuilder();
        videoSectionPickUploadedBuilder.setSectionId(sectionId);
        videoSectionPickUploadedBuilder
            .setVideoContentSerializedBinary(ByteString.copyFrom(videoContentInfo.second));
        toJsBuilder.setVideoSectionPickUploaded(videoSectionPickUploadedBuilder);
        invoke(toJsBuilder.build());
    }

    protected void pickVideoCancelled(String sectionId) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.VIDEO_SECTION_PICK_CANCELED);
        ToJs.VideoSectionPickCanceled.Builder builder =
            ToJs.VideoSectionPickCanceled.newBuilder();
        builder.setSectionId(sectionId);
        toJsBuilder.setVideoSectionPickCanceled(builder);
        invoke(toJsBuilder.build());
    }

    /**
     * The chin height and token are passed to JS unchanged. updateAnnotationTab below resends the
     * chin height for an open tab without a token or focus flag.
     */
    protected void openAnnotationTab(String sectionId, boolean shouldFocusInput,
                                     int chinHeight, String token) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.ANNOTATION_OPEN_TAB);
        ToJs.AnnotationOpenTab.Builder builder = ToJs.AnnotationOpenTab.newBuilder();

        builder.setId(sectionId);
        builder.setFocusInput(shouldFocusInput);
        builder.setToken(token);
        builder.setChinHeight(chinHeight);

        toJsBuilder.setAnnotationOpenTab(builder);
        invoke(toJsBuilder.build());
    }

    protected void updateAnnotationTab(String sectionId, int chinHeight) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.ANNOTATION_UPDATE_TAB);
        ToJs.AnnotationUpdateTab.Builder builder = ToJs.AnnotationUpdateTab.newBuilder();

        builder.setId(sectionId);
        builder.setChinHeight(chinHeight);

        toJsBuilder.setAnnotationUpdateTab(builder);
        invoke(toJsBuilder.build());
    }

    /**
     * A single op both hides and shows an annotation; the isHidden flag chooses between the two.
     */
    protected void hideAnnotation(String sectionId, boolean isHidden) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.ANNOTATION_HIDE);
        ToJs.AnnotationHide.Builder builder = ToJs.AnnotationHide.newBuilder();

        builder.setId(sectionId);
        builder.setHidden(isHidden);

        toJsBuilder.setAnnotationHide(builder);
        invoke(toJsBuilder.build());
    }

    protected void removeAnnotation(String sectionId) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.ANNOTATION_REMOVE);
        ToJs.AnnotationRemove.Builder builder = ToJs.AnnotationRemove.newBuilder();

        builder.setId(sectionId);

        toJsBuilder.setAnnotationRemove(builder);
        invoke(toJsBuilder.build());
    }

    /**
     * Tells JS that the native annotation tab for this section has closed, so the two sides agree
     * on its state.
     */
    protected void didCloseAnnotationTab(String sectionId) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.ANNOTATION_DID_CLOSE_TAB);
        ToJs.AnnotationDidCloseTab.Builder builder =
            ToJs.AnnotationDidCloseTab.newBuilder();

        builder.setId(sectionId);

        toJsBuilder.setAnnotationDidCloseTab(builder);
        invoke(toJsBuilder.build());
    }

    /**
     * Sends a generic autocomplete selection with a caller-chosen type and raw id bytes; the
     * record-mention variant below uses the same op with extra info.
     */
    protected void selectAutocompleteResultType(autocomplete.Type type, ByteString idBytes) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.AUTOCOMPLETE_DID_SELECT_RESULT);
        ToJs.AutocompleteDidSelectResult.Builder builder = ToJs.AutocompleteDidSelectResult.newBuilder();

        builder.setType(type);
        builder.setIdBytes(idBytes);

        toJsBuilder.setAutocompleteDidSelectResult(builder);
        invoke(toJsBuilder.build());
    }

    protected void selectAutocompleteSfdcMentionResult(RecordId recordId,
                                                       String mentionedFieldName,
                                                       String recordType) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.AUTOCOMPLETE_DID_SELECT_RESULT);

        ToJs.AutocompleteDidSelectResult.Builder builder = ToJs.AutocompleteDidSelectResult.newBuilder();
        // The type is fixed to the record constant, and the RecordId is converted to object-id
        // bytes with asObjectId.
        builder.setType(autocomplete.Type.SALESFORCE_RECORD);
        builder.setIdBytes(recordId.asObjectId());

        ToJs.AutocompleteDidSelectResult.ExtraAutocompleteInfo.Builder infoBuilder =
            ToJs.AutocompleteDidSelectResult.ExtraAutocompleteInfo.newBuilder();
        // The extra info carries the field name to insert and the record type id, so JS can render
        // the mention without looking the record up itself.
        infoBuilder.setSalesforceInsertedFieldName(mentionedFieldName);
        infoBuilder.setSalesforceRecordTypeId(recordType);
        builder.setExtraAutocompleteInfo(infoBuilder);

        toJsBuilder.setAutocompleteDidSelectResult(builder);
        invoke(toJsBuilder.build());
    }

    /**
     * Sets the chosen field on the record control identified by controlId; both strings are sent
     * as given.
     */
    protected void setSelectedFieldForSfdcRecord(String controlId,
                                                 String selectedField) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.SFDC_RECORD_CONTROL_SET_SELECTED_FIELD);

        ToJs.SfdcRecordControlSetSelectedField.Builder builder =
            ToJs.SfdcRecordControlSetSelectedField.newBuilder();

        builder.setControlId(controlId);
        builder.setSelectedField(selectedField);

        toJsBuilder.setSfdcRecordControlSetSelectedField(builder);
        invoke(toJsBuilder.build());
    }

    /*
     * Used for developer debugging.
     */
    protected void toggleDebugOverlay() {
        invoke(ToJs.Op.DEBUG_TOGGLE_OVERLAY);
    }

    /**
     * Sends a diagnostic report
     */
    protected void sendDiagnosticReport() {
        invoke(ToJs.Op.DEBUG_SEND_DIAGNOSTICS_REPORT);
    }

    /**
     * Fetches the syncer's diagnostic report for the given thread and sends it to the editor
     */
    protected void sendSyncerDiagnosticReport(final Context context,
                                              ByteString threadIdBytes) {
        // Builds a request for the given thread's editor diagnostic report and runs it
        // asynchronously through the syncer database. The result reaches JS only from the
        // callback, so this method returns before anything is sent.
        handlers.GetEditorDiagnosticReport.Request.Builder builder =
            handlers.GetEditorDiagnosticReport.Request.newBuilder();
        builder.setThreadIdBytes(threadIdBytes);
        handlers.GetEditorDiagnosticReport.Request requestProto = builder.build();

        Database db = SyncerManager.get(context).getDatabase();
        // The parser comes from the Response default instance, which tells the database how to
        // decode the reply bytes into a Response.
        db.callHandlerAsync(RpcOperations.Operation.GET_EDITOR_DIAGNOSTIC_REPORT, requestProto, handlers.GetEditorDiagnosticReport.Response.getDefaultInstance().getParserForType(), new Database.HandlerCallback<handlers.GetEditorDiagnosticReport.Response>() {
            @Override
            public void onComplete(boolean success, handlers.GetEditorDiagnosticReport.Response responseProto) {
                ToJs.Builder toJsBuilder = ToJs.newBuilder();
                toJsBuilder.setOp(ToJs.Op.DEBUG_SEND_SYNCER_DIAGNOSTICS_REPORT);
                ToJs.DebugSendSyncerDiagnosticsReport.Builder syncerDiagnosticsReportBuilder =
                    ToJs.DebugSendSyncerDiagnosticsReport.newBuilder();
                // The response's binary data is forwarded as an opaque payload without being
                // decoded here.
                syncerDiagnosticsReportBuilder.setPayloadBinary(responseProto.getBinaryData());
                toJsBuilder.setDebugSendSyncerDiagnosticsReport(syncerDiagnosticsReportBuilder);
                invoke(toJsBuilder.build());
            }
        });
    }

    /*
     * Opens the model browser.
     */
    protected void openModelBrowser() {
        invoke(ToJs.Op.DEBUG_OPEN_MODEL_BROWSER);
    }

    /**
     * Uses invokeBlocking rather than invoke, as imeDeletePressed does further down.
     */
    protected void toggle10xDebugOverlay() {
        invokeBlocking(ToJs.Op.DEBUG_TOGGLE_10X_OVERLAY);
    }

    /**
     * Runs an editing-menu command chosen by id; the ids come from the menu state that JS reports
     * through EDITING_MENU_UPDATE.
     */
    protected void executeEditingMenuCommand(String commandId) {
        ToJs.Builder builder = ToJs.newBuilder();
        builder.setOp(ToJs.Op.EDITING_MENU_EXECUTE_COMMAND);
        ToJs.EditingMenuExecuteCommand.Builder commandBuilder =
            ToJs.EditingMenuExecuteCommand.newBuilder();
        commandBuilder.setCommandId(commandId);
        builder.setEditingMenuExecuteCommand(commandBuilder);
        invoke(builder.build());
    }

    /**
     * Style, alignment and indentation changes apply to the focused section in JS; no section id
     * is sent.
     */
    protected void setCurrentStyle(section.Section.Style style) {
        final ToJs.Builder builder = ToJs.newBuilder();
        builder.setOp(ToJs.Op.FOCUSED_SECTION_SET_STYLE);
        ToJs.FocusedSectionSetStyle.Builder styleSetBuilder =
            ToJs.FocusedSectionSetStyle.newBuilder();
        styleSetBuilder.setStyle(style);
        builder.setFocusedSectionSetStyle(styleSetBuilder);
        invoke(builder.build());
    }

    protected void setCurrentAlignment(section.Section.TextAlignment alignment) {
        final ToJs.Builder builder = ToJs.newBuilder();
        builder.setOp(ToJs.Op.FOCUSED_SECTION_SET_TEXT_ALIGNMENT);
        ToJs.FocusedSectionSetTextAlignment.Builder styleSetBuilder =
            ToJs.FocusedSectionSetTextAlignment.newBuilder();
        styleSetBuilder.setTextAlignment(alignment);
        builder.setFocusedSectionSetTextAlignment(styleSetBuilder);
        invoke(builder.build());
    }

    /**
     * A single op handles both directions: true indents and false outdents.
     */
    protected void changeIndentation(boolean isIndent) {
        final ToJs.Builder builder = ToJs.newBuilder();
        builder.setOp(ToJs.Op.FOCUSED_SECTION_INDENT);
        ToJs.FocusedSectionIndent.Builder styleSetBuilder =
            ToJs.FocusedSectionIndent.newBuilder();
        styleSetBuilder.setIndent(isIndent);
        builder.setFocusedSectionIndent(styleSetBuilder);
        invoke(builder.build());
    }

    protected void startInsertingFigure() {
        invoke(ToJs.Op.FIGURE_INSERT_START);
    }

    protected void resetAutocompleteResults() {
        invoke(ToJs.Op.AUTOCOMPLETE_RESET);
    }

    protected void willStopEditing() {
        invoke(ToJs.Op.WILL_STOP_EDITING);
    }

    /**
     * The height is sent as the raw pixel count given, with no conversion to density-independent
     * units.
     */
    protected void setKeyboardMetrics(int keyboardHeightPx) {
        final ToJs.Builder builder = ToJs.newBuilder();
        builder.setOp(ToJs.Op.SET_KEYBOARD_METRICS);
        final ToJs.SetKeyboardMetrics.Builder setKeyboardMetricsBuilder =
            ToJs.SetKeyboardMetrics.newBuilder();
        setKeyboardMetricsBuilder.setKeyboardHeight(keyboardHeightPx);
        builder.setSetKeyboardMetrics(setKeyboardMetricsBuilder);
        invoke(builder.build());
    }

    /**
     * Public, unlike most senders here, so code outside this class and its package can report
     * input activity.
     */
    public void reportUserInputActivity() {
        invoke(ToJs.Op.REPORT_USER_INPUT_ACTIVITY);
    }

    /**
     * Sent with invokeBlocking, unlike most IME-related traffic, which goes through invoke.
     */
    protected void imeDeletePressed() {
        invokeBlocking(ToJs.Op.IME_DELETE_PRESSED);
    }

    /**
     * Forces reader mode on or off in JS; incoming SET_READER_MODE requests go the other way, to
     * the delegate.
     */
    protected void forceReaderMode(boolean isReaderMode) {
        final ToJs.Builder builder = ToJs.newBuilder();
        builder.setOp(ToJs.Op.FORCE_READER_MODE);
        final ToJs.ForceReaderMode.Builder readerModeBuilder = ToJs.ForceReaderMode.newBuilder();
        readerModeBuilder.setInReaderMode(isReaderMode);
        builder.setForceReaderMode(readerModeBuilder);
        invoke(builder.build());
    }

    /**
     * The inline style is identified by a free-form string that is passed through without
     * validation.
     */
    protected void toggleInlineStyle(final String style) {
        final ToJs.Builder builder = ToJs.newBuilder();
        builder.setOp(ToJs.Op.TOGGLE_INLINE_STYLE);
        final ToJs.ToggleInlineStyle.Builder inlineStyleBuilder =
            ToJs.ToggleInlineStyle.newBuilder();
        inlineStyleBuilder.setStyle(style);
        builder.setToggleInlineStyle(inlineStyleBuilder);
        invoke(builder.build());
    }

    protected void triggerFormatInspectorAction(final ToJs.TriggerFormatInspectorAction.Action action) {
        final ToJs.Builder builder = ToJs.newBuilder();
        builder.setOp(ToJs.Op.TRIGGER_FORMAT_INSPECTOR_ACTION);
        final ToJs.TriggerFormatInspectorAction.Builder triggerFormatInspectorActionBuilder = ToJs.TriggerFormatInspectorAction.newBuilder();
        triggerFormatInspectorActionBuilder.setAction(action);
        builder.setTriggerFormatInspectorAction(triggerFormatInspectorActionBuilder);
        invoke(builder.build());
    }

    /**
     * The outgoing form of PRINT_DOCUMENT: it names the document to print by its id bytes.
     */
    protected void printDocument(ByteString documentIdBytes) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.PRINT_DOCUMENT);
        ToJs.PrintDocument.Builder printDocumentBuilder = ToJs.PrintDocument.newBuilder();
        printDocumentBuilder.setDocumentIdBytes(documentIdBytes);
        toJsBuilder.setPrintDocument(printDocumentBuilder);
        invoke(toJsBuilder.build());
    }

    /**
     * The file type is always PDF here; no other export type is sent from this method.
     */
    protected void exportToPdf(ByteString documentIdBytes) {
        ToJs.Builder toJsBuilder = ToJs.newBuilder();
        toJsBuilder.setOp(ToJs.Op.EXPORT_TO_FILE);
        ToJs.ExportToFile.Builder exportToFileBuilder = ToJs.ExportToFile.newBuilder();
        exportToFileBuilder.setDocumentIdBytes(documentIdBytes);
        exportToFileBuilder.setFileType(bridge.ExportFileType.PDF);

        toJsBuilder.setExportToFile(exportToFileBuilder);
        invoke(toJsBuilder.build());

    }

    /**
     * The parameter is a boxed Boolean that setCollapse unboxes, so a null argument throws
     * NullPointerException before any message is sent.
     */
    protected void toggleCollapsedAllState(Boolean collapsed) {
        ToJs.Builder builder = ToJs.newBuilder();
        builder.setOp(ToJs.Op.TOGGLE_COLLAPSED_ALL_STATE);
        ToJs.ToggleCollapsedAllState.Builder toggleCollapsedAllStateBuilder =
            ToJs.ToggleCollapsedAllState.newBuilder();
        toggleCollapsedAllStateBuilder.setCollapse(collapsed);
        builder.setToggleCollapsedAllState(toggleCollapsedAllStateBuilder);
        invoke(builder.build());
    }
}
