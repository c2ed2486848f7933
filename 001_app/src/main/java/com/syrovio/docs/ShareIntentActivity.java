/*
 * Handles content shared into the app and lets the user choose where it goes. onCreate first asks
 * for storage read permission when the shared stream is not a content URI, and shareContent runs
 * once access is settled. shareContent rebuilds the incoming intent around a single stream or text
 * extra and may hand off to the account switcher. A non-image stream is imported at once, and a
 * share with nothing usable ends with an import error. Otherwise it shows chat rooms, contacts and
 * threads as one merged list. A row click opens the user or thread screen with the text or image
 * that shareContent stored, and typing a search query swaps in a search result list.
 */
package com.syrovio.docs;

import app.proto.ChangeLog;
import app.proto.SearchResultProto;
import app.config.AttrIds;
import app.config.ColorResources;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.ui.util.ViewUtils;
import com.commonsware.cwac.merge.MergeAdapter;
import app.fetch.Logger2;
import app.ui3.ContentUriCache;
import app.ui3.PermissionUtils;
import app.text3.LocalizedStrings;
import com.syrovio.core.util.Predicate;
import app.fetch.PathUtils;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.widget.SearchView;

import java.util.EnumSet;

/** Lets the user pick a chat room, contact or thread to share incoming content into. */
public class ShareIntentActivity extends SearchableListBase implements AdapterView.OnItemClickListener {
    private static final String TAG18 = Logger2.tag(ShareIntentActivity.class);

    /**
     * Set by shareContent only for text shares and read by onItemClick to attach the text to the
     * next screen.
     */
    private String sharedText;
    /**
     * Set by shareContent only for image shares that carry a stream; onItemClick attaches it when
     * there is no shared text.
     */
    private Uri sharedImage;

    private DocumentListAdapter2 chatRoomAdapter;
    private DocumentListAdapter2 contactAdapter;
    private DocumentListAdapter2 threadAdapter;
    private ItemList chatRooms, contacts, threads;
    private View chatRoomsHeader, contactsHeader, threadsHeader;
    /**
     * Kept so onQueryTextChange can restore the sectioned list when the query is cleared.
     */
    private MergeAdapter sectionAdapter;

    @Override
    protected boolean shouldSkipSession() {
        return true;
    }

    /**
     * Builds the title row through ViewUtils, then appends the section's adapter, so sections
     * appear in the order of the calls; returns the title row.
     */
    private View addSection(MergeAdapter adapter, ListAdapter subAdapter, String title) {
        View v = ViewUtils.inflateRowText(adapter, title);
        adapter.addAdapter(subAdapter);
        return v;
    }

    private void shareContent() {
        // A stream that is not yet in ContentUriCache is copied there and the cached URI is used
        // instead; a missing stream stays null.
        Uri sharedStream = (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        Uri contentUri = sharedStream != null && !ContentUriCache.isCached(sharedStream) ? ContentUriCache.copyToCache(sharedStream) : sharedStream;

        // Rebuild the share intent with only the shared content before handing it to the account switcher.
        Intent sharedIntent = new Intent(this, ShareIntentActivity.class)
                .setType(getIntent().getType())
                .putExtra("no_account_switcher", getIntent().getBooleanExtra("no_account_switcher", false));

        // A stream wins over text, so the rebuilt intent holds at most one of the two extras.
        if (contentUri != null) {
            sharedIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        } else if (getIntent().hasExtra(Intent.EXTRA_TEXT)) {
            sharedIntent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra(Intent.EXTRA_TEXT));
        }

        // When the account switcher reports that it started, it receives the rebuilt intent, and
        // this instance finishes without building any UI.
        if (AccountSwitcherActivity.startIfNeeded(this, sharedIntent)) {
            finish();
            return;
        }

        String mimeType = sharedIntent.getType();

        // Image shares need a stream; without one the activity switches to the no-display theme,
        // shows the import error and finishes.
        if (mimeType != null && mimeType.startsWith("image/")) {
            Uri streamUri = (Uri) sharedIntent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (streamUri == null) {
                setTheme(android.R.style.Theme_NoDisplay);
                DocImportHandler.showImportError(this, false);
                finish();
                return;
            } else {
                sharedImage = streamUri;
            }
        } else {
            boolean foundText = false;
            // getExtras is non-null here because no_account_switcher is always put, and only one
            // of stream or text can be present, so the loop acts on at most one key and just logs
            // the boolean.
            for(String key : sharedIntent.getExtras().keySet()) {
                Logger2.d(TAG18, "Processing key: " + key);
                Object extra = sharedIntent.getExtras().get(key);
                // A stream of any non-image type, including a null type, is imported directly and
                // the picker list is never shown.
                if(key.equals(Intent.EXTRA_STREAM)&&extra instanceof Uri) {
                    setTheme(android.R.style.Theme_NoDisplay);
                    Uri streamUri = (Uri) extra;
                    // Import the shared file directly.
                    getAppState().importFile(streamUri, mimeType, new DocImportHandler(this));
                    finish();
                    return;
                } else if (key.equals(Intent.EXTRA_TEXT) && extra instanceof String) {
                    // This corresponds to the case where someone shares some text.
                    Logger2.d(TAG18, "Obj: " + extra);
                    sharedText = (String) extra;
                    foundText = true;
                }
            }
            // Reached when the intent carried neither a stream nor a text string, for example text
            // extras that are not a String.
            if (!foundText) {
                setTheme(android.R.style.Theme_NoDisplay);
                DocImportHandler.showImportError(this, false);
                finish();
                return;
            }
        }

        setContentView(IdResources.share_intent);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(StringResources.share_title));
        DocumentSyncer syncer = ModelStore.getSyncerForContext(this);
        // Each list comes from a fresh object builder on the same syncer; contacts hide row
        // details.
        chatRooms = syncer.createObjectBuilder().getChannelAll();
        contacts = syncer.createObjectBuilder().getContactAffinity();
        threads = syncer.createObjectBuilder().getAllThreads();
        chatRoomAdapter = new DocumentListAdapter2(chatRooms);
        contactAdapter = new DocumentListAdapter2(contacts).hideDetails();
        threadAdapter = new DocumentListAdapter2(threads);
        // A thread is listed while it is loading, when it has no parent document, when its
        // RenderRequest is not restricted, or when the user can read its activity log; a loaded,
        // restricted thread with a parent and no log access is hidden.
        threadAdapter.setFilter(new Predicate<ThreadItem>() {
            @Override
            public boolean apply(ThreadItem item) {
                return item.isLoading() || item.getParentDocument() == null
                        || !((ChangeLog.RenderRequest) item.getProto2()).getRestricted()
                        || item.canReadActivityLog();
            }
        });
        // Sections appear in this order: chat rooms, contacts, threads.
        sectionAdapter = new MergeAdapter();
        chatRoomsHeader = addSection(sectionAdapter, chatRoomAdapter, LocalizedStrings.localize("Chat Rooms"));
        contactsHeader = addSection(sectionAdapter, contactAdapter, LocalizedStrings.localize("Contacts"));
        threadsHeader = addSection(sectionAdapter, threadAdapter, LocalizedStrings.localize("Threads"));

        setItemAdapter(sectionAdapter, null);

        // Row clicks go to onItemClick, which reads the item from each row's DocumentListAdapter2
        // view holder.
        getItemList().setOnItemClickListener(this);
    }

    @Override
    protected Intent createLoadingIntent() {
        return IntentFactory.loadingEmbeddedIntent(this, getIntent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops when the base class already finished the activity during creation.
        if(isFinishing()) return;
        Uri sharedStream = (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        // Only non-content schemes need the READ_EXTERNAL_STORAGE check; content URIs and text
        // shares go straight to shareContent.
        if(sharedStream!=null && !(sharedStream.getScheme().equals("content"))) {
            int readPermissionCheck =  PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readPermissionCheck!=PackageManager.PERMISSION_GRANTED) {
                 // Request code 0; the answer arrives in onRequestPermissionsResult, which calls
                 // shareContent once access is granted.
                 PermissionUtils.requestPermissionsOrThrow(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            0);
            } else shareContent();
        } else shareContent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ColorResources.search_menu, menu);
        // searchView is inherited; query changes come back to this activity's onQueryTextChange.
        searchView = (SearchView) menu.findItem(ResourceIds.search).getActionView();
        searchView.setQueryHint(LocalizedStrings.localize("Search by name or email"));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long itemId) {
        Intent intent = null;
        ModelItem.Titled item = ((DocumentListAdapter2.ItemViewHolder) view.getTag()).item;
        if (item != null) {
            // Temporary ids are logged as an error and the click is ignored.
            if (PathUtils.isTempPath(item.getItemId())) {
                Logger2.e(TAG18, new RuntimeException("We should not be showing the UI for temp IDs."));
                return;
            }
            // Contacts, users and company members open the owner's user screen, and threads open
            // the thread screen; any other type leaves intent null, so the click does nothing.
            switch (PathUtils.typeOf(item.getItemId())) {
                case CONTACT:
                case USER:
                case COMPANY_MEMBER:
                    intent = IntentFactory.userIntent(item.getOwner().getItemId().toStringUtf8(), this);
                    break;
                case THREAD:
                    intent = IntentFactory.threadIntent(item.getItemId().toStringUtf8(), this);
                    break;
                default:
                    break;
            }
        }
        if (intent != null) {
            // Text takes precedence over the image, so only one shared extra is attached.
            if (!TextUtils.isEmpty(sharedText)) {
                intent.putExtra("shared_text", sharedText);
            } else if (sharedImage != null) {
                intent.putExtra("shared_image", sharedImage);
            }
            // Finishes before starting the target, so back navigation does not return to the
            // picker.
            finish();
            startActivity(intent);
            overridePendingTransition(AttrIds.open_enter, AttrIds.open_exit);
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Trimming makes a whitespace-only query such as "  " count as empty, which restores the
        // sectioned list.
        query = query.trim();
        if (query.isEmpty()) {
            getItemList().setAdapter(sectionAdapter);
        } else {
            DocumentSyncer syncer = ModelStore.getSyncerForContext(this);
            // Each change builds a new adapter over a search limited to contacts, group chats,
            // channels and threads.
            DocumentListAdapter2 searchAdapter = new DocumentListAdapter2(syncer.getEventHandler().search(query, EnumSet.of(SearchResultProto.EntityType.CONTACT, SearchResultProto.EntityType.GROUP_CHAT, SearchResultProto.EntityType.CHANNEL, SearchResultProto.EntityType.THREAD)));
            getItemList().setAdapter(searchAdapter);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only reports the event as handled; results already follow each text change.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array leaves the activity as it is, without sharing or finishing.
        if (grantResults.length == 0) return;
        if(grantResults[0] == PackageManager.PERMISSION_GRANTED)  shareContent();
        else if (PermissionUtils.shouldShowRationale(this, permissions[0])) {
            // When a rationale should be shown, the positive button asks again and any other
            // choice finishes the activity.
            PermissionUtils.showPermissionDialog(this, PermissionUtils.READ_STORAGE_SHARE_FILE_RATIONALE, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int option) {
                    if (option == DialogInterface.BUTTON_POSITIVE) {
                        PermissionUtils.requestPermissionsOrThrow(ShareIntentActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                0);
                    } else ShareIntentActivity.this.finish();
                }
            });
        } else {
            // When no rationale applies, the user sees the rationale message, and denial finishes
            // the activity.
            PermissionUtils.showPermissionRationale(this,  PermissionUtils.READ_STORAGE_SHARE_FILE_RATIONALE, new PermissionUtils.PermissionDeniedCallback() {
                @Override
                public void onDenied() {
                    ShareIntentActivity.this.finish();
                }
            });
        }
    }
}
