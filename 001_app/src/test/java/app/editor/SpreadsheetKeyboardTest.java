package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import app.editor3.WebViewJsInterface;
import app.proto.ChangeLog;
import app.proto.ProtoDescriptors;
import com.syrovio.docs.ThreadTestingActivity;
import com.syrovio.model.ShadowEditorJni;
import com.syrovio.proto.bridge;
import com.syrovio.proto.parts;
import com.syrovio.proto.section;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The spreadsheet keyboard's rules for a cell's format and for typing into it. A spreadsheet
 * opens as the document job opens it; the editor page runs no script here, so the test sends the
 * editor's messages (a focused cell, a started cell editor, an inserted reference) through the
 * bridge the page would call, and reads what the keyboard sends back to the editor.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class)
public class SpreadsheetKeyboardTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private static final String documentId = ApiServer.id('B');
  private final Host host = new Host();
  private ThreadTestingActivity screen;
  private WebViewJsInterface page;

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.holdDocument(ada, threadId, documentId, ChangeLog.RenderOptions.newBuilder()
        .setTitle("Budget")
        .setDocumentPermissions(ProtoDescriptors.Document.newBuilder()
            .setType(ProtoDescriptors.Document.DocumentType.SPREADSHEET)
            .setCanEditCells(true).setCanUseTools(true)));
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  /**
   * One spreadsheet for all the rules (the app starts once per process): a cell's format, typing
   * into a cell, a picked reference, a locked cell, the highlight button.
   */
  @Test
  public void formatsTypingReferencesAndLockedCells() {
    openSheet();

    // The format the cell has is shown by its sublabel; a number in the cell opens the numeric
    // keys. Picking another format sends its command id for the sheet.
    parts.UiCommand formats = parts.UiCommand.newBuilder().setId("number-format").setFlags(8)
        .addSubCommands(format("fmt-number", "Number", 0))
        .addSubCommands(format("fmt-currency", "Currency", 1))
        .addSubCommands(format("fmt-date", "Date", 2))
        .build();
    focus("12", false, formats);
    SpreadsheetKeyboardFragment keyboard = keyboard();
    TextView label = keyboard.getView().findViewById(R.id.number_format_label);
    assertEquals("CURRENCY \u25bc", label.getText().toString());
    assertEquals(SpreadsheetKeyboardFragment.KeyboardType.NUMERIC, keyboard.getKeyboardType());
    label.performClick();
    host.settle();
    ListView list = keyboard.getView().findViewById(R.id.subcommands_list);
    assertEquals("the disabled format is left out", 2, list.getAdapter().getCount());
    View number = list.getAdapter().getView(0, null, list);
    assertEquals("Number", ((TextView) number.findViewById(R.id.subcommand_id)).getText().toString());
    number.performClick();
    host.settle();
    bridge.ToJs.SpreadsheetHandleCommand command =
        last(bridge.ToJs.Op.SPREADSHEET_HANDLE_COMMAND).getSpreadsheetHandleCommand();
    assertEquals("number-format", command.getCommand());
    assertEquals("sheet", command.getSpreadsheetId());
    assertEquals("fmt-number", command.getSubCommand());
    assertEquals("back to the keys open before the list",
        SpreadsheetKeyboardFragment.KeyboardType.NUMERIC, keyboard.getKeyboardType());

    // Keys typed into an empty cell are sent as text; "=" makes the value a formula.
    startCellEditor("");
    keyboard = keyboard();
    keyboard.getView().findViewById(R.id.number_button).performClick();
    keyboard.getView().findViewById(R.id.numeric_key_7).performClick();
    host.settle();
    bridge.ToJs.SpreadsheetEditCellValue typed =
        last(bridge.ToJs.Op.SPREADSHEET_EDIT_CELL_VALUE).getSpreadsheetEditCellValue();
    assertEquals("7", typed.getEditCellValue());
    assertEquals(section.Section.Type.TEXT_TYPE, typed.getCellRef().getSectionType());
    assertTrue(typed.getIsEditing());
    keyboard.getView().findViewById(R.id.formula_button).performClick();
    keyboard.getView().findViewById(R.id.formula_key_equals).performClick();
    host.settle();
    bridge.ToJs.SpreadsheetEditCellValue formula =
        last(bridge.ToJs.Op.SPREADSHEET_EDIT_CELL_VALUE).getSpreadsheetEditCellValue();
    assertEquals("=7", formula.getEditCellValue());
    assertEquals(section.Section.Type.FORMULA_TYPE, formula.getCellRef().getSectionType());
    assertEquals(SpreadsheetKeyboardFragment.KeyboardType.FORMULA, keyboard.getKeyboardType());

    // A reference picked in the sheet joins the formula with "+", or with "," inside a
    // function's parentheses; the cell's own reference is not inserted.
    startCellEditor("=B2");
    TextView cell = keyboard().getView().findViewById(R.id.cell_edit_text);
    insertText("C3");
    assertEquals("=B2+C3", cell.getText().toString());
    insertText("A1");
    assertEquals("not the cell itself", "=B2+C3", cell.getText().toString());
    startCellEditor("=SUM(B2");
    insertText("C3");
    assertEquals("=SUM(B2,C3", cell.getText().toString());
    // A picked reference replaces a longer one that holds the cursor; the cursor stays in the text.
    startCellEditor("=AB123");
    cell = keyboard().getView().findViewById(R.id.cell_edit_text);
    highlightReference(1, 5);
    ((android.widget.EditText) cell).setSelection(5);
    insertText("C3");
    assertEquals("=C3", cell.getText().toString());

    // A locked cell offers only the options keys, and a value typed into it is not sent.
    focus("12", true, formats);
    keyboard = keyboard();
    assertEquals(SpreadsheetKeyboardFragment.KeyboardType.OPTIONS, keyboard.getKeyboardType());
    assertEquals(View.VISIBLE, keyboard.getView().findViewById(R.id.options_label).getVisibility());
    int sent = sent(bridge.ToJs.Op.SPREADSHEET_EDIT_CELL_VALUE).size();
    ((TextView) keyboard.getView().findViewById(R.id.cell_edit_text)).setText("13");
    host.settle();
    assertEquals(sent, sent(bridge.ToJs.Op.SPREADSHEET_EDIT_CELL_VALUE).size());

    // A tap on the highlight button (the frame around its icon and count) adds a highlight.
    focus("12", false, formats);
    keyboard().getView().findViewById(R.id.highlight_frame).performClick();
    host.settle();
    assertEquals("highlight-add",
        last(bridge.ToJs.Op.SPREADSHEET_HANDLE_COMMAND).getSpreadsheetHandleCommand().getCommand());
  }

  /** Signs in and opens the spreadsheet, as the document job does. */
  private void openSheet() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    screen = host.openDocument(server, main, documentId);
    host.waitFor(server, () -> Host.editor(screen).getVisibility() == View.VISIBLE);
    page = Host.page(screen);
  }

  private void focus(String value, boolean locked, parts.UiCommand commands) {
    send(bridge.FromJs.newBuilder().setOp(bridge.FromJs.Op.SPREADSHEET_FOCUS_DID_CHANGE)
        .setSpreadsheetFocusDidChange(bridge.FromJs.SpreadsheetFocusDidChange.newBuilder()
            .setFocusCellReference(cell()).setSpreadsheetId("sheet").setFocusCellValue(value)
            .setInLockedCell(locked).addCommands(commands)));
  }

  private void startCellEditor(String value) {
    send(bridge.FromJs.newBuilder().setOp(bridge.FromJs.Op.SPREADSHEET_CELL_EDITOR_START)
        .setSpreadsheetCellEditorStart(bridge.FromJs.SpreadsheetCellEditorStart.newBuilder()
            .setEditCellReference(cell()).setEditCellValue(value)));
  }

  private void highlightReference(int start, int length) {
    send(bridge.FromJs.newBuilder().setOp(bridge.FromJs.Op.SPREADSHEET_HIGHLIGHT_FORMULA)
        .setSpreadsheetHighlightFormula(bridge.FromJs.SpreadsheetHighlightFormula.newBuilder()
            .addSelections(bridge.FromJs.SpreadsheetHighlightFormula.Range.newBuilder()
                .setStart(start).setLength(length))));
  }

  private void insertText(String text) {
    send(bridge.FromJs.newBuilder().setOp(bridge.FromJs.Op.SPREADSHEET_INSERT_TEXT)
        .setSpreadsheetInsertText(bridge.FromJs.SpreadsheetInsertText.newBuilder()
            .setText(text).setIsReference(true)));
  }

  /** Cell A1 of the sheet. */
  private static bridge.CellReference cell() {
    return bridge.CellReference.newBuilder().setColLabel("A").setRowLabel("1")
        .setSpreadsheetId("sheet").setPositionExpr("A1").build();
  }

  private static parts.UiCommand format(String id, String label, int flags) {
    return parts.UiCommand.newBuilder().setId(id).setLabel(label).setSublabel(label)
        .setFlags(flags).build();
  }

  /** What the editor page sends: the message, as the bridge's binary string. */
  private void send(bridge.FromJs.Builder message) {
    page.bridgeCallbackBinary(Base64.encodeToString(message.build().toByteArray(), Base64.NO_WRAP));
    host.settle();
  }

  private SpreadsheetKeyboardFragment keyboard() {
    SpreadsheetKeyboardFragment keyboard = (SpreadsheetKeyboardFragment) screen
        .getSupportFragmentManager().findFragmentByTag(SpreadsheetKeyboardFragment.LOG_TAG);
    assertTrue("the spreadsheet keyboard shows", keyboard != null && keyboard.getView() != null);
    return keyboard;
  }

  private static List<bridge.ToJs> sent(bridge.ToJs.Op op) {
    List<bridge.ToJs> messages = new ArrayList<>();
    for (byte[] bytes : ShadowEditorJni.messages()) {
      try {
        bridge.ToJs message = bridge.ToJs.parseFrom(bytes);
        if (message.getOp() == op) {
          messages.add(message);
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw new AssertionError(e);
      }
    }
    return messages;
  }

  private static bridge.ToJs last(bridge.ToJs.Op op) {
    List<bridge.ToJs> messages = sent(op);
    assertFalse("the editor was sent " + op, messages.isEmpty());
    return messages.get(messages.size() - 1);
  }
}
