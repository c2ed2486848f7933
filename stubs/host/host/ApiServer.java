// Stands in for the app's server (not reachable here): a small API and websocket server on this
// machine's loopback, on a port chosen at start. It answers the calls the client makes, computed
// from each request: PUT /2/account signs up and signs in (accounts kept in memory, checked by
// email and password; addresses of a domain that must verify get VERIFY_EMAIL instead, those of
// a domain that signs in with Google get VERIFY_GOOGLE),
// /2/anonymous-login and /2/resend-verification; any other PUT /2/<path> of
// the syncer bridge gets a well-formed empty answer for a known session (PUT /2/backlog, a
// background sync, gets the objects held since the last change message; /2/get-object names the
// object asked for, with no data, and an error for an id the account holds nothing under);
// /2/search finds the
// caller's threads and folders by title; /websocket takes the
// client's binary frames and sends the signed-in user's change messages (its record and the roots
// to sync) when it opens and after each bridge call of that user; POST /2/upload-files keeps an
// uploaded file as its thread's blob, which GET /2/blob/<thread>/<name> serves. main() starts it
// by hand.
package host;

import app.proto.ChangeLog;
import com.syrovio.proto.api;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

public final class ApiServer implements AutoCloseable {

  /** An account made by sign-up (or an anonymous login). */
  public static final class Account {
    public final String userId;
    public final String email;
    public final String name;
    final String password;
    public final String desktopFolderId;
    final String securityToken;
    /** Objects the server holds for this account and sends in its change messages. */
    final List<com.google.protobuf.Message> objects = Collections.synchronizedList(new ArrayList<>());
    /** Index contents (a folder's ids and the like) by index key. */
    final Map<String, List<String>> indexes = new ConcurrentHashMap<>();
    /** How many of the objects went out in a change message so far (the rest are the backlog). */
    int sent;

    Account(String userId, String email, String name, String password, String securityToken) {
      this.userId = userId;
      this.email = email;
      this.name = name;
      this.password = password;
      this.desktopFolderId = newId('C');
      this.securityToken = securityToken;
    }
  }

  private static final SecureRandom random = new SecureRandom();
  private static final String ID_CHARS =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

  private final MockWebServer server = new MockWebServer();
  private final Map<String, Account> accountsByEmail = new ConcurrentHashMap<>();
  private final Map<String, Account> accountsById = new ConcurrentHashMap<>();
  private final Map<String, Account> sessions = new ConcurrentHashMap<>();
  private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
  private final List<byte[]> frames = Collections.synchronizedList(new ArrayList<>());
  private final Map<String, List<byte[]>> bodies = new ConcurrentHashMap<>();
  private final Map<WebSocket, Account> sockets = new ConcurrentHashMap<>();
  private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
  private final java.util.Set<String> verifyDomains = ConcurrentHashMap.newKeySet();
  private final java.util.Set<String> googleDomains = ConcurrentHashMap.newKeySet();

  public ApiServer start() throws IOException {
    server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        return answer(request);
      }
    });
    server.start(InetAddress.getLoopbackAddress(), 0);
    return this;
  }

  /** The API base URL (the client appends /2/<path>). */
  public String url() {
    String url = server.url("/").toString();
    return url.substring(0, url.length() - 1);
  }

  public String websocketUrl() {
    return "ws" + url().substring("http".length()) + "/websocket";
  }

  /** The server as the client stores it (ServerConfig's "Proto" type). */
  public ChangeLog.Metadata metadata() {
    return ChangeLog.Metadata.newBuilder()
        .setApiUrl(url())
        .setWebUrl(url())
        .setCdnUrl(url())
        .setToolsUrl(url())
        .setElementsUrl(url())
        .build();
  }

  /** Paths of the calls answered so far, in order. */
  public List<String> calls() {
    synchronized (calls) {
      return new ArrayList<>(calls);
    }
  }

  /** Binary frames the client sent on its websockets. */
  public List<byte[]> frames() {
    synchronized (frames) {
      return new ArrayList<>(frames);
    }
  }

  /** The bodies of the PUT requests made to the path so far, in order. */
  public List<byte[]> requests(String path) {
    List<byte[]> list = bodies.getOrDefault(path, Collections.emptyList());
    synchronized (list) {
      return new ArrayList<>(list);
    }
  }

  /** How many websockets of the account are open. */
  public int openSockets(Account account) {
    return Collections.frequency(new ArrayList<>(sockets.values()), account);
  }

  public Account account(String email) {
    return accountsByEmail.get(normalize(email));
  }

  /**
   * The answer of a sign-in that the account made earlier (a new session of this server's), as a
   * device that signed in before the app's start holds it.
   */
  public api.LoginResponse signedIn(Account account) {
    return login(account);
  }

  /** The change set that a sync of the account gets now (its change message's). */
  public ChangeLog.ChangeSet changeSet(Account account) {
    return changes(account).getChanges();
  }

  /** Creates an account as sign-up does. */
  public Account signUp(String email, String name, String password) {
    Account account = new Account(newId('E'), normalize(email), name, password, null);
    accountsByEmail.put(account.email, account);
    accountsById.put(account.userId, account);
    return account;
  }

  /**
   * Holds an object of the account's (a ChangeLog message with an id: a thread, folder, message,
   * ...); it goes out in the account's next change messages, in the list of its type.
   */
  public void hold(Account account, com.google.protobuf.Message object) {
    account.objects.add(object);
  }

  /**
   * Holds a document and its thread, titled as the document: the document as given, with its id,
   * its thread and its parent set here.
   */
  public void holdDocument(Account account, String threadId, String documentId,
      ChangeLog.RenderOptions.Builder document) {
    hold(account, ChangeLog.RenderRequest.newBuilder()
        .setId(threadId).setDocumentId(documentId).setTitle(document.getTitle()).build());
    hold(account, document.setId(documentId).setThreadId(threadId).setParentId(threadId).build());
  }

  /** Sets the ids that an index of the account's holds (for example a folder's children). */
  public void index(Account account, String key, List<String> ids) {
    account.indexes.put(key, new ArrayList<>(ids));
  }

  /**
   * Addresses in this domain must verify their email before they sign in: their sign-up and
   * password sign-in answer VERIFY_EMAIL (naming the address) instead of a session.
   */
  public void requireVerification(String domain) {
    verifyDomains.add(normalize(domain));
  }

  /** Addresses in this domain sign in with Google: their email step answers VERIFY_GOOGLE. */
  public void requireGoogle(String domain) {
    googleDomains.add(normalize(domain));
  }

  /** A new object id of the given kind (see newId). */
  public static String id(char kind) {
    return newId(kind);
  }

  @Override
  public void close() throws IOException {
    server.shutdown();
  }

  private MockResponse answer(RecordedRequest request) {
    String path = request.getRequestUrl().encodedPath();
    calls.add(path);
    try {
      if (path.equals("/websocket")) {
        return websocket(request);
      }
      if (!path.startsWith("/2/")) {
        return new MockResponse().setResponseCode(404);
      }
      if (path.equals("/2/upload-new-document") && "POST".equals(request.getMethod())) {
        return uploadNewDocument(request);
      }
      if (path.equals("/2/upload-files") && "POST".equals(request.getMethod())) {
        return uploadFiles(request);
      }
      if (path.startsWith("/2/blob/") && "GET".equals(request.getMethod())) {
        byte[] blob = session(request) == null ? null : blobs.get(path.substring("/2/blob/".length()));
        return blob == null ? new MockResponse().setResponseCode(404)
            : new MockResponse().setBody(new Buffer().write(blob));
      }
      if (!"PUT".equals(request.getMethod())) {
        return new MockResponse().setResponseCode(405);
      }
      byte[] body = body(request);
      bodies.computeIfAbsent(path, key -> Collections.synchronizedList(new ArrayList<>())).add(body);
      switch (path) {
        case "/2/account":
          return proto(account(api.AccountRequest.parseFrom(body)));
        case "/2/anonymous-login":
          return proto(anonymousLogin(api.AnonymousLoginRequest.parseFrom(body)));
        case "/2/resend-verification":
          return proto(resendVerification(api.ResendVerificationRequest.parseFrom(body)));
        case "/2/import-local-address-book":
          return proto(importAddressBook(session(request),
              app.proto.SettingsProto.PageList.parseFrom(body)));
        case "/2/add-contacts":
          return proto(addContacts(session(request),
              app.proto.SettingsProto.Request3.parseFrom(body)));
        case "/2/backlog":
          return session(request) == null ? new MockResponse().setResponseCode(401)
              : proto(backlog(session(request)));
        case "/2/search":
          return search(session(request), app.proto.SettingsProto.Settings2.parseFrom(body));
        default:
          // The syncer bridge: a signed-in session gets an empty message back, and the user's
          // websockets hear that its roots changed.
          Account account = session(request);
          if (account == null) {
            return new MockResponse().setResponseCode(401);
          }
          for (Map.Entry<WebSocket, Account> socket : sockets.entrySet()) {
            if (socket.getValue() == account) {
              socket.getKey().send(ByteString.of(changes(account).toByteArray()));
            }
          }
          if (path.equals("/2/get-object")) {
            // An object fetch names the id it asks for (a 12-character secret path as the
            // summary); the answer names it back with no data of its own (what the server holds
            // went out in the change message above), which the client then opens. An id that the
            // account holds nothing under gets an error detail naming it, which the client shows.
            app.proto.SettingsProto.Event asked = app.proto.SettingsProto.Event.parseFrom(body);
            String id = asked.hasSummary() ? asked.getSummary() : asked.getLabel();
            app.proto.SettingsProto.Record3.Builder answer =
                app.proto.SettingsProto.Record3.newBuilder().setName(id);
            if (!holds(account, id)) {
              answer.setDetail(app.proto.SettingsProto.Record3.Detail.newBuilder()
                  .setValueText("There is nothing at " + id + " that you can open."));
            }
            return proto(answer.build());
          }
          return proto(new byte[0]);
      }
    } catch (IOException e) {
      return new MockResponse().setResponseCode(400).setBody(String.valueOf(e.getMessage()));
    }
  }

  /**
   * An address book import: each address-book person with an address of an account here comes
   * back as a suggested contact (entries), the others as people to invite (rows).
   */
  private app.proto.SettingsProto.Bundle2 importAddressBook(Account caller,
      app.proto.SettingsProto.PageList request) {
    app.proto.SettingsProto.Bundle2.Builder result = app.proto.SettingsProto.Bundle2.newBuilder();
    for (app.proto.MessageTypes.CacheState person : request.getItemsList()) {
      Account known = null;
      for (String email : person.getTagList()) {
        Account account = accountsByEmail.get(normalize(email));
        if (account != null && account != caller) {
          known = account;
        }
      }
      if (known != null) {
        result.addEntries(app.proto.SettingsProto.Bundle2.Entry.newBuilder()
            .setId(known.userId).setValue(known.name).setDescription(known.email));
      } else {
        result.addRows(person);
      }
    }
    return result.build();
  }

  /** Adds the given users to the caller's contacts (a contact record each, in Contact/affinity). */
  private app.proto.SettingsProto.Envelope4 addContacts(Account caller,
      app.proto.SettingsProto.Request3 request) {
    List<String> affinity = caller.indexes.computeIfAbsent("Contact/affinity",
        key -> Collections.synchronizedList(new ArrayList<>()));
    for (String userId : request.getItemsList()) {
      Account person = accountsById.get(userId);
      String contactId = newId('F');
      hold(caller, ChangeLog.Contact.newBuilder().setId(contactId).setUserId(userId).build());
      if (person != null) {
        hold(caller, ChangeLog.User.newBuilder().setId(userId).setName(person.name)
            .setEmail(person.email).build());
      }
      affinity.add(contactId);
    }
    sendChanges(caller);
    return app.proto.SettingsProto.Envelope4.getDefaultInstance();
  }

  /**
   * A search (PUT /2/search, the query in Settings2's name): the caller's threads and folders
   * whose title holds the query, ignoring case, in the order they were held; each found object
   * comes back as its id and title (a Batch item).
   */
  private MockResponse search(Account caller, app.proto.SettingsProto.Settings2 request) {
    if (caller == null) {
      return new MockResponse().setResponseCode(401);
    }
    String query = request.getName().toLowerCase(Locale.ROOT);
    app.proto.SettingsProto.Batch.Builder found = app.proto.SettingsProto.Batch.newBuilder();
    synchronized (caller.objects) {
      for (com.google.protobuf.Message object : caller.objects) {
        String id;
        String title;
        if (object instanceof ChangeLog.RenderRequest) {
          ChangeLog.RenderRequest thread = (ChangeLog.RenderRequest) object;
          id = thread.getId();
          title = thread.getThreadState().hasTitle() ? thread.getThreadState().getTitle()
              : thread.getTitle();
        } else if (object instanceof ChangeLog.ChatData) {
          id = ((ChangeLog.ChatData) object).getId();
          title = ((ChangeLog.ChatData) object).getTitle();
        } else {
          continue;
        }
        if (!title.isEmpty() && title.toLowerCase(Locale.ROOT).contains(query)) {
          found.addItems(app.proto.SettingsProto.Batch.Item.newBuilder()
              .setObjectId(com.google.protobuf.ByteString.copyFromUtf8(id)).setTitle(title));
        }
      }
    }
    return proto(found.build());
  }

  /**
   * A document upload (multipart, the file in part "file"): a new document thread titled after
   * the file's name; the answer names the thread and its document.
   */
  private MockResponse uploadNewDocument(RecordedRequest request) throws IOException {
    Account account = session(request);
    if (account == null) {
      return new MockResponse().setResponseCode(401);
    }
    okhttp3.MediaType type = okhttp3.MediaType.parse(request.getHeader("Content-Type"));
    String fileName = null;
    long size = 0;
    try (okhttp3.MultipartReader reader = new okhttp3.MultipartReader(
        new Buffer().write(body(request)), type.parameter("boundary"))) {
      for (okhttp3.MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
        String disposition = part.headers().get("Content-Disposition");
        if (disposition != null && disposition.contains("name=\"file\"")) {
          java.util.regex.Matcher name =
              java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
          fileName = name.find() ? name.group(1) : "";
          size = part.body().readByteString().size();
        }
      }
    }
    if (fileName == null || size == 0) {
      return proto(app.proto.SettingsProto.Config2.newBuilder().setVisible(true)
          .setErrorMessage("The upload holds no file.").build());
    }
    String threadId = newId('A');
    String documentId = newId('B');
    String title = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
    hold(account, ChangeLog.RenderRequest.newBuilder().setId(threadId).setDocumentId(documentId)
        .setTitle(title)
        .setThreadState(ChangeLog.RenderRequest.ThreadState.newBuilder().setTitle(title))
        .build());
    sendChanges(account);
    return proto(app.proto.SettingsProto.Config2.newBuilder().setName(threadId)
        .setChild(app.proto.SettingsProto.Config2.Child.newBuilder().setDocumentId(documentId))
        .build());
  }

  /** Sends the account's change message on its open websockets. */
  private void sendChanges(Account account) {
    for (Map.Entry<WebSocket, Account> socket : sockets.entrySet()) {
      if (socket.getValue() == account) {
        socket.getKey().send(ByteString.of(changes(account).toByteArray()));
      }
    }
  }

  /** Holds a file of a thread (an attachment), served at /2/blob/<thread>/<name>. */
  public void blob(String threadId, String name, byte[] bytes) {
    blobs.put(threadId + "/" + name, bytes);
  }

  /** The thread's file of that name that the server holds (an upload or a held blob), or null. */
  public byte[] blob(String threadId, String name) {
    return blobs.get(threadId + "/" + name);
  }

  /**
   * POST /2/upload-files: a multipart body with the thread's id ("thread") and the file ("file");
   * the file is kept as the thread's blob and described in the answer (a Batch2 of one item).
   */
  private MockResponse uploadFiles(RecordedRequest request) throws IOException {
    if (session(request) == null) {
      return new MockResponse().setResponseCode(401);
    }
    String boundary = okhttp3.MediaType.get(request.getHeader("Content-Type")).parameter("boundary");
    String thread = null;
    app.proto.SettingsProto.Batch2.Builder answer = app.proto.SettingsProto.Batch2.newBuilder();
    try (okhttp3.MultipartReader parts = new okhttp3.MultipartReader(
        new Buffer().write(body(request)), boundary)) {
      for (okhttp3.MultipartReader.Part part; (part = parts.nextPart()) != null; ) {
        String disposition = part.headers().get("Content-Disposition");
        byte[] bytes = part.body().readByteArray();
        if (disposition.contains("name=\"thread\"")) {
          thread = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        } else if (disposition.contains("filename=") && thread != null) {
          String name = disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1");
          String type = part.headers().get("Content-Type");
          blob(thread, name, bytes);
          answer.addItems(ChangeLog.DocumentView.DocumentItem.newBuilder()
              .setName(name).setFilename(name).setKey(newId('Q'))
              .setFileSize(bytes.length).setMimeType(type == null ? "" : type));
        }
      }
    }
    return proto(answer.build());
  }

  private api.AccountResponse account(api.AccountRequest request) {
    if (request.hasCreateAccount()) {
      api.AccountRequest.CreateAccount create = request.getCreateAccount();
      String email = normalize(create.getEmail());
      if (accountsByEmail.containsKey(email)) {
        return error(api.Error.Code.ACCOUNT_EXISTS, "An account for " + email + " already exists.");
      }
      return doneOrVerify(signUp(email, create.getName(), create.getPassword()));
    }
    if (request.hasPasswordLogin()) {
      api.AccountRequest.PasswordLogin login = request.getPasswordLogin();
      Account account = accountsByEmail.get(normalize(login.getEmail()));
      if (account == null) {
        return error(api.Error.Code.NO_SUCH_ACCOUNT,
            "There is no account for " + normalize(login.getEmail()) + ".");
      }
      if (!account.password.equals(login.getPassword())) {
        return error(api.Error.Code.INCORRECT_PASSWORD, "Incorrect password.");
      }
      return doneOrVerify(account);
    }
    if (request.hasEmailLogin()) {
      // First step of a sign-in: a known address goes on to its password, another to sign-up, one
      // of a domain that signs in with Google to Google.
      String email = normalize(request.getEmailLogin().getEmail());
      if (googleDomains.contains(email.substring(email.indexOf('@') + 1))) {
        return api.AccountResponse.newBuilder().setType(api.AccountResponse.Type.VERIFY_GOOGLE).build();
      }
      boolean known = accountsByEmail.containsKey(email);
      return api.AccountResponse.newBuilder()
          .setType(known ? api.AccountResponse.Type.VERIFY_PASSWORD
              : api.AccountResponse.Type.CREATE_ACCOUNT_FORM)
          .build();
    }
    return error(api.Error.Code.UNKNOWN, "This server signs in with an email and a password.");
  }

  private api.AnonymousLoginResponse anonymousLogin(api.AnonymousLoginRequest request) {
    Account account = accountsById.get(request.getUserId());
    if (account == null || account.securityToken == null
        || !account.securityToken.equals(request.getSecurityToken())) {
      account = new Account(newId('E'), null, null, null, newToken());
      accountsById.put(account.userId, account);
    }
    return api.AnonymousLoginResponse.newBuilder().setLogin(login(account)).build();
  }

  private api.ResendVerificationResponse resendVerification(api.ResendVerificationRequest request) {
    if (!accountsByEmail.containsKey(normalize(request.getEmail()))) {
      return api.ResendVerificationResponse.newBuilder()
          .setError(api.Error.newBuilder()
              .setCode(api.Error.Code.NO_SUCH_ACCOUNT)
              .setMessage("There is no account for " + normalize(request.getEmail()) + "."))
          .build();
    }
    return api.ResendVerificationResponse.getDefaultInstance();
  }

  private api.AccountResponse doneOrVerify(Account account) {
    if (!verifyDomains.contains(account.email.substring(account.email.indexOf('@') + 1))) {
      return done(account);
    }
    return api.AccountResponse.newBuilder()
        .setType(api.AccountResponse.Type.VERIFY_EMAIL)
        .setVerifyEmail(api.AccountResponse.VerifyEmail.newBuilder().setEmail(account.email))
        .build();
  }

  private api.AccountResponse done(Account account) {
    return api.AccountResponse.newBuilder()
        .setType(api.AccountResponse.Type.DONE)
        .setLogin(login(account))
        .build();
  }

  /** A new session for the account. */
  private api.LoginResponse login(Account account) {
    String token = newToken();
    sessions.put(token, account);
    api.LoginResponse.Builder login = api.LoginResponse.newBuilder()
        .setUserId(account.userId)
        .setSessionId(token)
        .setDesktopFolderId(account.desktopFolderId)
        .setWebsocketUrl(websocketUrl())
        .setHost(metadata());
    if (account.securityToken != null) {
      login.setAnonymousAccountSecurityToken(account.securityToken);
    }
    return login.build();
  }

  private static api.AccountResponse error(api.Error.Code code, String message) {
    return api.AccountResponse.newBuilder()
        .setError(api.Error.newBuilder().setCode(code).setMessage(message))
        .build();
  }

  private MockResponse websocket(RecordedRequest request) {
    Account account = session(request);
    if (account == null) {
      return new MockResponse().setResponseCode(401);
    }
    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
      @Override
      public void onOpen(WebSocket webSocket, Response response) {
        sockets.put(webSocket, account);
        webSocket.send(ByteString.of(changes(account).toByteArray()));
      }

      @Override
      public void onMessage(WebSocket webSocket, ByteString bytes) {
        frames.add(bytes.toByteArray());
      }

      @Override
      public void onClosing(WebSocket webSocket, int code, String reason) {
        sockets.remove(webSocket);
        webSocket.close(code, null);
      }

      @Override
      public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        sockets.remove(webSocket);
      }
    });
  }

  /**
   * The syncer's backlog (a background sync): the objects held since the account's last change
   * message, with its indexes; an empty answer when no object is new.
   */
  private static api.SyncerResponse backlog(Account account) {
    ChangeLog.Changes.Builder payload = ChangeLog.Changes.newBuilder();
    synchronized (account.objects) {
      if (account.sent == account.objects.size()) {
        return api.SyncerResponse.getDefaultInstance();
      }
      return api.SyncerResponse.newBuilder()
          .setChanges(changeSetFrom(account, payload, account.sent)).build();
    }
  }

  /** A change message: the account's user record, and its roots that the client should sync. */
  private static api.SyncerResponse changes(Account account) {
    ChangeLog.User.Builder user = ChangeLog.User.newBuilder().setId(account.userId);
    if (account.name != null) {
      user.setName(account.name);
    }
    if (account.email != null) {
      user.setEmail(account.email);
    }
    ChangeLog.Changes.Builder payload = ChangeLog.Changes.newBuilder().addUsers(user);
    ChangeLog.ChangeSet.Builder changes;
    synchronized (account.objects) {
      changes = changeSetFrom(account, payload, 0);
    }
    return api.SyncerResponse.newBuilder()
        .addRootIdsToSync(account.userId)
        .addRootIdsToSync(account.desktopFolderId)
        .setChanges(changes)
        .build();
  }

  /**
   * The account's objects from the index given on, each filed in the payload's list of its type,
   * marked sent, with the account's indexes as folder listeners.
   */
  private static ChangeLog.ChangeSet.Builder changeSetFrom(Account account,
      ChangeLog.Changes.Builder payload, int from) {
    for (com.google.protobuf.Message object : account.objects.subList(from, account.objects.size())) {
      for (com.google.protobuf.Descriptors.FieldDescriptor list
          : payload.getDescriptorForType().getFields()) {
        if (list.isRepeated() && list.getJavaType()
            == com.google.protobuf.Descriptors.FieldDescriptor.JavaType.MESSAGE
            && list.getMessageType() == object.getDescriptorForType()) {
          payload.addRepeatedField(list, object);
          break;
        }
      }
    }
    account.sent = account.objects.size();
    ChangeLog.ChangeSet.Builder changes = ChangeLog.ChangeSet.newBuilder().setObjectIds(payload);
    for (Map.Entry<String, List<String>> index : account.indexes.entrySet()) {
      ChangeLog.ChangeSet.FolderListener.Builder listener = ChangeLog.ChangeSet.FolderListener
          .newBuilder().setObjectId(com.google.protobuf.ByteString.copyFromUtf8(index.getKey()));
      for (String id : index.getValue()) {
        listener.addIds(com.google.protobuf.ByteString.copyFromUtf8(id));
      }
      changes.addFolders(listener);
    }
    return changes;
  }

  /** Whether the account holds an object under the id (a user, its desktop, or a held object). */
  private boolean holds(Account account, String id) {
    if (accountsById.containsKey(id) || id.equals(account.desktopFolderId)) {
      return true;
    }
    synchronized (account.objects) {
      for (com.google.protobuf.Message object : account.objects) {
        com.google.protobuf.Descriptors.FieldDescriptor field =
            object.getDescriptorForType().findFieldByName("id");
        if (field != null && id.equals(object.getField(field))) {
          return true;
        }
      }
    }
    return false;
  }

  /** The account whose session token the request's Authorization header names, or null. */
  private Account session(RecordedRequest request) {
    String authorization = request.getHeader("Authorization");
    if (authorization == null || !authorization.startsWith("OAuth ")) {
      return null;
    }
    return sessions.get(authorization.substring("OAuth ".length()));
  }

  private static byte[] body(RecordedRequest request) throws IOException {
    byte[] body = request.getBody().readByteArray();
    if ("gzip".equalsIgnoreCase(request.getHeader("Content-Encoding"))) {
      try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
        return in.readAllBytes();
      }
    }
    return body;
  }

  private static MockResponse proto(com.google.protobuf.MessageLite message) {
    return proto(message.toByteArray());
  }

  private static MockResponse proto(byte[] bytes) {
    return new MockResponse()
        .setHeader("Content-Type", "application/protobuf")
        .setBody(new Buffer().write(bytes));
  }

  private static String normalize(String email) {
    return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
  }

  /** A new id of the given kind: the app reads an object's type from the id's fifth character
   * ('A' + the id.Type number: 'C' a folder, 'E' a user). */
  private static String newId(char kind) {
    StringBuilder id = new StringBuilder();
    for (int i = 0; i < 11; i++) {
      id.append(i == 4 ? kind : ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
    }
    return id.toString();
  }

  private static String newToken() {
    byte[] bytes = new byte[24];
    random.nextBytes(bytes);
    return ByteString.of(bytes).base64Url();
  }

  /** Starts the server by hand and prints its URLs; runs until the process is stopped. */
  public static void main(String[] args) throws Exception {
    ApiServer server = new ApiServer().start();
    System.out.println("API: " + server.url() + "/2/<path>");
    System.out.println("Websocket: " + server.websocketUrl());
    System.out.println("ServerConfig Proto data (base64): "
        + java.util.Base64.getEncoder().encodeToString(server.metadata().toByteArray()));
    Thread.currentThread().join();
  }
}
