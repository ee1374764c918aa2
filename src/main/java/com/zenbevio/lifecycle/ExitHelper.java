/*
 * Keeps a shared Runnable that ends the process with status 0; attach has no effect.
 */
package com.zenbevio.lifecycle;

import android.content.Context;

public class ExitHelper {
  public static void attach(Context context) {
  }

  // Compiles to ExitHelper$1.
  static final Runnable EXIT_PROCESS = new Runnable() {
    @Override
    public void run() {
      System.exit(0);
    }
  };
}
