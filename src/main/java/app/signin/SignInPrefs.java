/*
 * Wraps the "com.google.android.gms.signin" preferences file as a lazily created, process-wide
 * instance. getInstance builds it once under a static lock from the application context. getString
 * reads one value under a per-instance lock and returns null when the key is absent.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
  public static final ReentrantLock instanceLock = new ReentrantLock();

  public static SignInPrefs instance;
  public final ReentrantLock lock = new ReentrantLock();
  public final SharedPreferences prefs;

  public SignInPrefs(Context appContext) {
    prefs = appContext.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
  }

  public static SignInPrefs getInstance(Context context) {
    Preconditions.checkNotNull(context);
    instanceLock.lock();
    try {
      if (instance == null) {
        // Later calls return this first instance and ignore their own context.
        instance = new SignInPrefs(context.getApplicationContext());
      }
      return instance;
    } finally {
      instanceLock.unlock();
    }
  }

  public final String getString(String key) {
    ReentrantLock prefsLock = lock;
    prefsLock.lock();
    try {
      return prefs.getString(key, null);
    } finally {
      prefsLock.unlock();
    }
  }

}
