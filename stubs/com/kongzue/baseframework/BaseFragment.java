// Stand-in for the BaseFramework library: fragment showing its @Layout with annotation binding.
package com.kongzue.baseframework;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

/**
 * Inflates the class's @Layout, binds @BindView/@OnClick/@OnClicks members on it, then calls
 * initView(), initData() and setEvent().
 */
public abstract class BaseFragment<ME extends BaseActivity> extends Fragment {
    protected ME me;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        me = (ME) requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Layout layout = getClass().getAnnotation(Layout.class);
        return layout == null ? null : inflater.inflate(layout.value(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewBinder.bind(this, BaseFragment.class, view);
        initView();
        initData();
        setEvent();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void setEvent();

    public void jump(Class<?> cls) {
        BaseActivity.startJump(requireContext(), cls, null, null);
    }

    public void jump(Class<?> cls, JumpParameter parameter) {
        BaseActivity.startJump(requireContext(), cls, parameter, null);
    }

    public void toast(Object message) {
        requireActivity().runOnUiThread(() ->
                Toast.makeText(requireContext(), String.valueOf(message), Toast.LENGTH_SHORT).show());
    }

    public int dip2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
