package com.ice;

public final class R {
	public static final class attr {
		public static final int behindOffset = 0x7f030000;
		public static final int behindScrollScale = 0x7f030001;
		public static final int behindWidth = 0x7f030002;
		public static final int fadeDegree = 0x7f030031;
		public static final int fadeEnabled = 0x7f030032;
		public static final int mode = 0x7f03004f;
		public static final int selectorDrawable = 0x7f03007b;
		public static final int selectorEnabled = 0x7f03007c;
		public static final int shadowDrawable = 0x7f03007d;
		public static final int shadowWidth = 0x7f03007e;
		public static final int touchModeAbove = 0x7f0300ce;
		public static final int touchModeBehind = 0x7f0300cf;
		public static final int viewAbove = 0x7f0300d2;
		public static final int viewBehind = 0x7f0300d3;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f050507;
		public static final int activity_vertical_margin = 0x7f050508;
		/**
		 * 遮盖阴影宽度
		 */
		public static final int shadow_width = 0x7f05053c;
		public static final int slidingmenu_offset = 0x7f05053f;
	}
	public static final class drawable {
		public static final int ic_launcher = 0x7f060130;
		public static final int shadow = 0x7f060382;
	}


	public static final class id {
		public static final int container = 0x7f070103;

		public static final int btnExceptionDebug = 0x7f070075;//调试
		public static final int btnExceptionExit = 0x7f070076;//退出
		public static final int btnExceptionSend = 0x7f070077;//发送
		public static final int edtException = 0x7f070147;//崩溃日志详细输入
		public static final int txtExceptionInfo = 0x7f070675;//崩溃信息简述
		
		/**
		 * 布局主页 - 侧边布局与主布局分割线
		 */
		public static final int margin = 0x7f070362;
		/**优选的View(未使用Sliding)*/
		public static final int selected_view = 0x7f0704e3;
		/**口号*/
		public static final int txtCrashInfo = 0x7f070670;
		/**侧边栏*/
		public static final int vlLayoutManage = 0x7f0707ee;
		/**应用主布局*/
		public static final int vlLayout = 0x7f0707ed;
		/**全屏*/
		public static final int fullscreen = 0x7f0701be;
		/**布局从左向右滑动*/
		public static final int left = 0x7f0702bf;
		/**布局从右向左滑动*/
		public static final int right = 0x7f070498;
		/**布局滑动*/
		public static final int scroll = 0x7f0704c9;
	}
	public static final class layout {
		public static final int activity_main = 0x7f080030;
		/**
		 * 调试模式
		 */
		public static final int ice_framework_crash_debug = 0x7f0800db;
		/**
		 * 正常模式
		 */
		public static final int ice_framework_crash_official = 0x7f0800dc;
		
		public static final int slidingmenumain = 0x7f080191;
	}
	public static final class string {
		public static final int app_name = 0x7f0a001b;
		/**异常标题*/
		public static final int ice_app_crash = 0x7f0a00ab;
		/**应用标题 */
		public static final int ice_application_crash = 0x7f0a00ac;
		/**无崩溃展示 */
		public static final int ice_application_none = 0x7f0a00ad;
		/**关闭*/
		public static final int ice_close = 0x7f0a00ae;
		/**崩溃信息*/
		public static final int ice_crash_info = 0x7f0a00af;
		/**崩溃信息输入*/
		public static final int ice_crash_input_calss = 0x7f0a00b0;
		/**调试*/
		public static final int ice_debug = 0x7f0a00b1;
		/**代码版本*/
		public static final int ice_debug_code_version = 0x7f0a00b2;
		/**设备信息*/
		public static final int ice_debug_device = 0x7f0a00b3;
		/**调试崩溃信息展示*/
		public static final int ice_debug_info_crash = 0x7f0a00b4;
		/**调试设备信息*/
		public static final int ice_debug_info_device = 0x7f0a00b5;
		/**调试日志信息*/
		public static final int ice_debug_log = 0x7f0a00b6;
		/**生产厂*/
		public static final int ice_debug_manufacturer = 0x7f0a00b7;
		/**型号*/
		public static final int ice_debug_model = 0x7f0a00b8;
		/**产品*/
		public static final int ice_debug_product = 0x7f0a00b9;
		/**版本*/
		public static final int ice_debug_version = 0x7f0a00ba;
		/**布局不存在*/
		public static final int ice_layout_none = 0x7f0a00bb;
		/**发送*/
		public static final int ice_send = 0x7f0a00bc;
		/**请稍候*/
		public static final int ice_wait = 0x7f0a00bd;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f0b0003;
		public static final int AppTheme = 0x7f0b0004;
	}
	public static final class styleable {
		public static final int[] SlidingMenu = { 0x7f030000, 0x7f030001,
				0x7f030002, 0x7f030031, 0x7f030032, 0x7f03004f, 0x7f03007b,
				0x7f03007c, 0x7f03007d, 0x7f03007e, 0x7f0300ce, 0x7f0300cf,
				0x7f0300d2, 0x7f0300d3 };
		public static final int SlidingMenu_behindOffset = 0;
		public static final int SlidingMenu_behindScrollScale = 1;
		public static final int SlidingMenu_behindWidth = 2;
		public static final int SlidingMenu_fadeDegree = 3;
		public static final int SlidingMenu_fadeEnabled = 4;
		public static final int SlidingMenu_mode = 5;
		public static final int SlidingMenu_selectorDrawable = 6;
		public static final int SlidingMenu_selectorEnabled = 7;
		public static final int SlidingMenu_shadowDrawable = 8;
		public static final int SlidingMenu_shadowWidth = 9;
		public static final int SlidingMenu_touchModeAbove = 10;
		public static final int SlidingMenu_touchModeBehind = 11;
		public static final int SlidingMenu_viewAbove = 12;
		public static final int SlidingMenu_viewBehind = 13;
	}
}
