/*
 * Keeps the signed-in user and a session string in static fields, each mirrored to its own
 * SharedPreferences file so it survives a restart, plus an in-memory key/value map that is never
 * written to disk. Setters write with commit() and then update memory. Getters return memory first
 * and fall back to the stored value when memory is empty. The user and the map are reached
 * statically, but the session string only through getInstance().
 */
package com.lanlatro.epark.wuzhong;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanlatro.epark.wuzhong.Constant.AppConstant;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class Cache {

    /**
     * Created eagerly; it holds no state of its own, since every field is static, and exists only
     * to reach the two session-string methods.
     */
    private static Cache mInstance = new Cache();
    private Cache(){}
    public static Cache getInstance(){
        return mInstance;
    }

    private static UserModel sUser;//记录用户的信息
    private static final Map<String, Object> map = new HashMap<>();//缓存


    private static String mEncryptionAlgorithmSession;
    public static void setUser(UserModel user) {
        SharedPreferences preferences = MyApplication.getContext().getSharedPreferences(AppConstant.USER_MODEL, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // A null user stores a null string, which SharedPreferences treats as removing the key, so
        // getUser() later finds nothing and returns null.
        edit.putString(AppConstant.USER_MODEL_STRING, user == null ? null : new Gson().toJson(user));
        // commit() writes synchronously, so the value is on disk before this returns; it blocks
        // the calling thread. The user changes only after that, so getUser() never restores the old one.
        edit.commit();
        sUser = user;
    }
    public void setEncryptionAlgorithmSession(String string){
        mEncryptionAlgorithmSession = string;
        SharedPreferences preferences = MyApplication.getContext().getSharedPreferences(AppConstant.USER_MESSAGE_SESSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(AppConstant.USER_MESSAGE_SESSION_KEY, mEncryptionAlgorithmSession);
        edit.commit();
    }
    public String getEncryptionAlgorithmSession(){
        // When the field is empty, the stored value is returned without being copied into the
        // field, so each call rereads preferences until the setter runs; an empty stored value
        // falls through to the field as is.
        if (TextUtils.isEmpty(mEncryptionAlgorithmSession)){
            SharedPreferences preferences = MyApplication.getContext().getSharedPreferences(AppConstant.USER_MESSAGE_SESSION, Context.MODE_PRIVATE);
            String string = preferences.getString(AppConstant.USER_MESSAGE_SESSION_KEY, null);
            if (!TextUtils.isEmpty(string)){
                return string;
            }
        }
        return mEncryptionAlgorithmSession;
    }
    public static UserModel getUser() {
        // Lazy restore: the JSON saved by setUser is parsed once and kept in sUser; missing or
        // empty JSON leaves sUser null.
        if (sUser == null){
            SharedPreferences preferences = MyApplication.getContext().getSharedPreferences(AppConstant.USER_MODEL, Context.MODE_PRIVATE);
            String userModelString = preferences.getString(AppConstant.USER_MODEL_STRING, null);
            if (!TextUtils.isEmpty(userModelString)){
                sUser = new Gson().fromJson(userModelString,new TypeToken<UserModel>(){}.getType());
            }
        }
        return sUser;
    }

    //得到用户seesionid
    public static String getSession_id() {
        return getUser() == null ? null : getUser().getSession_id();
    }
    //清空缓存
    public static void clear() {
        map.clear();
    }

    //取缓存，没有时先存入给定的值
    public static Object get(String key, Object value) {
        // A key mapped to null counts as absent. Example: get("k", 5) on an empty map stores 5 and
        // returns 5; a later get("k", 9) still returns 5.
        Object o = map.get(key);
        if (o == null) {
            map.put(key, value);
            o = map.get(key);
        }
        return o;
    }
    //保存数据到内存
    public static Object put(String key, Object value) {
        return map.put(key, value);
    }
}
