// Stand-in for the BaseFramework library: fragment that inflates its ViewBinding and holds its activity.
package com.kongzue.baseframework;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.kongzue.baseframework.util.JumpParameter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates VB (the second type argument) with its static inflate(LayoutInflater, ViewGroup,
 * boolean), binds @BindView/@OnClick/@OnClicks members on it, then calls initDatas() and
 * setEvents(). onShow(isSwitchFromBackground) follows every resume.
 */
public abstract class BaseBindingFragment<ME extends BaseActivity, VB extends ViewBinding> extends Fragment {
    protected ME me;
    protected VB binding;
    private boolean shownBefore;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        me = (ME) requireActivity();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            binding = (VB) bindingClass().getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate the binding of " + getClass().getName(), e);
        }
        return binding.getRoot();
    }

    private Class<?> bindingClass() {
        for (Class<?> cls = getClass(); cls != null; cls = cls.getSuperclass()) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BaseBindingFragment.class) {
                return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[1];
            }
        }
        throw new IllegalStateException(getClass().getName() + " gives no binding type");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewBinder.bind(this, BaseBindingFragment.class, view);
        initDatas();
        setEvents();
    }

    /** Called once the binding exists, to fill the views. */
    public abstract void initDatas();

    /** Called after initDatas(), to set listeners and start loading. */
    public abstract void setEvents();

    @Override
    public void onResume() {
        super.onResume();
        onShow(shownBefore);
        shownBefore = true;
    }

    /** Called whenever the fragment comes on screen; true when it had been shown before. */
    public void onShow(boolean isSwitchFromBackground) {
    }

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

    /** True for null, empty or blank text. */
    public boolean isNull(String text) {
        return BaseActivity.isNull(text);
    }

    public int getColorS(int colorRes) {
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    public void showIME(EditText editText) {
        BaseActivity.showIME(requireContext(), editText);
    }

    public void hideIME(View view) {
        BaseActivity.hideIME(requireContext(), view);
    }

    /** Puts text on the clipboard. */
    public void copy(String text) {
        BaseActivity.copy(requireContext(), text);
    }

    public int dip2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
