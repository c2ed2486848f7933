// Stand-in for Chromium's org.chromium.content.browser.JavascriptInterface (no registry serves
// it): marks the methods a page may call on an object added with addJavascriptInterface.
package org.chromium.content.browser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JavascriptInterface {
}
