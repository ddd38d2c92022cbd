/*
 * Update prompt whose title, message and button set are chosen by setData and applied in show.
 * When update equals 1, only btnok is visible; it reports to the listener without closing, so the
 * dialog stays up. Any other value shows btnok1, which reports and closes, and btncancel, which
 * only closes. setData must come before show, and setListener must come before any confirm press.
 */
package com.welrilin.zhenda.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public class VersionDialog extends Dialog {
    private Context context;
    private String contentStr, titleStr;
    private ShapeButton btnok,btnok1;
    private ShapeButton btncancel;
    private TextView title, content;
    private OnbtnClickListener listener;
    private int update;
    public VersionDialog(final Context context) {
        super(context, R.style.VersionDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version);
        btnok = (ShapeButton) findViewById(R.id.btnok);
        btnok1 = (ShapeButton) findViewById(R.id.btnok1);
        btncancel = (ShapeButton) findViewById(R.id.btncancel);
        title = (TextView) findViewById(R.id.title);
        // Neither outside touches nor back press can close the dialog; only btnok1 or btncancel
        // dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        content = (TextView) findViewById(R.id.content);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.buttons();
            }
        });
        btnok1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.buttons();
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

    public void setData(String title, String content, int update) {
        this.titleStr = title;
        this.contentStr = content;
        this.update = update;
    }

    @Override
    public void show() {
        // super.show comes first because the first show triggers onCreate, which is what assigns
        // title, content and the buttons used below.
        super.show();
        title.setText(titleStr);
        content.setText(contentStr);
        // The texts and visibilities are set again on every show, so calling setData between two
        // shows changes what the next one displays.
        if (update==1){
            btncancel.setVisibility(View.GONE);
            btnok1.setVisibility(View.GONE);
            btnok.setVisibility(View.VISIBLE);
        }else {
            btncancel.setVisibility(View.VISIBLE);
            btnok1.setVisibility(View.VISIBLE);
            btnok.setVisibility(View.GONE);
        }
        final Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER; // 居中
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view padding lets the MATCH_PARENT width reach the window edges.
        this.getWindow().getDecorView().setPadding(0,0,0,0);
        this.getWindow().setAttributes(lp);
    }

    public interface OnbtnClickListener {
         void buttons();
    }

    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }
}
