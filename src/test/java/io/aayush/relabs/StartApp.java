package io.aayush.relabs;

import org.junit.Test;

/**
 * The start command: launches the app against the stand-in, prints each screen, and taps the
 * labels given in the property taps, separated by commas.
 */
public class StartApp extends AppHost {
  @Test
  public void run() throws Exception {
    System.out.println(launch());
    for (String label : System.getProperty("taps", "").split(",")) {
      if (!label.isBlank()) {
        System.out.println("> tap " + label.trim());
        System.out.println(tap(label.trim()));
      }
    }
  }
}
