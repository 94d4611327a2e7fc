// Stand-in for the ad SDK's request: a default request that carries nothing.
package com.google.ads;

public class AdRequest {
}
