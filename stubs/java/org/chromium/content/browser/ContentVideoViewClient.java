// Stand-in for Chromium's org.chromium.content.browser.ContentVideoViewClient (no registry serves
// it): where the engine shows a full-screen video.
package org.chromium.content.browser;

public interface ContentVideoViewClient {
}
