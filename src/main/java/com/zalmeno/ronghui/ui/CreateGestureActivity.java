/*
 * Lets the user set a gesture password by drawing the same pattern twice. A first drawing that
 * joins at least MIN_CELLS points is hashed and kept in firstHash. The second drawing is checked
 * against that hash; on a match, the hash is stored in ACache under GesturePassword and the screen
 * closes. A mismatch clears firstHash, so the user starts again from a first drawing. Each outcome
 * updates messageTv, and each path that stays on screen clears the pattern view after DELAYTIME
 * milliseconds.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.util.ACache;
import com.zalmeno.ronghui.util.ToastUtil;

import java.util.List;

import zuo.biao.library.base.BaseActivity;

/**
 * 设置手势密码：绘制两次一致后保存，供 GestureLoginActivity 校验
 */
public class CreateGestureActivity extends BaseActivity {
    /**
     * Delay in milliseconds before the drawn pattern is cleared, so the user briefly sees what was
     * drawn or the error state.
     */
    private static final long DELAYTIME = 600L;
    private static final int MIN_CELLS = 4;

    private LockPatternView lockPatternView;
    private TextView messageTv;
    // hash of the first drawing; null while waiting for it
    private byte[] firstHash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_gesture);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        lockPatternView = findViewById(R.id.lockPatternView);
        messageTv = findViewById(R.id.messageTv);
    }

    @Override
    public void initData() {
        showMessage("请绘制手势密码，至少连接" + MIN_CELLS + "个点", false);
    }

    @Override
    public void initEvent() {
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // Starting a new drawing cancels any pending clear, so that clear cannot wipe the
                // pattern being drawn.
                lockPatternView.removePostClearPatternRunnable();
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                if (pattern != null) {
                    patternDone(pattern);
                }
            }
        });
    }

    private void patternDone(List<LockPatternView.Cell> pattern) {
        if (firstHash == null) {
            if (pattern.size() < MIN_CELLS) {
                error("至少连接" + MIN_CELLS + "个点，请重新绘制");
                return;
            }
            firstHash = LockPatternUtil.patternToHash(pattern);
            showMessage("请再次绘制手势密码", false);
            lockPatternView.postClearPatternRunnable(DELAYTIME);
        } else if (LockPatternUtil.checkPattern(pattern, firstHash)) {
            ACache.get(context).put("GesturePassword", firstHash);
            ToastUtil.showSuccess(context, "手势密码设置成功");
            finish();
        } else {
            // Resetting here makes the next drawing count as a new first drawing, with the
            // minimum-length check applied again.
            firstHash = null;
            error("两次绘制不一致，请重新绘制");
        }
    }

    private void error(String msg) {
        showMessage(msg, true);
        lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
        lockPatternView.postClearPatternRunnable(DELAYTIME);
    }

    private void showMessage(String msg, boolean isError) {
        messageTv.setText(msg);
        messageTv.setTextColor(getResources().getColor(isError ? R.color.red_f4333c : R.color.grey_a5a5a5));
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
