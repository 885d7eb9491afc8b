/*
 * Checks how the comment composer for post 2 can be left. Sending empty text starts nothing. Back
 * on an empty draft finishes at once with a cancelled result. Back with typed text first asks
 * through a Discard Comment dialog, whose buttons either keep the draft or finish.
 */
package com.altenix.official.ui.activities.watch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.altenix.official.BaseApplication;

import app.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MakeCommentActivityTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    static MakeCommentActivity open() {
        Intent intent = new Intent(BaseApplication.appContext, MakeCommentActivity.class).putExtra("postId", "2");
        return Robolectric.buildActivity(MakeCommentActivity.class, intent).setup().get();
    }

    static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // The dialog's click handling runs as posted main-looper work, so the looper is idled
        // before the caller asserts on isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyIsNotSentAndBackWithDraftAsks() {
        MakeCommentActivity empty = open();
        empty.binding.etComment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The loading bar staying hidden shows that no send was started for the empty text.
        assertNotEquals(View.VISIBLE, empty.binding.pbLoading.getVisibility());
        assertFalse(empty.isFinishing());
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).getResultCode());

        MakeCommentActivity draft = open();
        draft.binding.etComment.setText("half a thought");
        draft.onBackPressed();
        assertEquals("Discard Comment?", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        // The positive button keeps the draft, so the activity must still be running.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(draft.isFinishing());
        draft.onBackPressed();
        // The negative button discards the draft and finishes with RESULT_CANCELED.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(draft.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(draft).getResultCode());
    }
}
