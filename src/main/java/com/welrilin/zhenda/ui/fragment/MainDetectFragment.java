/*
 * Drives a try-on screen with a model photo on top, a three-column goods grid below and a row of
 * colour variants between them. Tapping a garment adds it to a selection of at most two, fetches
 * its detail, and posts it with currentModelImageUrl to the try-on endpoint. The returned image
 * replaces the model photo and becomes the model for the next try-on, so a top and then a bottom
 * build up on one picture. The grid pages through either the plain goods list or a keyword search,
 * and both share page. The model photo can also come from the two image lists fetched with
 * aitry.getFenshenImage, from an upload dialog or from the fixed default.
 */
package com.welrilin.zhenda.ui.fragment;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.gson.factory.GsonFactory;
import com.kongzue.baseframework.BaseBindingFragment;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.FragmentDetectBinding;
import com.welrilin.zhenda.entity.AIFenShenImageEntity;
import com.welrilin.zhenda.entity.GoodsDetailEntity;
import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.entity.MainGoodsListEntity;
import com.welrilin.zhenda.entity.ProductBean;
import com.welrilin.zhenda.entity.SettingEntity;
import com.welrilin.zhenda.entity.SpesDescJavaBean;
import com.welrilin.zhenda.event.CouponGoodsEvent;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.activity.GoodsDetailActivity;
import com.welrilin.zhenda.ui.activity.MainActivity;
import com.welrilin.zhenda.ui.activity.VideoReportActivity;
import com.welrilin.zhenda.ui.activity.WebActivity;
import com.welrilin.zhenda.ui.adapter.AifenshenphotoAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsaiAdapter;
import com.welrilin.zhenda.ui.dialog.AIPhotoFenShenDialog;
import com.welrilin.zhenda.ui.dialog.AIPhotoUploadDialog;
import com.welrilin.zhenda.ui.dialog.AIPhotoXinggeDialog;
import com.welrilin.zhenda.util.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//AI试衣
public class MainDetectFragment
        extends BaseBindingFragment<MainActivity, FragmentDetectBinding>
        implements OnRefreshLoadMoreListener {

    /**
     * Model image sent as model_image_url on each try-on. After a successful try-on it holds the
     * AI result, so the next garment is dressed onto the already dressed picture. An empty value
     * means no model was chosen, and the try-on paths then substitute the fixed default address
     * before sending.
     */
    private String currentModelImageUrl = "";
    /**
     * Last model photo the user picked from a list, an upload, the default button or a deletion
     * revert. It is never set from an AI result, so resetModelImage can bring back the undressed
     * model.
     */
    private String lastSelectedModelImageUrl = "";

    /**
     * Filled in initDatas, and loaded again by the default button, by resetModelImage when nothing
     * was picked, and after deleting the displayed list image.
     */
    private String defaultModelURL = "";
    /**
     * Sent as limit on every list request. getData also treats a page shorter than this as the
     * last one.
     */
    private static final int PAGE_SIZE = 12;
    /**
     * Parsed from the settings response. Its arrival is what starts the first list load.
     */
    SettingEntity settingEntity;
    /**
     * True once the goods section has been enlarged. It is flipped at the start of each weight
     * animation, not at its end, so a second scroll event during the animation does not start it
     * again.
     */
    private boolean isShrink = false;//默认为false

    /**
     * Frame of the colour chip whose border is currently highlighted. It may still point at a chip
     * already dropped by removeAllViews, and resetting that chip's background then has no visible
     * effect.
     */
    private FrameLayout selectedWrapper = null;
    private GoodsaiAdapter goodsaiAdapter;//数据适配器
    /**
     * This list, selectedIds and selectedPrices are kept parallel: index i in all three describes
     * the same garment, and every add, set and remove in the item click handler touches all three
     * together.
     */
    private final List<String> selectedImageUrls = new ArrayList<>();
    private final List<String> selectedIds = new ArrayList<>();
    private final List<Double> selectedPrices = new ArrayList<>();
    /**
     * Non-null only while the dialog created by the last successful fetch is alive. Its dismiss
     * listener sets it back to null, so the next tap fetches a fresh list.
     */
    private AIPhotoFenShenDialog fenshenDialog;
    private AIPhotoXinggeDialog xinggeDialog;
    /**
     * Guards the avatar-list request in the same way isLoadingXingge guards the other list.
     */
    private boolean isLoadingFenshen = false;
    private boolean isLoadingXingge = false;
    /**
     * Sent unchanged as the order parameter of every search request.
     */
    private String searchCondition = "sort asc";
    /**
     * Next page number to request, shared by the plain list and the search list. Each successful
     * load advances it, and a refresh, a new search, a cleared search box or the event reset it to
     * 1.
     */
    private int page = 1;
    /**
     * Gson form of the search filter, for example {"search_name":"coat"}, reused by loadSearchMore
     * so later pages keep the same filter.
     */
    private String searchJson = "{}";
    /**
     * Chooses which endpoint onLoadMore calls. It becomes true only after a search succeeds.
     */
    private boolean isSearching = false; // 是否是搜索状态
    /**
     * Keyword of the last search that succeeded.
     */
    private String currentKeyword = ""; //当前搜索关键词

    /**
     * Loads the default model photo, hides the selected-items strip, registers for EventBus, and
     * sets up the grid and its click handling. The adapter built here must exist before the
     * settings callback started in setEvents calls getData, which appends to it.
     */
    @Override
    public void initDatas(){
        //加载默认模特图
        defaultModelURL = "https://cdn.fitting.example/static/uploads/images/2025/04/23/ai_bg2.png";
        // Requires the fragment to be attached, because requireContext throws otherwise.
        Glide.with(requireContext())
                .load(defaultModelURL)
                .into(binding.aimodelImage);

        // 初始隐藏已选图容器
        binding.selectedItemsContainer.setVisibility(View.GONE);

        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);//注册eventbus

        // This fragment is both the refresh and the load-more listener, so pull-down lands in
        // onRefresh and reaching the bottom lands in onLoadMore.
        binding.smart.setOnRefreshLoadMoreListener(this);

        //初始化适配器
        goodsaiAdapter = new GoodsaiAdapter(R.layout.item_maingoodsai);
        // Three columns in a staggered grid, so cells of different heights pack without gaps.
        binding.recycle.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        binding.recycle.setAdapter(goodsaiAdapter);

        //item 商品点击事件
        goodsaiAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Selection needs a logged-in user, and when me.getLogin() is false the tap does
            // nothing.
            if(!me.getLogin()){
                return;
            }
            // Position indexes the adapter's current data, which the refresh, search and event
            // handlers replace or clear.
            GoodsListEntity goodsListEntity = goodsaiAdapter.getData().get(position);
            String imageUrl = goodsListEntity.getImage_url();
            String id = goodsListEntity.getId();
            double price = goodsListEntity.getPrice();
            String name = goodsListEntity.getName(); // 用于判断类型

            // Names containing 鞋 cannot be selected at all. getGoodsDetailById applies the same
            // check to the detail name before any try-on is sent.
            if (name != null && name.contains("鞋")) {
                return; // 不处理鞋子
            }

            // Items are split into two kinds by name: a name containing 裤 counts as a bottom, and
            // every other name, including a null one, counts as a top.
            boolean isBottom = name != null && name.contains("裤");

            // An id not yet selected is either swapped into the slot of the same kind or appended.
            // Tapping an already selected id deselects it instead.
            if (!selectedIds.contains(id)) {
                boolean replaced = false;
                // The first selected garment of the same kind is replaced in place. Example: with
                // [top A] selected, tapping bottom B finds no match and appends, giving [A, B].
                // Tapping top C then matches A at index 0 and gives [C, B]. An old id that is no
                // longer in the adapter data is skipped, because its kind cannot be looked up.
                for (int i = 0; i < selectedIds.size(); i++) {
                    GoodsListEntity oldItem = findItemById(selectedIds.get(i));
                    if (oldItem == null) continue;
                    boolean oldIsBottom = oldItem.getName() != null && oldItem.getName().contains("裤");
                    if (isBottom == oldIsBottom) {
                        selectedIds.set(i, id);
                        selectedImageUrls.set(i, imageUrl);
                        selectedPrices.set(i, price);
                        replaced = true;
                        break;
                    }
                }

                // The size check applies only to appends, so replacing an item of the same kind
                // still works when two are already selected.
                if (!replaced) {
                    // With two items selected and no kind match, which can happen when a selected
                    // item left the list, the tap is refused and nothing changes.
                    if (selectedIds.size() >= 2) {
                        Toast.makeText(requireContext(), "最多只能选择两个商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedIds.add(id);
                    selectedImageUrls.add(imageUrl);
                    selectedPrices.add(price);
                }

                // 获取 goods_id 并请求商品详情
                getGoodsDetailById(id);
                // A shrunk model section is enlarged first so the overlay covering the model image
                // can be seen. The overlay stays until defaultTryon or the detail request hides
                // it.
                if(!isShrink){
                    showOverlay();
                }else{
                    expandTopAndShrinkBottom();
                    showOverlay();
                }
            } else {
                // 取消选中
                int index = selectedIds.indexOf(id);
                // index is an int, so these calls remove by position and keep the three lists
                // aligned. Deselecting sends no new try-on, and the model image keeps whatever was
                // last drawn.
                selectedIds.remove(index);
                selectedImageUrls.remove(index);
                selectedPrices.remove(index);
                // With nothing selected, the colour variant row from the last detail is hidden and
                // emptied.
                if (selectedIds.isEmpty()) {
                    HorizontalScrollView scrollView = requireView().findViewById(R.id.specHorizontalScroll);
                    LinearLayout specContainer = requireView().findViewById(R.id.specContainer);
                    scrollView.setVisibility(View.GONE);
                    specContainer.removeAllViews();
                }
            }

            // Passes the current selection to the adapter and then redraws the strip of up to two
            // thumbnails with their prices.
            goodsaiAdapter.setSelectedUrls(selectedImageUrls);
            updateSelectedImages();
            // Drops focus from the search box after every tap.
            binding.searchBox.clearFocus();
        });

    }

    /**
     * Starts the settings request, which leads to the first list load, and wires every button, the
     * scroll listener and the search box. The photo-related buttons each return early when
     * me.getLogin() is false.
     */
    @Override
    public void setEvents(){

        //获取平台默认配置
        getDefultSetting();

        //点击模特图：收起时展开顶部，并去焦点
        binding.aimodelImage.setOnClickListener(v->{
            // Tapping the model image only enlarges it again. It never shrinks it.
            if(isShrink){
                expandTopAndShrinkBottom();
            }
            binding.searchBox.clearFocus();
        });

        //监听滑动
        binding.goodsSection.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The first scroll past 50 pixels shrinks the model section and enlarges the goods
            // list. The isShrink check keeps later scroll events from starting the animation
            // again.
            if (!isShrink && scrollY > 50) {
                shrinkTopAndExpandBottom(); // 触发动画
            }
        });
        //分享图片
        binding.saveshare.setOnClickListener(v->{
            if(!me.getLogin()){
                return;
            }
           getShareDialog();
        });

        // 型格图点击事件
        binding.xinggeIcon.setOnClickListener(v -> {
            if(!me.getLogin()){
                return;
            }
            // The loading flag blocks repeated taps while the list request is in flight. It is
            // reset when the request finishes, whether it succeeds or fails.
            if (isLoadingXingge) return;
            if (xinggeDialog != null && xinggeDialog.isAdded()) {
                DialogUtils.showOnce(xinggeDialog, getChildFragmentManager(), "xingge_dialog");
                return;
            }

            isLoadingXingge = true;

            // type 2 selects this list from aitry.getFenshenImage. The fenshen button below asks
            // for type 1.
            PostRequest<JddResponse<List<AIFenShenImageEntity>>> postRequest = OkGo.<JddResponse<List<AIFenShenImageEntity>>>post("https://app.fitting.example/api.html")
                    .params("method", "aitry.getFenshenImage", true)
                    .params("type", 2,true);

            postRequest.execute(new JsonCallback<JddResponse<List<AIFenShenImageEntity>>>(requireActivity(), true) {
                @Override
                public void onSuccess(Response<JddResponse<List<AIFenShenImageEntity>>> response) {
                    isLoadingXingge = false;

                    // A response with status false only shows a toast, and no dialog field is set.
                    if (response.body().status) {
                        List<AIFenShenImageEntity> xingGeList = response.body().data;

                        // 直接创建并显示新对话框
                        xinggeDialog = new AIPhotoXinggeDialog(xingGeList);
                        // Clearing the field on dismiss makes the next tap fetch the list again
                        // instead of reusing a closed dialog.
                        xinggeDialog.setOnDismissListener(() -> xinggeDialog = null);
                        DialogUtils.showOnce(xinggeDialog, getChildFragmentManager(), "xingge_dialog");

                    } else {
                        Toast.makeText(requireContext(), "获取型格图失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response<JddResponse<List<AIFenShenImageEntity>>> response) {
                    super.onError(response);
                    isLoadingXingge = false;
                }
            });
        });

        // 分身图点击事件
        binding.fenshenIcon.setOnClickListener(v -> {
            if(!me.getLogin()){
                return;
            }
            if (isLoadingFenshen) return;
            // A dialog that is still added is shown again through DialogUtils.showOnce without a
            // new request.
            if (fenshenDialog != null && fenshenDialog.isAdded()) {
                DialogUtils.showOnce(fenshenDialog, getChildFragmentManager(), "fenshen_dialog");
                return;
            }

            isLoadingFenshen = true;
            PostRequest<JddResponse<List<AIFenShenImageEntity>>> postRequest = OkGo.<JddResponse<List<AIFenShenImageEntity>>>post("https://app.fitting.example/api.html")
                    .params("method", "aitry.getFenshenImage", true)
                    .params("type", 1, true);

            postRequest.execute(new JsonCallback<JddResponse<List<AIFenShenImageEntity>>>(requireActivity(), true) {
                @Override
                public void onSuccess(Response<JddResponse<List<AIFenShenImageEntity>>> response) {
                    isLoadingFenshen = false;
                    if (response.body().status) {
                        List<AIFenShenImageEntity> imageList = response.body().data;

                        // Gets the current model URL, which is the AI result after a try-on.
                        fenshenDialog = new AIPhotoFenShenDialog(imageList, currentModelImageUrl);
                        // Picking an image makes it the model and also the restore point for
                        // resetModelImage.
                        fenshenDialog.setOnPhotoSelectedListener(item -> {
                            String url = item.getImageUrl();
                            Glide.with(requireContext()).load(url).into(binding.aimodelImage);
                            currentModelImageUrl = url;
                            lastSelectedModelImageUrl = url;
                        });

                        // Deletion asks for confirmation, then posts aitry.deleteFenshenImage with
                        // the item id. Nothing changes locally until the server reports success.
                        fenshenDialog.setOnDeleteListener(item -> {
                            new AlertDialog.Builder(requireContext())
                                    .setTitle("确认删除")
                                    .setMessage("确定要删除该分身吗？")
                                    .setPositiveButton("确定", (dialog, which) -> {
                                        PostRequest<JddResponse<Object>> postRequest2 = OkGo.<JddResponse<Object>>post("https://app.fitting.example/api.html")
                                                .params("method", "aitry.deleteFenshenImage", true)
                                                .params("id", item.getId(), true);

                                        postRequest2.execute(new JsonCallback<JddResponse<Object>>(requireActivity(), true) {
                                            @Override
                                            public void onSuccess(Response<JddResponse<Object>> response) {
                                                if (response.body().status) {
                                                    Toast.makeText(requireContext(), "删除成功", Toast.LENGTH_SHORT).show();
                                                    // When the deleted image is the one on screen, the
                                                    // model falls back to the default, and both URL
                                                    // fields move to it so later try-ons and resets no
                                                    // longer use the removed image.
                                                    if(item.getImageUrl().equals(currentModelImageUrl)){
                                                        Glide.with(requireContext())
                                                                .load(defaultModelURL)
                                                                .placeholder(R.mipmap.proplebackground)
                                                                .into(binding.aimodelImage);

                                                        currentModelImageUrl = defaultModelURL;
                                                        lastSelectedModelImageUrl = defaultModelURL;
                                                    }

                                                    // Removes the item from the list that was passed to
                                                    // the dialog, then tells the dialog's adapter about
                                                    // the removal and the shifted positions after it.
                                                    int index = imageList.indexOf(item);
                                                    imageList.remove(index);
                                                    // The dialog may have been dismissed while the
                                                    // request was running, which set the field to null,
                                                    // so the adapter is only notified when it still
                                                    // exists.
                                                    if (fenshenDialog != null) {
                                                        AifenshenphotoAdapter adapter = fenshenDialog.getAdapter();
                                                        adapter.notifyItemRemoved(index);
                                                        adapter.notifyItemRangeChanged(index, imageList.size());
                                                    }
                                                } else {
                                                    Toast.makeText(requireContext(), "删除失败：" + response.body().msg, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();
                        });

                        // Runs the same dismiss reset as the other list dialog.
                        fenshenDialog.setOnDismissListener(() -> fenshenDialog = null);
                        DialogUtils.showOnce(fenshenDialog, getChildFragmentManager(), "fenshen_dialog");

                    } else {
                        Toast.makeText(requireContext(), "获取图片失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Response<JddResponse<List<AIFenShenImageEntity>>> response) {
                    super.onError(response);
                    isLoadingFenshen = false;
                }
            });
        });

        //触发上传
        binding.photoButton.setOnClickListener(v -> {
            if(!me.getLogin()){
                return;
            }
            // The dialog reports a local path, an http URL and a result URL. Only the first two
            // are used here.
            AIPhotoUploadDialog dialog = new AIPhotoUploadDialog(requireContext(), 1);

            dialog.setOnImageSelectedListener((imPath, httpUrl, resultUrl) -> {
                // A remote URL is loaded with the current picture as placeholder and as error
                // image, so the old model stays visible while loading and when loading fails. Both
                // listener methods return false, so Glide still sets the image itself.
                if (httpUrl != null && httpUrl.startsWith("http")) {
                    // 使用当前图片作为占位（保持之前图可见）
                    Drawable placeholder = binding.aimodelImage.getDrawable();

                    Glide.with(requireContext())
                            .load(httpUrl)
                            .placeholder(placeholder)
                            .error(placeholder)
                            .listener(new RequestListener<Drawable>() {
                                @Override public boolean onLoadFailed(GlideException e, Object model,
                                                                      Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }
                                @Override public boolean onResourceReady(Drawable resource, Object model,
                                                                         Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(binding.aimodelImage);
                } else if (imPath != null) {
                    // With no http URL, the local file is shown directly from disk.
                    binding.aimodelImage.setImageURI(Uri.fromFile(new File(imPath)));
                }

                // Always sends httpUrl to the server and makes it both the current and the restore
                // model, even when only the local path was available.
                saveUploadedImageToServer(httpUrl);
                currentModelImageUrl = httpUrl;
                lastSelectedModelImageUrl = httpUrl;
            });

            DialogUtils.showOnce(dialog, getChildFragmentManager(), "photo_tip_dialog");

        });

        //切换成默认的模特图
        binding.modelButton.setOnClickListener(v->{
            // Login is required to switch back to the default model.
            if(!me.getLogin()){
                return;
            }
            // Loads the default model with a cross-fade.
            Glide.with(requireContext())
                    .load(defaultModelURL)
                    .placeholder(R.mipmap.proplebackground)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.aimodelImage);
            lastSelectedModelImageUrl = defaultModelURL;
            // Clearing current while setting last to the default means the next try-on sends the
            // fixed default address, because the try-on paths fill in an empty value, and
            // resetModelImage returns to the default.
            currentModelImageUrl = "";
        });

        // 清除按钮点击事件
        binding.btnClearSelected.setOnClickListener(v -> {
            resetModelImage();
        });

        // 点击已选图可跳转
        binding.imgSelected1.setOnClickListener(v -> {
            // The first thumbnail opens the detail page of selectedIds[0]. It does nothing when
            // nothing is selected.
            if (!selectedIds.isEmpty()) {
                String id = selectedIds.get(0);
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", id));
            }
        });

        binding.imgSelected2.setOnClickListener(v -> {
            // The second thumbnail exists only when two items are selected.
            if (selectedIds.size() >= 2) {
                String id = selectedIds.get(1);
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", id));
            }
        });

        //使用协议
        binding.aiAgree.setOnClickListener(v->{
            jump(WebActivity.class,new JumpParameter().put("url","https://app.fitting.example/h5/article?id=17"));
        });

        // 搜索按钮点击事件
        binding.searchButton.setOnClickListener(v -> {
            // Trimmed input, so a keyword of only spaces counts as empty and is refused with a
            // toast.
            String keyword = binding.searchBox.getText().toString().trim();
            if (keyword.isEmpty()) {
                Toast.makeText(requireContext(), "请输入搜索关键词", Toast.LENGTH_SHORT).show();
                return;
            }
            hideKeyboard(binding.searchBox);
            binding.searchBox.clearFocus();
            // 执行搜索
            performSearch(keyword);
        });

        //搜索回车键
        binding.searchBox.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the IME search action, or a hardware Enter on key down only, so one key
            // press does not search twice on down and up.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                hideKeyboard(binding.searchBox);
                binding.searchBox.clearFocus();
                // Goes through the search button so the empty-keyword check lives in one place.
                // Returning true consumes the key.
                binding.searchButton.performClick(); // 触发点击事件
                return true;
            }
            return false;
        });
        // 添加输入变化监听
        binding.searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 根据输入状态显示/隐藏删除按钮
                binding.close.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        //清除搜索内容（点击后重置搜索框并重新加载列表）
        binding.close.setOnClickListener(v -> {
            // 清空搜索框
            binding.searchBox.setText("");
            // 隐藏关闭按钮
            binding.close.setVisibility(View.GONE);
            // 重置页码和搜索条件
            page=1;//页码为1
            // An empty filter plus isSearching false sends later load-more calls back to getData.
            searchJson = "{}";
            isSearching = false;
            binding.searchBox.clearFocus();
            // Reloads page 1 with show_type 2 and replaces the adapter contents instead of
            // appending to them.
            PostRequest<JddResponse<List<GoodsListEntity>>> postRequest = OkGo.<JddResponse<List<GoodsListEntity>>>post("https://app.fitting.example/api.html")
                    .params("method", "goods.goodsList", true)
                    .params("page", page, true)
                    .params("limit", PAGE_SIZE, true)
                    .params("show_type", 2, true);

            postRequest.execute(new JsonCallback<JddResponse<List<GoodsListEntity>>>(me, true) {
                @Override
                public void onSuccess(Response<JddResponse<List<GoodsListEntity>>> response) {
                    // The response status is not checked on this path, and the data is used as
                    // returned.
                    goodsaiAdapter.setNewInstance(response.body().data);
                    // Page 1 was just loaded, so the next load-more asks for page 2.
                    page += 1;
                    binding.smart.finishRefresh();
                    binding.smart.finishLoadMore();
                }

                @Override
                public void onError(Response<JddResponse<List<GoodsListEntity>>> response) {
                    Toast.makeText(requireContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    binding.smart.finishRefresh();
                    binding.smart.finishLoadMore();
                }
            });
        });
    }

    /**
     * Shows a bottom sheet with share, save, copy-link and report actions for the current model
     * image.
     */
    private void getShareDialog() {
        //显示图片分享
        new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_aiimgshare) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the dialog's imgTab view from its parent when it is present, so only the
                // bound layout is shown.
                if (dialog.getDialogImpl().imgTab!= null) {
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                }
                TextView pyq = v.findViewById(R.id.pyq);
                TextView wx = v.findViewById(R.id.wx);
                TextView download = v.findViewById(R.id.download);
                TextView copy = v.findViewById(R.id.copy);
                TextView report = v.findViewById(R.id.report);
                // Both share buttons copy the same invitation text and then open the launcher
                // activity of the app named in jumpToWeChat.
                wx.setOnClickListener(v1 -> {
                    //复制文案
                    String text = "快来体验云裳AI试衣功能吧～\n点我了解>>http://app.fitting.example/h5/dow_app";
                    copyToClipboard(v1.getContext(), text);
                    // 复制文字到剪贴板成功后,跳转到系统微信
                    jumpToWeChat();
                    dialog.dismiss();
                    toast("复制口令成功");
                });
                pyq.setOnClickListener(v1 -> {
                    //复制文案
                    String text = "快来体验云裳AI试衣功能吧～\n点我了解>>http://app.fitting.example/h5/dow_app";
                    copyToClipboard(v1.getContext(), text);
                    // 复制文字到剪贴板成功后,跳转到系统微信
                    jumpToWeChat();
                    dialog.dismiss();
                    toast("复制口令成功");
                });
                download.setOnClickListener(v1 -> {
                    saveImageToGallery();
                    dialog.dismiss();
                });
                // Copies the model URL as plain text. An empty model URL is first replaced by the
                // fixed default address, and that value stays in the field afterwards.
                copy.setOnClickListener(v1 -> {
                    //复制图片
                    if (TextUtils.isEmpty(currentModelImageUrl)) {
                        currentModelImageUrl = "https://cdn.fitting.example/static/uploads/images/2025/04/23/ai_bg2.png";
                    }
                    copyToClipboard(requireContext(), currentModelImageUrl);
                    Toast.makeText(requireContext(), "复制成功", Toast.LENGTH_SHORT).show();
                });
                // Opens the report screen with a fixed id of 1.
                report.setOnClickListener(v1 -> {
                    //举报
                    jump(VideoReportActivity.class,new JumpParameter().put("id",1));
                    dialog.dismiss();
                    dialog.dismiss();
                });

            }
        }).show();
    }

    //复制到剪贴板
    private void copyToClipboard(Context  context, String text) {
        // Writes plain text under the clip label "label". Setting the primary clip replaces
        // whatever the clipboard held before.
        ClipboardManager clipboard = (ClipboardManager) context .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
    }

    //跳转到微信
    private void jumpToWeChat() {
        // Any failure to start the activity, such as the target app not being installed, ends in
        // the toast and never in a crash.
        try {
            Intent intent = new Intent();
            // An explicit component intent for the launcher activity of the package
            // com.tencent.mm, started in a new task because it opens another app.
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (Exception e) {
            toast("未安装微信");
        }
    }

    //保存图片到相册
    private void saveImageToGallery() {
        // 将当前模特图保存为图片
        ImageView imageToShare = binding.aimodelImage; // 需要分享的 ImageView
        // Captures the model view as it is drawn, including its scaling and crop, instead of the
        // original downloaded image.
        imageToShare.setDrawingCacheEnabled(true);
        // The cached bitmap is copied before the cache is switched off again, and the copy is what
        // gets written.
        Bitmap imageBitmap = Bitmap.createBitmap(imageToShare.getDrawingCache());
        imageToShare.setDrawingCacheEnabled(false);
        // 保存到 MediaStore
        MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), imageBitmap, "share_image", "分享到微信");
        // 保存后显示提示
        toast("已保存到系统相册");
    }

    //选择图片上传
    public void startPhotoUpload(BActivity.getImgurl getImgurl){
        // Only a BActivity host can pick images. The listener is stored on the activity first, so
        // the result of the permission and pick flow started by getImgPermission(0) has somewhere
        // to go.
        if (getActivity() instanceof BActivity) {
            // 保存监听器回调
            ((BActivity) getActivity()).setImgListener(getImgurl);
            // 触发权限获取
            ((BActivity) getActivity()).getImgPermission(0);
        }
    }

    /**
     * Clears the garment selection and the colour row, then shows the last model photo the user
     * picked, or the default when there is none. The dressed AI result is dropped from
     * currentModelImageUrl, so the next try-on starts from the undressed model.
     */
    private void resetModelImage() {
        // 保存当前选中图片 URL 用于取消选中用
        List<String> previouslySelected = new ArrayList<>(selectedImageUrls);

        // 清空数据
        selectedImageUrls.clear();
        selectedIds.clear();
        selectedPrices.clear();

        // 清除 adapter 中的选中状态
        goodsaiAdapter.setSelectedUrls(selectedImageUrls);

        // 只刷新被取消选中的位置
        List<GoodsListEntity> dataList = goodsaiAdapter.getData();
        // Redraws only the cells whose image URL was selected. Example: with 30 cells and 2
        // selected, two notifyItemChanged calls are made instead of a full refresh.
        for (int i = 0; i < dataList.size(); i++) {
            if (previouslySelected.contains(dataList.get(i).getImage_url())) {
                goodsaiAdapter.notifyItemChanged(i);
            }
        }

        // 更新底部图标和价格显示
        updateSelectedImages();

        // Hides the colour variant row and removes its chips.
        HorizontalScrollView scrollView = requireView().findViewById(R.id.specHorizontalScroll);
        LinearLayout specContainer = requireView().findViewById(R.id.specContainer);
        scrollView.setVisibility(View.GONE);
        specContainer.removeAllViews();

        // 重新加载 AI 模型图片为上一次选中的
        if (!TextUtils.isEmpty(lastSelectedModelImageUrl)) {
            // Restores the previous model photo with a cross-fade.
            Glide.with(requireContext())
                    .load(lastSelectedModelImageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.aimodelImage);
            currentModelImageUrl = lastSelectedModelImageUrl;
        } else {
            // 如果没有历史选中图，就用默认图
            Glide.with(requireContext())
                    .load(defaultModelURL)
                    .into(binding.aimodelImage);
            currentModelImageUrl = defaultModelURL;
        }
    }

    /**
     * Fetches the garment detail, sends it to try-on, and rebuilds the colour variant row from the
     * product's default spec list. A failed or unsuccessful response hides the overlay shown by
     * the click handler.
     */
    private void getGoodsDetailById(String goods_id) {
        PostRequest<JddResponse<GoodsDetailEntity>> postRequest = OkGo.<JddResponse<GoodsDetailEntity>>post("https://app.fitting.example/api.html")
                .params("method", "goods.getdetial", true)
                .params("id", goods_id, true);

        postRequest.execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(getActivity(), true) {
            @Override
            public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                // With status true, the product fields are copied into the JSON object that
                // defaultTryon sends.
                if (response.body().status) {
                    ProductBean productBean = response.body().data.getProduct();
                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    gson.toJson(productBean);
                    // The try-on payload has goods_id, id, image_path, name, price, spes_desc,
                    // stock and, unless the name is null, a type of top or bottom.
                    JSONObject productTryOn = new JSONObject();
                    try {
                        productTryOn.put("goods_id", productBean.getGoods_id());
                        productTryOn.put("id", productBean.getId());
                        productTryOn.put("image_path", productBean.getImage_path());
                        productTryOn.put("name", productBean.getName());
                        productTryOn.put("price", productBean.getPrice());
                        productTryOn.put("spes_desc", productBean.getSpes_desc());
                        productTryOn.put("stock", productBean.getStock());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The detail name is checked again. A name containing 鞋 stops here before any
                    // try-on request, and 裤 marks the garment as a bottom.
                    String shangpinName = productBean.getName();
                    if(shangpinName !=null){
                        if (shangpinName.contains("鞋")) {
                            return;
                        } else if (shangpinName.contains("裤")) {
                            try {
                                productTryOn.put("type", "bottom");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else{
                            try {
                                productTryOn.put("type", "top");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // An empty model URL, left that way by the default button, is replaced by the
                    // fixed default address before the request is built.
                    if (TextUtils.isEmpty(currentModelImageUrl)) {
                        currentModelImageUrl = "https://cdn.fitting.example/static/uploads/images/2025/04/23/ai_bg2.png";
                    }
                    //默认去请求ai图片
                    defaultTryon(productTryOn);

                    // The colour row is built only from the group whose items equals 颜色. The loop
                    // stops after the first such group.
                    List<SpesDescJavaBean> defaultSpesList = productBean.getDefault_spes_desc();

                    if (defaultSpesList != null) {
                        for (SpesDescJavaBean colorDesc : defaultSpesList) {
                            // Only the first group labelled 颜色 is used. The break below stops the
                            // search after it.
                            if ("颜色".equals(colorDesc.getItems())) {
                                List<SpesDescJavaBean.FenleiBean> colorList = colorDesc.getFenlei();
                                gson.toJson(colorList);

                                HorizontalScrollView scrollView = requireView().findViewById(R.id.specHorizontalScroll);
                                LinearLayout specContainer = requireView().findViewById(R.id.specContainer);
                                scrollView.setVisibility(View.GONE);
                                // Old chips are removed before the new colours are requested, so
                                // chips from two garments do not mix.
                                specContainer.removeAllViews();

                                // A single colour gives no choice, so the row appears only when
                                // there are at least two. Each colour with stock greater than zero
                                // gets its own request.
                                if (colorList != null && colorList.size() > 1) {
                                    for (SpesDescJavaBean.FenleiBean colorItem : colorList) {
                                        // Chips are added as their responses arrive, so their
                                        // order in the row can differ from the order in colorList.
                                        if (colorItem.getStock() > 0) {
                                            scrollView.setVisibility(View.VISIBLE);
                                            String colorName = colorItem.getName();
                                            getGuigeData(colorItem.getProduct_id(), colorName);
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                } else {
                    // A status of false also hides the try-on overlay.
                    hideOverlay();
                }
            }

            @Override
            public void onError(Response<JddResponse<GoodsDetailEntity>> response) {
                super.onError(response);
                hideOverlay();
            }
        });
    }

    /**
     * Requests one variant by product id and appends a chip made of a 50dp framed thumbnail and
     * the colour name. Tapping the chip runs a try-on for that variant and moves the highlight
     * border to it.
     */
    private void getGuigeData(int product_id, String selectName) {
        PostRequest<JddResponse<ProductBean>> postRequest = OkGo.<JddResponse<ProductBean>>post("https://app.fitting.example/api.html")
                .params("method", "goods.getproductinfo", true)
                .params("id", product_id, true);

        postRequest.execute(new JsonCallback<JddResponse<ProductBean>>(getActivity(), true) {
            @Override
            public void onSuccess(Response<JddResponse<ProductBean>> response) {
                // The chip shows the variant's own image_path, not the garment image from the
                // list.
                ProductBean productItem = response.body().data;
                new GsonBuilder().setPrettyPrinting().create();

                LinearLayout specContainer = requireView().findViewById(R.id.specContainer);

                // 创建垂直容器
                LinearLayout verticalContainer = new LinearLayout(requireContext());
                verticalContainer.setOrientation(LinearLayout.VERTICAL);
                verticalContainer.setGravity(Gravity.CENTER_HORIZONTAL); // 居中图标和文字
                LinearLayout.LayoutParams verticalLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                verticalLp.setMargins(0, 0,  dpToPx(10), 0); // 右边距10dp
                verticalContainer.setLayoutParams(verticalLp);

                // 创建 wrapper（边框容器）
                FrameLayout wrapper = new FrameLayout(requireContext());
                // Example: on a screen with density 3.0, 50dp is 150 pixels square, with 2dp (6px)
                // padding so the border drawable shows around the picture.
                int size = dpToPx(50);
                FrameLayout.LayoutParams wrapperLp = new FrameLayout.LayoutParams(size, size);
                wrapper.setLayoutParams(wrapperLp);
                wrapper.setPadding(dpToPx(2), dpToPx(2), dpToPx(2), dpToPx(2));
                // The unselected border. The selected look is set on tap.
                wrapper.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.roundwhitebg));

                // 创建 ImageView
                ImageView img = new ImageView(requireContext());
                FrameLayout.LayoutParams imgLp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(requireContext())
                        .load(productItem.getImage_path())
                        .transform(new CenterCrop(), new RoundedCorners(dpToPx(10)))
                        .into(img);

                wrapper.addView(img);

                // 创建 TextView (规格名)
                TextView label = new TextView(requireContext());
                label.setText(selectName);
                label.setTextSize(10);      // 字体大小
                label.setTextColor(Color.BLACK);
                label.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams labelLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                labelLp.topMargin =  dpToPx(4); // 距离图标4dp
                label.setLayoutParams(labelLp);

                // 添加到垂直容器
                verticalContainer.addView(wrapper);
                verticalContainer.addView(label);

                // 点击事件也绑定在整个垂直容器
                verticalContainer.setOnClickListener(vv -> {
                    // Builds the same payload shape as getGoodsDetailById, but without the 鞋
                    // check. Names without 裤 are sent as top.
                    JSONObject product = new JSONObject();
                    try {
                        product.put("goods_id", productItem.getGoods_id());
                        product.put("id", productItem.getId());
                        product.put("image_path", productItem.getImage_path());
                        product.put("name", productItem.getName());
                        product.put("price", productItem.getPrice());
                        product.put("spes_desc", productItem.getSpes_desc());
                        product.put("stock", productItem.getStock());

                        String shangpinName = productItem.getName();
                        if(shangpinName !=null){
                            // Type comes from the variant's name, which may differ from the name
                            // in the list.
                            if (shangpinName.contains("裤")) {
                                product.put("type", "bottom");
                            } else{
                                product.put("type", "top");
                            }
                        }
                        if (TextUtils.isEmpty(currentModelImageUrl)) {
                            currentModelImageUrl = "https://cdn.fitting.example/static/uploads/images/2025/04/23/ai_bg2.png";
                        }

                        // Enlarges the model section first when it is shrunk, so the overlay over
                        // the model image can be seen.
                        if(!isShrink){
                            showOverlay();
                        }else{
                            expandTopAndShrinkBottom();
                            showOverlay();
                        }
                        // 更换模特图
                        defaultTryon(product);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Only one chip is highlighted at a time: the previous one gets the normal
                    // border back before this one is marked.
                    if (selectedWrapper != null) {
                        selectedWrapper.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.roundwhitebg));
                    }

                    // The highlight is applied even when building the JSON failed and no try-on
                    // was sent.
                    wrapper.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.roundwhite_selected));
                    selectedWrapper = wrapper;
                });

                // The row is shown as soon as a chip is added.
                specContainer.addView(verticalContainer);

                HorizontalScrollView scrollView = requireView().findViewById(R.id.specHorizontalScroll);
                scrollView.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * 默认去请求ai图片
     * **/
    private void defaultTryon(JSONObject jsonObject) {
        // Posts the product JSON as a string together with the current model URL, read when the
        // request is built. A later change to the field does not affect a request already sent.
        PostRequest<JddResponse<Object>> postRequest = OkGo.<JddResponse<Object>>post("https://app.fitting.example/api.html")
                .params("method", "aitry.tryoncreate", true)
                .params("product", jsonObject.toString(), true)
                .params("model_image_url", currentModelImageUrl, true);

        postRequest.execute(new JsonCallback<JddResponse<Object>>(getActivity(),true) {
            @Override
            public void onSuccess(Response<JddResponse<Object>> response) {
                // The result data is untyped, so it is turned into JSON text by Gson and read with
                // org.json to get aiphoto_url. Data that is not a JSON object ends in the empty
                // catch.
                if (response.body().status) {
                    try {
                        // Data that does not serialize to a JSON object throws JSONException here,
                        // and no image is loaded.
                        JSONObject obj = new JSONObject(new Gson().toJson(response.body().data));
                        String url = obj.optString("aiphoto_url");
                        if (!TextUtils.isEmpty(url)) {
                            // 记录当前 AI 图片的 URL
                            currentModelImageUrl = url;

                            // 使用当前图片作为占位（保持之前图可见）
                            Drawable placeholder = binding.aimodelImage.getDrawable();

                            // The previous picture stays as placeholder while the AI image
                            // downloads, so the model area never goes blank.
                            Glide.with(requireContext())
                                    .load(url)
                                    .placeholder(placeholder)
                                    .addListener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // A failed image load hides the overlay and shows a
                                            // toast. Returning false lets Glide handle the failure
                                            // as usual.
                                            Toast.makeText(requireContext(), "AI图片加载失败", Toast.LENGTH_SHORT).show();
                                            hideOverlay();
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // currentModelImageUrl is set again once the image is
                                            // ready.
                                            currentModelImageUrl = url;
                                            hideOverlay();
                                            return false; // 让 Glide 继续处理
                                        }
                                    })
                                    .into(binding.aimodelImage);
                        }
                    } catch (JSONException e) {
                        // 静默失败
                    }
                } else {
                    // A status of false hides the overlay and shows the server's msg as the toast
                    // text.
                    hideOverlay();
                    Toast.makeText(requireContext(), response.body().msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<JddResponse<Object>> response) {
                hideOverlay();
                Toast.makeText(requireContext(), "AI试衣请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 保存上传的图片到服务器
     * **/
    private void saveUploadedImageToServer(String imageUrl) {
        // Stores an uploaded model photo on the server under aitry.uploadPhoto. The toast reports
        // the result, and no local state changes here.
        PostRequest<JddResponse<Object>> postRequest = OkGo.<JddResponse<Object>>post("https://app.fitting.example/api.html")
                .params("method", "aitry.uploadPhoto", true)
                .params("image_url", imageUrl, true);

        postRequest.execute(new JsonCallback<JddResponse<Object>>(getActivity(),true) {
            @Override
            public void onSuccess(Response<JddResponse<Object>> response) {
                if (response.body().status) {
                    Toast.makeText(requireContext(), "图片上传成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireContext(), "保存失败: " + response.body().msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Converts dp to whole pixels with the display density, truncating the fraction. Example: 10dp
     * at density 2.75 gives 27.5, which becomes 27.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, requireContext().getResources().getDisplayMetrics());
    }

    /**
     * Mirrors the selection lists into the strip: it is hidden when empty, shows one thumbnail and
     * price for one item, and both for two.
     */
    private void updateSelectedImages() {
        // An empty selection hides the container, the clear button and both thumbnail and price
        // views.
        if (selectedImageUrls.isEmpty()) {
            binding.selectedItemsContainer.setVisibility(View.GONE);
            binding.btnClearSelected.setVisibility(View.GONE);
            binding.imgSelected1.setVisibility(View.GONE);
            binding.imgSelected2.setVisibility(View.GONE);
            binding.tvSelectedPrice1.setVisibility(View.GONE);
            binding.tvSelectedPrice2.setVisibility(View.GONE);
            return;
        }

        // 显示容器和清除按钮
        binding.selectedItemsContainer.setVisibility(View.VISIBLE);
        binding.btnClearSelected.setVisibility(View.VISIBLE);

        // 显示第一张图片和价格
        if (!selectedImageUrls.isEmpty()) {
            Glide.with(requireContext())
                    .load(selectedImageUrls.get(0))
                    .into(binding.imgSelected1);
            binding.imgSelected1.setVisibility(View.VISIBLE);

            // 显示价格
            binding.tvSelectedPrice1.setText("￥" + selectedPrices.get(0));
            binding.tvSelectedPrice1.setVisibility(View.VISIBLE);
        } else {
            binding.imgSelected1.setVisibility(View.GONE);
            binding.tvSelectedPrice1.setVisibility(View.GONE);
        }

        // 显示第二张图片和价格
        if (selectedImageUrls.size() >= 2) {
            // Slot two is filled only when two items are selected. With one item its views are
            // hidden, so an earlier second image does not linger.
            Glide.with(requireContext())
                    .load(selectedImageUrls.get(1))
                    .into(binding.imgSelected2);
            binding.imgSelected2.setVisibility(View.VISIBLE);

            // 显示价格
            binding.tvSelectedPrice2.setText("￥" + selectedPrices.get(1));
            binding.tvSelectedPrice2.setVisibility(View.VISIBLE);
        } else {
            binding.imgSelected2.setVisibility(View.GONE);
            binding.tvSelectedPrice2.setVisibility(View.GONE);
        }
    }
    /**
     * Starts a new search from page 1 and replaces the grid with the results. Later pages come
     * from loadSearchMore with the same filter.
     */
    private void performSearch(String searchTitle) {
        // 重置页码，设置搜索参数并请求数据
        page = 1;
        // The keyword travels inside the where filter as a one-entry map serialized by Gson.
        Map<String, String> searchMap = new HashMap<>();
        searchMap.put("search_name", searchTitle);
        Gson gson = new Gson();
        searchJson = gson.toJson(searchMap);
        // Searches call goods.getlist with order and where, unlike the plain list, which calls
        // goods.goodsList.
        PostRequest<JddResponse<MainGoodsListEntity>> postRequest = OkGo.<JddResponse<MainGoodsListEntity>>post("https://app.fitting.example/api.html")
                .params("method", "goods.getlist", true)
                .params("page", page, true)
                .params("limit", PAGE_SIZE, true)
                .params("order", searchCondition, true)
                .params("where", searchJson, true);

        postRequest.execute(new JsonCallback<JddResponse<MainGoodsListEntity>>(me, true) {
            @Override
            public void onSuccess(Response<JddResponse<MainGoodsListEntity>> response) {
                // The list and the search state change only when status is true. page and
                // searchJson, however, were already set before the request was sent.
                if (response.body().status) {
                    MainGoodsListEntity listEntity = response.body().data;
                    List<GoodsListEntity> goodsList = listEntity.getList();
                    // 用搜索结果替换列表
                    goodsaiAdapter.setNewInstance(goodsList);
                    // Example: total_page 3 after loading page 1 moves page to 2 and allows more
                    // loading. total_page 1 marks that there is no more data.
                    if (listEntity.getTotal_page() > page) {
                        page += 1;
                        binding.smart.finishLoadMore();
                    } else {
                        binding.smart.finishLoadMoreWithNoMoreData();
                    }
                    binding.smart.finishRefresh();
                    // From here on, onLoadMore follows the search.
                    isSearching = true;
                    currentKeyword = searchTitle;
                } else {
                    // A status of false ends load-more as failed.
                    binding.smart.finishLoadMore(false);
                }
            }

            @Override
            public void onError(Response<JddResponse<MainGoodsListEntity>> response) {
                super.onError(response);
                Toast.makeText(requireContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
                binding.smart.finishRefresh();
                binding.smart.finishLoadMore();
            }
        });
    }

    /**
     * Downloads the shop configuration with a plain GET, parses it with the shared Gson, and then
     * loads the first goods page.
     */
    private void getDefultSetting() {
        OkGo.<String>get("https://app.fitting.example/api/common/jshopconf")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // GsonFactory.getSingletonGson() provides one shared Gson instance.
                        Gson gson = GsonFactory.getSingletonGson();
                        settingEntity = gson.fromJson(response.body(),SettingEntity.class);
                        // The first list load waits for the settings response. The StringCallback
                        // has no error override here, so a failed settings request never calls
                        // getData.
                        getData();
                    }
                });
    }

    //获取数据列表
    private void getData() {
        // Requests the current page of the plain list with show_type 1 and appends the items, so a
        // caller that wants a fresh list must clear the adapter first.
        PostRequest<JddResponse<List<GoodsListEntity>>> postRequest = OkGo.<JddResponse<List<GoodsListEntity>>>post("https://app.fitting.example/api.html")
                .params("method", "goods.goodsList", true)
                .params("page", page, true)
                .params("limit", PAGE_SIZE, true)
                .params("show_type", 1, true);

        postRequest.execute(new JsonCallback<JddResponse<List<GoodsListEntity>>>(me, true) {
            @Override
            public void onSuccess(Response<JddResponse<List<GoodsListEntity>>> response) {
                // The refresh indicator is stopped before the data is applied.
                binding.smart.finishRefresh();
                List<GoodsListEntity> goodsListEntities = response.body().data;
                goodsaiAdapter.addData(goodsListEntities);
                // A full page implies more may follow. Example: with PAGE_SIZE 12, 12 items move
                // page forward, while 7 items mark the end, and the next load-more is not offered.
                if(goodsListEntities.size() >= PAGE_SIZE){
                    page += 1;
                    binding.smart.finishLoadMore();
                }else{
                    binding.smart.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
    /**
     * Both branches reuse page, which the last successful load of that kind already advanced.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // isSearching is set back to false when the search box is cleared or the list is pulled
        // to refresh, so load-more then requests plain list pages again.
        if (isSearching) {
            loadSearchMore();
        } else {
            getData();
        }
    }

    /**
     * Pull-to-refresh always returns to the plain list, even after a search, and drops the current
     * items before page 1 arrives.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        isSearching = false;
        // Clearing the adapter's own data list and then notifying avoids stale cells while the
        // request runs.
        goodsaiAdapter.getData().clear(); // 清空旧数据
        goodsaiAdapter.notifyDataSetChanged(); // 刷新页面
        getData();
    }

    /**
     * Fetches the next search page with the stored order and filter and appends it, ending
     * load-more by the same total_page rule as performSearch.
     */
    private void loadSearchMore() {
        PostRequest<JddResponse<MainGoodsListEntity>> postRequest = OkGo.<JddResponse<MainGoodsListEntity>>post("https://app.fitting.example/api.html")
                .params("method", "goods.getlist", true)
                .params("page", page, true)
                .params("limit", PAGE_SIZE, true)
                .params("order", searchCondition, true)
                .params("where", searchJson, true);

        postRequest.execute(new JsonCallback<JddResponse<MainGoodsListEntity>>(me, true) {
            @Override
            public void onSuccess(Response<JddResponse<MainGoodsListEntity>> response) {
                if (response.body().status) {
                    MainGoodsListEntity resultEntity = response.body().data;
                    List<GoodsListEntity> newItems = resultEntity.getList();
                    goodsaiAdapter.addData(newItems);

                    // total_page is compared with the page just loaded. Equal values mean that was
                    // the last page.
                    if (resultEntity.getTotal_page() > page) {
                        page += 1;
                        binding.smart.finishLoadMore();
                    } else {
                        binding.smart.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    binding.smart.finishLoadMore(); // 请求失败也要结束加载状态
                }
            }

            @Override
            public void onError(Response<JddResponse<MainGoodsListEntity>> response) {
                Toast.makeText(requireContext(), "加载更多失败", Toast.LENGTH_SHORT).show();
                binding.smart.finishLoadMore(); // 保证加载动画结束
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of the given view. The null checks make a
     * missing manager or view a no-op.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Animates the weights of the model section from 7 to 4 and of the list from 3 to 6 over
     * 300ms.
     */
    private void shrinkTopAndExpandBottom() {
        animateWeight(binding.modelSection, 7f, 4f, 300);
        animateWeight(binding.smart, 3f, 6f, 300);
        isShrink = true;
    }

    /**
     * Fades the try-on overlay in from fully transparent over 300ms.
     */
    private void showOverlay() {
        binding.overlayTrying.setAlpha(0f); // 初始透明
        binding.overlayTrying.setVisibility(View.VISIBLE);
        // bringToFront puts the overlay above its sibling views in the same parent.
        binding.overlayTrying.bringToFront();
        binding.overlayTrying.animate()
                .alpha(1f)
                .setDuration(300)
                .start();
    }
    /**
     * Fades the overlay out over 300ms and sets it to GONE once the fade ends, so it no longer
     * blocks touches.
     */
    private void hideOverlay() {
        binding.overlayTrying.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction(() -> binding.overlayTrying.setVisibility(View.GONE))
                .start();
    }

    /**
     * Reverses the shrink: model section weight 4 to 7, list weight 6 to 3, and isShrink cleared.
     */
    private void expandTopAndShrinkBottom() {
        animateWeight(binding.modelSection, 4f, 7f, 300);
        animateWeight(binding.smart, 6f, 3f, 300);
        isShrink = false;
    }

    /**
     * Animates a LinearLayout weight frame by frame with a decelerate curve. A view whose layout
     * params are not LinearLayout.LayoutParams is left unchanged.
     */
    private void animateWeight(final View view, float from, float to, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Weight changes only take effect on the next layout pass, so the params are set again
            // and a layout is requested on each frame.
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).weight = animatedValue;
                view.setLayoutParams(params);
                view.requestLayout(); // 关键：手动刷新布局
            }
        });
        animator.start();
    }

    /**
     * Finds an item by id with a linear scan of the adapter's current data. It returns null when
     * the item is no longer listed, for example after a refresh or a search replaced the data.
     */
    private GoodsListEntity findItemById(String id) {
        for (GoodsListEntity item : goodsaiAdapter.getData()) {
            // The first matching id wins.
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    //销毁eventbus
    @Override
    public void onDestroy() {
        // Unregisters in onDestroy, matching the registration made in initDatas.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * A CouponGoodsEvent, delivered on the main thread, reloads the plain list from page 1.
     * isSearching is not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsPlayEvent(CouponGoodsEvent couponGoodsEvent) {
        // Page 1 is requested next.
        page = 1;
        // The list is cleared and the adapter notified before getData adds the first page.
        goodsaiAdapter.getData().clear(); // 清空旧数据
        goodsaiAdapter.notifyDataSetChanged();
        getData();
    }
}
