package com.welrilin.zhenda.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.weblibrary.Bean.TitleTheme;
import com.example.weblibrary.CallBack.ChatActivityCallback;
import com.example.weblibrary.CallBack.MessageCallback;
import com.example.weblibrary.CallBack.ServiceCallback;
import com.example.weblibrary.Manager.VP53Manager;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.model.KFAdapter;
import com.welrilin.zhenda.model.KeFuListEntity;
import com.welrilin.zhenda.model.LastMsg;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.util.Config;
import com.welrilin.zhenda.util.MMKVUtil;
import com.welrilin.zhenda.util.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Layout(R.layout.activity_ke_fu)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class KeFuActivity extends BActivity implements MessageCallback {
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private KFAdapter kfAdapter;
    @BindView(R.id.back)
    ImageView back;
    private int mPosition;
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            goKeFu(kfAdapter.getData().get(mPosition).getStyle_id());
        }
    };
    private final List<LastMsg.MsgListBean> msgListBeans = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData(JumpParameter parameter) {

    }


    boolean isLoadFinish = false;

    @Override
    public void setEvent() {
        kfAdapter = new KFAdapter(R.layout.layout_item_message);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(kfAdapter);

        kfAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                mPosition = i;
                loginService();
            }
        });

        VP53Manager.getInstance().registerMessageCallback(this);
        getKfu();
    }

    private void loginService() {
        try {
            kfAdapter.getData().get(0).setUnRead(0);
            goKeFu(kfAdapter.getData().get(mPosition).getStyle_id());
        } catch (Exception e) {
            Log.e("444444", "Exception: ");
        }

    }

    private void logout() {
        VP53Manager.getInstance().quitService(new ServiceCallback() {
            @Override
            public void onQuitSuccess() {
            }

            @Override
            public void onQuitFailed() {
            }
        });
    }

    private void getKfu() {
        OkGo.<JddResponse<List<KeFuListEntity>>>post("https://shop.example/api.html")
                .params("method", "user.chatStyle")
                .execute(new JsonCallback<JddResponse<List<KeFuListEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<KeFuListEntity>>> response) {
                        if (response.body().status) {
                            kfAdapter.setNewInstance(response.body().data);
                        }
                    }
                });
    }

    private void goKeFu(String style) {
        VP53Manager.getInstance().getChatConfigManager()
                .setStatusBarColor(getResources().getColor(R.color.white))

                .setTitleBackImage(R.mipmap.ic_app_back)


                .setTitleBackgroundColor(getResources().getColor(R.color.white))

                .setTitleTheme(TitleTheme.black)

                .setTitleElevationHeight(20)

                .setSystemTipsBackgroundColor(getResources().getColor(R.color.system_tips_background))
                .setSystemTipsTextColor(getResources().getColor(R.color.system_tips_text))

                .setRightChatBubbleBackgroundColor(Color.parseColor("#218BFC"))
                .setRightChatTextColor(Color.WHITE)
                .setRightChatBubbleRadius(5f)

                .setLeftChatBubbleBackgroundColor(getResources().getColor(R.color.light_gray))
                .setLeftChatTextColor(Color.BLACK)
                .setLeftChatBubbleRadius(5f)

                .apply();
        String visitorID = String.valueOf(SPUtils.get("visitorID" + Config.arg, ""));
        if (!visitorID.isEmpty()) {
            VP53Manager.getInstance().getVisitorConfigManager(Config.arg, visitorID)
                    .setCustomName(MMKVUtil.get().getString("nickname"))
                    .setPhone(MMKVUtil.get().getString("mobile"))
                    .setEmail("test@165.com")
                    .setQq("123456")
                    .setWechat("qwerty")
                    .setNotes("测试备注")
                    .setCompany("测试公司")
                    .setAddress("测试地址")

                    .setCustomId(String.valueOf(MMKVUtil.get().getInt("uid")))
                    .setCustomInfo("第三方会员信息")
                    .apply();
        }
        VP53Manager.getInstance()
                .startChatActivity(Config.arg,
                        style,
                        kfAdapter.getData().get(mPosition).getNickname(),
                        me,
                        null,
                        new ChatActivityCallback() {
                            @Override
                            public void onChatActivityFinished() {
                                Log.i("aaaaaaaaaa", "onChatActivityFinished");
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewMessage(String message) {
        Log.i("aaaaaaaaaa", "新消息: " + message);

        LastMsg lastMsg = new Gson().fromJson(message, LastMsg.class);
        if (kfAdapter.getData() != null && !kfAdapter.getData().isEmpty())
            kfAdapter.getData().get(0).setUnRead(lastMsg.getUnreadTotalNum());
        if (lastMsg.getMsgList() != null && lastMsg.getMsgList().size() > 0) {
            List<LastMsg.MsgListBean> msg = lastMsg.getMsgList();
            for (LastMsg.MsgListBean messageBean : msg) {
                if (messageBean.getArg() != null && !messageBean.getArg().isEmpty()) {


                    if (msgListBeans.size() > 0) {
                        boolean isContainsArg = false;
                        for (int i = 0; i < msgListBeans.size(); i++) {
                            LastMsg.MsgListBean existing = msgListBeans.get(i);
                            if (existing.getArg().equals(messageBean.getArg())) {
                                isContainsArg = true;
                                if (Long.parseLong(existing.getTime()) < Long.parseLong(messageBean.getTime())) {
                                    existing.setArg(messageBean.getArg());
                                    existing.setCompanyName(messageBean.getCompanyName());
                                    existing.setHeadUrl(messageBean.getHeadUrl());
                                    existing.setMsg(messageBean.getMsg());
                                    existing.setUnreadNum(messageBean.getUnreadNum());
                                    existing.setSendState(messageBean.getSendState());
                                    existing.setWorkerName(messageBean.getWorkerName());
                                    existing.setTime(messageBean.getTime());
                                }
                                break;
                            }

                        }

                        if (!isContainsArg) {
                            msgListBeans.add(0, messageBean);
                        }

                    } else {
                        msgListBeans.add(0, messageBean);
                    }
                }




            }


            Collections.sort(msgListBeans);
            kfAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUnreadMessageClear(String message) {
        Log.i("aaaaaaaaaa", "未读消息清空: " + message);
        try {
            JSONObject jsonObject = new JSONObject(message);
            String arg = jsonObject.getString("arg");
            for (int i = 0; i < msgListBeans.size(); i++) {
                if (msgListBeans.get(i).getArg() != null) {
                    if (msgListBeans.get(i).getArg().equals(arg)) {
                        msgListBeans.get(i).setUnreadNum(0);
                        break;
                    }
                }
            }
            int unreadTotalNum = jsonObject.getInt("unreadTotalNum");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
