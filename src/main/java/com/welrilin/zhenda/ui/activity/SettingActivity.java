/*
 * Builds the settings screen once in setEvent and refreshes the account part in onResume, so name,
 * id, avatar and logout visibility follow any login change made on another screen. Both switches
 * read MMKV keys "push" and "recommend" (default on) and write each change straight back. Cache
 * size comes from a recursive sum of the cache directory and is recomputed after clearing. Logout
 * clears the stored login flag and token, asks the chat service to quit and closes the screen.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.View;

import com.example.weblibrary.CallBack.ServiceCallback;
import com.example.weblibrary.Manager.VP53Manager;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.welrilin.zhenda.databinding.ActivitySettingBinding;
import com.welrilin.zhenda.entity.UserInfoEntity;
import com.welrilin.zhenda.network.HttpUrls;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;
import com.welrilin.zhenda.util.MMKVUtil;
import com.welrilin.zhenda.util.UserUtil;
import com.welrilin.zhenda.util.Utils;

import java.io.File;

/**
 * Settings: the user's name, avatar and id, password screens, push and recommendation switches,
 * cache size and clearing, agreements, version and logout.
 */
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SettingActivity extends BActivity<ActivitySettingBinding> {

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        initToolBar("设置");
        binding.version.setText("v" + Utils.getAppVersionName(me));
        // Walks the whole cache tree on the calling thread each time the screen is set up.
        binding.cache.setText(formatSize(size(getCacheDir())));
        binding.checkbox.setChecked(MMKVUtil.get().getBoolean("push", true));
        binding.tuijiancheckbox.setChecked(MMKVUtil.get().getBoolean("recommend", true));
        binding.checkbox.setOnCheckedChangeListener((v, checked) -> MMKVUtil.get().putBoolean("push", checked));
        binding.tuijiancheckbox.setOnCheckedChangeListener((v, checked) -> MMKVUtil.get().putBoolean("recommend", checked));

        binding.nameLine.setOnClickListener(v -> {
            // The profile screen opens only when getLogin() returns true; otherwise the jump is
            // skipped.
            if (getLogin()) {
                jump(UserInfoActivity.class);
            }
        });
        binding.modifyPwd.setOnClickListener(v -> {
            if (getLogin()) {
                // Both password rows open ForgetPwdActivity. This one passes type 3 and needs
                // getLogin(); the reset row below passes type 2 with no login check.
                jump(ForgetPwdActivity.class, new JumpParameter().put("type", 3));
            }
        });
        binding.resetPwd.setOnClickListener(v -> jump(ForgetPwdActivity.class, new JumpParameter().put("type", 2)));
        // The two agreement pages differ only by the id appended to AGREEURL.
        binding.agreeU.setOnClickListener(v -> jump(WebActivity.class, new JumpParameter().put("url", HttpUrls.AGREEURL + "11")));
        binding.agreeP.setOnClickListener(v -> jump(WebActivity.class, new JumpParameter().put("url", HttpUrls.AGREEURL + "10")));
        // The about page's id is read from MMKV at tap time, so it follows whatever was last
        // stored under "about_article_id".
        binding.aboutUs.setOnClickListener(v -> jump(WebActivity.class, new JumpParameter().put("url", HttpUrls.AGREEURL + MMKVUtil.get().getInt("about_article_id"))));
        binding.clearCacheLine.setOnClickListener(v -> {
            delete(getCacheDir());
            // Recomputed rather than set to zero, so any file that could not be deleted still
            // shows in the size.
            binding.cache.setText(formatSize(size(getCacheDir())));
            toast("清除成功");
        });
        // No request is sent from here; confirming only opens customer service.
        binding.zhuxiao.setOnClickListener(v -> {
            ConfirmmDialog dialog = new ConfirmmDialog(me);
            dialog.setData("注销账号需联系客服办理，是否前往？");
            dialog.setListener(() -> jump(KeFuActivity.class));
            dialog.show();
        });
        binding.logout.setOnClickListener(v -> {
            ConfirmmDialog dialog = new ConfirmmDialog(me);
            dialog.setData("确定退出登录吗？");
            dialog.setListener(this::logout);
            dialog.show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not just the first.
        boolean login = getLoginIndex();
        binding.logout.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.name.setText(login ? MMKVUtil.get().getString("nickname") : "未登录");
        UserInfoEntity user = UserUtil.get().getUser();
        // The id needs both a login and a cached user; if either is missing, the line is blank.
        binding.useId.setText(login && user != null ? "ID：" + user.getId() : "");
        if (login) {
            intoCircleImg(MMKVUtil.get().getString("avatar"), binding.avatar);
        }
    }

    /**
     * Clears the session the way an expired token does and ends the chat service session.
     */
    private void logout() {
        MMKVUtil.get().putBoolean(MMlogin, false);
        MMKVUtil.get().putString(MMtoken, "");
        // Both callbacks are empty, and the toast and finish below run at once without waiting for
        // the quit result.
        VP53Manager.getInstance().quitService(new ServiceCallback() {
            @Override
            public void onQuitSuccess() {
            }

            @Override
            public void onQuitFailed() {
            }
        });
        toast("已退出登录");
        finish();
    }

    /**
     * Adds up file lengths depth-first; a null or missing file counts 0, and a directory whose
     * listFiles returns null adds nothing. Example: two files of 1000 and 500 bytes plus a
     * subfolder holding 300 bytes give 1800.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Empties the directory but keeps it, since only its children are removed. Each child is
     * emptied before child.delete(), because File.delete fails on a non-empty directory.
     */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }

    /**
     * Below 1 MiB it shows KB to one decimal: 1536 bytes gives "1.5KB" and 0 gives "0.0KB". From 1
     * MiB up it shows MB: 3145728 bytes gives "3.0MB". String.format uses the default locale, so
     * the decimal mark can vary.
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024 * 1024) {
            return String.format("%.1fKB", bytes / 1024f);
        }
        return String.format("%.1fMB", bytes / 1024f / 1024f);
    }
}
