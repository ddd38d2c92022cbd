/*
 * Collects an after-sales request for the goods of one order and submits it. initData receives the
 * goods and the order id. setEvent fills the goods list and sets up a horizontal photo strip whose
 * last entry is an empty placeholder acting as the add button. It also prefills the refund amount
 * with the sum of the goods amounts, which then caps what the user may type. Picked photos are
 * compressed and uploaded one by one; uploadOwners ties each file in flight back to its photo, and
 * photoIds and imgs keep the ids the server returns. Two bottom dialogs set type and ship_type,
 * and submit posts them together with the goods ids and counts, the image ids and the reason.
 */
package com.welrilin.zhenda.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.databinding.ActivityAfterOrderCreateBinding;
import com.welrilin.zhenda.entity.AfterSalesDetailEntity;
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
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AfterOrderCreateActivity extends BActivity<ActivityAfterOrderCreateBinding> {

    /**
     * Built in initData, which must run before setEvent, because setEvent attaches this adapter
     * and sums its amounts.
     */
    private GoodsOrderChildAdapter orderGoodsAdapter;
    /**
     * Backing list of the photo strip, handed to addImageAdapter through setNewInstance; after
     * setEvent and after each pick it ends with the empty placeholder photo.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    private AddImageAdapter addImageAdapter;
    /**
     * Server image ids in the order their uploads completed, which can differ from photo order;
     * sent as a JSON array on submit.
     */
    private List<String> imgs = new ArrayList<>();
    // Uploaded image id of each shown photo, and the photo each file being uploaded belongs to.
    private final Map<Photo, String> photoIds = new IdentityHashMap<>();
    /**
     * An entry is keyed by the original file until compression finishes, then by the compressed
     * file until its upload responds.
     */
    private final Map<File, Photo> uploadOwners = new HashMap<>();
    /**
     * Refund kind picked in the dialog: 2 for the first row (return and refund), 1 for the second
     * (refund only), 0 until a choice is made.
     */
    private int type = 0;
    /**
     * Receipt state picked in the dialog: 2 for received, 1 for not received, 0 until a choice is
     * made.
     */
    private int ship_type = 0;
    private String orderId;
    /**
     * Sum of the goods amounts, computed once in setEvent; it is the upper bound for the refund
     * field.
     */
    double money = 0.00;

    @Override
    public void initData(JumpParameter intentData) {
        orderGoodsAdapter = new GoodsOrderChildAdapter(R.layout.item_projectorderchild2);
        // The "data" parameter has to be the order's goods list; its amounts feed money, and its
        // ids and counts feed the submit.
        orderGoodsAdapter.setNewInstance((List) intentData.get("data"));
        orderId = intentData.getString("orderId");
    }

    @Override
    public void setEvent() {
        initToolBar("申请售后");
        binding.recycleGoods.setLayoutManager(new LinearLayoutManager(me));
        binding.recycleGoods.setAdapter(orderGoodsAdapter);

        addImageAdapter = new AddImageAdapter(R.layout.item_afteraddimg);
        binding.recycle.setLayoutManager(new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false));
        addImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    // Storage management and camera must both be granted; if only some are
                    // granted, the album is not opened and a toast is shown.
                    case R.id.addImg:
                        XXPermissions.with(me)
                                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                .permission(Permission.CAMERA)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (all) {
                                            // The album allows at most 5 photos and returns its
                                            // result to onActivityResult under request code 303.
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
                        break;
                    case R.id.del:
                        // Removes this photo's uploaded id (if any) and its thumbnail.
                        String removedId = photoIds.remove(addImageAdapter.getItem(i));
                        // A photo whose upload has not finished yet has no id; its later result is
                        // dropped because upload checks that the photo is still in the adapter.
                        if (removedId != null) {
                            imgs.remove(removedId);
                        }
                        addImageAdapter.removeAt(i);
                        break;
                }
            }
        });
        // an empty photo at the end serves as the "add image" slot
        Photo photo = new Photo(null, null, null, 0, 0, 0, 0, 0, 0, null);
        selectedPhotoList.add(photo);
        addImageAdapter.setNewInstance(selectedPhotoList);
        binding.recycle.setAdapter(addImageAdapter);

        // Example: amounts "12.50" and "7.5" give money 20.0, which is passed through getPoint for
        // both the field and the maximum hint.
        for (int i = 0; i < orderGoodsAdapter.getData().size(); i++) {
            money = money + todouble(orderGoodsAdapter.getData().get(i).getAmount());
        }
        binding.editMoney.setText(getPoint(money) + "");
        binding.moreMoney.setText("最多￥" + getPoint(money));
        binding.editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty input is allowed. Any value above money is replaced by the capped amount;
                // for example, typing 25 when money is 20.0 resets the field. That setText call
                // re-enters this watcher with the capped text.
                if (!isNull(binding.editMoney.getText().toString())) {
                    if (todouble(binding.editMoney.getText().toString())>money){
                        toast("超出您的退款金额");
                        binding.editMoney.setText(getPoint(money)+"");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick is handled; cancelling the album leaves the current photos and ids
        // as they were.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 303:
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    boolean selectedOriginal = data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);//选择原图时，为true；未选择原图时为false
                    // A new pick replaces the whole selection, so earlier ids and the placeholder
                    // are dropped before the result is copied in.
                    imgs.clear();
                    photoIds.clear();
                    selectedPhotoList.clear();
                    selectedPhotoList.addAll(resultPhotos);
                    // Each picked file is registered under its original path before compression,
                    // so dealPhoto can move ownership to the compressed file.
                    for (int i = 0; i < selectedPhotoList.size(); i++) {
                        Photo picked = selectedPhotoList.get(i);
                        File source = new File(picked.path);
                        uploadOwners.put(source, picked);
                        dealPhoto(source);
                    }
                    // The placeholder is appended again so the add slot stays last.
                    Photo photo = new Photo(null, null, null, 0, 0, 0, 0, 0, 0, null);
                    selectedPhotoList.add(photo);
                    addImageAdapter.setNewInstance(selectedPhotoList);
                    addImageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Compresses asynchronously; the callback re-keys the owner entry from the original file to
     * the compressed one and then uploads that file.
     */
    private void dealPhoto(File file) {
        BitmapUtils.getCompressionFile(me, file, new BitmapUtils.OnCompressionListener() {
            @Override
            public void getFile(File bitmapFile) {
                uploadOwners.put(bitmapFile, uploadOwners.remove(file));
                upload(bitmapFile);
            }
        });
    }

    private void upload(File file) {
        OkGo.<JddResponse<UploadImgEntity>>post("https://api.shop.example/api.html")
                .params("method", "images.upload")
                .params("upfile", file)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        // Removing the entry ends tracking of this file. The id is kept only if
                        // its photo is still in the adapter's data, so an upload that finishes
                        // after its photo was removed adds nothing.
                        Photo owner = uploadOwners.remove(file);
                        if (owner != null && addImageAdapter.getData().contains(owner)) {
                            String id = response.body().data.getImage_id();
                            photoIds.put(owner, id);
                            imgs.add(id);
                        }
                    }
                });
    }

    /**
     * The dialog argument selects which choice is edited: 1 for the refund kind, 2 for the receipt
     * state.
     */
    @OnClicks({R.id.tuiType, R.id.shouType, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tuiType:
                setTextDialog(1);
                break;
            case R.id.shouType:
                setTextDialog(2);
                break;
            case R.id.submit:
                tuiHuo();
                break;
        }
    }

    /**
     * Builds one entry per goods row with its id and count, then posts them along with the images,
     * reason, typed refund and both choices. type and ship_type go out as 0 if no dialog choice
     * was made. The server message is toasted either way; on success the detail of the new request
     * opens and this screen closes.
     */
    private void tuiHuo() {
        List<TuihuoEntity> list = new ArrayList<>();
        for (int i = 0; i < orderGoodsAdapter.getData().size(); i++) {
            TuihuoEntity tuihuoEntity = new TuihuoEntity();
            tuihuoEntity.setId(orderGoodsAdapter.getData().get(i).getId());
            tuihuoEntity.setNums(orderGoodsAdapter.getData().get(i).getNums());
            list.add(tuihuoEntity);
        }
        String editContent = binding.editContent.getText().toString();
        // This local shadows the money field; the raw text of the amount field is sent, so it can
        // be empty.
        String money = binding.editMoney.getText().toString();
        String items = JSON.toJSONString(list);
        // Only ids of finished uploads are included; photos still uploading at submit time are not
        // sent.
        String images = JSON.toJSONString(imgs);
        OkGo.<JddResponse<AfterSalesDetailEntity>>post("https://api.shop.example/api.html")
                .params("method", "order.addaftersales")
                .params("images", images)
                .params("items", items)
                .params("order_id", orderId)
                .params("reason", editContent)
                .params("ship_type", ship_type)
                .params("refund", money)
                .params("type", type)
                .execute(new JsonCallback<JddResponse<AfterSalesDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<AfterSalesDetailEntity>> response) {
                        toast(response.body().msg);
                        if (response.body().status) {
                            jump(AfterOrderDetailActivity.class, new JumpParameter().put("orderId", response.body().data.getAftersales_id()));
                            finish();
                        }
                    }
                });
    }

    /**
     * One bottom sheet serves both choices. i == 1 labels the rows as refund kinds and reflects
     * type; otherwise they are labelled as receipt states and reflect ship_type. A stored 2
     * pre-checks the first row, 1 the second, and 0 leaves both unchecked.
     */
    private void setTextDialog(int i) {
        Log.e("11111", i + " ___" + ship_type + "____" + type);
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_aftersaletext) {
                              @Override
                              public void onBind(BottomDialog dialog, View v) {
                                  final ImageView close = v.findViewById(R.id.close);
                                  final RelativeLayout line1 = v.findViewById(R.id.line1);
                                  final RelativeLayout line2 = v.findViewById(R.id.line2);
                                  final TextView text1 = v.findViewById(R.id.text1);
                                  final TextView text2 = v.findViewById(R.id.text2);
                                  final CheckBox checkbox1 = v.findViewById(R.id.checkbox1);
                                  final CheckBox checkbox2 = v.findViewById(R.id.checkbox2);
                                  if (i == 1) {
                                      text1.setText("退货退款");
                                      text2.setText("仅退款");
                                      switch (type) {
                                          case 1:
                                              checkbox2.setChecked(true);
                                              break;
                                          case 2:
                                              checkbox1.setChecked(true);
                                              break;
                                      }
                                  } else {
                                      text1.setText("已收到货");
                                      text2.setText("未收到货");
                                      switch (ship_type) {
                                          case 1:
                                              checkbox2.setChecked(true);
                                              break;
                                          case 2:
                                              checkbox1.setChecked(true);
                                              break;
                                      }
                                  }
                                  // The first row stores 2 in the chosen field and updates the
                                  // matching label on the form.
                                  line1.setOnClickListener(c -> {
                                      if (i == 1) {
                                          type = 2;
                                          binding.tuiType.setText("退货退款");
                                      } else {
                                          binding.shouType.setText("已收到货");
                                          ship_type = 2;
                                      }
                                      checkbox1.setChecked(true);
                                      checkbox2.setChecked(false);
                                      dialog.dismiss();
                                  });
                                  // The second row stores 1 in the chosen field and updates the
                                  // matching label on the form.
                                  line2.setOnClickListener(c -> {
                                      if (i == 1) {
                                          type = 1;

                                          binding.tuiType.setText("仅退款");
                                      } else {
                                          ship_type = 1;
                                          binding.shouType.setText("未收到货");
                                      }
                                      checkbox1.setChecked(false);
                                      checkbox2.setChecked(true);
                                      dialog.dismiss();
                                  });
                                  // Closing dismisses the sheet without changing either value.
                                  close.setOnClickListener(cc -> {
                                      dialog.dismiss();
                                  });
                              }
                          }
        ).setAllowInterceptTouch(false);
    }
}
