/*
 * Static wrappers that turn parking-share, suggestion, withdrawal and park-info calls into
 * BackgroundServices transactions. Each method packs its arguments into an ordered list of
 * ICEParameterModel key/value pairs and picks a numeric transaction code. It passes both to
 * BackgroundServices.requestTransaction with an AbstractRequestCallback, which decodes the
 * JsonModel reply into a model type chosen per call and reports to the caller's RequestCallback.
 * Three methods that carry photos first pass them through Utils.getPhotoUrl; if that leaves
 * attachments queued, the request starts as upload transaction 100, and its UploadFileListener
 * later sends the real transaction. The class holds no fields, so each call builds and sends its
 * own request independently.
 */
package com.lanlatro.epark.wuzhong.function;

import android.content.Context;
import android.text.TextUtils;

import com.lanlatro.epark.wuzhong.model.AttachmentModel;
import com.lanlatro.epark.wuzhong.logc.AbstractRequestCallback;
import com.lanlatro.epark.wuzhong.logc.BackgroundServices;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.logc.UploadFileListener;
import com.lanlatro.epark.wuzhong.model.AuthenIdModel;
import com.lanlatro.epark.wuzhong.model.AuthentionModel;
import com.lanlatro.epark.wuzhong.model.ComplaintsModel;
import com.lanlatro.epark.wuzhong.model.ParkIngModel;
import com.lanlatro.epark.wuzhong.model.PubShortModel;
import com.lanlatro.epark.wuzhong.model.Result83601041;
import com.lanlatro.epark.wuzhong.model.Result83601047;
import com.lanlatro.epark.wuzhong.model.Result83601049;
import com.lanlatro.epark.wuzhong.model.Result83601051;
import com.lanlatro.epark.wuzhong.model.ShortShareInfoModel;
import com.lanlatro.epark.wuzhong.model.ShortShareModel;
import com.lanlatro.epark.wuzhong.model.json.JsonModel;
import com.lanlatro.epark.wuzhong.tool.Utils;
import com.google.gson.reflect.TypeToken;
import com.ice.model.ICEParameterModel;

import java.util.ArrayList;
import java.util.List;

public class ShortShareFunction {
    /**
     * @param seat_status 车位状态：0:待售 1:已售
     */
    public static void QryShareSeatList(Context context, String cust_id, String seat_status, String maxid, String maxcount, RequestCallback callbak) {
        // Sends transaction 83601052 with cust_id, seat_status, maxid and maxcount in that order.
        // Every key is sent even when its value is null or empty, unlike the filtered query in
        // QryParkShareOwnerSeatInfo.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        ICEParameterModel cust_idEntity = new ICEParameterModel("cust_id", cust_id);
        ICEParameterModel seat_statusEntity = new ICEParameterModel("seat_status", seat_status);
        ICEParameterModel maxidEntity = new ICEParameterModel("maxid", maxid);
        ICEParameterModel maxcountEntity = new ICEParameterModel("maxcount", maxcount);
        keyValues.add(cust_idEntity);
        keyValues.add(seat_statusEntity);
        keyValues.add(maxidEntity);
        keyValues.add(maxcountEntity);
        // The anonymous TypeToken subclass keeps the full generic type JsonModel<ShortShareModel>
        // at runtime, which Gson needs to decode the nested model; a plain class literal would
        // lose the type argument to erasure. The empty braces after the callback constructor make
        // an anonymous subclass, and every request below uses the same pattern.
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601052, keyValues, new AbstractRequestCallback<JsonModel<ShortShareModel>>(context, new TypeToken<JsonModel<ShortShareModel>>() {
        }.getType(), callbak) {

        }));
    }

    /**
     * @param type       投诉建议类型:1投诉;2建议
     * @param parkCode   车场代码
     * @param parkName   车场名称
     * @param objId      对象编号
     * @param photoType  照片格式(有照片上传时必填) * 0 身份证 * 1 停车缴费问题* 2 车辆违法处罚清单 * 3 停车行车证 * 4 停车收款问题 * 5 积分兑换停车问题 * 6 户外停车计费问题 * 7 路侧平台卡口抓拍问题 * 8 客户端提示信息问题
     * @param filePath   附带多张图片的地址
     * @param callbak
     */
    public static void SysAddSuggest(Context context, String type, String content, String email, String phone, String devtype, String appversion,
                                     String model, String osmodel, String lastDatetime, String parkName, String parkCode, String objId, String photoType,
                                     String filePath, RequestCallback callbak) {
        // Starts empty and is filled only through the Utils.getPhotoUrl call for photo_url, since
        // nothing else in this method adds to it. Its contents after that call decide between the
        // direct route and the upload route.
        List<AttachmentModel> filePathList = new ArrayList<>();
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        ICEParameterModel typeEntity = new ICEParameterModel("type", type);
        ICEParameterModel contentEntity = new ICEParameterModel("content", content);
        ICEParameterModel emailEntity = new ICEParameterModel("email", email);
        ICEParameterModel phoneEntity = new ICEParameterModel("phone", phone);

        ICEParameterModel devtypeEntity = new ICEParameterModel("devtype", devtype);
        ICEParameterModel appversionEntity = new ICEParameterModel("appversion", appversion);
        // The model argument goes out under the key model and osmodel under the key osmodel,
        // whatever the variable names osmodelEntity and osmodel2Entity suggest.
        ICEParameterModel osmodelEntity = new ICEParameterModel("model", model);
        ICEParameterModel osmodel2Entity = new ICEParameterModel("osmodel", osmodel);

        ICEParameterModel last_datetimeEntity = new ICEParameterModel("last_datetime", lastDatetime);
        ICEParameterModel parkNameEntity = new ICEParameterModel("park_name", parkName);
        ICEParameterModel parkCodeEntity = new ICEParameterModel("park_code", parkCode);
        ICEParameterModel objIdEntity = new ICEParameterModel("obj_id", objId);

        ICEParameterModel photoTypeEntity = new ICEParameterModel("photo_type", photoType);
        // Utils.getPhotoUrl runs before the branch that tests filePathList, so the photo_url value
        // and the attachment list are both settled before the transaction is built. filePath is
        // passed as one string, and whatever attachments it produces are recorded inside that
        // call.
        ICEParameterModel photoUrlEntity = new ICEParameterModel("photo_url", Utils.getPhotoUrl(filePathList, filePath));

        // Keys are appended in fixed groups: type, content and contact details; then device and
        // app details; then time, park and object fields; then the two photo fields.
        keyValues.add(typeEntity);
        keyValues.add(contentEntity);
        keyValues.add(emailEntity);
        keyValues.add(phoneEntity);

        keyValues.add(devtypeEntity);
        keyValues.add(appversionEntity);
        keyValues.add(osmodelEntity);
        keyValues.add(osmodel2Entity);

        keyValues.add(last_datetimeEntity);
        keyValues.add(parkNameEntity);
        keyValues.add(parkCodeEntity);
        keyValues.add(objIdEntity);

        keyValues.add(photoTypeEntity);
        keyValues.add(photoUrlEntity);

        // With no path queued, 81706001 is sent directly with keyValues. Otherwise the first path
        // goes out first through transaction 100. UploadFileListener receives the remaining paths
        // and sends transaction 81706001 with keyValues.
        BackgroundServices.Transaction transaction;
        // Both branches decode the final reply as JsonModel<AuthenIdModel> and report to the same
        // callbak, so the caller receives the same kind of result whether or not photos were
        // queued.
        if (filePathList.isEmpty()) {
            transaction = new BackgroundServices.Transaction(81706001, keyValues, new AbstractRequestCallback<JsonModel<AuthenIdModel>>(context, new TypeToken<JsonModel<AuthenIdModel>>() {
            }.getType(), callbak) {
            });
        } else {
            // remove(0) takes the first attachment off the list before the listener receives it,
            // so the listener's list holds only the rest; with a single photo it is empty.
            // keyValues is handed over as the same list object, with photo_url already inside it.
            transaction = new BackgroundServices.Transaction(100, filePathList.remove(0), new UploadFileListener(
                context, 81706001, filePathList, keyValues,
                new AbstractRequestCallback<JsonModel<AuthenIdModel>>(context,
                        new TypeToken<JsonModel<AuthenIdModel>>() {
                        }.getType(), callbak) {
                }));
        }
        // One requestTransaction call serves both branches; on the upload route it only starts the
        // first upload.
        BackgroundServices.requestTransaction(
                context,
                transaction);

    }


    /**
     * @param status              审核状态：0.审核中 1.通过 2.未通过
     * @param maxid
     * @param maxcount
     * @param callbak
     */
    public static void SysQuerySuggest( Context context, String id, String status, String oper_id,
                                       String last_datetime_start, String last_datetime_end,
                                       String set_datetime_start, String set_datetime_end,
                                       String park_name, String park_code,
                                       String status2,String phone, String type,
                                       String maxid, String maxcount, RequestCallback callbak) {
        // Sends transaction 81706002 and decodes the reply as ComplaintsModel. Several argument
        // names differ from the keys they fill: status goes out as suggest_status, status2 as
        // check_status and oper_id as set_oper_id. The local variable names do not match their
        // keys either.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();

        // The id argument fills the key id, even though the variable is called typeEntity; the
        // type argument is sent separately under the key type at the end.
        ICEParameterModel typeEntity = new ICEParameterModel("id", id);
        ICEParameterModel contentEntity = new ICEParameterModel("suggest_status", status);
        ICEParameterModel emailEntity = new ICEParameterModel("set_oper_id", oper_id);

        ICEParameterModel last_datetime_startEntity = new ICEParameterModel("last_datetime_start", last_datetime_start);
        ICEParameterModel last_datetime_endEntity = new ICEParameterModel("last_datetime_end", last_datetime_end);
        ICEParameterModel set_datetime_startEntity = new ICEParameterModel("set_datetime_start", set_datetime_start);
        ICEParameterModel set_datetime_endEntity = new ICEParameterModel("set_datetime_end", set_datetime_end);
        ICEParameterModel devtypeEntity = new ICEParameterModel("park_name", park_name);
        ICEParameterModel appversionEntity = new ICEParameterModel("park_code", park_code);
        ICEParameterModel last_datetimecntEntity = new ICEParameterModel("check_status", status2);
        ICEParameterModel typePhoneEntity = new ICEParameterModel("phone", phone);

        ICEParameterModel maxidEntity = new ICEParameterModel("maxid", maxid);
        ICEParameterModel maxcountEntity = new ICEParameterModel("maxcount", maxcount);
        ICEParameterModel typeTypeEntity = new ICEParameterModel("type", type);

        keyValues.add(typeEntity);
        keyValues.add(contentEntity);
        keyValues.add(emailEntity);

        keyValues.add(last_datetime_startEntity);
        keyValues.add(last_datetime_endEntity);
        keyValues.add(set_datetime_startEntity);
        keyValues.add(set_datetime_endEntity);

        keyValues.add(devtypeEntity);
        keyValues.add(appversionEntity);
        // maxid and maxcount are appended before check_status, phone and type, so the order of
        // keys on the wire differs from the order of the parameters.
        keyValues.add(maxidEntity);
        keyValues.add(maxcountEntity);


        keyValues.add(last_datetimecntEntity);
        keyValues.add(typePhoneEntity);
        keyValues.add(typeTypeEntity);

        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(81706002, keyValues, new AbstractRequestCallback<JsonModel<ComplaintsModel>>(context, new TypeToken<JsonModel<ComplaintsModel>>() {
        }.getType(), callbak) {
        }));
    }


    /**
     * @param car_id  车牌号
     * @param maxid
     * @param maxcount
     * @param callbak
     */
    public static void QryParkInnerCarInfo( Context context, String car_id, String park_code, String login_name,
                                           String audit_flag,String maxid,String maxcount, RequestCallback callbak) {
        // Sends transaction 83601024 with car_id, park_code, login_name, audit_flag, maxid and
        // maxcount, and decodes the reply as AuthentionModel. All six keys are sent even when
        // empty.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();

        ICEParameterModel typeEntity = new ICEParameterModel("car_id", car_id);
        ICEParameterModel contentEntity = new ICEParameterModel("park_code", park_code);
        ICEParameterModel emailEntity = new ICEParameterModel("login_name", login_name);

        ICEParameterModel last_datetime_startEntity = new ICEParameterModel("audit_flag", audit_flag);
        ICEParameterModel last_datetime_endEntity = new ICEParameterModel("maxid", maxid);
        ICEParameterModel maxcountEntity = new ICEParameterModel("maxcount", maxcount);

        keyValues.add(typeEntity);
        keyValues.add(contentEntity);
        keyValues.add(emailEntity);

        keyValues.add(last_datetime_startEntity);
        keyValues.add(last_datetime_endEntity);
        keyValues.add(maxcountEntity);

        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601024, keyValues, new AbstractRequestCallback<JsonModel<AuthentionModel>>(context, new TypeToken<JsonModel<AuthentionModel>>() {
        }.getType(), callbak) {
        }));
    }

    /**
     * @param cust_id        客户编号
     * @param parkCode       车场代码
     * @param loginName      登录用户名
     * @param remark         登记车辆备注
     * @param parkName       车场名称
     * @param carId          车牌号
     * @param custName       客户姓名
     * @param assistantInfo  停车助手信息
     * @param callbak
     */
    public static void AddParkInnerCarInfo(Context context, String cust_id, String parkCode, String loginName,
                                           String remark,String parkName,
                                           String carId,String custName,String assistantInfo, RequestCallback callbak) {
        // Registers a car through transaction 83601021 and decodes the reply as AuthenIdModel.
        // Eight keys go out in the order cust_id, park_code, login_name, remark, park_name,
        // car_id, cust_name, assistant_info, which differs from the order of the arguments.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();

        ICEParameterModel typeEntity = new ICEParameterModel("cust_id", cust_id);
        ICEParameterModel contentEntity = new ICEParameterModel("park_code", parkCode);
        ICEParameterModel emailEntity = new ICEParameterModel("login_name", loginName);

        ICEParameterModel last_datetime_startEntity = new ICEParameterModel("remark", remark);
        ICEParameterModel last_datetime_endEntity = new ICEParameterModel("park_name", parkName);
        ICEParameterModel maxcountEntity = new ICEParameterModel("car_id", carId);
        ICEParameterModel maxEntityType = new ICEParameterModel("cust_name", custName);
        ICEParameterModel maxEntityRemark = new ICEParameterModel("assistant_info", assistantInfo);

        keyValues.add(typeEntity);
        keyValues.add(contentEntity);
        keyValues.add(emailEntity);

        keyValues.add(last_datetime_startEntity);
        keyValues.add(last_datetime_endEntity);
        keyValues.add(maxcountEntity);
        keyValues.add(maxEntityType);
        keyValues.add(maxEntityRemark);

        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601021, keyValues, new AbstractRequestCallback<JsonModel<AuthenIdModel>>(context, new TypeToken<JsonModel<AuthenIdModel>>() {
        }.getType(), callbak) {
        }));
    }

    /**
     * 查询周边有递鑫付和共享车位的停车场
     * @param lat
     * @param lng
     * @param distance
     * @param callbak
     */
    public static void QryParkInfoCntOnPayAndShare(Context context, double lat, double lng, int distance, RequestCallback callbak){
        // Converts degrees to integer micro-degrees by multiplying by 1,000,000 and casting, which
        // truncates toward zero. For example, lat 31.2987654 gives 31298765 and lng -121.5000009
        // gives -121500000. Values up to 180 degrees give at most 180,000,000, well inside the int
        // range. distance is sent as its plain decimal string.
        QryParkInfoCntOnPayAndShare(context,String.valueOf((int) (lat * 1000000)), String.valueOf((int) (lng * 1000000)), String.valueOf(distance), callbak);
    }

    /**
     * 查询周边有递鑫付和共享车位的停车场
     * @param lat
     * @param lng
     * @param distance
     * @param callbak
     */
    public static void QryParkInfoCntOnPayAndShare(Context context, String lat, String lng, String distance, RequestCallback callbak) {
        // This overload does no conversion, so the strings passed here reach the request
        // unchanged. The double overload above calls it with micro-degree strings. The reply of
        // transaction 83601051 is decoded as Result83601051.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        ICEParameterModel latEntity = new ICEParameterModel("lat", lat);
        ICEParameterModel lngEntity = new ICEParameterModel("lng", lng);
        ICEParameterModel distanceEntity = new ICEParameterModel("distance", distance);

        keyValues.add(latEntity);
        keyValues.add(lngEntity);
        keyValues.add(distanceEntity);
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601051, keyValues, new AbstractRequestCallback<JsonModel<Result83601051>>(context, new TypeToken<JsonModel<Result83601051>>() {
        }.getType(), callbak) {
        }));
    }

    /**
     * @param loginName     CRM返回的用户名
     * @param cust_id              Crm返回:客户id
     * @param cust_name         车位车主姓名
     * @param mobile          CRM返回或者输入去的电话号码
     * @param parkCode               车场代码
     * @param parkName               车场名称
     * @param seat_share_code        车位编号
     * @param seat_type              车位类型
     * @param description            车位描述
     * @param remark                 备注
     * @param files                  车位照片
     * @param callback               请求回调
     */
    public static void AddParkShareOwnerSeatInfo(Context context, String loginName, String cust_id, String cust_name, String mobile,
                                                 String parkCode, String parkName, String seat_share_code, String seat_type, String description,
                                                 String remark, ArrayList<String> files, RequestCallback callback) {
        // Lists a parking seat for sharing through transaction 83601011. The ten text fields go
        // first, followed by exactly six photo keys, url1 to url6.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        List<AttachmentModel> filePathList = new ArrayList();
        ICEParameterModel loginNameEntity = new ICEParameterModel("login_name", loginName);
        ICEParameterModel cust_idEntity = new ICEParameterModel("cust_id", cust_id);
        ICEParameterModel cust_nameEntity = new ICEParameterModel("cust_name", cust_name);
        ICEParameterModel mobileEntity = new ICEParameterModel("mobile", mobile);
        ICEParameterModel parkCodeEntity = new ICEParameterModel("park_code", parkCode);
        ICEParameterModel parkNameEntity = new ICEParameterModel("park_name", parkName);
        ICEParameterModel seat_share_codeEntity = new ICEParameterModel("seat_share_code", seat_share_code);
        ICEParameterModel seatTypeEntity = new ICEParameterModel("seat_type", seat_type);
        ICEParameterModel descriptionEntity = new ICEParameterModel("description", description);
        ICEParameterModel remarkEntity = new ICEParameterModel("remark", remark);

        // Key order matters for readers of the list: login_name is first and remark tenth, and the
        // photo keys take positions eleven to sixteen.
        keyValues.add(loginNameEntity);
        keyValues.add(cust_idEntity);
        keyValues.add(cust_nameEntity);
        keyValues.add(mobileEntity);
        keyValues.add(parkCodeEntity);
        keyValues.add(parkNameEntity);
        keyValues.add(seat_share_codeEntity);
        keyValues.add(seatTypeEntity);
        keyValues.add(descriptionEntity);
        keyValues.add(remarkEntity);

        // 添加图片
        int count = files.size();
        // files must not be null, since files.size() is read first. The loop always runs six
        // times. Slot i gets a converted path when i < count and an empty string otherwise, so
        // with two files url1 and url2 come from Utils.getPhotoUrl and url3 to url6 are empty.
        // Files past the sixth are never read.
        for (int i = 0; i < 6; i++) {
            // Utils.getPhotoUrl gets the same filePathList for every used slot, so the list
            // checked below reflects all six slots, not just the last one.
            ICEParameterModel userNameEntity = new ICEParameterModel("url" + (i + 1), (i < count ? Utils.getPhotoUrl(filePathList, files.get(i)) : ""));
            keyValues.add(userNameEntity);
        }

        BackgroundServices.Transaction transaction;
        // On the direct route the reply is decoded as JsonModel<AuthenIdModel>, but the upload
        // route below decodes it as JsonModel<Object>. The callback therefore receives a different
        // model type depending on whether attachments were queued.
        if (filePathList.isEmpty()) {
            transaction = new BackgroundServices.Transaction(83601011, keyValues, new AbstractRequestCallback<JsonModel<AuthenIdModel>>(context, new TypeToken<JsonModel<AuthenIdModel>>() {
            }.getType(), callback) {
            });
        } else {
            // The first attachment is removed and uploaded as transaction 100. UploadFileListener
            // carries the target code 83601011, the remaining attachments and keyValues, which
            // already holds url1 to url6.
            transaction = new BackgroundServices.Transaction(100, filePathList.remove(0), new UploadFileListener(context, 83601011, filePathList, keyValues, new AbstractRequestCallback<JsonModel<Object>>(context, new TypeToken<JsonModel<Object>>() {
            }.getType(), callback) {
            }));
        }
        BackgroundServices.requestTransaction(
                context,
                transaction);
    }

    /**
     * 车主重复上架车位资源的接口,用于车位资源审核失败以后车主重新上架车位时调用此接口
     */
    public static void ResubmitParkShareOwnerSeatInfo(Context context, String loginName, String cust_id, String cust_name, String mobile,
                                                      String parkCode, String parkName, String seat_share_code, String seat_type,
                                                      String description, String remark, ArrayList<String> files, RequestCallback callback) {
        // Builds exactly the same keys as AddParkShareOwnerSeatInfo and differs only in the
        // transaction code 83601048. Keeping the two methods in step means changing both whenever
        // the field list or photo handling changes.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        List<AttachmentModel> filePathList = new ArrayList();
        ICEParameterModel loginNameEntity = new ICEParameterModel("login_name", loginName);
        ICEParameterModel cust_idEntity = new ICEParameterModel("cust_id", cust_id);
        ICEParameterModel cust_nameEntity = new ICEParameterModel("cust_name", cust_name);
        ICEParameterModel mobileEntity = new ICEParameterModel("mobile", mobile);
        ICEParameterModel parkCodeEntity = new ICEParameterModel("park_code", parkCode);
        ICEParameterModel parkNameEntity = new ICEParameterModel("park_name", parkName);
        ICEParameterModel seat_share_codeEntity = new ICEParameterModel("seat_share_code", seat_share_code);
        ICEParameterModel seatTypeEntity = new ICEParameterModel("seat_type", seat_type);
        ICEParameterModel descriptionEntity = new ICEParameterModel("description", description);
        ICEParameterModel remarkEntity = new ICEParameterModel("remark", remark);

        keyValues.add(loginNameEntity);
        keyValues.add(cust_idEntity);
        keyValues.add(cust_nameEntity);
        keyValues.add(mobileEntity);
        keyValues.add(parkCodeEntity);
        keyValues.add(parkNameEntity);
        keyValues.add(seat_share_codeEntity);
        keyValues.add(seatTypeEntity);
        keyValues.add(descriptionEntity);
        keyValues.add(remarkEntity);

        // 添加图片
        int count = files.size();
        // Same six-slot rule as in AddParkShareOwnerSeatInfo: url1 to url6 are always sent, empty
        // where no file exists, and files must be non-null.
        for (int i = 0; i < 6; i++) {
            ICEParameterModel userNameEntity = new ICEParameterModel("url" + (i + 1), (i < count ? Utils.getPhotoUrl(filePathList, files.get(i)) : ""));
            keyValues.add(userNameEntity);
        }

        BackgroundServices.Transaction transaction;
        if (filePathList.isEmpty()) {
            // As in AddParkShareOwnerSeatInfo, the direct route decodes AuthenIdModel and the
            // upload route decodes JsonModel<Object>, both for transaction 83601048.
            transaction = new BackgroundServices.Transaction(83601048, keyValues, new AbstractRequestCallback<JsonModel<AuthenIdModel>>(context, new TypeToken<JsonModel<AuthenIdModel>>() {
            }.getType(), callback) {
            });
        } else {
            transaction = new BackgroundServices.Transaction(100, filePathList.remove(0), new UploadFileListener(context, 83601048, filePathList, keyValues, new AbstractRequestCallback<JsonModel<Object>>(context, new TypeToken<JsonModel<Object>>() {
            }.getType(), callback) {
            }));
        }
        BackgroundServices.requestTransaction(
                context,
                transaction);
    }

    /**
     * 收入转入到余额
     * @param context
     * @param cust_id       客户编号
     * @param transamt      提到的金额
     * @param callback
     */
    public static void IncomeToBalance(Context context, String cust_id, String transamt, RequestCallback callback) {
        // Sends transaction 83601055 with cust_id and transamt. The amount is passed as the
        // caller's string, with no parsing, range check or formatting here, and the reply is
        // decoded only as a generic Object.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        ICEParameterModel userCodeEntity = new ICEParameterModel("cust_id", cust_id);
        ICEParameterModel transamtEntity = new ICEParameterModel("transamt", transamt);
        keyValues.add(userCodeEntity);
        keyValues.add(transamtEntity);
        BackgroundServices.requestTransaction(
                context,
                new BackgroundServices.Transaction(83601055, keyValues, new AbstractRequestCallback<JsonModel<Object>>(context, new TypeToken<JsonModel<Object>>() {
                }.getType(), callback) {
                }));

    }

    /**
     * 取消来自沟通成功未下单的订单
     *
     * @param context
     * @param id       订单编号
     * @param callback
     */
    public static void SetShareSeatParkingOrderCancel(Context context, String id, RequestCallback callback) {
        // Sends transaction 83601053 with the single key id and decodes the reply as a generic
        // Object, so the callback gets no typed payload.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        ICEParameterModel userCodeEntity = new ICEParameterModel("id", id);
        keyValues.add(userCodeEntity);
        BackgroundServices.requestTransaction(
                context,
                new BackgroundServices.Transaction(83601053, keyValues, new AbstractRequestCallback<JsonModel<Object>>(context, new TypeToken<JsonModel<Object>>() {
                }.getType(), callback) {
                }));

    }


    /**
     * 车场信息--》通过车位ID获取停车信息
     */
    public static void QryParkIngInfoByShareCode(Context context, String share_seat_code, String park_code, RequestCallback callback) {
        // Sends transaction 83601054 keyed by share_seat_code and park_code, and decodes the reply
        // as ParkIngModel.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        ICEParameterModel userCodeEntity = new ICEParameterModel("share_seat_code", share_seat_code);
        ICEParameterModel loginNameEntity = new ICEParameterModel("park_code", park_code);
        keyValues.add(userCodeEntity);
        keyValues.add(loginNameEntity);
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601054, keyValues, new AbstractRequestCallback<JsonModel<ParkIngModel>>(context, new TypeToken<JsonModel<ParkIngModel>>() {
        }.getType(), callback) {
        }));


    }

    /**
     * 发布共享的车位
     */
    public static void IssueParkShareSeatInfo(Context context, String park_code, String park_name, String seat_share_code,
                                              String login_name, String cust_id, String share_type, String share_day_array,
                                              String start_time, String end_time, RequestCallback callback) {
        // Publishes a shared seat through transaction 83601031. share_day_array, start_time and
        // end_time go out as plain strings, so the caller alone sets their format. All nine keys
        // are sent even when empty.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        ICEParameterModel park_codeEntity = new ICEParameterModel("park_code", park_code);
        ICEParameterModel park_nameEntity = new ICEParameterModel("park_name", park_name);

        ICEParameterModel seat_share_codeEntity = new ICEParameterModel("seat_share_code", seat_share_code);
        ICEParameterModel login_nameEntity = new ICEParameterModel("login_name", login_name);
        ICEParameterModel cust_idEntity = new ICEParameterModel("cust_id", cust_id);
        ICEParameterModel share_typeEntity = new ICEParameterModel("share_type", share_type);
        ICEParameterModel share_day_arrayEntity = new ICEParameterModel("share_day_array", share_day_array);
        ICEParameterModel start_timeEntity = new ICEParameterModel("start_time", start_time);
        ICEParameterModel end_timeEntity = new ICEParameterModel("end_time", end_time);

        keyValues.add(park_codeEntity);
        keyValues.add(park_nameEntity);
        keyValues.add(seat_share_codeEntity);
        keyValues.add(login_nameEntity);
        keyValues.add(cust_idEntity);
        keyValues.add(share_typeEntity);
        keyValues.add(share_day_arrayEntity);
        keyValues.add(start_timeEntity);
        keyValues.add(end_timeEntity);

        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601031, keyValues, new AbstractRequestCallback<JsonModel<AuthenIdModel>>
                (context,
                        new TypeToken<JsonModel<AuthenIdModel>>() {
                        }.getType(), callback) {
        }));
    }


    /**
     * 车位共享之修改共享车位
     */
    public static void ModifyParkShareSeatInfo(Context context, String id, String share_type, String share_day_array,
                                               String start_time, String end_time, RequestCallback callback) {
        // Sends transaction 83601046 keyed by record id with the new share_type, share_day_array,
        // start_time and end_time, and decodes the reply as AuthenIdModel.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        ICEParameterModel idEntity = new ICEParameterModel("id", id);
        ICEParameterModel share_typeEntity = new ICEParameterModel("share_type", share_type);
        ICEParameterModel share_day_arrayEntity = new ICEParameterModel("share_day_array", share_day_array);

        ICEParameterModel start_timeEntity = new ICEParameterModel("start_time", start_time);
        ICEParameterModel end_timeEntity = new ICEParameterModel("end_time", end_time);

        keyValues.add(idEntity);
        keyValues.add(share_typeEntity);
        keyValues.add(share_day_arrayEntity);
        keyValues.add(start_timeEntity);
        keyValues.add(end_timeEntity);

        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601046, keyValues, new AbstractRequestCallback<JsonModel<AuthenIdModel>>
                (context,
                        new TypeToken<JsonModel<AuthenIdModel>>() {
                        }.getType(), callback) {
        }));
    }

    /**
     * 修改共享车位状态
     *
     * @param context
     * @param id          记录编号
     * @param shareState  共享状态  1.由停车变为共享 2.由共享变为停车
     * @param callback
     */
    public static void ModiParkShareSeatInfo(Context context, String id, String shareState, RequestCallback callback) {
        // Uses the same transaction code 83601046 as ModifyParkShareSeatInfo but sends only id and
        // share_state. Per the parameter doc, share_state 1 switches the record from parking to
        // sharing and 2 switches it back.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        ICEParameterModel idEntity = new ICEParameterModel("id", id);
        ICEParameterModel shareStateEntity = new ICEParameterModel("share_state", shareState);
        keyValues.add(idEntity);
        keyValues.add(shareStateEntity);
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601046, keyValues, new AbstractRequestCallback<JsonModel<AuthenIdModel>>
                (context,
                        new TypeToken<JsonModel<AuthenIdModel>>() {
                        }.getType(), callback) {
        }));
    }

    /**
     * 车位共享之车主查询车主信息
     *
     * @param context
     * @param auditFlag   审核状态：0.审核中 1.通过 2.未通过
     * @param maxid
     * @param maxcount
     * @param callback
     */
    public static void QryParkShareOwnerSeatInfo(Context context, String park_code, String seat_share_code, String login_name,
                                                 String auditFlag, String maxid, String maxcount, RequestCallback callback) {
        // Builds a sparse request for transaction 83601014: each key is added only when
        // TextUtils.isEmpty reports its value as neither null nor zero-length. For example, with
        // park_code null and only login_name and maxcount set, just login_name and maxcount are
        // sent. With every argument empty, the list is empty but the request is still sent.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        if (!TextUtils.isEmpty(park_code))
            keyValues.add(new ICEParameterModel("park_code", park_code));
        if (!TextUtils.isEmpty(seat_share_code))
            keyValues.add(new ICEParameterModel("seat_share_code", seat_share_code));
        if (!TextUtils.isEmpty(login_name))
            keyValues.add(new ICEParameterModel("login_name", login_name));
        if (!TextUtils.isEmpty(auditFlag))
            keyValues.add(new ICEParameterModel("audit_flag", auditFlag));
        // Like the other checks, this if guards only the next statement; the indentation does not
        // change that.
        if (!TextUtils.isEmpty(maxid))
        keyValues.add(new ICEParameterModel("maxid", maxid));
        if (!TextUtils.isEmpty(maxcount))
            keyValues.add(new ICEParameterModel("maxcount", maxcount));
        // The reply is decoded as PubShortModel, which differs from the models used by the other
        // share queries in this class.
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601014, keyValues, new AbstractRequestCallback<JsonModel<PubShortModel>>
                (context,
                        new TypeToken<JsonModel<PubShortModel>>() {
                        }.getType(), callback) {
        }));
    }


    /**
     * 添加资产提现记录
     *
     * @param context
     * @param loginName   手机号码
     * @param cust_id     客户号
     * @param trade_amt   提现金额
     * @param fee_amt     手续费
     * @param trade_type  0：支付宝 1：银行卡
     * @param account_info    银行卡/支付宝描述
     * @param reserved    未使用
     * @param callback
     */
    public static void  AddAssetsWithDrawRecord(Context context,String loginName, String cust_id,
                                                String trade_amt, String fee_amt, String trade_type,
                                                String account_info, String reserved, RequestCallback callback) {
        // Records a withdrawal through transaction 83601041 with six keys. trade_amt and fee_amt
        // go out as the caller's strings with no arithmetic here, and trade_type is sent
        // unchanged, 0 or 1 as the parameter doc lists.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        keyValues.add(new ICEParameterModel("login_name", loginName));
        keyValues.add(new ICEParameterModel("cust_id", cust_id));
        keyValues.add(new ICEParameterModel("trade_amt", trade_amt));
        keyValues.add(new ICEParameterModel("fee_amt", fee_amt));
        keyValues.add(new ICEParameterModel("trade_type", trade_type));
        keyValues.add(new ICEParameterModel("account_info", account_info));
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601041, keyValues, new AbstractRequestCallback<JsonModel<Object>>
                (context,
                        new TypeToken<JsonModel<Object>>() {
                        }.getType(), callback) {
        }));
    }


    /**
     * 查询资产提现记录
     *
     * @param context
     * @param loginName
     * @param trade_flag  提现状态：0：待支付 1：提现成功 2：提现失败
     * @param maxid    分页偏移 指定的页数最后一笔交易记录编号
     * @param maxcount  分页每页显示条数
     * @param callback
     */
    public static void  QryAssetsWithDrawRecord(Context context,String loginName,String trade_flag,
                                                String maxid,String maxcount,
                                                RequestCallback callback) {
        // Queries withdrawal records through transaction 83601043. All four keys are always sent,
        // and the reply is decoded as Result83601041.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        keyValues.add(new ICEParameterModel("login_name", loginName));
        keyValues.add(new ICEParameterModel("trade_flag", trade_flag));
        keyValues.add(new ICEParameterModel("maxid", maxid));
        keyValues.add(new ICEParameterModel("maxcount", maxcount));
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601043, keyValues, new AbstractRequestCallback<JsonModel<Result83601041>>
                (context,
                        new TypeToken<JsonModel<Result83601041>>() {
                        }.getType(), callback) {
        }));
    }

    /**
     * 加强版 查询共享车位列表
     *
     * @param context
     * @param park_code
     * @param maxid
     * @param maxcount
     * @param callbak
     */
    public static void QryParkShareSeatInfoEx(Context context,String park_code, String maxid, String maxcount,
                                              RequestCallback callbak) {
        // Sends transaction 83601047 with park_code and the paging pair maxid and maxcount, and
        // decodes the reply as Result83601047.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        keyValues.add(new ICEParameterModel("park_code", park_code));
        keyValues.add(new ICEParameterModel("maxid", maxid));
        keyValues.add(new ICEParameterModel("maxcount", maxcount));
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601047,
                keyValues, new AbstractRequestCallback<JsonModel<Result83601047>>(context,
                new TypeToken<JsonModel<Result83601047>>() {
                }.getType(), callbak) {
        }));


    }

    /**
     * 查询共享车位的情况
     *
     * @param context
     * @param park_code
     * @param seat_share_code
     * @param login_name
     * @param share_type
     * @param maxid
     * @param maxcount
     * @param callbak
     */
    public static void QryParkShareSeatInfo(Context context, String park_code, String seat_share_code,
                                            String login_name, String share_type,
                                            String maxid, String maxcount,
                                            RequestCallback callbak) {
        // Sends transaction 83601033 with login_name first, even though park_code comes first
        // among the arguments, and decodes the reply as ShortShareInfoModel. All six keys are sent
        // even when empty.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        keyValues.add(new ICEParameterModel("login_name", login_name));
        keyValues.add(new ICEParameterModel("park_code", park_code));
        keyValues.add(new ICEParameterModel("seat_share_code", seat_share_code));
        keyValues.add(new ICEParameterModel("share_type", share_type));

        keyValues.add(new ICEParameterModel("maxid", maxid));
        keyValues.add(new ICEParameterModel("maxcount", maxcount));
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601033, keyValues, new AbstractRequestCallback<JsonModel<ShortShareInfoModel>>(context, new TypeToken<JsonModel<ShortShareInfoModel>>() {
        }.getType(), callbak) {
        }));


    }


    /**
     * 共享车位新增停车订单
     *
     * @param context
     * @param loginName
     * @param cust_id
     * @param carId  车牌号
     * @param seatShareCode
     * @param createTime 订单创建时间
     * @param leaveTime  订单离开时间
     * @param parkCode
     * @param callback
     */
    public static void AddParkShareSeatParkingOrder(Context context, String loginName, String cust_id, String carId,
                                                    String seatShareCode, String createTime, String leaveTime,
                                                    String parkCode,
                                                    RequestCallback callback) {
        // Creates a parking order through transaction 83601036. create_time and leave_time are
        // passed through exactly as the caller formats them, and the reply is decoded as a generic
        // Object.
        ArrayList<ICEParameterModel> keyValues = new ArrayList<>();
        keyValues.add(new ICEParameterModel("login_name", loginName));
        keyValues.add(new ICEParameterModel("cust_id", cust_id));
        keyValues.add(new ICEParameterModel("car_id", carId));
        keyValues.add(new ICEParameterModel("seat_share_code", seatShareCode));
        keyValues.add(new ICEParameterModel("create_time", createTime));
        keyValues.add(new ICEParameterModel("leave_time", leaveTime));
        // trade_amount is always sent as the literal "0". There is no amount argument, so a caller
        // cannot set the order amount through this method.
        keyValues.add(new ICEParameterModel("trade_amount", "0"));
        keyValues.add(new ICEParameterModel("park_code", parkCode));
        BackgroundServices.requestTransaction(context, new BackgroundServices.Transaction(83601036, keyValues, new AbstractRequestCallback<JsonModel<Object>>
                (context,
                        new TypeToken<JsonModel<Object>>() {
                        }.getType(), callback) {
        }));
    }

    /**
     * 获取车场楼层图
     * @param context
     * @param parkCode 车场代码
     * @param callback
     */
    public static void GetParkFloorPlan(Context context, String parkCode, RequestCallback callback) {
        // The parameter list is typed as List rather than ArrayList, and the Transaction
        // constructor accepts it here too. Sends transaction 83601049 with only park_code and
        // decodes the reply as Result83601049.
        List<ICEParameterModel> keyValues = new ArrayList<>();
        keyValues.add(new ICEParameterModel("park_code", parkCode));
        BackgroundServices.requestTransaction(context,
                new BackgroundServices.Transaction(83601049, keyValues, new AbstractRequestCallback<JsonModel<
                        Result83601049>>(context,
                        new TypeToken<JsonModel<Result83601049>>() {
                        }.getType(), callback) {
                        }));

    }
}
