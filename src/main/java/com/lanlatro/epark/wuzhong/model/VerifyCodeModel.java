/*
 * Wraps the SMS verification-code response in a nested DataBean whose fields can be filled either
 * by the callers or by direct assignment.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 短信验证码的返回：{"data":{"checktoken","datavalid","overtime","rands"}}
 */
public class VerifyCodeModel {

    // 预先创建，手工解析时可直接填值
    private DataBean data = new DataBean();

    /**
     * Callers can write through the setters without a null check, because the field starts as an
     * empty DataBean and the class offers no setter to replace it.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String checktoken;
        private String datavalid;
        private String overtime;
        private String rands;

        public String getChecktoken() {
            return checktoken;
        }

        public void setChecktoken(String checktoken) {
            this.checktoken = checktoken;
        }

        public String getDatavalid() {
            return datavalid;
        }

        public void setDatavalid(String datavalid) {
            this.datavalid = datavalid;
        }

        public String getOvertime() {
            return overtime;
        }

        public void setOvertime(String overtime) {
            this.overtime = overtime;
        }

        /**
         * rands has a setter but no getter, so this class can store the value but cannot hand it
         * back.
         */
        public void setRands(String rands) {
            this.rands = rands;
        }
    }
}
