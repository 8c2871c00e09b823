/*
 * Shared listener that forwards every event message unchanged to LogWriter.write.
 */
package ixrarex.payment;

public final class LoggerCallback implements EventLogger.Listener {

  public static final LoggerCallback INSTANCE = new LoggerCallback();

  @Override
  public void onMessage(String str) {
    LogWriter.write(str);
  }
}
