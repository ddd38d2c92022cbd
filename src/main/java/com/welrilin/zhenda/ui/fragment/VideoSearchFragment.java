/*
 * Lists video posts found by a keyword search and starts the player of the top visible row as the
 * list scrolls. It lets the user like, collect, comment on, share, download and report the
 * selected post. A tap on a row stores its index in videoPosition, and the comment, report, share
 * and download paths that follow read that field to know which post they concern. Comments for the
 * selected post load into one shared adapter that each comment sheet reuses; reply, report and
 * input dialogs call back into this fragment's request methods. Downloads write the video to a
 * fixed path and report progress through one listener field that the most recently bound download
 * dialog replaces.
 */
package com.welrilin.zhenda.ui.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentVideosearchBinding;
import com.welrilin.zhenda.entity.PostCommentEntity;
import com.welrilin.zhenda.entity.PostCommentSuccessEntity;
import com.welrilin.zhenda.entity.PostListEntity;
import com.welrilin.zhenda.entity.PostZanEntity;
import com.welrilin.zhenda.entity.ReportListEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.TikTokActivity;
import com.welrilin.zhenda.ui.activity.VideoReportActivity;
import com.welrilin.zhenda.ui.adapter.PostCommentAdapter;
import com.welrilin.zhenda.ui.adapter.VideoSearchAdapter;
import com.welrilin.zhenda.ui.dialog.BottomReportDialog;
import com.welrilin.zhenda.ui.dialog.BottomSettimgDialog;
import com.welrilin.zhenda.ui.dialog.BottomSheetDialog2;
import com.welrilin.zhenda.ui.dialog.InputCommentDialog;
import com.welrilin.zhenda.ui.view.CustomLoadMoreView;
import com.welrilin.zhenda.ui.view.video.EmptyVideo;
import com.welrilin.zhenda.util.BitmapUtils;
import com.welrilin.zhenda.util.MMKVUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment behind the search results list. As an OnRefreshLoadMoreListener, its onLoadMore
 * requests the next page of results, while its onRefresh does nothing.
 */
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class VideoSearchFragment extends BaseBindingFragment<MainActivity, FragmentVideosearchBinding> implements OnRefreshLoadMoreListener {
    /**
     * Search term sent with each list request. setKeywords replaces it and resets paging to page
     * 1.
     */
    private String keywords = "1";
    /**
     * Index of the row last passed to playPosition. The -1 start value matches no real row, so the
     * first scroll event starts whichever row is at the top.
     */
    private int oldPosition = -1;
    /**
     * Player view of the row last started by playPosition, or null if that row had no bound view.
     * The share dialog also turns it into the bitmap it passes to shareText.
     */
    EmptyVideo videoView;
    View contentView;
    private VideoSearchAdapter videoSearchAdapter;
    /**
     * Index into the search adapter's data of the post the user last acted on. getComment,
     * addComment, getCommentChild, getReportList and the share and download dialogs all read it,
     * so it must be set before any of them run.
     */
    private int videoPosition = 0;
    private PostCommentAdapter postCommentAdapter;
    /**
     * Filled with the post id from videoPosition just before a report is sent.
     */
    private int source_id = 0;
    /**
     * Next page of top-level comments to request. A refreshing getComment resets it to 1, and it
     * rises only while the server's total shows more pages.
     */
    private int page = 1;
    /**
     * Next page of search results. It rises after each successful list load and resets in
     * setKeywords.
     */
    private int videoPage = 1;
    BottomSheetDialog2 mBottomCommentSheetDialog;
    private InputCommentDialog inputCommentDialog;
    View contentView2;
    /**
     * mmPostion is the comment row last tapped; comment likes read and update this row.
     * mmChildPostion is the reply last tapped. jubaoType 1 reports the post and 2 reports the
     * reply whose id is in commentId. commentNuns keeps the server's count from the last comment
     * page.
     */
    private int mmPostion, mmChildPostion, commentNuns = 0, jubaoType;
    /**
     * Id of the reply chosen for a report, used when jubaoType is 2.
     */
    private String commentId;
    private BottomReportDialog bottomReportDialog;
    private BottomSettimgDialog bottomSettimgDialog;
    /**
     * bottomSheetDialog holds the comment sheet most recently built by bottomSheet, and its close
     * button dismisses it.
     */
    private BottomSheetDialog bottomSheetDialog2, bottomSheetDialog;
    /**
     * mDialogBehavior controls the height and state of the current comment sheet.
     */
    private BottomSheetBehavior mDialogBehavior, mDialogBehavior2;
    /**
     * Reply page sent by getCommentChild. Every comment row shares this one field, and each call
     * works out the value again from the row's stored page.
     */
    int cPage = 0;
    /**
     * Receiver for downloadVideo's progress and finish events. Each download dialog replaces it
     * when bound, so only the last one bound sees updates.
     */
    private getProgress listener;
    /**
     * downLoadStatus 1 means the file is not yet on disk and 2 means it is. downLoadvideo is 1
     * while progress is being reported and 0 otherwise; at 1 it blocks closing the dialog and, in
     * setDownloadDialog, starting another download.
     */
    private int downLoadStatus = 1, downLoadvideo = 0;

    /**
     * Resets paging to page 1 but keeps the rows already loaded and sends no request; getData has
     * to be called to fetch results for the new term.
     */
    public void setKeywords(String keywords) {
        this.keywords = keywords;
        videoPage = 1;
    }

    /**
     * Builds the two adapters and the dialogs once and wires every callback that the later
     * requests depend on.
     */
    @Override
    public void initDatas() {
        videoSearchAdapter = new VideoSearchAdapter(R.layout.item_videosearch);
        binding.recycle.setLayoutManager(new LinearLayoutManager(me));
        binding.recycle.setAdapter(videoSearchAdapter);
        // Each scroll event compares the top visible index with oldPosition and calls playPosition
        // only when it has changed. So a scroll within the same top row does not restart its
        // player; a move from row 0 to row 1 starts row 1.
        binding.recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (oldPosition != firstVisiblePosition) {
                    playPosition(firstVisiblePosition);
                }
            }
        });
        bottomSettimgDialog = new BottomSettimgDialog(me);
        // The report button of the settings dialog fetches the report reasons for the post, and
        // the reason dialog opens once they arrive.
        bottomSettimgDialog.setListener(new BottomSettimgDialog.OnButtonListener() {
            @Override
            public void report() {
                getReportList();
            }
        });
        inputCommentDialog = new InputCommentDialog(me);
        // The input dialog hands back the typed text with the ids and row it was given in setData.
        // The keyboard is hidden before the dialog is dismissed, and then the comment is posted.
        inputCommentDialog.setListener(new InputCommentDialog.OnStringListener() {
            @Override
            public void getString(String string, String pid, String mid, int position) {
                hideIME(inputCommentDialog.getEdit());
                inputCommentDialog.dismiss();
                addComment(string, pid, mid, position);
            }
        });

        // Each child click first stores the row in videoPosition, so the comment, collect, share
        // and report flows that follow target this post.
        videoSearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                videoPosition = position;
                switch (view.getId()) {
                    case R.id.zanImg:
                        zan(1, position);
                        break;
                    case R.id.commentImg:
                        // The shared comment adapter is cleared and reloaded for this post before
                        // the sheet that shows it is built.
                        getComment(true);
                        bottomSheet();
                        break;
                    case R.id.collectImg:
                        collect(position);
                        break;
                    case R.id.share:
                        getShareDialog();
                        break;
                    case R.id.view2:
                        // Opens the full-screen player for this post; the post id is sent as a
                        // string.
                        jump(TikTokActivity.class, new JumpParameter().put("id", videoSearchAdapter.getData().get(position).getId() + ""));
                        break;
                }
            }
        });
        // A tap anywhere else on the row opens the same full-screen player as the view2 child.
        videoSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                jump(TikTokActivity.class, new JumpParameter().put("id", videoSearchAdapter.getData().get(position).getId() + ""));
            }
        });
        // One comment adapter serves every comment sheet, so its rows, headers and listeners
        // persist between sheets.
        postCommentAdapter = new PostCommentAdapter(R.layout.item_postcomment);
        postCommentAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        postCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is stored before zan(2, ...) because the comment-like request and its
                // result read the row from mmPostion, not from the position argument.
                mmPostion = position;
                switch (view.getId()) {
                    case R.id.huifu:
                        // Reply to a top-level comment: an empty first id, this comment's id, an
                        // @nickname hint and the row. These come back through the getString
                        // callback set above and on into addComment.
                        inputCommentDialog.setData("", "" + postCommentAdapter.getData().get(position).getId(), "@" + postCommentAdapter.getData().get(position).getNickname(), position);
                        inputCommentDialog.show();
                        break;
                    case R.id.zanImg:
                    case R.id.zanNums:
                        // The heart icon and the like count text both send the same comment like.
                        zan(2, position);
                        break;
                }
            }
        });
        bottomReportDialog = new BottomReportDialog(me);
        // An accusationId of 0 means no reason was picked. The request is then skipped and the
        // user is prompted to choose one.
        bottomReportDialog.setListener(new BottomReportDialog.OnButtonListener() {
            @Override
            public void setReport(int accusationId) {
                if (accusationId == 0) {
                    toast("请选择举报原因");
                    return;
                }
                // The post id is read again from videoPosition. For jubaoType 2 the report is sent
                // with commentId as its source instead, and type 2.
                source_id = videoSearchAdapter.getData().get(videoPosition).getId();
                if (jubaoType == 1) {
                    report(accusationId, 1, "accusation_id", source_id + "");
                } else {
                    report(accusationId, 2, "accusation_id", commentId);
                }
            }
        });
        // Loads the next page of replies under the comment row whose "more" control was tapped.
        postCommentAdapter.setMoreListener(new PostCommentAdapter.OnMoreDataListener() {
            @Override
            public void getData(int position) {
                getCommentChild(true, position);
            }
        });
        // Scrolling to the end of the comments appends the page stored in page, without clearing
        // the rows.
        postCommentAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getComment(false);
            }
        });
        postCommentAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not fire while the first page of comments does not fill the list.
        postCommentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Action 1 opens the reply input for a reply, sending its id, its parent comment's id, an
        // @name hint and the row. Any other action marks a reply report and opens the settings
        // dialog, whose report button leads to getReportList.
        postCommentAdapter.setListener(new PostCommentAdapter.OnChildClickListener() {
            @Override
            public void click(int position, int childPosition, int action, String name) {
                mmPostion = position;
                mmChildPostion = childPosition;
                if (action == 1) {
                    inputCommentDialog.setData("" + postCommentAdapter.getData().get(position).getChild().get(childPosition).getId(), "" + postCommentAdapter.getData().get(position).getId(), "@" + name, position);
                    inputCommentDialog.show();
                } else {
                    jubaoType = 2;
                    commentId = postCommentAdapter.getData().get(position).getChild().get(childPosition).getId();
                    bottomSettimgDialog.show();
                }
            }
        });
    }

    /**
     * Pauses playback when the fragment stops, as onPause also does.
     */
    @Override
    public void onStop() {
        super.onStop();
        GSYVideoManager.onPause();
    }

    /**
     * Sends the first search request with the current keywords and videoPage.
     */
    @Override
    public void setEvents() {
        getData();
    }

    /**
     * Stand-alone bottom input dialog that posts its text through addComment with the given pid
     * and mid and row 0. The submit button's state follows whether the text is empty, as checked
     * by isNull on each change.
     */
    private void setDialog(String pid, String mid) {
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_input) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                EditText edit = v.findViewById(R.id.edit);
                ShapeButton shapeButton = v.findViewById(R.id.submit);

                edit.addTextChangedListener(new TextWatcher() {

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
                    public void onClick(View view) {
                        addComment(edit.getText().toString(), pid, mid, 0);
                        dialog.dismiss();
                    }
                });
                // The keyboard is requested 300 ms after binding, which gives the dialog time to
                // lay out its EditText first.
                edit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showIME(edit);
                    }
                }, 300);
            }
        }).setAllowInterceptTouch(false);
    }

    /**
     * Stores the position at once, so later scroll events with the same top row skip playback.
     * After 50 ms it looks up that row's player view; a row with no bound view gives null and
     * nothing starts.
     */
    private void playPosition(int position) {
        oldPosition = position;
        binding.recycle.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView = (EmptyVideo) videoSearchAdapter.getViewByPosition(position, R.id.video_item_player);
                if (videoView != null) {
                    videoView.startPlayLogic();
                }
            }
        }, 50);
    }

    /**
     * Loads one page of 10 top-level comments for the post at videoPosition. With isRefresh it
     * resets to page 1 and clears the rows first; otherwise it appends. If total is above page,
     * load-more stays on and page advances, for example total 3 and page 1 gives page 2. When page
     * reaches total, loadMoreEnd stops further loads. A false status shows the server message.
     */
    private void getComment(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            postCommentAdapter.getData().clear();
            // Clearing the list outside the adapter's own API needs a full redraw so no stale rows
            // stay on screen while the new page loads.
            postCommentAdapter.notifyDataSetChanged();
        }
        OkGo.<JddResponse<List<PostCommentEntity>>>post("https://api.example/api.html")
                .params("method", "posts.getCommentList")
                .params("source_id", videoSearchAdapter.getData().get(videoPosition).getId())
                .params("type", 1)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<List<PostCommentEntity>>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<PostCommentEntity>>> response) {

                        // The comment count is stored before the status check, so it is updated
                        // even when the request reports failure.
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
     * Requests one page of 10 search results for keywords and appends them to the list.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        OkGo.<JddResponse<List<PostListEntity>>>post("https://api.example/api.html")
                .params("method", "posts.searchPostsList")
                .params("page", videoPage)
                .params("limit", "10")
                .params("keywords", keywords)
                .execute(new JsonCallback<JddResponse<List<PostListEntity>>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<PostListEntity>>> response) {
                        // Results are added without checking status. The page is then raised so
                        // the next load-more call asks for the following page.
                        videoSearchAdapter.addData(response.body().data);
                        videoPage++;
                    }
                });
    }

    /**
     * Pull-to-refresh does nothing here. A new search comes only from setKeywords followed by a
     * load.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Load-more appends the next page of results for the current keywords.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Type 1 likes the post at position; type 2 likes the comment row held in mmPostion. On
     * success the local like flag flips and the count moves by one. For a post the icon is swapped
     * directly and the count text comes from the server's up_cnt, with 0 showing the label instead
     * of a number. A comment row is redrawn through notifyItemChanged.
     */
    private void zan(int type, int position) {
        String id;
        if (type == 1) {
            id = videoSearchAdapter.getData().get(position).getId() + "";
        } else {
            // For comments the id comes from mmPostion, which the comment click handler set just
            // before calling.
            id = postCommentAdapter.getData().get(mmPostion).getId();
        }
        OkGo.<JddResponse<PostZanEntity>>post("https://api.example/api.html")
                .params("method", "posts.userUp")
                .params("source_id", id)
                .params("type", type)
                .execute(new JsonCallback<JddResponse<PostZanEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<PostZanEntity>> response) {
                        if (response.body().status) {
                            if (type == 1) {
                                // getViewByPosition returns null for a row that is not on screen,
                                // so each view is null-checked before use while the data is still
                                // updated.
                                TextView zanNums = (TextView) videoSearchAdapter.getViewByPosition(position, R.id.zanNums);
                                ImageView zanImg = (ImageView) videoSearchAdapter.getViewByPosition(position, R.id.zanImg);
                                // Toggle example: is_up 1 with up_cnt 5 becomes is_up 0 with
                                // up_cnt 4; is_up 0 with up_cnt 5 becomes 1 with 6.
                                if (videoSearchAdapter.getData().get(position).getIs_up() == 1) {
                                    videoSearchAdapter.getData().get(position).setIs_up(0);
                                    videoSearchAdapter.getData().get(position).setUp_cnt(videoSearchAdapter.getData().get(position).getUp_cnt() - 1);
                                    if (zanImg != null) {
                                        zanImg.setImageResource(R.mipmap.search_videounzan);
                                    }
                                } else {
                                    videoSearchAdapter.getData().get(position).setIs_up(1);
                                    videoSearchAdapter.getData().get(position).setUp_cnt(videoSearchAdapter.getData().get(position).getUp_cnt() + 1);
                                    if (zanImg != null) {
                                        zanImg.setImageResource(R.mipmap.search_videozan);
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
     * Toggles the collected state of the post at position. The flag flips and collection_cnt moves
     * by one locally, the icon is swapped if the row is visible, and the count text comes from the
     * server's nums, with 0 showing the label.
     */
    private void collect(int position) {
        OkGo.<JddResponse<PostZanEntity>>post("https://api.example/api.html")
                .params("method", "user.postsCollection")
                .params("posts_id", videoSearchAdapter.getData().get(position).getId())
                .execute(new JsonCallback<JddResponse<PostZanEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<PostZanEntity>> response) {
                        if (response.body().status) {
                            ImageView collectImg = (ImageView) videoSearchAdapter.getViewByPosition(position, R.id.collectImg);
                            TextView collectNums = (TextView) videoSearchAdapter.getViewByPosition(position, R.id.collectNums);
                            if (videoSearchAdapter.getData().get(position).getIs_collection() == 1) {
                                videoSearchAdapter.getData().get(position).setIs_collection(0);
                                videoSearchAdapter.getData().get(position).setCollection_cnt(videoSearchAdapter.getData().get(position).getCollection_cnt() - 1);
                                if (collectImg != null) {
                                    collectImg.setImageResource(R.mipmap.search_videouncollect);
                                }
                            } else {
                                videoSearchAdapter.getData().get(position).setIs_collection(1);
                                videoSearchAdapter.getData().get(position).setCollection_cnt(videoSearchAdapter.getData().get(position).getCollection_cnt() + 1);
                                if (collectImg != null) {
                                    collectImg.setImageResource(R.mipmap.search_videocollect);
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
     * Fetches the report reasons for the post at videoPosition and opens the reason dialog with
     * them. A false status does nothing.
     */
    private void getReportList() {
        OkGo.<JddResponse<List<ReportListEntity>>>post("https://api.example/api.html")
                .params("method", "apply.accusationList")
                .params("source_id", videoSearchAdapter.getData().get(videoPosition).getId())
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
     * Playback is paused with the fragment and resumed in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The false argument is passed to GSYVideoManager.onResume as given when the fragment
        // resumes.
        GSYVideoManager.onResume(false);
    }

    /**
     * Releases every player when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Requests start at reply page 2; once a row's stored page is above 2, that page is used
     * instead. After success cPage is raised and saved back into the row. For example, a stored
     * page of 0 requests 2 and stores 3, and the next call requests 3 and stores 4.
     */
    private void getCommentChild(boolean isRefresh, int position) {
        cPage = 2;
        if (postCommentAdapter.getData().get(position).getPage() > 2) {
            cPage = postCommentAdapter.getData().get(position).getPage();
        }
        OkGo.<JddResponse<List<PostCommentEntity.ChildBean>>>post("https://api.example/api.html")
                .params("method", "posts.getCommentDetail")
                .params("source_id", videoSearchAdapter.getData().get(videoPosition).getId())
                .params("page", cPage)
                .params("mid", postCommentAdapter.getData().get(position).getId())
                .execute(new JsonCallback<JddResponse<List<PostCommentEntity.ChildBean>>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<PostCommentEntity.ChildBean>>> response) {
                        if (response.body().status) {
                            cPage++;
                            postCommentAdapter.getData().get(position).setPage(cPage);
                            // The server's more_child value is stored on the row with the new
                            // page, before the replies are appended to that row.
                            postCommentAdapter.getData().get(position).setMore_child(response.body().more_child);
                            postCommentAdapter.addChildData(position, response.body().data);
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Posts a comment on the post at videoPosition. An empty mid, as judged by isNull, adds a new
     * top-level comment at the head of the list with the user's avatar and nickname from MMKV
     * storage. Otherwise the reply is inserted first in the child list of the row at position.
     * Either way the whole list is redrawn and the server message is shown.
     */
    private void addComment(String content, String
            pid, String mid, int position) {
        OkGo.<JddResponse<PostCommentSuccessEntity>>post("https://api.example/api.html")
                .params("method", "posts.addComment")
                .params("source_id", videoSearchAdapter.getData().get(videoPosition).getId())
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
                        // The new entry is built from the typed content and the id, area and
                        // author flag in the server's reply, and is labelled with a fixed "just
                        // now" time instead of a server timestamp.
                        if (isNull(mid)) {
                            PostCommentEntity postCommentEntity = new PostCommentEntity();
                            postCommentEntity.setIs_author(response.body().data.getIs_author());
                            postCommentEntity.setContent(content);
                            postCommentEntity.setArea(response.body().data.getArea());
                            postCommentEntity.setId(response.body().data.getId());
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
     * Share sheet for the post at videoPosition. Its items open the share-download dialog with
     * type 1 or 2, open the download dialog, copy the value from getShortX, or open the report
     * activity with the post id; each item dismisses the sheet afterwards.
     */
    private void getShareDialog() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_videoshare) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the dialog's imgTab view from its parent when the dialog has one, so
                // only the custom layout shows.
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup parent = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    parent.removeView(dialog.getDialogImpl().imgTab);
                }
                TextView pyq = v.findViewById(R.id.pyq);
                TextView wx = v.findViewById(R.id.wx);
                TextView download = v.findViewById(R.id.download);
                TextView copy = v.findViewById(R.id.copy);
                TextView report = v.findViewById(R.id.report);
                wx.setOnClickListener(view -> {
                    setDownloadDialog(1);
                    dialog.dismiss();
                });
                pyq.setOnClickListener(view -> {
                    setDownloadDialog(2);
                    dialog.dismiss();
                });
                download.setOnClickListener(view -> {
                    setDownloadDialog2();
                    dialog.dismiss();
                });
                copy.setOnClickListener(view -> {
                    copy(videoSearchAdapter.getData().get(videoPosition).getShortX());
                    toast("复制成功");
                    dialog.dismiss();
                });
                report.setOnClickListener(view -> {
                    jump(VideoReportActivity.class, new JumpParameter().put("id", videoSearchAdapter.getData().get(videoPosition).getId()));
                    dialog.dismiss();
                });
            }
        }).show();
    }

    /**
     * Type picks the title: 1 and 2 for the two share targets and 3 for a plain download. It
     * checks for /sdcard/zhenda/<id>.mp4, setting status 2 if the file exists and 1 if not. It
     * then replaces the shared progress listener so downloadVideo updates this dialog's views.
     */
    private void setDownloadDialog(int type) {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_downloadprogress) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup parent = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    parent.removeView(dialog.getDialogImpl().imgTab);
                }
                TextView progressTv = v.findViewById(R.id.progress);
                ImageView close = v.findViewById(R.id.close);
                TextView copy = v.findViewById(R.id.copy);
                TextView wx = v.findViewById(R.id.wx);
                TextView title = v.findViewById(R.id.title);
                ProgressBar progressBar = v.findViewById(R.id.progressBar);
                ShapeConstraintLayout download = v.findViewById(R.id.download);

                progressBar.setVisibility(View.VISIBLE);
                // Only types 1, 2 and 3 set a title; any other value leaves the layout's own text.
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
                String path = "/sdcard/zhenda/" + videoSearchAdapter.getData().get(videoPosition).getId() + ".mp4";
                if (new File("/sdcard/zhenda/", videoSearchAdapter.getData().get(videoPosition).getId() + ".mp4").exists()) {
                    wx.setVisibility(View.VISIBLE);
                    progressTv.setVisibility(View.GONE);
                    progressBar.setVisibility(View.INVISIBLE);
                    // A file left from an earlier download counts as finished, so the download
                    // button goes straight to launching the app.
                    downLoadStatus = 2;
                    if (type == 3) {
                        title.setText("下载完成");
                    }
                } else {
                    wx.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    downLoadStatus = 1;
                }
                // Progress hides the send button and shows the bar; finish restores it and sets
                // status 2, so the next tap on the download button launches the app instead of
                // downloading.
                setProgressListener(new getProgress() {
                    @Override
                    public void progress(Progress progress) {
                        downLoadvideo = 1;
                        Log.e("8888888888", "progress: " + progress.currentSize + "___" + (int) (progress.fraction * 100));
                        downLoadStatus = 1;
                        wx.setVisibility(View.GONE);
                        progressTv.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) (progress.fraction * 100));
                        // Size in MB to two decimals plus whole percent: a currentSize of
                        // 5,242,880 bytes at fraction 0.5 shows 5.00MB/50%.
                        progressTv.setText("下载中" + String.format("%.2f", progress.currentSize / 1024.0 / 1024.0) + "MB/" + (int) (progress.fraction * 100) + "%");
                    }

                    @Override
                    public void finish() {
                        downLoadvideo = 0;
                        downLoadStatus = 2;
                        wx.setVisibility(View.VISIBLE);
                        progressTv.setVisibility(View.GONE);
                        progressBar.setVisibility(View.INVISIBLE);
                        if (type == 3) {
                            title.setText("下载完成");
                        }
                    }
                });
                // With status 1 and no download running, this starts downloadVideo. Once the file
                // is there, it starts the hard-coded launcher component in a new task.
                download.setOnClickListener(view1 -> {
                    if (downLoadStatus == 1) {
                        if (downLoadvideo == 0) {
                            downloadVideo();
                        }
                    } else {
                        Intent intent = new Intent();
                        ComponentName componentname = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(componentname);
                        startActivity(intent);
                    }
                });
                // Copies the value from getShortX, then passes it with the title, content, type
                // and a bitmap drawn from the current player view to MainActivity.shareText.
                copy.setOnClickListener(view1 -> {
                    copy(videoSearchAdapter.getData().get(videoPosition).getShortX());
                    ((MainActivity) me).shareText(videoSearchAdapter.getData().get(videoPosition).getShortX(), type, videoSearchAdapter.getData().get(videoPosition).getTitle(), videoSearchAdapter.getData().get(videoPosition).getContent(), BitmapUtils.createBitmapByView(videoView, me));
                });
                // The dialog cannot be closed while a download is reporting progress, and it is
                // not cancelable in any other way.
                close.setOnClickListener(view1 -> {
                    if (downLoadvideo == 1) {
                        return;
                    }
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false).setCancelable(false).show();
    }

    /**
     * Download dialog for the post at videoPosition. If the file is missing, it starts downloading
     * as soon as it binds. If the file exists, it shows the finished state with the send and
     * gallery buttons.
     */
    private void setDownloadDialog2() {
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_downvideo) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup parent = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    parent.removeView(dialog.getDialogImpl().imgTab);
                }
                TextView progressTv = v.findViewById(R.id.progress);
                ImageView close = v.findViewById(R.id.close);
                TextView xiangce = v.findViewById(R.id.xiangce);
                ShapeRelativeLayout wx = v.findViewById(R.id.sendWx);
                TextView title = v.findViewById(R.id.title);
                ProgressBar progressBar = v.findViewById(R.id.progressBar);
                ShapeConstraintLayout download = v.findViewById(R.id.download);

                progressBar.setVisibility(View.VISIBLE);
                title.setText("下载中");
                progressBar.setMax(100);
                String path = "/sdcard/zhenda/" + videoSearchAdapter.getData().get(videoPosition).getId() + ".mp4";
                if (new File("/sdcard/zhenda/", videoSearchAdapter.getData().get(videoPosition).getId() + ".mp4").exists()) {
                    wx.setVisibility(View.VISIBLE);
                    xiangce.setVisibility(View.VISIBLE);
                    progressTv.setVisibility(View.GONE);
                    progressBar.setVisibility(View.INVISIBLE);
                    // An existing file is shown as complete right away, with no request made.
                    downLoadStatus = 2;
                    title.setText("下载完成");
                } else {
                    progressTv.setVisibility(View.VISIBLE);
                    wx.setVisibility(View.GONE);
                    xiangce.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    downLoadStatus = 1;
                    // A missing file starts the download during binding, without waiting for a
                    // button tap.
                    downloadVideo();
                }
                // The listener is replaced here, after downloadVideo has started, and later
                // progress and finish callbacks reach this dialog's views through it.
                setProgressListener(new getProgress() {
                    @Override
                    public void progress(Progress progress) {
                        downLoadvideo = 1;
                        Log.e("8888888888", "progress: " + progress.currentSize + "___" + (int) (progress.fraction * 100));
                        downLoadStatus = 1;
                        wx.setVisibility(View.GONE);
                        progressTv.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress((int) (progress.fraction * 100));
                        progressTv.setText("下载中" + String.format("%.2f", progress.currentSize / 1024.0 / 1024.0) + "MB/" + (int) (progress.fraction * 100) + "%");
                    }

                    @Override
                    public void finish() {
                        downLoadvideo = 0;
                        downLoadStatus = 2;
                        wx.setVisibility(View.VISIBLE);
                        xiangce.setVisibility(View.VISIBLE);
                        progressTv.setVisibility(View.GONE);
                        progressBar.setVisibility(View.INVISIBLE);
                        title.setText("下载完成");
                    }
                });
                // The send button acts only once the file is complete: it starts the hard-coded
                // launcher component in a new task and closes the dialog. While the status is 1 a
                // tap does nothing.
                wx.setOnClickListener(view -> {
                    if (downLoadStatus == 1) {
                        if (downLoadvideo == 1) {
                        }
                    } else {
                        Intent intent = new Intent();
                        ComponentName componentname = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(componentname);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                // Opens the device gallery app through CATEGORY_APP_GALLERY and closes the dialog.
                xiangce.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_APP_GALLERY);
                    startActivity(intent);
                    dialog.dismiss();
                });
                close.setOnClickListener(view -> {
                    if (downLoadvideo == 1) {
                        return;
                    }
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false).setCancelable(false).show();
    }

    /**
     * There is a single slot, so binding a new download dialog detaches the previous one from
     * progress updates.
     */
    private void setProgressListener(getProgress progressListener) {
        this.listener = progressListener;
    }

    /**
     * Asks for the all-files storage permission and downloads only when every requested permission
     * is granted. The post's video URL is saved as /sdcard/zhenda/<id>.mp4. Success calls
     * listener.finish, and each progress event goes to listener.progress.
     */
    private void downloadVideo() {
        XXPermissions.with(me).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    OkGo.<File>get(videoSearchAdapter.getData().get(videoPosition).getVideo()).execute(new FileCallback("/sdcard/zhenda/", videoSearchAdapter.getData().get(videoPosition).getId() + ".mp4") {  //文件下载时，可以指定下载的文件目录和文件名

                        @Override
                        public void onSuccess(Response<File> response) {
                            if (listener != null) {
                                listener.finish();
                            }
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            downLoadvideo = 0;
                            // Deleting the partial file on error keeps the dialogs' existence
                            // check from taking it for a finished download. Clearing downLoadvideo
                            // lets the user close the dialog or retry.
                            new File("/sdcard/zhenda/", videoSearchAdapter.getData().get(videoPosition).getId() + ".mp4").delete();
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            if (listener != null) {
                                listener.progress(progress);
                            }
                            Log.e("7777777777", "progress: " + progress.currentSize);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends a report. source_id is the post id or the reply id, type is 1 or 2, and the reason id
     * goes under the given key. The server message is shown and the reason dialog is closed
     * whether or not the status is true.
     */
    private void report(int
                                accusationId, int
                                type, String key, String
                                id) {
        HashMap<String, String> params0 = new HashMap<>();
        OkGo.<JddResponse<String>>post("https://api.example/api.html")
                .params("method", "apply.accusation")
                .params("source_id", id)
                .params("type", type)
                .params(key, accusationId)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        bottomReportDialog.dismiss();
                        boolean status = response.body().status;
                    }
                });

    }

    /**
     * Callback pair between downloadVideo and the open download dialog: progress for each progress
     * event and finish on success.
     */
    private interface getProgress {
        void progress(Progress progress);

        void finish();
    }

    /**
     * Builds a new comment sheet each time it is called. The list area is sized to two thirds of
     * the screen height, the shared comment adapter is attached, and the sheet opens expanded with
     * peek and max height equal to that same height.
     */
    private void bottomSheet() {
        contentView = LayoutInflater.from(me).inflate(R.layout.view_dialog_comment, null, false);
        View lyComment = contentView.findViewById(R.id.dialog_comments_layout);
        // Height example: a 1920-pixel screen gives 1920 / 1.5 = 1280 pixels for the comment area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() / 1.5));
        lyComment.setLayoutParams(params);
        RecyclerView mCommentRecycle = contentView.findViewById(R.id.dialog_comment_recycle);
        RelativeLayout close = contentView.findViewById(R.id.dialog_close_comment);
        TextView commentNums = contentView.findViewById(R.id.dialog_comments_num);
        ShapeTextView comment = contentView.findViewById(R.id.dialog_comments_edit);
        // The item-child click handler already calls getComment(true) before opening this sheet,
        // so the comments are not requested again here.
        // Headers are removed because the same postCommentAdapter is reused by every sheet this
        // method builds. Headers from an earlier sheet would otherwise pile up.
        postCommentAdapter.removeAllHeaderView();
        // The header count comes from the post's comment_cnt in the search data, not from the
        // count in the comment response.
        commentNums.setText("共" + videoSearchAdapter.getData().get(videoPosition).getComment_cnt() + "条评论");
        mCommentRecycle.setLayoutManager(new LinearLayoutManager(me));
        mCommentRecycle.setAdapter(postCommentAdapter);
        // The touch listener only adjusts whether the parent may intercept; returning false leaves
        // the event to the list's normal scrolling.
        mCommentRecycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!mCommentRecycle.canScrollVertically(-1)) {
                    //recyclerview不能向上滚动直接将拦截并进行事件处理
                    mCommentRecycle.requestDisallowInterceptTouchEvent(false);
                } else {
                    //可以向上滚动交由recyclerview处理
                    mCommentRecycle.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        close.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });
        // Empty ids with a placeholder hint make the input dialog post a new top-level comment,
        // which addComment inserts at the head of the list.
        comment.setOnClickListener(view -> {
            inputCommentDialog.setData("", "", "说点什么支持一下", 0);
            inputCommentDialog.show();
        });
        bottomSheetDialog = new BottomSheetDialog(me, R.style.BottomDialog);
        // A dim amount of 0 keeps the video list behind the sheet fully visible.
        bottomSheetDialog.getWindow().setDimAmount(0);
        bottomSheetDialog.setContentView(contentView);
        // The behavior is taken from contentView's parent, which exists only after setContentView.
        // That is why this step has to follow it.
        mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Max and peek heights equal the comment area's height, so an expanded sheet shows the
        // whole list area and can be dragged no higher.
        mDialogBehavior.setMaxHeight((int) (ScreenUtils.getScreenHeight() / 1.5));
        mDialogBehavior.setPeekHeight((int) (ScreenUtils.getScreenHeight() / 1.5));
        bottomSheetDialog.show();
    }
}
