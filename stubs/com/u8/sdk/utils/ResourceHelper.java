// Stand-in for the U8 SDK's resource lookup by name, "R.type.name".
package com.u8.sdk.utils;

import android.content.Context;

public class ResourceHelper {
    public static int getIdentifier(Context context, String name) {
        String[] parts = name.split("\\.");
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
