package app.fetch;

import android.content.Intent;
import android.net.Uri;

import com.syrovio.docs.App;

import web.UrlProvider;

/**
 * Opens a link outside the app (the drawer's legal and help links, links in rich text). A path
 * without a host is taken relative to the server's web address.
 */
public final class LinkOpener {
  private LinkOpener() {}

  public static void openUrl(String url, UrlProvider urls) {
    Uri uri = Uri.parse(url);
    if (uri.getScheme() == null) {
      uri = Uri.parse(urls.webUrl() + (url.startsWith("/") ? url : "/" + url));
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    App.getInstance().startActivity(intent);
  }
}
