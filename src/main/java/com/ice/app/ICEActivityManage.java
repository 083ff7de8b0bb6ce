package com.ice.app;

/**
 * @describe ICE界面的管理接口，ICEApplication 以此管理所有界面
 */
public interface ICEActivityManage {

	/** 获取在列表中的位置 */
	int getIndex();

	/** 设置在列表中的位置 */
	void setIndex(int index);

	/** 是否可以运行 */
	boolean isRun();

	/** 恢复为可运行状态 */
	void restore();

	/** 关闭界面 */
	void close();
}
