/*
 * Builds and parses fixed-length 8583 messages from an ordered list of domain models. The list is
 * stored by reference, so the first constructor adds to the caller's own list. Parsing cuts the
 * input by each model's length in list order, and building joins the values in that same order.
 */
package com.ice.util;

import com.ice.debug.ICELog;
import com.ice.model.ICEDomainModel;

import java.util.List;

/*
 * 8583报文处理类
 */
public class ICEPackets {

	// 日志标签
	private static final String TAG = "ICEPackets";
	// 包含的域
	private List<ICEDomainModel> domains;

	/**
	 * 初始化
	 * 
	 * @param domains
	 *            域
	 * @param mti
	 *            域0，自定义的mti编号
	 * @param bitmap
	 *            域1，自定义的位图
	 */
	public ICEPackets(List<ICEDomainModel> domains, String mti, String bitmap) {
		this.domains = domains;
		// Runs before the two models below are inserted, so it only sees the caller's domains.
		createBitmap();
		// 域0：mti编号
		ICEDomainModel mMTI = new ICEDomainModel(-2, mti.length(), mti);
		// 域1:自定义的位图
		ICEDomainModel mBitmap = new ICEDomainModel(-1, bitmap.length(), bitmap);
		// Inserting the bitmap first and then the mti at index 0 leaves the order mti, bitmap,
		// then the caller's domains.
		this.domains.add(0, mBitmap);
		// 域0：mti编号
		this.domains.add(0, mMTI);
	}

	/**
	 * 
	 * 初始化，不会自动添加mti和bitmap
	 * 
	 * @param domains
	 *            域
	 */
	public ICEPackets(List<ICEDomainModel> domains) {
		this.domains = domains;
	}

	/**
	 * 
	 * 解析报文
	 * 
	 * @param packets
	 *            需解析的字符串
	 */
	public void parsingPackets(String packets) {

		int index = 0;// 其实下标
		int next;// 下次的下标
		ICEDomainModel lDomain;// 选中的域模型
		for (int i = 0; i < domains.size(); i++) {
			lDomain = domains.get(i);
			next = index + lDomain.getLength();
			// Throws if packets is shorter than the sum of lengths; with lengths 4 and 16 the
			// slices are [0,4) and [4,20).
			lDomain.setValue(packets.substring(index, next));
			index = next;
			ICELog.i(TAG, "8583报文：" + "第" + lDomain.getColumnes() + "域(\""
					+ lDomain.getValue() + "\")");
		}
	}

	/**
	 * 获取所以域
	 * 
	 * @return 域模型
	 */
	public List<ICEDomainModel> getDomains() {
		return domains;
	}

	/**
	 * 
	 * 获取某个域
	 * 
	 * @param columnes
	 *            获取第columnes 列
	 * @return 返回第columnes 域
	 */
	public ICEDomainModel getDomain(int columnes) {
		ICEDomainModel lDomain = null;
		for (int i = 0; i < domains.size(); i++) {
			if (domains.get(i).getColumnes() == columnes) {
				lDomain = domains.get(i);
				break;
			}
		}
		// Null if no column matches; the first match wins.
		return lDomain;
	}

	/**
	 * 创建bitmap
	 */
	private void createBitmap() {

		// 域1，一般创建64或128个域的位图
		ICEDomainModel lTemp = getDomain(1);

		if (lTemp == null) {
			return;
		}
		String bitmap;

		// 根据域的特性创建创建64或128个域的位图

		int temp = 64;
		// A column 1 of length 32 gives 128 bits with a leading 1; any other length gives 64 bits
		// with a leading 0.
		if (lTemp.getLength() == 32) {
			temp = 128;
			bitmap = "1";
		} else {
			bitmap = "0";
		}

		// 填充位图码
		for (int i = 2; i <= temp; i++) {
			// Bit i is 1 only when some model has column i.
			if (getDomain(i) == null) {
				bitmap += "0";
			} else {
				bitmap += "1";
			}
		}
		// bitmap转hex string
		bitmap = ICEByteUtil.string2ToString16(bitmap);
		lTemp.setValue(bitmap);
	}

	/**
	 * 
	 * 获取报文总长度
	 * 
	 * @return 返回长度
	 */
	public int getLength() {
		int length = 0;
		for (int i = 0; i < domains.size(); i++) {
			length += domains.get(i).getLength();
		}
		return length;
	}

	/**
	 * 
	 * 创建报文
	 * 
	 * @return 返回创建的报文，此时域1是位图
	 */
	public String creatingPackets() {
		String packets = "";
		for (int i = 0; i < domains.size(); i++) {
			packets += domains.get(i).getValue();
		}
		ICELog.i(TAG, "8583报文：" + packets);
		return packets;
	}
}
