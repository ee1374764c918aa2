// Stand-in for the U8 SDK's params.
package com.u8.sdk;

import java.util.Properties;

public class SDKParams {
    private final Properties values;

    public SDKParams(Properties values) {
        this.values = values;
    }

    public String getString(String key) {
        return values.getProperty(key);
    }
}
