/*
 * Holds the string route paths that address screens across modules. Each public constant joins a
 * private group prefix and a screen name through string templates, so every route has the form
 * /group/Screen. All of them are const val, so each joined value is a compile-time constant and
 * can be passed as an annotation argument.
 */
package com.lanrotro.basicmodule.router

object RouterPaths {

    private const val BASE = "/basic_module"
    /**
     * Expands to "/basic_module/H5Activity". Every route string is the prefix, a slash, and then
     * the screen name.
     */
    const val H5_PATH = "$BASE/H5Activity"


    /**
     * 躲债模块
     */
    private const val DuckHome = "/duckHome"
    /**
     * Fragment routes follow the same scheme as activity routes. Nothing in the string shows which
     * kind of screen a path names.
     */
    const val DUCK_HOME_HOME_PATH = "$DuckHome/HomeFragment"
    const val DUCK_HOME_SIGN_IN_PATH = "$DuckHome/SignInFragment"
    const val DUCK_HOME_FIND_PATH = "$DuckHome/FindFragment"
    //查找详情
    const val DUCK_HOME_FIND_DETAIL_PATH = "$DuckHome/FindDetailActivity"
    //搜索
    const val DUCK_HOME_SEARCH_PATH = "$DuckHome/SearchActivity"


    /**
     * 首页模块
     */
    private const val HOME = "/home"
    const val HOME_MAIN_PATH = "$HOME/MainActivity"
    const val HOME_NOVICE_PATH = "$HOME/NoviceActivity"
    const val HOME_TEST_PATH = "$HOME/TestActivity"

    /**
     * 登录模块
     */
    private const val LOGIN = "/login"
    const val LOGIN_LOGIN_PATH = "$LOGIN/LoginActivity"
    const val LOGIN_LOGIN_CHOICE_PATH = "$LOGIN/LoginChoiceActivity"
    const val LOGIN_MODIFY_PASSWORD_PATH = "$LOGIN/ModifyPasswordActivity"
    const val LOGIN_PHONE_LOGIN_PATH = "$LOGIN/LoginByPhoneActivity"

    /**
     * 我的模块
     */
    private const val MY = "/my"
    const val MY_MY_PATH = "$MY/MyFragment"
    //个人信息
    const val MY_PROFILE_PATH = "$MY/ProfileActivity"
    //设置
    const val MY_SETTING_PATH = "$MY/SettingActivity"
    //通用设置
    const val MY_COMMON_SETTING_PATH = "$MY/CommonSettingActivity"
    //意见反馈
    const val MY_FEEDBACK_PATH = "$MY/FeedBackActivity"
    //我的会员
    const val MY_VIP_PATH = "$MY/VipActivity"
    //会员码
    const val MY_VIP_CODE_PATH = "$MY/VipCodeActivity"
    //我的通知
    const val MY_NOTICE_PATH = "$MY/MyNoticeActivity"
    //通知详情
    const val MY_NOTICE_DETAIL_PATH = "$MY/MyNoticeDetailActivity"
    //客服
    const val MY_CUSTOMER_SERVICE_PATH = "$MY/CustomerServiceActivity"
    //地图
    const val MY_MAP_PATH = "$MY/MapActivity"

    /**
     * 日记模块
     */
    private const val DIARY = "/diary"
    const val DIARY_DIARY_PATH = "$DIARY/DiaryFragment"
    const val DIARY_ADD_PATH = "$DIARY/AddDiaryActivity"
    const val DIARY_YEAR_CALENDAR_PATH = "$DIARY/YearCalendarActivity"
    const val DIARY_VIP_PLAN_ICON_PATH = "$DIARY/VipPlanIconActivity"
    const val DIARY_ADD_PLAN_PATH = "$DIARY/AddPlanTagActivity"
    const val DIARY_SEND_PATH = "$DIARY/SendDiaryActivity"

    /**
     * VIP模块
     */
    private const val VIP = "/vip"
    const val VIP_CENTER_PATH = "$VIP/VipCenterActivity"
    /**
     * Unlike the others, this name has no _PATH suffix, but it is built the same way and resolves
     * to "/vip/WebPayActivity".
     */
    const val VIP_WEB_PAY = "$VIP/WebPayActivity"
}
