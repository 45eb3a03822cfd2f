// Stand-in for the legacy AdMob SDK, not the ad service: the interface that an ad implements.
package com.google.ads;

public interface Ad
{
}
