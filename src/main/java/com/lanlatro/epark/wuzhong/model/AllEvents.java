package com.lanlatro.epark.wuzhong.model;

/**
 * Object can use one event bus to sent a mass of requests. Requests were distinguished by "what".
 */
public class AllEvents<T> {
    /**
     * Tells the receiver how to read obj.
     */
    public int what;
    public Object obj;

    public AllEvents(int what,Object object){
        this.what = what;
        this.obj = object;
    }
}
