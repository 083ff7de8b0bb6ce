/*
 * Plain holder for one field's settings: a column count, a length, an optional string value and an
 * int type code chosen from the four TYPE_ constants. Constructors that take no type default it to
 * TYPE_NORMAL, while the others store whatever int is passed, so type is not checked against the
 * constants.
 */
package com.ice.model;

public class ICEDomainModel
{
    public static final int TYPE_NORMAL = 0;//普通
    public static final int TYPE_CUSTOM = 1;//自定义
    public static final int TYPE_NUMBER = 2;//数字
    public static final int TYPE_CYCLE = 3;//循环
    
    /**
     * Every field starts at 0 or null with the no-arg constructor; value stays null unless a
     * constructor or setValue supplies it.
     */
    private int columnes;// 数据的列数
    private int length;//长度
    private String value;// 值 
    private int type;//类型
    
    public ICEDomainModel()
    {
    }
    
    public ICEDomainModel(int columnes, int length, int type)
    {
        this.columnes = columnes;
        this.length = length;
        this.type = type;
    }
    
    /**
     * Same as the three-int constructor with TYPE_NORMAL, leaving value null.
     */
    public ICEDomainModel(int columnes, int length)
    {
        this.columnes = columnes;
        this.length = length;
        this.type = TYPE_NORMAL;
    }
    
    /**
     * A given value with no type also falls back to TYPE_NORMAL.
     */
    public ICEDomainModel(int columnes, int length, String value)
    {
        this.columnes = columnes;
        this.length = length;
        this.value = value;
        this.type = TYPE_NORMAL;
    }
    
    public ICEDomainModel(int columnes, int length,String value, int type)
    {
        this.columnes = columnes;
        this.length = length;
        this.value = value;
        this.type = type;
    }
    
    public int getColumnes()
    {
        return columnes;
    }
    
    public void setColumnes(int columnes)
    {
        this.columnes = columnes;
    }
    
    public int getLength()
    {
        return length;
    }
    
    public void setLength(int length)
    {
        this.length = length;
    }
    
    public String getValue()
    {
        return value;
    }
    
    public void setValue(String value)
    {
        this.value = value;
    }
    
    public int getType()
    {
        return type;
    }
    
    public void setType(int type)
    {
        this.type = type;
    }
}
