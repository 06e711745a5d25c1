// Stand-in for Google Mobile Ads, which no registry here serves: it shows and loads nothing.
package com.google.ads.mediation.admob;

/** Only names the network whose extras an AdRequest carries. */
public class AdMobAdapter {
}
