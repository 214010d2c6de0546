/*
 * Pins down how CProgressDialogUtils keeps one dialog across its static calls: the same activity
 * reuses and updates it, another activity cancels it and opens a new one, a finishing or null
 * activity gets none, and a per-activity cancel acts only for the owner; tearDown clears the kept
 * dialog between tests.
 */
package com.calbeto.landaapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CProgressDialogUtilsTest {

    @After
    public void tearDown() {
        // Without this the dialog kept by one test would carry into the next.
        CProgressDialogUtils.cancelProgressDialog();
    }

    private static Activity newActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String message(Dialog dialog) {
        return shadowOf((ProgressDialog) dialog).getMessage().toString();
    }

    @Test
    public void showsOverActivityAndUpdatesForSameActivity() {
        Activity activity = newActivity();
        CProgressDialogUtils.showProgressDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The one-argument call gives the default message and a dialog the user can't cancel.
        assertEquals("加载中", message(dialog));
        assertFalse(shadowOf(dialog).isCancelable());

        CProgressDialogUtils.showProgressDialog(activity, "保存中", d -> { });
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        assertEquals("保存中", message(dialog));
        // Passing a cancel listener makes the reused dialog cancelable, and the message is
        // replaced in place rather than a second dialog being opened.
        assertTrue(shadowOf(dialog).isCancelable());
    }

    @Test
    public void anotherActivityCancelsOldDialog() {
        CProgressDialogUtils.showProgressDialog(newActivity(), "一");
        Dialog first = ShadowDialog.getLatestDialog();
        CProgressDialogUtils.showProgressDialog(newActivity(), "二");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A different activity makes the helper cancel the old dialog rather than reuse it.
        assertFalse(first.isShowing());
        assertTrue(dialog.isShowing());
        assertEquals("二", message(dialog));
    }

    @Test
    public void finishingOrNullActivityGetsNothing() {
        Activity activity = newActivity();
        activity.finish();
        CProgressDialogUtils.showProgressDialog(activity);
        CProgressDialogUtils.showProgressDialog(null);
        // getLatestDialog stays null only if neither call created any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelForActivityOnlyWhenItOwnsTheDialog() {
        Activity owner = newActivity();
        CProgressDialogUtils.showProgressDialog(owner);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An unrelated activity's cancel leaves the owner's dialog showing.
        CProgressDialogUtils.cancelProgressDialog(newActivity());
        assertTrue(dialog.isShowing());
        CProgressDialogUtils.cancelProgressDialog(owner);
        assertFalse(dialog.isShowing());
    }
}
