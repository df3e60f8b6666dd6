/*
 * Shows a feedback form and a customer-service hint. On start it asks the view model for contact
 * info. When that arrives, update stores the QQ and WeChat values and rebuilds the hint, so its
 * highlighted part either opens a QQ chat or copies the WeChat id. Submitting sends the selected
 * type (1 to 3), the content and the phone to the view model, and a result with ret 200 closes the
 * screen. initService reads the isQq, qq and weixin fields, so until update runs it shows the
 * WeChat form with an empty id.
 */
package com.elletra.mod_main.module.customerservice

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.norsanor.commonmodule.utils.ClipboardManagerUtil
import com.elletra.mod_main.R
import com.elletra.mod_main.bean.QqInfo
import com.elletra.mod_main.databinding.ActivityCustomerServiceBinding
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.ktx.toast
import com.lanrotro.basicmodule.utils.TencentHelper

/**
 * 客服反馈
 */
class CustomerServiceActivity :
    BaseViewMvvmActivity<ActivityCustomerServiceBinding, CustomerServiceViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomerServiceActivity::class.java))
        }
    }

    /**
     * True when the server's isQq field is 0; decides whether the hint offers a QQ chat or the
     * WeChat id.
     */
    private var isQq: Boolean = false
    private var weixin = ""

    private var qq = ""
    /**
     * Feedback category sent with the form; set by the radio group, with 1 as the default.
     */
    private var type = 1
    override fun initSuperData() {

    }

    override fun initData() {
        viewModel.getQqIndex()

    }

    override fun initListener() {
        mBinding.tvSave.setOnClickListener {
            val content = mBinding.etContent.text.toString()
            val phone = mBinding.etPhone.text.toString()
            // Only the content is required; an empty phone is still sent.
            if (TextUtils.isEmpty(content)) {
                showToast("请输入反馈内容")
                return@setOnClickListener
            }
            viewModel.doFeedBack(
                type,
                content,
                phone
            )
        }
        // ignore repeated taps within 600 ms
        var clicked = false
        // The flag is captured by this closure and reset after the delay; clip copies the WeChat
        // id, not the QQ number shown in this label.
        mBinding.tvEmail.setOnClickListener { view ->
            if (!clicked) {
                clicked = true
                clip()
                view.postDelayed({ clicked = false }, 600L)
            }
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.qqIndexResult.observe(this) { info ->
            info?.let { update(it) }
        }
        viewModel.feedback.observe(this) {
            // Loading is hidden for every result, but only ret 200 shows success and finishes; any
            // other result leaves the form open.
            hideLoading()
            if (it?.ret == 200) {
                toast("反馈成功")
                finish()
            }
        }
    }


    fun update(qqBean: QqInfo) {
        this.isQq = qqBean.isQq == 0
        qq = qqBean.qq
        this.weixin = qqBean.weiXin
        initService()
        mBinding.tvEmail.text = "QQ:" + qqBean.qq
    }

    private fun initService() {

        // Example: with isQq false and weixin "abc", content is "abc " and the span runs from
        // there to the start of "提交意见反馈", so only "abc " is clickable and orange; with isQq true,
        // only "在线客服" is.
        val service = if (isQq) "联系在线客服" else "添加微信客服：$weixin "
        val content = if (isQq) "在线客服" else "$weixin "
        val allText = "为及时解决您的问题，建议您通过$service" + "提交意见反馈，我们会尽快在24小时内受理您的问题"
        val spannableString = SpannableString(allText)

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (isQq) {
                        TencentHelper.startQqChat(qq, this@CustomerServiceActivity)
                    } else {
                        clip()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            allText.indexOf(content),
            allText.lastIndexOf("提交意见反馈"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The colour covers the same range as the click span as long as "提交意见反馈" appears once,
        // since indexOf and lastIndexOf then agree.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFAA00")),
            allText.indexOf(content),
            allText.indexOf("提交意见反馈"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvService.text = spannableString
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mBinding.tvService.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("客服反馈")
        // Runs before any contact info arrives, so the first hint has an empty WeChat id until
        // update rebuilds it.
        initService()
        mBinding.rb1.isChecked = true

        // A checked id other than the three buttons leaves type unchanged.
        mBinding.rgGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_1) {
                type = 1
            } else if (checkedId == R.id.rb_2) {
                type = 2
            } else if (checkedId == R.id.rb_3) {
                type = 3
            }
        }
    }

    fun clip() {
        ClipboardManagerUtil.setPrimaryClip(weixin)
        showToast("复制成功")
    }

    override fun getViewBinding(): ActivityCustomerServiceBinding {
        return ActivityCustomerServiceBinding.inflate(layoutInflater)
    }
}
