/*
 * Shows short Toasty toasts for warning, error, info and success messages, and warning and error
 * call VibratorUtil with 0.5 first. If anything in the try block throws, each method falls back to
 * a QMUI failure tip dialog. The dialog's text is a fixed prefix plus the exception message when
 * that message is non-empty.
 */
package com.zalmeno.ronghui.util;

import android.content.Context;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import es.dmoral.toasty.Toasty;

/**
 * Toast消息框
 */
public class ToastUtil {

    /**
     * 警告提示
     * @param context
     * @param msg
     */
    public static void showWarning(Context context, String msg) {
        try {
            // If vibrating throws, control jumps to the catch block, so the toast is skipped and
            // only the dialog appears.
            VibratorUtil.getIntance(context).startVibrator(0.5);
            Toasty.warning(context,msg,Toast.LENGTH_SHORT,true).show();
        }catch (Exception e){
            // With a null context the exception is swallowed and nothing is shown.
            if(context!=null) {
                new QMUITipDialog.Builder(context)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .setTipWord("\u64cd\u4f5c\u5f02\u5e38" + ((e.getMessage() != null && !e.getMessage().isEmpty()) ? e.getMessage() : ""))
                        .create().show();
            }
        }
    }

    /**
     * 失败提示
     * @param context
     * @param msg
     */
    public static void showError(Context context, String msg) {
        try {
            // Same order as showWarning: vibrate, then show the error toast.
            VibratorUtil.getIntance(context).startVibrator(0.5);
            Toasty.error(context,msg,Toast.LENGTH_SHORT,true).show();
        }catch (Exception e){
            if(context!=null) {
                new QMUITipDialog.Builder(context)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .setTipWord("\u64cd\u4f5c\u5f02\u5e38" + ((e.getMessage() != null && !e.getMessage().isEmpty()) ? e.getMessage() : ""))
                        .create().show();
            }
        }
    }

    /**
     * 提示信息
     * @param context
     * @param msg
     */
    public static void showInfo(Context context, String msg) {
        try {
            // Unlike warning and error, info and success do not vibrate, so only the toast itself
            // can fall into the dialog path.
            Toasty.info(context,msg,Toast.LENGTH_SHORT,true).show();
        }catch (Exception e){
            if(context!=null) {
                    new QMUITipDialog.Builder(context)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                            .setTipWord("\u64cd\u4f5c\u5f02\u5e38" + ((e.getMessage() != null && !e.getMessage().isEmpty()) ? e.getMessage() : ""))
                            .create().show();
            }
        }

    }

    /**
     * 成功提示
     * @param context
     * @param msg
     */
    public static void showSuccess(Context context, String msg) {
        try {
            Toasty.success(context,msg,Toast.LENGTH_SHORT,true).show();
        }catch (Exception e){
            if(context!=null) {
                    new QMUITipDialog.Builder(context)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                            .setTipWord("\u64cd\u4f5c\u5f02\u5e38" + ((e.getMessage() != null && !e.getMessage().isEmpty()) ? e.getMessage() : ""))
                            .create().show();
            }
        }

    }

}
