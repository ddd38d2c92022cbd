package com.welrilin.zhenda.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.MinutiaBean;

/**
 * Lets the user type a value per size dimension; typed text is stored on the item through setSize.
 */
public class SizeSettingAdapter extends BaseQuickAdapter<MinutiaBean, BaseViewHolder> {

    public SizeSettingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MinutiaBean item) {
        holder.setText(R.id.name,item.getDimension_name());

        EditText editText = holder.getView(R.id.edit);

        // Detach the watcher from the previous bind before the text is replaced.
        Object oldWatcher = editText.getTag(R.id.edit);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        // A size typed in the row shows over the stored value. An empty one clears whatever
        // text the recycled EditText already held.
        String shown = TextUtils.isEmpty(item.getSize()) ? item.getValue() : item.getSize();
        if (!TextUtils.isEmpty(shown)){
            editText.setText(shown);
        } else {
            editText.setText("");
        }

        // A new watcher is added on every bind and kept on the view, so the next bind
        // can remove it before it rebinds the field to another item.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("11111111", "onTextChanged: " + s );
                // Clearing the field keeps the last non-empty size on the item.
                if (!TextUtils.isEmpty(s.toString())){
                    item.setSize(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.edit, watcher);
    }
}
