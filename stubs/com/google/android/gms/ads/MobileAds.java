// Stand-in for Google Mobile Ads' MobileAds, which isn't served here: ad services are not rebuilt, so it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Ignores both arguments; the library's initialize sets up the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
