/*
 * One test fills in the feedback form step by step. It waits for the startup login, then clicks
 * submit with both fields empty, with only a message, and with a message and a contact, reading
 * the latest toast each time. The screen stays open while a field is missing, and closes with a
 * success toast once the server answers.
 */
package com.cf.jgpdf.modules.setting

import android.view.View
import android.widget.EditText
import com.cf.jgpdf.R
import com.cf.jgpdf.main.idleUntil
import com.cf.jgpdf.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Feedback is sent once both fields are filled in. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Test
    fun feedbackIsSentWhenDescribedWithAContact() {
        // Sending needs the startup login, so the screen is built only after a uid exists.
        idleUntil("the start's login") { User.instance.loginInfo?.uid?.isNotBlank() == true }
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val submit = feedback.findViewById<View>(R.id.tv_feedback_commit)!!

        submit.performClick()
        // With both fields empty, the toast names the empty message, so the message is checked
        // first.
        assertEquals(feedback.getString(R.string.feed_back_content_empty_tip), ShadowToast.getTextOfLatestToast())
        feedback.findViewById<EditText>(R.id.et_feedback_msg)!!.setText("The export button is hard to find")
        submit.performClick()
        assertEquals(feedback.getString(R.string.feed_back_extra_empty_tip), ShadowToast.getTextOfLatestToast())
        // A missing contact keeps the screen open.
        assertFalse(feedback.isFinishing)

        feedback.findViewById<EditText>(R.id.et_feedback_contact)!!.setText("13800000701")
        submit.performClick()
        // The screen finishes only after the send completes, so the poll waits on that.
        idleUntil("the server's thanks") { feedback.isFinishing }
        assertEquals(feedback.getString(R.string.mine_feedback_success), ShadowToast.getTextOfLatestToast())
    }
}
