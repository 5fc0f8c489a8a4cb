package example;

import java.io.File;

/** Loads and starts the example's realm file, as the start does. */
final class Realms {

  private Realms() {
  }

  static Start example() throws Exception {
    Start start = Start.load(new File("example/realm.xml"));
    start.start();
    return start;
  }
}
