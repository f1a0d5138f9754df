/*
 * Base Observer that turns any request failure into one readable message. onBaseError sorts the
 * Throwable by type and appends a Chinese label to the 请求失败： prefix. It then logs the text and
 * passes it to onFailed, which subclasses implement.
 */
package com.elrovia.jingtiku.network.callback;

import android.accounts.NetworkErrorException;
import android.net.ParseException;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public abstract class MyBaseObserver<T> extends BaseObserver<T> {

    public MyBaseObserver() {
        // Passes null to BaseObserver as the BaseImpl.
        super(null);
    }

    public MyBaseObserver(BaseImpl context) {
        super(context);
    }

    private static final String TAG = "MyBaseObserver";

    @Override
    protected void onBaseError(Throwable e) {
        StringBuffer sb = new StringBuffer();
        sb.append("请求失败：");
        if (e instanceof NetworkErrorException || e instanceof UnknownHostException || e instanceof ConnectException) {
            //无网络,网络拒绝连接
            sb.append("网络异常");
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException || e instanceof TimeoutException) {
            //请求超时
            sb.append("请求超时");
        } else if (e instanceof JsonSyntaxException) {
            //解析错误
            sb.append("Json解析异常");
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            //解析错误
            sb.append("解析错误");
        } else if (e instanceof  ApiException) {
            // Text is added only when isTokenExpried returns true; otherwise the message is the
            // bare prefix.
            if(((ApiException) e).isTokenExpried()){
                sb.append("Token出错");
            }
        } else {
            // A null message is appended as the text "null", e.g. 请求失败：null.
            sb.append(e.getMessage());
        }

        Log.e(TAG, "onBaseError: " + sb.toString());
        onFailed(sb.toString());
    }
}
