/*
 * A centered two-button confirm dialog that reports both buttons. OK and cancel each pass the
 * tapped View to the optional listener, which can tell them apart by the view's id, and then
 * dismiss. setData and setBtn store the message and labels, and show() copies them into the views,
 * so they must be set before show() to appear.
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

public class ConfirmmPointMallDialog extends Dialog {

    private Context context;

    public ConfirmmPointMallDialog(@NonNull Context context) {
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


        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OK and cancel share one callback; only the id of v distinguishes them.
                if (listener != null) {
                    listener.buttons(v);
                }
                dismiss();
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also reaches the listener before the dialog closes, so closing by cancel
                // is never silent when a listener is set.
                if (listener != null) {
                    listener.buttons(v);
                }
                dismiss();
            }
        });


    }

    public void setData(String titleStr, String contentStr) {
        this.titleStr = titleStr;
        this.contentStr = contentStr;
    }

    /**
     * Replaces only the message text.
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
        // Must precede the setText calls: the views are found in onCreate, which Dialog runs
        // during its first show.
        super.show();

        content.setText(contentStr);
        // With no OK label stored, the layout's own labels stay; otherwise both labels are
        // replaced together.
        if (!TextUtils.isEmpty(btnOk)) {
            btnok.setText(btnOk);
            btncancel.setText(btnCancel);
        }
        // Centered, content-sized window with the decor padding removed.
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
        void buttons(View v);
    }


}
