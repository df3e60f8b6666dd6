/*
 * Checks the customer-service screen. Once its contact text loads, tapping the clickable contact
 * id copies it to the clipboard. Feedback is refused without content, with no loading shown. Once
 * content is filled in, feedback is sent and the screen closes with a success toast.
 */
package com.elletra.mod_main.module.customerservice

import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import com.elletra.mod_main.signIn
import com.elletra.mod_main.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    @Test
    fun weChatContactCopiesAndFeedbackIsSentOnlyWithContent() {
        signIn()
        val a = Robolectric.buildActivity(CustomerServiceActivity::class.java).setup().get()
        val b = a.mBinding
        // The contact text arrives from a request, so the test idles the main looper until the id
        // appears before reading its span.
        waitUntil { b.tvService.text.contains("kefu_dw") }
        val text = b.tvService.text as Spanned
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // Exactly one clickable span must cover the id; trim allows spaces around the id inside
        // the span.
        assertEquals("kefu_dw", text.substring(text.getSpanStart(span), text.getSpanEnd(span)).trim())
        span.onClick(b.tvService)
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("kefu_dw", clip.getItemAt(0).text)

        b.rb2.isChecked = true
        b.etPhone.setText("13800001111")
        b.tvSave.performClick()
        // Refused before any request: no loading shown, screen open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertEquals(false, a.viewModel.showLoading.value)
        assertFalse(a.isFinishing)

        b.etContent.setText("定位不准")
        b.tvSave.performClick()
        waitUntil { a.isFinishing }
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
    }
}
