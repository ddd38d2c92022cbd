/*
 * Inflates price_up_down into itself and shows a text view with an icon on its right. Each click
 * on the text flips isUp, swaps the icon between two images and reports the new isUp to the
 * Callback. clearCheck restores the unselected icon. setCallback must be called before the first
 * click, because onClick calls the callback without a null check.
 */
package com.welrilin.zhenda.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrilin.zhenda.R;

/**
 * 价格默认无勾选
 */
public class PriceUpDownView extends LinearLayout implements View.OnClickListener {
    private TextView priceView;
    private boolean isCheck;
    private boolean isUp;
    private Drawable drawablenoselect;
    public PriceUpDownView(Context context) {
        this(context,null);
    }

    public PriceUpDownView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PriceUpDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.PriceUpDownView);
        LayoutInflater.from(context).inflate(R.layout.price_up_down,this);
        priceView=findViewById(R.id.price_id);
        priceView.setOnClickListener(this);
        // The label text and the unselected icon; without an icon the default icon is used with
        // darker text.
        if (array.hasValue(R.styleable.PriceUpDownView_text)){
            priceView.setText(array.getString(R.styleable.PriceUpDownView_text));
        }
        if (array.hasValue(R.styleable.PriceUpDownView_noselect)){
            drawablenoselect=array.getDrawable(R.styleable.PriceUpDownView_noselect);
            // setCompoundDrawables draws each drawable within its own bounds, so the bounds are
            // first set to the minimum size. The same step is repeated wherever the icon changes.
            drawablenoselect.setBounds(0, 0, drawablenoselect.getMinimumWidth(), drawablenoselect.getMinimumHeight());
            priceView.setCompoundDrawables(null,null,drawablenoselect,null);
            priceView.setTextColor(Color.parseColor("#666666"));
        }else {
            drawablenoselect = getResources().getDrawable(R.mipmap.icon_ssj,null);
            drawablenoselect.setBounds(0, 0, drawablenoselect.getMinimumWidth(), drawablenoselect.getMinimumHeight());
            priceView.setCompoundDrawables(null,null,drawablenoselect,null);
            priceView.setTextColor(Color.parseColor("#222222"));
        }

    }

    public void clearCheck(){
        isCheck=false;
        // Shows again the no-selection icon kept from construction. isUp is not reset, so the next
        // click continues the alternation from its last value.
        drawablenoselect.setBounds(0, 0, drawablenoselect.getMinimumWidth(), drawablenoselect.getMinimumHeight());
        priceView.setCompoundDrawables(null,null,drawablenoselect,null);
        // 8 pixels of padding between the text and the icon.
        priceView.setCompoundDrawablePadding(8);
        priceView.setTextColor(Color.parseColor("#222222"));
    }


    private void initView(Context context) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.price_id:
                isCheck=true;
                setDrawable();
                // Called after setDrawable, so the callback receives the value already flipped.
                // The first click reports true.
                callback.getStatus(isUp);
                break;
        }
    }

    private void setDrawable(){
        Drawable drawable;
        // Flips isUp and picks the icon for the new value: true shows icon_sjb and false shows
        // icon_sjt.
        if (isUp){
            isUp=false;
            drawable=getResources().getDrawable(R.mipmap.icon_sjt);
        }else {
            isUp=true;
            drawable=getResources().getDrawable(R.mipmap.icon_sjb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        priceView.setCompoundDrawables(null,null,drawable,null);
        priceView.setTextColor(Color.parseColor("#222222"));
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    public interface Callback{
        void getStatus(boolean isUp);
    }
}
