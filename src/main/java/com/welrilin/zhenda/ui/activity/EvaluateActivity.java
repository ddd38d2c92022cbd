/*
 * Lets the user review each item of an order that can still be reviewed, with scores, text and up
 * to six photos per pick. getData loads the order, drops items whose can_comment is 0, and hands
 * the rest to the adapter. Tapping an item's photo slot records its index in mPotition, asks for
 * permissions and opens the album. onActivityResult compresses and uploads each chosen photo, and
 * upload appends each returned image to the item at mPotition. setData then builds one JSON object
 * keyed by item id from the adapter's scores and text plus those uploaded images.
 */
package com.welrilin.zhenda.ui.activity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.allen.library.shape.ShapeButton;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClick;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.EvaluateJsonEntity;
import com.welrilin.zhenda.entity.EvaluateListEntity;
import com.welrilin.zhenda.entity.GoodsOrderDetailEntity;
import com.welrilin.zhenda.entity.OrderGoodsItemsEntity;
import com.welrilin.zhenda.entity.UploadImgEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.WriteevaluateAdapter;
import com.welrilin.zhenda.util.BitmapUtils;
import com.welrilin.zhenda.util.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Layout(R.layout.activity_evaluate)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)

public class EvaluateActivity extends BActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.register_btn)
    ShapeButton registerBtn;

    private WriteevaluateAdapter adapter;

    private String orderID;

    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Holds images uploaded since the last album result; it is cleared each time new photos are
     * chosen.
     */
    private List<UploadImgEntity> imgs = new ArrayList<>();
    private List<OrderGoodsItemsEntity> list = new ArrayList<>();
    /**
     * Receives one new entry for each reviewable item in getData.
     */
    private List<EvaluateListEntity> evaluateListEntities = new ArrayList<>();
    /**
     * Index into list of the item whose photo slot was tapped. Uploads read it when they finish,
     * so an image attaches to whichever item was selected last.
     */
    private int mPotition;
    @Override
    public void initData(JumpParameter jumpParameter) {
        orderID = jumpParameter.getString("orderId");
    }
    @Override
    public void setEvent() {
        initToolBar("评价");
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        adapter = new WriteevaluateAdapter(R.layout.item_writeevaluate);
        recycle.setAdapter(adapter);
        adapter.setImageListerner(new WriteevaluateAdapter.upLoadImgsListener() {
            @Override
            public void getImg(int position) {
                mPotition = position;
                XXPermissions.with(me)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> granted, boolean allGranted) {
                                // Only when every requested permission is granted does the album
                                // open; a partial grant shows the failure toast instead.
                                if (allGranted) {
                                    EasyPhotos.createAlbum(me, false, false, GlideEngine.getInstance())
                                            .setPuzzleMenu(false)
                                            .setCleanMenu(false)
                                            .setCount(6)
                                            .start(408);
                                }else {
                                    toast("获取权限失败");
                                }
                            }
                        });

            }

            @Override
            public void del(int position, int photoIndex) {
                // Removes the uploaded image at photoIndex from this item's list, which is the
                // list setData sends.
                list.get(position).getList().remove(photoIndex);
            }
        });
        getData();
    }


    private void getData() {
        OkGo.<JddResponse<GoodsOrderDetailEntity>>post("https://api.shop.example/api.html")
                .params("method", "order.details")
                .params("order_id", orderID)
                .execute(new JsonCallback<JddResponse<GoodsOrderDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsOrderDetailEntity>> response) {
                        list = response.body().data.getItems();
                        // Stepping i back after a removal stops the next item from being skipped.
                        // For example, with can_comment values [0, 0], i=0 removes the first item,
                        // i returns to 0, and the second is removed too.
                        for (int i = 0; i < list.size(); i++) {
                            if(list.get(i).getCan_comment()==0){
                                list.remove(i);
                                i--;
                            }
                        }
                        for (int i = 0; i <list.size(); i++) {
                            // Every remaining item gets one empty Photo appended after its
                            // existing photos.
                            Photo photo = new Photo(null, null, null, 0L, 0, 0, 0, 0L, 0L, null);
                            list.get(i).getPhotos().add(photo);
                            EvaluateListEntity entity = new EvaluateListEntity();
                            evaluateListEntities.add(entity);
                        }
                        // The adapter receives this same list, so adapter position i and list
                        // index i name the same item, and setData relies on that.
                        adapter.setNewInstance(list);
                    }
                });
    }


    /**
     * Sends the file as upfile. Each successful reply is added to imgs and to the uploaded list of
     * the item at mPotition as it stands when the reply arrives.
     */
    private void upload(File file) {
        OkGo.<JddResponse<UploadImgEntity>>post("https://api.shop.example/api.html")
                .params("method", "images.upload")
                .params("upfile", file)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        imgs.add(response.body().data);
                        list.get(mPotition).getList().add(response.body().data);
                    }
                });
    }

    /**
     * The compressed file, not the original, is uploaded, once per chosen photo.
     */
    private void dealPhoto(File file) {
        //压缩后再上传
        BitmapUtils.getCompressionFile(me, file, new BitmapUtils.OnCompressionListener() {
            @Override
            public void getFile(File newFile) {
                upload(newFile);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a successful result and request code 408 are required; other results are passed to
        // the superclass only.
        if (RESULT_OK == resultCode && requestCode == 408) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            // Only imgs is reset here. The item's uploaded list keeps earlier images, and new
            // uploads are added to them.
            imgs.clear();
            selectedPhotoList = new ArrayList<>();
            selectedPhotoList.addAll(resultPhotos);
            for (int i = 0; i < selectedPhotoList.size(); i++) {
                dealPhoto(new File(selectedPhotoList.get(i).path));
            }
            // An empty Photo is appended after the chosen ones, matching the shape getData set up.
            // For example, two chosen photos give three entries.
            Photo photo = new Photo(null, null, null, 0L, 0, 0, 0, 0L, 0L, null);
            selectedPhotoList.add(photo);
            // Replaces the item's photos with the new selection and refreshes that one adapter
            // row.
            list.get(mPotition).setPhotos(selectedPhotoList);
            adapter.setData(mPotition, list.get(mPotition));
        }
    }

    @OnClick(R.id.register_btn)
    public void onViewClicked() {
        setData();
    }

    private void setData() {

        Map<String, String> params = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            List<EvaluateJsonEntity> images = new ArrayList<>();
            // Each uploaded image becomes an id and url pair for this item.
            for (int j = 0; j < list.get(i).getList().size(); j++) {
                EvaluateJsonEntity entity = new EvaluateJsonEntity();
                entity.setId(list.get(i).getList().get(j).getImage_id());
                entity.setUrl(list.get(i).getList().get(j).getUrl());
                images.add(entity);
            }
            Map<String, Object> itemParams = new HashMap<>();
            // Scores are rounded to whole numbers before sending; for example, 4.5 becomes 5.
            itemParams.put("goods_score",Math.round(adapter.getData().get(i).getZhiliang()));
            itemParams.put("ship_score",Math.round(adapter.getData().get(i).getWuliu()));
            itemParams.put("server_score",Math.round(adapter.getData().get(i).getDapei()));
            // The text comes from the adapter's edit map using the item's position as key.
            itemParams.put("textarea",adapter.getEditMap().get(i));
            itemParams.put("images",images);
            // The item id, as a string, keys each item's scores, text and images in the JSON sent
            // as items.
            map.put(list.get(i).getId()+"",itemParams);
        }

        String jsonString= JSON.toJSONString(map);
        OkGo.<JddResponse>post("https://api.shop.example/api.html")
                .params("method", "user.orderevaluate")
                .params("items",jsonString)
                .params("order_id",orderID)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // On success the success screen opens and this one finishes, so going back
                        // does not return to the submitted form. On failure the server message is
                        // shown and the form stays.
                        if (response.body().status) {
                            jump(EvaluateSuccessActivity.class);
                            finish();
                        }else {
                            toast(response.body().msg);
                        }
                    }
                });
    }
}
