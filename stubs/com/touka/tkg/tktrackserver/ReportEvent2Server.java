// Stand-in for the tracking server: logs what it gets.
package com.touka.tkg.tktrackserver;

import android.util.Log;

public class ReportEvent2Server {
    public static final ReportEvent2Server INSTANCE = new ReportEvent2Server();

    public void reportAdEvent(String event, Object adInfo) {
        Log.i("ReportEvent2Server", event + " " + adInfo);
    }
}
