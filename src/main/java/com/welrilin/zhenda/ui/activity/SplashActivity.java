/*
 * Runs the launch screen. On first run it asks for privacy consent before going on; on later runs
 * it waits two seconds and then opens MainActivity. The stored "first" flag decides the path.
 * Accepting the privacy dialog starts the SDK, clears the flag and opens MainActivity. Declining
 * shows AgreeDialog, which either reopens the privacy dialog or closes the app screen, so the user
 * can only accept or leave.
 */
package com.welrilin.zhenda.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.util.JumpParameter;
import com.welrilin.zhenda.MyApplication;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.dialog.AgreeDialog;
import com.welrilin.zhenda.ui.dialog.PrivacyDialog;
import com.welrilin.zhenda.util.MMKVUtil;

@com.kongzue.baseframework.interfaces.Layout(R.layout.activity_splash)
@com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class SplashActivity extends BActivity {
    /**
     * Created only on the non-first-run path; it stays null when the privacy dialog is shown.
     */
    private CountDownTimer timer;
    private AgreeDialog agreeDialog;
    private PrivacyDialog dialog;
    private int uid;

    /**
     * 初始数据
     *
     */
    @Override
    public void initData(JumpParameter parameter) {

    }

    /**
     * 初始化组件
     *
     */
    @Override
    public void setEvent() {
        // Defaults to 0 when the launching intent has no "id" extra.
        uid = getIntent().getIntExtra("id", 0);
        dialog = new PrivacyDialog(this, "");
        agreeDialog = new AgreeDialog(this);
        // Second-chance prompt after the privacy dialog is declined: true shows the privacy dialog
        // again, false finishes this activity.
        agreeDialog.setListener(new AgreeDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean n) {
                if (n) {
                    dialog.show();
                } else {
                    finish();
                }

            }
        });
        dialog.setListener(new PrivacyDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean n) {
                if (n) {
                    // The SDK is started only after consent, and the flag is written after that,
                    // so later launches take the timer path and skip both dialogs.
                    MyApplication.getApplication().initsdk();
                    MMKVUtil.get().putBoolean("first", false);
                    Intent intent = new Intent(me, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    agreeDialog.show();
                }
            }
        });
        // The default of true makes a fresh install, with no stored key yet, count as a first run.
        if (MMKVUtil.get().getBoolean("first", true)) {
            dialog.show();
        } else {
            // 2000 ms in total with 100 ms ticks; onTick does nothing, so only onFinish matters.
            timer = new CountDownTimer(2000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    jump(MainActivity.class);

                    finish();
                }
            };
            timer.start();
        }

    }

}
