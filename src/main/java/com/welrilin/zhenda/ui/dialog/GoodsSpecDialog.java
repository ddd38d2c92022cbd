/*
 * A bottom sheet for choosing a product option and a quantity. setData stores the ProductBean,
 * stamps the product's stock onto each default option, and fills the views only if they already
 * exist. show() then refills every view from the stored product, so setData must be called before
 * show(). Tapping an option with a nonzero product_id records it and passes it to the listener's
 * getSpecData. The add and cut buttons step the quantity between 1 and the stock, and submit sends
 * the quantity and chosen id through setSpecData and closes. type picks the submit label, and num
 * gives the quantity shown on each show().
 */
package com.welrilin.zhenda.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.bumptech.glide.Glide;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.ProductBean;
import com.welrilin.zhenda.entity.SpesDescJavaBean;
import com.welrilin.zhenda.ui.adapter.Specifcationsdapter;
import com.welrilin.zhenda.ui.view.PriceView;

public class GoodsSpecDialog extends Dialog {

    /**
     * Passed to Glide and the LinearLayoutManager.
     */
    private Activity context;

    public GoodsSpecDialog(@NonNull Activity context) {
        super(context, com.welrilin.zhenda.R.style.DialogBottonTransparent);
        this.context = context;
    }

    private SpecListener listener;
    ImageView img, close;
    PriceView priceView, couponPriceView;
    TextView inventory, nums, size;
    ShapeButton submit;
    RecyclerView recycleSpec;
    ShapeRelativeLayout cut, add;
    /**
     * Quantity text written into nums on each show(). It must parse as an integer, since add and
     * cut read it back with Integer.parseInt.
     */
    private String num = "0";
    private ProductBean goodsDetailEntity;
    ShapeLinearLayout couponPriceViewLine;
    private Specifcationsdapter specifcationsdapter;
    /**
     * Product id of the option last tapped; 0 means no option has been tapped since the last
     * setData.
     */
    private int product_id;
    /**
     * 1 selects the first submit label and any other value the second; it is read only when stock
     * is nonzero.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.welrilin.zhenda.R.layout.dialog_goodsbuy);

        img = findViewById(com.welrilin.zhenda.R.id.img);
        close = findViewById(com.welrilin.zhenda.R.id.close);
        priceView = findViewById(com.welrilin.zhenda.R.id.priceView);
        inventory = findViewById(com.welrilin.zhenda.R.id.inventory);
        size = findViewById(com.welrilin.zhenda.R.id.size);
        recycleSpec = findViewById(com.welrilin.zhenda.R.id.recycleSpec);


        add = findViewById(com.welrilin.zhenda.R.id.add);
        nums = findViewById(com.welrilin.zhenda.R.id.nums);
        cut = findViewById(com.welrilin.zhenda.R.id.cut);
        submit = findViewById(com.welrilin.zhenda.R.id.submit);

        couponPriceView = findViewById(com.welrilin.zhenda.R.id.couponPriceView);
        couponPriceViewLine = findViewById(com.welrilin.zhenda.R.id.couponPriceViewLine);


        recycleSpec.setLayoutManager(new LinearLayoutManager(context));
        specifcationsdapter = new Specifcationsdapter(R.layout.item_specifications);
        // position is the spec group and childposition the option within it, both indexing
        // getDefault_spes_desc(). Options whose product_id is 0 are ignored, which leaves the
        // earlier choice in place.
        specifcationsdapter.setListener(new Specifcationsdapter.ChildListener() {
            @Override
            public void getposition(int position, int childposition) {
                if (goodsDetailEntity.getDefault_spes_desc().get(position).getFenlei().get(childposition).getProduct_id() == 0) {
                    return;
                }
                product_id = goodsDetailEntity.getDefault_spes_desc().get(position).getFenlei().get(childposition).getProduct_id();
                // The listener must be set by now, since it is called without a check.
                listener.getSpecData(product_id);
            }
        });

        recycleSpec.setAdapter(specifcationsdapter);
        add.setOnClickListener(this::onClick);
        close.setOnClickListener(this::onClick);
        cut.setOnClickListener(this::onClick);
        submit.setOnClickListener(this::onClick);
    }

    public void setData(ProductBean goodsDetailEntity) {
        if (goodsDetailEntity == null) {
            return;
        }
        // For every spec group, each option flagged default takes the product's overall stock, so
        // the list handed to the adapter carries it.
        for (int i = 0; i < goodsDetailEntity.getDefault_spes_desc().size(); i++) {
            for (int j = 0; j < goodsDetailEntity.getDefault_spes_desc().get(i).getFenlei().size(); j++) {
                if (goodsDetailEntity.getDefault_spes_desc().get(i).getFenlei().get(j).getIs_default()) {
                    goodsDetailEntity.getDefault_spes_desc().get(i).getFenlei().get(j).setStock(goodsDetailEntity.getStock());
                }
            }
        }
        this.goodsDetailEntity = goodsDetailEntity;
        // The choice belongs to the product shown: submit sends this one until another is chosen.
        product_id = 0;
        // priceView is null until onCreate has run on the first show. Before that, setData only
        // stores the product, and show() fills the views.
        if (priceView != null) {
            if (TextUtils.isEmpty(goodsDetailEntity.getPromotion_price())) {
                couponPriceViewLine.setVisibility(View.GONE);
            } else {
                couponPriceViewLine.setVisibility(View.VISIBLE);
                couponPriceView.setMoneyText(getPoint(goodsDetailEntity.getPromotion_price()));
            }

            Glide.with(context).load(goodsDetailEntity.getImage_path()).into(img);
            if(TextUtils.isEmpty(goodsDetailEntity.getSpes_desc())){
                size.setVisibility(View.INVISIBLE);
            }else {
                size.setVisibility(View.VISIBLE);
                size.setText("已选 " + goodsDetailEntity.getSpes_desc());
            }
            priceView.setMoneyText(goodsDetailEntity.getPrice());
            inventory.setText("库存：" + goodsDetailEntity.getStock());
            specifcationsdapter.setNewInstance(goodsDetailEntity.getDefault_spes_desc());
            // Zero stock greys the button and makes it unclickable. setClickable(false) runs after
            // onCreate attached the click listener, so it overrides the clickable state that
            // attaching set.
            if (goodsDetailEntity.getStock() == 0) {
                submit.setText("暂无库存");
                submit.getShapeBuilder().setShapeSolidColor(Color.parseColor("#999999")).into(submit);
                submit.setClickable(false);
            } else {
                if (type == 1) {
                    submit.setText("确定");
                } else {
                    submit.setText("加购");
                }
                submit.getShapeBuilder().setShapeSolidColor(Color.parseColor("#222222")).into(submit);
                submit.setClickable(true);
            }
        }
    }

    /**
     * Parses the price as a double and formats it in the device's default locale: "12.5" gives
     * "12.50" and "3" gives "3.00". The input must parse as a number.
     */
    private String getPoint(String number) {
        // 保留两位小数
        double result = Double.parseDouble(number);
        @SuppressLint("DefaultLocale") String formattedResult = String.format("%.2f", result);
        return formattedResult;
    }


    /**
     * Sets the quantity shown on the next show(); the view is not touched here.
     */
    public void setNums(String num) {
        this.num = num;
    }

    public void setType(int type){
        this.type=type;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.welrilin.zhenda.R.id.close:
                dismiss();
                break;
            case com.welrilin.zhenda.R.id.add:
                nums.setText(setNums(nums.getText().toString(), 1));
                break;
            case com.welrilin.zhenda.R.id.cut:
                nums.setText(setNums(nums.getText().toString(), 2));
                break;
            case com.welrilin.zhenda.R.id.img:
                ImagePreview.getInstance()
                        .with(context)
                        .setImage(goodsDetailEntity.getImage_path())
                        .setShowDownButton(false)
                        .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                            @Override
                            public boolean onLongClick(Activity activity, View view, int position) {

                                listener.longClick(goodsDetailEntity.getImage_path());

                                return false;
                            }
                        })
                        .start();

                break;
            case com.welrilin.zhenda.R.id.submit:
                // With no option tapped since setData, the product's own id is sent. For example,
                // product_id 0 and getId() 42 sends 42, and 42 stays stored until the next setData
                // or tap.
                if (product_id == 0) {
                    product_id = goodsDetailEntity.getId();
                }
                // The quantity goes out as the displayed text, unparsed.
                listener.setSpecData(nums.getText().toString(), product_id);
                dismiss();
                break;
        }
    }

    /**
     * type 1 adds one, capped at stock; any other type subtracts one, floored at 1. With stock 3,
     * "2" plus gives "3", "3" plus stays "3", and "1" minus gives "1". With stock 0, plus on "0"
     * returns "0", while minus on "0" gives "1".
     */
    private String setNums(String nums, int type) {
        int count = Integer.parseInt(nums);
        if (type == 1) {
            if (count >= goodsDetailEntity.getStock()) {
                return goodsDetailEntity.getStock() + "";
            } else {
                return ((count + 1) + "");
            }
        } else {
            if (count > 1) {
                return ((count - 1) + "");
            } else {
                return "1";
            }
        }
    }

    public void setListener(SpecListener specListener) {
        this.listener = specListener;
    }

    @Override
    public void show() {
        // Views exist only after this call. Every view below is refilled from goodsDetailEntity,
        // which must be non-null, so the quantity returns to num on each show.
        super.show();
        if (TextUtils.isEmpty(goodsDetailEntity.getPromotion_price())) {
            couponPriceView.setVisibility(View.GONE);
        } else {
            couponPriceView.setVisibility(View.VISIBLE);
            couponPriceView.setMoneyText(getPoint(goodsDetailEntity.getPromotion_price()));
        }
        nums.setText(num);
        Glide.with(context).load(goodsDetailEntity.getImage_path()).into(img);
        size.setText("已选 " + goodsDetailEntity.getSpes_desc());
        priceView.setMoneyText(goodsDetailEntity.getPrice());
        inventory.setText("库存：" + goodsDetailEntity.getStock() + "件");


        specifcationsdapter.setNewInstance(goodsDetailEntity.getDefault_spes_desc());
        Log.e("555555", "show: " +type +goodsDetailEntity.getStock() );
        if (goodsDetailEntity.getStock() == 0) {
            submit.setText("暂无库存");
            submit.getShapeBuilder().setShapeSolidColor(Color.parseColor("#999999")).into(submit);
            submit.setClickable(false);
        } else {
            if (type == 1) {
                submit.setText("确定");
            } else {
                submit.setText("加购");
            }
            submit.getShapeBuilder().setShapeSolidColor(Color.parseColor("#222222")).into(submit);
            submit.setClickable(true);
        }
        // Bottom-anchored, full-width, content-height window with a dimmed background.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    /**
     * setSpecData receives the final quantity text and product id on submit; getSpecData receives
     * the product id of each newly tapped option.
     */
    public interface SpecListener {
        void longClick(String img);

        void setSpecData(String num, int product_id);

        void getSpecData(int product_id);
    }

}
