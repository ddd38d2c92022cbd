/*
 * Loads the signed-in user's profile and shows it, and lets the user change their avatar, birthday
 * and sex in place. setEvent starts two requests: one for the profile and one for the shop
 * settings that decide whether the user-id row is visible. Each edit goes through setData, which
 * posts one field to the user.editinfo method. The avatar is sent once the base class reports an
 * uploaded image URL. Birthday and sex are picked in bottom dialogs, which update the screen label
 * and then post the new value. Name edits open EditInfoActivity instead of editing here.
 */
package com.welrilin.zhenda.ui.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.loper7.date_time_picker.DateTimePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.entity.UserInfoEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;
import com.welrilin.zhenda.util.DateUtils;
import com.welrilin.zhenda.util.MMKVUtil;

import java.util.ArrayList;
import java.util.List;

//用户名 昵称 种类 相关头像性别数据
@Layout(R.layout.activity_user_info)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class UserInfoActivity extends BActivity {

    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.idLine)
    RelativeLayout idLine;
    /**
     * Last profile returned by user.info. It stays null until that request succeeds.
     */
    private UserInfoEntity userInfoEntity;
    /**
     * Last birthday picked in the date dialog, in the format DateUtils.getYearMonthDay returns.
     * The same string is shown and sent.
     */
    private String birthdayStr;
    /**
     * Position of the sex wheel, kept as text. Per the list in setSexDialog, "0" is 女 and "1" is
     * 男.
     */
    private String sexIndex = "0";
    /**
     * Shop settings parsed in getDefultSetting. Only show_user_id is used to change the screen.
     */
    SettingEntity settingEntity;

    @Override
    public void initData(JumpParameter parameter) {

    }

    ConfirmmDialog confirmmDialog;

    @Override
    public void setEvent() {
        // Called back with a local temp image and the uploaded URL. The URL goes to the server as
        // the avatar field, and the temp image is drawn into the avatar view at once, so the
        // picture changes without waiting for the server.
        setImgListener(new getImgurl() {
            @Override
            public void geturl(String tempImgurl, String imgUrl) {
                setData("avatar", imgUrl);
                intoCircleImg(tempImgurl, avatar);
            }
        });
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("将要获取您的存储和相机权限获取图片");
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                getImgPermission(1, 1000, 1000);
            }
        });
        // The two requests run independently, so either may finish first. Each only touches its
        // own views.
        getUserInfo();
        getDefultSetting();
    }

    /**
     * Fetches the profile through the user.info method and fills the id, mobile, nickname,
     * birthday, sex and avatar views. Nothing on screen changes when status is false.
     */
    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://api.shop.example/api.html").params("method", "user.info").execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                if (response.body().status) {
                    userInfoEntity = response.body().data;
                    mobile.setText(response.body().data.getMobile());
                    name.setText(response.body().data.getNickname());
                    userId.setText(userInfoEntity.getId() + "");
                    sex.setText(userInfoEntity.getSex() + "");
                    // Avatar and nickname are also saved in MMKV under these keys, so they can be
                    // read later without a request.
                    MMKVUtil.get().putString("avatar", response.body().data.getAvatar());
                    MMKVUtil.get().putString("nickname", response.body().data.getNickname());
                    // The birthday label is only set when isNull reports a value. Otherwise the
                    // layout's own text stays.
                    if (!isNull(userInfoEntity.getBirthday())){
                        birthday.setText(userInfoEntity.getBirthday() + "");
                    }
                    intoCircleImg(userInfoEntity.getAvatar(), avatar);
                    // Replaces the raw number written above with a label. Sex 1 shows 男, and any
                    // other value, such as 0 or 2, shows 女.
                    sex.setText(response.body().data.getSex() == 1 ? "男" : "女");

                }
            }
        });
    }

    /**
     * Routes each row tap. The avatar and the camera icon both start image picking with the same
     * arguments. A tap on the id row matches a case but does nothing.
     */
    @OnClicks({R.id.avatar, R.id.birthdayLine, R.id.nameLine, R.id.sexLine, R.id.idLine, R.id.camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
            case R.id.camera:
                getImgPermission(1, 1000, 1000);
                break;
            case R.id.birthdayLine:
                setDateDialog();
                break;
            case R.id.nameLine:
                jump(EditInfoActivity.class, new JumpParameter().put("text", name.getText().toString()));
                break;
            case R.id.sexLine:
                setSexDialog();
                break;
            case R.id.idLine:
            default:
        }
    }

    /**
     * 设置数据
     */
    private void setData(String key, String value) {
        // Posts a single key/value pair to user.editinfo and shows the server's message as a
        // toast, whether or not status is true. The screen labels are not rolled back if the
        // server rejects the change.
        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html").params("method", "user.editinfo").params(key, value).execute(new JsonCallback<JddResponse<String>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                toast(response.body().msg);
                if (response.body().status) {
                }
            }
        });
    }


    private void setSexDialog() {
        // The order matters: wheel position 0 is 女 and position 1 is 男, and the submit handler
        // turns that position into the server code.
        List<String> list = new ArrayList<>();
        list.add("女");
        list.add("男");

        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_sex) {
            @Override
            public void onBind(BottomDialog dialog, View view) {
                // Removes the dialog's imgTab from its parent, if the dialog has one, so only the
                // custom layout shows.
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup parent = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    parent.removeView(dialog.getDialogImpl().imgTab);
                }
                final OptionWheelLayout wheelLayout = view.findViewById(R.id.wheel_option);
                wheelLayout.setData(list);
                // The wheel opens at 女, so an earlier choice doesn't carry over.
                sexIndex = "0";
                TextView cancel = view.findViewById(R.id.cancel);
                TextView submit = view.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // sexIndex holds the wheel position as text. It is "0" if the wheel
                        // was not moved since the dialog opened.
                        if ("1".equals(sexIndex)) {
                            // Turns the wheel position into the server code. Position 1 (男) sends
                            // "1", and position 0 (女) sends "2". This matches getUserInfo, where 1
                            // is shown as 男.
                            setData("sex", "1");
                        } else {
                            setData("sex", "2");
                        }
                        // The label is set before the server answers, from the same sexIndex. For
                        // example, if the wheel is moved to position 1, the server gets "1" and
                        // the label shows 男.
                        sex.setText(toInt(sexIndex) == 1 ? "男" : "女");
                        dialog.dismiss();
                    }
                });
                wheelLayout.setOnOptionSelectedListener(new OnOptionSelectedListener() {
                    @Override
                    public void onOptionSelected(int position, Object item) {
                        // Fires on each wheel move. Without this, sexIndex stays "0" and a submit
                        // always saves 女.
                        sexIndex = position + "";
                    }
                });
            }


        }).setAllowInterceptTouch(false).show();
    }


    /**
     * Shows a year-month-day picker in a bottom dialog. On submit, the chosen time is formatted
     * once, and the same string is shown in the birthday row and posted as the birthday field.
     */
    private void setDateDialog() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_dateselect) {
            @Override
            public void onBind(final BottomDialog dialog, View view) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup parent = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    parent.removeView(dialog.getDialogImpl().imgTab);
                }
                final DateTimePicker dateTimePicker = view.findViewById(R.id.dateTimePicker);
                // Swaps in a layout that shows only year, month and day, so no time parts are
                // shown to pick.
                dateTimePicker.setLayout(R.layout.layout_date_picker_yearmonthday);
                TextView cancel = view.findViewById(R.id.cancel);
                TextView submit = view.findViewById(R.id.submit);
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        birthdayStr = DateUtils.getYearMonthDay(dateTimePicker.getMillisecond());
                        birthday.setText(birthdayStr);
                        setData("birthday", birthdayStr);
                        dialog.dismiss();
                    }
                });

            }


        }).setAllowInterceptTouch(false).show();
    }

    /**
     * Gets the shop settings with a plain GET and parses the raw body with the shared Gson, not
     * through JsonCallback. The result decides whether the user-id row is shown.
     */
    private void getDefultSetting() {
        OkGo.get("https://api.shop.example/api/common/jshopconf")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = GsonFactory.getSingletonGson();
                        settingEntity = gson.fromJson(response.body(), SettingEntity.class);
                        Log.e("99999999", "onSuccess: " + settingEntity.getShip_notice_word());
                        // The id row is shown only when show_user_id is exactly 1. Any other value
                        // hides it and frees its space, because GONE is used rather than
                        // INVISIBLE.
                        if (settingEntity.getShow_user_id() == 1) {
                            idLine.setVisibility(View.VISIBLE);
                        } else {
                            idLine.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
