/*
 * Shows the user's size profiles as horizontal cards, with the measurements and default flag of
 * the card at the left edge shown below. The list is fetched again on every onResume, so it
 * reloads after returning from SizeAddActivity. oldPosition marks the current card, and showSize,
 * delSize and setDefult all act on that card. Scrolling moves oldPosition, deleting goes through a
 * confirm dialog, and the checkbox flips the default flag on the server and then locally.
 */
package com.welrilin.zhenda.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClicks;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.SizeListEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.UserSizeAdapter;
import com.welrilin.zhenda.ui.adapter.UserSizeChildAdapter;
import com.welrilin.zhenda.ui.dialog.ConfirmmDialog;

import java.util.List;

/*
* 尺码管理
* */
@Layout(R.layout.activity_size_manger)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SizeMangerActivity extends BActivity {

    /**
     * Despite its name this is a horizontal RecyclerView of profile cards.
     */
    @BindView(R.id.viewpage2)
    RecyclerView viewpage2;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.addUser)
    ShapeRelativeLayout addUser;
    @BindView(R.id.defultLine)
    ConstraintLayout defultLine;
    @BindView(R.id.noData)
    ConstraintLayout noData;
    @BindView(R.id.button)
    ShapeButton button;
    @BindView(R.id.del)
    ShapeTextView del;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    private UserSizeAdapter userSizeAdapter;
    private UserSizeChildAdapter userSizeChildAdapter;
    /**
     * oldPosition is the index of the current card in userSizeAdapter. After a reload or a delete
     * it is clamped to the last index, so it stays in range whenever the list is non-empty.
     */
    private int oldPosition = 0;
    private ConfirmmDialog confirmmDialog;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        initToolBar("尺码管理");

        // The confirm dialog is created once. Its button deletes whichever card is current at that
        // moment.
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons() {
                delSize();
            }
        });

        viewpage2.setLayoutManager(new LinearLayoutManager(me,LinearLayoutManager.HORIZONTAL,false));
        userSizeAdapter = new UserSizeAdapter(R.layout.item_usersize);
        viewpage2.setAdapter(userSizeAdapter);

        userSizeChildAdapter = new UserSizeChildAdapter(R.layout.item_usersizechild);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(userSizeChildAdapter);

        userSizeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.edit:
                        // Passing the card's entity makes SizeAddActivity open in edit mode;
                        // opening it without one starts add mode.
                        jump(SizeAddActivity.class,new JumpParameter().put("data",userSizeAdapter.getData().get(position)));
                        break;
                    case R.id.addUser:
                        jump(SizeAddActivity.class);
                        break;
                }
            }
        });
        viewpage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // findFirstVisibleItemPosition returns a negative value when nothing is visible,
                // and that case is skipped. The child list is only refilled when the leading card
                // actually changes, not on every scroll step.
                int firstVisible = layoutManager.findFirstVisibleItemPosition();//当前顶部
                if (firstVisible >= 0 && oldPosition != firstVisible){
                    oldPosition =firstVisible;
                    showSize(firstVisible);
                }
            }
        });
    }

    /*
    * 空数据
    * */
    private View getEmptySizeView(){
        // Builds a placeholder view whose button opens SizeAddActivity in add mode.
        View emptyView = LayoutInflater.from(me).inflate(R.layout.view_emptysize,null,false);
        ShapeButton button = (ShapeButton) emptyView.findViewById(R.id.button);

        button.setOnClickListener(v->{
            jump(SizeAddActivity.class);
        });
        return emptyView;
    }

    /** Shows the measurements and default box of the card at the position. */
    private void showSize(int position) {
        userSizeChildAdapter.setNewInstance(userSizeAdapter.getData().get(position).getMinutia());
        checkbox.setChecked(userSizeAdapter.getData().get(position).getIs_def() == 1);
    }

    /**
     * Loads all profiles and shows the details of the current card.
     */
    private void getSize(){
        OkGo.<JddResponse<List<SizeListEntity>>>post("https://shop.example/api.html")
                .params("method","user.getUserSizeList")
                .execute(new JsonCallback<JddResponse<List<SizeListEntity>>>(me,1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<SizeListEntity>>> response) {
                        if (response.body().status){
                            userSizeAdapter.setNewInstance(response.body().data);
                            if (userSizeAdapter.getData().size()>0){
                                noData.setVisibility(View.GONE);
                                // If the list shrank on reload, oldPosition is pulled back in
                                // range. For example, 3 with two cards becomes 1.
                                oldPosition = Math.min(oldPosition, userSizeAdapter.getData().size() - 1);
                                showSize(oldPosition);
                            }
                        }
                    }
                });
    }

    /**
     * Deletes the current card, sending the id of the card at oldPosition when the request is
     * built.
     */
    private void delSize(){
        OkGo.<JddResponse<List<SizeListEntity>>>post("https://shop.example/api.html")
                .params("method","user.removeUserSize")
                .params("id",userSizeAdapter.getData().get(oldPosition).getId())
                .execute(new JsonCallback<JddResponse<List<SizeListEntity>>>(me,1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<SizeListEntity>>> response) {
                        toast(response.body().msg);
                        if (response.body().status){
                            userSizeAdapter.removeAt(oldPosition);
                            // An empty list shows the no-data layout again; otherwise it is
                            // hidden.
                            noData.setVisibility(userSizeAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                            // The card behind the deleted one comes to the front (the one before it
                            // when the last was deleted): its measurements and default box show.
                            if (!userSizeAdapter.getData().isEmpty()) {
                                oldPosition = Math.min(oldPosition, userSizeAdapter.getData().size() - 1);
                                showSize(oldPosition);
                            }
                        }
                    }
                });
    }

    private void setDefult(){
        // The new flag is the opposite of the current one. A card with is_def 1 sends 2, and any
        // other value sends 1.
        int defult = userSizeAdapter.getData().get(oldPosition).getIs_def()==1?2:1;
        OkGo.<JddResponse<List<SizeListEntity>>>post("https://shop.example/api.html")
                .params("method","user.setDefaultSize")
                .params("id",userSizeAdapter.getData().get(oldPosition).getId())
                .params("is_def",defult)
                .execute(new JsonCallback<JddResponse<List<SizeListEntity>>>(me,1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<SizeListEntity>>> response) {
                        toast(response.body().msg);
                        if (response.body().status){
                            //设为默认时，其他尺码都取消默认
                            if (defult==1){
                                for (int i = 0;i<userSizeAdapter.getData().size();i++){
                                    userSizeAdapter.getData().get(i).setIs_def(2);
                                }
                            }

                            // Set after the loop so the current card ends with the new flag even
                            // when the loop just cleared it.
                            userSizeAdapter.getData().get(oldPosition).setIs_def(defult);
                            // The checkbox was already flipped by the click itself, so this only
                            // redraws the cards with their new flags.
                            userSizeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after an add or edit in SizeAddActivity.
        getSize();
    }

    @OnClicks({R.id.button, R.id.addUser, R.id.defultLine, R.id.del, R.id.checkbox})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.del:
                // Deletion waits for the dialog's confirm button, which calls delSize.
                confirmmDialog.setData("确认删除尺码吗？");
                confirmmDialog.show();
                break;
            case R.id.checkbox:
                // A checkbox click sends the flipped default flag for the current card.
                setDefult();
                break;
            case R.id.addUser:
            case R.id.button:
                // The header entry and the bottom button both open SizeAddActivity in add mode.
                jump(SizeAddActivity.class);
                break;
        }
    }
}
