/*
 * Exercises the friend, notice, trial-VIP, position and account requests end to end against the
 * running backend. It works both through view models that post LiveData results and through direct
 * repository calls. Tests switch the acting user by saving another into SpUser, since
 * ParamTokenUtil signs as whoever is stored. They read LiveData by idling the main looper until a
 * value appears.
 */
package com.elletra.mod_main.http

import com.elletra.mod_main.await
import com.elletra.mod_main.call
import com.elletra.mod_main.http.mine.MineRepository
import com.elletra.mod_main.module.main.MainFViewModel
import com.elletra.mod_main.module.main.MapViewModel
import com.elletra.mod_main.module.main.MineViewModel
import com.elletra.mod_main.signIn
import com.elletra.mod_main.waitUntil
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ParamTokenUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineRequestsTest {
    private val repo = MineRepository.instance
    /**
     * Signs with the stored user's id and token, so which user a call acts as depends on the last
     * SpUser.saveUserInfo call.
     */
    private fun signed(vararg pairs: Pair<String, Any>) = ParamTokenUtil.signToken(hashMapOf(*pairs))
    /**
     * Fetches the current user's notices and takes the first one; this fails if the list is empty.
     */
    private fun firstNotice() = call { repo.getNoticeList(signed()) }.list.first()

    @Test
    fun friendsInviteAnswerRenameAndDelete() {
        val known = signIn()
        val me = signIn()
        val vm = MainFViewModel()
        vm.inviteFriend(known.mobile)
        assertTrue(vm.inviteResult.await())
        // The result is cleared before the next request because await returns as soon as the value
        // is non-null and would otherwise see the earlier true.
        vm.inviteResult.value = null
        vm.inviteFriend("10000000000")
        assertFalse(vm.inviteResult.await())

        // Acting as the invitee now: the invitation shows up as one notice whose detail names me
        // as the sender.
        SpUser.saveUserInfo(known)
        vm.checkNotice()
        assertEquals(1, vm.noticeResult.await())
        assertEquals(me.user_id, call { repo.getNoticeDetail(signed("id" to firstNotice().id)) }.from_user_id)
        call { repo.agreeInvite(signed("id" to firstNotice().id)) }

        SpUser.saveUserInfo(me)
        vm.getFriendList()
        assertEquals(known.user_id, vm.friendListResult.await().single().id)
        // Renaming reports through deleteFriendResult, so the test waits on it before reloading
        // the list.
        vm.modifyNickName("老王", known.user_id)
        vm.deleteFriendResult.await()
        vm.friendListResult.value = null
        vm.getFriendList()
        assertEquals("老王", vm.friendListResult.await().single().nickname)
        // Reset so that the await after deleteFriend is not satisfied by the rename's earlier
        // value.
        vm.deleteFriendResult.value = null
        vm.deleteFriend(known.user_id)
        vm.deleteFriendResult.await()
        vm.friendListResult.value = null
        vm.getFriendList()
        assertTrue(vm.friendListResult.await().isEmpty())
    }

    @Test
    fun refusedInvitationMakesNoFriendsAndNoticeCanBeDeleted() {
        val other = signIn()
        val me = signIn()
        call { repo.inviteFriend(signed("mobile" to other.mobile)) }
        SpUser.saveUserInfo(other)
        val notice = firstNotice()
        // A refused invitation leaves both users without friends, and deleting the notice empties
        // the invitee's list.
        call { repo.refuseInvite(signed("id" to notice.id)) }
        assertTrue(call { repo.getFriendList(signed()) }.isEmpty())
        call { repo.deleteNotice(signed("id" to notice.id)) }
        assertTrue(call { repo.getNoticeList(signed()) }.list.isEmpty())
        SpUser.saveUserInfo(me)
        assertTrue(call { repo.getFriendList(signed()) }.isEmpty())
    }

    @Test
    fun trialVipIsClaimedOnceAndMakesTheProfileVip() {
        signIn()
        val vm = MainFViewModel()
        vm.testVipSwitch()
        assertEquals(1, vm.testVipSwitch.await().vip_switch)
        vm.getTestVip()
        assertTrue(vm.getTestVip.await())
        // A second claim fails: getTestVip stays null and the server's message appears as a toast
        // instead.
        vm.getTestVip.value = null
        vm.getTestVip()
        waitUntil { ShadowToast.getTextOfLatestToast() == "已领取过体验会员" }
        assertEquals(null, vm.getTestVip.value)

        val mine = MineViewModel()
        mine.getUserInfo()
        assertEquals(1, mine.personalInfo.await().is_vip)
    }

    @Test
    fun mapViewModelUploadsPositionAndConfigsAnswer() {
        val me = signIn()
        val vm = MapViewModel()
        vm.addPosition("31.2", "121.5", "上海")
        assertTrue(vm.addPositionResult.await())
        assertEquals("上海", call { repo.getLocationList(signed("id" to me.user_id)) }.single().address)
        // The backend answers the configuration requests with pay_ad_check 1 and exactly two
        // payment items that have show 1.
        assertEquals(1, call { repo.getStartConfig(signed()) }.pay_ad_check)
        assertEquals(2, call { repo.getPayConfig(signed()) }.items!!.count { it.show == 1 })
    }

    @Test
    fun expiredTokenOrCancelledAccountClearsTheStoredUser() {
        val me = signIn()
        assertTrue(SpUser.checkLogin())
        assertEquals(me, SpUser.getUserInfo())
        // Same user with a bad token: the request is refused as expired, the message is shown, and
        // the stored user is cleared.
        SpUser.saveUserInfo(UserInfoBean(me.user_id, "expired", 0, me.mobile))
        val vm = MapViewModel()
        vm.getFriendList()
        assertEquals("登录已过期，请重新登录", vm.showMsg.await())
        assertFalse(SpUser.checkLogin())

        SpUser.saveUserInfo(me)
        val tampered = signed()
        // Changing user_id after signing no longer matches the signature, and the backend answers
        // with ret 400.
        tampered["user_id"] = me.user_id + 1
        assertEquals(400, runBlocking { repo.getFriendList(tampered) }.ret)
        call { repo.cancelAccount(signed()) }
        assertEquals(401, runBlocking { repo.getFriendList(signed()) }.ret)
    }
}
