// Stand-in for the OkGo HTTP library: transfer progress reported to callbacks.
package com.lzy.okgo.model;

/** Bytes moved so far out of the total (-1 when unknown); fraction is their ratio, 0 to 1. */
public class Progress {
    public float fraction;
    public long currentSize;
    public long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
