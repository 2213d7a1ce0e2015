/*
 * Checks a drawn lock pattern against the gesture password stored in ACache under
 * "GesturePassword". Every outcome goes through updateStatus, which sets the message text, its
 * color and the pattern display mode. On a match, the activity opens the screen chosen by the
 * INTENT_TYPE extra and finishes. onCreate must call initView before initData, because initData
 * uses lockPatternView and messageTv.
 */
package com.zalmeno.ronghui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;
import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.util.ACache;

import java.util.List;

import zuo.biao.library.base.BaseActivity;

public class GestureLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Milliseconds an error pattern stays on screen before it is cleared.
     */
    private static final long DELAYTIME = 600L;

    /**
     * Each status pairs a message string resource with a text color resource, and updateStatus
     * reads both.
     */
    private enum Status {
        //默认的状态
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),

        //密码输入错误
        ERROR(R.string.gesture_error, R.color.red_f4333c),

        //密码输入正确
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5);

        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        private int strId;
        private int colorId;
    }

    //其他成员变量***************************************************************************************************
    private ACache aCache;
    /**
     * Read once in initData, so a password saved to the cache later is not seen by this screen.
     */
    private byte[] gesturePassword;
    private String typeid;
    LockPatternView lockPatternView;
    TextView messageTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_login);
        intent = getIntent();
        // Only "0" and "1" lead to another screen in loginGestureSuccess.
        typeid = intent.getStringExtra("INTENT_TYPE");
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
        aCache = ACache.get(context);
        gesturePassword = aCache.getAsBinary("GesturePassword");//从文件中获取手势密码
        lockPatternView.setOnPatternListener(patternListener);
        updateStatus(Status.DEFAULT);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.forgetGestureBtn).setOnClickListener(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Starting a new stroke cancels the clear scheduled after an error, so the new drawing
            // is not wiped halfway through.
            lockPatternView.removePostClearPatternRunnable();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            // A null pattern leaves the current status unchanged.
            if (pattern != null) {
                if (LockPatternUtil.checkPattern(pattern, gesturePassword)) {
                    //验证通过
                    updateStatus(Status.CORRECT);
                } else {//验证失败
                    updateStatus(Status.ERROR);
                }
            }
        }
    };

    private void updateStatus(Status status) {
        //设置信息栏的内容
        messageTv.setText(status.strId);
        messageTv.setTextColor(getResources().getColor(status.colorId));
        switch (status) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                //点连接的线
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // Shows the wrong pattern in error mode, then clears it after DELAYTIME, 600 ms.
                lockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            case CORRECT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                loginGestureSuccess();
                break;
        }
    }

    //手势登录成功
    private void loginGestureSuccess() {
        // "0" opens DBSettingActivity and "1" opens PermissionUpdateActivity. Any other value
        // opens nothing, but the activity still finishes.
        if (typeid.equals("0")) {
            toActivity(new Intent(GestureLoginActivity.this, DBSettingActivity.class));
        } else if (typeid.equals("1")) {
            toActivity(new Intent(GestureLoginActivity.this, PermissionUpdateActivity.class));
        }
        GestureLoginActivity.this.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.forgetGestureBtn) {
            // Forgetting the gesture sends the user to create a new one and closes this screen, so
            // they do not return here on back.
            startActivity(new Intent(GestureLoginActivity.this, CreateGestureActivity.class));
            GestureLoginActivity.this.finish();
        }
    }
}
