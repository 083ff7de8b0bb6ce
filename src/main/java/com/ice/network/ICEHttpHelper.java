/*
 * Static helpers for blocking HTTP calls: query-string GET, form-encoded POST, multipart file
 * upload and bitmap download. GET and POST each build a new DefaultHttpClient per call and
 * register the shared ICEApplication.scheme on it when that field is set, so it must be assigned
 * before these calls to take effect. Failures are logged and swallowed: GET, POST and image
 * download return null, and upload returns an empty string. One-argument overloads use TIME_OUT.
 */
package com.ice.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.ice.ICEApplication;
import com.ice.debug.ICELog;
import com.ice.model.ICEParameterModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * 
 * Package ： com.ice.network <br>
 * Class ： {@link ICEHttpHelper} <br>
 * Description ： Http请求的工具类 <br>
 */
public class ICEHttpHelper
{
    
    private final static String TAG = "HttpHelper";
    
    /**
     * Default timeout in milliseconds, used for connect and read by the shorter overloads and
     * always as the image read timeout.
     */
    private final static int TIME_OUT = 30000;
    
    /**
     * 
     * description ： 进行Get的网络请求 <br>
     * 
     * @param path
     * @param parameters
     * @return String
     */
    public static String executeHttpGet(String path,
            List<ICEParameterModel> parameters)
    {
        return executeHttpGet(path, parameters, TIME_OUT);
    }
    
    /**
     * 
     * description ： 进行Get的网路请求，并且可以指定超时时间 <br>
     * 
     * @param path
     * @param parameters
     * @param timeout
     * @return String
     */
    public static String executeHttpGet(String path,
            List<ICEParameterModel> parameters, int timeout)
    {
        String result = null;
        // With a null list the URL is path unchanged; an empty list still adds "?", since the
        // builder then returns "".
        String params = "";
        
        if (parameters != null)
        {
            // Values are URL-encoded; names are joined as given, so they must already be safe for a
            // query string.
            params = "?" + getParameterToString(parameters);
        }
        
        try
        {
            
            ICELog.i(TAG, "连接服务器地址：" + path + params);
            Log.e(TAG, "连接服务器地址：" + path + params);
            
            HttpClient httpClient = new DefaultHttpClient();
            // Registering the scheme on this client's own registry makes URLs whose scheme name
            // matches use its socket factory; without it the client's default registry is used.
            if (ICEApplication.scheme != null)
            {
                httpClient.getConnectionManager()
                        .getSchemeRegistry()
                        .register(ICEApplication.scheme);
                Log.e("HttpToolExICE", "scheme=: " + ICEApplication.scheme);
            }
            
            Log.e("HttpToolExICE", "scheme=: " + ICEApplication.scheme);
            HttpGet httpRequest = new HttpGet(path + params);
            // The same value bounds both connecting and waiting for data on the socket.
            HttpConnectionParams.setConnectionTimeout(httpRequest.getParams(),
                    timeout);
            HttpConnectionParams.setSoTimeout(httpRequest.getParams(), timeout);
            
            HttpResponse httpResponse = httpClient.execute(httpRequest);
            // The body is read fully into a string using the response's declared charset, or the
            // library default when none is given.
            result = EntityUtils.toString(httpResponse.getEntity());
        }
        catch (Exception e)
        {
            // Any failure, including timeouts, ends here, leaving result null for the caller.
            ICELog.e(TAG, "get请求错误：" + e.toString());
            e.printStackTrace();
        }
        ICELog.i(TAG, "返回值：" + result);
        
        return result;
    }
    
    /**
     * 
     * description ： 进行Post的网路请求 <br>
     * 
     * @param path
     * @param parameters
     * @return String
     */
    public static String executeHttpPost(String path,
            List<ICEParameterModel> parameters)
    {
        return executeHttpPost(path, parameters, TIME_OUT);
    }
    
    /**
     * 
     * description ： 进行Post的网路请求，并且可以指定超时时间 <br>
     * 
     * @param path
     * @param parameters
     * @param timeOut
     * @return String
     */
    @SuppressWarnings("deprecation")
    public static String executeHttpPost(String path,
            List<ICEParameterModel> parameters, int timeOut)
    {
        // Stays null on any failure, so callers must check for null.
        String result = null;
        
        ICELog.e(TAG, "连接服务器地址：" + path);
        
        try
        {
            HttpClient httpClient = new DefaultHttpClient();
            if (ICEApplication.scheme != null)
            {
                httpClient.getConnectionManager()
                        .getSchemeRegistry()
                        .register(ICEApplication.scheme);
                Log.e("HttpToolExICE", "scheme=: " + ICEApplication.scheme);
            }
            Log.e("HttpToolExICE", "scheme=: " + ICEApplication.scheme);
            
            // Only the connection timeout is set here; unlike GET, no socket read timeout is
            // applied.
            httpClient.getParams()
                    .setParameter("http.connection.timeout", timeOut);
            HttpPost httpRequest = new HttpPost(path);
            /* 添加请求参数到请求对象 */
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            // A null list throws here inside the try, so the call returns null without sending
            // anything.
            for (ICEParameterModel model : parameters)
            {
                ICELog.e(TAG,
                        "param==>name:" + model.getName() + ",value:"
                                + model.getValue());
                params.add(new BasicNameValuePair(model.getName(), model
                        .getValue()));
            }
            // 以utf-8编码传输参数
            UrlEncodedFormEntity uefEntity = new UrlEncodedFormEntity(params,
                    "utf-8");
            
            // 调试用
            ICELog.e(TAG, "uefEntity=: " + uefEntity.toString());
            
            // Parameters are sent form-encoded as UTF-8 in the body, unlike GET which puts them
            // in the URL.
            httpRequest.setEntity(uefEntity);
            
            HttpResponse httpResponse = httpClient.execute(httpRequest);
            
            // 获取返回的数据
            result = EntityUtils.toString(httpResponse.getEntity());
            
            Log.e("gcl", "request= " + path + "result=: " + result);
            
        }
        catch (Exception e)
        {
            // Caught exceptions leave result null.
            ICELog.e(TAG, "post请求错误：" + e.toString());
            e.printStackTrace();
        }
        ICELog.i(TAG, "返回值：" + result);
        
        return result;
    }
    
    /**
     * 
     * description ： 上传文件到服务器
     * @param key 在服务器端的字段
     * @param filePath 要上传文件的路径
     * @param path 服务器的地址
     * @return String
     */
    public static String executeUploadFile(String key, String filePath,
            String path)
    {
        // Returned as "" when the response has no entity or the request throws.
        String json = "";
        
        ICELog.i(TAG, "filePath：" + filePath);
        ICELog.i(TAG, "filePath：" + path);
        HttpClient httpClient = new DefaultHttpClient();
        // Forces HTTP/1.1 and a fixed 60000 ms connection timeout; no timeout parameter is
        // offered.
        httpClient.getParams()
                .setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
                        HttpVersion.HTTP_1_1);
        httpClient.getParams().setParameter("http.connection.timeout", 60000);
        
        HttpPost httpPost = new HttpPost(path);
        
        // The file is not checked for existence here; its content is read only when the request
        // body is written.
        File file = new File(filePath);
        
        MultipartEntity mpEntity = new MultipartEntity();
        FileBody fileBody = new FileBody(file);
        // key becomes the multipart field name the server reads the file from.
        mpEntity.addPart(key, fileBody);
        
        httpPost.setEntity(mpEntity);
        HttpResponse httpResponse;
        try
        {
            httpResponse = httpClient.execute(httpPost);
            HttpEntity entity = httpResponse.getEntity();
            
            if (entity != null)
            {
                json = EntityUtils.toString(entity, "utf-8");
                
                ICELog.i(TAG, "json："+ json);
            }
            // Consuming the entity releases its stream before the connection manager is shut down.
            if (entity != null)
            {
                entity.consumeContent();
            }
            // Shutdown is reached only on success; a thrown exception skips it.
            httpClient.getConnectionManager().shutdown();
        }
        catch (ClientProtocolException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return json;
    }
    
    /**
     * 
     * description ： 下载图像 <br>
     * 
     * @param url
     * @return Bitmap
     */
    public static Bitmap executeGetImage(String url)
    {
        return executeGetImage(url, TIME_OUT);
    }
    
    /**
     * 
     * description ： 根据url下载图像 <br>
     * @param path
     * @param timeout
     * @return Bitmap
     */
    public static Bitmap executeGetImage(String path, int timeout)
    {
        Bitmap result = null;
        
        try
        {
            
            // A malformed path throws here and is caught, returning null.
            URL url = new URL(path);
            
            // 将得到的url转换成HttpURLConnection对象
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setConnectTimeout(timeout);
            // Only the connect timeout follows the argument; reads always use TIME_OUT.
            connection.setReadTimeout(TIME_OUT);
            
            InputStream is = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, so a null result also covers
            // non-image responses.
            result = BitmapFactory.decodeStream(is);
        }
        catch (Exception e)
        {
            // 捕获异常，返回null
            e.printStackTrace();
        }
        
        return result;
    }
    
    /**
     * Builds name=value pairs joined by "&", with only values passed through Uri.encode. Example:
     * [(a,"x y"),(b,"1")] gives "a=x%20y&b=1".
     */
    private static String getParameterToString(
            List<ICEParameterModel> parameters)
    {
        String param = "";
        StringBuffer stringBuffer = new StringBuffer();
        
        if (parameters != null)
        {
            for (ICEParameterModel model : parameters)
            {
                stringBuffer.append(model.getName());
                stringBuffer.append("=");
                stringBuffer.append(Uri.encode(model.getValue()));
                stringBuffer.append("&");
            }
            
            // 去掉末尾的"&"
            if (stringBuffer.length() > 0)
            {
                // Drops the single trailing "&" added after the last pair; an empty list skips
                // this and returns "".
                param = stringBuffer.substring(0, stringBuffer.length() - 1);
            }
            
            ICELog.i(TAG, "params：" + param);
        }
        
        return param;
    }
    
}
