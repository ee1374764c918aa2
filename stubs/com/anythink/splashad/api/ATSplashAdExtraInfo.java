// Stand-in for the ad network SDK's extra dismiss info.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
