package com.zenbevio.lifecycle;

final class ExitHelper$1 implements Runnable {
  @Override
  public void run() {
    // Ends the whole process with exit status 0.
    System.exit(0);
  }
}
