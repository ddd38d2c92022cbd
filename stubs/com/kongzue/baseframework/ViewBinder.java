// Stand-in for the BaseFramework library: the annotation binding shared by activities and fragments.
package com.kongzue.baseframework;

import android.view.View;

import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.OnClick;
import com.kongzue.baseframework.interfaces.OnClicks;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Fills @BindView fields and wires @OnClick/@OnClicks methods of a screen from its view tree. */
final class ViewBinder {
    private ViewBinder() {
    }

    /** Binds the annotated members of target's class and its superclasses below stop. */
    static void bind(Object target, Class<?> stop, View root) {
        for (Class<?> cls = target.getClass(); cls != null && cls != stop; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                BindView bindView = field.getAnnotation(BindView.class);
                if (bindView != null) {
                    field.setAccessible(true);
                    try {
                        field.set(target, root.findViewById(bindView.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (Method method : cls.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick != null) {
                    for (int id : onClick.value()) {
                        wire(target, method, root, id);
                    }
                }
                OnClicks onClicks = method.getAnnotation(OnClicks.class);
                if (onClicks != null) {
                    for (int id : onClicks.value()) {
                        wire(target, method, root, id);
                    }
                }
            }
        }
    }

    private static void wire(Object target, Method method, View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            return;
        }
        method.setAccessible(true);
        view.setOnClickListener(v -> {
            try {
                if (method.getParameterTypes().length == 1) {
                    method.invoke(target, v);
                } else {
                    method.invoke(target);
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
