package com.lanrotro.advertisement

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.elletra.mod_main.R
import com.elletra.mod_main.dialog.AdRewardDialog
import com.elletra.mod_main.helper.RewardAdHelper
import com.elletra.mod_main.module.setting.SettingActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.chain.AdChainHelper
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.network.ad.AdManager
import com.norsanor.commonmodule.sp.user.SpUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdChainTest {
    /**
     * SettingActivity only hosts the dialogs and views here. JUnit makes a new test instance for
     * each test, so each test gets a fresh activity.
     */
    private val activity: FragmentActivity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    private val config = AdConfigManager.instance

    @After
    fun tearDown() {
        // Clears all eight positions so unfilled flags set in one test do not carry into the next.
        listOf(config.ksSplash, config.ksSplashNormal, config.ksRewardVideo, config.ksRewardVideoNormal, config.ksInfo,
            config.ksInfoNormal, config.ksFeedAd, config.ksFeedAdNormal).forEach { KsAdSDK.setUnfilled(it, false) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs [show] with none, the first, or both links' positions unfilled; returns each run's outcome. */
    private fun outcomes(first: Long, normal: Long, show: (MutableList<String>) -> Unit): List<List<String>> =
        listOf(emptyList(), listOf(first), listOf(first, normal)).map { unfilled ->
            unfilled.forEach { KsAdSDK.setUnfilled(it, true) }
            // Flags are never cleared between the three runs. This is harmless because each run's
            // set contains the previous one: none, then the first, then the first and the normal.
            val events = mutableListOf<String>()
            show(events)
            // Runs the posted callbacks before the events list is returned.
            idle()
            events
        }

    @Test
    fun eachChainFallsToItsNormalLinkThenReportsTheError() {
        val splash = outcomes(config.ksSplash, config.ksSplashNormal) { events ->
            val container = FrameLayout(activity)
            activity.setContentView(container)
            AdChainHelper.showSplashAd(activity, container, object : SplashAdCallBack {
                override fun onAdDismissed() {}
                override fun onAdShow() { events += "show" }
                override fun onAdClicked() {}
                override fun onError(errorMessage: String) { events += "error" }
            })
        }
        // The second run succeeds only through the normal link; the third has both links unfilled
        // and reports an error.
        assertEquals(listOf(listOf("show"), listOf("show"), listOf("error")), splash)

        val reward = outcomes(config.ksRewardVideo, config.ksRewardVideoNormal) { events ->
            AdChainHelper.showRewardVideoAd(activity, object : RewardVideoAdCallBack() {
                override fun onReward() { events += "reward" }
                override fun onError(errorMessage: String) { events += "error" }
            }, BaseApplication.getInstance())
        }
        assertEquals(listOf(listOf("reward"), listOf("reward"), listOf("error")), reward)

        val feed = outcomes(config.ksInfo, config.ksInfoNormal) { events ->
            AdChainHelper.showMainInfoAd(activity, 300, false, object : FlowAdCallBack() {
                override fun onKsFeedAdLoad(adList: ArrayList<KsFeedAd>) { events += "ads:${adList.size}" }
                override fun onError(errorMessage: String) { events += "error" }
            })
        }
        assertEquals(listOf(listOf("ads:3"), listOf("ads:3"), listOf("error")), feed)

        // The insert chain reports only failure to its caller.
        val insert = outcomes(config.ksFeedAd, config.ksFeedAdNormal) { events ->
            AdChainHelper.showInsertAd(activity, false, object : InsertAdCallBack() {
                override fun onError(errorMessage: String) { events += "error" }
            })
        }
        // A successful insert ad produces no callback at all, so the first two runs record
        // nothing.
        assertEquals(listOf(emptyList(), emptyList(), listOf("error")), insert)
    }

    private fun rewardDialog() = activity.supportFragmentManager.fragments.filterIsInstance<AdRewardDialog>().singleOrNull()

    @Test
    fun rewardHelperRunsTwoDialogsAndTwoAdsThenRewardsOnce() {
        // Position AD_POS_5 is switched on and the saved user has user_type 0, so the helper goes
        // on to show its dialog.
        AdManager.mAdList = arrayListOf(AdBean(AdManager.AD_POS_5, 1))
        SpUser.saveUserInfo(UserInfoBean(user_id = 1, token = "t", user_type = 0))
        var rewards = 0
        var errors = 0
        RewardAdHelper.showRewardAdDialog("观看视频解锁", "去观看", activity, { rewards++ }, { errors++ })
        idle()
        // The first dialog shows the caller's text.
        assertEquals("观看视频解锁", rewardDialog()!!.contentStr)
        rewardDialog()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertEquals(0, rewards)
        // The first confirm runs an ad but gives no reward yet; a second dialog with different
        // text appears.
        assertTrue(rewardDialog()!!.contentStr.startsWith("您好"))
        rewardDialog()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertEquals(1, rewards)
        assertEquals(0, errors)
        // After the second confirm, exactly one reward is given, no errors are reported and no
        // dialog is left.
        assertNull(rewardDialog())
    }

    @Test
    fun rewardHelperReportsErrorForVipHiddenPositionOrFailedAd() {
        var errors = 0
        AdManager.mAdList = arrayListOf(AdBean(AdManager.AD_POS_5, 1))
        // With user_type 1, the call reports an error without showing a dialog.
        SpUser.saveUserInfo(UserInfoBean(user_id = 1, token = "t", user_type = 1))
        RewardAdHelper.showRewardAdDialog("c", "ok", activity, {}, { errors++ })
        // With the position's flag at 0, the call fails in the same way even for user_type 0.
        AdManager.mAdList = arrayListOf(AdBean(AdManager.AD_POS_5, 0))
        SpUser.saveUserInfo(UserInfoBean(user_id = 1, token = "t", user_type = 0))
        RewardAdHelper.showRewardAdDialog("c", "ok", activity, {}, { errors++ })
        idle()
        // Both failures are reported without any idle-time dialog, so errors is 2.
        assertEquals(2, errors)
        assertNull(rewardDialog())

        // The first ad fails on both links after the dialog is confirmed.
        AdManager.mAdList = arrayListOf(AdBean(AdManager.AD_POS_5, 1))
        KsAdSDK.setUnfilled(config.ksRewardVideo, true)
        KsAdSDK.setUnfilled(config.ksRewardVideoNormal, true)
        RewardAdHelper.showRewardAdDialog("c", "ok", activity, {}, { errors++ })
        idle()
        rewardDialog()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        // Both reward-video links are unfilled, so the ad fails after the confirm and raises the
        // error count to 3.
        assertEquals(3, errors)
    }
}
