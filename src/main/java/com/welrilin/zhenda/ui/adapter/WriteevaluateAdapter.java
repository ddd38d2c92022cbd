/*
 * Builds one review form per ordered item: name, price and image, three star bars, a text box and
 * a grid of photos. Ratings are written onto the item and into starmap, and typed text into map,
 * each keyed by the row's position as looked up at event time. The host reads both stores through
 * getEditMap and getStarMap. Photo add and delete taps go out through upLoadImgsListener, which
 * must be set before any photo tap, since those calls are not null-checked. A rebound row takes
 * its text and stars back from these stores.
 */
package com.welrilin.zhenda.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.OrderGoodsItemsEntity;
import com.welrilin.zhenda.ui.view.FullyGridLayoutManager;
import com.welrilin.zhenda.ui.view.SimpleRatingBar;

import java.util.HashMap;
import java.util.Map;

public class WriteevaluateAdapter extends BaseQuickAdapter<OrderGoodsItemsEntity, BaseViewHolder> {
    /**
     * Text typed in each row, keyed by adapter position: the text watcher fills it, getEditMap
     * hands it out, and a rebind uses it to refill the box.
     */
    private Map<Integer, String> map = new HashMap<>();
    /**
     * Keyed by adapter position; all three bars write to the same key, so it holds only the latest
     * rating from any bar in that row.
     */
    private Map<Integer, Float> starmap = new HashMap<>();
    private upLoadImgsListener loadImgsListener;

    public WriteevaluateAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setImageListerner(upLoadImgsListener upLoadImgsListener) {
        this.loadImgsListener = upLoadImgsListener;
    }

    /**
     * Returns the live map, not a copy, so later typing also shows up in a map the caller already
     * holds.
     */
    public Map<Integer, String> getEditMap() {
        return map;
    }

    public Map<Integer, Float> getStarMap() {
        return starmap;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final OrderGoodsItemsEntity item) {
        if (!TextUtils.isEmpty(item.getAddon())) {
            String addons = item.getAddon();
        }

        // The price is shown after a currency-sign prefix.
        holder.setText(R.id.name, item.getName())
                .setText(R.id.price, "￥" + item.getPrice());
        Glide.with(getContext()).load(item.getImage_url()).into((ImageView) holder.getView(R.id.img));
        final SimpleRatingBar qualityBar = (SimpleRatingBar) holder.getView(R.id.starBarZhiliang);
        final SimpleRatingBar logisticsBar = (SimpleRatingBar) holder.getView(R.id.starBarWuliu);
        final SimpleRatingBar matchBar = (SimpleRatingBar) holder.getView(R.id.starBarDaPei);
        final EditText edit = (EditText) holder.getView(R.id.edit);
        RecyclerView recyclerView = holder.getView(R.id.recycle);

        // Photos sit in a three-column vertical grid.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, LinearLayout.VERTICAL, false));
        // Each bar also writes its rating onto its own field of the item, so setGrade can restore
        // all three on rebind even though starmap keeps one value per row.
        qualityBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // The position is looked up on each change, not captured at bind time, so the key
                // follows the item's current index.
                int pos = getItemPosition(item);
                starmap.put(pos, rating);
                item.setZhiliang(rating);
            }
        });
        logisticsBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                int pos = getItemPosition(item);
                starmap.put(pos, rating);
                item.setWuliu(rating);
            }
        });
        matchBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                int pos = getItemPosition(item);
                starmap.put(pos, rating);
                item.setDapei(rating);
            }
        });

        // A fresh photo adapter on each bind, fed this item's own photo list.
        final AddImageAdapter addImageAdapter = new AddImageAdapter(R.layout.item_afteraddimg, 2);
        recyclerView.setAdapter(addImageAdapter);
        addImageAdapter.setNewInstance(item.getPhotos());

        addImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int size = addImageAdapter.getData().size();

                // Only a tap on the last cell asks for a new image: with 3 cells, position 2 calls
                // getImg, while 0 or 1 do nothing.
                if (size - 1 == position) {
                    loadImgsListener.getImg(getItemPosition(item));
                }
            }
        });

        addImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                int id = view.getId();
                if (id == R.id.addImg) {
                    // getImg receives the outer row's position, so the host knows which item the
                    // photo belongs to.
                    loadImgsListener.getImg(getItemPosition(item));
                } else if (id == R.id.del) {
                    // The host gets the row and photo index before the cell is removed from the
                    // grid, so the index still matches the photo it named.
                    loadImgsListener.del(getItemPosition(item), position);

                    addImageAdapter.removeAt(position);
                }
            }
        });
        // Drop the watcher left from the previous binding of this recycled view
        if (edit.getTag(R.id.edit) instanceof TextWatcher)
            edit.removeTextChangedListener((TextWatcher) edit.getTag(R.id.edit));
        // A row drawn again (after adding a photo) shows the text and stars it holds.
        edit.setText(map.get(getItemPosition(item)));
        qualityBar.setGrade(item.getZhiliang());
        logisticsBar.setGrade(item.getWuliu());
        matchBar.setGrade(item.getDapei());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change stores the whole current text under the row's current position.
                int pos = getItemPosition(item);
                map.put(pos, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        // Added only after the saved text is set, so restoring that text does not write back into
        // map through this watcher.
        edit.addTextChangedListener(textWatcher);
        // The watcher is stored on the view under the R.id.edit key, so the next bind of this
        // recycled view can find and remove it.
        edit.setTag(R.id.edit, textWatcher);

    }

    /**
     * getImg asks the host for a new photo for the row at position; del reports that the photo at
     * index was removed from that row.
     */
    public interface upLoadImgsListener {
        void getImg(int position);

        void del(int position, int index);
    }


}
