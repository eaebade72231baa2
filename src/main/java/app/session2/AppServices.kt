/*
 * Gathers the version, score tracker, platform utilities, interstitial ads and analytics sink into
 * one holder.
 */
package app.session2

import app.callbacks.AnalyticsSink
import storage.ScoreTracker

class AppServices(
    val appVersion: AppVersion,
    val leaderBoardHandler: ScoreTracker,
    val platformUtil: PlatformUtil,
    val adMobInterstitial: InterstitialAds,
    val analytics: AnalyticsSink
)
