// Stand-in for a packer's loader hook: does nothing here.
package com.example.testida;

public class delaytoload {
    public static void startup(boolean wait) {
    }
}
