/*
 * Shows a web page in a WebView, taking the address and an optional title from injected route
 * fields. initSuperData injects the fields and closes the screen when the address is empty.
 * initView then configures the WebView and loads the address. The title comes from mTitle when one
 * is given, and otherwise from the page's own title once loading finishes. Back presses step
 * through the WebView history before leaving, and file downloads are handed to another app.
 */
package com.lanrotro.basicmodule.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieSyncManager
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.databinding.ActivityH5Binding
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper

/**
 * 描述:h5页面
 */
class H5Activity : BaseViewMvvmActivity<ActivityH5Binding, BaseViewModel>() {


    /**
     * Filled by RouterHelper.inject in initSuperData. An empty value means there is no page to
     * show.
     */
    @JvmField
    @Autowired
    var mUrl = ""

    /**
     * Optional. When non-empty, it takes the place of the page title reported after loading.
     */
    @JvmField
    @Autowired
    var mTitle = ""


    override fun initSuperData() {
        // Injection must come before the empty check, because until then mUrl still holds its
        // default empty string.
        RouterHelper.inject(this)
        if(TextUtils.isEmpty(mUrl)){
            showToast(R.string.error_unknow)
            finish()
        }
        StatusBarHelper.initGradientStatusBar(this,null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initWebview()
        // The settings and clients are set before this call, so the first load already uses them.
        mBinding.webView.loadUrl(mUrl)
        if(!TextUtils.isEmpty(mTitle)) setTitle(mTitle)
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun initResponseListener() {

    }

    //初始化webview设置
    private fun initWebview() {
        mBinding.webView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Fills in the title only when none was passed, so an explicit mTitle is never
                // replaced by the page's title.
                if(!TextUtils.isEmpty(view.title) && TextUtils.isEmpty(mTitle)){
                    setTitle(view.title)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView load every link itself, which keeps navigation
                // inside this screen.
                return false
            }
        }

        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    mBinding.viewProgress.visibility = View.GONE//加载完网页进度条消失
                } else {
                    mBinding.viewProgress.visibility = View.VISIBLE//开始加载网页时显示进度条
                    // The bar width scales with progress across the screen width. For example, on
                    // a 1080 px screen at 40% it is 1080*40/100 = 432 px. Multiplying before
                    // dividing keeps integer precision.
                    val progress = ScreenUtil.getScreenWidth() * newProgress / 100
                    // The new LayoutParams keeps the existing height and replaces only the width.
                    val layoutParams = LinearLayout.LayoutParams(progress, mBinding.viewProgress.layoutParams.height)
                    mBinding.viewProgress.layoutParams = layoutParams
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        mBinding.webView.setDownloadListener(object:DownloadListener{
            // Downloads are not handled here. The URL goes to whatever app answers ACTION_VIEW; with
            // none installed an error toast is shown.
            override fun onDownloadStart(url:String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    showToast(R.string.error_unknow)
                }
            }
        })

        mBinding.webView.settings.apply {
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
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
            databasePath = getDir("databases", Context.MODE_PRIVATE).path
            setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).path)
            pluginState = WebSettings.PluginState.ON_DEMAND
        }
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().sync()
    }

    override fun setViewBinding() {
        super.setViewBinding()
    }

    override fun getViewBinding(): ActivityH5Binding {
        return ActivityH5Binding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        // Back first steps through the WebView history, so the activity closes only when there is
        // no earlier page.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()//返回上一页面
        } else {
            super.onBackPressed()
        }
    }
}
