// Stand-in for the XXPermissions library: checks and requests runtime permissions.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * with(context).permission(...).request(callback): permissions already held are reported at once;
 * missing ones are asked through a headless fragment of a FragmentActivity, and the answer goes to
 * the callback. Where no dialog can be shown (another context, or all-files access on Android 11+)
 * the callback gets the current state.
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean granted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android answers from the all-files app-op (else the permission); the form without a path
                // first reads the user's storage volumes, which Robolectric leaves empty.
                return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            }
            return granted(context, "android.permission.READ_EXTERNAL_STORAGE")
                    && granted(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The runtime permissions to ask the user for the given missing ones. */
    private static List<String> runtimeNames(List<String> missing) {
        List<String> names = new ArrayList<>();
        for (String permission : missing) {
            if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                names.add(permission);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                names.addAll(Arrays.asList("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"));
            }
        }
        return names;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                missing.add(permission);
            }
        }
        List<String> names = runtimeNames(missing);
        if (missing.isEmpty() || names.isEmpty() || !(context instanceof FragmentActivity)
                || ((Activity) context).isFinishing()) {
            report(context, permissions, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.asked = permissions;
        fragment.names = names.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    private static void report(Context context, List<String> asked, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : asked) {
            (granted(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // never is always false here, even for a permission the user refused for good, while
            // XXPermissions passes true for permanently refused permissions.
            callback.onDenied(denied, false);
        }
    }

    /** Headless fragment that shows the system dialog and reports its answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        List<String> asked;
        String[] names;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system: the caller is gone.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(names, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            report(requireContext(), asked, callback);
            callback = null;
        }
    }
}
