package aj.asd.qwe.qw.qqw;

import com.game.x6.sdk.bx.IAdListener;
import com.u8.sdk.SDKParams;

/**
 * Holds the splash placement id from the SDK params and the listener the game hands in.
 */
public class SplashAdManager {
    private static final SplashAdManager instance = new SplashAdManager();

    public boolean initialized = false;
    private String placementId;
    private IAdListener adListener;

    public static SplashAdManager getInstance() {
        return instance;
    }

    public void init(SDKParams params) {
        placementId = params.getString("TopOn_SplashPlacementId");
        initialized = true;
    }

    public String getPlacementId() {
        return placementId;
    }

    public IAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }
}
