// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads;

/** Why an ad did not load; the stand-in only ever has no fill. */
public class LoadAdError {
}
