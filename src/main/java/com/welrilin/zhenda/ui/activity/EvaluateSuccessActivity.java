/*
 * Shows a confirmation screen after a review is submitted. It takes no jump parameters, and its
 * orderDetail button simply finishes the screen, returning to whatever screen lies below it.
 */
package com.welrilin.zhenda.ui.activity;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.OnClick;
import com.kongzue.baseframework.util.JumpParameter;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.BActivity;

@Layout(R.layout.activity_evaluate_success)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class EvaluateSuccessActivity extends BActivity {
    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {
        initToolBar("评价成功");
    }

    @OnClick(R.id.orderDetail)
    public void onClick() {
        finish();
    }
}
