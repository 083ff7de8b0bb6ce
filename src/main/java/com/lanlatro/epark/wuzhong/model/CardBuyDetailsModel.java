/*
 * Holds one record of eleven text values, with JavaBeans accessors and a toString that lists every
 * field; nothing here checks, converts or derives a value. Every field is a String, including the
 * amount, month and date ones, so a caller that needs a number or a date must parse the text and
 * handle bad input itself. An instance is either built empty and filled through the setters, or
 * filled in one step through the eleven-argument constructor.
 */
package com.lanlatro.epark.wuzhong.model;

public class CardBuyDetailsModel {
    /**
     * Every field starts null until a constructor argument or a setter supplies it.
     */
    private String   car_id;
    private String   amount_type;
    private String   fees_roleid;
    private String   role_name;
    private String   month_value;
    private String   up_time;
    private String   amount_num;
    private String   start_date;
    private String   end_date;
    private String   card_type;
    private String   card_num;

    /**
     * Leaves all eleven fields null, so the setters are then the only way to fill them.
     */
    public CardBuyDetailsModel(){
    }

    /**
     * Assigns the arguments to the fields purely by position, and all eleven are String, so two
     * arguments passed in the wrong order still compile and silently store swapped values.
     */
    public CardBuyDetailsModel(String car_id, String amount_type, String fees_roleid, String role_name, String month_value, String up_time, String amount_num, String start_date, String end_date, String card_type, String card_num){
        this.car_id = car_id;
        this.amount_type = amount_type;
        this.fees_roleid = fees_roleid;
        this.role_name = role_name;
        this.month_value = month_value;
        this.up_time = up_time;
        this.amount_num = amount_num;
        this.start_date = start_date;
        this.end_date = end_date;
        this.card_type = card_type;
        this.card_num = card_num;
    }

    /**
     * Prints every field in declaration order; string concatenation turns an unset field into the
     * text null, so it cannot be told apart from a field that holds the word null.
     */
    @Override public String toString(){
        return "CardBuyDetailsModel [" +
                "car_id=" + car_id +
                ", amount_type=" + amount_type +
                ", fees_roleid=" + fees_roleid +
                ", role_name=" + role_name +
                ", month_value=" + month_value +
                ", up_time=" + up_time +
                ", amount_num=" + amount_num +
                ", start_date=" + start_date +
                ", end_date=" + end_date +
                ", card_type=" + card_type +
                ", card_num=" + card_num +
                "]";
    }

    /**
     * The underscore in the accessor name keeps the bean property name the same as the field name,
     * car_id, and the other accessors follow the same pattern.
     */
    public String getCar_id(){
        return car_id;
    }

    public void setCar_id(String car_id){
        this.car_id = car_id;
    }

    public String getAmount_type(){
        return amount_type;
    }

    public void setAmount_type(String amount_type){
        this.amount_type = amount_type;
    }

    public String getFees_roleid(){
        return fees_roleid;
    }

    public void setFees_roleid(String fees_roleid){
        this.fees_roleid = fees_roleid;
    }

    public String getRole_name(){
        return role_name;
    }

    public void setRole_name(String role_name){
        this.role_name = role_name;
    }

    public String getMonth_value(){
        return month_value;
    }

    public void setMonth_value(String month_value){
        this.month_value = month_value;
    }

    public String getUp_time(){
        return up_time;
    }

    public void setUp_time(String up_time){
        this.up_time = up_time;
    }

    public String getAmount_num(){
        return amount_num;
    }

    public void setAmount_num(String amount_num){
        this.amount_num = amount_num;
    }

    public String getStart_date(){
        return start_date;
    }

    public void setStart_date(String start_date){
        this.start_date = start_date;
    }

    public String getEnd_date(){
        return end_date;
    }

    public void setEnd_date(String end_date){
        this.end_date = end_date;
    }

    public String getCard_type(){
        return card_type;
    }

    public void setCard_type(String card_type){
        this.card_type = card_type;
    }

    public String getCard_num(){
        return card_num;
    }

    public void setCard_num(String card_num){
        this.card_num = card_num;
    }
}
