/*
 * Static wrappers over android.util.Log that pass tag, message and throwable straight through; the
 * private constructor keeps the class from being instantiated.
 */
package com.elviza.android.ads;

import android.util.Log;

/**
 * The library's log, written through android.util.Log.
 */
public class ChocolateLogger {

  private ChocolateLogger() {

  }

  public static void d(String tag, String message) {
    Log.d(tag, message);
  }

  public static void i(String tag, String message) {
    Log.i(tag, message);
  }

  public static void e(String tag, String message) {
    Log.e(tag, message);
  }

  public static void e(String tag, String message, Throwable t) {
    Log.e(tag, message, t);
  }
}
