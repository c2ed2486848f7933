package app.editor2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import app.proto.ChangeLog;
import app.proto.RpcOperations;
import app.ui.binding.DetailScreenBinding;
import app.ui.binding.ProfileScreenBinding;
import com.syrovio.docs.ThreadTestingActivity;
import com.syrovio.model.ShadowApplicationJni;
import com.syrovio.model.ShadowDatabaseJni;
import com.syrovio.proto.bridge;
import com.syrovio.proto.handlers.EditSalesforceRecordView;
import com.syrovio.proto.salesforce;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens a Salesforce record from a document and edits a field: the editor page's
 * SFDC_OPEN_RECORD_VIEW message shows the record's sheet (FieldEditorSheet, rollout 1170) with the
 * record from the store; its editor icon (rollout 1237) opens RecordFragment with the fields of
 * the record's layout; a changed field, saved and confirmed, reaches the syncer bridge as an
 * EDIT_SALESFORCE_RECORD_VIEW of the record view with the new value; the save is confirmed, and
 * the record's sheet, opened again, shows the field's new value.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class EditSalesforceRecordTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String documentId = ApiServer.id('B');
  private static String recordViewId;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.holdDocument(ada, threadId, documentId,
        ChangeLog.RenderOptions.newBuilder().setTitle("Plans"));
    recordViewId = "sr-v:00Dorg/001acme/" + ada.userId;
    server.hold(ada, ChangeLog.SalesforceRecordView.newBuilder().setId(recordViewId)
        .setRecord(salesforce.Record.newBuilder().setOrgId("00Dorg").setType("Account")
            .setId("001acme").setName("Acme").setTypeLabel("Account")
            .addFields(salesforce.Record.Field.newBuilder().setName("Phone").setLabel("Phone")
                .setType(salesforce.FieldType.STRING).setDisplayValue("555-0100")))
        .build());
    // The layout of the record's type (no record type: the default layout id), per user.
    server.hold(ada, ChangeLog.SalesforceRecordDescribeLayoutsView.newBuilder()
        .setId("srd-v:00Dorg/" + ada.userId + "/Account/layouts/012000000000000AAA")
        .setDescribeLayouts(salesforce.RecordDescribeLayouts.newBuilder()
            .setOrgId("00Dorg").setObjectType("Account")
            .addCompactLayoutFieldItems(salesforce.RecordDescribeLayouts.RecordLayoutItem
                .newBuilder().setEditableForUpdate(true).addComponents(
                    salesforce.RecordDescribeLayouts.RecordLayoutItem.Component.newBuilder()
                        .setFieldMetadata(salesforce.RecordDescribe.FieldMetadata.newBuilder()
                            .setName("Phone")))))
        .build());
    ShadowDatabaseJni.rollouts.add(1170);
    ShadowDatabaseJni.rollouts.add(1237);
  }

  @AfterClass
  public static void stopServer() throws Exception {
    ShadowDatabaseJni.rollouts.remove(1170);
    ShadowDatabaseJni.rollouts.remove(1237);
    server.close();
  }

  @Test
  public void editedFieldReachesTheSyncer() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    ThreadTestingActivity screen = host.openDocument(server, main, documentId);

    // The user opens a Salesforce record's control in the page.
    ProfileScreenBinding sheet = openRecord(screen);
    host.waitFor(server, () -> "Acme".contentEquals(sheet.nameView.getText()));

    sheet.secondaryIcon.performClick();
    host.waitFor(server, () -> dialog(screen) instanceof RecordFragment
        && dialog(screen).getView() != null);
    DetailScreenBinding record = DataBindingUtil.getBinding(dialog(screen).getView());
    host.waitFor(server, () -> findEditText(record.recyclerView) != null);
    EditText phone = findEditText(record.recyclerView);
    assertEquals("555-0100", phone.getText().toString());

    phone.setText("555-0199");
    host.settle();
    record.actionIcon.performClick();
    host.settle();
    ((AlertDialog) ShadowDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    int edit = RpcOperations.Operation.EDIT_SALESFORCE_RECORD_VIEW.getNumber();
    host.waitFor(server, () -> !ShadowApplicationJni.handlerRequests(edit).isEmpty());

    List<byte[]> requests = ShadowApplicationJni.handlerRequests(edit);
    assertEquals(1, requests.size());
    EditSalesforceRecordView.Request request =
        EditSalesforceRecordView.Request.parseFrom(requests.get(0));
    assertEquals(recordViewId, request.getRecordViewId());
    assertEquals(1, request.getEdits().getFieldsCount());
    assertEquals("Phone", request.getEdits().getFields(0).getName());
    assertEquals("555-0199", request.getEdits().getFields(0).getDisplayValue());

    // Saved: the editor confirms it; opened again, the record's sheet shows the new value.
    host.waitFor(server, () -> ShadowDialog.getLatestDialog() != null
        && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
        && "Your changes were saved to Salesforce.".contentEquals(((android.widget.TextView)
            ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
    ShadowDialog.getLatestDialog().dismiss();
    ((androidx.fragment.app.DialogFragment) dialog(screen)).dismiss();
    host.settle();
    ProfileScreenBinding reopened = openRecord(screen);
    host.waitFor(server, () -> reopened.recyclerView.getChildCount() == 1);
    View row = reopened.recyclerView.getChildAt(0);
    assertEquals("Phone", ((android.widget.TextView) row.findViewById(com.syrovio.quip.R.id.title))
        .getText().toString());
    assertEquals("555-0199", ((android.widget.TextView) row
        .findViewById(com.syrovio.quip.R.id.subtitle)).getText().toString());
  }

  /**
   * Sends what the editor page sends through its bridge when the user opens the Salesforce
   * record's control (SFDC_OPEN_RECORD_VIEW; the page runs no script here); returns the record's
   * sheet once it shows.
   */
  private ProfileScreenBinding openRecord(ThreadTestingActivity screen) {
    Host.page(screen).bridgeCallbackBinary(Base64.encodeToString(bridge.FromJs.newBuilder()
        .setOp(bridge.FromJs.Op.SFDC_OPEN_RECORD_VIEW)
        .setSfdcOpenRecordView(bridge.FromJs.SfdcOpenRecordView.newBuilder()
            .setRecordViewId(recordViewId).setControlId("control-1").setSelectedField("Phone"))
        .build().toByteArray(), Base64.DEFAULT));
    host.waitFor(server, () -> dialog(screen) instanceof FieldEditorSheet
        && dialog(screen).getView() != null);
    return DataBindingUtil.getBinding(dialog(screen).getView());
  }

  private static Fragment dialog(ThreadTestingActivity screen) {
    return screen.getSupportFragmentManager().findFragmentByTag("EditorView/Dialog");
  }

  private static EditText findEditText(View view) {
    if (view instanceof EditText) {
      return (EditText) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        EditText found = findEditText(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
