// Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest: a POST of the params as a form
// (multipart/form-data after isMultipart(true)), or of upJson's text as application/json.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private String json;
    private boolean isMultipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest(HttpUrl url) {
        RequestBody body;
        if (json != null) {
            // the body is the JSON text; any params go to the query
            HttpUrl.Builder urlBuilder = url.newBuilder();
            // OkGo does not send the params with an upJson body unless isSpliceUrl(true) puts them
            // in the query; here they always go there.
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            url = urlBuilder.build();
            body = RequestBody.create(JSON, json);
        } else if (isMultipart) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            body = params.urlParamsMap.isEmpty() ? new FormBody.Builder().build() : multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(url).post(body);
    }
}
