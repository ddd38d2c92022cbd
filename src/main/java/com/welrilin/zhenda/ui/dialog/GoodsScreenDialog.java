/*
 * A bottom filter panel that builds one SearchGoodsEntity from the user's picks and hands it to
 * the listener. Every button is routed to onClick, which keeps two single-choice groups: haoping
 * and chaping set sort_type, and the five time buttons set marketable_time. setButtonStatus paints
 * the chosen button highlighted and the others plain. The entity lives as long as the dialog, so
 * picks survive dismiss and reopen until reset replaces it. Submit adds the two price fields and
 * reports the entity, reset reports a fresh empty one, and both close the dialog. setListener must
 * be called before either is tapped, because the listener is used without a null check.
 */
package com.welrilin.zhenda.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.SearchGoodsEntity;

public class GoodsScreenDialog extends Dialog {

    /**
     * Needed by setButtonStatus to resolve color resources.
     */
    private Context context;

    public GoodsScreenDialog(@NonNull Context context) {
        super(context, R.style.DialogTransparent);
        this.context = context;
    }

    private OnButtonListener listener;
    private ShapeTextView chaping, haoping, oneMonth, oneThreeMonth, threeSixMonth, sixMonthOneYear,
            oneYearUp, reset, submit;

    private EditText editlowprice, editheigprice;

    /**
     * Accumulates the current choices; it is replaced by a new instance only on reset.
     */
    private SearchGoodsEntity searchGoodsEntity = new SearchGoodsEntity();

    private ImageView close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goodsscreen);


        close = findViewById(R.id.close);

        haoping = findViewById(R.id.haoping);
        chaping = findViewById(R.id.chaping);

        oneMonth = findViewById(R.id.oneMonth);
        oneThreeMonth = findViewById(R.id.oneThreeMonth);
        threeSixMonth = findViewById(R.id.threeSixMonth);
        sixMonthOneYear = findViewById(R.id.sixMonthOneYear);
        oneYearUp = findViewById(R.id.oneYearUp);

        reset = findViewById(R.id.reset);
        submit = findViewById(R.id.submit);

        editlowprice = findViewById(R.id.editlowprice);
        editheigprice = findViewById(R.id.editheigprice);


        close.setOnClickListener(this::onClick);

        haoping.setOnClickListener(this::onClick);
        chaping.setOnClickListener(this::onClick);

        oneMonth.setOnClickListener(this::onClick);
        oneThreeMonth.setOnClickListener(this::onClick);
        threeSixMonth.setOnClickListener(this::onClick);
        sixMonthOneYear.setOnClickListener(this::onClick);
        oneYearUp.setOnClickListener(this::onClick);

        reset.setOnClickListener(this::onClick);
        submit.setOnClickListener(this::onClick);

    }

    public void setListener(OnButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Each option case highlights its own button, clears the rest of its group and stores that
     * option's code. Tapping an already chosen option keeps it chosen, so only reset clears a
     * group.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.haoping:
                setButtonStatus(haoping, true);
                setButtonStatus(chaping, false);
                searchGoodsEntity.setSort_type("1");
                break;
            case R.id.chaping:
                setButtonStatus(haoping, false);
                setButtonStatus(chaping, true);
                searchGoodsEntity.setSort_type("2");
                break;
            // Time group codes run from "1" for oneMonth to "5" for oneYearUp, in button order.
            case R.id.oneMonth:
                setButtonStatus(oneMonth, true);
                setButtonStatus(oneThreeMonth, false);
                setButtonStatus(threeSixMonth, false);
                setButtonStatus(sixMonthOneYear, false);
                setButtonStatus(oneYearUp, false);
                searchGoodsEntity.setMarketable_time("1");
                break;
            case R.id.oneThreeMonth:
                setButtonStatus(oneMonth, false);
                setButtonStatus(oneThreeMonth, true);
                setButtonStatus(threeSixMonth, false);
                setButtonStatus(sixMonthOneYear, false);
                setButtonStatus(oneYearUp, false);
                searchGoodsEntity.setMarketable_time("2");
                break;
            case R.id.threeSixMonth:
                setButtonStatus(oneMonth, false);
                setButtonStatus(oneThreeMonth, false);
                setButtonStatus(threeSixMonth, true);
                setButtonStatus(sixMonthOneYear, false);
                setButtonStatus(oneYearUp, false);
                searchGoodsEntity.setMarketable_time("3");
                break;
            case R.id.sixMonthOneYear:
                setButtonStatus(oneMonth, false);
                setButtonStatus(oneThreeMonth, false);
                setButtonStatus(threeSixMonth, false);
                setButtonStatus(sixMonthOneYear, true);
                setButtonStatus(oneYearUp, false);
                searchGoodsEntity.setMarketable_time("4");
                break;
            case R.id.oneYearUp:
                setButtonStatus(oneMonth, false);
                setButtonStatus(oneThreeMonth, false);
                setButtonStatus(threeSixMonth, false);
                setButtonStatus(sixMonthOneYear, false);
                setButtonStatus(oneYearUp, true);
                searchGoodsEntity.setMarketable_time("5");
                break;
            // Clears both price fields, every highlight and the entity, then reports the empty
            // entity at once and closes, so reset also ends the panel.
            case R.id.reset:
                editheigprice.setText("");
                editlowprice.setText("");
                setButtonStatus(haoping, false);
                setButtonStatus(chaping, false);
                setButtonStatus(oneMonth, false);
                setButtonStatus(oneThreeMonth, false);
                setButtonStatus(threeSixMonth, false);
                setButtonStatus(sixMonthOneYear, false);
                setButtonStatus(oneYearUp, false);
                // A new instance rather than cleared fields, so an object handed to the listener
                // by an earlier submit is not changed by later picks.
                searchGoodsEntity=new SearchGoodsEntity();
                listener.getText(searchGoodsEntity);
                dismiss();
                break;
            case R.id.submit:
                // Price bounds are read only here, as raw text. An empty field gives an empty
                // string, and no order between the two bounds is checked.
                searchGoodsEntity.setPrice_f(editlowprice.getText().toString());
                searchGoodsEntity.setPrice_t(editheigprice.getText().toString());


                listener.getText(searchGoodsEntity);
                dismiss();
                break;
        }
    }

    /**
     * Only changes how the button looks: true gives white text on the primary color, false gives
     * dark text on a light fill. Fill and stroke share one color, so the outline blends in. The
     * selection itself is kept in searchGoodsEntity.
     */
    private void setButtonStatus(ShapeTextView shapeTextView, boolean b) {
        if (b) {
            shapeTextView.setTextColor(context.getColor(R.color.white));
            shapeTextView.getShapeBuilder()
                    .setShapeSolidColor(context.getColor(R.color.colorPrimary))
                    .setShapeStrokeColor(context.getColor(R.color.colorPrimary))
                    .into(shapeTextView);
        } else {
            shapeTextView.setTextColor(context.getColor(R.color.color222));
            shapeTextView.getShapeBuilder()
                    .setShapeSolidColor(context.getColor(R.color.f4f4f9))
                    .setShapeStrokeColor(context.getColor(R.color.f4f4f9))
                    .into(shapeTextView);

        }
    }

    @Override
    public void show() {
        super.show();


        // Anchors the panel to the bottom at full screen width and content height, with the
        // background dimmed; setAttributes applies the edited params.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    /**
     * Called with the filled entity on submit and with a fresh empty one on reset.
     */
    public interface OnButtonListener {
        void getText(SearchGoodsEntity searchGoodsEntity);
    }
}
