/*
 * Bottom-anchored comment box: setData stores the reply target and the hint, show stretches the
 * window across the bottom of the screen, focuses the field and raises the keyboard, and every
 * edit toggles the submit button through setBtnStatus. Pressing submit passes the trimmed text,
 * together with the stored pid, mid and position, to the OnStringListener, then clears the field.
 * setData and setListener must be called before show and before submit is pressed, because show
 * reads name and the click handler calls the listener without a check.
 */
package com.welrilin.zhenda.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

/**
 * 评论输入框
 */
public class InputCommentDialog extends Dialog implements TextWatcher {
    private Context context;
    /**
     * Set only by setData; pid, mid and position go back unchanged with each submitted comment,
     * and name becomes the field's hint.
     */
    private String pid, mid, name;
    private int position;
    EditText edit;
    ShapeButton submit;
    private OnStringListener listener;

    public InputCommentDialog(Context context) {
        super(context, R.style.InputDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        edit=findViewById(R.id.edit);
        submit=findViewById(R.id.submit);
        edit.addTextChangedListener(this);
        // Clearing the field after the callback fires onTextChanged with empty text, which
        // disables the button again until new text is typed.
        submit.setOnClickListener(v -> {
            listener.getString(edit.getText().toString().trim(),pid, mid, position);
            edit.setText("");
        });
    }

    public void setData(String pid,String mid, String name, int position) {
        Log.e("lllll", "setData: "+pid+mid+name);
        this.pid=pid;
        this.mid=mid;
        this.name=name;
        this.position=position;
    }

    public void setListener(OnStringListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Input is trimmed before the empty check, so a field holding only spaces leaves the
        // button disabled and grey.
        setBtnStatus(submit,!TextUtils.isEmpty(s.toString().trim()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    public void show() {
        super.show();
        // The button is reset to disabled on each show and stays that way until the next text
        // change.
        setBtnStatus(submit,false);
        final Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM; // 靠近底部
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(0,0,0,0);
        window.setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        this.getWindow().setAttributes(lp);
        edit.setHint(name);
        // 弹出键盘
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        // The keyboard request waits 500 ms so the window attributes and focus set above are in
        // place first; it uses the context passed to the constructor.
        edit.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit, 0);
            }
        }, 500);
    }

    public interface  OnStringListener{
        void  getString(String comment,String pid,String mid,int position);
    }

    public EditText getEdit(){
        return edit;
    }

    /**
     * The enabled state and the solid fill always change together: colorPrimary when enabled and
     * colorCCC when disabled.
     */
    public void setBtnStatus(ShapeButton button,boolean status){
        if(status){
            button.setEnabled(status);
            button.getShapeBuilder().setShapeSolidColor(context.getResources().getColor(R.color.colorPrimary)).into(button);
        }else {
            button.setEnabled(status);
            button.getShapeBuilder().setShapeSolidColor(context.getResources().getColor(R.color.colorCCC)).into(button);
        }
    }

}
