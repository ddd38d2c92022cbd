/*
 * Drives a vertical, full-screen short-video feed. Posts are fetched ten per page into
 * tikTokAdapter on a ViewPager2, the selected page's player is started, and that post's comments
 * and linked goods are loaded from one JSON API that picks the operation with a method parameter.
 * A comment sheet and a goods sheet share one postCommentAdapter and shrink the video above them
 * by scaling it around its top centre as the sheet moves. Like, collect, comment, reply and report
 * actions check login on the host activity, call the API, and patch local data and views on
 * success. Playback follows EventBus tab events and runs only while tabBig is 0 and tabSmall is 2.
 */
package com.welrilin.zhenda.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentStyleBinding;
import com.welrilin.zhenda.entity.GoodsDetailEntity;
import com.welrilin.zhenda.entity.PostCommentEntity;
import com.welrilin.zhenda.entity.PostCommentSuccessEntity;
import com.welrilin.zhenda.entity.PostListEntity;
import com.welrilin.zhenda.entity.PostZanEntity;
import com.welrilin.zhenda.entity.ReportListEntity;
import com.welrilin.zhenda.event.GoodsPlayEvent;
import com.welrilin.zhenda.event.PlayEvent;
import com.welrilin.zhenda.event.VideoEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.CreateOrderCombinationActivity;
import com.welrilin.zhenda.ui.activity.GoodsDetailActivity;
import com.welrilin.zhenda.ui.activity.GoodsDetailListActivity;
import com.welrilin.zhenda.ui.activity.LoginByPhoneActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.VideoReportActivity;
import com.welrilin.zhenda.ui.adapter.PostCommentAdapter;
import com.welrilin.zhenda.ui.adapter.TikTokAdapter;
import com.welrilin.zhenda.ui.adapter.VideoDialogGoodsAdapter;
import com.welrilin.zhenda.ui.dialog.BottomReportDialog;
import com.welrilin.zhenda.ui.dialog.BottomSettimgDialog;
import com.welrilin.zhenda.ui.dialog.BottomSheetDialog2;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;
import com.welrilin.zhenda.ui.dialog.InputCommentDialog;
import com.welrilin.zhenda.ui.view.CustomLoadMoreView;
import com.welrilin.zhenda.ui.view.video.TikTokVideo;
import com.welrilin.zhenda.util.BitmapUtils;
import com.welrilin.zhenda.util.MMKVUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Host fragment of the feed. initDatas wires every adapter, dialog and listener, and setEvents
 * then requests the first feed page, so the adapters exist before any network callback arrives.
 */
public class MainStyleFragment2 extends BaseBindingFragment<MainActivity, FragmentStyleBinding>
        implements OnRefreshLoadMoreListener {
    /**
     * Only used after a reply page arrives, and only when it has been assigned.
     */
    SmartRefreshLayout smart;
    /**
     * Player of the currently shown page. The sheet handlers, startAnimator and the share bitmap
     * all scale or read this view, so it must be set before a sheet opens.
     */
    TikTokVideo videoView;
    /**
     * Goods row shown in the goods-sheet header. playPosition and handler message 2 fill it from
     * the selected post's goods.
     */
    private VideoDialogGoodsAdapter videoDialogGoodsAdapter;
    /**
     * Shown before the storage permission request. Its button starts downloadVideo.
     */
    ConfirmmDialog shareConfigdialog;
    BottomSheetDialog2 mBottomCommentSheetDialog;
    BottomSheetDialog2 mBottomCommentSheetDialog2;
    /**
     * Behaviour of the comment sheet, rebuilt on every bottomSheet call.
     */
    private BottomSheetBehavior mDialogBehavior;
    private BottomSheetBehavior mDialogBehavior2;
    /**
     * Shared text input for top-level comments and replies. Its callback passes pid, mid and a
     * comment index on to addComment.
     */
    private InputCommentDialog inputCommentDialog;
    private PostCommentAdapter postCommentAdapter;
    /**
     * Index into tikTokAdapter data of the post that sheets, sharing, reports and new comments act
     * on. Page changes and every item-child tap update it.
     */
    private int videoPosition = 0;
    /**
     * Comment count taken from the last getComment response.
     */
    private int commentNuns = 0;
    /**
     * Next top-level comment page to request. getComment(true) resets it to 1, and it advances
     * only while total > page.
     */
    private int page = 1;
    /**
     * Id of the post whose comments are queried and whose report is sent. It is set from the first
     * post once feed page 1 loads, and from each post playPosition starts.
     */
    private int source_id = 0;
    /**
     * Tab state received through PlayEvent. Playback is allowed only while tabBig is 0 and
     * tabSmall is 2, so the default tabSmall of 1 keeps the feed silent until an event arrives.
     */
    private int tabBig = 0;
    private int tabSmall = 1;
    /**
     * Stays 0 until the first PlayEvent that reaches the playable tabs calls playPosition(0).
     * After that, such events only resume playback.
     */
    private int playStatus = 0;
    private ConfirmmDialog confirmmDialog;
    /**
     * Read by bottomReportDialog. The value 1 reports the post by source_id, and any other value
     * reports commentId.
     */
    private int jubaoType;
    private int shareType;
    private BottomReportDialog bottomReportDialog;
    /**
     * Id of the comment picked by long press or by a child-comment action. It is used when
     * jubaoType is not 1.
     */
    private String commentId;
    private BottomSettimgDialog bottomSettimgDialog;
    private TikTokAdapter tikTokAdapter;
    /**
     * Parent index and child index of the last comment action. zan(2, …) reads the comment from
     * mmPostion, not from its own index argument.
     */
    private int mmPostion, mmChildPostion;
    /**
     * Goods details of the current post. getGoodsData fills this asynchronously in response order,
     * and the whole list is passed to GoodsDetailListActivity.
     */
    List<GoodsDetailEntity> goodsDetailEntityList = new ArrayList<>();

    /**
     * Builds every adapter, dialog and listener once. The callbacks read shared fields such as
     * videoPosition, source_id and mmPostion when they fire, not when they were registered.
     */
    @Override
    public void initDatas() {
        // Guarded so a repeated initDatas does not register twice, because EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Goods row adapter. A tap on an item opens the goods detail for that item's goods id.
        videoDialogGoodsAdapter = new VideoDialogGoodsAdapter(R.layout.item_videodialoggoods);
        videoDialogGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Pauses the feed first so the video does not keep playing under the goods detail
                // screen.
                GSYVideoManager.onPause();
                jump(GoodsDetailActivity.class, new JumpParameter()
                        .put("id", videoDialogGoodsAdapter.getData().get(i).getGoods_id()));
            }
        });

        shareConfigdialog = new ConfirmmDialog(me);
        shareConfigdialog.setData("将要获取您的储存权限保存图片到本地");
        shareConfigdialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                downloadVideo();
            }
        });

        confirmmDialog = new ConfirmmDialog(me);

        inputCommentDialog = new InputCommentDialog(me);
        // Hides the keyboard before dismissing so it does not stay over the sheet. It then posts
        // the text with the pid, mid and index the dialog was last given.
        inputCommentDialog.setListener(new InputCommentDialog.OnStringListener() {
            @Override
            public void getString(String data, String pid, String mid, int i) {
                hideIME(inputCommentDialog.getEdit());
                inputCommentDialog.dismiss();
                addComment(data, pid, mid, i);
            }
        });

        // Settings sheet for a comment. Its report action loads the reason list through
        // getReportList.
        bottomSettimgDialog = new BottomSettimgDialog(me);
        bottomSettimgDialog.setListener(new BottomSettimgDialog.OnButtonListener() {
            @Override
            public void report() {
                getReportList();
            }
        });

        tikTokAdapter = new TikTokAdapter(R.layout.item_tiktok);
        tikTokAdapter.setGoodsListener(new TikTokAdapter.GoodsClickListener() {
            @Override
            public void position(int position, int childPosition) {
                // The list opens only for logged-in users, with the tapped goods index
                // (childPosition) sent as "page".
                if (me.getLogin()) {
                    jump(GoodsDetailListActivity.class, new JumpParameter().put("data", goodsDetailEntityList)
                            .put("page", childPosition));
                }

            }
        });
        binding.viewpage2.setAdapter(tikTokAdapter);
        // Keeping one page on each side bound lets getViewByPosition find a neighbour's player as
        // soon as that page is selected.
        binding.viewpage2.setOffscreenPageLimit(1);
        binding.viewpage2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // On each page change the previous player is released before the new one starts, so only
        // one feed video plays at a time.
        binding.viewpage2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                videoPosition = position;
                // The swap runs only when GSYVideoManager reports a play position of 0 or more.
                // Before that, playback is begun by handler message 2 or by a PlayEvent.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    videoView = tikTokAdapter.getPlayer();
                    GSYVideoManager.releaseAllVideos();
                    playPosition(position);

                    // Prefetches the next page when fewer than seven posts lie ahead. With 10
                    // posts loaded, position 3 gives 10 > 10 and no fetch. Position 4 gives 11 >
                    // 10 and calls getPostData, unless a request is already in flight.
                    if (position + 7 > tikTokAdapter.getData().size() && !postLoading) {
                        getPostData();
                    }
                }
            }
        });


        postCommentAdapter = new PostCommentAdapter(R.layout.item_postcomment);
        // Shown when the selected post has no comments.
        postCommentAdapter.setEmptyView(me.getEmptyComment());
        postCommentAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // The tapped index goes into mmPostion first, because zan(2, …) reads the comment from
        // that field.
        postCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                mmPostion = i;
                switch (view.getId()) {
                    case R.id.zanImg:
                    case R.id.zanNums:
                        if (me.getLogin()) {
                            zan(2, i);
                        }
                        break;
                    case R.id.huifu:
                        if (me.getLogin()) {
                            // A reply to a top-level comment sends an empty pid, the comment's id
                            // as mid and "@nickname" as the hint. addComment then puts the reply
                            // into that comment's child list at index i.
                            inputCommentDialog.setData("", "" + postCommentAdapter.getData().get(i).getId()
                                    , "@" + postCommentAdapter.getData().get(i).getNickname(), i);
                            inputCommentDialog.show();
                        }

                        break;
                }
            }
        });
        postCommentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // A long press on a comment, when logged in, prepares a comment report (jubaoType
                // 2) and opens the settings sheet.
                if (me.getLogin()) {
                    jubaoType = 2;
                    commentId = postCommentAdapter.getData().get(i).getId();
                    bottomSettimgDialog.show();
                }
                return false;
            }
        });
        // Loads the next page of replies under the comment at the given index.
        postCommentAdapter.setMoreListener(new PostCommentAdapter.OnMoreDataListener() {
            @Override
            public void getData(int postion) {
                getCommentChild(true, postion);
            }
        });

        // Appends the next top-level page. getComment(false) keeps the existing items and uses the
        // current page counter.
        postCommentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getComment(false);
            }
        });
        postCommentAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not fire while the list is shorter than the screen, so a short first page
        // triggers no extra requests.
        postCommentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Handles taps on child comments. Type 1 replies to a reply: the child id goes as pid and
        // the parent id as mid, so the new item lands in the parent's child list. Any other type
        // prepares a report of that child comment.
        postCommentAdapter.setListener(new PostCommentAdapter.OnChildClickListener() {
            @Override
            public void click(int parentPotions, int postion, int type, String text) {
                if (me.getLogin()) {
                    mmPostion = parentPotions;
                    mmChildPostion = postion;
                    if (type == 1) {
                        Log.e("lllll", "click: " + text + postion);
                        inputCommentDialog.setData("" + postCommentAdapter.getData().get(parentPotions).getChild().get(postion).getId()
                                , "" + postCommentAdapter.getData().get(parentPotions).getId()
                                , "@" + text, parentPotions);
                        inputCommentDialog.show();
                    } else {
                        jubaoType = 2;
                        commentId = postCommentAdapter.getData().get(parentPotions).getChild().get(postion).getId();
                        if (me.getLogin()) {
                            bottomSettimgDialog.show();
                        }

                    }
                }

            }
        });


        tikTokAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // videoPosition is updated before the switch so every action below targets the
                // tapped post.
                videoPosition = i;
                switch (view.getId()) {
                    // Opens the comment sheet. Message 1 then shrinks the video to the third of
                    // the screen left above the sheet.
                    case R.id.commentImg:
                        bottomSheet();
                        handler.sendEmptyMessage(1);

                        break;
                    // Buying requires login. The post id and its goods list go to the combination
                    // order screen.
                    case R.id.goodsText:
                        GSYVideoManager.onPause();
                        if (me.getLogin()) {
                            jump(CreateOrderCombinationActivity.class,
                                    new JumpParameter()
                                            .put("id", tikTokAdapter.getData().get(videoPosition).getId())
                                            .put("data", tikTokAdapter.getData().get(i).getGoods()));
                        }

                        break;
                    // The view with id comment opens the goods sheet, with a shop header, goods
                    // row and like/collect buttons, rather than the plain comment sheet.
                    case R.id.comment:
                        bottomSheetGoods();
                        handler.sendEmptyMessage(1);
                        break;
                    case R.id.zanImg:
                        if (me.getLogin()) {
                            // videoPosition equals i here, since it was assigned at the top of
                            // this handler.
                            zan(1, videoPosition);
                        }

                        break;
                    case R.id.collectImg:
                        if (me.getLogin()) {
                            collect(i);
                        }

                        break;
                    case R.id.shareImg:
                        if (me.getLogin()) {
                            getShareDialog();
                        }

                        break;
                }
            }
        });


        bottomReportDialog = new BottomReportDialog(me);
        bottomReportDialog.setListener(new BottomReportDialog.OnButtonListener() {
            // Reason id 0 means no reason was picked, so the user is asked to choose one.
            // Otherwise jubaoType decides whether the post (source_id) or the comment (commentId)
            // is reported.
            @Override
            public void setReport(int id) {
                if (id == 0) {
                    toast("请选择举报原因");
                } else {
                    if (jubaoType == 1) {
                        report(id, 1, "accusation_id", source_id + "");
                    } else {
                        report(id, 2, "accusation_id", commentId);
                    }
                }
            }
        });

        mBottomCommentSheetDialog = new BottomSheetDialog2();
        mBottomCommentSheetDialog2 = new BottomSheetDialog2();

    }

    /**
     * Requests the first feed page once initDatas has built the views and adapters.
     */
    @Override
    public void setEvents() {
        getPostData();
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. Message 1 shrinks the video for an open sheet. Message 2 starts the
     * first post after feed page 1 has loaded.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 获取屏幕宽度
                    float width = ScreenUtils.getScreenWidth();
                    // 获取屏幕高度
                    float height1 = ScreenUtils.getScreenHeight();
                    // The sheet takes two thirds of the screen, so the video is scaled into the
                    // remaining third. On a 1920 px screen, height is 1280, upHeight1 is 640 and
                    // the scale is 640 / 1920 ≈ 0.33.
                    int height = (int) (ScreenUtils.getScreenHeight() / 1.5);
                    float upHeight1 = (height1 - height);
                    videoView.setScaleX(upHeight1 / height1);
                    videoView.setScaleY(upHeight1 / height1);
                    // A pivot at the top centre keeps the shrunk video centred horizontally and
                    // pinned to the top edge.
                    videoView.setPivotX(width / 2);
                    videoView.setPivotY(0);


                    break;
                case 2:
                    // Posted to the pager so the first page's view holder is bound before
                    // playPosition looks up its player.
                    binding.viewpage2.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tikTokAdapter.getData().size() > 0) {
                                // Plays only when the feed tab pair is active. The goods row is
                                // filled from post 0 either way.
                                if (tabBig == 0 && tabSmall == 2) {
                                    playPosition(0);
                                }
                                Log.e("1111111111", "run:11111111111 " + tabBig + tabSmall);


                                videoDialogGoodsAdapter.setNewInstance(tikTokAdapter.getData().get(0).getGoods());
                            }
                        }
                    });


                    break;
            }
        }
    };

    View contentView;
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Load-more from SmartRefreshLayout appends the next comment page. Pull-to-refresh does
     * nothing.
     */
    @Override
    public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
        getComment(false);
    }

    @Override
    public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {

    }

    /**
     * Set to 1 while the video file is absent or downloading, and to 2 once it is on disk. The
     * download dialogs choose their button actions from it.
     */
    private int downLoadStatus = 1;
    /**
     * Set to 1 while a download reports progress. This blocks closing a download dialog and
     * starting a second download.
     */
    private int downLoadvideo = 0;
    /**
     * Child-comment page requested by getCommentChild. It is shared by all comments, so each call
     * recomputes it from the comment's stored page.
     */
    int cPage = 0;

    /**
     * Builds a fresh comment sheet on every open, two thirds of the screen tall and bound to the
     * shared postCommentAdapter. Every way out (close button, cancel, hide, login jump) resets the
     * video to scale 1 with pivot 0.
     */
    private void bottomSheet() {
        contentView = LayoutInflater.from(me).inflate(R.layout.view_dialog_comment, null, false);
        RelativeLayout layout = contentView.findViewById(R.id.dialog_comments_layout);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight() / 1.5)));
        RecyclerView mCommentRecycle = contentView.findViewById(R.id.dialog_comment_recycle);
        RelativeLayout exitView = contentView.findViewById(R.id.dialog_close_comment);
        TextView commentNumsTxt = contentView.findViewById(R.id.dialog_comments_num);
        ShapeTextView editView = contentView.findViewById(R.id.dialog_comments_edit);
        // Only the first post reloads here. For other posts the adapter keeps the comments last
        // fetched for source_id.
        if (videoPosition == 0) {
            getComment(true);
        }
        // The goods sheet adds a header to this same adapter. Removing it keeps this sheet a plain
        // comment list.
        postCommentAdapter.removeAllHeaderView();
        commentNumsTxt.setText("共" + tikTokAdapter.getData().get(videoPosition).getComment_cnt() + "条评论");
        mCommentRecycle.setLayoutManager(new LinearLayoutManager(me));
        mCommentRecycle.setAdapter(postCommentAdapter);
        // At the top of the list the sheet may take the touch, so a downward drag moves the sheet.
        // Further down, the list keeps the gesture and scrolls. Returning false leaves normal
        // touch handling in place.
        mCommentRecycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mCommentRecycle.canScrollVertically(-1)) {
                    mCommentRecycle.requestDisallowInterceptTouchEvent(false);
                } else {
                    mCommentRecycle.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        exitView.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            videoView.setScaleX(1);
            videoView.setScaleY(1);
            videoView.setPivotX(0);
            videoView.setPivotY(0);
        });

        // When me.getLoginIndex() is true, a top-level comment (empty pid and mid) is written.
        // Otherwise the video is restored, the sheet closed and the phone login screen opened.
        editView.setOnClickListener(v -> {
            if (me.getLoginIndex()) {
                inputCommentDialog.setData("", "", "说点什么支持一下", 0);
                inputCommentDialog.show();
            } else {
                videoView.setScaleX(1);
                videoView.setScaleY(1);
                videoView.setPivotX(0);
                videoView.setPivotY(0);
                bottomSheetDialog.dismiss();
                jump(LoginByPhoneActivity.class);
            }

        });

        bottomSheetDialog = new BottomSheetDialog(me, R.style.BottomDialog);
        bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                videoView.setScaleX(1);
                videoView.setScaleY(1);
                videoView.setPivotX(0);
                videoView.setPivotY(0);
            }
        });
        // No dimming, so the shrunk video stays fully visible above the sheet.
        bottomSheetDialog.getWindow().setDimAmount(0);
        bottomSheetDialog.setContentView(contentView);
        // The behaviour belongs to the sheet's container, which exists only after setContentView,
        // so this call must come after it.
        mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Peek height and max height both equal the layout height, so the sheet opens fully at two
        // thirds of the screen.
        mDialogBehavior.setMaxHeight((int) (ScreenUtils.getScreenHeight() / 1.5));
        mDialogBehavior.setPeekHeight((int) (ScreenUtils.getScreenHeight() / 1.5));
        mDialogBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.e("1111111", "onStateChanged: " + newState);
                // While dragging, and on every slide step, the video is rescaled from the sheet's
                // top position. Once the sheet is hidden, scale and pivot return to the
                // full-screen state.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    startAnimator(bottomSheet);
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    videoView.setScaleX(1);
                    videoView.setScaleY(1);
                    videoView.setPivotX(0);
                    videoView.setPivotY(0);
                }
            }


            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                startAnimator(bottomSheet);

            }
        });

        // 获取屏幕宽度
        float width = ScreenUtils.getScreenWidth();
        // 获取屏幕高度
        float height1 = ScreenUtils.getScreenHeight();
        // The inflated view has not been laid out yet, so getHeight() is 0 here and the scale
        // stays 1. Message 1, sent right after this method returns, applies the two-thirds layout.
        float upHeight1 = (height1 - contentView.getHeight());
        videoView.setScaleX(upHeight1 / height1);
        videoView.setScaleY(upHeight1 / height1);
        videoView.setPivotX(width / 2);
        videoView.setPivotY(0);
        bottomSheetDialog.show();

    }


    private BottomSheetDialog bottomSheetDialog2;
    View contentView2;

    /**
     * Opens the goods sheet. It uses the same shared comment adapter with a header built from the
     * current post. Its like and collect icons and counts are seeded from the post's is_up,
     * up_cnt, is_collection and collection_cnt.
     */
    private void bottomSheetGoods() {

        contentView2 = LayoutInflater.from(me).inflate(R.layout.view_dialog_goodscomment, null, false);
        ConstraintLayout layout2 = contentView2.findViewById(R.id.dialog_comments_parent);

        layout2.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight() / 1.5)));
        RecyclerView commmentRecycle = contentView2.findViewById(R.id.dialog_comment_recycle);
        TextView editView = contentView2.findViewById(R.id.dialog_comments_edit);
        TextView zanNums = contentView2.findViewById(R.id.zanNums);
        TextView collectNums = contentView2.findViewById(R.id.collectNums);
        ImageView collectImg = contentView2.findViewById(R.id.collectImg);
        ImageView zanImg = contentView2.findViewById(R.id.zanImg);
        zanImg.setImageResource(tikTokAdapter.getData().get(videoPosition).getIs_up() == 1 ?
                R.mipmap.video_zan : R.mipmap.comments_unzan);
        zanNums.setText("" + tikTokAdapter.getData().get(videoPosition).getUp_cnt());
        collectImg.setImageResource(tikTokAdapter.getData().get(videoPosition).getIs_collection() == 1 ?
                R.mipmap.video_collect : R.mipmap.comments_uncollect);
        collectNums.setText(tikTokAdapter.getData().get(videoPosition).getCollection_cnt() + "");
        if (videoPosition == 0) {
            getComment(true);
        }
        commmentRecycle.setLayoutManager(new LinearLayoutManager(me));
        // setHeaderView adds the goods header, and bottomSheet removes it again when the plain
        // comment sheet opens.
        postCommentAdapter.setHeaderView(getHeadView());
        commmentRecycle.setAdapter(postCommentAdapter);
        editView.setOnClickListener(v -> {
            if (me.getLoginIndex()) {
                inputCommentDialog.setData("", "", "说点什么支持一下", 0);
                inputCommentDialog.show();
            } else {
                videoView.setScaleX(1);
                videoView.setScaleY(1);
                videoView.setPivotX(0);
                videoView.setPivotY(0);
                bottomSheetDialog.dismiss();
                jump(LoginByPhoneActivity.class);
            }
        });

        // collect runs asynchronously, so is_collection still holds the old state here, and the
        // icon and count are set to the flipped state up front. Example: is_collection 1 with 12
        // collections shows the uncollected icon and 11.
        collectImg.setOnClickListener(v -> {
            if (me.getLogin()) {
                collect(videoPosition);
                collectImg.setImageResource(tikTokAdapter.getData().get(videoPosition).getIs_collection() == 1 ?
                        R.mipmap.comments_uncollect : R.mipmap.video_collect);
                collectNums.setText((tikTokAdapter.getData().get(videoPosition).getIs_collection() == 1 ?
                        tikTokAdapter.getData().get(videoPosition).getCollection_cnt() - 1 :
                        tikTokAdapter.getData().get(videoPosition).getCollection_cnt() + 1) + "");
            }
        });

        // Same up-front update as for collecting. For example, is_up 0 with 5 likes shows the
        // liked icon and 6 before the server answers.
        zanImg.setOnClickListener(v -> {
            if (me.getLogin()) {
                zan(1, videoPosition);
                zanImg.setImageResource(tikTokAdapter.getData().get(videoPosition).getIs_up() == 1 ?
                        R.mipmap.comments_unzan : R.mipmap.video_zan);
                zanNums.setText((tikTokAdapter.getData().get(videoPosition).getIs_up() == 1 ?
                        tikTokAdapter.getData().get(videoPosition).getUp_cnt() - 1 :
                        tikTokAdapter.getData().get(videoPosition).getUp_cnt() + 1) + "");
            }
        });

        editView.setOnClickListener(v -> {
            if (me.getLogin()) {
                inputCommentDialog.setData("", "", "说点什么支持一下", 0);
                inputCommentDialog.show();
            }
        });

        bottomSheetDialog2 = new BottomSheetDialog(me, R.style.BottomDialog);
        bottomSheetDialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                videoView.setScaleX(1);
                videoView.setScaleY(1);
                videoView.setPivotX(0);
                videoView.setPivotY(0);
            }
        });
        bottomSheetDialog2.getWindow().setDimAmount(0);
        bottomSheetDialog2.setContentView(contentView2);
        mDialogBehavior2 = BottomSheetBehavior.from((View) contentView2.getParent());
        mDialogBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
        mDialogBehavior2.setMaxHeight((int) (ScreenUtils.getScreenHeight() / 1.5));
        mDialogBehavior2.setPeekHeight((int) (ScreenUtils.getScreenHeight() / 1.5));
        mDialogBehavior2.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.e("1111111", "onStateChanged: " + newState);
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    startAnimator(bottomSheet);
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    videoView.setScaleX(1);
                    videoView.setScaleY(1);
                    videoView.setPivotX(0);
                    videoView.setPivotY(0);
                }
                // Installed from the first state change onward. Any key event, including back,
                // restores the video scale and returns false so the dialog still handles the key.
                bottomSheetDialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        videoView.setScaleX(1);
                        videoView.setScaleY(1);
                        videoView.setPivotX(0);
                        videoView.setPivotY(0);
                        return false;
                    }
                });
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                startAnimator(bottomSheet);
            }
        });
        bottomSheetDialog2.show();

    }

    @Override
    public void onShow(boolean show) {
        super.onShow(show);
        Log.e("kkkkkkk", "onShow: ");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Resumes only when the feed tab pair is active, so returning to the app on another tab stays
     * paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("3333333333", "onResume: " + tabSmall + tabBig);
        if (tabSmall == 2 && tabBig == 0) {
            GSYVideoManager.onResume(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        GSYVideoManager.onPause();
    }

    /**
     * Unregistering balances the registration in initDatas, so events no longer reach this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        GSYVideoType.disableMediaCodec();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Waits 100 ms so the pager has bound the page, then starts its player and loads its goods
     * details, goods row and first comment page. If the view holder is still unbound, nothing
     * after the lookup runs, but goodsDetailEntityList has already been cleared.
     */
    private void playPosition(final int position) {
        binding.viewpage2.postDelayed(new Runnable() {
            @Override
            public void run() {
                goodsDetailEntityList.clear();
                videoView = (TikTokVideo) tikTokAdapter.getViewByPosition(position, R.id.video_item_player);
                if (videoView == null) return;

                videoView.startPlayLogic();
                // Sends one detail request per goods item. Results are appended as they arrive, so
                // the list order follows response order.
                for (int i = 0; i < tikTokAdapter.getData().get(position).getGoods().size(); i++) {
                    getGoodsData(tikTokAdapter.getData().get(position).getGoods().get(i).getGoods_id());
                }

                // source_id must be set before getComment(true) below, which queries by it.
                source_id = tikTokAdapter.getData().get(position).getId();

                videoDialogGoodsAdapter.setNewInstance(tikTokAdapter.getData().get(position).getGoods());


                getComment(true);
            }
        }, 100);
    }

    /**
     * Scales the video by the sheet's top Y divided by the screen height. A top at 640 on a 1920
     * px screen gives 0.33, and a sheet dragged to Y 1920 gives 1.0.
     */
    private void startAnimator(View view) {
        float width = ScreenUtils.getScreenWidth();
        // 获取屏幕高度
        float height1 = ScreenUtils.getScreenHeight();

        videoView.setScaleX((float) (view.getY() / height1));
        videoView.setScaleY((float) (view.getY() / height1));
        videoView.setPivotX(width / 2);
        videoView.setPivotY(0);

    }

    /**
     * Next feed page. It advances only on a successful response.
     */
    private int videoPage = 1;
    /**
     * True while a feed request is in flight, so onPageSelected does not start a second one.
     */
    private boolean postLoading = false;

    /**
     * Requests ten posts for videoPage and appends them. For page 1 it also sets source_id from
     * the first post and schedules message 2 after 500 ms, so playback starts once the pager has
     * laid out. postLoading is cleared in onFinish, which OkGo calls after success and failure
     * alike.
     */
    private void getPostData() {
        postLoading = true;
        OkGo.<JddResponse<List<PostListEntity>>>post("https://api.shop.example/api.html")
                .params("method", "posts.postsList")
                .params("page", videoPage)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<List<PostListEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<PostListEntity>>> response) {
                        if (response.body().status) {
                            tikTokAdapter.addData(response.body().data);
                            if (videoPage == 1) {
                                source_id = tikTokAdapter.getData().get(0).getId();
                                handler.sendEmptyMessageDelayed(2, 500);
                                tikTokAdapter.notifyDataSetChanged();

                            }

                            videoPage++;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        postLoading = false;
                    }
                });
    }

    /**
     * Both branches reset to page 1, empty the feed and refetch. They differ only in whether the
     * adapter is notified before or after the request is queued, and the new posts arrive later in
     * either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(VideoEvent event) {
        if (event.isRefresh()) {
            videoPage = 1;
            tikTokAdapter.getData().clear();
            tikTokAdapter.notifyDataSetChanged();
            getPostData();
        } else {
            videoPage = 1;
            tikTokAdapter.getData().clear();
            getPostData();
            tikTokAdapter.notifyDataSetChanged();

        }


    }

    /**
     * With refresh, paging starts over at page 1 with an emptied list; otherwise the current page
     * is appended. Example with total 3: page 1 enables load-more and moves to 2, page 2 moves to
     * 3, and page 3 ends load-more because 3 > 3 is false.
     */
    private void getComment(boolean refresh) {
        if (refresh) {
            page = 1;
            postCommentAdapter.getData().clear();
            postCommentAdapter.notifyDataSetChanged();
        }

        OkGo.<JddResponse<List<PostCommentEntity>>>post("https://api.shop.example/api.html")
                .params("method", "posts.getCommentList")
                .params("source_id", source_id)
                .params("type", 1)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<List<PostCommentEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<PostCommentEntity>>> response) {
                        // Read before the status check, so it updates even when the response
                        // reports failure.
                        commentNuns = response.body().count;
                        if (response.body().status) {

                            postCommentAdapter.addData(response.body().data);
                            if (response.body().total > page) {
                                postCommentAdapter.getLoadMoreModule().setEnableLoadMore(true);
                                page++;
                                postCommentAdapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                postCommentAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Loads replies for the comment at postion. The first request for a comment asks for page 2.
     * Later requests reuse the page stored on that comment (3, 4, …), which is advanced after each
     * success together with more_child.
     */
    private void getCommentChild(boolean refresh, int postion) {
        cPage = 2;
        if (postCommentAdapter.getData().get(postion).getPage() > 2) {
            cPage = postCommentAdapter.getData().get(postion).getPage();
        }
        OkGo.<JddResponse<List<PostCommentEntity.ChildBean>>>post("https://api.shop.example/api.html")
                .params("method", "posts.getCommentDetail")
                .params("source_id", source_id)
                .params("page", cPage)
                .params("mid", postCommentAdapter.getData().get(postion).getId())
                .execute(new JsonCallback<JddResponse<List<PostCommentEntity.ChildBean>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<PostCommentEntity.ChildBean>>> response) {
                        if (smart != null) {
                            smart.finishRefresh();
                        }

                        if (response.body().status) {
                            cPage++;
                            postCommentAdapter.getData().get(postion).setPage(cPage);
                            postCommentAdapter.getData().get(postion).setMore_child(response.body().more_child);
                            postCommentAdapter.addChildData(postion, response.body().data);
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }


    /**
     * Type 1 likes the post at postion, and type 2 likes the comment at mmPostion. The server
     * toggles the like, and on success the local flag and count are flipped to match.
     */
    private void zan(int type, int postion) {
        String topId = "";
        if (type == 1) {
            topId = tikTokAdapter.getData().get(postion).getId() + "";
        } else {
            topId = postCommentAdapter.getData().get(mmPostion).getId();
        }

        OkGo.<JddResponse<PostZanEntity>>post("https://api.shop.example/api.html")
                .params("method", "posts.userUp")
                .params("source_id", topId)
                .params("type", type)
                .execute(new JsonCallback<JddResponse<PostZanEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<PostZanEntity>> response) {
                        if (response.body().status) {

                            if (type == 1) {
                                // These views are looked up by position and may be null when the
                                // page is not bound. The data is updated anyway, so a later bind
                                // shows the new state.
                                TextView zanNums = (TextView) tikTokAdapter.getViewByPosition(postion, R.id.zanNums);
                                ImageView zanImg = (ImageView) tikTokAdapter.getViewByPosition(postion, R.id.zanImg);
                                if (tikTokAdapter.getData().get(postion).getIs_up() == 1) {
                                    tikTokAdapter.getData().get(postion).setIs_up(0);
                                    tikTokAdapter.getData().get(postion).setUp_cnt(tikTokAdapter.getData().get(postion).getUp_cnt() - 1);
                                    if (zanImg != null) {
                                        zanImg.setImageResource(R.mipmap.video_nozan);
                                    }
                                } else {
                                    tikTokAdapter.getData().get(postion).setIs_up(1);
                                    tikTokAdapter.getData().get(postion).setUp_cnt(tikTokAdapter.getData().get(postion).getUp_cnt() + 1);
                                    if (zanImg != null) {
                                        // Plays the like GIF once, then swaps to the static liked
                                        // icon when the animation ends.
                                        Glide.with(me)
                                                .asGif()
                                                .load(R.mipmap.zan_gif)
                                                .into(new SimpleTarget<GifDrawable>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull @NotNull GifDrawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super GifDrawable> transition) {
                                                        resource.setLoopCount(1);
                                                        zanImg.setImageDrawable(resource);
                                                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                                            @Override
                                                            public void onAnimationEnd(Drawable drawable) {
                                                                super.onAnimationEnd(drawable);
                                                                zanImg.setImageResource(R.mipmap.video_zan);
                                                            }
                                                        });
                                                        resource.start();
                                                    }
                                                });
                                    }

                                }

                                if (zanNums != null) {
                                    // Uses the server's count, and shows the text label instead of
                                    // 0.
                                    zanNums.setText(response.body().data.getUp_cnt() == 0 ? "点赞" : response.body().data.getUp_cnt() + "");
                                }
                            } else {
                                if (postCommentAdapter.getData().get(mmPostion).getIs_up() == 1) {
                                    postCommentAdapter.getData().get(mmPostion)
                                            .setIs_up(0);
                                    postCommentAdapter.getData().get(mmPostion)
                                            .setUp_cnt(postCommentAdapter.getData().get(mmPostion).getUp_cnt() - 1);
                                } else {
                                    postCommentAdapter.getData().get(mmPostion)
                                            .setIs_up(1);
                                    postCommentAdapter.getData().get(mmPostion)
                                            .setUp_cnt(postCommentAdapter.getData().get(mmPostion).getUp_cnt() + 1);
                                }
                                // Comment likes are redrawn through the adapter, not by updating
                                // views directly.
                                postCommentAdapter.notifyItemChanged(mmPostion);

                            }
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Toggles the collection of the post at postion. On success it shows the server message, flips
     * is_collection and the count locally, and plays the collect GIF once when collecting. It then
     * shows the server's getNums() count, or the text label when that count is 0.
     */
    private void collect(int postion) {
        OkGo.<JddResponse<PostZanEntity>>post("https://api.shop.example/api.html")
                .params("method", "user.postsCollection")
                .params("posts_id", tikTokAdapter.getData().get(postion).getId())
                .execute(new JsonCallback<JddResponse<PostZanEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<PostZanEntity>> response) {
                        if (response.body().status) {
                            toast(response.body().msg);

                            ImageView collctImg = (ImageView) tikTokAdapter.getViewByPosition(postion, R.id.collectImg);
                            TextView collectNums = (TextView) tikTokAdapter.getViewByPosition(postion, R.id.collectNums);
                            if (tikTokAdapter.getData().get(postion).getIs_collection() == 1) {
                                tikTokAdapter.getData().get(postion).setIs_collection(0);
                                tikTokAdapter.getData().get(postion).setCollection_cnt(tikTokAdapter.getData().get(postion).getCollection_cnt() - 1);
                                if (collctImg != null) {
                                    collctImg.setImageResource(R.mipmap.video_uncollect);
                                }
                            } else {
                                tikTokAdapter.getData().get(postion).setIs_collection(1);
                                tikTokAdapter.getData().get(postion).setCollection_cnt(tikTokAdapter.getData().get(postion).getCollection_cnt() + 1);
                                if (collctImg != null) {
                                    Glide.with(me)
                                            .asGif()
                                            .load(R.mipmap.collect_gif)
                                            .into(new SimpleTarget<GifDrawable>() {
                                                @Override
                                                public void onResourceReady(@NonNull @NotNull GifDrawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super GifDrawable> transition) {
                                                    resource.setLoopCount(1);
                                                    collctImg.setImageDrawable(resource);
                                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                                        @Override
                                                        public void onAnimationEnd(Drawable drawable) {
                                                            super.onAnimationEnd(drawable);
                                                            collctImg.setImageResource(R.mipmap.video_collect);
                                                        }
                                                    });
                                                    resource.start();
                                                }
                                            });
                                }

                            }

                            if (collectNums != null) {
                                collectNums.setText(response.body().data.getNums() == 0 ? "收藏" : response.body().data.getNums() + "");
                            }
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Posts text on the post at videoPosition, with pid and mid picking the target: both empty for
     * a new top-level comment, mid set for a reply. On success a local item goes to the top of the
     * list, or to the top of the reply list of the comment at index i, so it appears without
     * reloading.
     */
    private void addComment(String content, String pid, String mid, int i) {
        OkGo.<JddResponse<PostCommentSuccessEntity>>post("https://api.shop.example/api.html")
                .params("method", "posts.addComment")
                .params("source_id", tikTokAdapter.getData().get(videoPosition).getId())
                .params("type", 1)
                .params("pid", pid)
                .params("mid", mid)
                .params("content", content)
                .execute(new JsonCallback<JddResponse<PostCommentSuccessEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<PostCommentSuccessEntity>> response) {
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        // Top-level items take avatar and nickname from MMKV storage. Id, area and
                        // the author flag come from the response.
                        if (isNull(mid)) {
                            PostCommentEntity entity = new PostCommentEntity();
                            entity.setIs_author(response.body().data.getIs_author());
                            entity.setContent(content);
                            entity.setArea(response.body().data.getArea());
                            entity.setId(response.body().data.getId());
                            entity.setPtime("刚刚");
                            Log.e("33333", "onSuccess: " + MMKVUtil.get().getString("avatar"));
                            entity.setAvatar(MMKVUtil.get().getString("avatar"));
                            entity.setNickname(MMKVUtil.get().getString("nickname"));
                            postCommentAdapter.addData(0, entity);
                        } else {
                            PostCommentEntity.ChildBean entity = new PostCommentEntity.ChildBean();
                            entity.setIs_author(response.body().data.getIs_author());
                            entity.setContent(content);
                            entity.setArea(response.body().data.getArea());
                            entity.setId(response.body().data.getId());
                            entity.setPtime("刚刚");
                            postCommentAdapter.getData().get(i).getChild().add(0, entity);
                        }
                        postCommentAdapter.notifyDataSetChanged();

                        toast(response.body().msg);
                    }
                });
    }

    /**
     * Alternative comment input built with dialogx. Submit is enabled only while the text is
     * non-empty and posts through addComment with index 0. The keyboard appears 300 ms later, once
     * the EditText is attached.
     */
    @SuppressLint("SetTextI18n")
    private void setDialog(String pid, String mid) {
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_input) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                EditText editText = v.findViewById(R.id.edit);
                ShapeButton shapeButton = v.findViewById(R.id.submit);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        me.setBtnStatus(shapeButton, !isNull(s.toString()));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                shapeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addComment(editText.getText().toString(), pid, mid, 0);
                        dialog.dismiss();
                    }
                });
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showIME(editText);
                    }
                }, 300);
            }
        }).setAllowInterceptTouch(false);
    }

    /**
     * Loads report reasons for the current post and opens the reason sheet. A failed response
     * opens nothing.
     */
    private void getReportList() {
        OkGo.<JddResponse<List<ReportListEntity>>>post("https://api.shop.example/api.html")
                .params("method", "apply.accusationList")
                .params("source_id", tikTokAdapter.getData().get(videoPosition).getId())
                .execute(new JsonCallback<JddResponse<List<ReportListEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<ReportListEntity>>> response) {
                        if (response.body().status) {
                            bottomReportDialog.setData(response.body().data);
                            bottomReportDialog.show();
                        }
                    }
                });
    }

    /**
     * Sends a report for sourceId with the chosen reason id under the given key. The reason sheet
     * closes and the server message is shown whatever the status.
     */
    private void report(int id, int type, String key, String sourceId) {
        Map<String, String> map = new HashMap<>();

        OkGo.<JddResponse<String>>post("https://api.shop.example/api.html")
                .params("method", "apply.accusation")
                .params("source_id", sourceId)
                .params("type", type)
                .params(key, id)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        bottomReportDialog.dismiss();
                        if (response.body().status) {

                        } else {

                        }
                    }
                });
    }

    /**
     * Inflates a new header for the goods sheet from the post at videoPosition. The horizontal
     * goods row reuses videoDialogGoodsAdapter, which holds whatever goods playPosition or message
     * 2 last set.
     */
    private View getHeadView() {
        View view = LayoutInflater.from(me).inflate(R.layout.goods_headview, null, false);

        TextView nickName = view.findViewById(R.id.nickName);
        TextView commentNumsTxt = view.findViewById(R.id.commentNums);
        ImageView avatar = view.findViewById(R.id.avatar);
        TextView content = view.findViewById(R.id.content);
        RecyclerView recycleGoods = view.findViewById(R.id.recycleGoods);
        recycleGoods.setLayoutManager(new LinearLayoutManager(me, RecyclerView.HORIZONTAL, false));
        nickName.setText(tikTokAdapter.getData().get(videoPosition).getShop_name());
        content.setText(tikTokAdapter.getData().get(videoPosition).getContent());

        recycleGoods.setAdapter(videoDialogGoodsAdapter);

        me.intoCircleImg(tikTokAdapter.getData().get(videoPosition).getShop_logo(), avatar);

        commentNumsTxt.setText("共" + tikTokAdapter.getData().get(videoPosition).getComment_cnt() + "条评论");

        return view;
    }


    /**
     * Share sheet for the current post. Friend and moments open the download dialog with types 1
     * and 2, and download opens setDownloadDialog2. Copy puts the post's short link on the
     * clipboard, and report pauses playback and opens VideoReportActivity.
     */
    @SuppressLint("SetTextI18n")
    private void getShareDialog() {

        BottomDialog bottomDialog = new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_videoshare) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes dialogx's imgTab view from its parent when it is present.
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                TextView pyq = v.findViewById(R.id.pyq);
                TextView download = v.findViewById(R.id.download);
                TextView wx = v.findViewById(R.id.wx);
                TextView copy = v.findViewById(R.id.copy);
                TextView report = v.findViewById(R.id.report);
                wx.setOnClickListener((view) -> {
                    setDownloadDialog(1);
                    dialog.dismiss();
                });
                pyq.setOnClickListener((view) -> {
                    setDownloadDialog(2);
                    dialog.dismiss();
                });
                download.setOnClickListener((view) -> {
                    setDownloadDialog2();
                    dialog.dismiss();
                });
                copy.setOnClickListener((view) -> {
                    copy(tikTokAdapter.getData().get(videoPosition).getShortX());
                    toast("复制成功");
                });
                report.setOnClickListener((view) -> {
                    GSYVideoManager.onPause();
                    jump(VideoReportActivity.class, new JumpParameter().put("id", tikTokAdapter.getData().get(videoPosition).getId()));

                    dialog.dismiss();
                });
            }
        });
        bottomDialog.show();
    }

    /**
     * Download-and-share dialog: types 1 and 2 set share titles, and type 3 sets a download title.
     * If the video file already exists, the dialog opens in the finished state (downLoadStatus 2);
     * otherwise a tap on the download area fetches the file. Opening it takes over the single
     * progress listener, so it receives the download callbacks.
     */
    private void setDownloadDialog(int type) {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_downloadprogress) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                TextView progress = v.findViewById(R.id.progress);
                ImageView close = v.findViewById(R.id.close);
                TextView copy = v.findViewById(R.id.copy);
                TextView wx = v.findViewById(R.id.wx);
                TextView txtTitle = v.findViewById(R.id.title);
                ProgressBar progressBar = v.findViewById(R.id.progressBar);
                ShapeConstraintLayout downLayout = v.findViewById(R.id.download);

                progressBar.setVisibility(View.VISIBLE);
                switch (type) {
                    case 1:
                        txtTitle.setText("微信好友分享");
                        break;
                    case 2:
                        txtTitle.setText("朋友圈分享");
                        break;
                    case 3:
                        txtTitle.setText("下载中");
                        break;
                }

                progressBar.setMax(100);

                String videoPath = "/sdcard/zhenda/" + tikTokAdapter.getData().get(videoPosition).getId() + ".mp4";
                // Uses the same directory and id.mp4 name that downloadVideo writes, so an earlier
                // download is found here.
                File file1 = new File("/sdcard/zhenda/", tikTokAdapter.getData().get(videoPosition).getId() + ".mp4");
                if (file1.exists()) {
                    wx.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    progressBar.setVisibility(View.INVISIBLE);
                    downLoadStatus = 2;
                    if (type == 3) {
                        txtTitle.setText("下载完成");
                    }
                } else {
                    wx.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    downLoadStatus = 1;
                }

                setProgressListener(new getProgress() {
                    @Override
                    public void progress(Progress progressdata) {
                        downLoadvideo = 1;
                        Log.e("8888888888", "progress: " + progressdata.currentSize + "___" + (int) (progressdata.fraction * 100));
                        downLoadStatus = 1;
                        wx.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) (progressdata.fraction * 100));
                        // currentSize is in bytes. For example, 5 242 880 bytes with fraction 0.5
                        // shows 5.00MB and 50%.
                        progress.setText("下载中" + String.format("%.2f", progressdata.currentSize / 1024.0 / 1024) + "MB" + "/" + (int) (progressdata.fraction * 100) + "%");
                    }

                    @Override
                    public void finish() {
                        downLoadvideo = 0;
                        downLoadStatus = 2;
                        wx.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.INVISIBLE);
                        if (type == 3) {
                            txtTitle.setText("下载完成");
                        }
                    }
                });

                // While status is 1, a tap starts a download only if none is running. Once the
                // file is saved, the tap opens WeChat's launcher activity by component name.
                downLayout.setOnClickListener((view) -> {
                    if (downLoadStatus == 1) {
                        if (downLoadvideo == 0) {
                            checkPermission();
                        }
                    } else {
                        //打开微信
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    }
                });

                // Copies the short link, then hands link, share type, title, content and a bitmap
                // of the current video view to the host activity's shareText.
                copy.setOnClickListener((view) -> {
                    copy(tikTokAdapter.getData().get(videoPosition).getShortX());
                    ((MainActivity) me).shareText(tikTokAdapter.getData().get(videoPosition).getShortX()
                            , type,
                            tikTokAdapter.getData().get(videoPosition).getTitle(),
                            tikTokAdapter.getData().get(videoPosition).getContent(),
                            BitmapUtils.createBitmapByView(videoView, me));
                });

                // Closing is refused while a download reports progress, because its callbacks
                // still write into this dialog's views.
                close.setOnClickListener((view) -> {
                    if (downLoadvideo == 1) {
                        return;
                    }
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false)
                .setCancelable(false)
                .show();
    }

    /**
     * There is only one listener, and each download dialog replaces it when opened, so progress
     * always goes to the most recently opened dialog.
     */
    private getProgress listener;

    /**
     * Callbacks forwarded from downloadVideo: progress on each update, finish after the file is
     * saved.
     */
    private interface getProgress {
        void progress(Progress progress);

        void finish();
    }

    private void setProgressListener(getProgress listener) {
        this.listener = listener;
    }

    /**
     * If the all-files permission is already granted, the download starts at once. Otherwise the
     * confirm dialog explains the request, and its button calls downloadVideo, which asks for the
     * permission.
     */
    private void checkPermission() {
        if (XXPermissions.isGranted(me, Permission.MANAGE_EXTERNAL_STORAGE)) {
            downloadVideo();
        } else {
            shareConfigdialog.show();
        }
    }

    /**
     * Requests MANAGE_EXTERNAL_STORAGE and, only when everything is granted, downloads the current
     * post's video to /sdcard/zhenda/ as id.mp4. Progress and completion go to the current
     * listener. On success the file goes to the media scanner so galleries can list it. On error
     * the download flag is reset and the partial file deleted.
     */
    private void downloadVideo() {

        XXPermissions.with(me).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            OkGo.<File>get(tikTokAdapter.getData().get(videoPosition).getVideo())
                                    .execute(new FileCallback("/sdcard/zhenda/", tikTokAdapter.getData().get(videoPosition).getId() + ".mp4") {
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            if (listener != null) {
                                                listener.finish();
                                            }

                                            String path = response.body().getAbsolutePath();
                                            String[] strings = {path};
                                            MediaScannerConnection.scanFile(me, strings, null, null);
                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {
                                            super.downloadProgress(progress);
                                            if (listener != null) {
                                                listener.progress(progress);
                                            }
                                            Log.e("7777777777", "progress: " + progress.currentSize);
                                        }

                                        @Override
                                        public void onError(Response<File> response) {
                                            super.onError(response);
                                            downLoadvideo = 0;
                                            new File("/sdcard/zhenda/", tikTokAdapter.getData().get(videoPosition).getId() + ".mp4").delete();
                                        }
                                    });

                        }
                    }

                });
    }


    /**
     * Type 1 carries tabBig, and every other type updates tabSmall. Type 3 always pauses. Other
     * types play only when tabBig is 0 and tabSmall is 2, starting post 0 the first time
     * (playStatus 0 to 1) and resuming afterwards. Example: with tabBig 0, a type-2 event with
     * small 2 starts playback, and one with small 1 pauses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(PlayEvent event) {
        if (event.getType() == 1) {
            tabBig = event.getBig();
        } else {
            tabSmall = event.getSmall();
        }
        Log.e("3333333333", "onPlayEvent: " + tabBig + "__" + tabSmall + event.getType());
        if (event.getType() != 3) {
            if (tabSmall == 2 && tabBig == 0) {
                if (playStatus == 0) {
                    playPosition(0);
                    playStatus = 1;
                } else {
                    GSYVideoManager.onResume(false);
                }
            } else {
                GSYVideoManager.onPause();
            }
        } else {
            GSYVideoManager.onPause();
        }

    }


    /**
     * Type 1 resumes the feed video, and any other type pauses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsPlayEvent(GoodsPlayEvent event) {
        if (event.getType() == 1) {
            GSYVideoManager.onResume(false);
        } else {
            GSYVideoManager.onPause();
        }
    }

    /**
     * Appends the detail only on success, so a failed request leaves the list one item shorter.
     */
    private void getGoodsData(String id) {
        OkGo.<JddResponse<GoodsDetailEntity>>post("https://api.shop.example/api.html")
                .params("method", "goods.getdetial")
                .params("id", id)
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        if (response.body().status) {
                            goodsDetailEntityList.add(response.body().data);

                        }
                    }
                });

    }


    /**
     * Save-to-album dialog. If the file already exists, the WeChat and gallery buttons show at
     * once. Otherwise the download starts immediately through checkPermission and the buttons
     * appear when it finishes.
     */
    private void setDownloadDialog2() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_downvideo) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                TextView progress = v.findViewById(R.id.progress);
                ImageView close = v.findViewById(R.id.close);
                TextView xiangce = v.findViewById(R.id.xiangce);
                ShapeRelativeLayout wx = v.findViewById(R.id.sendWx);
                TextView txtTitle = v.findViewById(R.id.title);
                ProgressBar progressBar = v.findViewById(R.id.progressBar);
                ShapeConstraintLayout downLayout = v.findViewById(R.id.download);

                progressBar.setVisibility(View.VISIBLE);

                txtTitle.setText("下载中");


                progressBar.setMax(100);

                String videoPath = "/sdcard/zhenda/" + tikTokAdapter.getData().get(videoPosition).getId() + ".mp4";
                File file1 = new File("/sdcard/zhenda/", tikTokAdapter.getData().get(videoPosition).getId() + ".mp4");
                if (file1.exists()) {
                    wx.setVisibility(View.VISIBLE);
                    xiangce.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    progressBar.setVisibility(View.INVISIBLE);
                    downLoadStatus = 2;

                    txtTitle.setText("下载完成");

                } else {
                    progress.setVisibility(View.VISIBLE);
                    wx.setVisibility(View.GONE);
                    xiangce.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    downLoadStatus = 1;
                    // The download callbacks arrive asynchronously, after the listener below is
                    // installed, so they still reach this dialog.
                    checkPermission();
                }

                setProgressListener(new getProgress() {
                    @Override
                    public void progress(Progress progressdata) {
                        downLoadvideo = 1;
                        Log.e("8888888888", "progress: " + progressdata.currentSize + "___" + (int) (progressdata.fraction * 100));
                        downLoadStatus = 1;
                        wx.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) (progressdata.fraction * 100));
                        progress.setText("下载中" + String.format("%.2f", progressdata.currentSize / 1024.0 / 1024) + "MB" + "/" + (int) (progressdata.fraction * 100) + "%");
                    }

                    @Override
                    public void finish() {
                        downLoadvideo = 0;
                        downLoadStatus = 2;
                        wx.setVisibility(View.VISIBLE);
                        xiangce.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.INVISIBLE);

                        txtTitle.setText("下载完成");

                    }
                });

                // Acts only once the file is saved (status 2): it opens WeChat and closes the
                // dialog.
                wx.setOnClickListener((view) -> {
                    if (downLoadStatus == 1) {
                        // still downloading: nothing to send yet
                    } else {
                        //打开微信
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });

                // Opens the default gallery app through CATEGORY_APP_GALLERY, then closes the
                // dialog.
                xiangce.setOnClickListener((view) -> {
                    //打开相册
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_APP_GALLERY);
                    startActivity(intent);
                    dialog.dismiss();

                });


                close.setOnClickListener((view) -> {
                    if (downLoadvideo == 1) {
                        return;
                    }
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false)
                .setCancelable(false)
                .show();
    }
}
