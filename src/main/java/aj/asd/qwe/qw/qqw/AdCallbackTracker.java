/*
 * Reports ad shows and clicks to ReportEvent2Server as pb_ad_show and pb_ad_click, each with the
 * map AdReportHelper.buildAdInfo builds from the ad type and the ATAdInfo's placement id and eCPM.
 */
package aj.asd.qwe.qw.qqw;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.touka.tkg.tktrackserver.ReportEvent2Server;

/**
 * Hands each ad show and click to the tracking server.
 */
public class AdCallbackTracker {
    private static final AdCallbackTracker instance = new AdCallbackTracker();

    public static AdCallbackTracker getInstance() {
        return instance;
    }

    public void trackShow(View container, int adType, ATAdInfo atAdInfo) {
        // A null atAdInfo throws NullPointerException before anything is reported.
        ReportEvent2Server.INSTANCE.reportAdEvent("pb_ad_show", AdReportHelper.buildAdInfo(adType, atAdInfo.getTopOnPlacementId(), atAdInfo));
    }

    public void trackClick(int adType, ATAdInfo atAdInfo) {
        ReportEvent2Server.INSTANCE.reportAdEvent("pb_ad_click", AdReportHelper.buildAdInfo(adType, atAdInfo.getTopOnPlacementId(), atAdInfo));
    }
}
