/*
 * Holds the process-wide Logger, a NoOpLogger until logger is reassigned.
 */
package app.log;

public final class LoggerHolder {

  public static Logger logger = new NoOpLogger();

  public static Logger getLogger() {
    return logger;
  }
}
