/*
 * The login button reads the trimmed phone number and refuses an empty one with a hint toast.
 * Otherwise it signs a {mobile} map and sends it through the view model's launchOnlyResult. The
 * success callback stores the returned user, opens MainActivity and closes this screen.
 */
package com.xiaotun.mod_login.ui

import android.content.Intent
import android.os.Bundle
import com.elletra.mod_main.http.mine.MineRepository
import com.elletra.mod_main.module.main.MainActivity
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.utils.MD5Util
import com.norsanor.commonmodule.sp.user.SpUser
import com.xiaotun.mod_login.R
import com.xiaotun.mod_login.databinding.ActivityLoginByPhoneBinding

/** 手机号登录：登录成功后保存用户并进入首页 */
class LoginByPhoneActivity : BaseViewMvvmActivity<ActivityLoginByPhoneBinding, BaseViewModel>() {

    override fun getViewBinding(): ActivityLoginByPhoneBinding = ActivityLoginByPhoneBinding.inflate(layoutInflater)

    override fun initSuperData() {}

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(R.string.login)
    }

    override fun initListener() {
        mBinding.tvLogin.setOnClickListener {
            val phone = mBinding.etPhone.text.toString().trim()
            // Because the number is trimmed first, input made only of spaces counts as empty and
            // no request is sent.
            if (phone.isEmpty()) {
                showToast(R.string.phone_hint)
                return@setOnClickListener
            }
            viewModel.launchOnlyResult({
                val map = HashMap<String, Any>()
                map["mobile"] = phone
                MineRepository.instance.loginByPhone(MD5Util.sign(map))
            }, { user ->
                SpUser.saveUserInfo(user)
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing removes the login screen, so pressing Back on the main screen does not
                // return here.
                finish()
            })
        }
    }

    override fun initData() {}
}
