/*
 * Shows a payment web page in a WebView and reports the result through EventBus. The launching
 * intent supplies the URL and an optional title, and an empty URL shows an error toast and
 * finishes. Links with the weixin, alipays or tel schemes are handed to other apps, and all other
 * links stay in the WebView. A page whose title equals the fixed success title posts AlipayEvent
 * and closes; otherwise onDestroy posts it, and the isSendPayEvent flag keeps it to one post per
 * screen.
 */
package com.elletra.mod_vip.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.elletra.mod_vip.R
import com.elletra.mod_vip.databinding.ActivityWebPayBinding
import com.elletra.mod_vip.eventbus.AlipayEvent
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper
import org.greenrobot.eventbus.EventBus

class WebPayActivity : BaseViewMvvmActivity<ActivityWebPayBinding,BaseViewModel>()  {


    override fun initSuperData() {
        // Runs first so that mUrl and mTitle are read only after the intent extras have been
        // injected.
        RouterHelper.inject(this)

        if (TextUtils.isEmpty(mUrl)){
            showToast(R.string.error_unknow)
            finish()
        }

        StatusBarHelper.initGradientStatusBar(this, null)
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initWebview()

        mBinding.webView.loadUrl(mUrl)

        if (!TextUtils.isEmpty(mTitle)){
            setTitle(mTitle)
        }
    }

    override fun initListener() {

        // The toolbar arrow closes the screen outright, unlike the system back key, which walks
        // the WebView history first.
        findViewById<Toolbar>(R.id.web_toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    override fun initResponseListener() {

    }


    private fun initWebview() {

        mBinding.webView.webViewClient = object : WebViewClient(){
            // Returning true means this handler took the URL; any other URL is reloaded in this
            // same WebView rather than in an outside browser.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("tel://") //电话
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    // When no app handles the scheme, startActivity throws, and returning false
                    // lets the WebView try the URL itself.
                    return false
                }
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                if (view.contentDescription != null){
                    Log.e("contentDescription",view.contentDescription.toString())
                }

                // Only applies when the caller gave no title, so a passed title is never
                // overwritten.
                if (!(view.title).isNullOrEmpty() && mTitle.isNullOrEmpty()){
                    setTitle(view.title)
                }

                if (view.title == "支付成功") {
                    // Set before finish so that onDestroy does not post a second AlipayEvent.
                    isSendPayEvent = true
                    EventBus.getDefault().post(AlipayEvent())
                    finish()
                }

            }
        }

        mBinding.webView.webChromeClient = object : WebChromeClient(){

            override fun onProgressChanged(
                view: WebView,
                progress: Int
            ) {
                if (progress==100){
                    mBinding.viewProgress.visibility = View.GONE
                }else{
                    mBinding.viewProgress.visibility = View.VISIBLE
                    // Multiplying before dividing keeps integer precision: on a 1080 px wide
                    // screen, progress 40 gives 1080 * 40 / 100 = 432 px.
                    val width = ScreenUtil.getScreenWidth() * progress / 100
                    val params = LinearLayout.LayoutParams(width ,
                        mBinding.viewProgress.layoutParams.height
                    )

                    mBinding.viewProgress.layoutParams = params
                }
                super.onProgressChanged(view, progress)
            }
        }

        mBinding.webView.setDownloadListener{ url, userAgent, contentDisposition, mimetype, contentLength ->
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                // The download URL goes to whatever app can view it; if there is none, the
                // exception is caught and a toast is shown.
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showToast(R.string.error_unknow)
            }
        }

        // JavaScript and DOM storage are on, and LOAD_NO_CACHE makes each load skip the cache.
        mBinding.webView.settings.apply {

            setAllowFileAccess(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

            setSupportZoom(true)
            builtInZoomControls = true
            useWideViewPort = true
            setSupportMultipleWindows(false)
            setAppCacheEnabled(false)
            cacheMode = WebSettings.LOAD_NO_CACHE

            domStorageEnabled = true
            javaScriptEnabled = true
            setGeolocationEnabled(true)

            val dir = this@WebPayActivity.getDir("databases", Context.MODE_PRIVATE).path

            val geo = this@WebPayActivity.getDir("geolocation", Context.MODE_PRIVATE).path

            setDatabasePath(dir)
            setGeolocationDatabasePath(geo)
            pluginState = WebSettings.PluginState.ON_DEMAND

            // Cookies are synced once while the WebView is set up.
            CookieSyncManager.createInstance(this@WebPayActivity)
            CookieSyncManager.getInstance().sync()
        }
    }

    // filled from the intent extras "url" and "title" by the ARouter syringe
    @JvmField
    var mUrl: String = ""
    @JvmField
    var mTitle: String = ""

    private var isSendPayEvent = false


    override fun getViewBinding() : ActivityWebPayBinding{
        return ActivityWebPayBinding.inflate(layoutInflater)
    }


    override fun onBackPressed() {
        // Back steps through the WebView history before leaving the screen.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Covers closes that never reached the success page.
        if (!isSendPayEvent) {
            EventBus.getDefault().post(AlipayEvent())
        }
        super.onDestroy()
    }

}
