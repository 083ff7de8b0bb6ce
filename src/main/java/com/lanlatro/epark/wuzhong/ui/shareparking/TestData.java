/*
 * Supplies fixed sample data for the shared-parking screens: lists of history, car, share,
 * authentication, entry-record and park models, plus one JSON string in a response envelope. Each
 * method builds new objects and a new list on every call, so a caller can change the result
 * without affecting other callers. Amounts, times and status codes are stored as strings. The JSON
 * path runs through getSeatRentalInfo, which serializes its list with Gson and hands the text to
 * getJson.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import com.lanlatro.epark.wuzhong.model.AuthentionModel;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.EntryRecordCarModel;
import com.lanlatro.epark.wuzhong.model.ParkHistoryModel;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.model.ShortShareModel;
import com.lanlatro.epark.wuzhong.model.SubmitParkingProblemModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TestData {

    public static final boolean DEBUG = false;

    /**
     * Puts the argument verbatim into the first element of an ANSWERS array, next to a fixed
     * ANS_MSG_HDR with MSG_CODE "0". Nothing is escaped or checked, so the argument must already
     * be a valid JSON value such as an array or object, or the result will not parse. For example,
     * passing "[]" yields {"ANSWERS": [{"ANS_COMM_DATA": [],"ANS_MSG_HDR": {...}}]}.
     */
    public static String getJson(String ANS_COMM_DATA){
        return "{" +
                "\"ANSWERS\": " +
                "[" +
                "{" +
                "\"ANS_COMM_DATA\": " +
                ANS_COMM_DATA +
                "," +
                "\"ANS_MSG_HDR\": {" +
                "\"MSG_CODE\": \"0\"," +
                "\"MSG_TEXT\": \"call success!\"," +
                "\"SESSION_ID\": \"GtIA8pSe1lYAAAAALfiiYQ==\"" +
                "}" +
                "}" +
                "]" +
                "}";
    }

    /**
     * Builds five records for one plate with pay flags "1", "9", "5", "8", "8".
     */
    public static List<ParkHistoryModel> getHistoryModels() {
        List<ParkHistoryModel> list = new ArrayList<>();
        ParkHistoryModel model = new ParkHistoryModel();
        model.setCar_id("鄂A1357");
        model.setPayflag("1");
        model.setParkname("武大园停车场");
        model.setChargeamt("15");
        model.setParktime("100");

        ParkHistoryModel model2 = new ParkHistoryModel();
        model2.setCar_id("鄂A1357");
        model2.setPayflag("9");
        model2.setParkname("武汉市江山区广场");
        model2.setChargeamt("105");
        model2.setParktime("140");

        ParkHistoryModel model3 = new ParkHistoryModel();
        model3.setCar_id("鄂A1357");
        model3.setPayflag("5");
        model3.setParkname("武大园停车场");
        model3.setChargeamt("6");
        model3.setParktime("20");


        ParkHistoryModel model4 = new ParkHistoryModel();
        model4.setCar_id("鄂A1357");
        model4.setPayflag("8");
        model4.setParkname("武大园停车场");
        model4.setChargeamt("120");
        model4.setParktime("2390");


        ParkHistoryModel model5 = new ParkHistoryModel();
        model5.setCar_id("鄂A1357");
        model5.setPayflag("8");
        model5.setParkname("光谷广场");
        model5.setChargeamt("150");
        model5.setParktime("90989");

        // The insertion order differs from the build order: index 0 is model2 (pay flag "9") and
        // the first-built model comes last at index 4.
        list.add(model2);
        list.add(model3);
        list.add(model4);
        list.add(model5);
        list.add(model);
        return list;
    }


    /**
     * Holds the same values and insertion order as getHistoryModels, with only the plate changed,
     * so the two lists line up entry by entry.
     */
    public static List<ParkHistoryModel> getHistoryModels1() {
        List<ParkHistoryModel> list = new ArrayList<>();
        ParkHistoryModel model = new ParkHistoryModel();
        model.setCar_id("粤B2468");
        model.setPayflag("1");
        model.setParkname("武大园停车场");
        model.setChargeamt("15");
        model.setParktime("100");

        ParkHistoryModel model2 = new ParkHistoryModel();
        model2.setCar_id("粤B2468");
        model2.setPayflag("9");
        model2.setParkname("武汉市江山区广场");
        model2.setChargeamt("105");
        model2.setParktime("140");

        ParkHistoryModel model3 = new ParkHistoryModel();
        model3.setCar_id("粤B2468");
        model3.setPayflag("5");
        model3.setParkname("武大园停车场");
        model3.setChargeamt("6");
        model3.setParktime("20");


        ParkHistoryModel model4 = new ParkHistoryModel();
        model4.setCar_id("粤B2468");
        model4.setPayflag("8");
        model4.setParkname("武大园停车场");
        model4.setChargeamt("120");
        model4.setParktime("2390");


        ParkHistoryModel model5 = new ParkHistoryModel();
        model5.setCar_id("粤B2468");
        model5.setPayflag("8");
        model5.setParkname("光谷广场");
        model5.setChargeamt("150");
        model5.setParktime("90989");

        list.add(model2);
        list.add(model3);
        list.add(model4);
        list.add(model5);
        list.add(model);
        return list;
    }

        /**
         * Appends onto the new list returned by getHistoryModels, giving ten entries: the five for
         * the first plate, then the five for the second.
         */
        public static List<ParkHistoryModel> getHistoryModelsAll() {
        List<ParkHistoryModel> list = getHistoryModels();
            list.addAll(getHistoryModels1());
        return list;
    }



    /**
     * Two cars, each with a plate and a remark text.
     */
    public static List<CarModel> getCarModels() {

        List<CarModel> list = new ArrayList<>();
        CarModel model = new CarModel();
        model.setCar_id("鄂A1560");
        model.setCar_remark("老婆的车");

        CarModel model1 = new CarModel();
        model1.setCar_id("粤A1470");
        model1.setCar_remark("奥迪A6");
        list.add(model);
        list.add(model1);
        return list;
    }


    /**
     * Each pass of the loop adds exactly one entry because the branches do not overlap. Passes 0
     * to 2 give three distinct entries with different codes and statuses. Passes 3 to 49 give 47
     * identical entries, so the list always has 50 items.
     */
    public static List<ShortShareModel> getShortShareModels(){
        List<ShortShareModel> list = new ArrayList<>();
        for(int i=0;i<50;i++) {
            if(i==0) {
                ShortShareModel model = new ShortShareModel();
                model.setPark_code("A031");
                model.setPark_name("万科红裙");
                model.setSeat_status("待租用");
                list.add(model);
            }
            if(i==1) {
                ShortShareModel model = new ShortShareModel();
                model.setPark_code("B001");
                model.setPark_name("万科红裙");
                model.setSeat_status("租用中");
                list.add(model);
            }
            if(i==2) {
                ShortShareModel model = new ShortShareModel();
                model.setPark_code("D001");
                model.setPark_name("武大园停车场");
                model.setSeat_status("认证失败");
                list.add(model);
            }
            if(i>2) {
                ShortShareModel model = new ShortShareModel();
                model.setPark_code("A0021");
                model.setPark_name("武大园停车场");
                model.setSeat_status("认证中");
                list.add(model);
            }
        }
        return list;
    }


    /**
     * Sets only the park name on each of three entries, and the second and third share the same
     * name. Unlike most methods here, it returns the concrete ArrayList type.
     */
    public static ArrayList<AuthentionModel> getAuthenModels(){
        ArrayList<AuthentionModel> list=new ArrayList<>();
        AuthentionModel model=new AuthentionModel();
        model.setPark_name("武大园停车场");

        AuthentionModel model1=new AuthentionModel();
        model1.setPark_name("万科红郡二期");


        AuthentionModel model2=new AuthentionModel();
        model2.setPark_name("万科红郡二期");
        list.add(model);
        list.add(model1);
        list.add(model2);
        return list;
    }

    /**
     * Four records using the (tracetype, orderstate) pairs (3,33), (3,31), (1,33) and (1,34). The
     * last three share the same plate and amounts.
     */
    public static List<EntryRecordCarModel> getRecordCarModels() {
        List<EntryRecordCarModel> list = new ArrayList<>();

        EntryRecordCarModel model = new EntryRecordCarModel();
        model.setCar_id("鄂A12345");
        model.setIntime("201607171240");
        model.setPark_time("100");
        model.setParkamt("50");
        model.setParkname("武大园停车场");
        model.setInphoto("http://img3.imgtn.bdimg.com/it/u=3852765499,1615543542&fm=21&gp=0.jpg");
        model.setTracetype("3");
        model.setOrderstate("33");


        EntryRecordCarModel model1 = new EntryRecordCarModel();
        model1.setCar_id("鄂B12345");
        model1.setIntime("201607171240");
        model1.setPark_time("50");
        model1.setParkamt("20");
        model1.setParkname("光谷广场停车场");
        model1.setInphoto("http://img3.imgtn.bdimg.com/it/u=3852765499,1615543542&fm=21&gp=0.jpg");
        model1.setTracetype("3");
        model1.setOrderstate("31");

        EntryRecordCarModel model2 = new EntryRecordCarModel();
        model2.setCar_id("鄂B12345");
        model2.setIntime("201607171240");
        model2.setPark_time("50");
        model2.setParkamt("20");
        model2.setParkname("光谷广场停车场");
        model2.setInphoto("http://img3.imgtn.bdimg.com/it/u=3852765499,1615543542&fm=21&gp=0.jpg");
        model2.setTracetype("1");
        model2.setOrderstate("33");


        EntryRecordCarModel model3 = new EntryRecordCarModel();
        model3.setCar_id("鄂B12345");
        model3.setIntime("201607171240");
        model3.setPark_time("50");
        model3.setParkamt("20");
        model3.setParkname("光谷广场停车场");
        model3.setInphoto("http://img3.imgtn.bdimg.com/it/u=3852765499,1615543542&fm=21&gp=0.jpg");
        model3.setTracetype("1");
        model3.setOrderstate("34");


        // model1 is added before model, so the list begins with the (3,31) record.
        list.add(model1);
        list.add(model);
        list.add(model2);
        list.add(model3);
        return list;
    }


    /**
     * A single model whose id holds a fixed text and whose other fields are left unset.
     */
    public static SubmitParkingProblemModel getParkingProblem() {
        SubmitParkingProblemModel model = new SubmitParkingProblemModel();
        model.setId("success!");
        return model;
    }

    /**
     * Unlike the other builders, this returns a JSON string in the response envelope rather than a
     * model list, so the caller must parse it.
     */
    public static String getSeatRentalInfo() {
        List<SeatRentalInfo> list = new ArrayList<>();

        SeatRentalInfo model = new SeatRentalInfo();
        model.setSeat_title("武大科技园，城市花园车位出租");
        model.setSeat_desc("[武汉 洪山区]东湖高新技术开发区关山一路南端");
        model.setSeat_type(2);
        model.setRelease_time("20160510201301");
        model.setPicture1("http://image5.huangye88.com/2013/04/20/3a219fdfa984be29.jpg");
        list.add(model);

        // The variable is reused for a second object, so the first one must already be in the
        // list. The second entry differs only in release time and seat type (3 instead of 2).
        model = new SeatRentalInfo();
        model.setSeat_title("武大科技园，城市花园车位出租");
        model.setSeat_desc("[武汉 洪山区]东湖高新技术开发区关山一路南端");
        model.setRelease_time("20160509201335");
        model.setSeat_type(3);
        model.setPicture1("http://image5.huangye88.com/2013/04/20/3a219fdfa984be29.jpg");
        list.add(model);

        // Gson turns the list into a JSON array, which meets getJson's need for a ready-made JSON
        // value.
        return getJson(new Gson().toJson(list));
    }


    /**
     * Uses the same two plates as the two history lists.
     */
    public static ArrayList<CarModel> getCars() {
        ArrayList<CarModel> list = new ArrayList<>();

        CarModel model = new CarModel();
        model.setCar_id("鄂A1357");

        CarModel model2 = new CarModel();
        model2.setCar_id("粤B2468");


        list.add(model);
        list.add(model2);
        return list;
    }

    /**
     * Two parks, each with only a name and an address set.
     */
    public static ArrayList<ParkModel> getParks() {
        ArrayList<ParkModel> list = new ArrayList<>();
        ParkModel model = new ParkModel();
        model.setName("武大园停车场");
        model.setAddress("武大园一路");


        ParkModel model2 = new ParkModel();
        model2.setName("万科红裙一期停车场");
        model2.setAddress("武大园三路");

        list.add(model);
        list.add(model2);
        return list;
    }
}
