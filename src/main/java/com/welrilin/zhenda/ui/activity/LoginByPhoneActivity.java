/*
 * Runs a login screen that tries carrier one-key login first and falls back to other routes.
 * setEvent registers for EventBus, loads the remote app settings, then pre-logins with RichAuth.
 * On success it builds a custom auth page and requests a carrier token, which
 * PhoneNumberNetForTencent turns into a phone number for login(). On failure it switches to
 * LoginByCodeActivity. The auth page also offers WeChat, Alipay, Douyin and Kuaishou buttons,
 * gated by the protocol checkbox state shared through configBuild and agreeCheck. Their auth
 * results end in otherLogin or loginByweChat, which either open RegisterActivity or store the
 * token and login flag in MMKV.
 */
package com.welrilin.zhenda.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.sdk.app.OpenAuthTask;
import com.allen.library.shape.ShapeButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kwai.auth.ILoginListener;
import com.kwai.auth.KwaiAuthAPI;
import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;
import com.rich.oauth.util.RichLogUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.LoginEvent;
import com.welrilin.zhenda.entity.LoginOtherEntity;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.event.VideoEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.onkeylogin.PhoneNumberNetForTencent;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.douyinapi.DouYinEntryActivity;
import com.welrilin.zhenda.ui.view.video.LoginVideo;
import com.welrilin.zhenda.util.MMKVUtil;
import com.welrilin.zhenda.util.SocialUtil;

import java.util.HashMap;
import java.util.Map;

import net.brivoza.socialhelper.SocialHelper;
import net.brivoza.socialhelper.callback.SocialLoginCallback;
import net.brivoza.socialhelper.entities.ThirdInfoEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * The annotations set the layout resource, dark status bar icons and a white navigation bar.
 * Implementing SocialLoginCallback lets this activity receive WeChat results from socialHelper in
 * loginSuccess and socialError.
 */
@Layout(R.layout.activity_login_by_phone)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class LoginByPhoneActivity extends BActivity implements SocialLoginCallback {

    /**
     * Sent as the password parameter in login(); the one-key path supplies only mobileStr, which
     * comes from the number lookup.
     */
    private String password;
    /**
     * Phone number from the number lookup, assigned on the UI thread just before login() reads it.
     */
    private String mobileStr;

    /**
     * Records the chosen route: 1 on the one-key path, 4 before WeChat login. The requests in
     * login() and loginByweChat() send their own literal type values instead of this field.
     */
    private int type = 1;

    /**
     * Mirrors the auth page's protocol checkbox through onCheckboxCheckedChange; openAuthScheme
     * and loginByKs return early while it is false.
     */
    private boolean agreeCheck;
    /**
     * Built only when settingEntity selects a video background, then applied to the LoginVideo
     * view with build().
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private StandardGSYVideoPlayer standardGSYVideoPlayer;
    /**
     * Remote app configuration parsed in getDefultSetting before preLogin runs, so getContentView
     * can read the opening image and video fields.
     */
    SettingEntity settingEntity;
    /**
     * Receives the Alipay auth result. Only an OK status forwards the bundle's auth_code to
     * otherLogin as platform 1; any other status shows a retry toast.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int status, String result, Bundle bundle) {
            if (status == OpenAuthTask.OK) {
                otherLogin(bundle.getString("auth_code"), 1);
            } else {
                toast("登陆异常请稍后再试");
            }
        }
    };


    /**
     * Entry point called by the base activity. EventBus is registered first so Douyin LoginEvents
     * can arrive. socialHelper is assigned before the auth page's WeChat button can use it. The
     * settings request comes last because its success starts the chain into preLogin.
     */
    @Override
    public void setEvent() {
        EventBus.getDefault().register(this);

        socialHelper = SocialUtil.INSTANCE.socialHelper;
        getDefultSetting();

    }

    /**
     * Asks RichAuth whether carrier one-key login is possible on this device. Success continues to
     * getLoginToken to show the auth page. Failure replaces this activity with
     * LoginByCodeActivity, so the user ends on SMS-code login.
     */
    private void preLogin() {
        RichAuth.getInstance().preLogin(me, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                RichLogUtil.e("预登录成功");
                getLoginToken();
            }

            @Override
            public void onPreLoginFailure(String s) {
                Log.i("dql", "预登录失败:" + s);
                RichLogUtil.e("预登录失败:" + s);

                jump(LoginByCodeActivity.class);
                finish();
            }
        });
    }

    /**
     * Shared helper taken from SocialUtil; the WeChat button calls loginWX on it with this
     * activity as the callback.
     */
    SocialHelper socialHelper;
    /**
     * Fetches the config as a raw string and parses it with the shared Gson into SettingEntity.
     * Only onSuccess is overridden, so a failed request leaves settingEntity unset and never
     * reaches preLogin or the auth page.
     */
    private void getDefultSetting() {
        Log.i("dql", "=============getDefultSetting");
        OkGo.<String>get("https://shop.example/api/common/jshopconf")

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.i("dql", "getDefultSetting??");
                        Gson gson = GsonFactory.getSingletonGson();
                        settingEntity = gson.fromJson(response.body(), SettingEntity.class);
                        // preLogin starts only after parsing, because getContentView, reached
                        // later through getLoginToken, dereferences settingEntity.
                        preLogin();
                    }
                });
    }

    // 自定义view，该view显示的内容为全屏
    private View getContentView(Context context, int layoutId) {
        // The outer RelativeLayout only acts as the parent during inflation, so the inflated root
        // gets layout params. Because attachToRoot is false, the method returns the inflated
        // layout itself, not the wrapper.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // 设置宽高参数
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 对自定义的布局设置宽高参数
        relativeLayout.setLayoutParams(rlp);
        //动态View
        RelativeLayout mRelativeLayoutTwo = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, relativeLayout, false);
        // The back arrow only finishes this activity. onDestroy then calls closeOauthPage, which
        // removes the auth page as well.
        ImageView mImageViewBack = (ImageView) mRelativeLayoutTwo.findViewById(R.id.cmcc_ouath_navi_return);
        mImageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("dql", "退出一键登录页面");
                RichLogUtil.e("退出页面");
                finish();
            }
        });

        TextView tvProvider = (TextView) mRelativeLayoutTwo.findViewById(R.id.cmcc_ouath_state_text);

        // RichAuth reports the carrier as a string code; the switch maps "1", "2" and "3" to
        // attribution texts. Any other code keeps whatever text the layout defines.
        String operatorType = RichAuth.getInstance().getOperatorType(this);
        switch (operatorType) {
            //移动
            case "1":
                tvProvider.setText("手机认证服务由中国移动提供");
                break;
            //联通
            case "2":
                tvProvider.setText("手机认证服务由中国联通提供");
                break;
            //电信
            case "3":
                tvProvider.setText("手机认证服务由中国电信提供");
                break;
        }

        View loginWithOtherWay = mRelativeLayoutTwo.findViewById(R.id.cmcc_ouath_other_way);
        // Switching to code login must close the RichAuth page explicitly, since that page is not
        // part of this activity's view tree.
        loginWithOtherWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
                jump(LoginByCodeActivity.class);
                finish();
            }
        });      //使用其他登录方式

        ImageView loginWx = mRelativeLayoutTwo.findViewById(R.id.loginWx);
        ImageView loginZfb = mRelativeLayoutTwo.findViewById(R.id.loginZfb);
        ImageView loginDy = mRelativeLayoutTwo.findViewById(R.id.loginDy);
        ImageView loginKs = mRelativeLayoutTwo.findViewById(R.id.loginKs);

        TextView register = mRelativeLayoutTwo.findViewById(R.id.register);

        // Each third-party button first reads configBuild.isProtocolSelected, which
        // onCheckboxCheckedChange keeps in step with the page's checkbox. When unchecked, it shows
        // a toast and stops.
        loginWx.setOnClickListener(v -> {
            Log.i("dql", "是否勾选协议：" + configBuild.isProtocolSelected);
            if (!configBuild.isProtocolSelected) {
                toast("请阅读并同意一下条款");
                return;
            }
            // finish() runs before the WeChat request, but this activity is still passed as
            // context and callback, so the result is delivered to loginSuccess on this instance.
            finish();
            RichAuth.getInstance().closeOauthPage();
            type = 4;
            socialHelper.loginWX(me, this);
        });
        loginZfb.setOnClickListener(v -> {
            if (!configBuild.isProtocolSelected) {
                toast("请阅读并同意一下条款");
                return;
            }
            finish();
            RichAuth.getInstance().closeOauthPage();
            // openAuthScheme checks agreeCheck again; both flags are written together in
            // onCheckboxCheckedChange, so they agree here.
            openAuthScheme();
        });
        loginDy.setOnClickListener(v -> {
            if (!configBuild.isProtocolSelected) {
                toast("请阅读并同意一下条款");
                return;
            }
            // Unlike the other buttons, Douyin does not finish the activity. Its result comes back
            // as a LoginEvent, which only a registered instance receives, and onDestroy
            // unregisters.
            RichAuth.getInstance().closeOauthPage();
            loginByTk();
        });
        loginKs.setOnClickListener(v -> {
            if (!configBuild.isProtocolSelected) {
                toast("请阅读并同意一下条款");
                return;
            }
            finish();
            RichAuth.getInstance().closeOauthPage();
            // loginByKs repeats the consent check on agreeCheck before building the Kuaishou
            // request.
            loginByKs();
        });
        // Opens RegisterActivity while leaving both the auth page and this activity in place.
        register.setOnClickListener(v -> {
            jump(RegisterActivity.class);
        });

        ImageView imgBg = mRelativeLayoutTwo.findViewById(R.id.imgBg);
        LoginVideo loginVideo = mRelativeLayoutTwo.findViewById(R.id.videoView);

        // app_opening_type 1 selects an image background; any other value plays the opening video
        // instead.
        if (settingEntity.getApp_opening_type() == 1) {
            imgBg.setVisibility(View.VISIBLE);
            // URLs ending in "gif" load through asGif into a custom target that sets the drawable
            // and calls start() itself. Other images go straight into imgBg.
            if (settingEntity.getApp_opening_image().endsWith("gif")) {
                Glide.with(getApplicationContext())
                        .asGif()
                        .load(settingEntity.getApp_opening_image())
                        .into(new SimpleTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                                imgBg.setImageDrawable(resource);
                                resource.start();
                            }
                        });
            } else {
                Glide.with(getApplicationContext()).load(settingEntity.getApp_opening_image()).into(imgBg);

            }

        } else {
            loginVideo.setVisibility(View.VISIBLE);

            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
            // The video is not touch-controlled, loops, is not cached while playing, and uses its
            // URL as the play tag. The callbacks below keep it muted except in fullscreen.
            gsyVideoOptionBuilder.setIsTouchWiget(false)
                    .setUrl(settingEntity.getApp_opening_video())
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(true)
                    .setLooping(true)
                    .setPlayTag(settingEntity.getApp_opening_video())
                    .setLockLand(true)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(0)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);


                            // Mutes on prepare unless the player is already fullscreen, where
                            // onEnterFullscreen has turned sound on.
                            if (!loginVideo.isIfCurrentIsFullscreen()) {
                                //静音
                                GSYVideoManager.instance().setNeedMute(true);
                            }
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            //退出全屏静音
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            //全屏不静音
                            GSYVideoManager.instance().setNeedMute(false);

                            // The fullscreen title is the callback's first extra argument, cast to
                            // String.
                            loginVideo.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }
                    }).build(loginVideo);
            // startPlayLogic is posted to run 500 ms later on the view's queue instead of running
            // inside this builder method.
            loginVideo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loginVideo.startPlayLogic();
                }
            }, 500);
        }

        // The returned layout becomes the auth page's content through setAuthContentView; the
        // click listeners above capture views from it.
        return mRelativeLayoutTwo;
    }

    /**
     * Forwards the activity lifecycle to GSYVideoManager so the background video pauses while
     * another screen is in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
        Log.i("dql", "是否执行这个方法");

        // Every resume closes the RichAuth page, so returning here from another screen does not
        // leave the auth page showing.
        RichAuth.getInstance().closeOauthPage();
    }

    /**
     * Releases the player, undoes the EventBus registration made in setEvent, and closes the auth
     * page if it is still open.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("dql", "一键登录onDestroy");

        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        RichAuth.getInstance().closeOauthPage();
    }

    /**
     * Shared between getLoginToken and the button lambdas in getContentView. It is assigned before
     * getContentView runs, so the lambdas never read it unset when clicked.
     */
    private UIConfigBuild.Builder configBuild;

    /**
     * Configures the RichAuth page, then calls login, which shows the page and reports the token.
     * The offsets are in dp: the number field sits at Y 325 and the button at Y 420, so the button
     * starts 95 dp below the number. A 350-wide button uses 36 dp margins on each side.
     */
    private void getLoginToken() {
        /*创建关于UI的相关配置*/
        configBuild = new UIConfigBuild.Builder();
        //设置自定义的View
        configBuild.setAuthContentView(getContentView(this, R.layout.oauth_root_view2));
        // 强制改变状态栏的样式
        configBuild.setStatusBar(0,true);
        // 是否需要给自定义view预留状态栏高度
        configBuild.setFitsSystemWindows(true);
        configBuild.setNumberColor(Color.WHITE);//手机号字体颜色
        configBuild.setNumberSize(28, true);//手机号码字体大小
        configBuild.setNumberOffsetX(0);//手机号码相对于屏幕左边偏移量（dp）
        configBuild.setNumFieldOffsetY(325);
        configBuild.setLoginBtnBg(R.drawable.selector_button_cucc);
        configBuild.setLoginBtnText("一键登录");
        configBuild.setLoginBtnTextSize(15);
        configBuild.setLoginBtnTextBold(false);
        configBuild.setLoginBtnWidth(350);//登陆按钮的宽度
        configBuild.setLoginBtnHight(42);
        // 设置登录按钮文字色彩
        configBuild.setLoginBtnTextColor(Color.WHITE);
        configBuild.setLogBtnOffsetY(420);//登录按钮的纵向偏移量（dp）
        //登录按钮两边空余空间,marginRight 距离屏幕右边的边距
        configBuild.setLogBtnMarginLeft(36);
        configBuild.setLogBtnMarginRight(36);
        //默认是否选中隐私协议
        configBuild.setProtocolSelected(false);
        //未勾选协议时弹出二次授权弹窗
        configBuild.setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG);
        //未勾选协议页面时执行UncheckWay方法的提示文本
        configBuild.setCheckTipText("请勾选同意服务条款");

        // 设置协议一数据
        configBuild.setProtocol("用户协议", "https://shop.example/h5/article?id=11");

        // 设置协议二数据
        configBuild.setSecondProtocol("隐私政策", "https://shop.example/h5/article?id=10");

        configBuild.setPrivacyContentText("阅读并同意$$运营商条款$$、用户协议、隐私政策");
        configBuild.setPrivacyBookSymbol(true);//是否显示书名号
        configBuild.setPrivacyColor(0xff2E2E2E, 0xff999999);//隐私条款前后文字色彩
        configBuild.setPrivacyOffsetY(30);
        //相对于底部的偏移（dp）
        configBuild.setPrivacyOffsetY_B(65);
        configBuild.setPrivacyMarginLeft(20);//协议文本左侧的偏移量
        configBuild.setPrivacyMarginRight(30);//协议文本右侧的偏移量
        configBuild.setPrivacyTextSize(12);//协议文本大小
        configBuild.setClauseBaseColor(0x0FF99999);//添加协议文本字体基准色
        configBuild.setClauseColor(0xFFFE707E);//添加协议文本附加色
        configBuild.setIsGravityCenter(false);//checkbox与首行文字是否居中对齐
        configBuild.setCheckBoxLocation(0);//设置协议框位置
        configBuild.setCheckBoxImageWidth(16);
        configBuild.setCheckBoxImageheight(16);
        configBuild.setPrivacyNavBgColor(Color.BLUE);
        configBuild.setPrivacyNavTextColor(Color.BLUE);
        configBuild.setPrivacyNavTextSize(15);
        // The same enter/exit animation pair is passed for both opening and closing the page.
        configBuild.setAuthPageActIn("in_activity", "out_activity");
        configBuild.setAuthPageActOut("in_activity", "out_activity");
        // 授权后自动关闭授权页
        configBuild.setAutoClosAuthPage(true);
        configBuild.setAppLanguageType(0);

        // A successful token goes, together with the carrier string, to getPhoneNumberFromTencent.
        // A failure is only logged and the page stays as it is.
        RichAuth.getInstance().login(this, new TokenCallback() {
            @Override
            public void onTokenSuccessResult(String token, String carrier) {
                RichLogUtil.e("token received");
                getPhoneNumberFromTencent(token, carrier);
            }

            @Override
            public void onTokenFailureResult(String s) {
                RichLogUtil.e("onTokenFailureResult" + s);
            }

            @Override
            public void onCheckboxChecked(Context context, JSONObject data) {
                RichLogUtil.e("设置授权页勾选框和登录按钮的监听事件");
            }

            @Override
            public void onLoginClickComplete(Context context, JSONObject data) {
                RichLogUtil.e("onLoginClickComplete");
            }

            @Override
            public void onLoginClickStart(Context context, JSONObject data) {
                RichLogUtil.e("onLoginClickStart");
            }

            @Override
            public void onCheckboxCheckedChange(boolean b) {

                Log.i("dql", "授权页勾选框实时监听事件" + b);

                // Writes the builder and agreeCheck together so the button lambdas and
                // openAuthScheme/loginByKs all see the current checkbox state.
                configBuild.setProtocolSelected(b);
                agreeCheck = b;

            }

            // Because setUnCheckWay chose the second-auth dialog, tapping login with the box
            // unchecked lands here. setAgreeDialog's confirm button reports consent back to
            // RichAuth.
            @Override
            public void onAuthLoginListener(Context context) {
                RichLogUtil.e("点击同意就返回true；");
                setAgreeDialog();
            }

            @Override
            public void onPressBackListener(Context context) {
                Log.e("Tag", "onPressBackListener");
            }
        }, configBuild.build());

    }


    /**
     * 抖音登录
     */
    private void loginByTk() {
        // Sends a Douyin authorize request whose response goes to DouYinEntryActivity, named by
        // callerLocalEntry. onLoginEvent handles LoginEvent type 3 and passes its Authorization
        // auth code to otherLogin as platform 2.
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(this);
        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info,trial.whitelist";
        request.state = "ww";
        request.callerLocalEntry = DouYinEntryActivity.class.getCanonicalName();
        douYinOpenApi.authorize(request);
    }

    /**
     * 快手登录回调
     */
    final ILoginListener loginListener = new ILoginListener() {
        // A Kuaishou auth code goes to otherLogin as platform 3; cancel only logs, and failure
        // does nothing.
        @Override
        public void onSuccess(InternalResponse internalResponse) {
            otherLogin(internalResponse.getCode(), 3);
        }

        @Override
        public void onCancel() {
            Log.i("auth", "auth is cancel");
        }

        @Override
        public void onFailed(String s, int i, String s1) {

        }

    };

    private void loginByKs() {
        if (!agreeCheck) {
            toast("登录成功");
            return;
        }
        // Asks for code-mode auth through the listed app targets; the result reaches
        // loginListener.
        KwaiAuthRequest req = new KwaiAuthRequest.Builder()
                .setState("state_str")
                .setAuthMode("code")
                .setLoginType(1)
                .setPlatformArray(new String[]{"kwai_app", "nebula_app"})
                .build();
        KwaiAuthAPI.getInstance().sendRequest(me, req, loginListener);
    }


    /**
     * The second parameter receives the carrier value passed from onTokenSuccessResult and is
     * handed to getPhoneNumber with the token.
     */
    private void getPhoneNumberFromTencent(String token, String accessToken) {
        PhoneNumberNetForTencent phoneNumberNetForTencent = new PhoneNumberNetForTencent(this);
        // Success moves onto the UI thread with runOnUiThread before writing mobileStr and
        // starting login. Failure only shows a toast with the reason.
        phoneNumberNetForTencent.setOnPhoneNumberListener(new PhoneNumberNetForTencent.OnPhoneNumberListener() {
            @Override
            public void onPhoneNumberSuccess(final String phoneNumber) {
                //获取手机号成功
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //获取到手机号后登录
                        mobileStr = phoneNumber;
                        type = 1;
                        login();
                    }
                });
            }

            @Override
            public void onPhoneNumberFailure(String s) {
                //获取手机号失败
                Toast.makeText(me, "获取号码失败:" + s, Toast.LENGTH_SHORT).show();

            }
        });
        phoneNumberNetForTencent.getPhoneNumber(token, accessToken);
    }

    /*支付宝授权*/
    public void openAuthScheme() {
        // Returns silently while agreeCheck is false, so no Alipay request is made without
        // consent.
        if (!agreeCheck) {
            return;
        }

        //请求的授权信息
        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("url",
                "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");

        // Opens Alipay account auth with the URL in bizParams; the outcome arrives in
        // openAuthCallback.
        OpenAuthTask authTask = new OpenAuthTask(this);
        authTask.execute("__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth,
                bizParams, openAuthCallback, false);
    }

    /**
     * Posts user.login with the looked-up mobile. On status true, it stores the returned token and
     * the login flag, posts VideoEvent(true), calls loginImService and getNewUserCoupon, then
     * finishes. Otherwise it shows the server's msg.
     */
    private void login() {
        OkGo.<JddResponse<String>>post("https://shop.example/api.html")
                .params("method", "user.login")
                .params("mobile", mobileStr)
                .params("password", password)
                .params("type", 1)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            toast("登录成功");
                            // The token and flag are written before VideoEvent is posted, so
                            // subscribers find both already stored.
                            MMKVUtil.get().putString(MMtoken, response.body().data);
                            MMKVUtil.get().putBoolean(MMlogin, true);
                            EventBus.getDefault().post(new VideoEvent(true));
                            loginImService();
                            getNewUserCoupon();
                            finish();
                        } else {
                            toast(response.body().msg);

                        }
                    }
                });
    }

    /**
     * Shows the consent bottom sheet requested by onAuthLoginListener. The confirm button calls
     * setSecondPrivacyCallback(true) so RichAuth can continue the login, then dismisses the sheet.
     */
    private void setAgreeDialog() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_loginagree) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the dialog's imgTab from its parent only when the dialog implementation
                // created one.
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup viewGroup = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    viewGroup.removeView(dialog.getDialogImpl().imgTab);
                }
                TextView text = v.findViewById(R.id.text);
                text.setMovementMethod(LinkMovementMethod.getInstance());//必须对view设置MovementMethod对象
                SpannableString ss1 = new SpannableString("同意《中国移动认证服务条款》");
                SpannableString ss2 = new SpannableString("以及《用户协议》");
                SpannableString ss3 = new SpannableString("\n《隐私协议》");
                // The span runs from index 3 up to, but not including, 10. That covers indices 3
                // through 9, seven of the string's 14 characters; the first three and last four
                // stay plain.
                ss1.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                    }
                }, 3, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // This string has 8 characters, so the span 3 to 8 reaches the end: the closing
                // mark is clickable and the first three characters are not.
                ss2.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                    }
                }, 3, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // ss3 begins with a newline, so the span 0 to 4 covers the newline, the opening
                // mark and the next two characters of its 7 characters.
                ss3.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                    }
                }, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Sheet confirm button: reports consent to RichAuth, then closes the sheet.
                ShapeButton loginbBtn = v.findViewById(R.id.loginbBtn);
                loginbBtn.setOnClickListener(v1 -> {
                    RichAuth.getInstance().setSecondPrivacyCallback(true);

                    dialog.dismiss();
                });
                // The three pieces are appended in order, and ss3's leading newline puts the last
                // clause on its own line.
                text.append(ss1);
                text.append(ss2);
                text.append(ss3);
            }
        }).setAllowInterceptTouch(false).show();
    }

    /**
     * Maps the platform code to a backend method: 1 Alipay, 2 Douyin, 3 Kuaishou. The shown
     * callers pass only these three values.
     */
    private void otherLogin(String authCode, int platform) {
        String method = "";
        switch (platform) {
            case 1:
                //支付宝
                method = "user.zfbLogin";
                break;
            case 2:
                //抖音
                method = "user.dyappLogin";
                break;
            case 3:
                //快手
                method = "user.ksappLogin";
                break;
        }
        OkGo.<JddResponse<LoginOtherEntity>>post("https://shop.example/api.html")
                .params("method", method)
                .params("code", authCode)
                .execute(new JsonCallback<JddResponse<LoginOtherEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<LoginOtherEntity>> response) {
                        // When isNull says user_wx_id has a value, the account is sent to
                        // RegisterActivity with that id and type 2. Otherwise the token and login
                        // flag are stored and VideoEvent is posted. Both branches close the auth
                        // page and finish.
                        if (response.body().status) {
                            if (!isNull(response.body().data.getUser_wx_id())) {
                                jump(RegisterActivity.class, new JumpParameter().put("user_wx_id", response.body().data.getUser_wx_id() + "").put("type", 2));
                                RichAuth.getInstance().closeOauthPage();
                                finish();
                            } else {
                                MMKVUtil.get().putString(MMtoken, response.body().data.getToken());
                                MMKVUtil.get().putBoolean(MMlogin, true);
                                EventBus.getDefault().post(new VideoEvent(true));
                                RichAuth.getInstance().closeOauthPage();
                                finish();

                            }
                        } else {
                            // A false status only shows the server's msg; the auth page and
                            // activity stay open.
                            toast(response.body().msg);
                        }
                    }
                });

    }

    /**
     * Delivered on the main thread. Only type 3 is handled, and its Authorization auth code goes
     * to otherLogin as Douyin (platform 2).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        if (loginEvent.getType() == 3) {
            otherLogin(loginEvent.getAuthorization().authCode, 2);
        }
    }

    /**
     * WeChat success from socialHelper; openId, avatar and nickname are forwarded unchanged to the
     * backend login.
     */
    @Override
    public void loginSuccess(ThirdInfoEntity thirdInfoEntity) {
        loginByweChat(thirdInfoEntity.getOpenId(),thirdInfoEntity.getAvatar(),thirdInfoEntity.getNickname());
    }

    /**
     * WeChat errors are ignored, so a failed WeChat login gives no feedback here.
     */
    @Override
    public void socialError(@NotNull String s) {

    }

    /**
     * Posts user.login with type 4 and the WeChat profile. A non-zero user_wx_id opens
     * RegisterActivity with that id as a string and type 2, without finishing this activity. Zero
     * stores the token and flag, posts VideoEvent and closes the auth page. A false status does
     * nothing.
     */
    public void loginByweChat(String openid, String avatar , String nickname) {
        OkGo.<JddResponse<String>>post("https://shop.example/api.html")
                .params("method", "user.login")
                .params("type", 4)
                .params("openid", openid)
                .params("avatar", avatar)
                .params("nickname", nickname)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            Log.e("111111", "onSuccess: "+response.body().user_wx_id);
                            if (response.body().user_wx_id != 0) {
                                RichAuth.getInstance().closeOauthPage();
                                jump(RegisterActivity.class, new JumpParameter().put("user_wx_id", response.body().user_wx_id + "").put("type", 2));
                            } else {
                                MMKVUtil.get().putString(MMtoken, response.body().data);
                                MMKVUtil.get().putBoolean(MMlogin, true);
                                toast("????");
                                EventBus.getDefault().post(new VideoEvent(true));
                                RichAuth.getInstance().closeOauthPage();
                                // Both login screens are removed through AppManager instead of
                                // finish(), so no earlier LoginByCodeActivity stays on the stack
                                // after a WeChat login.
                                AppManager.getInstance().killActivity(LoginByCodeActivity.class);
                                AppManager.getInstance().killActivity(LoginByPhoneActivity.class);
                            }

                        }
                    }
                });
    }

    /**
     * Only logs the result; no request code is acted on here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("dql", "requestCode===" + requestCode + " resultCode==" + resultCode + "  data==" + data);
    }

    /**
     * No jump parameters are read; all setup starts in setEvent.
     */
    @Override
    public void initData(JumpParameter parameter) {
    }
}
