/*
 * Turns a tip dialog into a pick-and-upload step: the upload button checks the agreement box, the
 * gallery picker hands a content URI to onPicked, onPicked copies it into the cache directory and
 * passes the copy to BitmapUtils.getCompressionFile with upload as its callback, and upload posts
 * that file with OkGo and reports the server's URL to the listener. The context field is the one
 * piece of state every step uses, for toasts, the cache directory, the content resolver and the
 * JSON callback. The constructor sets it, or onAttach does when the constructor got null.
 */
package com.welrilin.zhenda.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.UploadImgEntity;
import com.welrilin.zhenda.network.JddResponse;
import com.welrilin.zhenda.network.JsonCallback;
import com.welrilin.zhenda.util.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photo tips for AI try-on. Once the user ticks the agreement and presses upload, a picture is
 * picked from the gallery, compressed and uploaded; the listener then gets the local file path, the
 * uploaded image's URL and (the same) result URL, and the dialog closes.
 */
public class AIPhotoUploadDialog extends DialogFragment {
    /**
     * Null after the no-argument constructor until onAttach fills it; button clicks and picker
     * results only arrive once the view exists, which is after attach.
     */
    private Context context;
    /**
     * Kind of photo asked for: 1 is a model (whole person) photo.
     */
    private final int type;
    private OnImageSelectedListener listener;
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created; the picked URI, or null on cancel, goes to onPicked.
     */
    private final ActivityResultLauncher<String> picker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);

    public interface OnImageSelectedListener {
        /**
         * imPath is the absolute path of the file the compression callback handed to upload;
         * httpUrl and resultUrl both carry the uploaded image's URL.
         */
        void onImageSelected(String imPath, String httpUrl, String resultUrl);
    }

    /** The system's constructor, when it recreates the dialog: a model photo, its context set on attach. */
    public AIPhotoUploadDialog() {
        this(null, 1);
    }

    /**
     * A null context is allowed and is replaced in onAttach; type only chooses the tip text.
     */
    public AIPhotoUploadDialog(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps a context given to the constructor and only falls back to the attach context.
        if (this.context == null) {
            this.context = context;
        }
    }

    public void setOnImageSelectedListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_aiphoto_tip, container, false);
        TextView tip = view.findViewById(R.id.ai_tvTip);
        CheckBox agree = view.findViewById(R.id.aiAgree);
        // Type 1 gets the full-body tip; every other value gets the generic front-photo tip.
        tip.setText(type == 1 ? "请上传正面全身照，光线充足、背景简洁效果更佳" : "请上传清晰的正面照片");
        view.findViewById(R.id.btnAiUpload).setOnClickListener(v -> {
            // Without the tick the picker never opens; the toast asks for agreement, and the user
            // can tick and press again.
            if (!agree.isChecked()) {
                Toast.makeText(context, "请先阅读并同意上传须知", Toast.LENGTH_SHORT).show();
                return;
            }
            picker.launch("image/*");
        });
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() or its window may be null, and the layout change is then skipped rather than
        // throwing.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Done in onStart because the dialog's window exists by then; it stretches the dialog
            // to the screen's width while its height follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onPicked(Uri uri) {
        if (uri == null) {
            return;
        }
        // A millisecond timestamp in the name keeps successive picks from overwriting each other's
        // copies.
        File file = new File(context.getCacheDir(), "ai_photo_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes both streams even when copying fails; openInputStream may
        // return null, and the in != null check then ends the loop at once.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8192-byte chunks: a 20000-byte image takes reads of 8192, 8192 and 3616
            // bytes, then read returns -1 and the loop stops.
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure to open or copy ends the flow here, before compression or upload.
            Toast.makeText(context, "读取图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        BitmapUtils.getCompressionFile(context, file, this::upload);
    }

    private void upload(File file) {
        OkGo.<JddResponse<UploadImgEntity>>post("https://app.fitting.example/api.html")
                .params("method", "images.upload")
                .params("upfile", file)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(context, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        // All three checks must pass: a null body, a false status or missing data
                        // shows the failure toast and leaves the dialog open for another try.
                        if (response.body() != null && response.body().status && response.body().data != null) {
                            String url = response.body().data.getUrl();
                            if (listener != null) {
                                listener.onImageSelected(file.getAbsolutePath(), url, url);
                            }
                            // The response can come back after the dialog was dismissed or
                            // detached, and dismiss needs a fragment that is still attached.
                            if (isAdded()) {
                                dismiss();
                            }
                        } else {
                            Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
