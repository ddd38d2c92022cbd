/*
 * A centered confirm dialog. Callers store the message with setData and optional button labels
 * with setBtn, then call show(), which copies them into the views. The OK button notifies the
 * optional listener and then dismisses; the cancel button only dismisses.
 */
package com.welrilin.zhenda.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ConfirmmDialog extends Dialog {

    private Context context;

    public ConfirmmDialog(@NonNull Context context) {
        super(context, com.welrilin.zhenda.R.style.DialogTransparent);
        this.context = context;
    }


    private OnbtnClickListener listener;

    private TextView content, btnok, btncancel;

    private String titleStr;
    private String contentStr;
    private String btnOk;
    private String btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.welrilin.zhenda.R.layout.dialog_confirmm);

        btnok = findViewById(com.welrilin.zhenda.R.id.btnok);
        btncancel = findViewById(com.welrilin.zhenda.R.id.btncancel);
        content = findViewById(com.welrilin.zhenda.R.id.content);


        // The listener is optional: with none set, OK simply closes the dialog as cancel does.
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.buttons();
                }
                dismiss();
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    public void setData(String titleStr, String contentStr) {
        this.titleStr = titleStr;
        this.contentStr = contentStr;
    }

    /**
     * Replaces only the message; a title stored earlier stays as it was.
     */
    public void setData(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setBtn(String btnOk, String btnCancel) {
        this.btnOk = btnOk;
        this.btnCancel = btnCancel;
    }


    @Override
    public void show() {
        // super.show() goes first because Dialog runs onCreate on its first show, and the view
        // fields below stay null until then.
        super.show();

        content.setText(contentStr);
        // Labels change only when an OK label was given; the cancel label is then set from
        // btnCancel as is, and a null there shows as empty text.
        if (!TextUtils.isEmpty(btnOk)) {
            btnok.setText(btnOk);
            btncancel.setText(btnCancel);
        }
        // Centers the window and sizes it to its content; zeroing the decor padding keeps the
        // window's default insets from adding space around the layout.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnbtnClickListener {
        void buttons();
    }


}
