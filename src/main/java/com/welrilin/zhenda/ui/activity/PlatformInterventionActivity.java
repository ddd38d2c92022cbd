/*
 * Lets the user ask the platform to step in on an after-sales order by posting one
 * order.addIntervention request. The request carries the order's goods passed in at launch, up to
 * five photos, a reason, a contact phone and two choices. Picked photos are compressed and
 * uploaded one at a time through images.upload, and each returned image id is collected in imgs,
 * which submit later sends as a JSON array. Two bottom dialogs set the fields type and ship_type,
 * which submit sends as they stand, with 0 when the user never chose. The goods adapter is built
 * in initData and attached in setEvent, so initData must run first.
 */
package com.welrilin.zhenda.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.OrderGoodsItemsEntity;
import com.welrilin.zhenda.entity.TuihuoEntity;
import com.welrilin.zhenda.entity.UploadImgEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.AddImageAdapter;
import com.welrilin.zhenda.ui.adapter.GoodsOrderChildAdapter;
import com.welrilin.zhenda.util.BitmapUtils;
import com.welrilin.zhenda.util.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_platform_intervention)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class PlatformInterventionActivity extends BActivity {

    @BindView(R.id.shouType)
    TextView shouType;
    @BindView(R.id.tuiType)
    TextView tuiType;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recycleGoods)
    RecyclerView recycleGoods;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.editMobile)
    EditText editMobile;

    private AddImageAdapter addImageAdapter;
    /**
     * Photos shown in the image strip. Besides the picked photos it always ends with one empty
     * Photo whose path is null, added in setEvent and again after each pick, so it holds one more
     * entry than the user chose.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Server image ids from images.upload, added as each upload succeeds, so their order follows
     * completion order rather than pick order. Cleared whenever a new pick arrives.
     */
    private List<String> imgs = new ArrayList<>();
    private GoodsOrderChildAdapter orderGoodsAdapter;
    /**
     * Read from the launch extra orderId and sent as aftersales_id in submit.
     */
    private String orderId;
    //平台介入类型
    private int type = 0;
    /**
     * Receipt choice set by the dialog opened with code 2: 2 means goods received, 1 means not
     * received, and 0 means not yet chosen. It is sent as ship_type.
     */
    private int ship_type = 0;

    @Override
    public void initData(JumpParameter jumpParameter) {
        // Unchecked cast: the launch extra data must be a List of OrderGoodsItemsEntity. These
        // rows are what submit turns into the items JSON.
        List<OrderGoodsItemsEntity> items = (List<OrderGoodsItemsEntity>) jumpParameter.get("data");
        orderGoodsAdapter = new GoodsOrderChildAdapter(R.layout.item_projectorderchild2);
        orderGoodsAdapter.setNewInstance(items);
        orderId = jumpParameter.getString("orderId");
    }

    @Override
    public void setEvent() {
        initToolBar("申请平台介入");
        // Uses orderGoodsAdapter created in initData, so this method relies on initData having run
        // before it.
        recycleGoods.setLayoutManager(new LinearLayoutManager(me));
        recycleGoods.setAdapter(orderGoodsAdapter);
        orderGoodsAdapter.setAfter(true, "");
        //图片适配器
        addImageAdapter = new AddImageAdapter(R.layout.item_afteraddimg);
        recycle.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        addImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Only taps on the addImg child open the picker. Both storage management and
                // camera permissions are requested, and the album opens only when all are granted;
                // otherwise a toast reports the failure.
                if (view.getId() == R.id.addImg) {
                    //图片
                    XXPermissions.with(me)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .permission("android.permission.CAMERA")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        // Opens the album capped at five photos with request code
                                        // 303, which onActivityResult matches to read the result.
                                        EasyPhotos.createAlbum(me, false, false, GlideEngine.getInstance())
                                                .setPuzzleMenu(false)
                                                .setCleanMenu(false)
                                                .setCount(5)
                                                .start(303);
                                    } else {
                                        toast("获取权限失败");
                                    }
                                }
                            });
                }
            }
        });
        // Seeds the strip with the empty placeholder Photo before any pick, so the list is never
        // empty when first shown.
        Photo photo = new Photo(null, null, null, 0L, 0, 0, 0, 0L, 0L, null);
        selectedPhotoList.add(photo);
        addImageAdapter.setNewInstance(selectedPhotoList);
        recycle.setAdapter(addImageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code 303 is handled. A cancelled pick leaves the
        // earlier photos and ids untouched.
        if (RESULT_OK == resultCode) {
            if (requestCode == 303) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
                // A new pick replaces the old set: both lists are cleared, so earlier ids are
                // dropped and every photo in the new result is uploaded again.
                imgs.clear();
                selectedPhotoList.clear();
                selectedPhotoList.addAll(resultPhotos);
                // Uploads start before the placeholder is appended, so only real photos are sent.
                // For example, picking 3 photos starts 3 uploads and leaves 4 entries in the list.
                for (int i = 0; i < selectedPhotoList.size(); i++) {
                    dealPhoto(new File(selectedPhotoList.get(i).path));
                }
                Photo photo = new Photo(null, null, null, 0L, 0, 0, 0, 0L, 0L, null);
                selectedPhotoList.add(photo);
                addImageAdapter.setNewInstance(selectedPhotoList);
                addImageAdapter.notifyDataSetChanged();
            }
        }
    }

    private void dealPhoto(File file) {
        // Compresses the file first and uploads only the compressed copy handed back to the
        // listener.
        BitmapUtils.getCompressionFile(me, file, new BitmapUtils.OnCompressionListener() {
            @Override
            public void getFile(File file) {
                upload(file);
            }
        });
    }

    //图片上传
    private void upload(File file) {
        // Posts the file as upfile with method images.upload. On success the returned image id is
        // appended to imgs, which submit reads later.
        OkGo.<JddResponse<UploadImgEntity>>post("https://shop.example/api.html")
                .params("method", "images.upload")
                .params("upfile", file)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        imgs.add(response.body().data.getImage_id());
                    }
                });
    }

    @OnClicks({R.id.shouType, R.id.tuiType, R.id.submit})
    public void onClick(View v) {
        // Submit sends the form. The two type labels open the same dialog, with code 2 for receipt
        // status and code 1 for refund kind.
        switch (v.getId()) {
            case R.id.submit:
                submit();
                break;
            case R.id.shouType:
                setTextDialog(2);
                break;
            case R.id.tuiType:
                setTextDialog(1);
                break;
        }
    }

    /**
     * Shows a two-choice bottom dialog: code 1 edits type, and any other code edits ship_type.
     * Both fields use 2 for the first row and 1 for the second. For example, type 2 pre-checks the
     * first box (return and refund), type 1 pre-checks the second (refund only), and 0 leaves both
     * unchecked.
     */
    private void setTextDialog(int code) {
        Log.e("11111", code + " ___" + ship_type + "____" + type);
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_aftersaletext) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                ImageView close = v.findViewById(R.id.close);
                RelativeLayout line1 = v.findViewById(R.id.line1);
                RelativeLayout line2 = v.findViewById(R.id.line2);
                TextView text1 = v.findViewById(R.id.text1);
                TextView text2 = v.findViewById(R.id.text2);
                CheckBox checkBox1 = v.findViewById(R.id.checkbox1);
                CheckBox checkBox2 = v.findViewById(R.id.checkbox2);
                if (code == 1) {//退货退款
                    text1.setText("退货退款");
                    text2.setText("仅退款");
                    switch (type) {
                        case 1:
                            checkBox2.setChecked(true);
                            break;
                        case 2:
                            checkBox1.setChecked(true);
                            break;
                    }
                } else {
                    text1.setText("已收到货");
                    text2.setText("未收到货");
                    switch (ship_type) {
                        case 1:
                            checkBox2.setChecked(true);
                            break;
                        case 2:
                            checkBox1.setChecked(true);
                            break;
                    }

                }
                // Picking a row writes the field and the matching label, flips the two boxes and
                // closes the dialog. The next opening pre-checks its box from the stored field.
                line1.setOnClickListener(clickedView -> {
                    if (code == 1) {
                        //退货退款
                        type = 2;
                        tuiType.setText("退货退款");
                    } else {
                        shouType.setText("已收到货");
                        ship_type = 2;
                    }
                    checkBox1.setChecked(true);
                    checkBox2.setChecked(false);
                    dialog.dismiss();
                });
                line2.setOnClickListener(clickedView -> {
                    if (code == 1) {
                        //仅退款
                        type = 1;
                        tuiType.setText("仅退款");
                    } else {
                        ship_type = 1;
                        shouType.setText("未收到货");
                    }
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(true);
                    dialog.dismiss();
                });
                close.setOnClickListener(clickedView -> dialog.dismiss());
            }
        }).setAllowInterceptTouch(false);
    }

    private void submit() {
        List<TuihuoEntity> list = new ArrayList<>();
        // Each goods row becomes an entry holding only its id and nums, and the list is sent as
        // the items JSON.
        for (int i = 0; i < orderGoodsAdapter.getData().size(); i++) {
            TuihuoEntity tuihuoEntity = new TuihuoEntity();
            tuihuoEntity.setId(orderGoodsAdapter.getData().get(i).getId());
            tuihuoEntity.setNums(orderGoodsAdapter.getData().get(i).getNums());
            list.add(tuihuoEntity);
        }
        String content = editContent.getText().toString();
        String mobile = editMobile.getText().toString();
        //把商品和图片数组转成json字符串
        String goods = JSON.toJSONString(list);
        String imgsString = JSON.toJSONString(imgs);
        // Only the phone number is checked before sending. An empty reason, no images, or an
        // unchosen type or ship_type (0) are posted as they are.
        if (isNull(mobile)) {
            toast("请输入手机号");
            return;
        }
        OkGo.<JddResponse>post("https://shop.example/api.html")
                .params("method", "order.addIntervention")
                .params("images", imgsString)
                .params("items", goods)
                .params("aftersales_id", orderId)
                .params("reason", content)
                .params("ship_type", ship_type)
                .params("link_mobile", mobile)
                .params("type", type)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                        // The server's message is always shown, but the screen closes only when
                        // status is true, so a rejected request keeps the form open for another
                        // try.
                        if (response.body().status)
                            finish();
                    }
                });
    }
}
