package aj.asd.qwe.qw.qqw;

import com.anythink.core.api.ATAdInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdReportHelper {
    /**
     * The report of one ad: its type, placement id and eCPM.
     */
    public static Map<String, Object> buildAdInfo(int adType, String placementId, ATAdInfo atAdInfo) {
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("adType", adType);
        info.put("placementId", placementId);
        info.put("ecpm", atAdInfo.getEcpm());
        return info;
    }
}
