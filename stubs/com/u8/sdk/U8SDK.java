// Stand-in for the U8 SDK: its params come from developer_config.properties on the class path.
package com.u8.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class U8SDK {
    private static final U8SDK instance = new U8SDK();

    public static U8SDK getInstance() {
        return instance;
    }

    public SDKParams getSDKParams() {
        Properties values = new Properties();
        try (InputStream in = U8SDK.class.getResourceAsStream("/developer_config.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new SDKParams(values);
    }
}
