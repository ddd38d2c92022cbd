// Stand-in for the BaseFramework library: base activity driven by annotations, with jump/toast helpers.
package com.kongzue.baseframework;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * onCreate shows the @Layout layout (if any), applies @DarkStatusBarTheme and
 * @NavigationBarBackgroundColor, calls initViews(), binds @BindView fields and @OnClick/@OnClicks
 * methods, then calls initData(parameter) and setEvent(). A subclass without @Layout sets its
 * content view in initViews(), so the binding that follows finds its views.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final String EXTRA_JUMP_ID = "baseframework.jumpId";
    private static final Map<String, JumpParameter> PARAMETERS = new HashMap<>();
    private static final Map<String, OnJumpResponseListener> LISTENERS = new HashMap<>();
    private static int nextJumpId;

    protected BaseActivity me = this;
    private String jumpId;
    private JumpParameter response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().pushActivity(this);
        jumpId = getIntent().getStringExtra(EXTRA_JUMP_ID);
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout != null) {
            setContentView(layout.value());
        }
        DarkStatusBarTheme dark = getClass().getAnnotation(DarkStatusBarTheme.class);
        if (dark != null) {
            setDarkStatusBarTheme(dark.value());
        }
        NavigationBarBackgroundColor nav = getClass().getAnnotation(NavigationBarBackgroundColor.class);
        if (nav != null) {
            getWindow().setNavigationBarColor(Color.argb(nav.a(), nav.r(), nav.g(), nav.b()));
        }
        initViews();
        ViewBinder.bind(this, BaseActivity.class, getWindow().getDecorView());
        JumpParameter parameter = jumpId == null ? null : PARAMETERS.get(jumpId);
        initData(parameter == null ? new JumpParameter() : parameter);
        setEvent();
    }

    /** First hook, before field binding; a subclass without @Layout sets its content view here. */
    public void initViews() {
    }

    /** Called with the parameter this activity was jumped to with (empty when none). */
    public abstract void initData(JumpParameter parameter);

    /** Called last in onCreate, to set listeners and start loading. */
    public abstract void setEvent();

    /** Dark status bar icons (for a light bar) when dark is true. */
    public void setDarkStatusBarTheme(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void jump(Class<?> cls) {
        jump(cls, null, null);
    }

    public void jump(Class<?> cls, JumpParameter parameter) {
        jump(cls, parameter, null);
    }

    /** Starts cls with parameter; listener gets its setResponse data (or null) when it finishes. */
    public void jump(Class<?> cls, JumpParameter parameter, OnJumpResponseListener listener) {
        startJump(this, cls, parameter, listener);
    }

    static void startJump(Context from, Class<?> cls, JumpParameter parameter, OnJumpResponseListener listener) {
        Intent intent = new Intent(from, cls);
        String id = "jump" + (++nextJumpId);
        intent.putExtra(EXTRA_JUMP_ID, id);
        if (parameter != null) {
            PARAMETERS.put(id, parameter);
        }
        if (listener != null) {
            LISTENERS.put(id, listener);
        }
        from.startActivity(intent);
    }

    /** Result handed to the jumping screen's listener when this activity finishes. */
    public void setResponse(JumpParameter response) {
        this.response = response;
    }

    @Override
    public void finish() {
        super.finish();
        deliverResponse();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        if (isFinishing()) {
            deliverResponse();
            PARAMETERS.remove(jumpId);
        }
    }

    private void deliverResponse() {
        OnJumpResponseListener listener = jumpId == null ? null : LISTENERS.remove(jumpId);
        if (listener != null) {
            listener.OnResponse(response);
        }
    }

    public void toast(Object message) {
        runOnUiThread(() -> Toast.makeText(this, String.valueOf(message), Toast.LENGTH_SHORT).show());
    }

    /** Same as toast(message). */
    public void toastS(Object message) {
        toast(message);
    }

    /** True for null, empty or blank text. */
    public static boolean isNull(String text) {
        return text == null || text.trim().isEmpty();
    }

    public void showIME(EditText editText) {
        showIME(this, editText);
    }

    public void hideIME(View view) {
        hideIME(this, view);
    }

    static void showIME(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    static void hideIME(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Puts text on the clipboard. */
    public void copy(String text) {
        copy(this, text);
    }

    static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public int dip2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public int px2dip(float px) {
        return (int) (px / getResources().getDisplayMetrics().density + 0.5f);
    }
}
