/*
 * Holds two static values for shared use: a Logger named after this class and an atomic flag that
 * starts false.
 */
package app.log;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class LoggingState {
  public static final Logger logger = Logger.getLogger(LoggingState.class.getName());

  public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
