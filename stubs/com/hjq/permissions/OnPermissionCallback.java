// Stand-in for the XXPermissions library: result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Called with the granted permissions when any was granted; all tells whether every one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Called with the refused permissions when any was refused. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
