// The start command (README "Start"): Robolectric plays the device. It boots the app from its
// manifest, launches the launcher activity, lets the main looper run, prints the activity on
// screen and writes a PNG of the screen and a dump of its view tree under target/start/.
package start;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import host.Host;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import host.HostRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Host starts the launcher activity and follows what it opens. With nothing on screen, only
 * "nothing" is printed and no files are written. Otherwise dump writes one line per view, indented
 * two spaces per level, adding the resource entry name (or the raw id), gone or invisible, and any
 * text.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  @Test
  public void start() throws IOException {
    Activity activity = new Host().launch(Host.launcherIntent());
    System.out.println("On screen: " + (activity == null ? "nothing" : activity.getClass().getName()));
    if (activity == null) {
      return;
    }
    File dir = new File(System.getProperty("start.dir", "target/start"));
    dir.mkdirs();
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    try (PrintWriter out = new PrintWriter(new File(dir, "views.txt"), "UTF-8")) {
      out.println(activity.getClass().getName());
      dump(root, "", out);
    }
    System.out.println("Wrote " + new File(dir, "screen.png") + " and " + new File(dir, "views.txt"));
  }

  private static void dump(View view, String indent, PrintWriter out) {
    StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      try {
        line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (Resources.NotFoundException e) {
        line.append(" id=").append(view.getId());
      }
    }
    if (view.getVisibility() != View.VISIBLE) {
      line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      line.append(" text=\"").append(((TextView) view).getText()).append('"');
    }
    out.println(line);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        dump(group.getChildAt(i), indent + "  ", out);
      }
    }
  }
}
