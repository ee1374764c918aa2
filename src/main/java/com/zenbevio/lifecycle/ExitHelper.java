package com.zenbevio.lifecycle;

import android.content.Context;

public class ExitHelper {
  /**
   * Does nothing with the given context.
   */
  public static void attach(Context context) {
  }
}
