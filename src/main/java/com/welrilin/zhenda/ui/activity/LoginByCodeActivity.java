/*
 * Runs a login screen that offers SMS-code login, password login, one-tap carrier-number login and
 * four third-party authorization logins. Every path ends in a POST to the same api.html endpoint,
 * where the "method" parameter picks the server action. The mutable field type decides what the
 * main button does: 2 sends an SMS and hands off to LoginByCodeNextActivity, 3 posts the mobile
 * and password, and 1 is set only after the one-tap flow has resolved a phone number. setEvent
 * registers with EventBus, wires the text watchers and fetches the remote settings. When those
 * settings arrive, preLogin warms up RichAuth, and getContentView later reads the same
 * settingEntity to dress the one-tap page. Alipay and Kwai results come back through listener
 * fields, WeChat through SocialLoginCallback and Douyin through a LoginEvent on EventBus, and a
 * successful login stores the token and a logged-in flag in MMKV and posts a VideoEvent.
 */
package com.welrilin.zhenda.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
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
import org.json.JSONObject;

@Layout(R.layout.activity_login_by_code)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class LoginByCodeActivity extends BActivity implements SocialLoginCallback {

    @BindView(R.id.mobileDel)
    ImageView mobileDel;
    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.pwdLine)
    ConstraintLayout pwdLine;
    @BindView(R.id.pwdDelete)
    ImageView pwdDelete;
    @BindView(R.id.eyes)
    CheckBox eyes;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.forgetPwd)
    TextView forgetPwd;
    @BindView(R.id.loginbBtn)
    ShapeButton loginbBtn;
    @BindView(R.id.agreeLine)
    LinearLayout agreeLine;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.oneKey)
    TextView oneKey;
    @BindView(R.id.codeLogin)
    TextView codeLogin;
    @BindView(R.id.pwdLogin)
    TextView pwdLogin;
    @BindView(R.id.mobileLine)
    ConstraintLayout mobileLine;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Phone number shared by the login paths: login and sendSms read it from editMobile, while the
     * one-tap flow sets it from the number returned by PhoneNumberNetForTencent. It is then posted
     * as "mobile".
     */
    private String mobileStr;
    //1是一键登录 2是验证码登录 3是密码登录 4是微信登录
    private int type = 2;
    /**
     * Read from editPwd in login, only when type is 3, and sent as the "password" parameter of
     * user.login.
     */
    private String password;
    private String company;

    /**
     * Taken from SocialUtil.INSTANCE in setEvent and used only to start WeChat login, so it is
     * null until setEvent has run.
     */
    SocialHelper socialHelper;
    @BindView(R.id.loginWx)
    ImageView loginWx;
    @BindView(R.id.loginZfb)
    ImageView loginZfb;
    @BindView(R.id.loginDy)
    ImageView loginDy;
    @BindView(R.id.loginKs)
    ImageView loginKs;
    /**
     * Created anew every time getContentView builds the video variant of the one-tap page, and
     * used only to configure that page's videoView.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Receives the result of the Alipay OpenAuthTask started in openAuthScheme. On OK, the
     * "auth_code" from the bundle is exchanged through otherLogin on channel 1 (user.zfbLogin);
     * any other result code only shows a toast and logs nothing.
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String memo, Bundle bundle) {
            if (resultCode == OpenAuthTask.OK) {
                otherLogin(bundle.getString("auth_code"),1);
            } else {
                toast("登陆异常请稍后再试");
            }
        }
    };
    private String ksOpenId;
    /**
     * Kwai authorization listener passed to KwaiAuthAPI in loginByKs. On success, the returned
     * code goes to otherLogin on channel 3 (user.ksappLogin); failure and cancel only write to the
     * log and leave the screen as it is.
     */
    final ILoginListener loginListener = new ILoginListener() {
        @Override
        public void onSuccess(InternalResponse internalResponse) {
            otherLogin(internalResponse.getCode(),3);
            Log.i("auth", "openId is " + ksOpenId);
        }

        @Override
        public void onFailed(String s, int i, String s1) {
            Log.i("auth", "openId is " + ksOpenId);
        }

        @Override
        public void onCancel() {
            Log.i("auth", "auth is cancel");
        }
    };
    /**
     * Remote opening-screen configuration parsed in getDefultSetting. It stays null until that
     * request succeeds, and getContentView then returns the one-tap layout with neither image nor
     * video.
     */
    SettingEntity settingEntity;

    @Override
    public void initData(JumpParameter paramer) {
    }

    @Override
    public void setEvent() {
        // Pairs with the unregister in onDestroy; onLoginEvent receives Douyin results only while
        // this registration is active.
        EventBus.getDefault().register(this);
        socialHelper = SocialUtil.INSTANCE.socialHelper;
        // Shows the clear icon whenever the password has text. In password mode it also enables
        // the button only for an 11-character mobile plus a non-empty password; in other modes it
        // leaves the button alone.
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editPwd.getText().toString().length() > 0) {
                    pwdDelete.setVisibility(View.VISIBLE);
                } else {
                    pwdDelete.setVisibility(View.GONE);
                }
                if (type == 3) {
                    // Only the length of the mobile is checked, so any 11 characters pass: for
                    // example "13800000000" with password "a" enables the button, while a
                    // 10-character mobile disables it.
                    if (editMobile.getText().toString().length() == 11 && !isNull(s.toString())) {
                        setBtnStatus(loginbBtn, true);
                    } else {
                        setBtnStatus(loginbBtn, false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // In code mode the button depends only on the mobile having exactly 11 characters. In
        // password mode, typing in the mobile field does not re-evaluate the button; that happens
        // through the password watcher or setType.
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editMobile.getText().toString().length() > 0) {
                    mobileDel.setVisibility(View.VISIBLE);
                } else {
                    mobileDel.setVisibility(View.GONE);
                }
                if (type == 2) {
                    if (s.toString().length() == 11) {
                        setBtnStatus(loginbBtn, true);
                    } else {
                        setBtnStatus(loginbBtn, false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Checked shows the password as plain text, unchecked masks it again.
        eyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation method has
                // been swapped.
                editPwd.setSelection(editPwd.getText().length());
            }
        });
        // Loads the remote settings once per setEvent call; its success path goes on to call
        // preLogin.
        getDefultSetting();
    }


    /**
     * One dispatcher handles every bound click. agree and agree2 open the two agreement pages in
     * WebActivity. The four social icons only start their authorization flows; the results arrive
     * later through the callbacks, not here.
     */
    @OnClicks({R.id.forgetPwd, R.id.loginbBtn, R.id.oneKey, R.id.pwdLogin, R.id.mobileDel, R.id.pwdDelete,
            R.id.agree, R.id.agree2, R.id.loginWx, R.id.loginZfb, R.id.loginDy, R.id.loginKs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mobileDel:
                editMobile.setText("");
                break;
            case R.id.pwdDelete:
                editPwd.setText("");
                break;
            case R.id.pwdLogin:
                // Toggles between code mode (2) and password mode (3). From 1 it goes to 2,
                // because any value other than 2 maps to 2.
                if (type == 2) {
                    type = 3;
                } else {
                    type = 2;
                }
                setType();
                break;
            case R.id.oneKey:
                // Starts the carrier one-tap flow. If it succeeds, getPhoneNumberFromTencent sets
                // type to 1 and calls login.
                getLoginToken();
                break;
            case R.id.agree:
                jump(WebActivity.class, new JumpParameter().put("url", "https://app.example/h5/article?id=11"));
                break;
            case R.id.agree2:
                jump(WebActivity.class, new JumpParameter().put("url", "https://app.example/h5/article?id=10"));
                break;
            case R.id.loginbBtn:
                login();
                break;
            case R.id.forgetPwd:
                jump(ForgetPwdActivity.class);
                break;
            case R.id.loginWx:
                socialHelper.loginWX(me, this);
                break;
            case R.id.loginZfb:
                openAuthScheme();
                break;
            case R.id.loginDy:
                loginByTk();
                break;
            case R.id.loginKs:
                loginByKs();
                break;
        }
    }

    /**
     * Types 1 and 3 post user.login directly; any other value (in practice 2) goes to sendSms. For
     * type 3 the checks run in order: agreement, then an 11-character mobile, then a non-empty
     * password, and each failure returns early with a toast. Type 1 skips these checks because
     * mobileStr was already set from the number returned by the one-tap flow.
     */
    private void login() {
        if (type == 3 || type == 1) {
            if (type == 3) {
                mobileStr = editMobile.getText().toString().trim();
                password = editPwd.getText().toString().trim();
                if (!checkbox.isChecked()) {
                    // The keyboard is dismissed only for the unchecked-agreement case, not for the
                    // other validation failures.
                    hideIME(editMobile);
                    hideIME(editPwd);
                    toast("请阅读并同意协议");
                    return;
                }

                if (mobileStr.length() != 11) {
                    toast("请输入正确的手机号");
                    return;
                }
                if (isNull(password)) {
                    toast("密码不能为空");
                    return;
                }
            }
            // "type" tells the server whether this is a one-tap (1) or password (3) login. On
            // success, "data" carries the session token.
            OkGo.<JddResponse<String>>post("https://app.example/api.html")
                    .params("method", "user.login")
                    .params("mobile", mobileStr)
                    .params("password", password)
                    .params("type", type)
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {

                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            Log.i("dql", "response.body().status==" + response.body().status);
                            if (response.body().status) {
                                toast("登录成功");
                                // The token and the logged-in flag are written under the MMtoken
                                // and MMlogin keys before the other screens are closed.
                                MMKVUtil.get().putString(MMtoken, response.body().data);
                                MMKVUtil.get().putBoolean(MMlogin, true);
                                EventBus.getDefault().post(new VideoEvent(true));
                                // Both login screens are removed through AppManager before the
                                // follow-up calls, and finish() then ends this instance as well.
                                AppManager.getInstance().killActivity(LoginByCodeActivity.class);
                                AppManager.getInstance().killActivity(LoginByPhoneActivity.class);
                                // Called only after the token has been written to MMKV.
                                loginImService();
                                getNewUserCoupon();
                                finish();
                            } else {
                                // A false status shows the server's msg and leaves the screen
                                // open, with the current mode and inputs kept, so the user can
                                // retry.
                                toast(response.body().msg);
                            }
                        }
                    });

        } else {
            sendSms(1);
        }

    }

    /**
     * Exchanges a third-party authorization code for an app session. The channel number picks the
     * server method: 1 is Alipay (user.zfbLogin), 2 is Douyin (user.dyappLogin) and 3 is Kwai
     * (user.ksappLogin). The int parameter shadows the type field, so the screen's login mode is
     * not changed.
     */
    private void otherLogin(String authCode,int type) {
        String typeStr;
        switch (type) {
            case 1:
                typeStr = "user.zfbLogin";
                break;
            case 2:
                typeStr = "user.dyappLogin";
                break;
            case 3:
                typeStr = "user.ksappLogin";
                break;
            default:
                typeStr = "";
        }

        OkGo.<JddResponse<LoginOtherEntity>>post("https://app.example/api.html")
                .params("method", typeStr)
                .params("code", authCode)
                .execute(new JsonCallback<JddResponse<LoginOtherEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<LoginOtherEntity>> response) {
                        if (response.body().status) {
                            // An empty user_wx_id takes the login branch. A non-empty one opens
                            // RegisterActivity with that id and type 2 and leaves this screen
                            // open.
                            if (isNull(response.body().data.getUser_wx_id())) {
                                //登录
                                if (response.body().data.getPid() == 0) {
                                    MMKVUtil.get().putString(MMtoken, response.body().data.getToken());
                                    MMKVUtil.get().putBoolean(MMlogin, true);
                                    EventBus.getDefault().post(new VideoEvent(true));
                                }
                                finish();
                            } else {
                                jump(RegisterActivity.class, new JumpParameter()
                                        .put("user_wx_id", "" + response.body().data.getUser_wx_id())
                                        .put("type", 2));
                            }
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Checks the mobile (exactly 11 characters) before the agreement checkbox, the reverse of the
     * password path, then requests a code with user.sms. The callback captures status and passes
     * it on as the "type" extra for LoginByCodeNextActivity: 1 passes 1, any other value passes 2.
     * login only ever calls this with 1.
     */
    private void sendSms(int status) {
        mobileStr = editMobile.getText().toString().trim();
        if (mobileStr.length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        if (!checkbox.isChecked()) {
            toast("请阅读并同意协议");
            return;
        }
        OkGo.<JddResponse<String>>post("https://app.example/api.html")
                .params("method", "user.sms")
                .params("mobile", mobileStr)
                .params("code", "veri")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            if (status == 1) {
                                jump(LoginByCodeNextActivity.class, new JumpParameter()
                                        .put("mobile", mobileStr)
                                        .put("type", 1));
                            } else {
                                jump(LoginByCodeNextActivity.class, new JumpParameter()
                                        .put("mobile", mobileStr)
                                        .put("type", 2));
                            }
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Refreshes the labels and visibility for the current mode and recomputes the button state,
     * because the watchers only do that when text changes. Password mode shows the password row
     * and the forgot-password link, and enables the button from the mobile length alone until the
     * password watcher next fires.
     */
    private void setType() {
        if (type == 2) {
            loginbBtn.setText("获取验证码");
            pwdLine.setVisibility(View.GONE);
            forgetPwd.setVisibility(View.GONE);
            pwdLogin.setText("密码登录");
            codeLogin.setText("手机号登录");
            if (editMobile.getText().toString().length() == 11 && !isNull(editPwd.toString())) {
                setBtnStatus(loginbBtn, true);
            } else {
                setBtnStatus(loginbBtn, false);
            }
        } else if (type == 3) {
            loginbBtn.setText("登录");
            forgetPwd.setVisibility(View.VISIBLE);
            pwdLine.setVisibility(View.VISIBLE);
            pwdLogin.setText("验证码登录");
            codeLogin.setText("密码登录");
            if (editMobile.getText().toString().length() == 11) {
                setBtnStatus(loginbBtn, true);
            } else {
                setBtnStatus(loginbBtn, false);
            }
        }
    }

    /**
     * Posts user.login with type 4 and the WeChat profile delivered by SocialHelper. A non-zero
     * user_wx_id in the response opens RegisterActivity with that id. Zero means the account can
     * log in directly, so the token is stored, the coupon call runs and VideoEvent is posted.
     */
    public void loginByweChat(String openId, String avatar, String nickname) {
        OkGo.<JddResponse<String>>post("https://app.example/api.html")
                .params("method", "user.login")
                .params("type", 4)
                .params("openid", openId)
                .params("avatar", avatar)
                .params("nickname", nickname)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            Log.e("111111", "onSuccess: " + response.body().user_wx_id);
                            // user_wx_id is read from the response wrapper itself here, whereas
                            // otherLogin reads it from the data entity.
                            if (response.body().user_wx_id != 0) {
                                jump(RegisterActivity.class, new JumpParameter()
                                        .put("user_wx_id", "" + response.body().user_wx_id)
                                        .put("type", 2));
                            } else {

                                MMKVUtil.get().putString(MMtoken, response.body().data);
                                MMKVUtil.get().putBoolean(MMlogin, true);
                                toast("登录成功");
                                getNewUserCoupon();
                                EventBus.getDefault().post(new VideoEvent(true));
                                // Only this activity is removed through AppManager on this path.
                                AppManager.getInstance().killActivity(LoginByCodeActivity.class);
                            }
                        }
                    }
                });
    }

    /**
     * Error messages from SocialHelper are shown unchanged as a toast.
     */
    @Override
    public void socialError(String msg) {
        toast(msg);
    }

    /**
     * WeChat authorization result from SocialHelper; its openId, avatar and nickname are forwarded
     * to loginByweChat.
     */
    @Override
    public void loginSuccess(ThirdInfoEntity thirdInfoEntity) {
        loginByweChat(thirdInfoEntity.getOpenId(), thirdInfoEntity.getAvatar(), thirdInfoEntity.getNickname());
    }

    /**
     * Fetches the shop configuration as raw JSON and parses it into settingEntity with the shared
     * Gson from GsonFactory. preLogin runs only after this request succeeds, so a failed request
     * leaves settingEntity null and skips pre-login altogether.
     */
    private void getDefultSetting() {
        OkGo.<String>get("https://app.example/api/common/jshopconf")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson singletonGson = GsonFactory.getSingletonGson();
                        settingEntity = singletonGson.fromJson(response.body(), SettingEntity.class);
                        preLogin();
                    }
                });
    }

    /**
     * Asks RichAuth to pre-fetch carrier login state for this activity. Failure is only logged and
     * success does nothing, so getLoginToken does not wait on either outcome.
     */
    private void preLogin() {
        RichAuth.getInstance().preLogin(me, new PreLoginCallback() {
            @Override
            public void onPreLoginFailure(String errormsg) {
                RichLogUtil.e("预登录失败:" + errormsg);
            }

            @Override
            public void onPreLoginSuccess() {
            }
        });
    }


    //自定义控件布局
    private View getContentView(Context mContext, int authPage) {
        // Builds the custom view shown on the RichAuth one-tap page. relativeLayout serves only as
        // the parent during inflation with attachToRoot false, so include gets RelativeLayout
        // parameters but is returned on its own, without that wrapper.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        RelativeLayout include = (RelativeLayout) LayoutInflater.from(mContext).inflate(authPage, relativeLayout, false);
        // The return arrow closes the authorization page without logging in.
        ImageView cucc_ouath_navi_return = include.findViewById(R.id.cmcc_ouath_navi_return);
        cucc_ouath_navi_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });

        TextView cucc_ouath_state_text = include.findViewById(R.id.cmcc_ouath_state_text);
        // Operator codes "1" to "3" pick the matching provider notice; any other value leaves the
        // text as the layout defines it.
        switch (RichAuth.getInstance().getOperatorType(LoginByCodeActivity.this)) {
            case "1"://1：移动
                cucc_ouath_state_text.setText("手机认证服务由中国移动提供");
                break;
            case "2"://2：联通
                cucc_ouath_state_text.setText("手机认证服务由中国联通提供");
                break;
            case "3"://3：电信
                cucc_ouath_state_text.setText("手机认证服务由中国电信提供");
                break;
        }

        // The other-way link also just closes the page, which returns the user to this activity's
        // own form.
        View cmcc_ouath_other_way = include.findViewById(R.id.cmcc_ouath_other_way);
        cmcc_ouath_other_way.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.i("dql", "IvReturn按钮点击");
                RichLogUtil.e("退出页面");
                RichAuth.getInstance().closeOauthPage();
            }
        });

        ImageView loginWx = include.findViewById(R.id.loginWx);
        ImageView loginZfb = include.findViewById(R.id.loginZfb);
        ImageView loginDy = include.findViewById(R.id.loginDy);
        ImageView loginKs = include.findViewById(R.id.loginKs);
        TextView register = include.findViewById(R.id.register);
        // Inside these lambdas, this is the activity, so social results from the one-tap page
        // arrive at the same callbacks as those from the activity's own icons.
        loginWx.setOnClickListener(v -> {
            socialHelper.loginWX(me, this);
        });
        loginZfb.setOnClickListener(v -> {
            openAuthScheme();
        });
        loginDy.setOnClickListener(v -> {
            loginByTk();
        });
        loginKs.setOnClickListener(v -> {
           loginByKs();
        });
        // Registration opens RegisterActivity without extras, unlike the social paths, which pass
        // user_wx_id and type 2.
        register.setOnClickListener(v -> {
            jump(RegisterActivity.class);
        });
        ImageView imageView = include.findViewById(R.id.imgBg);
        LoginVideo videoView = include.findViewById(R.id.videoView);
        // Without settings the page is returned as inflated, with neither the background image nor
        // the video made visible.
        if (settingEntity == null) {
            return include;
        }
        // Opening type 1 shows an image, and any other value shows a video. An image URL ending in
        // "gif" is loaded as a GifDrawable and started by hand once it is ready; any other URL
        // goes straight into the ImageView.
        if (settingEntity.getApp_opening_type() == 1) {
            imageView.setVisibility(View.VISIBLE);
            if (settingEntity.getApp_opening_image().endsWith("gif")) {
                Glide.with(getApplicationContext()).asGif().load(settingEntity.getApp_opening_image())
                        .into(new SimpleTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                                imageView.setImageDrawable(resource);
                                resource.start();
                            }
                        });
            } else {
                Glide.with(me).load(settingEntity.getApp_opening_image()).into(imageView);
            }
        } else {
            videoView.setVisibility(View.VISIBLE);
            // The video loops, plays without caching and starts at position 0. The same URL
            // doubles as the play tag.
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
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
                            // 准备播放
                            super.onPrepared(url, objects);
                            // Audio is muted unless the player is already fullscreen when it
                            // becomes ready.
                            if (!videoView.isIfCurrentIsFullscreen()) {//静音
                                GSYVideoManager.instance().setNeedMute(true);
                            }
                        }

                        // Leaving fullscreen mutes the audio again.
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            //退出全屏
                            super.onQuitFullscreen(url, objects);
                            // 静音
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        // Fullscreen turns the sound on and sets the title from objects[0], which
                        // is cast to String.
                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            //进入全屏
                            super.onEnterFullscreen(url, objects);
                            //全屏不静音
                            GSYVideoManager.instance().setNeedMute(false);
                            // 全屏后设置标题
                            videoView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }
                    }).build(videoView);
            // Playback starts 500 ms after build, posted on the view's own handler.
            videoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //开始播放
                    videoView.startPlayLogic();
                }
            }, 500);

        }

        return include;
    }


    /**
     * Configures the RichAuth authorization page and starts one-tap login. The sizes and offsets
     * are passed to UIConfigBuild.Builder as they stand, and the custom view from getContentView
     * is rebuilt on every call. The protocol checkbox starts unchecked, with the second-dialog
     * uncheck mode selected, and the onAuthLoginListener callback opens setAgreeDialog. The page
     * closes itself after authorization.
     */
    private void getLoginToken() {
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();

        //自定义布局
        builder.setAuthContentView(getContentView(LoginByCodeActivity.this, R.layout.oauth_root_view2));

        //系统顶部控件
        builder.setStatusBar(Color.TRANSPARENT, true);
        //全屏显示模式
        builder.setFitsSystemWindows(true);

        //手机号码
        builder.setNumberColor(0xffffffff);
        builder.setNumberSize(28, true);
        builder.setNumberOffsetX(0);
        builder.setNumFieldOffsetY(325);


//        一键登录
        builder.setLoginBtnBg(R.drawable.selector_button_cucc);
        builder.setLoginBtnText("一键登录");
        builder.setLoginBtnTextSize(15);
        builder.setLoginBtnTextBold(false);
        builder.setLoginBtnWidth(350);
        builder.setLoginBtnHight(42);
        builder.setLoginBtnTextColor(0xffffffff);
        builder.setLogBtnOffsetY(420);
        builder.setLogBtnMarginLeft(36);
        builder.setLogBtnMarginRight(36);

//        协议checkbox
        builder.setProtocolSelected(false);
        builder.setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG);
        builder.setCheckTipText("请勾选同意服务条款");

        //protocol协议 secondProtocol 两个协议
        builder.setProtocol("用户协议", "https://app.example/h5/article?id=11");
        builder.setSecondProtocol("隐私政策", "https://app.example/h5/article?id=10");


//        协议内容：
        builder.setPrivacyContentText("阅读并同意$$运营商条款$$、用户协议、隐私政策");
        builder.setPrivacyBookSymbol(true);//隐私条款增加书名号
        builder.setPrivacyColor(0xff2e2e2e, 0xff999999);
        builder.setPrivacyOffsetY(30);
        builder.setPrivacyOffsetY_B(65);
        builder.setPrivacyMarginLeft(20);
        builder.setPrivacyMarginRight(30);
        builder.setPrivacyTextSize(12);
        builder.setClauseBaseColor(0x0ff99999);
        builder.setClauseColor(0xfffe707e);
        builder.setIsGravityCenter(false);//协议文字是否居中
        builder.setCheckBoxLocation(0);//checkbox对齐位置 0：协议左上对齐  1：协议居中对齐

//        协议按钮：
        builder.setCheckBoxImageWidth(16);
        builder.setCheckBoxImageheight(16);

        //隐私条款一二级页的标题栏
        builder.setPrivacyNavBgColor(0xff0000ff);//导航栏背颜色
        builder.setPrivacyNavTextColor(0xff0000ff);//导航栏文字颜色
        builder.setPrivacyNavTextSize(15);//导航栏文字大小

        //授权页进场动画
        builder.setAuthPageActIn("in_activity", "out_activity");

        //授权页退场动画
        builder.setAuthPageActOut("in_activity", "out_activity");

        //开启自动关闭授权页面
        builder.setAutoClosAuthPage(true);

        //授权页app语言
        builder.setAppLanguageType(0);
        UIConfigBuild uiConfigBuild = builder.build();


        // Only onTokenSuccessResult moves the flow on, passing both tokens to
        // getPhoneNumberFromTencent. Token failure, the click and checkbox events and the back
        // press are only logged.
        RichAuth.getInstance().login(this, new TokenCallback() {
            @Override
            public void onTokenSuccessResult(String token, String yourToken) {
                RichLogUtil.e("onTokenSuccessResult");
                getPhoneNumberFromTencent(token, yourToken);
            }

            @Override
            public void onTokenFailureResult(String s) {
                RichLogUtil.e("onTokenFailureResult" + s);
            }

            @Override
            public void onCheckboxChecked(Context context, JSONObject jsonObject) {
                RichLogUtil.e("设置授权页勾选框和登录按钮的监听事件");
            }

            @Override
            public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                RichLogUtil.e("onLoginClickComplete");
            }

            @Override
            public void onLoginClickStart(Context context, JSONObject jsonObject) {
                RichLogUtil.e("onLoginClickStart");
            }


            @Override
            public void onCheckboxCheckedChange(boolean b) {
                RichLogUtil.e("授权页勾选框实时监听事件");
            }

            //授权页同意勾选的跳转事件回调
            @Override
            public void onAuthLoginListener(Context context) {
                RichLogUtil.e("点击同意就返回true；");
                // Opens the bottom agreement dialog, whose button reports consent back to
                // RichAuth.
                setAgreeDialog();

            }

            //后退监听回调
            @Override
            public void onPressBackListener(Context mContext) {
                Log.e("Tag", "onPressBackListener");
            }
        }, uiConfigBuild);
    }

    /**
     * Resolves the phone number from the one-tap tokens. Success is posted to the UI thread with
     * runOnUiThread before mobileStr and type change and login runs, so those field writes and the
     * start of the request happen on the main thread.
     */
    private void getPhoneNumberFromTencent(String token, String ak) {
        PhoneNumberNetForTencent mPhoneNumberNetForTencent = new PhoneNumberNetForTencent(this);
        mPhoneNumberNetForTencent.setOnPhoneNumberListener(new PhoneNumberNetForTencent.OnPhoneNumberListener() {
            @Override
            public void onPhoneNumberSuccess(String phoneNumber) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mobileStr = phoneNumber;
                        type = 1;
                        login();
                    }
                });
            }

            @Override
            public void onPhoneNumberFailure(String errormsg) {
                Toast.makeText(me, "获取号码失败:" + errormsg, Toast.LENGTH_SHORT).show();
            }
        });
        mPhoneNumberNetForTencent.getPhoneNumber(token, ak);
    }

    /**
     * Starts Alipay account authorization through OpenAuthTask, with the auth URL passed in
     * bizParams; the outcome arrives in openAuthCallback.
     */
    public void openAuthScheme() {
        Map<String, String> bizParams = new HashMap<>();
        bizParams.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");
        new OpenAuthTask(this).execute("__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth, bizParams, openAuthCallback, false);
    }

    //        同意获取手机号码dialog
    private void setAgreeDialog() {
        // Bottom dialog that asks for agreement a second time. When the dialog has an imgTab, it
        // is detached from its parent so it is not shown.
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_loginagree) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                TextView text = v.findViewById(R.id.text);
                // LinkMovementMethod lets the ClickableSpans below receive touches. Their onClick
                // bodies are empty, so the spans only apply the default link styling to their
                // ranges.
                text.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableString s1 = new SpannableString("同意《中国移动认证服务条款》");
                SpannableString s2 = new SpannableString("以及《用户协议》");
                SpannableString s3 = new SpannableString("\n《隐私协议》");
                s1.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                }, 3, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s2.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                }, 3, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s3.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                }, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The agreement button reports consent with setSecondPrivacyCallback(true), then
                // dismisses the dialog.
                ShapeButton loginbBtn = v.findViewById(R.id.loginbBtn);
                loginbBtn.setOnClickListener(view -> {
                    //点击同意后调用
                    RichAuth.getInstance().setSecondPrivacyCallback(true);
                    dialog.dismiss();
                });
                // The three spannable parts are appended after any text the layout already holds,
                // with s3 starting on a new line.
                text.append(s1);
                text.append(s2);
                text.append(s3);

            }
        }).setAllowInterceptTouch(false).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("dql", "返回一键登录页面");
        // Unregistering stops EventBus from delivering LoginEvent to this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives Douyin authorization results on the main thread. Only events of type 3 are handled,
     * and the local type shadows the field, so the screen mode is untouched. The authCode goes to
     * otherLogin on channel 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {//抖音授权登录
        int type = event.getType();
        if (type == 3) {
            Authorization.Response resp = event.getAuthorization();
            otherLogin(resp.authCode,2);
        }
    }

    /**
     * Builds a Douyin authorization request whose callerLocalEntry names DouYinEntryActivity as
     * the receiving entry. This activity handles the Douyin result in onLoginEvent, not through a
     * return value.
     */
    private void loginByTk() {
        DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(this);
        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info,trial.whitelist";
        request.state = "ww";
        request.callerLocalEntry = DouYinEntryActivity.class.getCanonicalName();
        douyinOpenApi.authorize(request);
    }

    private void loginByKs() {
        // Requests a Kwai authorization code in "code" mode, with both listed app platforms
        // allowed; loginListener receives the outcome.
        KwaiAuthRequest request = new KwaiAuthRequest.Builder()
                .setState("state_str")
                .setAuthMode("code")
                .setLoginType(1)
                .setPlatformArray(new String[]{"kwai_app", "nebula_app"})
                .build();
        KwaiAuthAPI.getInstance().sendRequest(me, request, loginListener);
    }
}
