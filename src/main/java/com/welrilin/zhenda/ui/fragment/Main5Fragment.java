/*
 * Builds a profile page that shows the user's info, balance tiles, order badges and an endless
 * two-column list of recommended goods, and sends taps to other screens. initDatas wires the
 * pull-to-refresh layout and both lists, and setEvents loads the first goods page. Each onResume
 * either loads the user and order counts from the shop API or, when the login check fails, resets
 * every view to logged-out defaults. getUserInfo rebuilds the shared mineBalanceEntities list and
 * hands it to setNewInstance, which sizes the tile grid from it. A CouponGoodsEvent from EventBus
 * restarts the goods list at page one.
 */
package com.welrilin.zhenda.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentMain5Binding;
import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.entity.IndexOrderEntity;
import com.welrilin.zhenda.entity.MineBalanceEntity;
import com.welrilin.zhenda.entity.UserInfoEntity;
import com.welrilin.zhenda.event.CouponGoodsEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.AddressMangerActivity;
import com.welrilin.zhenda.ui.activity.AfterOrderActivity;
import com.welrilin.zhenda.ui.activity.BalanceActivity;
import com.welrilin.zhenda.ui.activity.CouponActivity;
import com.welrilin.zhenda.ui.activity.FirendsActivity;
import com.welrilin.zhenda.ui.activity.GoodsDetailActivity;
import com.welrilin.zhenda.ui.activity.KeFuActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.MyCollectActivity;
import com.welrilin.zhenda.ui.activity.MyUpPostActivity;
import com.welrilin.zhenda.ui.activity.OrderActivity;
import com.welrilin.zhenda.ui.activity.PointsMallActivity;
import com.welrilin.zhenda.ui.activity.SettingActivity;
import com.welrilin.zhenda.ui.activity.ShareActivity;
import com.welrilin.zhenda.ui.activity.SizeMangerActivity;
import com.welrilin.zhenda.ui.activity.ToBePromoterActivity;
import com.welrilin.zhenda.ui.activity.ToBePromoterResultActivity;
import com.welrilin.zhenda.ui.activity.UserInfoActivity;
import com.welrilin.zhenda.ui.activity.WaitMoneyActivity;
import com.welrilin.zhenda.ui.adapter.GoodsAdapter;
import com.welrilin.zhenda.ui.adapter.MineBalanceAdapter;
import com.welrilin.zhenda.util.Config;
import com.welrilin.zhenda.util.MMKVUtil;
import com.welrilin.zhenda.util.SPUtils;
import com.welrilin.zhenda.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Main5Fragment extends BaseBindingFragment<MainActivity, FragmentMain5Binding> {


    /**
     * Backing list for the balance tiles. Both onResume's logged-out branch and getUserInfo clear
     * and refill it in place, then setNewInstance passes it to the adapter.
     */
    private List<MineBalanceEntity> mineBalanceEntities = new ArrayList<>();
    private MineBalanceAdapter mineBalanceAdapter;
    /**
     * Null until the first successful user.info reply. The toBeStar, wdhy, copy, inviteCode and 积分
     * handlers read it, so they rely on that reply having arrived.
     */
    private UserInfoEntity userInfoEntity;
    /**
     * Kept as a field so setNewInstance can change its span count to match the number of tiles.
     */
    private GridLayoutManager layoutManager;
    private GoodsAdapter goodsAdapter;


    /**
     * Next goods page to request. It starts at 1, rises by one only after a reply whose status is
     * true, and onGoodsPlayEvent resets it to 1.
     */
    private int page = 1;

    @Override
    public void initDatas() {
        // The guard keeps a second initDatas call from registering this subscriber twice;
        // onDestroy is the matching unregister.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Pull-down refreshes only the user info, not the goods or the order counts; pull-up
        // appends the next goods page.
        binding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                if (me.getLoginIndex()) {
                    getUserInfo();
                } else {
                    // Without a login no request is made whose callback would end the refresh, so
                    // it is ended here to stop the indicator.
                    binding.smart.finishRefresh();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                getData();
            }
        });

        // Starts at four columns; setNewInstance resets the count to the real number of tiles once
        // the list is built.
        layoutManager = new GridLayoutManager(me, 4);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        mineBalanceAdapter = new MineBalanceAdapter(R.layout.adapter_mine_balance);
        binding.mRecyclerView.setAdapter(mineBalanceAdapter);

        // Matches tiles by their label text rather than by position, because for promoters the two
        // income tiles come first and push the other tiles down by two.
        mineBalanceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignored when not logged in, as in onClick: the 积分 tile reads userInfoEntity.
                if (!me.getLogin()) {
                    return;
                }
                MineBalanceEntity item = mineBalanceAdapter.getData().get(position);
                if (item.getName().contains("预收入")) {
                    jump(WaitMoneyActivity.class, new JumpParameter().put("type", 1));
                } else if (item.getName().contains("累计收入")) {
                    jump(WaitMoneyActivity.class, new JumpParameter().put("type", 2));
                } else if (item.getName().contains("优惠券")) {
                    jump(CouponActivity.class);
                } else if (item.getName().contains("钱包")) {
                    jump(BalanceActivity.class);
                } else if (item.getName().contains("积分")) {
                    jump(PointsMallActivity.class, new JumpParameter()
                            .put("usablePoints", userInfoEntity.getUsablePoints())
                            .put("pendingPoints", userInfoEntity.getPendingPoints()));
                }
            }
        });


        goodsAdapter = new GoodsAdapter(R.layout.item_maingoods);

        // Two vertical staggered columns, so cards of unequal height sit in independent columns.
        binding.recycle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recycle.setAdapter(goodsAdapter);

       

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the tapped item's id; position indexes goodsAdapter's own data list,
                // which getData only appends to.
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", goodsAdapter.getData().get(position).getId()));
            }
        });


    }

    @Override
    public void setEvents() {
        // Loads the current page once at setup; later pages come from load-more, and the user info
        // and order requests come from onResume.
        getData();
    }

    private void getData() {
        // Posts method goods.recommendList with the current page; JsonCallback is built with me
        // and 1, and their meaning lives in that class.
        OkGo.<JddResponse<List<GoodsListEntity>>>post("https://shop.example/api.html")
                .params("method", "goods.recommendList")
                .params("page", page)
                .execute(new JsonCallback<JddResponse<List<GoodsListEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<GoodsListEntity>>> response) {
                        // Both finish calls run on every successful HTTP reply, even when status
                        // is false, so whichever gesture started the request stops its indicator.
                        binding.smart.finishRefresh();
                        binding.smart.finishLoadMore();
                        if (response.body().status) {
                            // Appends rather than replaces, so each load-more grows the list; any
                            // reset must clear the adapter first, as onGoodsPlayEvent does.
                            goodsAdapter.addData(response.body().data);
                            // Incremented only after the add, so a false status leaves page as it
                            // is and the next load-more asks for the same page. Example: page 1
                            // succeeds, page becomes 2, and the next pull-up requests page 2.
                            page++;
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen reloads the user info and the order
        // counts.
        if (me.getLoginIndex()) {
            getUserInfo();
            getOrder();
        } else {
            // Logged-out branch: hides all five order badges, the promoter views and two balance
            // views, then shows zero amounts, the default avatar and a login prompt.
            binding.orderNums1.setVisibility(View.GONE);
            binding.orderNums2.setVisibility(View.GONE);
            binding.orderNums3.setVisibility(View.GONE);
            binding.orderNums4.setVisibility(View.GONE);
            binding.orderNums5.setVisibility(View.GONE);

            binding.toBeStar.setVisibility(View.GONE);
            binding.starImg.setVisibility(View.GONE);
            binding.mineBalance1.setVisibility(View.GONE);
            binding.mineBalance2.setVisibility(View.GONE);
            binding.star.setVisibility(View.GONE);
            binding.copy.setVisibility(View.GONE);

            binding.incomeView.setMoneyText("0.00");
            binding.totalIncomeView.setMoneyText("0.00");
            binding.balanceView.setMoneyText("0.00");
            binding.couponView.setText("0");
            binding.avatar.setImageResource(R.mipmap.icon_head);
            binding.nickName.setText("请登录");
            binding.inviteCode.setText("");
            binding.star.setVisibility(View.GONE);

            // Rebuilds three placeholder tiles (优惠券, 钱包, 积分) with zero values, so the grid shows
            // three columns.
            mineBalanceEntities.clear();
            mineBalanceEntities.add(new MineBalanceEntity("0", "优惠券", 2));
            mineBalanceEntities.add(new MineBalanceEntity("0.00", "钱包", 1));
            mineBalanceEntities.add(new MineBalanceEntity("0", "积分", 3));
            setNewInstance();
        }
    }

    /**
     * Uses one column per tile, capped at four, and keeps the adapter's column count in step with
     * the layout manager. Example: a promoter gets five tiles, giving min(5, 4) = 4 spans; other
     * users and logged-out users get three tiles, giving 3 spans. Every caller adds three or more
     * entries before calling.
     */
    private void setNewInstance() {
        int size = mineBalanceEntities.size();
        if (size >= 4) {
            size = 4;
        }
        layoutManager.setSpanCount(size);
        mineBalanceAdapter.setColumnCount(size);
        mineBalanceAdapter.setList(mineBalanceEntities);
    }

    /**
     * Bound through the framework's OnClicks annotation to each listed view id.
     */
    @OnClicks({R.id.order1, R.id.order2, R.id.order3, R.id.order4, R.id.setting, R.id.avatar, R.id.allOrder, R.id.nickName, R.id.shdz, R.id.incomeView, R.id.star, R.id.totalIncomeView, R.id.inviteCode, R.id.wddz, R.id.yqhy, R.id.copy, R.id.kefu, R.id.balanceView, R.id.couponView, R.id.wdhy, R.id.wdsc, R.id.wdcm, R.id.mine_balance1, R.id.mine_balance2, R.id.mine_balance3, R.id.mine_balance4, R.id.order5, R.id.toBeStar})
    public void onClick(View view) {
        // Every branch is skipped when this login check fails, so nothing opens for a logged-out
        // user.
        if (!me.getLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.wdsc:
                jump(MyCollectActivity.class);
                break;
            case R.id.toBeStar:
                // With no promoter application on record the user goes to the apply screen;
                // otherwise the result screen receives the application's status and reason.
                if (userInfoEntity.getPromoter_apply() == null) {
                    jump(ToBePromoterActivity.class);
                } else {
                    jump(ToBePromoterResultActivity.class, new JumpParameter().put("type", userInfoEntity.getPromoter_apply().getStatus()).put("text", userInfoEntity.getPromoter_apply().getReason()));
                }
                break;
            case R.id.order5:
                jump(AfterOrderActivity.class);
                break;
            case R.id.wdcm:
                jump(SizeMangerActivity.class);
                break;
            case R.id.wdhy:
                // Forwards the loaded user's pid to the friends screen.
                jump(FirendsActivity.class, new JumpParameter().put("pid", userInfoEntity.getPid()));
                break;
            case R.id.couponView:
                jump(CouponActivity.class);
                break;
            case R.id.kefu:
                jump(KeFuActivity.class);
                break;
            // These ids open the same screens as the label-matched tiles: 1 and 2 open
            // WaitMoneyActivity with type 1 or 2, 3 opens coupons and 4 opens the wallet.
            case R.id.mine_balance1:
                jump(WaitMoneyActivity.class, new JumpParameter().put("type", 1));
                break;
            case R.id.mine_balance2:
                jump(WaitMoneyActivity.class, new JumpParameter().put("type", 2));
                break;
            case R.id.mine_balance3:
                jump(CouponActivity.class);
                break;
            case R.id.mine_balance4:
                jump(BalanceActivity.class);
                break;
            case R.id.yqhy:
                jump(ShareActivity.class);
                break;
            case R.id.balanceView:
                jump(BalanceActivity.class);
                break;
            // The copy icon and the invite code text both copy the bare code. Concatenation turns
            // the value into a String, without the label prefix the displayed text carries.
            case R.id.copy:
            case R.id.inviteCode:
                copy("" + userInfoEntity.getInvitecode());
                toast("复制成功");
                break;
            case R.id.shdz:
                jump(AddressMangerActivity.class);
                break;
            case R.id.wddz:
                jump(MyUpPostActivity.class);
                break;
            case R.id.avatar:
            case R.id.nickName:
                jump(UserInfoActivity.class);
                break;
            case R.id.setting:
                jump(SettingActivity.class);
                break;
            case R.id.incomeView:
                jump(WaitMoneyActivity.class, new JumpParameter().put("type", 1));
                break;
            case R.id.totalIncomeView:
                jump(WaitMoneyActivity.class, new JumpParameter().put("type", 2));
                break;
            case R.id.allOrder:
                jump(OrderActivity.class);
                break;
            // The order tabs open OrderActivity at page 1 to 4; allOrder opens it with no page
            // parameter.
            case R.id.order1:
                jump(OrderActivity.class, new JumpParameter().put("page", 1));
                break;
            case R.id.order2:
                jump(OrderActivity.class, new JumpParameter().put("page", 2));
                break;
            case R.id.order3:
                jump(OrderActivity.class, new JumpParameter().put("page", 3));
                break;
            case R.id.order4:
                jump(OrderActivity.class, new JumpParameter().put("page", 4));
                break;
        }
    }

    /**
     * Posts method user.info; on a true status it stores the user, fills the header, saves several
     * of its fields for use elsewhere, and rebuilds the tiles.
     */
    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api.html")
                .params("method", "user.info")
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // Ends a pull-to-refresh started by onRefresh, and runs before the status
                        // check so a false status also stops the indicator.
                        binding.smart.finishRefresh();
                        if (response.body().status) {
                            // Cleared before any add, so repeated refreshes never stack duplicate
                            // tiles.
                            mineBalanceEntities.clear();
                            userInfoEntity = response.body().data;
                            me.intoCircleImg(userInfoEntity.getAvatar(), binding.avatar);
                            binding.nickName.setText(userInfoEntity.getNickname());
                            // Saves the visitor id, the mobile number, a push alias built from the
                            // user id, and the user object itself, each through a separate store.
                            SPUtils.save("visitorID" + Config.arg, userInfoEntity.getVisitor_id());
                            binding.inviteCode.setText("邀请码：" + userInfoEntity.getInvitecode());
                            MMKVUtil.get().putString("mobile", userInfoEntity.getMobile());
                            // JPush alias call with sequence number 2; the alias is the user id
                            // turned into a string.
                            JPushInterface.setAlias(me, 2, userInfoEntity.getId() + "");
                            UserUtil.get().setUser(response.body().data);


                            // Promoters (is_promoter 1) see the invite code, the copy button and
                            // all four mine_balance views, and get two income tiles ahead of the
                            // rest. Any other value shows the become-a-promoter entry instead.
                            if (userInfoEntity.getIs_promoter() == 1) {
                                binding.toBeStar.setVisibility(View.GONE);
                                binding.starImg.setVisibility(View.GONE);
                                binding.star.setVisibility(View.VISIBLE);
                                binding.inviteCode.setVisibility(View.VISIBLE);
                                binding.mineBalance1.setVisibility(View.VISIBLE);
                                binding.mineBalance2.setVisibility(View.VISIBLE);
                                binding.mineBalance3.setVisibility(View.VISIBLE);
                                binding.mineBalance4.setVisibility(View.VISIBLE);
                                binding.copy.setVisibility(View.VISIBLE);
                                binding.inviteCode.setVisibility(View.VISIBLE);
                                mineBalanceEntities.add(new MineBalanceEntity(userInfoEntity.getAdvance_income(), "预收入", 1));
                                mineBalanceEntities.add(new MineBalanceEntity(userInfoEntity.getAccumulated_income(), "累计收入", 1));

                            } else {
                                binding.copy.setVisibility(View.GONE);
                                binding.toBeStar.setVisibility(View.VISIBLE);
                                binding.starImg.setVisibility(View.VISIBLE);
                                binding.star.setVisibility(View.GONE);
                                binding.inviteCode.setVisibility(View.GONE);
                            }
                            Log.i("dql", "userInfoEntity.getBalance()===" + userInfoEntity.getBalance());
                            // These three tiles are added for every user after any promoter tiles,
                            // giving 3 or 5 entries in all.
                            mineBalanceEntities.add(new MineBalanceEntity(userInfoEntity.getCoupon_cnt() + "", "优惠券", 2));
                            mineBalanceEntities.add(new MineBalanceEntity(userInfoEntity.getBalance(), "钱包", 1));
                            mineBalanceEntities.add(new MineBalanceEntity(userInfoEntity.getAllPoints(), "积分", 3));

                            setNewInstance();

                            // The new-message marker shows only for an application with status 3;
                            // with no application on record its visibility is left unchanged.
                            if (userInfoEntity.getPromoter_apply() != null) {
                                if (userInfoEntity.getPromoter_apply().getStatus() == 3) {
                                    binding.newMsg.setVisibility(View.VISIBLE);
                                } else {
                                    binding.newMsg.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    private void getOrder() {
        // Posts method order.getorderstatusnum for ids 1,2,3,4 with isAfterSale true; the reply
        // carries four order counts plus an after-sale count.
        OkGo.<JddResponse<IndexOrderEntity>>post("https://shop.example/api.html")
                .params("method", "order.getorderstatusnum")
                .params("ids", "1,2,3,4")
                .params("isAfterSale", true)
                .execute(new JsonCallback<JddResponse<IndexOrderEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexOrderEntity>> response) {
                        if (response.body().status) {
                            // Text is set before visibility, so a badge shown below already holds
                            // the current number.
                            binding.orderNums1.setText(response.body().data.getOrder1() + "");
                            binding.orderNums2.setText(response.body().data.getOrder2() + "");
                            binding.orderNums3.setText(response.body().data.getOrder3() + "");
                            binding.orderNums4.setText(response.body().data.getOrder4() + "");
                            binding.orderNums5.setText(response.body().data.getIsAfterSale() + "");
                            // Each badge is shown only for a nonzero count and hidden for zero, so
                            // an old count does not stay visible after it drops to zero.
                            if (response.body().data.getOrder1() != 0) {
                                binding.orderNums1.setVisibility(View.VISIBLE);

                            } else {
                                binding.orderNums1.setVisibility(View.GONE);
                            }
                            if (response.body().data.getOrder2() != 0) {
                                binding.orderNums2.setVisibility(View.VISIBLE);

                            } else {
                                binding.orderNums2.setVisibility(View.GONE);
                            }
                            if (response.body().data.getOrder3() != 0) {
                                binding.orderNums3.setVisibility(View.VISIBLE);

                            } else {
                                binding.orderNums3.setVisibility(View.GONE);
                            }
                            if (response.body().data.getOrder4() != 0) {
                                binding.orderNums4.setVisibility(View.VISIBLE);

                            } else {
                                binding.orderNums4.setVisibility(View.GONE);
                            }
                            if (response.body().data.getIsAfterSale() != 0) {
                                binding.orderNums5.setVisibility(View.VISIBLE);

                            } else {
                                binding.orderNums5.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initDatas; without it EventBus would keep a reference to
        // this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the adapter and page can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsPlayEvent(CouponGoodsEvent couponGoodsEvent) {
        // Resets paging so getData asks for the first page again, and that page is appended to the
        // just-emptied list.
        page=1;
        // Clears the adapter's backing list in place and notifies the adapter at once, so no
        // stale cards remain while getData reloads the first batch.
        goodsAdapter.getData().clear();
        goodsAdapter.notifyDataSetChanged();
        getData();
    }


}
