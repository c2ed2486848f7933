/*
 * Lets the user bring documents into the app from the system file chooser, the Dropbox chooser,
 * web chooser dialogs for the BOX and EVERNOTE services, or a browser page for a cloud drive. On
 * creation it either sets up the importers right away or first loads the signed-in user and, for a
 * user with a company, the company settings, which can block importing with a policy dialog.
 * setUpImporters builds a hint from the names of the apps that can answer the chooser intent,
 * shows either the full or the basic option group depending on the Kindle check, and imports any
 * URI the activity was launched with. Chooser results return through onActivityResult and
 * onSuccess and are handed to the app state, each with a new DocImportHandler.
 */
package com.syrovio.docs;

import app.proto.ChangeLog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.syrovio.model.MetricsHub;
import com.syrovio.model.ModelStore;
import com.syrovio.model.RoomModel;
import com.syrovio.model.UserModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import app.ui3.IdentifiedTask;
import com.dropbox.chooser.android.DbxChooser;
import app.text3.LocalizedStrings;
import com.google.protobuf.ByteString;
import app.input.AnnotationLoader;
import app.config.ResourceIds;
import app.config.IdResources;
import app.ui.util.DialogUtils;
import com.syrovio.view.Views;
import com.syrovio.boot.Logging;
import com.syrovio.boot.Config;

import java.util.List;

public class ImportDocumentsActivity extends BaseActivity
    implements View.OnClickListener, WebDialogFragment.WebDialogCallback {
  private static final String TAG = Logging.tag(ImportDocumentsActivity.class);
  private static final String[] MIME_TYPES = {
    "application/msword",
    "application/pdf",
    "application/vnd.oasis.opendocument.text",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
    "application/vnd.google-apps.document",
    "application/vnd.google-apps.kix",
    "text/plain",
    "text/rtf",
    "wordprocessingml.document",
    "application/zip",
    "text/html",
  };

  /**
   * Set once the company loader starts; loadCompany returns early while it is non-null, so a
   * repeated user result does not start a second company load.
   */
  private Loader companyLoader;
  /**
   * Guards setUpImporters so the hint, the option visibility and the launch-URI import run once
   * per activity instance, even if both the direct path and a loader callback reach it.
   */
  private boolean importersInitialized = false;


  /**
   * Stored under the "service" key in the web chooser dialog arguments and read back in onSuccess
   * to decide how the returned URI is handled.
   */
  private enum Service {
    EVERNOTE,
    BOX
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the base class finished the activity during super.onCreate, no layout or loader is set
    // up.
    if (isFinishing()) {
      return;
    }
    setContentView(IdResources.import_documents);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    // Without a current user id there is no user or company to check, so the importers are set up
    // at once with no policy check.
    if (getCurrentUserId() != null) {
      loadUser(getCurrentUserId(), savedInstanceState);
    } else {
      this.setUpImporters(savedInstanceState);
    }
  }

  // Loads the user; a user who belongs to a company has the company's
  // import policy checked, any other user gets the importers right away.
  private void loadUser(
      ByteString userId, Bundle savedInstanceState) {
    final ImportDocumentsActivity activity = this; // to make the anonymous class access it.
    final Bundle state = savedInstanceState;
    // A new id is taken on every call, so initLoader creates a fresh loader rather than
    // reconnecting to one started with an earlier id.
    LoaderManager.getInstance(this).initLoader(
        IdentifiedTask.nextId(),
        null,
        new LoaderManager.LoaderCallbacks() {
          public void handleResult(Loader loader, AnnotationLoader.LoadResult data) {
            // The loaded value must be a UserModel whose proto is a ChangeLog.User; any other type
            // fails here with a ClassCastException.
            ChangeLog.User userData =
                (ChangeLog.User) ((UserModel) (data.getValue())).getProto2();
            if (userData.hasCompanyId()) {
              ByteString companyId = userData.getCompanyIdBytes();
              loadCompany(
                  companyId,
                  state);
            } else {
              setUpImporters(state);
            }
          }

          @Override
          public Loader onCreateLoader(int loaderId, Bundle bundle) {
            return new AnnotationLoader(
                activity,
                userId,
                ModelStore.getSyncerForContext(activity));
          }

          @Override
          public void onLoaderReset(Loader loader) {
          }

          @Override
          public void onLoadFinished(Loader loader, Object result) {
            handleResult(loader, (AnnotationLoader.LoadResult) result);
          }
        });
  }

  // Loads the company and sets up the importers only if its policy allows
  // importing; otherwise shows the policy error.
  private void loadCompany(
      ByteString companyId, Bundle savedInstanceState) {
    if (companyLoader != null) return;
    final ImportDocumentsActivity activity = this; // to make the anonymous class access it.
    final Bundle state = savedInstanceState;
    companyLoader =
        LoaderManager.getInstance(this).initLoader(
            IdentifiedTask.nextId(),
            null,
            new LoaderManager.LoaderCallbacks() {
              public void handleResult(Loader loader, AnnotationLoader.LoadResult data) {
                ChangeLog.CompanySettings companySettings =
                    (ChangeLog.CompanySettings) ((RoomModel) (data.getValue())).getProto2();
                if (companySettings.getImportAllowed()) {
                  setUpImporters(state);
                } else {
                  showPolicyError();
                }
              }

              @Override
              public Loader onCreateLoader(int loaderId, Bundle bundle) {
                return new AnnotationLoader(
                    activity,
                    companyId,
                    ModelStore.getSyncerForContext(activity));
              }

              @Override
              public void onLoaderReset(Loader loader) {
              }

              @Override
              public void onLoadFinished(Loader loader, Object result) {
                handleResult(loader, (AnnotationLoader.LoadResult) result);
              }
            });
  }

  // Tells the user that the company policy forbids importing, then closes the activity.
  private void showPolicyError() {
    final ImportDocumentsActivity activity = this; // to make the anonymous class access it.
    DialogUtils.showDialog(
        this,
        LocalizedStrings.localize("Device Policy Error"),
        LocalizedStrings.localize("Your company’s policy prohibits importing on this device."),
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // The button can be pressed after the activity has already begun finishing; the check
            // keeps finish from being called twice.
            if (!activity.isFinishing()) {
              activity.finish();
            }
          }
        });
  }

  private void setUpImporters(Bundle savedInstanceState) {
    if (this.importersInitialized) return;
    this.importersInitialized = true;
    // The first entry is always the localized Downloads name, followed by the labels of the apps
    // that answer the chooser intent.
    List<String> list = this.getChooserAppNames();
    // Example: with Downloads, Drive and Photos the hint names Downloads and Drive followed by
    // "etc"; with Downloads and Drive alone it uses the "or" form; with Downloads alone it uses
    // the single-application form.
    if (list.size() > 0) {
      String firstApp = list.get(0);
      String hintText;
      if (list.size() > 1) {
        String secondApp = list.get(1);
        if (list.size() > 2) {
          hintText =
              LocalizedStrings.format(
                  LocalizedStrings.localize(
                      "Choose from %(first_application)s, %(second_application)s, etc"),
                  ImmutableMap.of(
                      "first_application",
                      firstApp,
                      "second_application",
                      secondApp));
        } else {
          hintText =
              LocalizedStrings.format(
                  LocalizedStrings.localize("Choose from %(first_application)s or %(second_application)s"),
                  ImmutableMap.of(
                      "first_application",
                      firstApp,
                      "second_application",
                      secondApp));
        }
      } else {
        hintText =
            LocalizedStrings.format(
                LocalizedStrings.localize("Choose from %(application)s"),
                ImmutableMap.of("application", firstApp));
      }
      TextView textView = (TextView) this.findViewById(ResourceIds.chooser_apps);
      textView.setText(hintText);
    } else {
      // With no names the whole chooser row is hidden instead of showing an empty hint.
      this.findViewById(ResourceIds.chooser_row).setVisibility(View.GONE);
    }
    // The two option groups get opposite flags from the Kindle check, so the basic group is shown
    // on Kindle and the full group everywhere else.
    View view = this.findViewById(ResourceIds.options_full);
    view.setVisibility(Views.visible(!Config.isKindle()));
    view = this.findViewById(ResourceIds.options_basic);
    view.setVisibility(Views.visible(Config.isKindle()));
    Uri uri = this.getIntent().getData();
    // A launch URI is imported only on a fresh start; after recreation savedInstanceState is
    // non-null, which keeps the same file from being imported a second time.
    if (savedInstanceState == null && uri != null) {
      Logging.d(TAG, "Importing: " + uri.toString());
      this.getAppState()
          .importFile(
              uri,
              this.getIntent().getType(),
              new DocImportHandler(this));
    }
  }

  private List<String> getChooserAppNames() {
    // Query the apps that can handle the chooser intent so that their names can be shown.
    PackageManager packageManager = this.getPackageManager();
    Intent intent = this.createGetContentIntent();
    // Flags 0 applies no extra match filtering; each matching activity adds one label, so an app
    // with several matching activities can appear more than once.
    List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);

    List<String> names = Lists.newArrayList();
    // Added before the loop so it always leads the hint text.
    names.add(LocalizedStrings.localize("Downloads [folder name]"));
    for (ResolveInfo info : list) {
      // The system documents UI package is skipped, so its label never appears in the hint.
      if (info.activityInfo.packageName.equals("com.android.documentsui")) {
        continue;
      }
      String label =
          packageManager
              .getApplicationLabel(info.activityInfo.applicationInfo)
              .toString();
      names.add(label);
    }
    return names;
  }

  private Intent createGetContentIntent() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    // CATEGORY_OPENABLE limits the results to content that can be opened as a stream.
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    if (Config.isKindle()) {
      intent.setType("application/*");
    } else {
      intent.setType("*/*");
      intent.putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES);
    }
    return intent;
  }

  @Override
  public void onError(Exception exception) {
    // Called when a web chooser dialog fails; the exception is shown in a network error dialog.
    DialogUtils.showNetworkError(this, exception);
  }

  protected Intent getParentIntent() {
    // Up navigation goes to the home screen intent.
    return IntentFactory.homeIntent();
  }

  @Override
  public void onSuccess(Uri uri, Bundle state) {
    // boxClick and evernoteClick put the service into the dialog arguments, and the bundle handed
    // back here is read under the same key.
    Service service = (Service) state.getSerializable("service");
    switch (service) {
      case EVERNOTE:
        // For EVERNOTE nothing is imported here; the user is only told that the notes will arrive.
        DialogUtils.showSimpleDialog(
            this,
            LocalizedStrings.localize("Evernote"),
            LocalizedStrings.localize("Notes for your selected Evernote notebooks will appear shortly!"));
        break;
      case BOX:
        String webLink = null;
        String name = null;
        // For BOX the URI query carries the file's link and name parameters, which go to
        // importBox; a URI without a query is logged as an IllegalStateException and nothing is
        // imported.
        if (uri.getQuery() != null) {
          webLink = uri.getQueryParameter("link");
          name = uri.getQueryParameter("name");
          this.getAppState().importBox(Uri.parse(webLink), name, new DocImportHandler(this));
        } else {
          Logging.logException(TAG, new IllegalStateException(uri.toString()));
        }
        break;
      // Reached only by a Service value that has no case above; it is logged, not thrown.
      default:
        RuntimeException exception =
            new RuntimeException("Unexpected service: " + service);
        Logging.logException(TAG, exception);
        break;
    }
  }

  @Override
  public void onClick(View view) {
    // Any click routed to this listener acts like the back button.
    onBackPressed();
  }

  public void importClick(View view) {
    Intent intent = this.createGetContentIntent();
    // Request code 1 marks the system chooser result in onActivityResult.
    startActivityForResult(
        Intent.createChooser(
            intent,
            LocalizedStrings.localize("Import to Quip using [followed by service icons]")),
        1);
  }

  public void dropboxClick(View view) {
    // Request code 0 marks the Dropbox result in onActivityResult; DIRECT_LINK asks the chooser
    // for a link to the file itself.
    new DbxChooser("YOUR_DROPBOX_APP_KEY")
        .forResultType(DbxChooser.ResultType.DIRECT_LINK)
        .launch(this, 0);
  }

  public void boxClick(View view) {
    Bundle arguments = new Bundle();
    arguments.putSerializable("service", Service.BOX);
    // The fragment opens the given path in a web dialog and reports back through this activity's
    // WebDialogCallback, with the arguments returned in onSuccess.
    BoxWebDialogFragment chooserFragment =
        BoxWebDialogFragment.newInstance(
            "/-/box-chooser", arguments, this);
    chooserFragment.showDialog(this);
  }

  public void evernoteClick(View view) {
    Bundle arguments = new Bundle();
    arguments.putSerializable("service", Service.EVERNOTE);
    WebDialogFragment chooserFragment =
        WebDialogFragment.newImportInstance(
            "/-/evernote/login", arguments, this);
    chooserFragment.showDialog(this);
  }

  public void amazonClick(View view) {
    // Showing the prompt and accepting it are recorded as separate events, typed prompt and
    // accept.
    MetricsHub.forAccount(this.getCurrentUserId()).recordEventWithAttributes(
        "amazon_cloud_drive",
        ImmutableMap.of("type", "prompt"));
    // Nothing is imported from this dialog; it explains the manual route through the device's
    // Download folder and can then open the web page in a browser.
    new AlertDialog.Builder(this)
        .setMessage(
            LocalizedStrings.localize(
                "To import a file, log in with your Amazon account and select the"
                    + " file you'd like to import. After the file has downloaded,"
                    + " press Back to return to Quip. Then tap \"Select a document\""
                    + " and choose \"Internal Storage\" > \"Download\"."))
        .setTitle(LocalizedStrings.localize("Amazon Cloud Drive"))
        .setPositiveButton(
            LocalizedStrings.localize("Open browser"),
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                MetricsHub.forAccount(ImportDocumentsActivity.this.getCurrentUserId()).recordEventWithAttributes(
                    "amazon_cloud_drive",
                    ImmutableMap.of("type", "accept"));
                Intent browserIntent =
                    new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "http://www.amazon.com/gp/drive/files/ref=cd_spl_def_ycd?sf=1"));
                ImportDocumentsActivity.this.startActivity(browserIntent);
              }
            })
        .show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 0 is the Dropbox chooser, 1 the system chooser.
    if (requestCode == 0) {
      if (resultCode == Activity.RESULT_OK) {
        // DbxChooser.Result reads the chosen link and file name from the returned intent.
        DbxChooser.Result results = new DbxChooser.Result(data);
        this.getAppState().importDropbox(
            results.getLink(),
            results.getName(),
            new DocImportHandler(this));
      } else {
        Logging.d(TAG, "Dropbox chooser failed or was canceled");
      }
    } else if (requestCode == 1) {
      if (resultCode == Activity.RESULT_OK) {
        // The system chooser returns the content URI and its MIME type in data, and both go to
        // importFile.
        this.getAppState()
            .importFile(
                data.getData(),
                data.getType(),
                new DocImportHandler(this));
      } else {
        Logging.d(TAG, "System chooser failed or was canceled");
      }
    } else {
      // Other request codes go to the base class so that its own results still arrive.
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  protected boolean isUpNavigationEnabled() {
    return true;
  }
}
