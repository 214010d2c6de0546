/*
 * Keeps at most one circular ProgressDialog for the whole process in a static field, tied to the
 * Activity that owns it. Every show overload funnels into the four-argument method. That method
 * reuses the dialog when the same Activity asks again, rebuilds it when a different Activity asks,
 * and shows it only if it is not already visible. The cancel methods close it and clear the field
 * so the next show starts fresh. A show with no later cancel leaves the field holding the dialog
 * and, through it, its Activity.
 */
package com.calbeto.landaapp.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * 加载程序显示控件
 */
public class CProgressDialogUtils {

    private CProgressDialogUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static final String TAG = CProgressDialogUtils.class.getSimpleName();


    /**
     * 圆形Dialog
     */
    private static ProgressDialog sCircleProgressDialog;

    /**
     * 显示进度条
     *
     * @param activity Activity对象
     */
    public static void showProgressDialog(Activity activity) {
        // Uses the default message and is not cancelable, so the back key cannot close the dialog.
        showProgressDialog(activity, "加载中", false, null);
    }

    /**
     * 显示进度条
     *
     * @param activity Activity对象
     * @param listener 系统事件监听
     */
    public static void showProgressDialog(Activity activity, DialogInterface.OnCancelListener listener) {
        // Supplying a listener also makes the dialog cancelable, so the back key closes it and the
        // listener runs.
        showProgressDialog(activity, "加载中", true, listener);
    }

    /**
     * 显示进度条
     *
     * @param activity Activity对象
     * @param message  显示信息
     */
    public static void showProgressDialog(Activity activity, String message) {
        showProgressDialog(activity, message, false, null);
    }

    /**
     * 显示进度条
     *
     * @param activity Activity对象
     * @param message  显示信息
     * @param listener 系统事件监听
     */
    public static void showProgressDialog(Activity activity, String message, DialogInterface.OnCancelListener listener) {
        showProgressDialog(activity, message, true, listener);
    }

    /**
     * 显示进度条
     *
     * @param activity  Activity对象
     * @param cancelable 是否响应系统返回等系统事件
     * @param message   显示信息
     * @param listener  系统事件监听
     */
    public static void showProgressDialog(Activity activity, String message, boolean cancelable, DialogInterface.OnCancelListener listener) {


        // A null or finishing Activity has no usable window for a dialog, so nothing is shown.
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }


        if (null == sCircleProgressDialog) {

            // The owner Activity is recorded so later calls can tell whether they come from the
            // same screen.
            sCircleProgressDialog = new ProgressDialog(activity);
            sCircleProgressDialog.setMessage(message);
            sCircleProgressDialog.setOwnerActivity(activity);
            sCircleProgressDialog.setOnCancelListener(listener);
            sCircleProgressDialog.setCancelable(cancelable);

        } else if (activity.equals(sCircleProgressDialog.getOwnerActivity())) {

            // Same Activity: the existing dialog is reused and only its settings change; a null
            // listener replaces the previous one.
            sCircleProgressDialog.setMessage(message);
            sCircleProgressDialog.setCancelable(cancelable);
            sCircleProgressDialog.setOnCancelListener(listener);

        } else {

            // A different Activity's dialog is closed first if it is showing, then a new one is
            // built on this Activity.
            cancelProgressDialog();
            sCircleProgressDialog = new ProgressDialog(activity);
            sCircleProgressDialog.setMessage(message);
            sCircleProgressDialog.setCancelable(cancelable);
            sCircleProgressDialog.setOwnerActivity(activity);
            sCircleProgressDialog.setOnCancelListener(listener);
        }

        // A reused dialog may already be visible, and this check avoids calling show on it a
        // second time.
        if (!sCircleProgressDialog.isShowing()) {
            sCircleProgressDialog.show();
        }
    }

    /**
     * 取消Dialog
     *
     * @param activity Activity对象
     */
    public static void cancelProgressDialog(Activity activity) {
        // Only the owning Activity, compared by reference, can close the dialog, so one screen
        // cannot dismiss another screen's dialog; cancel also fires the OnCancelListener.
        if (null != sCircleProgressDialog && sCircleProgressDialog.isShowing()
                && sCircleProgressDialog.getOwnerActivity() == activity) {
            sCircleProgressDialog.cancel();
            sCircleProgressDialog = null;
        }
    }

    /**
     * 取消Dialog
     */
    public static void cancelProgressDialog() {
        // Closes whatever dialog is showing regardless of owner; a dialog that exists but is
        // hidden stays in the field.
        if (null != sCircleProgressDialog && sCircleProgressDialog.isShowing()) {
            sCircleProgressDialog.cancel();
            sCircleProgressDialog = null;
        }

    }

}
