/*
 * Holds one picture entry: string ids, a path, a URL, a special-offer text and a free flag, a
 * latitude and longitude pair, plus a decoded Bitmap and an ImageView kept beside the data.
 */
package com.lanlatro.epark.wuzhong.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class SlidingPictureModel {
    private String ptId;
    private String photoPath;
    /* 图片url */
    private String ptUrl;
    /* 优惠 */
    private String ptSpecial;
    /**
     * img is public with no accessor, and pictureBitmap is package-private, so code in this
     * package can reach both directly as well as through the bitmap getter and setter.
     */
    public ImageView img;
    Bitmap pictureBitmap;
    /**
     * The free flag is kept as a string, and nothing here parses it.
     */
    private String ptIsfree;
    /**
     * Primitive doubles default to 0.0 until set, so an unset position cannot be told apart by
     * value from a real 0,0 coordinate.
     */
    private double ptLat;
    private double ptLng;

    public String getPtIsfree() {
        return ptIsfree;
    }

    public void setPtIsfree( String ptIsfree ) {
        this.ptIsfree = ptIsfree;
    }

    public Bitmap getPictureBitmap() {
        return pictureBitmap;
    }

    public void setPictureBitmap( Bitmap pictureBitmap ) {
        this.pictureBitmap = pictureBitmap;
    }

    public String getPtId() {
        return ptId;
    }

    public void setPtId( String ptId ) {
        this.ptId = ptId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath( String photoPath ) {
        this.photoPath = photoPath;
    }

    public String getPtUrl() {
        return ptUrl;
    }

    public void setPtUrl( String ptUrl ) {
        this.ptUrl = ptUrl;
    }

    public String getPtSpecial() {
        return ptSpecial;
    }

    public void setPtSpecial( String ptSpecial ) {
        this.ptSpecial = ptSpecial;
    }

    public double getPtLat(){
        return ptLat;
    }

    public  void setPtLat( double ptLat){
        this.ptLat = ptLat;
    }

    public double getPtLng(){
        return ptLng;
    }

    public void setPtLng( double ptLng)  {
        this.ptLng = ptLng;
    }
}
