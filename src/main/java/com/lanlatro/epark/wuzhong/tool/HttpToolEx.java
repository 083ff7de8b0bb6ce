/*
 * Builds and sends the app's HTTP requests and keeps the endpoint addresses they go to. Service
 * calls follow one path: callers fill a list of ICEParameterModel, onRequestFormat adds the shared
 * header fields and wraps the list in the REQUESTS/REQ_COMM_DATA envelope, and executePostByClient
 * posts the text to the address held in sUrlPath. The response is returned as raw text, and the
 * slash paths below (MESSAGE_CODE, getData) are used to read it through ICEJson. When the reply
 * carries one of three message codes, reLogin logs in again with stored credentials and the
 * original request is sent once more with the new session. setUrlPath must be called before any of
 * this runs.
 */
package com.lanlatro.epark.wuzhong.tool;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.function.LoginSPFunction;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.libs.push.JPushFunction;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.ice.debug.ICELog;
import com.ice.model.ICEParameterModel;
import com.ice.network.ICEHttpHelper;
import com.ice.util.ICEJson;
import com.ice.util.ICEPreferences;
import com.ice.util.ICESystem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpToolEx {
    /**
     * Fixed addresses that nothing in this class reads; the request methods here use only the
     * mutable fields below.
     */
    public static final String JAVA_INTERFACE_HOST_BASE = "https://parking-app.example/fly-park/";
   public static final String JAVA_INTERFACE_HOST_BASE_TEST = "http://203.0.113.10:81/fly-park/";
    public static final String PAY_SERVICE_HOST_BASE =  "https://parking-app.example/mpay_app/api/app/";
   public static final String PAY_SERVICE_HOST_BASE_TEST =   "https://203.0.113.10:81/mpay_app/api/app/";//测试
    public static final String URL_PATH_TEST = "http://203.0.113.10:81/kesb_req/";//测试
    public static final String URL_PATH_OFFICIAL = "https://parking-app.example/kesb_req/";//正式

    public static final String URL_LAW_HTML = "https://www.credit-center.example/park_weixin/law.html";
    public static final String URL_PARK_LAW_HTML ="http://www.parking-vendor.example/protocal.html";
    public static final String URL_PATH_OFFICIALS = "https://api.parking-vendor.example:443/kesb_req";//正式域名
    public static final String URL_PATH_ALIPAYAPPS ="https://pay.parking-vendor.example:9447/ParkTransportServer/Park/AlipayService/AlipayApp";
    public static final String URL_PATH_WEIXINAPPPAYS ="https://pay.parking-vendor.example:9447/ParkTransportServer/Park/WeiXinAppService/WeiXinAppPay";
    public static final String URL_PATH_ALIPARKERPAYAPPS ="https://pay.parking-vendor.example:9447/ParkTransportServer/Park/AlipayService/AliParkerPayApp";
    //Sz图片服务器
    public static final String URL_IMG_SERVER_SZ ="https://oss.parking-vendor.example/";
    /**
     * Shared target of executePostByClient and reLogin. It is public, so it can also be written
     * directly without setUrlPath.
     */
    public static String sUrlPath;
    /**
     * These endpoint fields are only stored and returned through their getters and setters in this
     * class; no request method here reads them.
     */
    private static String sAlipayApp;
    private static String sALIParkingPay;
    private static String sAliEscapeRepay;
    private static String sWeiXinAppPay;
    private static String sWeixinParkingPay;
    private static String sWeixinEscapeRepay;
    private static String sAliParkerPayApp;
    private static String sJavaBase;
    private static String sPayBase;

    public static String getsJavaBase() {
        return sJavaBase;
    }

    public static void setsJavaBase(String sJavaBase) {
        HttpToolEx.sJavaBase = sJavaBase;
    }

    public static String getsPayBase() {
        return sPayBase;
    }

    public static void setsPayBase(String sPayBase) {
        HttpToolEx.sPayBase = sPayBase;
    }



    public static String getsWeixinEscapeRepay() {
        return sWeixinEscapeRepay;
    }

    public static void setsWeixinEscapeRepay(String sWeixinEscapeRepay) {
        HttpToolEx.sWeixinEscapeRepay = sWeixinEscapeRepay;
    }

    public static String getsAliEscapeRepay() {
        return sAliEscapeRepay;
    }

    public static void setsAliEscapeRepay(String sAliEscapeRepay) {
        HttpToolEx.sAliEscapeRepay = sAliEscapeRepay;
    }

    public static String getsALIParkingPay() {
        return sALIParkingPay;
    }

    public static void setsALIParkingPay(String sALIParkingPay) {
        HttpToolEx.sALIParkingPay = sALIParkingPay;
    }

    public static String getsWeixinParkingPay() {
        return sWeixinParkingPay;
    }

    public static void setsWeixinParkingPay(String sWeixinParkingPay) {
        HttpToolEx.sWeixinParkingPay = sWeixinParkingPay;
    }



    /**
     * Service id of the login call that reLogin sends with onRequestFormat.
     */
    private static final String SERVICE_ID_USER_LOGIN = "82101003";//登录

    private static final String DEFAULT_ENCODING = "UTF-8";
    /**
     * SESSION
     */
    public static final String MESSAGE_SESSION_ID = "/ANSWERS/0/ANS_MSG_HDR/SESSION_ID";
    /**
     * 错误代码
     */
    public static final String MESSAGE_CODE = "/ANSWERS/0/ANS_MSG_HDR/MSG_CODE";
    /**
     * 错误文本
     */
    public static final String MESSAGE_TEXT = "/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT";
    /**
     * 返回值
     */
    public static final String GET_DATA = "/ANSWERS/0/ANS_COMM_DATA";
    /**
     * 连接超时时间延迟(毫秒) 6秒
     */
    private static final int CONNECTIONTIMEOUT = 6000;
    /**
     * 读取超时时间延迟(毫秒) 9秒
     */
    private static final int TIME_OUT = 9000;
    /**
     * 写入缓存大小
     */
    private static final int BUFFER_SIZE = 8192;

    public static String TAG = "HttpTool";

    /**
     * 请求Http服务
     *
     * @param url        请求地址
     * @param parameters 请求参数
     * @return 请求结果。失败返回null
     */
    public static ICEJson callToGet(String url, List<ICEParameterModel> parameters) {
        // A network state of -1 returns null before any request is made, so callers get the same
        // null they get for a failed request.
        if (-1 == ICESystem.getNetworkState()) {
            return null;
        }
        String data = ICEHttpHelper.executeHttpGet(url, parameters, TIME_OUT);
        if (data == null) {
            return null;
        }
        // Every occurrence of the four letters null in the response text becomes the JSON string
        // "-" before parsing, so a missing value reads as "-" instead of null.
        data = data.replace("null", "\"-\"");
        ICEJson iceJson = new ICEJson();
        iceJson.parsingJson(data);
        return iceJson;
    }

    /**
     * 请求Http服务
     *
     * @param url        请求地址
     * @param parameters 请求参数
     * @return 请求结果。失败返回null
     */
    public static ICEJson callToPost(String url, List<ICEParameterModel> parameters) {
        // Same flow as callToGet, but sent as a POST through ICEHttpHelper with the same read
        // timeout.
        if (-1 == ICESystem.getNetworkState()) {
            return null;
        }
        String data = ICEHttpHelper.executeHttpPost(url, parameters, TIME_OUT);

        if (data == null) {
            return null;
        }

        // As in callToGet, each null in the text is replaced by "-" before parsing.
        data = data.replace("null", "\"-\"");
        ICEJson iceJson = new ICEJson();
        iceJson.parsingJson(data);

        return iceJson;
    }

    public static String getUrlPath() {
        return sUrlPath;
    }

    public static void setUrlPath(String urlPath) {
        HttpToolEx.sUrlPath = urlPath;
    }

    public static String getAlipayApp() {
        return sAlipayApp;
    }

    public static void setAlipayApp(String alipayApp) {
        HttpToolEx.sAlipayApp = alipayApp;
    }

    public static String getWeiXinAppPay() {
        return sWeiXinAppPay;
    }

    public static void setWeiXinAppPay(String weiXinAppPay) {
        HttpToolEx.sWeiXinAppPay = weiXinAppPay;
    }

    public static String getAliParkerPayApp() {
        return sAliParkerPayApp;
    }

    public static void setAliParkerPayApp(String aliParkerPayApp) {
        HttpToolEx.sAliParkerPayApp = aliParkerPayApp;
    }
    /**
     * 执行POST请求
     *
     * @param result 请求字符串
     */
    public static String executePostByClient(String result) throws ClientProtocolException, IOException {

        String xml = "";
        // Each call builds a new client through getHttpClient, so the timeouts and cookie policy
        // apply and no connection state carries over between calls.
        HttpClient httpClient = getHttpClient();
        HttpPost httpPost = new HttpPost(getUrlPath());
        httpPost.setHeader("Range", "bytes=");
        StringEntity myEntity = new StringEntity(result, DEFAULT_ENCODING);

        // The session is sent both as a cookie here and, when addingPublicParams ran, as the
        // g_custsession field inside the body.
        if(Cache.getSession_id()!=null){
            httpPost.setHeader("Cookie", "SESSIONID="+Cache.getSession_id());
        }
        httpPost.setEntity(myEntity);
        HttpResponse response = httpClient.execute(httpPost);
        ICELog.i(TAG, "HTTP状态码:" + response.getStatusLine().getStatusCode());
        // Any status other than 200 returns null without trying to re-login, so callers must
        // handle null as well as an error code in the text.
        if (response.getStatusLine().getStatusCode() != 200) // 访问服务器不通
        {
            return null;
        }
        HttpEntity httpEntity = response.getEntity();
        xml = new String(EntityUtils.toByteArray(httpEntity), DEFAULT_ENCODING);
        ICELog.i(TAG, "返回值:" + xml);
        int re_login =0;
        // reLogin returns 0 when no re-login is needed, 1 after a successful login and 2 on
        // failure. Only 1 leads to a second request; with 0 or 2 the first response text is
        // returned as is.
        re_login = reLogin(xml); //登录失效重新登录
        if(re_login ==1){  //返回1重新登录成功 再次请求一次接口
            httpPost = new HttpPost(getUrlPath());
            // Swaps the old session value in the body for the new one. The 16 covers the 13
            // letters of g_custsession plus the three characters of the closing quote, colon and
            // opening quote. So in {"g_custsession":"abc","x":"1"} index1 points at a, s2 is cut
            // back to the quote after abc, and the body becomes {"g_custsession":"NEW","x":"1"}.
            if(result.contains("g_custsession")){
                int index1 = result.indexOf("g_custsession")+16;
                String s1 = result.substring(0,index1);
                String s2 = result.substring(index1);
                int k = s2.indexOf("\"");
                s2 = s2.substring(k);
                result = s1+Cache.getSession_id() + s2;
            }

            myEntity = new StringEntity(result, DEFAULT_ENCODING);

            // The session id is read again here, after reLogin has stored the new user in Cache.
            if(Cache.getSession_id()!=null){
                httpPost.setHeader("Cookie", "SESSIONID="+Cache.getSession_id());
            }
            httpPost.setEntity(myEntity);
            // The retry happens only once, and reLogin is not called on its result, so a second
            // expired-session reply goes back to the caller.
            response = httpClient.execute(httpPost);
            if (response.getStatusLine().getStatusCode() != 200) // 访问服务器不通
            {
                return null;
            }
            httpEntity = response.getEntity();
            xml = new String(EntityUtils.toByteArray(httpEntity), DEFAULT_ENCODING);
        }

        return xml;
    }
    /**
     * Posts an already built JSON body to the address given in s rather than sUrlPath. It sets a
     * JSON content type and uses the same session cookie, but never re-logs in. It returns null
     * when the status is not 200.
     */
    public static String executePostByClient1(String result1,String s) throws ClientProtocolException, IOException {
        String xml = "";
        HttpClient httpClient = getHttpClient();
        HttpPost httpPost = new HttpPost(s);
        httpPost.setHeader("Content-Type","application/json");
        StringEntity myEntity = new StringEntity(result1, DEFAULT_ENCODING);
        if(Cache.getSession_id()!=null){
            httpPost.setHeader("Cookie", "SESSIONID="+Cache.getSession_id());
        }
        httpPost.setEntity(myEntity);

        HttpResponse response = httpClient.execute(httpPost);

        ICELog.e(TAG, "HTTP状态码:" + response.getStatusLine().getStatusCode());
        if (response.getStatusLine().getStatusCode() != 200) // 访问服务器不通
        {
            return null;
        }
        HttpEntity httpEntity = response.getEntity();
        xml = new String(EntityUtils.toByteArray(httpEntity), DEFAULT_ENCODING);
        ICELog.e(TAG, "返回值:" + xml);
        // Also logs the request body and response object through android.util.Log, besides the
        // ICELog lines above.
        Log.e("gcl", "url " + s + "json " + result1 + " response " + response);

        return xml;
    }


    //第二个 请求服务器的方法
    public static String executePostByClient2(String filePath,String url) throws ClientProtocolException, IOException {

        // A missing file returns null before any connection is made.
        File uploadFile = new File(filePath);
        if (!uploadFile.exists()) {
            Log.e("gcl","file not exists");
            return null;
        }
        HttpResponse httpResponse = null;
        // 创建客户端
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        FileBody file = new FileBody(uploadFile,"image/jpeg");
        MultipartEntity multipartEntity = new MultipartEntity();
        // The file goes in a single multipart part named file and is declared as image/jpeg
        // whatever its real type.
        multipartEntity.addPart("file",file);
        httpPost.setEntity(multipartEntity);
        try {
            httpResponse = httpClient.execute(httpPost);
            HttpEntity resEntity = httpResponse.getEntity();
            // The body is returned whatever the status code is, so an error page from the server
            // comes back as a normal string.
            int statuscode = httpResponse.getStatusLine().getStatusCode();
            String json = EntityUtils.toString(resEntity,"utf-8");
            return json;
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Checks one response for a session failure and, if found, logs in again synchronously on the
     * calling thread. When login succeeds it rebuilds the cached UserModel from the reply and
     * returns 1. It returns 0 when the code is none of the three, and 2 on a failed login, a
     * status other than 200 or any exception.
     */
    private static int reLogin(String xml){
        int  result =0;//返回0 无需更新
        try {
            ICEJson iceJson = new ICEJson();
            iceJson.parsingJson(xml);
            String messageCode = iceJson.getValue(MESSAGE_CODE);
            // A reply with no message code, or one that is not JSON, throws here and ends in the
            // catch, which returns 2; the caller then returns the first response unchanged.
            if(messageCode.equals("-42000002")||messageCode.equals("-42000003")||messageCode.equals("-42000004")){

                String registrationID= JPushFunction.getInstance().getRegistrationID();
                ICEPreferences iceP = new ICEPreferences();
                String usr_code = iceP.getData("tag_login_name", "");
                // Credentials come from stored data: the user name from preferences and the
                // password from the cached user. A null cached user or a missing location fix
                // throws and yields 2.
                String trade_pwd =Cache.getUser().getPassword();
                AMapLocation location = LocationFunction.getInstance().getLocation();

                List<ICEParameterModel> parameters = new ArrayList<>();
                ICEParameterModel pm1 = new ICEParameterModel("login_from_type", "53");
                ICEParameterModel pm2 =new ICEParameterModel("usr_code",usr_code);
                ICEParameterModel pm3 = new ICEParameterModel("trade_pwd", Tool.encryptionPassword(trade_pwd));
                ICEParameterModel pm4 = new ICEParameterModel("login_ip",ICESystem.getLocalIpAddress());
                ICEParameterModel pm5 = new ICEParameterModel("devinfos",ICESystem.getImei());
                ICEParameterModel pm6 = new ICEParameterModel("lng",location.getLongitude()+"");
                ICEParameterModel pm7 = new ICEParameterModel("lat",location.getLatitude()+"");
                ICEParameterModel pm8 = new ICEParameterModel("push_android_deviceid",registrationID);
                ICEParameterModel pm9 = new ICEParameterModel("push_android_userid",registrationID);
                parameters.add(pm1);
                parameters.add(pm2);
                parameters.add(pm3);
                parameters.add(pm4);
                parameters.add(pm5);
                parameters.add(pm6);
                parameters.add(pm7);

                // The push ids are left out only when they are exactly the empty string. A null id
                // is still added, and onRequestFormatJson writes it as the text null.
                if(!"".equals(pm8.getValue())){
                    parameters.add(pm8);
                }if(!"".equals(pm9.getValue())){
                    parameters.add(pm9);
                }
                // Goes through onRequestFormat, so the login body also gets the public fields,
                // including the old g_custsession if one is cached.
                String send = onRequestFormat(parameters,SERVICE_ID_USER_LOGIN);
                HttpClient httpClient = getHttpClient();
                HttpPost httpPost = new HttpPost(getUrlPath());
                StringEntity myEntity = new StringEntity(send, DEFAULT_ENCODING);

                httpPost.setEntity(myEntity);
                HttpResponse response = httpClient.execute(httpPost);
                // This login post carries no Cookie header; the session reaches the server only
                // through the body fields.
                if (response.getStatusLine().getStatusCode() != 200) // 访问服务器不通
                {
                    result=2;
                }else {
                    HttpEntity httpEntity = response.getEntity();
                    String rtn = new String(EntityUtils.toByteArray(httpEntity), DEFAULT_ENCODING);
                    // 解析JSON
                    ICEJson json = new ICEJson();
                    json.parsingJson(rtn);
                    String code = json.getValue(MESSAGE_CODE);
                    // Only code "0" counts as a successful login; any other code, or none, gives
                    // 2.
                    if("0".equals(code)){   //登录成功
                        UserModel userInfo = Cache.getUser();
                        if (userInfo == null)
                            userInfo = new UserModel();
                        // getData(0) is /ANSWERS/0/ANS_COMM_DATA/0, so this reads
                        // /ANSWERS/0/ANS_COMM_DATA/0/mobile, and each following line reads one
                        // more field of that first data record.
                        userInfo.setPhone(json.getValue(getData(0)+"/mobile"));
                        userInfo.setMemberGender(json.getValue(getData(0) + "/gender"));
                        userInfo.setMemberId(json.getValue(getData(0) + "/cust_id"));
                        userInfo.setMemberName(json.getValue(getData(0) + "/name"));
                        userInfo.setMemberNick(json.getValue(getData(0) + "/nikename"));
                        userInfo.setMemberRegionid(json.getValue(getData(0) + "/region_code"));
                        userInfo.setMemberFlag(json.getValue(getData(0) + "/cust_status"));
                        userInfo.setMemberLevel(json.getValue(getData(0) + "/cust_level"));
                        userInfo.setMemberLastlogin(json.getValue(getData(0) + "/last_datetime"));
                        userInfo.setMemberType(json.getValue(getData(0) + "/cust_type"));
                        userInfo.setMemberEmail(json.getValue(getData(0) + "/email"));
                        // 登录错误次数
                        userInfo.setLoginResult(json.getValueToInt(getData(0) + "/login_result"));
                        // 总共登录错误次数
                        userInfo.setLoginTimes(json.getValueToInt(getData(0) + "/login_total_ct"));
                        // The password is copied over from the cached user because the login reply
                        // carries none. When Cache had no user, the getPassword call above would
                        // already have thrown.
                        userInfo.setPassword(Cache.getUser().getPassword());
                        userInfo.setSession_id(json.getValue(getData(0) + "/session"));

                        LoginSPFunction.getInstance().setLoginTag(1);
                        // Storing the user here is what lets executePostByClient pick up the new
                        // session id for its retry.
                        Cache.setUser(userInfo);
                        result =1;//返回1重新登录成功 再次请求一次接口
                    }
                    else
                        result=2;//登录失败返回2
                }

            }
        } catch (Exception e) {
            result =2;
        }

        return result;
    }
    /**
     * 获取HttpClient超时配置
     */
    public static HttpClient getHttpClient() {
        // Connect timeout 6000 ms, socket read timeout 9000 ms and an 8192 byte buffer, all taken
        // from the class constants.
        HttpParams httpParameters = new BasicHttpParams();

        // Set the timeout in milliseconds until a connection is established
        HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECTIONTIMEOUT);

        // Set the default socket timeout (SO_TIMEOUT)
        // in milliseconds which is the timeout for waiting for data.
        HttpConnectionParams.setSoTimeout(httpParameters, TIME_OUT);
        HttpConnectionParams.setSocketBufferSize(httpParameters, BUFFER_SIZE);
        HttpClient httpClient = new DefaultHttpClient(httpParameters);
        // Browser-compatible cookie handling is set on each new client. Since every call makes its
        // own client, cookies from one request are not kept for the next.
        HttpClientParams.setCookiePolicy(httpClient.getParams(), CookiePolicy.BROWSER_COMPATIBILITY);
        return httpClient;
    }

    /**
     * 请求数据格式转换
     *
     * @param params    参数列表
     * @param serviceId 接口号
     * @return json格式文本
     */
    public static String onRequestFormat(List<ICEParameterModel> params, String serviceId) {
        // Adds to the caller's list in place, so formatting the same list twice sends every public
        // field twice.
        addingPublicParams(params,serviceId);
        return onRequestFormatJson(params,serviceId);
    }
    /**
     * Produces a flat JSON object with no envelope and no public fields, which suits
     * executePostByClient1.
     */
    public static String onRequestFormat1(List<ICEParameterModel> params, String serviceId) {
        return onRequestFormatJson1(params,serviceId);
    }

    public static String onRequestFormat2(List<ICEParameterModel> params, String serviceId) {
        // Uses the shorter public field set, which has no customer id and no session.
        addingPublicParams2(params,serviceId);
        return onRequestFormatJson(params,serviceId);
    }

    /**
     * Without a cached session id nothing is added, so requests sent before login carry only the
     * caller's own parameters.
     */
    public static void addingPublicParams(List<ICEParameterModel> params, String serviceId) {
        if (Cache.getSession_id()!=null) {
            // 附加系统参数
            params.add(new ICEParameterModel("g_sysid",     "8"));
            params.add(new ICEParameterModel("g_menuid",    "0"));
            params.add(new ICEParameterModel("g_funcid",    serviceId));
            params.add(new ICEParameterModel("g_srcnodeid", "0"));
            params.add(new ICEParameterModel("g_dstnodeid", "0"));
            // With no cached user the customer id falls back to "0".
            String g_custid = (Cache.getUser() == null ? "0" : Cache.getUser().getMemberId());
            params.add(new ICEParameterModel("g_custid", g_custid));
            params.add(new ICEParameterModel("g_custpwd", "0"));
            params.add(new ICEParameterModel("g_userway", "9"));
            params.add(new ICEParameterModel("g_stationaddr", "0"));
            // executePostByClient looks for this field by name when it swaps in a new session
            // after re-login.
            params.add(new ICEParameterModel("g_custsession", Cache.getSession_id()));
        }
    }

    public static void addingPublicParams2(List<ICEParameterModel> params, String serviceId) {
        // Service id 81001014 gets the public fields even with no session; every other id needs a
        // cached session id.
        if (Cache.getSession_id()!=null||"81001014".equals(serviceId)) {
            // 附加系统参数
            params.add(new ICEParameterModel("g_sysid",     "8"));
            params.add(new ICEParameterModel("g_menuid",    "0"));
            params.add(new ICEParameterModel("g_funcid",    serviceId));
            params.add(new ICEParameterModel("g_srcnodeid", "0"));
            params.add(new ICEParameterModel("g_dstnodeid", "0"));
            params.add(new ICEParameterModel("g_custpwd", "0"));
            params.add(new ICEParameterModel("g_userway", "9"));
            params.add(new ICEParameterModel("g_stationaddr", "0"));

        }
    }
    /**
     * 格式数据转换为字符串
     *
     * @param params 请求参数
     * @return 格式化请求字符串
     */
    public static String onRequestFormatJson(List<ICEParameterModel> params, String serviceId) {
        ICELog.i(TAG, "连接地址:" + HttpToolEx.getUrlPath());
        ICELog.i(TAG, "接口编码:" + serviceId);

        // Builds the text by hand. For [a=1, b=x] and id 82101003 the result is
        // {"REQUESTS":[{"REQ_COMM_DATA":{"a":"1","b":"x"},"REQ_MSG_HDR":{"SERVICE_ID":"82101003"}}]}.
        StringBuilder requestData = new StringBuilder();
        requestData.append("{\"REQUESTS\":[{\"REQ_COMM_DATA\":{");

        for (int i = 0; i < params.size(); i++) {
            ICELog.i(TAG, "参数:" + params.get(i).getName() + "[" + params.get(i).getValue() + "]");
            // The comma comes before every entry except the first, so an empty list gives an empty
            // REQ_COMM_DATA object.
            if (i > 0)
                requestData.append(",");
            requestData.append("\"" + params.get(i).getName() + "\"");
            requestData.append(":");
            // Every value is written between quotes as it stands, so the server receives all
            // fields, numbers included, as JSON strings.
            requestData.append("\"" + params.get(i).getValue() + "\"");
        }
        requestData.append("},\"REQ_MSG_HDR\":{\"SERVICE_ID\":\"");
        requestData.append(serviceId);
        requestData.append("\"}}]}");
        ICELog.i("Json", requestData.toString());
        return requestData.toString();
    }
    /**
     * Same loop as onRequestFormatJson but without the REQUESTS envelope or the service header.
     * serviceId is only logged. For [a=1] the result is {"a":"1"}.
     */
    public static String onRequestFormatJson1(List<ICEParameterModel> params, String serviceId) {
        ICELog.i(TAG, "连接地址:" + HttpToolEx.getUrlPath());
        ICELog.i(TAG, "接口编码:" + serviceId);


        StringBuilder requestData = new StringBuilder();
        requestData.append("{");

        for (int i = 0; i < params.size(); i++) {
            ICELog.i(TAG, "参数:" + params.get(i).getName() + "[" + params.get(i).getValue() + "]");
            if (i > 0)
                requestData.append(",");
            requestData.append("\"" + params.get(i).getName() + "\"");
            requestData.append(":");
            requestData.append("\"" + params.get(i).getValue() + "\"");
        }
        requestData.append("}");

        ICELog.e("Json", requestData.toString());
        return requestData.toString();
    }

    /**
     * 获取返回值地址
     *
     * @param index 数组编号
     * @return 返回地址
     */
    public static String getData(int index) {
        // Appends the index to GET_DATA, for example getData(2) gives /ANSWERS/0/ANS_COMM_DATA/2.
        // Callers then add a field name such as /mobile.
        StringBuilder result = new StringBuilder();
        result.append(GET_DATA);
        result.append("/");
        result.append(index);
        return result.toString();
    }

}
