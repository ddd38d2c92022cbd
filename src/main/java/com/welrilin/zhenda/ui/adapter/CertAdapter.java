/*
 * Binds cart rows with product image, name, optional spec text, a selection checkbox, quantity, an
 * out-of-stock marker and a two-decimal price. Each item's own isBianji flag switches between an
 * editable quantity with plus and minus buttons and a read-only count. The registered child-click
 * views cover the quantity controls, spec, name, image, price and input, so the host handles each
 * of those taps.
 */
package com.welrilin.zhenda.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.CertEntity;
import com.welrilin.zhenda.ui.view.PriceView;

public class CertAdapter extends BaseQuickAdapter<CertEntity.ListBean, BaseViewHolder> {

    /**
     * Changing it through setBianji rebinds every row via notifyDataSetChanged.
     */
    private boolean bianji;

    public CertAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.buyadd, R.id.buyreduce, R.id.guige, R.id.name, R.id.img, R.id.priceView, R.id.buyinput);
    }

    public void setBianji(boolean bianji) {
        this.bianji = bianji;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CertEntity.ListBean listBean) {
        String guigeStr = "";
        // setVisible keeps an empty spec's space in the layout, and the text is still reset to ""
        // so a recycled row shows no old spec.
        if (!TextUtils.isEmpty(listBean.getProducts().getSpes_desc())) {
            guigeStr = listBean.getProducts().getSpes_desc();
            holder.setVisible(R.id.guige, true);
        } else {
            holder.setVisible(R.id.guige, false);
        }

        holder.setText(R.id.guige, guigeStr)
                .setText(R.id.name, listBean.getProducts().getName());

        CheckBox check = holder.getView(R.id.check);
        check.setChecked(listBean.isIs_select());

        Glide.with(getContext()).load(listBean.getProducts().getImage_path()).transform(new RoundedCorners(2)).into((ImageView) holder.getView(R.id.img));

        PriceView priceView = holder.getView(R.id.priceView);

        // In edit mode a quantity of 3 shows as "3" with the stepper buttons and divider views
        // visible; otherwise it reads "x3" and those views are gone.
        if (listBean.isBianji()) {
            holder.setText(R.id.buyinput, listBean.getNums() + "");
            holder.setGone(R.id.buyadd, false);
            holder.setGone(R.id.view1, false);
            holder.setGone(R.id.view2, false);
            holder.setGone(R.id.buyreduce, false);
        } else {
            holder.setText(R.id.buyinput, "x" + listBean.getNums());
            holder.setGone(R.id.buyadd, true);
            holder.setGone(R.id.view1, true);
            holder.setGone(R.id.view2, true);
            holder.setGone(R.id.buyreduce, true);
        }
        Log.e("aaaaaaaaaa", "convert: " + listBean.getStock());
        // The marker shows only when the product's stock is exactly 0.
        holder.setVisible(R.id.noStock, listBean.getProducts().getStock() == 0);
        // The price string must parse as a double, e.g. "12.5" becomes "12.50"; a non-empty
        // promotion price replaces it and shows the coupon label, otherwise the label is cleared.
        String price = String.format("%.2f", Double.parseDouble(listBean.getProducts().getPrice()));
        if (!TextUtils.isEmpty(listBean.getProducts().getPromotion_price())) {
            price = String.format("%.2f", Double.parseDouble(listBean.getProducts().getPromotion_price()));
            holder.setText(R.id.couponAfterText, "券后价");
        } else {
            holder.setText(R.id.couponAfterText, "");
        }
        priceView.setMoneyText(price);
    }
}
