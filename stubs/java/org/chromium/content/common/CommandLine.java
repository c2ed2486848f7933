// Stand-in for Chromium's org.chromium.content.common.CommandLine (the content shell engine of the
// legacy editor; no registry serves it): the process-wide engine switches, read from a file of
// whitespace-separated "--name[=value]" words or given as arguments.
package org.chromium.content.common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class CommandLine {
  private static CommandLine sInstance;

  private final Map<String, String> mSwitches = new HashMap<>();

  public static boolean isInitialized() {
    return sInstance != null;
  }

  public static CommandLine getInstance() {
    return sInstance;
  }

  public static void init(String[] args) {
    sInstance = new CommandLine();
    if (args != null) {
      // The first word is the program name.
      for (int i = 1; i < args.length; i++) {
        sInstance.appendWord(args[i]);
      }
    }
  }

  public static void initFromFile(String fileName) {
    String text = "";
    try {
      text = new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8);
    } catch (IOException e) {
      // A missing file gives an empty command line.
    }
    text = text.trim();
    init(text.isEmpty() ? null : text.split("\\s+"));
  }

  private void appendWord(String word) {
    if (!word.startsWith("--")) {
      return;
    }
    int eq = word.indexOf('=');
    if (eq < 0) {
      appendSwitch(word.substring(2));
    } else {
      mSwitches.put(word.substring(2, eq), word.substring(eq + 1));
    }
  }

  public void appendSwitch(String name) {
    mSwitches.put(name, "");
  }

  public boolean hasSwitch(String name) {
    return mSwitches.containsKey(name);
  }
}
