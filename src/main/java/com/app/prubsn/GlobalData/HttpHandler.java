/*
 * Sends one HTTPS request per call and returns the whole response body as text. makeServiceCall
 * builds a URL-encoded query from name/value pairs and opens the connection, through NetCipher for
 * GET and directly for POST. It then hands the input stream to convertStreamToString, which reads
 * it line by line and closes it.
 */
package com.app.prubsn.GlobalData;

import android.util.Log;

import info.guardianproject.netcipher.NetCipher;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;

public class HttpHandler {

    private static final String TAG = "HttpHandler";
    /**
     * Any method value other than GET is sent as a POST.
     */
    public final static int GET = 1;
    public final static int POST = 2;

    public HttpHandler() {
    }

    /**
     * Returns null on any failure instead of throwing, so callers must check for null. The params
     * are URL-encoded (UTF-8) as name=value pairs joined by '&': a GET appends them to the URL,
     * which must then end with '?', and a POST sends them as its form body.
     */
    public String makeServiceCall(String serviceURL, int method,
                                  List<NameValuePair> params) {
        String response = null;
        try {
            StringBuilder query = new StringBuilder();
            for (int i = 0; params != null && i < params.size(); i++) {
                // Pairs (a, "x y") and (b, "1") become "a=x+y&b=1". A null name or value makes
                // encode throw, and the call returns null.
                query.append(i > 0 ? "&" : "").append(URLEncoder.encode(params.get(i).getName(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(params.get(i).getValue(), "UTF-8"));
            }
            HttpsURLConnection urlConnection = null;
            if (method == GET) {
                URL url = new URL(serviceURL + query);
 
                urlConnection = NetCipher.getHttpsURLConnection(url);
                urlConnection.setRequestMethod("GET");
            } else {

                URL url = new URL(serviceURL);
                // The cast needs an https URL. An http one throws ClassCastException, which the
                // final catch turns into a null result.
                urlConnection = (HttpsURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                OutputStream out = urlConnection.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }

            // read the response
            InputStream in = new BufferedInputStream(
                    urlConnection.getInputStream());
            // Reached only when getInputStream succeeds. An error status makes it throw
            // IOException, which leaves response null.
            response = convertStreamToString(in);
        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        return response;
    }

    private String convertStreamToString(InputStream is) {
        // The reader uses the platform default charset. Each line gets '\n' appended, so "\r\n"
        // endings become '\n' and the text always ends with a newline when non-empty.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // A read error keeps the lines read so far, so the caller gets partial text rather
            // than null.
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
