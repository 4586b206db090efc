/*
 * A Handler that runs its messages on whatever Looper the caller supplies, not necessarily the
 * main one. The kind argument selects a branch in each constructor, but the looper passed to super
 * alone decides where messages are dispatched.
 */
package ipc2;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
  public MainThreadHandler(Looper looper, int kind) {
    super(looper);
    switch (kind) {
      case 1:
        Looper mainLooper = Looper.getMainLooper();
        return;
      case 2:
        Looper mainLooper2 = Looper.getMainLooper();
        return;
      default:
        Looper mainLooper3 = Looper.getMainLooper();
        return;
    }
  }

  /**
   * Messages go to the given Callback first. handleMessage runs only when that callback returns
   * false.
   */
  public MainThreadHandler(Looper looper, Callback callback, int kind) {
    super(looper, callback);
    switch (kind) {
      case 1:
        Looper mainLooper = Looper.getMainLooper();
        return;
      default:
        Looper mainLooper2 = Looper.getMainLooper();
        return;
    }
  }
}
