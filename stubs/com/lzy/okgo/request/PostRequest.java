// Stand-in for the OkGo HTTP library: a POST request, form-encoded, or multipart once a file is added.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    /** Adds a file part; the body becomes multipart. */
    public PostRequest<T> params(String key, File file) {
        fileParams.put(key, file);
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        RequestBody body;
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> param : urlParams.entrySet()) {
                for (String value : param.getValue()) {
                    form.add(param.getKey(), value == null ? "" : value);
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> param : urlParams.entrySet()) {
                for (String value : param.getValue()) {
                    multipart.addFormDataPart(param.getKey(), value == null ? "" : value);
                }
            }
            for (Map.Entry<String, File> file : fileParams.entrySet()) {
                // Every file part goes as application/octet-stream here, while OkGo guesses each
                // part's type from its file name.
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(OCTET_STREAM, file.getValue()));
            }
            body = multipart.build();
        }
        return new okhttp3.Request.Builder().url(url).post(body).build();
    }
}
