package com.app.prubsn;

import android.util.Log;

import com.app.prubsn.GlobalData.HttpHandler;

import org.apache.http.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Like HttpHandler, but the params are sent: they are URL-encoded (UTF-8) as name=value pairs
 * joined by '&' and appended to the URL, which must already end with '?'.
 */
public class ServiceHandler {

    private static final String TAG = "ServiceHandler";

    public ServiceHandler() {
    }

    /**
     * Returns null on any failure instead of throwing, so callers must check for null. A null
     * params list sends the URL as given.
     */
    public String makeServiceCall(String url, int method, List<NameValuePair> params) {
        if (params != null) {
            StringBuilder query = new StringBuilder();
            try {
                for (NameValuePair pair : params) {
                    if (query.length() > 0) {
                        query.append('&');
                    }
                    query.append(URLEncoder.encode(pair.getName(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, "UnsupportedEncodingException: " + e.getMessage());
                return null;
            }
            url = url + query;
        }
        return new HttpHandler().makeServiceCall(url, method, params);
    }
}
