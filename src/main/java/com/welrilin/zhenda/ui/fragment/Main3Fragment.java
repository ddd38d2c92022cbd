package com.welrilin.zhenda.ui.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.weblibrary.Bean.TitleTheme;
import com.example.weblibrary.CallBack.ChatActivityCallback;
import com.example.weblibrary.CallBack.MessageCallback;
import com.example.weblibrary.CallBack.ServiceCallback;
import com.example.weblibrary.Manager.VP53Manager;
import com.google.gson.Gson;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.interfaces.OnClick;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentMain3Binding;
import com.welrilin.zhenda.entity.SystemMsgEntity;
import com.welrilin.zhenda.event.MsgCountEvent;
import com.welrilin.zhenda.model.KFAdapter;
import com.welrilin.zhenda.model.KeFuListEntity;
import com.welrilin.zhenda.model.LastMsg;
import com.welrilin.zhenda.model.RecyclerAdapter;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.SystemMsgActivity;
import com.welrilin.zhenda.util.Config;
import com.welrilin.zhenda.util.MMKVUtil;
import com.welrilin.zhenda.util.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class Main3Fragment extends BaseBindingFragment<MainActivity, FragmentMain3Binding> implements MessageCallback {
    private KFAdapter kfAdapter;
    private RecyclerAdapter adapter;
    private final List<LastMsg.MsgListBean> msgListBeans = new ArrayList<>();
    private int mPosition;
    boolean isLoadFinish = false;


    @Override
    public void initDatas() {
        VP53Manager.getInstance().registerMessageCallback(this);
        adapter = new RecyclerAdapter(me, msgListBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(me);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        kfAdapter = new KFAdapter(R.layout.layout_item_message);
        binding.recycle.setLayoutManager(layoutManager);
        binding.recycle.setAdapter(kfAdapter);
        kfAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mPosition = position;
                if (me.getLogin()){
                    loginService(position);
                }
            }
        });
        adapter.setOnItemClickListener(new RecyclerAdapter.LayoutOnItemOnClick() {
            @Override
            public void click(LastMsg.MsgListBean s) {
                Log.i("aaaaaaaaaa", "arg: "+s.getArg());
                if (s.getArg()!=null){
                    VP53Manager.getInstance().startChatActivity(s.getArg(),"1","",me,null, new ChatActivityCallback() {
                        @Override
                        public void onChatActivityFinished() {
                            Log.i("aaaaaaaaaa", "onChatActivityFinished");

                        }
                    });
                }else{
                    Toast.makeText(me,"arg is null",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void setEvents() {
     
        getKfu();

    }


    private void loginService(int position) {
        try {
            kfAdapter.getData().get(0).setUnRead(0);
            EventBus.getDefault().post(new MsgCountEvent(0));
            goKeFu(kfAdapter.getData().get(position).getStyle_id());
            kfAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (me.getLoginIndex()){
            getNewMsg();
        }else{
            binding.msgCount.setText("");
        }
    }

    @OnClick(R.id.unLogin)
    public void onClick() {
        if (!me.getLogin()){
            return;
        }
        jump(SystemMsgActivity.class);
    }

    private void getNewMsg(){
        PostRequest<JddResponse<SystemMsgEntity>> childResponse = OkGo.<JddResponse<SystemMsgEntity>>post("https://mall.example/api.html")
                .params("method", "user.messageHasNew");
        childResponse.execute(new JsonCallback<JddResponse<SystemMsgEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<SystemMsgEntity>> response) {
                if (response.body().status) {
                    if (response.body().data.getNew_msg_cnt()>0){
                        binding.newMsg.setVisibility(View.VISIBLE);
                        binding.msgCount.setText("你有"+response.body().data.getNew_msg_cnt()+"条新的系统消息～");
                    }else{
                        binding.newMsg.setVisibility(View.GONE);
                        binding.msgCount.setText("你有"+response.body().data.getNew_msg_cnt()+"条新的系统消息～");
                    }
                } else {
                    binding.newMsg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onNewMessage(String s) {
        Log.i("aaaaaaaaaa", "新消息: " + s);
        Gson gson = new Gson();

        LastMsg msg = gson.fromJson(s, LastMsg.class);



        if (kfAdapter.getData() != null && !kfAdapter.getData().isEmpty()) {
            kfAdapter.getData().get(0).setUnRead(msg.getUnreadTotalNum());
            EventBus.getDefault().post(new MsgCountEvent(msg.getUnreadTotalNum()));
        } else {
            EventBus.getDefault().post(new MsgCountEvent(0));
        }
        if (msg.getMsgList()!=null && msg.getMsgList().size()>0){
            for (LastMsg.MsgListBean msgBean:msg.getMsgList()){
                if (msgBean.getArg()==null || msgBean.getArg().isEmpty()){
                    continue;
                }
                if (msgListBeans.size()>0){
                    boolean found=false;
                    for (int i=0;i<msgListBeans.size();i++){
                        LastMsg.MsgListBean messages=msgListBeans.get(i);
                        if (messages.getArg().equals(msgBean.getArg())){
                            long oldTime=Long.parseLong(messages.getTime());
                            long newTime=Long.parseLong(msgBean.getTime());
                            if (newTime>oldTime){
                                messages.setArg(msgBean.getArg());
                                messages.setCompanyName(msgBean.getCompanyName());
                                messages.setHeadUrl(msgBean.getHeadUrl());
                                messages.setMsg(msgBean.getMsg());
                                messages.setUnreadNum(msgBean.getUnreadNum());
                                messages.setSendState(msgBean.getSendState());
                                messages.setWorkerName(msgBean.getWorkerName());
                                messages.setTime(msgBean.getTime());
                            }
                            found=true;
                            break;
                        }
                    }
                    if (!found){
                        msgListBeans.add(0,msgBean);
                    }
                }else{
                    msgListBeans.add(0,msgBean);
                }
            }

            Collections.sort(msgListBeans);

            adapter.notifyDataSetChanged();
            kfAdapter.notifyDataSetChanged();


        }

    }

    @Override
    public void onUnreadMessageClear(String s) {
        Log.i("aaaaaaaaaa", "未读消息清空: " + s);

        try {
            JSONObject jsonObject = new JSONObject(s);
            String arg=jsonObject.getString("arg");
            for (int i=0;i<msgListBeans.size();i++){
                if (msgListBeans.get(i).getArg()!=null && msgListBeans.get(i).getArg().equals(arg)){
                    msgListBeans.get(i).setUnreadNum(0);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            jsonObject.getInt("unreadTotalNum");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void setData(String s) {
        PostRequest<JddResponse<String>> postRequest = OkGo.<JddResponse<String>>post("https://mall.example/api.html")
                .params("method", "user.editinfo").params("visitor_id", s);
        postRequest.execute(new JsonCallback<JddResponse<String>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                if (response.body().status) {
                    SPUtils.save("visitorID" + Config.arg, s);
                }
            }
        });


    }

    private void getKfu() {
        PostRequest<JddResponse<List<KeFuListEntity>>> postRequest = OkGo.<JddResponse<List<KeFuListEntity>>>post("https://mall.example/api.html")
                .params("method", "user.chatStyle");
        postRequest.execute(new JsonCallback<JddResponse<List<KeFuListEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<KeFuListEntity>>> response) {
                if (response.body().status) {
                    kfAdapter.setNewInstance(response.body().data);
                }
            }
        });
    }


    private void goKeFu(String styleId) {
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
                .setRightChatBubbleRadius(5.0)
                .setLeftChatBubbleBackgroundColor(getResources().getColor(R.color.light_gray))
                .setLeftChatTextColor(Color.BLACK)
                .setLeftChatBubbleRadius(5.0)
                .apply();


        String visitor_id = String.valueOf(SPUtils.get("visitorID" + Config.arg, ""));
        if (!visitor_id.isEmpty()) {
            //获取访客配置对象
            VP53Manager.getInstance().getVisitorConfigManager(Config.arg, visitor_id)
                    // 设置名称
                    .setCustomName(MMKVUtil.get().getString("nickname"))
                    // 设置手机号
                    .setPhone(MMKVUtil.get().getString("mobile"))
                    // 设置邮箱
                    .setEmail("test@mail.example")
                    // 设置QQ
                    .setQq("123456")
                    // 设置微信
                    .setWechat("qwerty")
                    // 设置备注
                    .setNotes("测试备注")
                    // 设置公司
                    .setCompany("测试公司")
                    // 设置地址
                    .setAddress("测试地址")
                    // 设置自定义唯一标识
                    .setCustomId(String.valueOf(MMKVUtil.get().getInt("uid")))
                    // 自定义会员信息
                    .setCustomInfo("第三方会员信息")
                    .apply();
        }
        VP53Manager.getInstance().startChatActivity(Config.arg, styleId, kfAdapter.getData().get(mPosition).getNickname(), me, null, new ChatActivityCallback() {
            @Override
            public void onChatActivityFinished() {


            }
        });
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
}
