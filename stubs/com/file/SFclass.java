// Stand-in for a packer's loader hook: does nothing here.
package com.file;

import android.content.Context;

public class SFclass {
    public static void init(Context context, String name, int mode) {
    }
}
