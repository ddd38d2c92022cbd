/*
 * The invite screen starts with an empty code and link and fills both from a single user-info
 * request made at the end of setEvent. The copy buttons and labels read those two fields, so until
 * the request succeeds they copy empty strings. Each poster is saved by rendering its view as
 * shown, including the avatars loaded by the same request.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.View;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.databinding.ActivityShareBinding;
import com.welrilin.zhenda.entity.UserInfoEntity;
import com.welrilin.zhenda.network.HttpUrls;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.util.Utils;

/**
 * Invite friends: the user's invite code and invite link with copy buttons, two invite posters
 * (a tap saves one to the gallery) and a way to change the bound inviter's code.
 */
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ShareActivity extends BActivity<ActivityShareBinding> {
    /**
     * Empty until getUserInfo succeeds; a copy tap before then copies "".
     */
    private String code = "";
    private String url = "";

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        initToolBar("邀请好友");
        binding.copy.setOnClickListener(v -> {
            copy(code);
            toast("复制成功");
        });
        binding.codeTv.setOnClickListener(v -> {
            copy(code);
            toast("复制成功");
        });
        binding.urlTv.setOnClickListener(v -> {
            copy(url);
            toast("复制成功");
        });
        binding.modify.setOnClickListener(v -> jump(ModifyInviteCodeActivity.class));
        // Each poster always passes the same fixed name, so the two images are told apart only by
        // "share_poster1" and "share_poster2".
        binding.imgLine.setOnClickListener(v -> savePoster(binding.imgLine, "share_poster1"));
        binding.imgLine2.setOnClickListener(v -> savePoster(binding.imgLine2, "share_poster2"));
        getUserInfo();
    }

    private void savePoster(View poster, String name) {
        // Success is judged only by whether viewSaveToImage returned a non-empty path.
        String path = Utils.viewSaveToImage(poster, me, name, true);
        toast(isNull(path) ? "保存失败" : "已保存到相册");
    }

    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GETUSERINFO)
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // A null body or false status leaves the code, the link and the labels
                        // unchanged, with no message.
                        if (response.body() != null && response.body().status) {
                            UserInfoEntity user = response.body().data;
                            code = user.getInvitecode();
                            // With code "AB12", the link becomes HttpUrls.URL +
                            // "/h5/dow_app?invitecode=AB12". The code is appended as it is, with
                            // no encoding.
                            url = HttpUrls.URL + "/h5/dow_app?invitecode=" + code;
                            binding.myCode.setText(code);
                            binding.codeTv.setText("复制邀请码");
                            binding.urlTv.setText("复制邀请链接");
                            // The same avatar goes into both posters, so both saved images show
                            // it.
                            intoCircleImg(user.getAvatar(), binding.avatar);
                            intoCircleImg(user.getAvatar(), binding.avatar2);
                        }
                    }
                });
    }
}
