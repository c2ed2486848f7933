/*
 * Builds a document edit in memory: one table row whose three deletion labels each begin with a
 * column name and are long enough to wrap. The edit is bound to a DiffGroupBodyView for a thread
 * held on the fake server, laid out at the screen's full width and drawn onto TextCanvas.
 * TextCanvas records each drawn text run with its position on the bitmap. The recorded runs are
 * checked for presence, for staying within the view's bounds and for column order without overlap.
 * A second view then compares a heading-styled label with a plain one.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import app.proto.ChangeLog;
import app.proto.ProtoDescriptors.BlockLayout;
import app.proto.StyleType;
import com.google.protobuf.ByteString;
import com.syrovio.docs.activity.DiffGroupBodyView;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * A document edit whose table has a header row of three cells with text that wraps: the edit's view
 * (DiffGroupBodyView) draws every column's text inside the view, the last column's too. A heading
 * and a plain line of the same label are each drawn in their own size.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTableTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  /**
   * The overlap check finds where each column starts by matching a run against these names with
   * startsWith, so the names must stay distinct and none may be a prefix of the next.
   */
  private static final String[] columns = {"alpha", "beta", "omega"};
  private static BlockLayout edit;
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(ada, ChangeLog.RenderRequest.newBuilder()
        .setId(threadId).setTypeRaw(2).setTitle("Team").build());
    BlockLayout.Body.Record.Builder row = BlockLayout.Body.Record.newBuilder();
    for (String column : columns) {
      row.addDeletion(BlockLayout.Body.Record.Item.newBuilder()
          .setLabel(column + " lists the open tasks of the plan with owners and dates"));
    }
    edit = BlockLayout.newBuilder().addEntries(BlockLayout.Body.newBuilder().addSegment(row))
        .build();
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void wrappingCellsStayInsideTheView() {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    host.waitFor(server, () -> !ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId)).isLoading());
    ThreadItem thread = (ThreadItem) ModelStore.getSyncerForContext(main)
        .getObjectWrapper(ByteString.copyFromUtf8(threadId));
    // The edit's view, as the edit screen (EditDocumentFragment) binds it, as wide as the phone.
    DiffGroupBodyView body = new DiffGroupBodyView(main).bind(thread, edit, false);
    int width = main.getResources().getDisplayMetrics().widthPixels;
    // The width is exact and the height unspecified, so the measured height is whatever the
    // wrapped text needs; the bitmap below is sized from that height.
    body.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    body.layout(0, 0, width, body.getMeasuredHeight());

    TextCanvas canvas = new TextCanvas(
        Bitmap.createBitmap(width, body.getHeight(), Bitmap.Config.ARGB_8888));
    body.draw(canvas);
    for (String column : columns) {
      assertTrue(column + " drawn: " + canvas.runs, canvas.drawn(column));
    }
    List<TextCanvas.Run> outside = new ArrayList<>();
    for (TextCanvas.Run run : canvas.runs) {
      // A run is out of bounds if it starts left of 0, ends past the width, or has its baseline
      // below the view's bottom.
      if (run.left < 0 || run.right > width || run.baseline > body.getHeight()) {
        outside.add(run);
      }
    }
    assertEquals("text outside the view of " + width + " by " + body.getHeight() + " px",
        List.of(), outside);
    // The cells are drawn one after the other, each from its first word: each column's lines end
    // before the next column's lines begin.
    float[] left = new float[columns.length];
    float[] right = new float[columns.length];
    // Runs are assigned to columns in drawing order. The column index advances when a run starts
    // with the next column's name, and every later run widens that column's span. This expects the
    // first recorded run to begin with the first column's name.
    int column = -1;
    for (TextCanvas.Run run : canvas.runs) {
      if (column + 1 < columns.length && run.text.startsWith(columns[column + 1])) {
        // The new column's left edge is seeded from its first run, so the Math.min below compares
        // against a real position rather than the array's initial 0.
        left[++column] = run.left;
      }
      left[column] = Math.min(left[column], run.left);
      right[column] = Math.max(right[column], run.right);
    }
    for (int k = 0; k + 1 < columns.length; k++) {
      // For example, if alpha's runs end at 120 and beta's begin at 118, then 120 <= 118 fails and
      // the message reports both edges.
      assertTrue(columns[k] + " ends at " + right[k] + ", " + columns[k + 1] + " begins at "
          + left[k + 1], right[k] <= left[k + 1]);
    }

    // A heading's label and a plain line's: the same localized "Deleted" in their own sizes.
    BlockLayout.Body.Builder plan =
        BlockLayout.Body.newBuilder().setTitle("t").setDescription("Deleted");
    // plan.clone() copies the builder before setStyle, so the second entry keeps the default style
    // while sharing the title and description.
    DiffGroupBodyView plans = new DiffGroupBodyView(main).bind(thread, BlockLayout.newBuilder()
        .addEntries(plan.clone().setStyle(StyleType.TEXT_H2_STYLE)).addEntries(plan).build(),
        false);
    plans.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    plans.layout(0, 0, width, plans.getMeasuredHeight());
    TextCanvas lines = new TextCanvas(
        Bitmap.createBitmap(width, plans.getHeight(), Bitmap.Config.ARGB_8888));
    plans.draw(lines);
    // Relies on the first two recorded runs being the heading's and the plain line's, in that
    // order. Each width comes from measureText with the run's own paint, so the larger heading
    // size yields the wider span.
    assertTrue("the plain line narrower than the heading: " + lines.runs,
        lines.runs.get(1).right - lines.runs.get(1).left
            < lines.runs.get(0).right - lines.runs.get(0).left);
  }

  /** Records each run of text drawn and where it lands on the bitmap. */
  static final class TextCanvas extends Canvas {
    static final class Run {
      final String text;
      final float left;
      final float right;
      final float baseline;

      Run(String text, float left, float right, float baseline) {
        this.text = text;
        this.left = left;
        this.right = right;
        this.baseline = baseline;
      }

      @Override
      public String toString() {
        return "\"" + text + "\" at " + left + ".." + right + ", baseline " + baseline;
      }
    }

    /**
     * Runs are kept in the order drawn, with positions mapped into bitmap coordinates.
     */
    final List<Run> runs = new ArrayList<>();
    /** A drawing method may draw through another; only the outer call is recorded. */
    private int depth;

    TextCanvas(Bitmap bitmap) {
      super(bitmap);
    }

    /**
     * Uses a substring match, because a recorded run is one drawn line, which may hold only part
     * of a cell's label.
     */
    boolean drawn(String text) {
      for (Run run : runs) {
        if (run.text.contains(text)) {
          return true;
        }
      }
      return false;
    }

    private void record(CharSequence text, float x, float y, Paint paint) {
      // Trimming skips lines that are only whitespace and keeps trailing spaces out of the
      // measured right edge.
      String run = text.toString().trim();
      if (depth == 0 && !run.isEmpty()) {
        float[] point = {x, y};
        // Maps the point through the canvas's current matrix, so translations applied while parent
        // views draw their children count toward the position. The right edge adds the measured
        // width without the matrix, which assumes the matrix does not scale.
        getMatrix().mapPoints(point);
        runs.add(new Run(run, point[0], point[0] + paint.measureText(run), point[1]));
      }
    }

    @Override
    public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
      record(new String(text, index, count), x, y, paint);
      // The depth counter is raised around the super call, so if the platform draws through
      // another of these overrides, that inner call is not recorded a second time. It drops back
      // to 0 before the next outer call.
      depth++;
      super.drawText(text, index, count, x, y, paint);
      depth--;
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
      record(text, x, y, paint);
      depth++;
      super.drawText(text, x, y, paint);
      depth--;
    }

    @Override
    public void drawText(String text, int start, int end, float x, float y, Paint paint) {
      // This overload takes an end index, unlike the char[] overloads, which take a count;
      // substring uses start and end directly.
      record(text.substring(start, end), x, y, paint);
      depth++;
      super.drawText(text, start, end, x, y, paint);
      depth--;
    }

    @Override
    public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
      record(text.subSequence(start, end), x, y, paint);
      depth++;
      super.drawText(text, start, end, x, y, paint);
      depth--;
    }

    @Override
    public void drawTextRun(char[] text, int index, int count, int contextIndex,
        int contextCount, float x, float y, boolean isRtl, Paint paint) {
      // Only the run's own characters are recorded; the context range matters for shaping, not for
      // what is drawn.
      record(new String(text, index, count), x, y, paint);
      depth++;
      super.drawTextRun(text, index, count, contextIndex, contextCount, x, y, isRtl, paint);
      depth--;
    }

    @Override
    public void drawTextRun(CharSequence text, int start, int end, int contextStart,
        int contextEnd, float x, float y, boolean isRtl, Paint paint) {
      record(text.subSequence(start, end), x, y, paint);
      depth++;
      super.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
      depth--;
    }
  }
}
