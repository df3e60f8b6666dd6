/*
 * Holds the relative request paths used by MineService, each a query string whose s parameter
 * names a server action. The paths cover profile, notices, guards, trajectories, pay and start
 * config. Because they begin with "/", Retrofit resolves them against the host of its base URL.
 */
package com.elletra.mod_main.http.mine

object MineAPI {
    const val PERSONAL_INFO = "/?s=V1.User.Profile"
    const val GET_TEST_VIP = "/?s=V1.User.ReceiveTrailVip"
    const val NOTICE_NOTICE_LIST = "/?s=V1.Notice.NoticeList"
    const val NOTICE_NOTICE_DETAIL = "/?s=V1.Notice.Detail"
    const val NOTICE_NOTICE_DELETE = "/?s=V1.Notice.Delete"
    const val QQ_INDEX = "/?s=V1.Qq.Index"
    const val FEEDBACK = "/?s=V1.Feedback.Submit"
    const val CANCEL_ACCOUNT = "/?s=V1.User.Cancellation"
    const val INVITE_FRIEND = "/?s=V1.Guard.Invitation"
    const val GET_FRIEND_LIST = "/?s=V1.Guard.GuardList"
    const val AGREE_INVITE = "/?s=V1.Notice.AgreeInvitation"
    const val REFUSE_INVITE = "/?s=V1.Notice.RefuseInvitation"
    const val ADD_POSITION = "/?s=V1.Trajectory.AddTrajectory"
    const val GET_LOCATION_LIST = "/?s=V1.Trajectory.TrajectoryList"

    const val VIP_CODE_WRITE_OFF = "/?s=V1.Vipcode.WriteOff"

    const val DELETE_USER = "/?s=V1.Guard.DeleteGuard"
    const val MODIFY_NICK_NAME = "/?s=V1.Guard.GuardNickname"
    /**
     * Bind and unbind form a pair, and both take whatever body the caller builds.
     */
    const val UMENG_BIND = "/?s=V1.User.UmengBind"
    const val UMENG_UBIND = "/?s=V1.User.UmengUnbound"
    const val CHECK_NOTICE = "/?s=V1.Notice.CheckNotice"
    /**
     * This path sits under PublicApi rather than a User, Notice or Guard action.
     */
    const val TEST_VIP_SWITCH = "/?s=V1.PublicApi.VipSwitch"
    const val PAY_CONFIG = "/?s=V1.Pay.PayConfig"
    const val START_CONFIG = "/?s=V1.Start.Config"
    const val LOGIN_BY_PHONE = "/?s=V1.User.MobileLogin"
}
