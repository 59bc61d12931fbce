/*
 * Sends an HTTP POST with Apache HttpClient and collects the response body as one string, and
 * turns a JSON array string into an untyped list with Gson. The two methods share no state and
 * parse does not call SendByHttp, so fetched text has to be passed to parse separately.
 */
package com.elmeVik.game.slotGirls_Go.net;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class JsonParser {

    //SEND HTTP POST REQUEST AND RETURN THE RESPONSE BODY
    private String SendByHttp(String url){
        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpPost httpPost = null;
        String result = "";

        try {
            //http post url
            httpPost = new HttpPost( "http://game-server.example/user/getUserInfo.jsp?type=asset&userid=00000001");

            // The same 3000 ms limit covers both connecting and each socket read, so a slow server
            // ends in the catch block with an empty result.
            int timeoutSocket = 3000;
            HttpParams httpParameters = httpclient.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutSocket);
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

            // Execute post request
            // Get the response
            HttpResponse response = httpclient.execute(httpPost);
            // get entity content and convert it to string
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "utf-8"));
            String line;
            // Lines are joined with no separator, so line breaks in the body are dropped; JSON
            // text still parses because whitespace between tokens is optional.
            while ((line = reader.readLine()) != null)
                result += line;

        }catch (Exception e) {
            e.printStackTrace();
            // On any failure the client's connections are shut down and an empty string is
            // returned instead of a partial body.
            httpclient.getConnectionManager().shutdown();
            return "";
        }
        return result;
    }

    //PARSE JSON ARRAY STRING
    public ArrayList parse(String jsonStr){

        Gson gson = new Gson();
        // Gson reads a JSON array typed as Object into an ArrayList, with numbers as Double. A
        // JSON object comes back as a map, so the cast throws ClassCastException.
        ArrayList result = (ArrayList) gson.fromJson(jsonStr, Object.class);

        return result;
    }
}
