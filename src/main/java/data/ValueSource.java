/*
 * Describes a named source that loads a string value and registers listeners.
 */
package data;

import constants.Loadable;

public interface ValueSource {
  interface Listener {
  }

  Loadable<String> load();

  void register(Listener listener);

  String getName();
}
