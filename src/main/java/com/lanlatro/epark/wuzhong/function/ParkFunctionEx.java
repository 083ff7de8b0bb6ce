/*
 * Builds request parameters for parking, comment, favourite, order, payment, reservation,
 * business-area and charging-station services, sends them to the server, and hands the parsed
 * results back to screens. Two delivery styles sit side by side. Static methods taking a Context
 * and RequestCallback queue a BackgroundServices.Transaction whose AbstractRequestCallback parses
 * the reply through a Gson TypeToken and may reshape the list in onRequestFinish. Methods taking a
 * Handler run the request inside an ICEThreadModel listener, read fields out of ICEJson by path,
 * and most of them post a Message whose what code names the result. Coordinates travel to and from
 * the server as integers scaled by 1e6 and pass through the Tool lat/lng helpers in each
 * direction. The class keeps no instance fields, so its calls share no state and need no
 * particular order.
 */
package com.lanlatro.epark.wuzhong.function;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.logc.AbstractRequestCallback;
import com.lanlatro.epark.wuzhong.logc.BackgroundServices;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.BusinessAreaModel;
import com.lanlatro.epark.wuzhong.model.ChargingDetailsModel;
import com.lanlatro.epark.wuzhong.model.ChargingStationsModel;
import com.lanlatro.epark.wuzhong.model.CollectModel;
import com.lanlatro.epark.wuzhong.model.CouponsModel;
import com.lanlatro.epark.wuzhong.model.CustIdentityFileModel;
import com.lanlatro.epark.wuzhong.model.MsgModel;
import com.lanlatro.epark.wuzhong.model.ParkBilling;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.Park_FeeIndex;
import com.lanlatro.epark.wuzhong.model.RegionModel;
import com.lanlatro.epark.wuzhong.model.RemarkModel;
import com.lanlatro.epark.wuzhong.model.ReservationModel;
import com.lanlatro.epark.wuzhong.model.ReservationSpacesModel;
import com.lanlatro.epark.wuzhong.model.ReservationTimeModel;
import com.lanlatro.epark.wuzhong.model.RoadParkModel;
import com.lanlatro.epark.wuzhong.model.SelectLocationModel;
import com.lanlatro.epark.wuzhong.model.TopicModel;
import com.lanlatro.epark.wuzhong.model.WhDistrictModel;
import com.lanlatro.epark.wuzhong.model.json.JsonModel;
import com.lanlatro.epark.wuzhong.tool.FunctionTagTool;
import com.lanlatro.epark.wuzhong.tool.HttpToolEx;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ice.debug.ICELog;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEThreadModel;
import com.ice.util.ICEJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

/**
 * @Description: 停车相关
 */
public class ParkFunctionEx {
    /**查询自定义商圈信息*/
    private final static String   SERVICE_ID_QUERY_SYS_BUSSINESS_EX             = "81101036";
    /**查询停车场列表*/
    private final static String   SERVICE_ID_PARK_QUERY_REGION                  = "85101005";
    /**查询停车场信息（详情）*/
    private final static String   SERVICE_ID_PARK_Detail_QUERY                  = "85101004";
    /**查询停车场停车位信息*/
    private final static String   SERVICE_ID_PARK_SEAT_QUERY                    = "85103024";
    /**查询停车场费率*/
    private static final String SERVICE_ID_PARK_FEE_QUERY = "85102014";
    /**停车场道闸指令*/
    private static final String SERVICE_ID_PARK_GATE_QUERY = "85103014";
    /**查询停车场评论*/
    private final static String SERVICE_ID_PARK_Comment_QUERY = "87103004";
    /**添加停车场评论*/
    private final static String SERVICE_ID_PARK_Comment_ADD = "87103003";
    /**添加停车收费情况收藏信息*/
    private final static String SERVICE_ID_PARK_COLLECT                         = "87104001";
    /**删除停车收费情况收藏信息*/
    private final static String SERVICE_ID_PARK_COLLECT_REMOVE                  = "87104002";
    /**查询停车收费情况收藏信息*/
    private final static String SERVICE_ID_PARK_COLLECT_QUERY                   = "87104003";
    /**查询订单信息（停车费缴纳信息）*/
    private static final String SERVICE_ID_PARK_ORDER_QUERY = "87202004";
    /**停车费缴纳*/
    private static final String SERVICE_ID_PARK_ORDER_PAY = "87202005";
    /**物理卡系列订单支付*/
    private static final String SERVICE_ID_PARK_ORDERPAYBYCARNO = "87202012";
    /**查询出场限制*/
    private static final String SERVICE_ID_PARK_ORDER_QUERYBYCARID = "87202011";
    /**查询停车历史行程*/
    private static final String SERVICE_ID_PARK_HISORDER_QUERY = "87202007";
    /**查询预定时长和费用*/
    private static final String SERVICE_ID_PARK_RESERVATION_TIME = "87202008";
    /**查询预约车位详情*/
    private static final String SERVICE_ID_PARK_RESERVATION_DETAILS = "85103025";
    /**停车消息*/
    private static final String SERVICE_ID_PARK_MESSAGE_QUERY = "87106003";
    /**查询客户证件图片(附件)信息*/
    private static final String SERVICE_ID_CUST_IDENTITY_FILE = "82303022";
    /**查询停车场(充电站)根据名称，可模糊查询*/
    private static final String SERVICE_ID_PARK_QUERY_NAME = "85101010";
    /**查询停车场基础信息*/
    private static final String SERVICE_ID_PARK_QUERY_PARKING_INFO_BY_NAME = "85101006";

    /**
     *  城市名称查询城市区县编码
     * @param context           上下文
     * @param regionName        城市名称
     * @param callback          返回结果回调
     */
    public static void queryRegionsByCity(Context context, String regionName, RequestCallback callback){
        // Transaction 81101002 takes only region_name; the TypeToken tells the parser to build
        // RegionModel items, which onRequestFinish below then reshapes.
        List<ICEParameterModel> params = new ArrayList<>();
        params.add(new ICEParameterModel("region_name",regionName));
        // The anonymous AbstractRequestCallback wraps the caller's callback, so the caller never
        // sees RegionModel directly, only what onRequestFinish returns.
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(81101002, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<RegionModel>>(){}.getType(), callback) {
            @Override
            protected List onRequestFinish(List list) {
                // Each region becomes a SelectLocationModel so that regions and business areas
                // share one shape; here both id and region_code carry the region code.
                List<SelectLocationModel> models=new ArrayList<>();
                SelectLocationModel model;
                RegionModel regionModel;
                for (Object object : list){
                    regionModel= (RegionModel) object;
                    model=new SelectLocationModel();
                    model.setId(regionModel.getRegion_code());
                    model.setName(regionModel.getRegionname());
                    // Server latitude and longitude are integers scaled by 1e6, so float division
                    // gives degrees before the Tool helper converts them, e.g. 30123456 becomes
                    // about 30.123456.
                    model.setParkLat(Tool.latBaiduToAmap(regionModel.getLat()/1e6f));
                    model.setParkLng(Tool.lngBaiduToAmap(regionModel.getLng()/1e6f));
                    model.setRegion_code(regionModel.getRegion_code());
                    models.add(model);
                }
                // The converted SelectLocationModel list is returned in place of the parsed
                // RegionModel list.
                return models;
            }
        }));
    }
    /**
     *  区县编码查询商圈
     * @param context           上下文
     * @param regionCode        区县编码
     * @param callback          返回结果回调
     */
    public static void queryBusinessAreaByRegion(Context context, String regionCode, RequestCallback callback){
        // Transaction 81101035 takes the region code and is typed to BusinessAreaModel; the flow
        // mirrors queryRegionsByCity.
        List<ICEParameterModel> params = new ArrayList<>();
        params.add(new ICEParameterModel("region_code",regionCode));
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(81101035, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<BusinessAreaModel>>(){}.getType(), callback) {
            @Override
            protected List onRequestFinish(List list) {
                // Business areas map to SelectLocationModel with the business code as id; unlike
                // the region mapping, region_code is left unset on these models.
                List<SelectLocationModel> models=new ArrayList<>();
                SelectLocationModel model;
                BusinessAreaModel areaModel;
                for (Object object : list){
                    areaModel= (BusinessAreaModel) object;
                    model=new SelectLocationModel();
                    model.setId(areaModel.getBusiness_code());
                    model.setName(areaModel.getBusinessname());
                    // Same 1e6 float division and coordinate conversion as the region query,
                    // applied to the area's centre point.
                    model.setParkLat(Tool.latBaiduToAmap(areaModel.getLat()/1e6f));
                    model.setParkLng(Tool.lngBaiduToAmap(areaModel.getLng()/1e6f));
                    models.add(model);
                }
                return models;
            }
        }));
    }
    /**
     *  当前区域查询停车场数据，所有停车场，无分页
     * @param context           上下文
     * @param callback          返回结果回调
     */
    public static void queryParksByRegion(Context context, double latitude, double longitude, int radius, String isPtype, RequestCallback callback){
        // Fills fixed paging values (maxId "0", row 0, 40 per page) and forwards to the paged
        // overload.
        queryParksByRegion(context,latitude,longitude,radius,"0",0,"40",isPtype,callback);
    }

    /**
     *  当前区域查询停车场数据，有分页
     * @param context           上下文
     * @param radius            查询半径
     * @param maxId             最大id
     * @param rowNo             当前页数
     * @param maxCount          每页显示最大数量
     * @param callback          回调
     */
    public static void queryParksByRegion(Context context, double latitude,double longitude, int radius, String maxId, int rowNo, String maxCount, String isPtype, RequestCallback callback){
        // Passes null for ischarge, shareState, parkingType and id; further down, null fails the
        // isEmpty checks, so issupport, share_state and open_flag are left out of the request.
        queryParksByRegion(context,latitude,longitude,radius,maxId,rowNo,maxCount,isPtype,null,null,null,null,callback);
    }

    /**
     * 当前区域查询停车场数据，有分页
     * @param ischarge  是否允许预约 0 不做限制 1允许预约（剔除不可预约的车库）
     * @param shareState 是否有分享位  0 不做限制 1只查询有分享位的车库
     *
     */
    public static void queryParksByRegion(Context context, double latitude,double longitude, int radius, String maxId, int rowNo, String maxCount, String isPtype, String ischarge, String shareState,String parkingType, String id, RequestCallback callback){
        // Converts map degrees into the server's system and scales them to integers, e.g. a
        // converted latitude of 30.123456 becomes 30123456; the int cast truncates toward zero.
        int lat=(int)(Tool.latAmapToBaidu(latitude)*1e6);
        int lng=(int)(Tool.lngAmapToBaidu(longitude)*1e6);

        // Calls the full overload with orderBy "3", appointFlag null (omitted), status "1",
        // ischarge sent as issupport, shareState as share_state, parkingType as open_flag and an
        // empty name; the id argument is not forwarded.
        queryParksByRegion(context,radius,lat,lng,"3",maxId,rowNo,maxCount,isPtype,null,"1",ischarge,shareState,parkingType,"",callback);
    }
    /**
     * 路边停车查询
     * */
    public static void queryRoadParksByRegion(final Context context, double latitude,double longitude, int radius, String maxId, String maxCount,RequestCallback callback){
        // Unlike the other park queries, radius, latitude and longitude go out as plain decimal
        // strings with no conversion or 1e6 scaling, e.g. 30.5 is sent as "30.5".
        List<ICEParameterModel> params= new ArrayList<>();
        params.add(new ICEParameterModel("radius",String.valueOf(radius)));
        params.add(new ICEParameterModel("latitude",String.valueOf(latitude)));
        params.add(new ICEParameterModel("longitude",String.valueOf(longitude)));
        params.add(new ICEParameterModel("maxid",maxId));
        params.add(new ICEParameterModel("maxcount",maxCount));
        // Transaction 85101801 is typed to RoadParkModel, a separate model from the ParkModel used
        // by the garage queries.
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(85101801, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<RoadParkModel>>() {}.getType(), callback) {
            @Override
            protected List onRequestFinish(List list) {
                for (Object object : list){
                    RoadParkModel model= (RoadParkModel) object;
                    model.setLatitude(model.getLatitude());
                    model.setLongitude(model.getLongitude());
                }
                return list;
            }
        }));
    }

    /**
     *  当前区域查询停车场数据，有分页
     * @param context           上下文
     * @param radius            查询半径
     * @param lat               当前位置纬度
     * @param lng               当前位置经度
     * @param orderBy           排序方式   0  默认按照系统排序和用户距离排（搜索停车场使用） 1 仅按照默认的系统排序  2 仅按照当前位置的用户距离排序（行程单、停车场收藏） 3 综合排序
     * @param maxId             每页最大下标
     * @param rowNo             每页开始下标
     * @param maxCount          每页条目数
     * @param isPtype           是否是大客户    1大客户，  0小客户，两者同在 0，1
     * @param status            停车场状态   (1-常规营业已开启 2-营业中暂停 3-营业中关闭 4-不对外开放)
     * @param appointFlag       预约类型  1预约模式停车场   0 模拟取号模式
     * @param issupport         是否支持预约离场
     * @param shareState        是否有分享位 0 不做限定 1 只看有分享位车库
     * @param callback          回调
     */
    public static void queryParksByRegion(final Context context, int radius, int lat, int lng, String orderBy, String maxId, int rowNo, String maxCount, String isPtype, String appointFlag, String status, String issupport, String shareState, String openFlag, String name, RequestCallback callback){
        // The keys radius, lat, lng, orderby, maxid, row_no, maxcount, is_ptype, name and status
        // are added on every call, even when their value is null. The four optional filters below
        // are added only when non-empty.
        List<ICEParameterModel> params= new ArrayList<>();
        params.add(new ICEParameterModel("radius",String.valueOf(radius)));
        // lat and lng must already be integer scaled server coordinates; this overload does no
        // conversion, unlike the double-based overloads that call it.
        params.add(new ICEParameterModel("lat",String.valueOf(lat)));
        params.add(new ICEParameterModel("lng",String.valueOf(lng)));
        params.add(new ICEParameterModel("orderby",orderBy));
        params.add(new ICEParameterModel("maxid",maxId));
        // Concatenating with "" turns the int page start into text, e.g. 0 becomes "0".
        params.add(new ICEParameterModel("row_no",rowNo+""));
        params.add(new ICEParameterModel("maxcount",maxCount));
        params.add(new ICEParameterModel("is_ptype",isPtype));
        params.add(new ICEParameterModel("name",name));
        // TextUtils.isEmpty is true for both null and "", so either one omits the key entirely
        // rather than sending it blank.
        if(!TextUtils.isEmpty(appointFlag))
            params.add(new ICEParameterModel("appointflag",appointFlag));
        params.add(new ICEParameterModel("status",status));
        if(!TextUtils.isEmpty(issupport))
            params.add(new ICEParameterModel("issupport",issupport));//是否支持预约
        if(!TextUtils.isEmpty(shareState))
            params.add(new ICEParameterModel("share_state",shareState));
        if(!TextUtils.isEmpty(openFlag))
            params.add(new ICEParameterModel("open_flag",openFlag));//开放性车库查询
        // Transaction 85101005 is the same service as SERVICE_ID_PARK_QUERY_REGION, here parsed
        // straight into ParkModel through the callback's TypeToken.
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(85101005, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<ParkModel>>(){}.getType(), callback) {
            @Override
            protected List onRequestFinish(List list) {
                // Each parsed park is changed in place: its scaled integer coordinates are divided
                // by 1e6 and converted back to map degrees in the same lat/lng fields, so the
                // returned list holds degrees.
                for (Object object : list){
                    ParkModel model= (ParkModel) object;
                    model.setLat(Tool.latBaiduToAmap(model.getLat()/1e6));
                    model.setLng(Tool.lngBaiduToAmap(model.getLng()/1e6));
                }
                return list;
            }
        }));
    }
    /**
     * 根据停车场名称查询停车场信息（高德经纬度）
     */
    public static void queryParksByName(Context context, String name, double latitude, double longitude, String orderBy, String maxId, String maxCount, RequestCallback callback){
        // Converts Amap degrees to Baidu micro-degrees, as the instance overload does.
        int lat=(int)(Tool.latAmapToBaidu(latitude)*1e6);
        int lng=(int)(Tool.lngAmapToBaidu(longitude)*1e6);

        // Delegates to the int overload, which names the sort key order_by rather than the orderby
        // key used by the region query.
        queryParksByName(context,name,lat,lng,orderBy,maxId,maxCount,callback);
    }
    /**
     * 根据停车场名称查询停车场信息
     * @Title: queryParksByName
     * @param name
     * @param lat
     * @param lng
     * @param orderBy
     * @param maxId
     * @param maxCount 20 最大50
     */
    public static void queryParksByName(Context context, String name, int lat, int lng, String orderBy, String maxId, String maxCount, RequestCallback callback){
        // Each value is built with +"" , so a null argument is sent as the text "null" rather than
        // being dropped.
        List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        ICEParameterModel namePrameter=new ICEParameterModel("name", name+"");
        ICEParameterModel latPrameter=new ICEParameterModel("lat", lat+"");
        ICEParameterModel lngPrameter=new ICEParameterModel("lng", lng+"");
        ICEParameterModel orderByPrameter=new ICEParameterModel("order_by", orderBy+"");
        ICEParameterModel maxidPrameter=new ICEParameterModel("maxid", maxId+"");
        ICEParameterModel maxcountPrameter=new ICEParameterModel("maxcount", maxCount+"");
        params.add(namePrameter);
        params.add(latPrameter);
        params.add(lngPrameter);
        params.add(orderByPrameter);
        params.add(maxidPrameter);
        params.add(maxcountPrameter);
        // Transaction 85101010 is the same service as SERVICE_ID_PARK_QUERY_NAME, which the
        // Handler variant below calls by its string id.
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(85101010, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<ParkModel>>(){}.getType(), callback) {
            @Override
            protected List onRequestFinish(List list) {
                // Converts returned coordinates from scaled server integers back to map degrees in
                // place, as the region query does.
                for (Object object : list){
                    ParkModel model= (ParkModel) object;
                    model.setLat(Tool.latBaiduToAmap(model.getLat()/1e6));
                    model.setLng(Tool.lngBaiduToAmap(model.getLng()/1e6));
                }
                return list;
            }
        }));
    }



    /**
     * 根据停车场名称查询停车场信息
     */
    public int queryParksByName(String name, double latitude, double longitude, double radius, final Handler handler){
        // Same degree-to-scaled-integer conversion as the static overload, e.g. 30.123456 becomes
        // 30123456 after conversion.
        int lat=(int)(Tool.latAmapToBaidu(latitude)*1e6);
        int lng=(int)(Tool.lngAmapToBaidu(longitude)*1e6);

        // Uses fixed orderBy 3, maxId 0 and maxCount 20; the radius argument does not reach the
        // request.
        return queryParksByName(name,lat,lng,3,0,20,handler);
    }
    /**
     * 根据停车场名称查询停车场信息
     * @Title: queryParksByName
     * @param name
     * @param lat
     * @param lng
     * @param orderBy
     * @param maxId
     * @param maxCount 20 最大50
     * @return
     */
    public int queryParksByName(String name,int lat,int lng,int orderBy,int maxId,int maxCount, final Handler handler){
        // Handler variant of the name search: the parameters are built here, and the request runs
        // later inside the listener.
        List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        final ICEParameterModel namePrameter=new ICEParameterModel("name", name+"");
        final ICEParameterModel latPrameter=new ICEParameterModel("lat", lat+"");
        final ICEParameterModel lngPrameter=new ICEParameterModel("lng", lng+"");
        final ICEParameterModel orderByPrameter=new ICEParameterModel("order_by", orderBy+"");
        final ICEParameterModel maxidPrameter=new ICEParameterModel("maxid", maxId+"");
        final ICEParameterModel maxcountPrameter=new ICEParameterModel("maxcount", maxCount+"");
        params.add(namePrameter);
        params.add(latPrameter);
        params.add(lngPrameter);
        params.add(orderByPrameter);
        params.add(maxidPrameter);
        params.add(maxcountPrameter);
        // The thread model holds the handler; its listener receives the params list given to
        // startICEThread at the end, and the handler passed into setRunOperation is the one
        // messages are sent to.
        ICEThreadModel mThreadName=new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // The request text is built from the parameter list plus the service id;
                // executePostByClient then replaces json with the reply text.
                String json=HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_QUERY_NAME);
                try {
                    json= HttpToolEx.executePostByClient(json);
                    ICEJson iceJson=new ICEJson();
                    iceJson.parsingJson(json);
                    // MSG_CODE "0" in the first answer header marks success. Any other value takes
                    // the error branch, which forwards MSG_TEXT through
                    // Tool.sendErrorReturnHander.
                    if("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))){
                        //返回正确时正确的数据
                        List<ParkModel> mList=new ArrayList<ParkModel>();
                        ParkModel model=null;
                        // The row count is read from ANS_COMM_DATA as an int, and row i is
                        // addressed through the path prefix HttpToolEx.getData(i); a count of 0
                        // sends an empty list.
                        int size=iceJson.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
                        for (int i = 0; i < size; i++) {
                            model=new ParkModel();
                            model.setId(iceJson.getValue(HttpToolEx.getData(i)+"/id"));
                            model.setName(iceJson.getValue(HttpToolEx.getData(i)+"/name"));
                            // Scaled integer coordinates are divided by 1e6 and converted to map
                            // degrees, e.g. 30123456 becomes about 30.123456 before conversion.
                            model.setLat(Tool.latBaiduToAmap(iceJson.getValueToDouble(HttpToolEx.getData(i)+"/lat")/1e6));
                            model.setLng(Tool.lngBaiduToAmap(iceJson.getValueToDouble(HttpToolEx.getData(i)+"/lng")/1e6));
                            model.setCapacity_num(iceJson.getValueToInt(HttpToolEx.getData(i)+"/capacity_num"));
                            model.setFree_num(iceJson.getValueToInt(HttpToolEx.getData(i)+"/free_num"));
                            model.setPtype(iceJson.getValueToInt(HttpToolEx.getData(i)+"/ptype"));
                            model.setSubtype(iceJson.getValueToInt(HttpToolEx.getData(i)+"/subtype"));
                            model.setLogon(iceJson.getValue(HttpToolEx.getData(i)+"/logon"));
                            model.setFeelevel(iceJson.getValue(HttpToolEx.getData(i)+"/feelevel"));
                            model.setScore(iceJson.getValueToInt(HttpToolEx.getData(i)+"/score"));
                            model.setFreetime(iceJson.getValueToInt(HttpToolEx.getData(i)+"/freetime"));
                            model.setAppointflag(iceJson.getValue(HttpToolEx.getData(i)+"/appointflag"));
                            model.setPhotokey(iceJson.getValue(HttpToolEx.getData(i)+"/photokey"));
                            mList.add(model);
                        }
                        // what 2000 carries a List of ParkModel. The same code is used by
                        // queryParkSeats, queryParkMessage and both pay methods with other payload
                        // types, so a handler shared between them must know which call it made.
                        Message msg=new Message();
                        msg.what=2000;
                        msg.obj=mList;
                        handler.sendMessage(msg);
                    }else{
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        // Starts the work with the list built above; the returned 1 is a constant and says nothing
        // about the outcome, which only arrives through the handler.
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 根据停车场编号查询停车场详情
     * @Title: queryParkDetail
     * @param park_id
     * @param cust_id
     * @return
     */
    public int queryParkDetail(String park_id,String cust_id, final Handler handler){
        // Supplies default paging maxId 0 and maxCount 20 to the full overload.
        return queryParkDetail(park_id,cust_id,0,20,handler);

    }

    /**
     * 根据停车场编号查询停车场详情
     * @Title: queryParkDetail
     * @param park_id
     * @param cust_id 为空时传 0
     * @return
     */
    public int queryParkDetail(String park_id,String cust_id, int maxId,int maxCount, final Handler handler){
        List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        // A null cust_id is sent as "0"; any other value is passed as given.
        final ICEParameterModel custIdPrameter=new ICEParameterModel("cust_id", cust_id==null ? "0":cust_id+"");
        final ICEParameterModel park_codePrameter=new ICEParameterModel("park_code", park_id+"");
        final ICEParameterModel maxidPrameter=new ICEParameterModel("maxid", maxId+"");
        final ICEParameterModel maxcountPrameter=new ICEParameterModel("maxcount", maxCount+"");
        params.add(custIdPrameter);
        params.add(park_codePrameter);
        params.add(maxidPrameter);
        params.add(maxcountPrameter);
        ICEThreadModel mThreadName=new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // Uses SERVICE_ID_PARK_Detail_QUERY, the same service that the membercarflag list
                // queries below use.
                String json=HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_Detail_QUERY);
                Log.e("!!!",json);
                try {
                    json= HttpToolEx.executePostByClient(json);
                    Log.d("!!!", "停车场详情                "+json);
                    ICEJson iceJson=new ICEJson();
                    iceJson.parsingJson(json);
                    if("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))){
                        // Reads only row 0 through getData(0) and does not read the row count, so
                        // one ParkModel is built however many rows the reply holds.
                        ParkModel model=new ParkModel();
                        model.setId(iceJson.getValue(HttpToolEx.getData(0)+"/id"));
                        model.setName(iceJson.getValue(HttpToolEx.getData(0)+"/name"));
                        model.setAddress(iceJson.getValue(HttpToolEx.getData(0)+"/address"));
                        model.setScore(iceJson.getValueToInt(HttpToolEx.getData(0)+"/score"));
                        model.setFeelevel(iceJson.getValue(HttpToolEx.getData(0)+"/feelevel"));
                        model.setFeedesc(iceJson.getValue(HttpToolEx.getData(0)+"/feedesc"));
                        // Detail coordinates get the same 1e6 division and conversion to map
                        // degrees as the list queries.
                        model.setLng(Tool.lngBaiduToAmap(iceJson.getValueToDouble(HttpToolEx.getData(0)+"/lng")/1e6));
                        model.setLat(Tool.latBaiduToAmap(iceJson.getValueToDouble(HttpToolEx.getData(0)+"/lat")/1e6));
                        model.setPtype(iceJson.getValueToInt(HttpToolEx.getData(0)+"/ptype"));
                        model.setSubtype(iceJson.getValueToInt(HttpToolEx.getData(0)+"/subtype"));
                        model.setLogon(iceJson.getValue(HttpToolEx.getData(0)+"/logon"));
                        model.setFreetime(iceJson.getValueToInt(HttpToolEx.getData(0)+"/freetime"));
                        model.setRemark(iceJson.getValue(HttpToolEx.getData(0)+"/remark"));
                        model.setPhotokey(iceJson.getValue(HttpToolEx.getData(0)+"/photokey"));
                        model.setCapacity_num(iceJson.getValueToInt(HttpToolEx.getData(0)+"/capacity_num"));
                        model.setFree_num(iceJson.getValueToInt(HttpToolEx.getData(0)+"/free_num"));
                        model.setAppoint_num(iceJson.getValueToInt(HttpToolEx.getData(0)+"/appoint_num"));
                        model.setIslockfix(iceJson.getValue(HttpToolEx.getData(0)+"/islockfix"));
                        model.setCust_id(iceJson.getValue(HttpToolEx.getData(0)+"/cust_id"));
                        model.setPark_code(iceJson.getValue(HttpToolEx.getData(0)+"/park_code"));
                        model.setMembercarflag(iceJson.getValue(HttpToolEx.getData(0)+"/membercarflag"));
                        model.setAppointflag(iceJson.getValue(HttpToolEx.getData(0)+"/appointflag"));
                        model.setTotal_appoint_number(iceJson.getValue(HttpToolEx.getData(0)+"/total_appoint_number"));
                        model.setShare_state(iceJson.getValue(HttpToolEx.getData(0)+"/share_state"));
                        model.setSeat_count(iceJson.getValue(HttpToolEx.getData(0)+"/seat_count"));
                        model.setOpen_flag(iceJson.getValue(HttpToolEx.getData(0)+"/open_flag"));
                        model.setMargin(iceJson.getValue(HttpToolEx.getData(0)+"/margin"));
                        model.setFee_desc(iceJson.getValue(HttpToolEx.getData(0)+"/fee_desc"));
                        // what 5 carries a single ParkModel, not a list.
                        Message msg=new Message();
                        msg.what=5;
                        msg.obj=model;
                        handler.sendMessage(msg);
                    }else{
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }
    /**
     * 根据页面传入参数查询停车场信息
     */
    public static void queryParkDetail(final String membercarflag, final String maxId, final String maxCount, final Handler handler){
        // Static, Handler-based query on the detail service filtered by membercarflag and paging
        // instead of park_code and cust_id; no instance is needed.
        List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        final ICEParameterModel memberarFlag=new ICEParameterModel("membercarflag", membercarflag);
        final ICEParameterModel maxidPrameter=new ICEParameterModel("maxid", maxId);
        final ICEParameterModel maxcountPrameter=new ICEParameterModel("maxcount", maxCount);
        params.add(memberarFlag);
        params.add(maxidPrameter);
        params.add(maxcountPrameter);
        ICEThreadModel mThreadName=new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // Values were passed to the parameters without +"" , so a null argument stays null
                // in the parameter model here.
                String json= HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_Detail_QUERY);
                try {
                    json= HttpToolEx.executePostByClient(json);
                    Log.d("ParkFunctionEx", "json=: "+json);
                    ICEJson iceJson=new ICEJson();
                    iceJson.parsingJson(json);
                    if("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))){
                        List<ParkModel> parkModels=new ArrayList<ParkModel>();
                        ParkModel model=null;
                        // Builds one ParkModel per row up to the ANS_COMM_DATA count; it reads
                        // fewer fields than the single-park detail, e.g. no share_state or
                        // open_flag.
                        int size=iceJson.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
                        for (int i = 0; i < size; i++) {
                            model=new ParkModel();
                            model.setId(iceJson.getValue(HttpToolEx.getData(i)+"/id"));
                            model.setName(iceJson.getValue(HttpToolEx.getData(i)+"/name"));
                            model.setAddress(iceJson.getValue(HttpToolEx.getData(i)+"/address"));
                            model.setScore(iceJson.getValueToInt(HttpToolEx.getData(i)+"/score"));
                            model.setFeelevel(iceJson.getValue(HttpToolEx.getData(i)+"/feelevel"));
                            model.setFeedesc(iceJson.getValue(HttpToolEx.getData(i)+"/feedesc"));
                            // Converts each row's scaled coordinates to map degrees, as in the
                            // single-detail query.
                            model.setLng(Tool.lngBaiduToAmap(iceJson.getValueToDouble(HttpToolEx.getData(i)+"/lng")/1e6));
                            model.setLat(Tool.latBaiduToAmap(iceJson.getValueToDouble(HttpToolEx.getData(i)+"/lat")/1e6));
                            model.setPtype(iceJson.getValueToInt(HttpToolEx.getData(i)+"/ptype"));
                            model.setSubtype(iceJson.getValueToInt(HttpToolEx.getData(i)+"/subtype"));
                            model.setLogon(iceJson.getValue(HttpToolEx.getData(i)+"/logon"));
                            model.setFreetime(iceJson.getValueToInt(HttpToolEx.getData(i)+"/freetime"));
                            model.setRemark(iceJson.getValue(HttpToolEx.getData(i)+"/remark"));
                            model.setCapacity_num(iceJson.getValueToInt(HttpToolEx.getData(i)+"/capacity_num"));
                            model.setFree_num(iceJson.getValueToInt(HttpToolEx.getData(i)+"/free_num"));
                            model.setAppoint_num(iceJson.getValueToInt(HttpToolEx.getData(i)+"/appoint_num"));
                            model.setIslockfix(iceJson.getValue(HttpToolEx.getData(i)+"/islockfix"));
                            model.setCust_id(iceJson.getValue(HttpToolEx.getData(i)+"/cust_id"));
                            model.setPark_code(iceJson.getValue(HttpToolEx.getData(i)+"/park_code"));
                            model.setMembercarflag(iceJson.getValue(HttpToolEx.getData(i)+"/membercarflag"));
                            model.setPhotokey(iceJson.getValue(HttpToolEx.getData(i)+"/photokey"));
                            parkModels.add(model);
                        }
                        // what 1319 carries the List of ParkModel.
                        Message msg=new Message();
                        msg.what=1319;
                        msg.obj=parkModels;
                        handler.sendMessage(msg);
                    }else{
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
    }

    /**
     * 根据页面传入参数查询停车场信息，cust_id 固定传入
     */
    public static void queryParkDetail(Context context, String membercarflag, String maxId, String maxCount, RequestCallback callback) {
        // Callback-based version of the membercarflag query; cust_id is a fixed constant, and the
        // other three values pass as given.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel custIdPrameter = new ICEParameterModel("cust_id", "8010000000001");
        final ICEParameterModel memberarFlag = new ICEParameterModel("membercarflag", membercarflag);
        final ICEParameterModel maxidPrameter = new ICEParameterModel("maxid", maxId);
        final ICEParameterModel maxcountPrameter = new ICEParameterModel("maxcount", maxCount);
        params.add(custIdPrameter);
        params.add(memberarFlag);
        params.add(maxidPrameter);
        params.add(maxcountPrameter);
        // Transaction 85101004 is the same service as SERVICE_ID_PARK_Detail_QUERY, parsed
        // straight into ParkModel.
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(85101004, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<ParkModel>>() {
        }.getType(), callback) {
            @Override
            protected List onRequestFinish(List list) {
                // Converts each parsed park's coordinates in place from scaled server integers to
                // map degrees.
                for (Object object : list) {
                    ParkModel model = (ParkModel) object;
                    model.setLat(Tool.latBaiduToAmap(model.getLat() / 1e6));
                    model.setLng(Tool.lngBaiduToAmap(model.getLng() / 1e6));
                }
                return list;
            }
        }));
    }

    /**
     * 查询车位信息
     */
    public int queryParkSeats(String park_id, int maxId, int maxCount, Handler handler) {
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel park_code = new ICEParameterModel("park_code", park_id + "");
        // maxid and maxcount are fixed at "0" and "30" here; the maxId and maxCount arguments do
        // not reach the request.
        final ICEParameterModel maxIdParameter = new ICEParameterModel("maxid", "0");
        final ICEParameterModel maxCountParameter = new ICEParameterModel("maxcount", "30");
        params.add(park_code);
        params.add(maxIdParameter);
        params.add(maxCountParameter);
        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // Uses SERVICE_ID_PARK_SEAT_QUERY with park_code; the seat rows come back under
                // the same ANS_COMM_DATA layout as the other queries.
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_SEAT_QUERY);
                try {
                    json = HttpToolEx.executePostByClient(json);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(json);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        List<ReservationSpacesModel> mList = new ArrayList<ReservationSpacesModel>();
                        ReservationSpacesModel model = null;
                        int size = iceJson.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
                        for (int i = 0; i < size; i++) {
                            // Seat fields are stored in lock-named setters: id to LockId,
                            // seat_code to LockCode, idle to LockFlag, status to LockStatus and
                            // park_code to LockParkcode.
                            model = new ReservationSpacesModel();
                            model.setLockId(iceJson.getValue(HttpToolEx.getData(i) + "/id"));
                            model.setLockCode(iceJson.getValue(HttpToolEx.getData(i) + "/seat_code"));
                            model.setLockFlag(iceJson.getValue(HttpToolEx.getData(i) + "/idle"));
                            model.setLockStatus(iceJson.getValue(HttpToolEx.getData(i) + "/status"));
                            model.setLockParkcode(iceJson.getValue(HttpToolEx.getData(i) + "/park_code"));

                            mList.add(model);
                        }
                        // what 2000 here carries ReservationSpacesModel items, a different payload
                        // from the other what 2000 senders.
                        Message msg = new Message();
                        msg.what = 2000;
                        msg.obj = mList;
                        handler.sendMessage(msg);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 道闸指令下发
     */
    public int parkGateQuery(String park_id, String id, Handler handler) {
        // Sends park_code and id to the gate command service.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel parkCode = new ICEParameterModel("park_code", park_id + "");
        final ICEParameterModel idP = new ICEParameterModel("id", id + "");

        params.add(parkCode);
        params.add(idP);

        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_GATE_QUERY);
                try {
                    // The reply is not read, so a completed post sends nothing to the handler;
                    // only the two exception kinds reach it.
                    HttpToolEx.executePostByClient(json);
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 获取停车场费率
     */
    public int parkFeeQuery(String id, Handler handler) {
        // Sends only the id to the fee service.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel ids = new ICEParameterModel("id", id + "");
        params.add(ids);
        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_FEE_QUERY);
                try {
                    // The reply is only written to the log; the handler gets a message only when
                    // the post throws.
                    String result = HttpToolEx.executePostByClient(json);
                    ICELog.e("asdasd", "===" + result);
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 查询停车场评论
     */
    public int queryParkComment(String cust_id, String park_id, int maxId, int maxCount, Handler handler) {
        // Comment paging uses maxid and maxcount like the other list queries; cust_id and park_id
        // go out as text, with null becoming "null".
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel custIdPrameter = new ICEParameterModel("cust_id", cust_id + "");
        final ICEParameterModel parkIdPrameter = new ICEParameterModel("park_id", park_id + "");
        final ICEParameterModel maxidPrameter = new ICEParameterModel("maxid", maxId + "");
        final ICEParameterModel maxcountPrameter = new ICEParameterModel("maxcount", maxCount + "");
        params.add(custIdPrameter);
        params.add(parkIdPrameter);
        params.add(maxidPrameter);
        params.add(maxcountPrameter);
        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // Uses SERVICE_ID_PARK_Comment_QUERY; the reply is parsed with the same MSG_CODE
                // and ANS_COMM_DATA layout as the park lists.
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_Comment_QUERY);
                try {
                    json = HttpToolEx.executePostByClient(json);
                    Log.d("!!!", "查询停车场评论        " + json);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(json);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        List<RemarkModel> mList = new ArrayList<RemarkModel>();
                        RemarkModel model = null;
                        int size = iceJson.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
                        for (int i = 0; i < size; i++) {
                            model = new RemarkModel();
                            model.setId(iceJson.getValue(HttpToolEx.getData(i) + "/id"));
                            model.setCustId(iceJson.getValue(HttpToolEx.getData(i) + "/cust_id"));
                            model.setParkCode(iceJson.getValue(HttpToolEx.getData(i) + "/park_code"));
                            // The three ratings are read as ints score1 to score3, while
                            // comment_cnt is kept as text in RemarkTotal.
                            model.setRemarkScore1(iceJson.getValueToInt(HttpToolEx.getData(i) + "/score1"));
                            model.setRemarkScore2(iceJson.getValueToInt(HttpToolEx.getData(i) + "/score2"));
                            model.setRemarkScore3(iceJson.getValueToInt(HttpToolEx.getData(i) + "/score3"));
                            model.setRemarkContent(iceJson.getValue(HttpToolEx.getData(i) + "/content"));
                            model.setRemarkTime(iceJson.getValue(HttpToolEx.getData(i) + "/comment_time"));
                            model.setRemarkTotal(iceJson.getValue(HttpToolEx.getData(i) + "/comment_cnt"));
                            model.setMemberName(iceJson.getValue(HttpToolEx.getData(i) + "/cust_name"));
                            mList.add(model);
                        }
                        // what 50 carries the List of RemarkModel.
                        Message msg = new Message();
                        msg.what = 50;
                        msg.obj = mList;
                        handler.sendMessage(msg);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 添加停车场评论
     */
    public int parkCommentAdd(String cust_id, String park_id, int score1, int score2, int score3, String content, Handler handler) {
        // The three scores are ints turned into text, e.g. 4 becomes "4"; content+"" sends "null"
        // for a null comment.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel custIdPrameter = new ICEParameterModel("cust_id", cust_id + "");
        final ICEParameterModel parkIdPrameter = new ICEParameterModel("park_id", park_id + "");
        final ICEParameterModel score1Prameter = new ICEParameterModel("score1", score1 + "");
        final ICEParameterModel score2Prameter = new ICEParameterModel("score2", score2 + "");
        final ICEParameterModel score3Prameter = new ICEParameterModel("score3", score3 + "");
        final ICEParameterModel contentPrameter = new ICEParameterModel("content", content + "");
        params.add(custIdPrameter);
        params.add(parkIdPrameter);
        params.add(score1Prameter);
        params.add(score2Prameter);
        params.add(score3Prameter);
        params.add(contentPrameter);
        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_Comment_ADD);
                try {
                    json = HttpToolEx.executePostByClient(json);
                    Log.d("!!!", json);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(json);
                    // Success and server refusal both arrive as what 49 with msg_code and msg_text
                    // in a Bundle, so the receiver has to compare msg_code with "0" to tell them
                    // apart.
                    Bundle bundle = new Bundle();
                    bundle.putString("msg_code", iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"));
                    bundle.putString("msg_text", iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    Message msg = new Message();
                    msg.what = 49;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 添加停车收费情况收藏信息
     */
    public int collectParkInfo(String cust_id, int collecttype, int collect_id, Handler handler) {
        // collecttype and collect_id are ints here, whereas addCollect takes the same values as
        // strings.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel custIdPrameter = new ICEParameterModel("cust_id", cust_id + "");
        final ICEParameterModel collectParkPrameter = new ICEParameterModel("collecttype", collecttype + "");
        final ICEParameterModel collectIdPrameter = new ICEParameterModel("collect_id", collect_id + "");
        params.add(custIdPrameter);
        params.add(collectParkPrameter);
        params.add(collectIdPrameter);

        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_COLLECT);
                try {
                    json = HttpToolEx.executePostByClient(json);
                    Log.d("!!!", json);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(json);
                    // As with comment adding, the outcome goes out as what 7 with msg_code and
                    // msg_text in a Bundle, whatever MSG_CODE is.
                    Bundle bundle = new Bundle();
                    bundle.putString("msg_code", iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"));
                    bundle.putString("msg_text", iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    Message msg = new Message();
                    msg.what = 7;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 删除停车收费情况收藏信息
     */
    public int removeParkCollectInfo(String id, String cust_id, Handler handler) {
        // Removes one favourite by its record id for the given customer.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel idPrameter = new ICEParameterModel("id", id + "");
        final ICEParameterModel custIdPrameter = new ICEParameterModel("cust_id", cust_id + "");
        params.add(idPrameter);
        params.add(custIdPrameter);

        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_COLLECT_REMOVE);
                try {
                    json = HttpToolEx.executePostByClient(json);
                    Log.e("gcl", "result=: " + json);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(json);
                    // Only a "0" MSG_CODE posts a message directly; any other code goes through
                    // Tool.sendErrorReturnHander with MSG_TEXT.
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        Message msg = new Message();
                        msg.what = 7;
                        // The raw response string goes out under what 7, which is the same
                        // code the add call uses with a Bundle payload.
                        msg.obj = json;
                        handler.sendMessage(msg);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 查询停车收费情况收藏信息
     */
    public int queryParkCollectInfo(String cust_id, int collecttype, int collect_id, int maxId, int maxCount, Handler handler) {
        // Favourite paging uses maxid and maxcount, and collecttype and collect_id narrow the
        // query; ints are sent as their decimal text.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel custIdPrameter = new ICEParameterModel("cust_id", cust_id + "");
        final ICEParameterModel collectParkPrameter = new ICEParameterModel("collecttype", collecttype + "");
        final ICEParameterModel collectIdPrameter = new ICEParameterModel("collect_id", collect_id + "");
        final ICEParameterModel maxidPrameter = new ICEParameterModel("maxid", maxId + "");
        final ICEParameterModel maxcountPrameter = new ICEParameterModel("maxcount", maxCount + "");
        params.add(custIdPrameter);
        params.add(collectParkPrameter);
        params.add(collectIdPrameter);
        params.add(maxidPrameter);
        params.add(maxcountPrameter);
        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_COLLECT_QUERY);
                try {
                    json = HttpToolEx.executePostByClient(json);
                    Log.d("!!!", json);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(json);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        List<CollectModel> parkModels = new ArrayList<CollectModel>();
                        CollectModel model = null;
                        int size = iceJson.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
                        for (int i = 0; i < size; i++) {
                            model = new CollectModel();

                            // Each row's own id becomes the CollectModel's CollectId, while
                            // collect_id becomes the id of the nested ParkModel, so the two ids
                            // must not be mixed up.
                            model.setCollectId(iceJson.getValue(HttpToolEx.getData(i) + "/id"));
                            // The park fields of a favourite are kept in a nested ParkModel; no
                            // coordinates are read for favourites.
                            ParkModel park = new ParkModel();
                            park.setCust_id(iceJson.getValue(HttpToolEx.getData(i) + "/cust_id"));
                            park.setId(iceJson.getValue(HttpToolEx.getData(i) + "/collect_id"));
                            park.setName(iceJson.getValue(HttpToolEx.getData(i) + "/name"));
                            park.setAddress(iceJson.getValue(HttpToolEx.getData(i) + "/address"));
                            park.setPark_code(iceJson.getValue(HttpToolEx.getData(i) + "/park_code"));
                            park.setFeelevel(iceJson.getValue(HttpToolEx.getData(i) + "/feelevel"));
                            park.setPhotokey(iceJson.getValue(HttpToolEx.getData(i) + "/photokey"));
                            park.setScore(iceJson.getValueToInt(HttpToolEx.getData(i) + "/score"));
                            model.setPark(park);
                            parkModels.add(model);
                        }
                        // what 9 carries the List of CollectModel.
                        Message msg = new Message();
                        msg.what = 9;
                        msg.obj = parkModels;
                        handler.sendMessage(msg);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 查询订单信息（第二个参数未使用）
     */
    public int queryParkOrder(String cust_id, int unused, int stime, int etime, int maxId, int maxCount, Handler handler) {
        // stime and etime are ints sent as decimal text; the parameter marked unused in the doc
        // comment does not reach the request.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel custIdPrameter = new ICEParameterModel("cust_id", cust_id + "");
        final ICEParameterModel stimeP = new ICEParameterModel("stime", stime + "");
        final ICEParameterModel etimeP = new ICEParameterModel("etime", etime + "");
        final ICEParameterModel maxidPrameter = new ICEParameterModel("maxid", maxId + "");
        final ICEParameterModel maxcountPrameter = new ICEParameterModel("maxcount", maxCount + "");
        params.add(custIdPrameter);
        params.add(stimeP);
        params.add(etimeP);
        params.add(maxidPrameter);
        params.add(maxcountPrameter);

        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_ORDER_QUERY);
                try {
                    // The reply text is not kept, so only exceptions reach the handler.
                    HttpToolEx.executePostByClient(json);
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 停车费缴纳
     */
    public int payParkOrder(String serialno, String cust_id, String security_account_code, int payamt, int pay_code_num, String pay_code_00, String pay_code_01, Handler handler) {
        // All seven values are sent as text, including both pay codes whatever pay_code_num says;
        // ints become decimal text, e.g. 500 as "500".
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel serialnoP = new ICEParameterModel("serialno", serialno + "");
        final ICEParameterModel custIdPrameter = new ICEParameterModel("cust_id", cust_id + "");
        final ICEParameterModel security_account_codeP = new ICEParameterModel("security_account_code", security_account_code + "");
        final ICEParameterModel payamtP = new ICEParameterModel("payamt", payamt + "");
        final ICEParameterModel pay_code_numP = new ICEParameterModel("pay_code_num", pay_code_num + "");
        final ICEParameterModel pay_code_00P = new ICEParameterModel("pay_code_00", pay_code_00 + "");
        final ICEParameterModel pay_code_01P = new ICEParameterModel("pay_code_01", pay_code_01 + "");
        params.add(serialnoP);
        params.add(custIdPrameter);
        params.add(security_account_codeP);
        params.add(payamtP);
        params.add(pay_code_numP);
        params.add(pay_code_00P);
        params.add(pay_code_01P);


        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_ORDER_PAY);
                try {
                    // The raw reply is posted as what 2000 without checking MSG_CODE, so a server
                    // refusal also arrives as what 2000 and the receiver has to parse the string
                    // itself.
                    String string = HttpToolEx.executePostByClient(json);
                    Message msg=new Message();
                    msg.what = 2000;
                    msg.obj = string;
                    handler.sendMessage(msg);
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 物理卡系列订单支付
     */
    public int payParkOrderByCarNo(String serialno, String cust_id, String security_account_code, int payamt, Handler handler) {
        // Payment by car number sends only serialno, cust_id, security_account_code and payamt,
        // with no pay codes.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel serialnoP = new ICEParameterModel("serialno", serialno + "");
        final ICEParameterModel custIdPrameter = new ICEParameterModel("cust_id", cust_id + "");
        final ICEParameterModel security_account_codeP = new ICEParameterModel("security_account_code", security_account_code + "");
        final ICEParameterModel payamtP = new ICEParameterModel("payamt", payamt + "");

        params.add(serialnoP);
        params.add(custIdPrameter);
        params.add(security_account_codeP);
        params.add(payamtP);
        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_ORDERPAYBYCARNO);
                try {
                    // Like payParkOrder, the unparsed reply goes out as what 2000 whatever
                    // MSG_CODE it holds.
                    String string = HttpToolEx.executePostByClient(json);
                    Message msg=new Message();
                    msg.what = 2000;
                    msg.obj = string;
                    handler.sendMessage(msg);
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 查询停车历史行程（第二个参数未使用）
     */
    public int parkHisOrderQuery(String cust_id, int unused, int stime, int etime, int maxId, int maxCount, Handler handler) {
        // Same parameter set as queryParkOrder, but sent to SERVICE_ID_PARK_HISORDER_QUERY.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel custIdPrameter = new ICEParameterModel("cust_id", cust_id + "");
        final ICEParameterModel stimeP = new ICEParameterModel("stime", stime + "");
        final ICEParameterModel etimeP = new ICEParameterModel("etime", etime + "");
        final ICEParameterModel maxidPrameter = new ICEParameterModel("maxid", maxId + "");
        final ICEParameterModel maxcountPrameter = new ICEParameterModel("maxcount", maxCount + "");
        params.add(custIdPrameter);
        params.add(stimeP);
        params.add(etimeP);
        params.add(maxidPrameter);
        params.add(maxcountPrameter);

        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_HISORDER_QUERY);
                try {
                    // The reply text is not kept, so only exceptions reach the handler.
                    HttpToolEx.executePostByClient(json);
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 停车消息
     */
    public int queryParkMessage(String cust_id, int maxId, int maxCount, Handler handler) {
        // Message paging for one customer; cust_id null is sent as "null".
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel custIdPrameter = new ICEParameterModel("cust_id", cust_id + "");
        final ICEParameterModel maxidPrameter = new ICEParameterModel("maxid", maxId + "");
        final ICEParameterModel maxcountPrameter = new ICEParameterModel("maxcount", maxCount + "");
        params.add(custIdPrameter);
        params.add(maxidPrameter);
        params.add(maxcountPrameter);

        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_MESSAGE_QUERY);
                try {
                    json = HttpToolEx.executePostByClient(json);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(json);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        List<MsgModel> mList = new ArrayList<MsgModel>();
                        MsgModel model = null;
                        int size = iceJson.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
                        for (int i = 0; i < size; i++) {
                            model = new MsgModel();
                            mList.add(model);
                        }
                        // what 2000 here carries a List of MsgModel whose size equals the
                        // ANS_COMM_DATA count.
                        Message msg = new Message();
                        msg.what = 2000;
                        msg.obj = mList;
                        handler.sendMessage(msg);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * Sends the car number under the key car_id to SERVICE_ID_PARK_ORDER_QUERYBYCARID. The reply
     * is not read, so the handler hears only of exceptions, and the returned 1 is constant.
     */
    public int queryParkOrderByCarNo(String carno, Handler handler) {
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel carnoP = new ICEParameterModel("car_id", carno + "");
        params.add(carnoP);
        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_ORDER_QUERYBYCARID);
                try {
                    HttpToolEx.executePostByClient(json);
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 查询预约当前预约明细
     */
    public int queryParkReserationDetail(String park_id, int maxId, int maxCount, Handler handler) {
        // Reservation detail for one park_code, with the usual maxid and maxcount paging.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel parkcodeP = new ICEParameterModel("park_code", park_id + "");
        final ICEParameterModel maxidPrameter = new ICEParameterModel("maxid", maxId + "");
        final ICEParameterModel maxcountPrameter = new ICEParameterModel("maxcount", maxCount + "");
        params.add(parkcodeP);
        params.add(maxidPrameter);
        params.add(maxcountPrameter);

        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // Uses SERVICE_ID_PARK_RESERVATION_DETAILS; the formatted request is logged before
                // posting.
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_RESERVATION_DETAILS);
                ICELog.e("json", "===" + json);
                try {
                    String result = HttpToolEx.executePostByClient(json);
                    Log.d("!!!","停车场预约详情               " +result);
                    ICELog.e("result", "===" + result);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        List<ReservationModel> reservationModels = new ArrayList<>();

                        // Builds one ReservationModel per row up to the ANS_COMM_DATA count, and
                        // every field is stored as text.
                        int size = iceJson.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
                        for (int i = 0; i < size; i++) {
                            ReservationModel model = new ReservationModel();
                            model.setId(iceJson.getValue(HttpToolEx.getData(i) + "/id"));
                            model.setNode_id(iceJson.getValue(HttpToolEx.getData(i) + "/node_id"));
                            model.setPark_code(iceJson.getValue(HttpToolEx.getData(i) + "/park_code"));
                            model.setPark_name(iceJson.getValue(HttpToolEx.getData(i) + "/park_name"));
                            model.setRegion_code(iceJson.getValue(HttpToolEx.getData(i) + "/region_code"));
                            model.setRegion_name(iceJson.getValue(HttpToolEx.getData(i) + "/region_name"));
                            model.setSeat_code(iceJson.getValue(HttpToolEx.getData(i) + "/seat_code"));
                            model.setSeat_no(iceJson.getValue(HttpToolEx.getData(i) + "/seat_no"));
                            model.setIdle(iceJson.getValue(HttpToolEx.getData(i) + "/idle"));
                            model.setOccutime(iceJson.getValue(HttpToolEx.getData(i) + "/occutime"));
                            model.setFreetime(iceJson.getValue(HttpToolEx.getData(i) + "/freetime"));
                            model.setExptime(iceJson.getValue(HttpToolEx.getData(i) + "/exptime"));
                            // Unlike the park queries, lng and lat stay the raw strings from the
                            // reply, with no 1e6 division and no conversion to map degrees.
                            model.setLng(iceJson.getValue(HttpToolEx.getData(i) + "/lng"));
                            model.setLat(iceJson.getValue(HttpToolEx.getData(i) + "/lat"));
                            model.setSeat_type(iceJson.getValue(HttpToolEx.getData(i) + "/seat_type"));
                            model.setAppointflag(iceJson.getValue(HttpToolEx.getData(i) + "/appointflag"));
                            model.setCharge_code(iceJson.getValue(HttpToolEx.getData(i) + "/charge_code"));
                            model.setPosition(iceJson.getValue(HttpToolEx.getData(i) + "/position"));
                            model.setLockid(iceJson.getValue(HttpToolEx.getData(i) + "/lockid"));
                            model.setLock_code(iceJson.getValue(HttpToolEx.getData(i) + "/lock_code"));
                            model.setLockflag(iceJson.getValue(HttpToolEx.getData(i) + "/lockflag"));
                            model.setStatus(iceJson.getValue(HttpToolEx.getData(i) + "/status"));
                            model.setLockno(iceJson.getValue(HttpToolEx.getData(i) + "/lockno"));
                            model.setUtime(iceJson.getValue(HttpToolEx.getData(i) + "/utime"));
                            reservationModels.add(model);
                        }
                        // what 11 carries the List of ReservationModel.
                        Message msg = new Message();
                        msg.what = 11;
                        msg.obj = reservationModels;
                        handler.sendMessage(msg);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }


    /**
     * 查询可预约停车场
     */
    public int queryReservationParksByRegion(int radius, int lat, int lng, int orderby, int maxId, int maxCount, int appointFlag, Handler handler) {
        // lat and lng must already be integer scaled server coordinates; nothing is converted on
        // the way out, unlike the double overloads of queryParksByRegion.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel radiusP = new ICEParameterModel("radius", radius + "");
        final ICEParameterModel latP = new ICEParameterModel("lat", lat + "");
        final ICEParameterModel lngP = new ICEParameterModel("lng", lng + "");
        final ICEParameterModel orderbyP = new ICEParameterModel("orderby", orderby + "");
        final ICEParameterModel maxidPrameter = new ICEParameterModel("maxid", maxId + "");
        final ICEParameterModel maxcountPrameter = new ICEParameterModel("maxcount", maxCount + "");
        // appointflag is always sent here as the int's text, unlike the full region query, which
        // omits it when empty.
        final ICEParameterModel appointFlagP = new ICEParameterModel("appointflag", appointFlag + "");
        params.add(radiusP);
        params.add(latP);
        params.add(lngP);
        params.add(orderbyP);
        params.add(maxidPrameter);
        params.add(maxcountPrameter);
        params.add(appointFlagP);

        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // SERVICE_ID_PARK_QUERY_REGION is the same service as transaction 85101005, parsed
                // here by hand instead of through a TypeToken.
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_QUERY_REGION);
                try {
                    String result = HttpToolEx.executePostByClient(json);
                    Log.e("!!!", "查询可预约停车场       " + json);
                    Log.d("!!!", "查询可预约停车场       " + result);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        List<ParkModel> parkModels = new ArrayList<ParkModel>();
                        int size = iceJson.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
                        for (int i = 0; i < size; i++) {
                            ParkModel model = new ParkModel();
                            model.setAppoint_num(iceJson.getValueToInt(HttpToolEx.getData(i) + "/appoint_num"));
                            model.setCapacity_num(iceJson.getValueToInt(HttpToolEx.getData(i) + "/capacity_num"));
                            model.setId(iceJson.getValue(HttpToolEx.getData(i) + "/id"));
                            model.setName(iceJson.getValue(HttpToolEx.getData(i) + "/name"));
                            model.setAddress(iceJson.getValue(HttpToolEx.getData(i) + "/address"));
                            // Coordinates are divided by 1e6 and converted to Amap, as in the
                            // other park queries.
                            model.setLat(Tool.latBaiduToAmap(iceJson.getValueToDouble(HttpToolEx.getData(i) + "/lat") / 1e6));
                            model.setLng(Tool.lngBaiduToAmap(iceJson.getValueToDouble(HttpToolEx.getData(i) + "/lng") / 1e6));
                            model.setCapacity_num(iceJson.getValueToInt(HttpToolEx.getData(i) + "/capacity_num"));
                            model.setFree_num(iceJson.getValueToInt(HttpToolEx.getData(i) + "/free_num"));
                            model.setPtype(iceJson.getValueToInt(HttpToolEx.getData(i) + "/ptype"));
                            model.setSubtype(iceJson.getValueToInt(HttpToolEx.getData(i) + "/subtype"));
                            model.setLogon(iceJson.getValue(HttpToolEx.getData(i) + "/logon"));
                            model.setFeelevel(iceJson.getValue(HttpToolEx.getData(i) + "/feelevel"));
                            model.setScore(iceJson.getValueToInt(HttpToolEx.getData(i) + "/score"));
                            model.setFreetime(iceJson.getValueToInt(HttpToolEx.getData(i) + "/freetime"));
                            model.setAppointflag(iceJson.getValue(HttpToolEx.getData(i) + "/appointflag"));
                            model.setPhotokey(iceJson.getValue(HttpToolEx.getData(i) + "/photokey"));
                            model.setFeedesc(iceJson.getValue(HttpToolEx.getData(i) + "/feedesc"));
                            model.setCust_id(iceJson.getValue(HttpToolEx.getData(i) + "/cust_id"));
                            model.setPark_code(iceJson.getValue(HttpToolEx.getData(i) + "/park_code"));
                            // Reservation price and counts are kept as text, while capacity, free
                            // and appoint numbers are read as ints.
                            model.setMin_appoint_price(iceJson.getValue(HttpToolEx.getData(i) + "/min_appoint_price"));
                            model.setAppoint_number(iceJson.getValue(HttpToolEx.getData(i) + "/appoint_number"));
                            model.setTotal_appoint_number(iceJson.getValue(HttpToolEx.getData(i) + "/total_appoint_number"));
                            parkModels.add(model);
                        }
                        // what 10 carries the List of ParkModel.
                        Message msg = new Message();
                        msg.what = 10;
                        msg.obj = parkModels;
                        handler.sendMessage(msg);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (
                        ClientProtocolException e
                        ) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (
                        IOException e
                        ) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 查询客户证件图片(附件)信息
     */
    public int queryCustIdentityFile(String object_id, String filetype, Handler handler) {
        // object_id and filetype are passed without +"" , so a null argument stays null in the
        // parameter model.
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel object_idP = new ICEParameterModel("object_id",object_id);
        final ICEParameterModel filetypeP = new ICEParameterModel("filetype",filetype);
        params.add(object_idP);
        params.add(filetypeP);
        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // Uses SERVICE_ID_CUST_IDENTITY_FILE; the reply is logged before parsing.
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_CUST_IDENTITY_FILE);
                try {
                    String result = HttpToolEx.executePostByClient(json);
                    Log.w("!!!", "查询客户证件图片(附件)信息     " + result);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        List<CustIdentityFileModel> models = new ArrayList<>();
                        int size = iceJson.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
                        for (int i = 0; i < size; i++) {
                            // Maps each attachment row: addtime, file_desc, file_name, file_url,
                            // filekey, filetype, id, object_id and yun_name, all stored as text.
                            CustIdentityFileModel model = new CustIdentityFileModel();
                            model.setAddTime(iceJson.getValue(HttpToolEx.getData(i) + "/addtime"));
                            model.setFileDesc(iceJson.getValue(HttpToolEx.getData(i) + "/file_desc"));
                            model.setFileName(iceJson.getValue(HttpToolEx.getData(i) + "/file_name"));
                            model.setFileUrl(iceJson.getValue(HttpToolEx.getData(i) + "/file_url"));
                            model.setFileKey(iceJson.getValue(HttpToolEx.getData(i) + "/filekey"));
                            model.setFileType(iceJson.getValue(HttpToolEx.getData(i) + "/filetype"));
                            model.setId(iceJson.getValue(HttpToolEx.getData(i) + "/id"));
                            model.setObjectId(iceJson.getValue(HttpToolEx.getData(i) + "/object_id"));
                            model.setYunName(iceJson.getValue(HttpToolEx.getData(i) + "/yun_name"));
                            models.add(model);
                        }
                        // what 4002 carries the List of CustIdentityFileModel.
                        Message msg = new Message();
                        msg.what = 4002;
                        msg.obj = models;
                        handler.sendMessage(msg);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 查询预约价格信息
     */
    public int queryAppointInfo(String park_code, String region_code, Handler handler) {
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        final ICEParameterModel parkCodeP = new ICEParameterModel("park_code", park_code);
        // cust_id is read from Cache.getUser() when the list is built, on the calling thread,
        // before any request starts, so a cached user has to be present at that point.
        final ICEParameterModel custIdP = new ICEParameterModel("cust_id", Cache.getUser().getMemberId());
        final ICEParameterModel regionCodeP = new ICEParameterModel("region_code",region_code);
        params.add(parkCodeP);
        params.add(custIdP);
        params.add(regionCodeP);
        ICEThreadModel mThreadName = new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // Uses SERVICE_ID_PARK_RESERVATION_TIME, which returns reservation durations and
                // prices.
                String json = HttpToolEx.onRequestFormat(params, SERVICE_ID_PARK_RESERVATION_TIME);
                try {
                    String result = HttpToolEx.executePostByClient(json);
                    Log.e("!!!","预约价格       "+json);
                    Log.d("!!!","预约价格       "+result);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    if ("0".equals(iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE"))) {
                        List<ReservationTimeModel> timeModels = new ArrayList<>();
                        int size = iceJson.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
                        for (int i = 0; i < size; i++) {
                            // Each row becomes one choice: id to AppointId, appoint_price to
                            // AppointPrice and appoint_time to AppointTime, all as text.
                            ReservationTimeModel model = new ReservationTimeModel();
                            model.setAppointId(iceJson.getValue(HttpToolEx.getData(i) + "/id"));
                            model.setAppointPrice(iceJson.getValue(HttpToolEx.getData(i) + "/appoint_price"));
                            model.setAppointTime(iceJson.getValue(HttpToolEx.getData(i) + "/appoint_time"));
                            timeModels.add(model);
                        }
                        // what 4005 carries the List of ReservationTimeModel.
                        Message msg = new Message();
                        msg.what = 4005;
                        msg.obj =timeModels;
                        handler.sendMessage(msg);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThreadName.startICEThread(params);
        return 1;
    }

    /**
     * 查询商圈
     * */
    public void querySysBussinessEx(String businessName,String lng,String lat,String maxId,String maxcount,Handler handler) {
        List<ICEParameterModel> mParameter = new ArrayList<ICEParameterModel>();
        ICEParameterModel oParameterModel_Lng = new ICEParameterModel("lng", lng);
        ICEParameterModel oParameterModel_Lat = new ICEParameterModel("lat", lat);
        ICEParameterModel oParameterModel_Maxid = new ICEParameterModel("maxid", maxId);
        ICEParameterModel oParameterModel_Maxcount = new ICEParameterModel("maxcount", maxcount);
        // region_code is a fixed value rather than an argument, so every call searches the same
        // region; lng and lat are sent as the caller's strings.
        ICEParameterModel oParameterModel_Code = new ICEParameterModel("region_code", "420100");
        ICEParameterModel oParameterModel_Businessname = new ICEParameterModel("businessname", businessName);
        mParameter.add(oParameterModel_Lng);
        mParameter.add(oParameterModel_Lat);
        mParameter.add(oParameterModel_Maxid);
        mParameter.add(oParameterModel_Maxcount);
        mParameter.add(oParameterModel_Code);
        mParameter.add(oParameterModel_Businessname);
        ICEThreadModel mThread = new ICEThreadModel(handler);
        mThread.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // Uses SERVICE_ID_QUERY_SYS_BUSSINESS_EX; here the reply is logged through ICELog
                // rather than android.util.Log.
                String request = HttpToolEx.onRequestFormat(params, SERVICE_ID_QUERY_SYS_BUSSINESS_EX);
                try {
                    String result = HttpToolEx.executePostByClient(request);
                    ICELog.e("!!!", "查询商圈信息                                  " + result);
                    ICEJson iceJson = new ICEJson();
                    iceJson.parsingJson(result);
                    String code = iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE");
                    if ("0".equals(code)) {
                        List<WhDistrictModel> mList = new ArrayList<>();
                        int nCount = iceJson.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
                        WhDistrictModel oWhDistrictModel = null;
                        for (int i = 0; i < nCount; i++) {
                            oWhDistrictModel = new WhDistrictModel();
                            oWhDistrictModel.setId(iceJson.getValue(HttpToolEx.getData(i) + "/id"));
                            oWhDistrictModel.setRegionCode(iceJson.getValue(HttpToolEx.getData(i) + "/region_code"));
                            oWhDistrictModel.setBusinessCode(iceJson.getValue(HttpToolEx.getData(i) + "/business_code"));
                            oWhDistrictModel.setBusinessName(iceJson.getValue(HttpToolEx.getData(i) + "/businessname"));
                            // Business-area coordinates and distance are kept as raw strings; no
                            // scaling or conversion is applied here.
                            oWhDistrictModel.setLng(iceJson.getValue(HttpToolEx.getData(i) + "/lng"));
                            oWhDistrictModel.setLat(iceJson.getValue(HttpToolEx.getData(i) + "/lat"));
                            oWhDistrictModel.setDistance(iceJson.getValue(HttpToolEx.getData(i) + "/distance"));
                            oWhDistrictModel.setSort(iceJson.getValue(HttpToolEx.getData(i) + "/sort"));
                            oWhDistrictModel.setPhotoUrl(iceJson.getValue(HttpToolEx.getData(i) + "/photourl"));
                            oWhDistrictModel.setRemark(iceJson.getValue(HttpToolEx.getData(i) + "/remark"));
                            oWhDistrictModel.setAddress(iceJson.getValue(HttpToolEx.getData(i) + "/address"));
                            // Flag is set to the search name, so each result carries the query
                            // that produced it.
                            oWhDistrictModel.setFlag(businessName);
                            mList.add(oWhDistrictModel);
                        }
                        // what 4025 carries the List of WhDistrictModel.
                        Message msg = new Message();
                        msg.what = 4025;
                        msg.obj = mList;
                        handler.sendMessage(msg);
                    } else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }

            }
        });
        mThread.startICEThread(mParameter);
    }

    /**
     *查询停车场基础信息
     */
    public static void parkQueryParkingInfoByName(String name,String orderBy,String memberCarFlag,String lat,String lng,String maxId,String maxCount,Handler handler) {
        // All seven values are caller strings passed as given, so lat and lng must already be in
        // the server's scaled integer form.
        List<ICEParameterModel> params= new ArrayList<>();
        ICEParameterModel namePrameter=new ICEParameterModel("name",name);
        ICEParameterModel orderByPrameter=new ICEParameterModel("order_by",orderBy);
        ICEParameterModel memberCarFlagPrameter=new ICEParameterModel("membercarflag",memberCarFlag);
        ICEParameterModel latPrameter=new ICEParameterModel("lat",lat);
        ICEParameterModel lngPrameter=new ICEParameterModel("lng",lng);
        ICEParameterModel maxIdPrameter=new ICEParameterModel("maxid",maxId);
        ICEParameterModel maxCountPrameter=new ICEParameterModel("maxcount",maxCount);
        params.add(namePrameter);
        params.add(orderByPrameter);
        params.add(memberCarFlagPrameter);
        params.add(latPrameter);
        params.add(lngPrameter);
        params.add(maxIdPrameter);
        params.add(maxCountPrameter);
        ICEThreadModel mThread=new ICEThreadModel(handler);
        mThread.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // Uses SERVICE_ID_PARK_QUERY_PARKING_INFO_BY_NAME; the code read into msg is only
                // compared with "0" and is not the Message.
                String json=HttpToolEx.onRequestFormat(params,SERVICE_ID_PARK_QUERY_PARKING_INFO_BY_NAME);
                try {
                    String string= HttpToolEx.executePostByClient(json);
                    ICELog.e("!!!","查询停车场基础信息                                  "+string);
                    ICEJson iceJson=new ICEJson();
                    iceJson.parsingJson(string);
                    String msg= iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_CODE");
                    if("0".equals(msg)){
                        List<ParkModel> parkModels=new ArrayList<>();
                        int size= iceJson.getValueToInt("/ANSWERS/0/ANS_COMM_DATA");
                        for (int i=0;i<size;i++){
                            ParkModel parkModel=new ParkModel();
                            parkModel.setId(iceJson.getValue(HttpToolEx.getData(i)+"/id"));
                            parkModel.setName(iceJson.getValue(HttpToolEx.getData(i)+"/name"));
                            parkModel.setAddress(iceJson.getValue(HttpToolEx.getData(i)+"/address"));
                            parkModel.setScore(iceJson.getValueToInt(HttpToolEx.getData(i)+"/score"));
                            parkModel.setFeelevel(iceJson.getValue(HttpToolEx.getData(i)+"/feelevel"));
                            parkModel.setFeedesc(iceJson.getValue(HttpToolEx.getData(i)+"/feedesc"));
                            // Returned coordinates are divided by 1e6 and converted to map
                            // degrees, as in the other hand-parsed park queries.
                            parkModel.setLng(Tool.lngBaiduToAmap(iceJson.getValueToDouble(HttpToolEx.getData(i)+"/lng")/1e6));
                            parkModel.setLat(Tool.latBaiduToAmap(iceJson.getValueToDouble(HttpToolEx.getData(i)+"/lat")/1e6));
                            parkModel.setPtype(iceJson.getValueToInt(HttpToolEx.getData(i)+"/ptype"));
                            parkModel.setSubtype(iceJson.getValueToInt(HttpToolEx.getData(i)+"/subtype"));
                            parkModel.setLogon(iceJson.getValue(HttpToolEx.getData(i)+"/logon"));
                            parkModel.setFreetime(iceJson.getValueToInt(HttpToolEx.getData(i)+"/freetime"));
                            parkModel.setRemark(iceJson.getValue(HttpToolEx.getData(i)+"/remark"));
                            parkModel.setCapacity_num(iceJson.getValueToInt(HttpToolEx.getData(i)+"/capacity_num"));
                            parkModel.setFree_num(iceJson.getValueToInt(HttpToolEx.getData(i)+"/free_num"));
                            parkModel.setAppoint_num(iceJson.getValueToInt(HttpToolEx.getData(i)+"/appoint_num"));
                            parkModel.setIslockfix(iceJson.getValue(HttpToolEx.getData(i)+"/islockfix"));
                            parkModel.setCust_id(iceJson.getValue(HttpToolEx.getData(i)+"/cust_id"));
                            parkModel.setPark_code(iceJson.getValue(HttpToolEx.getData(i)+"/park_code"));
                            parkModel.setMembercarflag(iceJson.getValue(HttpToolEx.getData(i)+"/membercarflag"));
                            parkModel.setPhotokey(iceJson.getValue(HttpToolEx.getData(i)+"/photokey"));
                            parkModels.add(parkModel);
                        }
                        // what 4026 carries the List of ParkModel.
                        Message message=new Message();
                        message.what=4026;
                        message.obj=parkModels;
                        handler.sendMessage(message);

                    }else {
                        Tool.sendErrorReturnHander(handler, iceJson.getValue("/ANSWERS/0/ANS_MSG_HDR/MSG_TEXT"));
                    }
                } catch (ClientProtocolException e) {
                    Tool.sendErrorHander(handler, e.toString());
                } catch (IOException e) {
                    Tool.sendErrorHander(handler, e.toString());
                }
            }
        });
        mThread.startICEThread(params);
    }

    /**
     *查询停车场基础信息，有分页
     */
    public static void parkQueryParkingInfoByName(Context context, String name, String orderBy, String memberCarFlag, String lat, String lng, String maxId, int rowNo, String maxCount, RequestCallback callback) {
        // Callback-based, paged version of the basic-info search, adding row_no to the same keys.
        List<ICEParameterModel> params= new ArrayList<>();
        ICEParameterModel namePrameter=new ICEParameterModel("name",name);
        ICEParameterModel orderByPrameter=new ICEParameterModel("order_by",orderBy);
        ICEParameterModel memberCarFlagPrameter=new ICEParameterModel("membercarflag",memberCarFlag);
        ICEParameterModel latPrameter=new ICEParameterModel("lat",lat);
        ICEParameterModel lngPrameter=new ICEParameterModel("lng",lng);
        ICEParameterModel maxIdPrameter=new ICEParameterModel("maxid",maxId);
        // row_no is given to ICEParameterModel as an Integer object, while every other value in
        // this method is a String.
        ICEParameterModel rowNoPrameter=new ICEParameterModel("row_no",Integer.valueOf(rowNo));
        ICEParameterModel maxCountPrameter=new ICEParameterModel("maxcount",maxCount);
        params.add(namePrameter);
        params.add(orderByPrameter);
        params.add(memberCarFlagPrameter);
        params.add(latPrameter);
        params.add(lngPrameter);
        params.add(maxIdPrameter);
        params.add(rowNoPrameter);
        params.add(maxCountPrameter);

        // Transaction 85101006 matches SERVICE_ID_PARK_QUERY_PARKING_INFO_BY_NAME. With no
        // onRequestFinish override, the callback gets ParkModel lat/lng exactly as parsed, without
        // the 1e6 division and conversion the other ParkModel transactions apply.
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(85101006, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<ParkModel>>(){}.getType(), callback) {
        }));
    }

    /**
     *查询注册赠送的优惠券
     */
    public static void queryRegisterGetCoupons(Context context, String cust_id,RequestCallback callback) {
        // Sends only cust_id; the reply is parsed into CouponsModel items and passed on without
        // reshaping.
        List<ICEParameterModel> params= new ArrayList<>();
        ICEParameterModel cust_idPrameter=new ICEParameterModel("cust_id",cust_id);
        params.add(cust_idPrameter);

        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(82206119, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<CouponsModel>>(){}.getType(), callback) {}));
    }

    /**
     *查询附近停车场，并按与当前定位的距离由近到远排序
     * @param parkCode  未使用
     * @param maxCount  作为 row_no 传入
     */
    public static void queryParkDetail(Context context, String parkCode, final double latitude, final double longitude, int maxId, int maxCount, RequestCallback callback) {
        List<ICEParameterModel> params = new ArrayList<ICEParameterModel>();
        // maxId goes out as maxid, and the maxCount argument is sent as row_no, while maxcount
        // itself is fixed at "100".
        final ICEParameterModel maxPrameter = new ICEParameterModel("maxid", maxId + "");
        final ICEParameterModel maxCountPrameter = new ICEParameterModel("row_no", maxCount + "");
        final ICEParameterModel maxcountPrameter = new ICEParameterModel("maxcount", "100");
        // Radius is fixed at "50000", and status "1" and orderby "0" are fixed below, so only
        // position and paging vary between calls.
        final ICEParameterModel radiusPrameter = new ICEParameterModel("radius", "50000");
        // Unlike queryParksByRegion, latitude and longitude are only scaled by 1e6 and truncated,
        // with no conversion through the Tool helpers before sending.
        final ICEParameterModel latPrameter = new ICEParameterModel("lat", (int) (latitude * 1e6) + "");
        final ICEParameterModel lngPrameter = new ICEParameterModel("lng", (int) (longitude * 1e6) + "");
        final ICEParameterModel statusPrameter = new ICEParameterModel("status", 1 + "");
        final ICEParameterModel appointFlagPrameter = new ICEParameterModel("appointflag ", 0 + "");
        final ICEParameterModel order_by = new ICEParameterModel("orderby", 0 + "");
        params.add(maxPrameter);
        params.add(maxCountPrameter);
        params.add(maxcountPrameter);
        params.add(radiusPrameter);
        params.add(latPrameter);
        params.add(lngPrameter);
        params.add(statusPrameter);
        params.add(appointFlagPrameter);
        params.add(order_by);
        // Transaction 85101005 is the region park service; onRequestFinish below converts the
        // coordinates and then reorders the results by distance.
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(85101005, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<ParkModel>>() {
        }.getType(), callback) {
            @Override
            protected List onRequestFinish(List list) {
                // Converts every parsed park's coordinates to map degrees first, so the distance
                // checks below compare degrees with the device location.
                for (int i = 0; i < list.size(); i++) {
                    ParkModel bean = (ParkModel) list.get(i);
                    bean.setLat(Tool.latBaiduToAmap(bean.getLat() / 1e6));
                    bean.setLng(Tool.lngBaiduToAmap(bean.getLng() / 1e6));
                }

                // The device location comes from the LocationFunction singleton, and its longitude
                // and latitude are reused in every distance comparison.
                AMapLocation location = LocationFunction.getInstance().getLocation();
                // 对下标数组做冒泡排序，按距离升序
                int[] intArr = new int[list.size()];
                // Starts from the identity order 0..n-1; only this index array is reordered, never
                // the parsed list.
                for (int i = 0; i < intArr.length; i++) {
                    intArr[i] = i;
                }
                // Each pass moves the farthest remaining index to the end. Example with distances
                // 300, 120, 500: pass one swaps to index order 1, 0, 2, pass two finds nothing to
                // swap, giving 120, 300, 500.
                for (int i = 0; i < list.size() - 1; i++) {
                    for (int j = 0; j < list.size() - i - 1; j++) {
                        // getShortDistance returns text that Integer.parseInt must read as a whole
                        // number. Both calls use the same Tool class, one written fully qualified,
                        // and both distances are recomputed on every comparison.
                        if (
                                Integer.parseInt(com.lanlatro.epark.wuzhong.tool.Tool.getShortDistance(
                                        location.getLongitude(),
                                        location.getLatitude(),
                                        ((ParkModel) list.get(intArr[j])).getLng(),
                                        ((ParkModel) list.get(intArr[j])).getLat(),
                                        100)
                                ) > Integer.parseInt(Tool.getShortDistance(
                                        location.getLongitude(),
                                        location.getLatitude(),
                                        ((ParkModel) list.get(intArr[j + 1])).getLng(),
                                        ((ParkModel) list.get(intArr[j + 1])).getLat(),
                                        100)
                                )
                                ) {
                            // A swap happens only when the left distance is strictly greater, so
                            // parks at equal distance keep the server's order.
                            int mExchange = intArr[j];
                            intArr[j] = intArr[j + 1];
                            intArr[j + 1] = mExchange;
                        }
                    }
                }
                // Builds the result by walking the sorted index array, so listd holds the same
                // ParkModel objects nearest first.
                List<ParkModel> listd = new ArrayList<ParkModel>();
                for (int i = 0; i < intArr.length; i++) {
                    ICELog.e("saddasdasdad", "当前：" + intArr[i]);
                    ICELog.e("dddddd", "距离：" + Integer.parseInt(Tool.getShortDistance(
                            location.getLongitude(),
                            location.getLatitude(),
                            ((ParkModel) list.get(intArr[i])).getLng(),
                            ((ParkModel) list.get(intArr[i])).getLat(),
                            100)
                    ));
                    listd.add((ParkModel) list.get(intArr[i]));
                }
                // The nearest-first list is returned in place of the server order.
                return listd;
            }
        }));
    }

    /**
     *删除我得收藏
     */
    public static void deleteCollect(Context context, String id, String cust_id,RequestCallback callback) {
        // Transaction 87104002 is the same removal service as SERVICE_ID_PARK_COLLECT_REMOVE,
        // typed to JsonModel of Object because no row model is needed.
        List<ICEParameterModel> params= new ArrayList<>();
        ICEParameterModel idPrameter=new ICEParameterModel("id",id);
        ICEParameterModel cust_idPrameter=new ICEParameterModel("cust_id",cust_id);
        params.add(idPrameter);
        params.add(cust_idPrameter);

        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(87104002, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<Object>>(){}.getType(), callback) {

        }));
    }

    /**
     *添加我得收藏
     */
    public static void addCollect(Context context, String cust_id, String collecttype, String collect_id, RequestCallback callback) {
        // Transaction 87104001 is the same add service as SERVICE_ID_PARK_COLLECT, here taking
        // string arguments and parsing the reply as TopicModel.
        List<ICEParameterModel> params= new ArrayList<>();
        ICEParameterModel cust_idPrameter=new ICEParameterModel("cust_id",cust_id);
        ICEParameterModel collecttypePrameter=new ICEParameterModel("collecttype",collecttype);
        ICEParameterModel collect_idPrameter=new ICEParameterModel("collect_id",collect_id);
        params.add(cust_idPrameter);
        params.add(collecttypePrameter);
        params.add(collect_idPrameter);

        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(87104001, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<TopicModel>>(){}.getType(), callback) {
        }));
    }

    /**
     *获取费率信息
     */
    public static void getParkBilling(Context context, String park_code, RequestCallback callback) {
        // Transaction 86101008 takes only park_code and parses the rows into ParkBilling without
        // reshaping.
        List<ICEParameterModel> params= new ArrayList<>();
        ICEParameterModel idPrameter=new ICEParameterModel("park_code",park_code);
        params.add(idPrameter);

        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(86101008, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<ParkBilling>>(){}.getType(), callback) {
        }));
    }

    /**
     *获取费率信息
     */
    public static void getParkFeeIndexInfo(Context context, String park_code, RequestCallback callback) {
        // Transaction 86101007 takes the same park_code key and parses into Park_FeeIndex, a
        // different model from getParkBilling.
        List<ICEParameterModel> params= new ArrayList<>();
        ICEParameterModel idPrameter=new ICEParameterModel("park_code",park_code);
        params.add(idPrameter);

        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(86101007, params, new AbstractRequestCallback(context, new TypeToken<JsonModel<Park_FeeIndex>>(){}.getType(), callback) {
        }));
    }

    /**
     * 查询附近充电站，成功 what 9011（ChargingStationsModel），失败 9012
     * @param radius 查询半径，同 queryParksByRegion
     */
    public static void queryChargingStations(double latitude, double longitude, int radius, Handler handler){
        // Latitude and longitude are sent as plain decimal strings, with no 1e6 scaling or
        // conversion, unlike the park queries.
        List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        params.add(new ICEParameterModel("lat", String.valueOf(latitude)));
        params.add(new ICEParameterModel("lng", String.valueOf(longitude)));
        params.add(new ICEParameterModel("radius", String.valueOf(radius)));
        // The path selects both the request format and the URL suffix; ChargingStationsModel is
        // the class Gson decodes the reply into.
        queryCharging(params, "chargeStation/queryStations", ChargingStationsModel.class, FunctionTagTool.TAG_GET_CHARGING_STATION_SUCCESS, FunctionTagTool.TAG_GET_CHARGING_STATION_FAILED, handler);
    }

    /**
     * 查询充电站的充电桩，成功 what 9013（ChargingDetailsModel），失败 9014
     */
    public static void queryChargingPiles(String pileId, Handler handler){
        // pileId+"" sends "null" for a null id.
        List<ICEParameterModel> params=new ArrayList<ICEParameterModel>();
        params.add(new ICEParameterModel("pileId", pileId+""));
        queryCharging(params, "chargeStation/queryPiles", ChargingDetailsModel.class, FunctionTagTool.TAG_GET_CHARGING_DETAIL_SUCCESS, FunctionTagTool.TAG_GET_CHARGING_DETAIL_FAILED, handler);
    }

    /**
     * Shared worker for the charging queries: it formats params for the given path, posts to
     * getsJavaBase() plus that path, and decodes the reply with Gson into type. The message is
     * tagged with succ or fail.
     */
    private static void queryCharging(List<ICEParameterModel> params, final String path, final Class<?> type, final int succ, final int fail, Handler handler){
        ICEThreadModel mThreadName=new ICEThreadModel(handler);
        mThreadName.setThreadListener(new ICEThreadModel.ThreadListener() {
            @Override
            public void setRunOperation(List<ICEParameterModel> params, Handler handler) {
                // The message starts as the failure code and switches to succ only when Gson
                // yields a non-null object, so an exception or an empty reply leaves it at fail.
                Message msg=new Message();
                msg.what=fail;
                try {
                    // This path uses onRequestFormat1 and executePostByClient1 with an explicit
                    // URL rather than the service-id format used by the other Handler methods.
                    String json=HttpToolEx.executePostByClient1(HttpToolEx.onRequestFormat1(params, path), HttpToolEx.getsJavaBase()+path);
                    msg.obj=new Gson().fromJson(json, type);
                    if(msg.obj!=null){
                        msg.what=succ;
                    }
                } catch (Exception e) {
                    ICELog.e("ParkFunctionEx", e.toString());
                }
                // Sent after the try, whether or not the request failed, so the handler hears once
                // per call with either the decoded object or the failure code.
                handler.sendMessage(msg);
            }
        });
        mThreadName.startICEThread(params);
    }
}
