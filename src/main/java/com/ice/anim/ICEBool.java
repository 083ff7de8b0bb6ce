package com.ice.anim;

/** 判断某个动画是否完成的锁
 *  
 *  @name	ICEBool
 *
 */
public class ICEBool {
	
	/**
	 * Public and mutable, so an animation can flip it in place and every holder of this same
	 * object sees the change.
	 */
	public boolean bBool;
	
	/** 构造函数
	 *  @param bool	boolean类，true表示完成，false表示未完成
	 */
	public ICEBool(boolean bool){
		this.bBool = bool;
	}
}
