package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's AdRequest: a request that carries nothing, since no ad is fetched.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
