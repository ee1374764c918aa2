// Stand-in for the ad network SDK's load error.
package com.anythink.core.api;

public class AdError {
}
