// Stand-in for the U8 SDK's remote config: answers from the SDK params, else the default.
package com.u8.sdk.plugin;

import com.u8.sdk.U8SDK;

public class U8RemoteConfig {
    private static final U8RemoteConfig instance = new U8RemoteConfig();

    public static U8RemoteConfig getInstance() {
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        String value = U8SDK.getInstance().getSDKParams().getString(key);
        return value == null ? defaultValue : Integer.parseInt(value.trim());
    }
}
