/*
 * Edits one size profile (name, sex, age, height, weight, liked styles and measurements) and posts
 * it as a new or changed record. initData picks the mode. An entity passed under "data" switches
 * to edit mode and pre-fills the fields and rulers; with no entity the screen stays in add mode.
 * setEvent wires the style grid and both rulers, then loads the server's setting lists. Their
 * result fills the style grid and the measurement adapter, which in edit mode shows the passed
 * entity's measurements instead. The main button opens a bottom dialog holding the measurement
 * list, and submitting it validates and posts everything through addSetting.
 */
package com.welrilin.zhenda.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.allen.library.shape.ShapeButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.welrilin.zhenda.entity.SizeEntity;
import com.welrilin.zhenda.entity.SizeListEntity;
import com.welrilin.zhenda.entity.SizeSettingEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.SizeSettingAdapter;
import com.welrilin.zhenda.ui.adapter.SizeStyleAdapter;
import com.welrilin.zhenda.ui.view.MyRulerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * 添加修改尺码
 * */
@Layout(R.layout.activity_size_add)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SizeAddActivity extends BActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.button)
    ShapeButton button;
    @BindView(R.id.nanTv)
    ShapeButton nanTv;
    @BindView(R.id.nvTv)
    ShapeButton nvTv;
    @BindView(R.id.ageEdit)
    EditText ageEdit;
    @BindView(R.id.nameEdit)
    EditText nameEdit;
    @BindView(R.id.heightTv)
    TextView heightTv;
    @BindView(R.id.weightTv)
    TextView weightTv;

    @BindView(R.id.ruler_height)
    MyRulerView rulerHeight;
    @BindView(R.id.ruler_weight)
    MyRulerView rulerWeight;

    /**
     * height and weight hold the ruler values as strings, and like_style holds the selected style
     * ids joined by commas, such as "2,8". addSetting posts all three as they are.
     */
    private String height, weight,like_style;
    /**
     * sex is 1 or 2, matching the first and second sex button in onClick.
     */
    private int sex = 1;
    /**
     * add stays true unless initData receives an entity. It chooses the posted method and which
     * measurement list getSizeSetting shows.
     */
    private boolean add = true;
    /**
     * sizeId is posted as "id" in both modes and stays 0 when adding.
     */
    private int sizeId;
    SizeListEntity sizeListEntity;
    @Override
    public void initData(JumpParameter parameter) {
        // parameter.get("data") gives null when the screen is opened for adding, which leaves
        // every field at its default.
        sizeListEntity = (SizeListEntity) parameter.get("data");
        if (sizeListEntity!=null){
            button.setText("修改");
            add = false;
            like_style = sizeListEntity.getLike_style();
            sizeId = sizeListEntity.getId();
            sex = sizeListEntity.getSex();
            // Height and weight are copied as strings, so an untouched ruler still posts the
            // stored values.
            height = sizeListEntity.getHeight()+"";
            weight = sizeListEntity.getWeight()+"";
            ageEdit.setText(sizeListEntity.getAge()+"");
            heightTv.setText(sizeListEntity.getHeight()+"cm");
            weightTv.setText(sizeListEntity.getWeight()+"kg");
            nameEdit.setText(sizeListEntity.getSize_name());

            // Moves the rulers to the stored values so their position matches the labels set
            // above.
            rulerWeight.setSelectValue(sizeListEntity.getWeight());
            rulerHeight.setSelectValue(sizeListEntity.getHeight());
            Log.e("333333333", ": "+like_style);

            // Only the stored sex is highlighted here; the other button keeps its layout styling.
            if (sizeListEntity.getSex()==1){
                setButton(nanTv,true);
            }else {
                setButton(nvTv,true);
            }
        }
    }

    private SizeStyleAdapter sizeStyleAdapter;
    private SizeSettingAdapter sizeSettingAdapter;
    private SizeSettingEntity sizeSettingEntity;

    @Override
    public void setEvent() {
        initToolBar("尺码管理");

        // Styles show as a three-column grid of toggleable cells.
        sizeStyleAdapter = new SizeStyleAdapter(R.layout.item_sizestyle);
        recycle.setLayoutManager(new GridLayoutManager(me,3));
        recycle.setAdapter(sizeStyleAdapter);

        sizeStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap flips the tapped style's selection flag before like_style is rebuilt.
                if (sizeStyleAdapter.getData().get(position).isSelect()){
                    sizeStyleAdapter.getData().get(position).setSelect(false);
                }else {
                    sizeStyleAdapter.getData().get(position).setSelect(true);
                }
                // like_style is rebuilt from scratch after every tap, in grid order. With ids 2, 5
                // and 8 and the first and last selected, the loop gives "2,8," and the trim below
                // gives "2,8". With nothing selected the result is "".
                like_style = "";
                for (int i = 0;i<sizeStyleAdapter.getData().size();i++){
                    if (sizeStyleAdapter.getData().get(i).isSelect()){
                        like_style += sizeStyleAdapter.getData().get(i).getId()+",";
                    }
                }
                if (like_style.endsWith(",")){
                    like_style = like_style.substring(0,like_style.length()-1);
                }
                // Redraws every cell because the selection state is kept in the items themselves.
                sizeStyleAdapter.notifyDataSetChanged();
            }
        });

        // This adapter is only attached to a RecyclerView inside the dialog. getSizeSetting fills
        // it, so until that request succeeds the dialog shows an empty list.
        sizeSettingAdapter = new SizeSettingAdapter(R.layout.item_sizeinput);
        // Each ruler callback keeps the stored string and its unit label in step. Returning null
        // satisfies the Kotlin Unit return type from Java.
        rulerHeight.setTextChangedListener(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                height = s;
                heightTv.setText(s+"cm");
                return null;
            }
        });
        rulerWeight.setTextChangedListener(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                weight = s;
                weightTv.setText(s+"kg");
                return null;
            }
        });
        // Runs last because its callback writes into both adapters created above.
        getSizeSetting();
    }

    @OnClicks({R.id.button,R.id.nvTv,R.id.nanTv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.nanTv:
                // Selecting one sex sets its code and greys out the other button.
                sex = 1;
                setButton(nanTv,true);
                setButton(nvTv,false);
                break;
            case R.id.nvTv:
                sex = 2;
                setButton(nanTv,false);
                setButton(nvTv,true);
                break;
            case R.id.button:
                // The main button does not post directly; it opens the dialog where measurements
                // are entered and submitted.
                setSizeDialog();
                break;
        }
    }

    /**
     * true gives dark text and a dark stroke, false gives grey text and a light stroke. Only the
     * colours change.
     */
    private void setButton(ShapeButton shapeButton,boolean b){
        if (b){
            shapeButton.setTextColor(getColor(R.color.color222));
            shapeButton.getShapeBuilder()
                    .setShapeStrokeColor(getColor(R.color.color222))
                    .into(shapeButton);
        }else {
            shapeButton.setTextColor(getColor(R.color.color666));
            shapeButton.getShapeBuilder()
                    .setShapeStrokeColor(getColor(R.color.d8d8d8))
                    .into(shapeButton);
        }
    }

    /**
     * Fetches the selectable styles and the measurement definitions. On a false status nothing on
     * screen changes.
     */
    private void getSizeSetting(){
        OkGo.<JddResponse<SizeSettingEntity>>post("https://shop.example/api.html")
                .params("method","user.getSizeSetting")
                .execute(new JsonCallback<JddResponse<SizeSettingEntity>>(me,1) {

                    @Override
                    public void onSuccess(Response<JddResponse<SizeSettingEntity>> response) {
                        if (response.body().status){
                            sizeSettingEntity = response.body().data;
                            // In add mode the dialog lists the server's measurement definitions
                            // with empty sizes.
                            if (add){
                                sizeSettingAdapter.setNewInstance(response.body().data.getMinutia());
                            }else {
                                // In edit mode, each server style whose id, compared as a string,
                                // equals one of like_style's ids is marked selected. For example,
                                // "2,8" selects the items with ids 2 and 8.
                                String[] likeStyleIds = like_style.split(",");
                                for (int i = 0;i<response.body().data.getLike_style().size();i++){
                                    for (int j = 0;j<likeStyleIds.length;j++){
                                        if (String.valueOf(response.body().data.getLike_style().get(i).getId()).equals(likeStyleIds[j])){
                                            response.body().data.getLike_style().get(i).setSelect(true);
                                        }
                                    }
                                }
                                //设置数据
                                for (int i = 0;i<sizeListEntity.getMinutia().size();i++){
                                    // Copies each saved value into the size field that addSetting
                                    // reads, so the dialog opens with the stored numbers.
                                    sizeListEntity.getMinutia().get(i).setSize(sizeListEntity.getMinutia().get(i).getValue());
                                }
                                sizeSettingAdapter.setNewInstance(sizeListEntity.getMinutia());
                            }
                            // Both modes fill the grid, after any selection flags have been set.
                            sizeStyleAdapter.setNewInstance(response.body().data.getLike_style());
                        }
                    }
                });
    }

    /**
     * Validates name and age, collects the filled-in measurements and posts the whole profile.
     */
    private void addSetting(){
        String name = nameEdit.getText().toString();
        String age = ageEdit.getText().toString();
        // An empty name or age stops with a toast before anything is sent.
        if (isNull(name)){
            toast("请输入尺码名称");
            return;
        }
        if (isNull(age)){
            toast("请输入年龄");
            return;
        }
        List<SizeEntity> sizeEntities = new ArrayList<>();
        SizeEntity sizeEntity;
        for (int i = 0;i<sizeSettingAdapter.getData().size();i++){
            // Only measurements with a non-empty size are sent. Each becomes an id (as a string)
            // and value pair, serialized as a JSON array such as [{"id":"4","value":"90"}].
            if (!isNull(sizeSettingAdapter.getData().get(i).getSize())){
                sizeEntity = new SizeEntity();
                sizeEntity.setId(sizeSettingAdapter.getData().get(i).getId()+"");
                sizeEntity.setValue(sizeSettingAdapter.getData().get(i).getSize());

                sizeEntities.add(sizeEntity);
            }
        }

        String params = JSON.toJSONString(sizeEntities);

        String method = "user.addUserSize";
        // Editing uses a different method but the same fields.
        if (!add){//修改
            method = "user.editUserSize";
        }

        OkGo.<JddResponse<SizeSettingEntity>>post("https://shop.example/api.html")
                .params("method",method)
                .params("size_name",name)
                .params("sex",sex)
                .params("age",age)
                .params("height",height)
                .params("weight",weight)
                .params("like_style",like_style)
                .params("params",params)
                .params("id",sizeId)
                .execute(new JsonCallback<JddResponse<SizeSettingEntity>>(me,1) {

                    @Override
                    public void onSuccess(Response<JddResponse<SizeSettingEntity>> response) {
                        // The server message is shown either way. Finishing on success returns to
                        // the list screen, whose onResume reloads the profiles.
                        toast(response.body().msg);
                        if (response.body().status){
                            finish();
                        }
                    }
                });
    }

    /*
    * 设置尺码信息弹窗
    * */
    private void setSizeDialog(){
        // The dialog reuses the same sizeSettingAdapter instance, so entered sizes remain when the
        // dialog is opened again.
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_sizesetting) {

            @Override
            public void onBind(BottomDialog dialog, View v) {
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ShapeButton submit = v.findViewById(R.id.submit);
                TextView close2 = v.findViewById(R.id.close2);
                ImageView close = v.findViewById(R.id.close);

                recycle.setLayoutManager(new LinearLayoutManager(me));
                recycle.setAdapter(sizeSettingAdapter);

                close.setOnClickListener(vvv->{
                    dialog.dismiss();
                });
                // The text control submits just like the submit button. Only the image closes
                // without saving.
                close2.setOnClickListener(vvv->{
                    addSetting();
                    dialog.dismiss();
                });
                submit.setOnClickListener(vvv->{
                    // The dialog closes right after addSetting returns, including when it returned
                    // early on an empty name or age.
                    addSetting();
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false);
    }

}
