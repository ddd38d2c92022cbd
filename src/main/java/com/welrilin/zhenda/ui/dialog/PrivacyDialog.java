/*
 * Consent prompt that cannot be cancelled. It builds two text blocks with blue, tappable document
 * titles, and each title opens WebActivity with its own page address. The user's choice is
 * reported through OnbtnClickListener: btn1 reports false and btn2 reports true, and both then
 * dismiss the dialog. setListener must be called before either button is pressed, because the
 * click handlers call the listener without a check.
 */
package com.welrilin.zhenda.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.activity.WebActivity;

public class PrivacyDialog extends Dialog {
    TextView content,content2;
    private ShapeTextView btn1, btn2;
    private Context context;
    private String title;

    public PrivacyDialog(Context context, String title) {
        super(context);
        this.title=title;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Touches outside the dialog are ignored from creation; show adds the back-press block.
        setCanceledOnTouchOutside(false);
        SpannableString spannableString = new SpannableString("请您在使用我们的服务前仔细阅读《隐私权政策》");
        SpannableString spannableString2 = new SpannableString("《用户协议》(点击了解更多的详细内容)；");
        SpannableString spannableString3 = new SpannableString("《第三方SDK服务清单》");
        content=findViewById(R.id.content);
        content2=findViewById(R.id.content2);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        // LinkMovementMethod routes taps on these TextViews to their ClickableSpans; without it
        // the titles would be coloured but could not be tapped.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content2.setMovementMethod(LinkMovementMethod.getInstance());
        // All three spans start WebActivity from the stored context with a url extra and differ
        // only in the address they pass.
        ClickableSpan clickableSpanpri = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(context,WebActivity.class);
                intent.putExtra("url","https://app.example/h5/article?id=10");
                context.startActivity(intent);
            }
            // Deferring to the default keeps the standard link styling, such as the underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        ClickableSpan clickableSpanagree = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(context,WebActivity.class);
                intent.putExtra("url","https://app.example/h5/article?id=11");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        ClickableSpan clickableSpansdk = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(context,WebActivity.class);
                intent.putExtra("url","https://app.example/h5/article?id=13");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        // Offsets are character indices. The first sentence has 15 characters before 《隐私权政策》,
        // which is 7 long, so 15 to 22 covers the title and its brackets. 《用户协议》 spans 0 to 6 and
        // 《第三方SDK服务清单》 spans 0 to 12. Changing any of these strings means recounting these ends.
        spannableString.setSpan(clickableSpanpri, 15, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(clickableSpanagree, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(clickableSpansdk, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour spans use the same ranges as the click spans, so the blue text is exactly the
        // tappable text.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2086FF"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#2086FF"));
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#2086FF"));
        spannableString.setSpan(foregroundColorSpan, 15, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(foregroundColorSpan2, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(foregroundColorSpan3, 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both strings are appended to content in turn, so the user agreement title follows the
        // privacy policy sentence in one text block.
        content.append(spannableString);
        content.append(spannableString2);
        // content2 gets the plain explanatory sentence first, and the clickable SDK list title is
        // appended after it.
        content2.append("为朕搭所提供的服务中，已接入的合作伙伴商品或服务所涉及的SDK相关信息明细，请查阅");
        content2.append(spannableString3);
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        btn1.setOnClickListener(v -> {
            listener.buttons(false);
            dismiss();
        });
        btn2.setOnClickListener(v -> {
            listener.buttons(true);
            dismiss();
        });
    }

    OnbtnClickListener listener;

    public interface OnbtnClickListener {
         void buttons(boolean index);
    }

    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // With setCancelable(false), back press cannot close the dialog either, so the two buttons
        // are the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
