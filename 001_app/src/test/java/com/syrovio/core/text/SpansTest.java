package com.syrovio.core.text;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;
import host.HostRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Trimming a chat message's text before it is shown or edited. */
@RunWith(HostRunner.class)
public class SpansTest {
  @Test
  public void trimCutsWhitespaceAtBothEnds() {
    SpannedString text = new SpannedString("\n  Lunch at noon? ");
    assertEquals("Lunch at noon?", Spans.trim(text).toString());
    assertEquals("Lunch at noon?", app.text3.Spans.trimSpanned(text).toString());
  }
}
