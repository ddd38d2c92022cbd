/*
 * Plays a vertical, one-post-per-page video feed and layers comment, goods, share and download
 * sheets over the playing video. initData reads the post id and type, and setEvent wires every
 * adapter and dialog before calling getPostData. When that request succeeds, handler message 2
 * starts the first page after layout. Page selection, taps and sheet callbacks share videoPosition
 * and source_id to pick the post each request targets. An open sheet scales the current player
 * (videoView) toward the top centre so the video stays visible above it. Downloads report back
 * through the single listener field, which the most recently bound download dialog replaces.
 */
package com.welrilin.zhenda.ui.activity;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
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
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsDetailEntity;
import com.welrilin.zhenda.entity.PostCommentEntity;
import com.welrilin.zhenda.entity.PostCommentSuccessEntity;
import com.welrilin.zhenda.entity.PostListEntity;
import com.welrilin.zhenda.entity.PostZanEntity;
import com.welrilin.zhenda.entity.ReportListEntity;
import com.welrilin.zhenda.event.CollectEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Framework annotations bind the activity layout and style the status and navigation bars;
 * viewpage2 is injected from that layout, so it must exist before setEvent uses it.
 */
@Layout(R.layout.activity_tik_tok)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r= 255,g=255,b=255)
public class TikTokActivity extends BActivity {

    @BindView(R.id.viewpage2)
    ViewPager2 viewpage2;
    /**
     * Post to show, sent as posts_id to posts.postsDetail and returned in the CollectEvent posted
     * from onDestroy.
     */
    private String posts_id;
    /**
     * Read from the jump parameters; onDestroy reports the collection flag when it is 2 and the
     * like flag for any other value.
     */
    private int type;
    /**
     * Behavior of the comment sheet; bottomSheet replaces it, and the sheet it belongs to, on
     * every open.
     */
    private BottomSheetBehavior mDialogBehavior;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetDialog bottomSheetDialog2;
    private BottomSheetBehavior mDialogBehavior2;
    private InputCommentDialog inputCommentDialog;
    /**
     * Adapter index of the post the user is acting on, set by page selection and by any child tap
     * on a page; the sheets, addComment, the share and download dialogs and getReportList all read
     * it.
     */
    private int videoPosition = 0;
    /**
     * Post id whose comments are listed and which a post report names; taken from item 0 after the
     * first load and from the selected item on each page change.
     */
    private int source_id = 0;
    private TikTokAdapter tikTokAdapter;
    /**
     * Player the sheets scale; playPosition reassigns it 50 ms after a page starts, so the scale
     * code works on whichever player was found last.
     */
    TikTokVideo videoView;
    /**
     * Refresh layout whose refresh is finished after a reply page arrives, if it is set.
     */
    SmartRefreshLayout smart;
    /**
     * Message 1 shrinks the player to the strip left above a sheet one 1.5th of the screen tall.
     * Message 2 starts the first page once the pager has laid out.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int screenWidth = ScreenUtils.getScreenWidth();
                    int screenHeight = ScreenUtils.getScreenHeight();
                    // With a 1920 px screen: 1920 / 1.5 = 1280 for the sheet, 1920 - 1280 = 640,
                    // so both axes scale to 640 / 1920 ≈ 0.333. With the pivot at the top centre,
                    // the video shrinks to a third and stays above the sheet.
                    videoView.setScaleX((screenHeight - ((int) (ScreenUtils.getScreenHeight() / 1.5))) / (float) screenHeight);
                    videoView.setScaleY((screenHeight - ((int) (ScreenUtils.getScreenHeight() / 1.5))) / (float) screenHeight);
                    videoView.setPivotX(screenWidth / 2f);
                    videoView.setPivotY(0);
                    break;
                case 2:
                    // Posting to the pager defers the start until the pager has handled its
                    // pending layout, so the first holder can be bound; playPosition then waits a
                    // further 50 ms.
                    viewpage2.post(new Runnable() {
                        @Override
                        public void run() {
                            playPosition(0);
                            // Guards an empty response before the goods sheet is given the first
                            // post's goods.
                            if (tikTokAdapter.getData().size() > 0) {
                                videoDialogGoodsAdapter.setNewInstance(tikTokAdapter.getData().get(0).getGoods());
                            }
                        }
                    });
                    break;
            }
        }
    };
    /**
     * Counts successful post loads; only the first (value 1) seeds source_id and triggers
     * auto-play.
     */
    private int videoPage = 1;
    private PostCommentAdapter postCommentAdapter;
    /**
     * Holds the count field of the latest comment-list response.
     */
    private int commentNuns = 0;
    /**
     * Next comment page to request: reset to 1 on refresh and advanced only while the server's
     * total exceeds it.
     */
    private int page = 1;
    private ConfirmmDialog confirmmDialog;
    /**
     * Index of the top-level comment targeted by the last reply, like or child tap; zan with type
     * 2 reads this field instead of its position argument.
     */
    private int mmPostion;
    /**
     * Index of the reply inside that comment's children, from the last child tap.
     */
    private int mmChildPostion;
    /**
     * Reply page for getCommentChild, recomputed at the start of every call and advanced on
     * success.
     */
    int cPage = 0;
    /**
     * Goods of the selected post, shared by the goods sheet header; its items open goods detail
     * pages.
     */
    private VideoDialogGoodsAdapter videoDialogGoodsAdapter;
    private BottomReportDialog bottomReportDialog;
    /**
     * Report target chooser for setReport: 1 reports the post by source_id, any other value
     * reports the comment in commentId; the comment long-press and the reply actions set it to 2.
     */
    private int jubaoType;
    /**
     * Id of the comment or reply chosen for a report.
     */
    private String commentId;
    private BottomSettimgDialog bottomSettimgDialog;
    /**
     * Both download dialogs set this from whether the cached file exists, and the progress and
     * finish callbacks update it; their buttons branch on it.
     */
    private int downLoadStatus = 1;//1待下载   2下载完成
    /**
     * 1 while a download is reporting progress, back to 0 on finish or error; while 1 it stops the
     * close buttons and stops setDownloadDialog from starting a second download.
     */
    private int downLoadvideo = 0;

    /**
     * Takes the post id and type from the jump parameters; when the id is null or empty, it falls
     * back to the intent extras' "id".
     */
    @Override
    public void initData(JumpParameter jumpParameter) {
        posts_id = (String) jumpParameter.get("id");
        type = jumpParameter.getInt("type");
        if (isNull(posts_id)) {
            Bundle bundleExtra = getIntent().getExtras();
            posts_id = bundleExtra.getString("id");
        }
    }


    /**
     * Sends an accusation with the reason id under the given key, the target in source_id and the
     * target kind in type. On any parsed response it shows the server message and closes the
     * report dialog, whatever the status.
     */
    private void report(int id, int accusationType, String key, String sourceId) {
        HashMap<String, String> list = new HashMap<>();
        OkGo.<JddResponse<String>>post("https://app.example/api.html")
                .params("method", "apply.accusation")
                .params("source_id", sourceId)
                .params("type", accusationType)
                .params(key, id)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {

                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        bottomReportDialog.dismiss();
                        if (response.body().status) {

                        }
                    }

                });
    }

    /**
     * Builds the adapters and dialogs and binds their listeners before getPostData runs last. The
     * order matters because the post callback adds data to tikTokAdapter and starts playback
     * through it.
     */
    @Override
    public void setEvent() {
        videoDialogGoodsAdapter = new VideoDialogGoodsAdapter(R.layout.item_videodialoggoods);
        // A tapped goods item opens its detail page by goods_id.
        videoDialogGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", videoDialogGoodsAdapter.getData().get(position).getGoods_id()));
            }
        });
        confirmmDialog = new ConfirmmDialog(me);
        inputCommentDialog = new InputCommentDialog(me);
        // The dialog hands back the text with the pid, mid and position passed to setData. The
        // keyboard is hidden before the dialog closes, and addComment then treats a non-empty mid
        // as a reply under the comment at that position.
        inputCommentDialog.setListener(new InputCommentDialog.OnStringListener() {
            @Override
            public void getString(String content, String pid, String mid, int postion) {
                hideIME(inputCommentDialog.getEdit());
                inputCommentDialog.dismiss();
                addComment(content, pid, mid, postion);
            }
        });
        // The settings dialog's report action fetches the report reasons for the current post and
        // shows them.
        bottomSettimgDialog = new BottomSettimgDialog(me);
        bottomSettimgDialog.setListener(new BottomSettimgDialog.OnButtonListener() {
            @Override
            public void report() {
                getReportList();
            }
        });

        tikTokAdapter = new TikTokAdapter(R.layout.item_tiktok);
        // Opens the goods list screen with goodsDetailEntityList, which holds the getGoodsData
        // responses for the current page in arrival order, starting at the tapped index.
        tikTokAdapter.setGoodsListener(new TikTokAdapter.GoodsClickListener() {
            @Override
            public void position(int position, int postion) {
                jump(GoodsDetailListActivity.class, new JumpParameter().put("data", goodsDetailEntityList).put("page", postion));
            }
        });
        viewpage2.setAdapter(tikTokAdapter);
        // Keeps one neighbouring page bound on each side, so getViewByPosition can find the next
        // page's player.
        viewpage2.setOffscreenPageLimit(1);
        viewpage2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Runs only after something has played (play position >= 0); the very first start comes
        // from handler message 2 instead. It releases every player before starting the new page,
        // then swaps the goods list and reloads the comments for the new source_id.
        viewpage2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                source_id = tikTokAdapter.getData().get(position).getId();
                videoPosition = position;
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    videoView = tikTokAdapter.getPlayer();
                    //释放所有
                    GSYVideoManager.releaseAllVideos();
                    playPosition(position);
                    videoDialogGoodsAdapter.setNewInstance(tikTokAdapter.getData().get(position).getGoods());
                    getComment(true);
                }
            }
        });
        // One comment adapter serves both the comment sheet and the goods sheet; getComment
        // refills it for source_id.
        postCommentAdapter = new PostCommentAdapter(R.layout.item_postcomment);
        postCommentAdapter.setEmptyView(getEmptyComment());
        postCommentAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Reply opens the input dialog addressed to this comment's id with an @nickname hint.
        // Either like control likes the comment through mmPostion, which is set first.
        postCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mmPostion = position;
                switch (view.getId()) {
                    case R.id.huifu:
                        inputCommentDialog.setData("", postCommentAdapter.getData().get(position).getId() + "", "@" + postCommentAdapter.getData().get(position).getNickname(), position);
                        inputCommentDialog.show();
                        break;
                    case R.id.zanNums:
                    case R.id.zanImg:
                        zan(2, position);
                        break;
                }
            }
        });
        // A long press marks a comment report and opens the settings dialog; returning false
        // leaves the long press unconsumed.
        postCommentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                jubaoType = 2;
                commentId = postCommentAdapter.getData().get(position).getId();
                bottomSettimgDialog.show();
                return false;
            }
        });
        // A comment's "more" control loads the next page of its replies.
        postCommentAdapter.setMoreListener(new PostCommentAdapter.OnMoreDataListener() {
            @Override
            public void getData(int position) {
                getCommentChild(true, position);
            }
        });
        // Load-more fetches the next page with page unchanged;
        // setEnableLoadMoreIfNotFullPage(false) stops it firing when the first page does not fill
        // the list.
        postCommentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getComment(false);
            }
        });
        postCommentAdapter.getLoadMoreModule().setAutoLoadMore(true);
        postCommentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Type 1 replies to a reply, passing the reply's id and its parent comment's id. Any other
        // type marks that reply for a report and opens the settings dialog.
        postCommentAdapter.setListener(new PostCommentAdapter.OnChildClickListener() {
            @Override
            public void click(int postion, int cPostion, int type, String nickname) {
                mmPostion = postion;
                mmChildPostion = cPostion;
                if (type == 1) {
                    inputCommentDialog.setData(postCommentAdapter.getData().get(postion).getChild().get(cPostion).getId() + "", postCommentAdapter.getData().get(postion).getId() + "", "@" + nickname, postion);
                    inputCommentDialog.show();
                } else {
                    jubaoType = 2;
                    commentId = postCommentAdapter.getData().get(postion).getChild().get(cPostion).getId();
                    bottomSettimgDialog.show();
                }
            }
        });
        // Each tap first sets videoPosition, so everything opened from it targets the tapped page.
        // The comment and goods sheets post message 1 afterwards because their own scale step runs
        // before the sheet is laid out.
        tikTokAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                videoPosition = position;
                switch (view.getId()) {
                    case R.id.collectImg:
                        collect(position);
                        break;
                    case R.id.commentImg:
                        bottomSheet();
                        handler.sendEmptyMessage(1);
                        break;
                    case R.id.shareImg:
                        getShareDialog();
                        break;
                    case R.id.zanImg:
                        zan(1, videoPosition);
                        break;
                    case R.id.goodsText:
                        bottomSheetGoods();
                        handler.sendEmptyMessage(1);
                        break;

                }
            }
        });
        bottomReportDialog = new BottomReportDialog(me);
        // An id of 0 means no reason was picked, so the user is asked to choose one; otherwise
        // jubaoType decides between the post and the comment.
        bottomReportDialog.setListener(new BottomReportDialog.OnButtonListener() {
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
        // Must run after tikTokAdapter and the handler's dependencies exist, because its success
        // callback fills the pager and starts playback.
        getPostData();
    }

    /**
     * Pausing the activity pauses the shared player; onResume and onStop below keep it in step
     * with the lifecycle.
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
    }

    /**
     * Posts the open post's state, always item 0, so the screen that opened this one can update:
     * the collection flag for type 2, otherwise the like flag, plus the like count. Then all
     * players are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tikTokAdapter != null && !tikTokAdapter.getData().isEmpty()) {
            String is_co = "";
            if (type == 2) {
                is_co = tikTokAdapter.getData().get(0).getIs_collection() + "";
            } else {
                is_co = tikTokAdapter.getData().get(0).getIs_up() + "";
            }
            EventBus.getDefault().post(new CollectEvent(type, posts_id, is_co, tikTokAdapter.getData().get(0).getUp_cnt()));
        }
        GSYVideoManager.releaseAllVideos();
    }

    private void playPosition(int position) {
        // The 50 ms delay gives ViewPager2 time to bind the holder. If the view at this position
        // is not bound yet, getViewByPosition yields null and nothing is started.
        viewpage2.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView = (TikTokVideo) tikTokAdapter.getViewByPosition(position, R.id.video_item_player);
                if (videoView != null) {
                    videoView.startPlayLogic();
                }
                // Rebuilds the goods detail list for the page just started: the list is cleared,
                // then one getGoodsData request is fired per goods item, and responses are
                // appended as they arrive.
                goodsDetailEntityList.clear();
                for (int i = 0; i < tikTokAdapter.getData().get(position).getGoods().size(); i++) {
                    getGoodsData(tikTokAdapter.getData().get(position).getGoods().get(i).getGoods_id());
                }
            }
        }, 50);
    }

    View contentView;
    View contentView2;

    /**
     * Builds a new comment sheet on every open, with height screenHeight / 1.5. Page 0 is
     * refreshed here because the first page starts through handler message 2, which loads no
     * comments; other pages were refreshed by onPageSelected.
     */
    private void bottomSheet() {
        contentView = LayoutInflater.from(me).inflate(R.layout.view_dialog_comment, null, false);
        RelativeLayout mParentLayout = (RelativeLayout) contentView.findViewById(R.id.dialog_comments_layout);

        mParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() / 1.5)));

        RecyclerView mCommentRecycle = (RecyclerView) contentView.findViewById(R.id.dialog_comment_recycle);
        RelativeLayout closeLayout = (RelativeLayout) contentView.findViewById(R.id.dialog_close_comment);
        TextView commentsNum = (TextView) contentView.findViewById(R.id.dialog_comments_num);
        ShapeTextView commentsEdit = (ShapeTextView) contentView.findViewById(R.id.dialog_comments_edit);
        if (videoPosition == 0) {
            getComment(true);
        }

        // The goods sheet adds a header to the same adapter, so it is removed before the plain
        // comment list is shown.
        postCommentAdapter.removeAllHeaderView();
        commentsNum.setText("共" + tikTokAdapter.getData().get(videoPosition).getComment_cnt() + "条评论");
        mCommentRecycle.setLayoutManager(new LinearLayoutManager(me));
        mCommentRecycle.setAdapter(postCommentAdapter);
        // At the top of the list, the parent may intercept, so a downward drag moves the sheet.
        // Otherwise the list keeps the gesture. Returning false still lets the RecyclerView
        // scroll.
        mCommentRecycle.setOnTouchListener(new RecyclerView.OnTouchListener() {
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
        // Opens the input dialog for a top-level comment: no pid, no mid, position 0.
        commentsEdit.setOnClickListener(v -> {
            inputCommentDialog.setData("", "", "说点什么支持一下", 0);
            inputCommentDialog.show();
        });
        // Closing cancels the sheet, whose cancel listener gives the video its full size back.
        closeLayout.setOnClickListener(v -> bottomSheetDialog.cancel());

        // Cancelling gives the player scale 1 and pivot 0 again.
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
        // No dimming, so the shrunken video above the sheet stays fully visible.
        bottomSheetDialog.getWindow().setDimAmount(0f);
        bottomSheetDialog.setContentView(contentView);

        // The parent only exists after setContentView, so the behavior lookup has to follow it.
        mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Opening expanded, with peek and max height equal to the sheet's screenHeight / 1.5,
        // keeps the sheet at one height.
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mDialogBehavior.setMaxHeight((int) (ScreenUtils.getScreenHeight() / 1.5));
        mDialogBehavior.setPeekHeight((int) (ScreenUtils.getScreenHeight() / 1.5));

        // Any key event resets the player scale; returning false lets back still close the sheet.
        bottomSheetDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                videoView.setScaleX(1);
                videoView.setScaleY(1);
                videoView.setPivotX(0);
                videoView.setPivotY(0);
                return false;
            }
        });
        //当Dialog 状态发生变化时调用
        mDialogBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.e("1111111", "onStateChanged: " + newState);
                // Dragging and sliding rescale the player from the sheet's current top; a hidden
                // sheet restores full size.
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

        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        // The view is not laid out yet, so getHeight is 0 and this gives scale 1; the shrink
        // actually comes from handler message 1, sent after this method returns.
        videoView.setScaleX((screenHeight - contentView.getHeight()) / (float) screenHeight);
        videoView.setScaleY((screenHeight - contentView.getHeight()) / (float) screenHeight);
        videoView.setPivotX(screenWidth / 2f);
        videoView.setPivotY(0);
        bottomSheetDialog.show();
    }

    BottomSheetDialog2 mBottomCommentSheetDialog;

    /**
     * Builds the goods sheet: the same comment list under a header with the shop, post text and
     * goods, plus like and collect buttons showing the current post's state. Like the comment
     * sheet, it is rebuilt on every open and refreshes comments itself for page 0.
     */
    private void bottomSheetGoods() {
        contentView2 = LayoutInflater.from(me).inflate(R.layout.view_dialog_goodscomment, null, false);

        ConstraintLayout mParentLayout = (ConstraintLayout) contentView2.findViewById(R.id.dialog_comments_parent);
        mParentLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() / 1.5)));
        RecyclerView mCommentRecycle = (RecyclerView) contentView2.findViewById(R.id.dialog_comment_recycle);
        ShapeTextView commentsEdit = (ShapeTextView) contentView2.findViewById(R.id.dialog_comments_edit);
        TextView zanNums = (TextView) contentView2.findViewById(R.id.zanNums);
        TextView collectNums = (TextView) contentView2.findViewById(R.id.collectNums);
        ImageView collectImg = (ImageView) contentView2.findViewById(R.id.collectImg);
        ImageView zanImg = (ImageView) contentView2.findViewById(R.id.zanImg);
        zanImg.setImageResource(tikTokAdapter.getData().get(videoPosition).getIs_up() == 1 ? R.mipmap.video_zan : R.mipmap.comments_unzan);
        zanNums.setText(tikTokAdapter.getData().get(videoPosition).getUp_cnt() + "");
        collectImg.setImageResource(tikTokAdapter.getData().get(videoPosition).getIs_collection() == 1 ? R.mipmap.video_collect : R.mipmap.comments_uncollect);
        collectNums.setText(tikTokAdapter.getData().get(videoPosition).getCollection_cnt() + "");
        if (videoPosition == 0) {
            getComment(true);
        }

        mCommentRecycle.setLayoutManager(new LinearLayoutManager(me));
        // setHeaderView puts the shop and goods header on the shared adapter; bottomSheet removes
        // it again.
        postCommentAdapter.setHeaderView(getHeadView());
        mCommentRecycle.setAdapter(postCommentAdapter);
        commentsEdit.setOnClickListener(v -> {
            inputCommentDialog.setData("", "", "说点什么支持一下", 0);
            inputCommentDialog.show();
        });

        // The icon and count change at once, computed from the model before collect's response
        // updates it. With is_collection 1 and a count of 5, it shows the uncollected icon and 4.
        collectImg.setOnClickListener(v -> {
            collect(videoPosition);
            collectImg.setImageResource(tikTokAdapter.getData().get(videoPosition).getIs_collection() == 1 ? R.mipmap.comments_uncollect : R.mipmap.video_collect);
            collectNums.setText(tikTokAdapter.getData().get(videoPosition).getIs_collection() == 1 ? tikTokAdapter.getData().get(videoPosition).getCollection_cnt() - 1 + "" : tikTokAdapter.getData().get(videoPosition).getCollection_cnt() + 1 + "");
        });
        // Same immediate toggle for likes: is_up 0 with up_cnt 7 shows the liked icon and 8, while
        // zan updates the model only when its request succeeds.
        zanImg.setOnClickListener(v -> {
            zan(1, videoPosition);
            zanImg.setImageResource(tikTokAdapter.getData().get(videoPosition).getIs_up() == 1 ? R.mipmap.comments_unzan : R.mipmap.video_zan);
            zanNums.setText(tikTokAdapter.getData().get(videoPosition).getIs_up() == 1 ? tikTokAdapter.getData().get(videoPosition).getUp_cnt() - 1 + "" : tikTokAdapter.getData().get(videoPosition).getUp_cnt() + 1 + "");
        });
        commentsEdit.setOnClickListener(v -> {
            inputCommentDialog.setData("", "", "说点什么支持一下", 0);
            inputCommentDialog.show();
        });

        // Mirrors the comment sheet: cancel, dimming, fixed height and scale tracking work the
        // same way, stored in the second dialog and behavior fields.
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
        bottomSheetDialog2.getWindow().setDimAmount(0f);
        bottomSheetDialog2.setContentView(contentView2);

        mDialogBehavior2 = BottomSheetBehavior.from((View) contentView2.getParent());
        mDialogBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
        mDialogBehavior2.setMaxHeight((int) (ScreenUtils.getScreenHeight() / 1.5));
        mDialogBehavior2.setPeekHeight((int) (ScreenUtils.getScreenHeight() / 1.5));
        //当Dialog 状态发生变化时调用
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

        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        // As in bottomSheet, contentView2 is not laid out yet, so this yields scale 1 until
        // handler message 1 applies the fixed ratio.
        videoView.setScaleX((screenHeight - contentView2.getHeight()) / (float) screenHeight);
        videoView.setScaleY((screenHeight - contentView2.getHeight()) / (float) screenHeight);
        videoView.setPivotX(screenWidth / 2f);
        videoView.setPivotY(0);
        bottomSheetDialog2.show();
    }

    /**
     * Scales the player by the sheet's top edge over the screen height, pivoting at the top
     * centre. A sheet top at 1280 on a 1920 px screen gives about 0.667, so the video fills the
     * space above the sheet as it is dragged.
     */
    private void startAnimator(View bottomSheet) {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        float ratio = bottomSheet.getY() / (float) screenHeight;
        LogUtils.e(bottomSheet.getY());
        LogUtils.e(bottomSheet.getY() + BarUtils.getStatusBarHeight());
        videoView.setScaleX(ratio);
        videoView.setScaleY(ratio);
        videoView.setPivotX(screenWidth / 2f);
        videoView.setPivotY(0);
    }

    /**
     * Loads the post and appends it to the pager. Only on the first load (videoPage 1) is
     * source_id taken from item 0 and message 2 sent to start playback.
     */
    private void getPostData() {
        OkGo.<JddResponse<PostListEntity>>post("https://app.example/api.html")
                .params("method", "posts.postsDetail")
                .params("posts_id", posts_id)
                .execute(new JsonCallback<JddResponse<PostListEntity>>(me, 1) {

                    public void onSuccess(Response<JddResponse<PostListEntity>> response) {
                        if (response.body().status) {
                            tikTokAdapter.addData(response.body().data);
                            if (videoPage == 1) {
                                source_id = tikTokAdapter.getData().get(0).getId();
                                handler.sendEmptyMessage(2);
                            }
                            videoPage++;
                        }
                    }
                });
    }

    /**
     * A refresh resets page to 1 and clears the list at once, so the previous post's comments
     * disappear before the request returns. Success appends ten-item pages, treating total as a
     * page count. With total 3: page 1 → 3 > 1 → page 2; page 2 → page 3; page 3 → 3 > 3 is false
     * → load-more ends.
     */
    private void getComment(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            postCommentAdapter.getData().clear();
            postCommentAdapter.notifyDataSetChanged();
        }
        OkGo.<JddResponse<List<PostCommentEntity>>>post("https://app.example/api.html")
                .params("method", "posts.getCommentList")
                .params("source_id", source_id)
                .params("type", 1)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<List<PostCommentEntity>>>(me, 1) {

                    public void onSuccess(Response<JddResponse<List<PostCommentEntity>>> response) {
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
     * Requests replies of the comment at postion, starting at page 2 unless the comment remembers
     * a later page. If the comment stores 0, the call asks for page 2 and stores 3, and the next
     * call asks for 3. On success it also stores more_child and appends the replies.
     */
    private void getCommentChild(boolean isRefresh, int postion) {
        cPage = 2;
        if (postCommentAdapter.getData().get(postion).getPage() > 2) {
            cPage = postCommentAdapter.getData().get(postion).getPage();
        }
        OkGo.<JddResponse<List<PostCommentEntity.ChildBean>>>post("https://app.example/api.html")
                .params("method", "posts.getCommentDetail")
                .params("source_id", source_id)
                .params("page", cPage)
                .params("mid", postCommentAdapter.getData().get(postion).getId())
                .execute(new JsonCallback<JddResponse<List<PostCommentEntity.ChildBean>>>(me, 1) {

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
     * Posts use the item at position; comments always use mmPostion, so that must be set before
     * calling.
     */
    private void zan(int type, int position) {
        // type: 1 帖子, 2 评论
        String lid = "";
        if (type == 1) {
            lid = tikTokAdapter.getData().get(position).getId() + "";
        } else {
            lid = postCommentAdapter.getData().get(mmPostion).getId();
        }

        OkGo.<JddResponse<PostZanEntity>>post("https://app.example/api.html")
                .params("method", "posts.userUp")
                .params("source_id", lid)
                .params("type", type)
                .execute(new JsonCallback<JddResponse<PostZanEntity>>(me, 1) {

                    public void onSuccess(Response<JddResponse<PostZanEntity>> response) {
                        if (response.body().status) {
                            // On success the local flag flips and the count moves by one. The
                            // bound page's icon changes if the page is on screen. The count text
                            // comes from the server's up_cnt, and 0 shows the placeholder word
                            // instead of a number.
                            if (type == 1) {
                                TextView zanNums = (TextView) tikTokAdapter.getViewByPosition(position, R.id.zanNums);
                                ImageView zanImg = (ImageView) tikTokAdapter.getViewByPosition(position, R.id.zanImg);
                                if (tikTokAdapter.getData().get(position).getIs_up() == 1) {
                                    tikTokAdapter.getData().get(position).setIs_up(0);
                                    tikTokAdapter.getData().get(position).setUp_cnt(tikTokAdapter.getData().get(position).getUp_cnt() - 1);
                                    if (zanImg != null) {
                                        zanImg.setImageResource(R.mipmap.video_nozan);
                                    }
                                } else {
                                    tikTokAdapter.getData().get(position).setIs_up(1);
                                    tikTokAdapter.getData().get(position).setUp_cnt(tikTokAdapter.getData().get(position).getUp_cnt() + 1);
                                    if (zanImg != null) {
                                        zanImg.setImageResource(R.mipmap.video_zan);
                                    }
                                }
                                if (zanNums != null) {
                                    zanNums.setText(response.body().data.getUp_cnt() == 0 ? "点赞" : response.body().data.getUp_cnt() + "");
                                }
                            } else {
                                if (postCommentAdapter.getData().get(mmPostion).getIs_up() == 1) {
                                    postCommentAdapter.getData().get(mmPostion).setIs_up(0);
                                    postCommentAdapter.getData().get(mmPostion).setUp_cnt(postCommentAdapter.getData().get(mmPostion).getUp_cnt() - 1);
                                } else {
                                    postCommentAdapter.getData().get(mmPostion).setIs_up(1);
                                    postCommentAdapter.getData().get(mmPostion).setUp_cnt(postCommentAdapter.getData().get(mmPostion).getUp_cnt() + 1);
                                }
                                postCommentAdapter.notifyItemChanged(mmPostion);
                            }
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Toggles collection of the post at position. Only a successful response flips the local flag
     * and count. It updates the page's icon if that page is bound and shows the server's count,
     * with 0 replaced by the placeholder word.
     */
    private void collect(int position) {
        OkGo.<JddResponse<PostZanEntity>>post("https://app.example/api.html")
                .params("method", "user.postsCollection")
                .params("posts_id", tikTokAdapter.getData().get(position).getId())
                .execute(new JsonCallback<JddResponse<PostZanEntity>>(me, 1) {

                    public void onSuccess(Response<JddResponse<PostZanEntity>> response) {
                        if (response.body().status) {
                            toast(response.body().msg);
                            ImageView collectImg = (ImageView) tikTokAdapter.getViewByPosition(position, R.id.collectImg);
                            TextView collect = (TextView) tikTokAdapter.getViewByPosition(position, R.id.collectNums);
                            if (tikTokAdapter.getData().get(position).getIs_collection() == 1) {
                                tikTokAdapter.getData().get(position).setIs_collection(0);
                                tikTokAdapter.getData().get(position).setCollection_cnt(tikTokAdapter.getData().get(position).getCollection_cnt() - 1);
                                if (collectImg != null) {
                                    collectImg.setImageResource(R.mipmap.video_uncollect);
                                }
                            } else {
                                tikTokAdapter.getData().get(position).setIs_collection(1);
                                tikTokAdapter.getData().get(position).setCollection_cnt(tikTokAdapter.getData().get(position).getCollection_cnt() + 1);
                                if (collectImg != null) {
                                    collectImg.setImageResource(R.mipmap.video_collect);
                                }
                            }
                            if (collect != null) {
                                collect.setText(response.body().data.getNums() == 0 ? "收藏" : response.body().data.getNums() + "");
                            }
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Comments on the post at videoPosition, not source_id. An empty mid inserts a new top-level
     * comment at the top, filled from the response and the stored avatar and nickname. A non-empty
     * mid inserts a reply at the front of the comment at position's children. A failed status only
     * shows the message.
     */
    private void addComment(String content, String pid, String mid, int position) {
        OkGo.<JddResponse<PostCommentSuccessEntity>>post("https://app.example/api.html")
                .params("method", "posts.addComment")
                .params("source_id", tikTokAdapter.getData().get(videoPosition).getId())
                .params("type", 1)
                .params("pid", pid)
                .params("mid", mid)
                .params("content", content)
                .execute(new JsonCallback<JddResponse<PostCommentSuccessEntity>>(me, 1) {

                    public void onSuccess(Response<JddResponse<PostCommentSuccessEntity>> response) {
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        if (isNull(mid)) {
                            PostCommentEntity postCommentEntity = new PostCommentEntity();
                            postCommentEntity.setIs_author(response.body().data.getIs_author());
                            postCommentEntity.setContent(content);
                            postCommentEntity.setArea(response.body().data.getArea());
                            postCommentEntity.setId(response.body().data.getId());
                            // The new entry shows a fixed "just now" label instead of a server
                            // time.
                            postCommentEntity.setPtime("刚刚");
                            postCommentEntity.setAvatar(MMKVUtil.get().getString("avatar"));
                            postCommentEntity.setNickname(MMKVUtil.get().getString("nickname"));
                            postCommentAdapter.addData(0, postCommentEntity);
                        } else {
                            PostCommentEntity.ChildBean childBean = new PostCommentEntity.ChildBean();
                            childBean.setIs_author(response.body().data.getIs_author());
                            childBean.setContent(content);
                            childBean.setArea(response.body().data.getArea());
                            childBean.setId(response.body().data.getId());
                            childBean.setPtime("刚刚");
                            postCommentAdapter.getData().get(position).getChild().add(0, childBean);
                        }
                        postCommentAdapter.notifyDataSetChanged();
                        toast(response.body().msg);
                    }
                });
    }


    /**
     * Shows a bottom input dialog whose submit button is enabled only while the text is non-empty.
     * Submitting adds a comment with the given pid and mid at position 0 and closes the dialog.
     * The keyboard is requested 300 ms after binding, once the dialog has had time to appear.
     */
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
                        setBtnStatus(shapeButton, !isNull(s.toString()));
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
                    public void run() {
                        showIME(editText);
                    }
                }, 300);
            }
        }).setAllowInterceptTouch(false);
    }

    /**
     * Fetches the report reasons for the post at videoPosition and shows the report dialog only
     * when the status is true.
     */
    private void getReportList() {
        OkGo.<JddResponse<List<ReportListEntity>>>post("https://app.example/api.html")
                .params("method", "apply.accusationList")
                .params("source_id", tikTokAdapter.getData().get(videoPosition).getId())
                .execute(new JsonCallback<JddResponse<List<ReportListEntity>>>(me, 1) {


                    public void onSuccess(Response<JddResponse<List<ReportListEntity>>> response) {
                        if (response.body().status) {
                            bottomReportDialog.setData(response.body().data);
                            bottomReportDialog.show();
                        }
                    }

                });
    }

    /**
     * Builds the goods sheet header from the post at videoPosition: shop name, logo, post text,
     * comment count and a horizontal goods row. The row shares videoDialogGoodsAdapter, which page
     * selection keeps filled with the current post's goods.
     */
    private View getHeadView() {
        View headView = LayoutInflater.from(me).inflate(R.layout.goods_headview, null, false);
        TextView nickName = headView.findViewById(R.id.nickName);
        TextView commentNums = headView.findViewById(R.id.commentNums);
        ImageView shopIcon = headView.findViewById(R.id.avatar);
        TextView shopContent = headView.findViewById(R.id.content);
        RecyclerView goodsRecycle = headView.findViewById(R.id.recycleGoods);
        goodsRecycle.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        nickName.setText(tikTokAdapter.getData().get(videoPosition).getShop_name());
        shopContent.setText(tikTokAdapter.getData().get(videoPosition).getContent());
        goodsRecycle.setAdapter(videoDialogGoodsAdapter);
        intoCircleImg(tikTokAdapter.getData().get(videoPosition).getShop_logo(), shopIcon);
        commentNums.setText("共" + tikTokAdapter.getData().get(videoPosition).getComment_cnt() + "条评论");
        return headView;
    }

    /**
     * Share menu for the post at videoPosition. The first two options open setDownloadDialog as
     * types 1 and 2, and download opens setDownloadDialog2; each closes this menu first. Copy puts
     * the post's short text on the clipboard, and report opens the report screen with the post id.
     * The dialog's imgTab view is detached when present.
     */
    private void getShareDialog() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_videoshare) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                TextView pyq = v.findViewById(R.id.pyq);
                TextView wx = v.findViewById(R.id.wx);
                TextView download = v.findViewById(R.id.download);
                TextView copy = v.findViewById(R.id.copy);
                TextView report = v.findViewById(R.id.report);
                wx.setOnClickListener(v1 -> {
                    setDownloadDialog(1);
                    dialog.dismiss();
                });
                pyq.setOnClickListener(v1 -> {
                    setDownloadDialog(2);
                    dialog.dismiss();
                });
                download.setOnClickListener(v1 -> {
                    setDownloadDialog2();
                    dialog.dismiss();
                });
                copy.setOnClickListener(v1 -> {
                    copy(tikTokAdapter.getData().get(videoPosition).getShortX());
                    toast("复制成功");
                });
                report.setOnClickListener(v1 -> {
                    jump(VideoReportActivity.class, new JumpParameter().put("id", tikTokAdapter.getData().get(videoPosition).getId()));
                });
            }
        }).show();
    }

    /**
     * Share dialog for types 1 to 3, titled by type. It first checks for a cached
     * /sdcard/zhenda/<id>.mp4 and sets downLoadStatus to 2 if it exists, otherwise 1. Then it
     * takes over the progress listener, so any running download updates this dialog. The dialog
     * cannot be cancelled, and close is ignored while downloading.
     */
    private void setDownloadDialog(int type) {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_downloadprogress) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                TextView progress = v.findViewById(R.id.progress);
                ImageView close = v.findViewById(R.id.close);
                TextView copy = v.findViewById(R.id.copy);
                TextView wx = v.findViewById(R.id.wx);
                TextView title = v.findViewById(R.id.title);
                ProgressBar progressBar = v.findViewById(R.id.progressBar);
                ShapeConstraintLayout download = v.findViewById(R.id.download);
                progressBar.setVisibility(View.VISIBLE);
                switch (type) {
                    case 1:
                        title.setText("微信好友分享");
                        break;
                    case 2:
                        title.setText("朋友圈分享");
                        break;
                    case 3:
                        title.setText("下载中");
                        break;
                }
                progressBar.setMax(100);
                String path = "/sdcard/zhenda/" + tikTokAdapter.getData().get(videoPosition).getId() + ".mp4";
                File file = new File("/sdcard/zhenda/", tikTokAdapter.getData().get(videoPosition).getId() + ".mp4");
                if (file.exists()) {
                    wx.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    progressBar.setVisibility(View.INVISIBLE);
                    downLoadStatus = 2;
                    if (type == 3) {
                        title.setText("下载完成");
                    }
                } else {
                    wx.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    downLoadStatus = 1;
                }

                setProgressListener(new getProgress() {
                    @Override
                    public void progress(Progress progress2) {
                        downLoadvideo = 1;
                        Log.e("8888888888", "progress: " + progress2.currentSize + "___" + (int) (progress2.fraction * 100));

                        downLoadStatus = 1;
                        wx.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) (progress2.fraction * 100));
                        // 5,242,880 bytes at fraction 0.25 displays 5.00 MB and 25%.
                        progress.setText("下载中" + String.format("%.2f", (double) progress2.currentSize / 1024 / 1024) + "MB" + "/" + (int) (progress2.fraction * 100) + "%");
                    }

                    @Override
                    public void finish() {
                        downLoadvideo = 0;
                        downLoadStatus = 2;
                        wx.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.INVISIBLE);

                        if (type == 3) {
                            title.setText("下载完成");
                        }
                    }
                });
                // With no file and no running download, the button starts one. Once the file
                // exists, it launches another installed app's launcher activity by explicit
                // component in a new task.
                download.setOnClickListener(v12 -> {
                    if (downLoadStatus == 1) {
                        //数据还没下载好
                        if (downLoadvideo == 0) {
                            downloadVideo();
                        }
                    } else {
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                    }

                });
                // Copies the post's short text, then hands it to shareText with the type, title,
                // content and a bitmap drawn from the current player view.
                copy.setOnClickListener(v1 -> {
                    copy(tikTokAdapter.getData().get(videoPosition).getShortX());
                    shareText(
                            tikTokAdapter.getData().get(videoPosition).getShortX(),
                            type,
                            tikTokAdapter.getData().get(videoPosition).getTitle(),
                            tikTokAdapter.getData().get(videoPosition).getContent(), BitmapUtils.createBitmapByView(videoView, me));
                });
                close.setOnClickListener(v1 -> {
                    if (downLoadvideo == 1) {
                        return;
                    }
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false).setCancelable(false).show();
    }

    /**
     * Download-only dialog. If the cached file exists it shows the finished state with the send
     * and gallery buttons. Otherwise it hides them and starts downloadVideo at once. It then takes
     * over the progress listener, and close is ignored while a download is in progress.
     */
    private void setDownloadDialog2() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_downvideo) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                TextView progress = v.findViewById(R.id.progress);
                ImageView close = v.findViewById(R.id.close);
                TextView xiangce = v.findViewById(R.id.xiangce);
                ShapeRelativeLayout sendWx = v.findViewById(R.id.sendWx);
                TextView title = v.findViewById(R.id.title);
                ProgressBar progressBar = v.findViewById(R.id.progressBar);
                ShapeConstraintLayout download = v.findViewById(R.id.download);
                progressBar.setVisibility(View.VISIBLE);
                title.setText("下载中");

                progressBar.setMax(100);
                String path = "/sdcard/zhenda/" + tikTokAdapter.getData().get(videoPosition).getId() + ".mp4";
                File file = new File("/sdcard/zhenda/", tikTokAdapter.getData().get(videoPosition).getId() + ".mp4");
                if (file.exists()) {
                    sendWx.setVisibility(View.VISIBLE);
                    xiangce.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    progressBar.setVisibility(View.INVISIBLE);
                    downLoadStatus = 2;
                    title.setText("下载完成");
                } else {
                    progress.setVisibility(View.VISIBLE);
                    sendWx.setVisibility(View.GONE);
                    xiangce.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    downLoadStatus = 1;
                    downloadVideo();
                }

                setProgressListener(new getProgress() {
                    @Override
                    public void progress(Progress progress2) {
                        downLoadvideo = 1;
                        Log.e("8888888888", "progress: " + progress2.currentSize + "___" + (int) (progress2.fraction * 100));

                        downLoadStatus = 1;
                        sendWx.setVisibility(View.GONE);
                        progress.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) (progress2.fraction * 100));
                        progress.setText("下载中" + String.format("%.2f", (double) progress2.currentSize / 1024 / 1024) + "MB" + "/" + (int) (progress2.fraction * 100) + "%");
                    }

                    @Override
                    public void finish() {
                        downLoadvideo = 0;
                        downLoadStatus = 2;
                        sendWx.setVisibility(View.VISIBLE);
                        xiangce.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.INVISIBLE);

                        title.setText("下载完成");
                    }
                });
                // Once the download has finished (status 2), it launches the other app's launcher
                // activity by explicit component and closes the dialog.
                sendWx.setOnClickListener(v12 -> {
                    if (downLoadStatus == 1) {
                        //数据还没下载好
                        if (downLoadvideo == 0) {

                        }
                    } else {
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
                // Opens the device's gallery app through the CATEGORY_APP_GALLERY launcher intent
                // and closes the dialog.
                xiangce.setOnClickListener(v13 -> {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_APP_GALLERY);
                    startActivity(intent);
                    dialog.dismiss();
                });
                close.setOnClickListener(v1 -> {
                    if (downLoadvideo == 1) {
                        return;
                    }
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false).setCancelable(false).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        GSYVideoManager.onPause();
    }

    /**
     * Single slot shared by both download dialogs; setProgressListener overwrites it, so only the
     * last bound dialog hears progress and finish.
     */
    private getProgress listener;

    /**
     * Callbacks from downloadVideo: progress for each chunk reported by the file callback, finish
     * once the file is written.
     */
    private interface getProgress {
        void progress(Progress progress);

        void finish();
    }

    private void setProgressListener(getProgress listener) {
        this.listener = listener;
    }


    /**
     * Requests all-files storage access and downloads only if every requested permission is
     * granted. The file goes to /sdcard/zhenda/<post id>.mp4, named from videoPosition at call
     * time. Progress and success go to the current listener. On error the running flag is cleared
     * and the partial file for the current videoPosition is deleted.
     */
    private void downloadVideo() {
        XXPermissions.with(me)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            OkGo.<File>get(tikTokAdapter.getData().get(videoPosition).getVideo())
                                    .execute(new FileCallback("/sdcard/zhenda/", tikTokAdapter.getData().get(videoPosition).getId() + ".mp4")
                                    {
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            if (listener != null) {
                                                listener.finish();
                                            }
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
     * On every focus change with a navigation bar present, the pager's bottom margin is set to the
     * value returned by getSceenHeight.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isNavigationBarExist(me)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewpage2.getLayoutParams();
            layoutParams.bottomMargin = getSceenHeight();
            viewpage2.setLayoutParams(layoutParams);
        }
    }


    /**
     * Fetches one goods detail and appends it to goodsDetailEntityList only when the status is
     * true, so failed items are left out and order follows response arrival.
     */
    private void getGoodsData(String goodsId){
        OkGo.<JddResponse<GoodsDetailEntity>>post("https://app.example/api.html")
                .params("method", "goods.getdetial")
                .params("id", goodsId)
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        if (response.body().status) {
                            goodsDetailEntityList.add(response.body().data);
                        }
                    }
                });
    }
    /**
     * Goods details for the playing page, cleared by playPosition and filled by getGoodsData; the
     * goods listener passes it to the list screen.
     */
    List<GoodsDetailEntity> goodsDetailEntityList = new ArrayList<>();
}
