package com.lanlatro.epark.wuzhong;

public final class R {

	public static final class drawable {
		public static final int umeng_socialize_tx_on=0x7f06047a;

		public static final int umeng_socialize_wechat=0x7f06047b;

		public static final int umeng_socialize_wechat_gray=0x7f06047c;

		public static final int umeng_socialize_whatsapp=0x7f06047d;

		public static final int umeng_socialize_whatsapp_gray=0x7f06047e;

		public static final int umeng_socialize_window_shadow_pad=0x7f06047f;

		public static final int umeng_socialize_wxcircle=0x7f060480;

		public static final int umeng_socialize_wxcircle_gray=0x7f060481;

		public static final int umeng_socialize_x_button=0x7f060482;

		public static final int umeng_socialize_yixin=0x7f060483;

		public static final int umeng_socialize_yixin_circle=0x7f060484;

		public static final int umeng_socialize_yixin_circle_gray=0x7f060485;

		public static final int umeng_socialize_yixin_gray=0x7f060486;

		public static final int umeng_socialize_ynote=0x7f060487;

		public static final int umeng_socialize_ynote_gray=0x7f060488;

		public static final int umeng_update_btn_check_off_focused_holo_light=0x7f060489;

		public static final int umeng_update_btn_check_off_holo_light=0x7f06048a;

		public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f06048b;

		public static final int umeng_update_btn_check_on_focused_holo_light=0x7f06048c;

		public static final int umeng_update_btn_check_on_holo_light=0x7f06048d;

		public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f06048e;

		public static final int umeng_update_button_cancel_bg_focused=0x7f06048f;

		public static final int umeng_update_button_cancel_bg_normal=0x7f060490;

		public static final int umeng_update_button_cancel_bg_selector=0x7f060491;

		public static final int umeng_update_button_cancel_bg_tap=0x7f060492;

		public static final int umeng_update_button_check_selector=0x7f060493;

		public static final int umeng_update_button_close_bg_selector=0x7f060494;

		public static final int umeng_update_button_ok_bg_focused=0x7f060495;

		public static final int umeng_update_button_ok_bg_normal=0x7f060496;

		public static final int umeng_update_button_ok_bg_selector=0x7f060497;

		public static final int umeng_update_button_ok_bg_tap=0x7f060498;

		public static final int umeng_update_close_bg_normal=0x7f060499;

		public static final int umeng_update_close_bg_tap=0x7f06049a;

		public static final int umeng_update_dialog_bg=0x7f06049b;

		public static final int umeng_update_title_bg=0x7f06049c;

		public static final int umeng_update_wifi_disable=0x7f06049d;

		public static final int upgrade_bg=0x7f06049e;

		public static final int upgrade_button=0x7f06049f;

		public static final int upgrade_button_clicked=0x7f0604a0;

		public static final int upgrade_button_selector=0x7f0604a1;

		public static final int upload_img_bg=0x7f0604a2;

		public static final int user_center_avatar=0x7f0604a3;

		public static final int user_center_car_mng=0x7f0604a4;

		public static final int user_center_card=0x7f0604a5;

		public static final int user_center_fav=0x7f0604a6;

		public static final int user_center_invoice_app=0x7f0604a7;

		public static final int user_center_msg=0x7f0604a8;

		public static final int user_center_msg_tip=0x7f0604a9;

		public static final int user_center_setting=0x7f0604aa;

		public static final int user_center_subject=0x7f0604ab;

		public static final int user_center_vip=0x7f0604ac;

		public static final int user_get_red_pkg_rain_bg=0x7f0604ad;

		public static final int user_info_bg=0x7f0604ae;

		public static final int user_parking_history=0x7f0604af;

		public static final int userinfo_itembg_selector=0x7f0604b0;

		public static final int usr_info_icon=0x7f0604b1;

		public static final int valet_alipay=0x7f0604b2;

		public static final int valet_checkbox_selector=0x7f0604b3;

		public static final int valet_dialog_bg=0x7f0604b4;

		public static final int valet_dialog_bg_bttom=0x7f0604b5;

		public static final int valet_dialog_bg_top=0x7f0604b6;

		public static final int valet_dialog_x_bg=0x7f0604b7;

		public static final int valet_order_status_bg=0x7f0604b8;

		public static final int valet_order_success=0x7f0604b9;

		public static final int valet_parking_authentication=0x7f0604ba;

		public static final int valet_parking_authentication_bg=0x7f0604bb;

		public static final int valet_parking_guide=0x7f0604bc;

		public static final int valet_pay_off=0x7f0604bd;

		public static final int valet_pay_on=0x7f0604be;

		public static final int valet_tooth=0x7f0604bf;

		public static final int valet_weixin=0x7f0604c0;

		public static final int valet_xianjin=0x7f0604c1;

		public static final int valet_yu=0x7f0604c2;

		public static final int veryfy_error_img=0x7f0604c3;

		public static final int video=0x7f0604c4;

		public static final int vip_bg_blue_icon_b=0x7f0604c5;

		public static final int vip_bg_blue_icon_l=0x7f0604c6;

		public static final int vip_bg_green_icon_b=0x7f0604c7;

		public static final int vip_bg_green_icon_l=0x7f0604c8;

		public static final int vip_bg_orange_icon_b=0x7f0604c9;

		public static final int vip_bg_orange_icon_l=0x7f0604ca;

		public static final int vip_bg_red_icon_b=0x7f0604cb;

		public static final int vip_bg_red_icon_l=0x7f0604cc;

		public static final int vip_card_half_year=0x7f0604cd;

		public static final int vip_card_month=0x7f0604ce;

		public static final int vip_card_overtime=0x7f0604cf;

		public static final int vip_card_three_month=0x7f0604d0;

		public static final int vip_card_year=0x7f0604d1;

		public static final int vip_overtime=0x7f0604d2;

		public static final int vippark_bg=0x7f0604d3;

		public static final int voice_bg=0x7f0604d4;

		public static final int voice_disable=0x7f0604d5;

		public static final int voice_enable=0x7f0604d6;

		public static final int voice_running=0x7f0604d7;

		public static final int voice_start=0x7f0604d8;

		public static final int voice_stop=0x7f0604d9;

		public static final int voice_volume=0x7f0604da;

		public static final int wdsc_icon=0x7f0604db;

		public static final int wheel_bg=0x7f0604dc;

		public static final int wheel_bg1=0x7f0604dd;

		public static final int wheel_val=0x7f0604de;

		public static final int wheel_val1=0x7f0604df;

		public static final int wk_bg_selector=0x7f0604e0;

		public static final int wk_font_selector=0x7f0604e1;

		public static final int wk_keyboard_selector=0x7f0604e2;

		public static final int wk_keyboard_selector2=0x7f0604e3;

		public static final int wk_shape_entry_record=0x7f0604e4;

		public static final int wk_shape_entry_record_list1=0x7f0604e5;

		public static final int wk_shape_entry_record_list2=0x7f0604e6;

		public static final int wk_shape_text_layout=0x7f0604e7;

		public static final int xianjinquan=0x7f0604e8;

		public static final int year_car_bg=0x7f0604e9;

		public static final int year_card_bg=0x7f0604ea;

		public static final int yellow_button_pressed=0x7f0604eb;

		public static final int yellow_button_pressed_bg=0x7f0604ec;

		public static final int yellow_right_arrow=0x7f0604ed;

		public static final int yin01=0x7f0604ee;

		public static final int yin02=0x7f0604ef;

		public static final int yin03=0x7f0604f0;

		public static final int ysj_bg_selector=0x7f0604f1;

		public static final int ysj_cancel_selector=0x7f0604f2;

		public static final int ysj_divider=0x7f0604f3;

		public static final int ysj_divider_selector=0x7f0604f4;

		public static final int ysj_divider_yellow=0x7f0604f5;

		public static final int ysj_font_selector=0x7f0604f6;

		public static final int ysj_font_selector_yellow=0x7f0604f7;

		public static final int ysj_recharge_round=0x7f0604f8;

		public static final int ysj_share_bg_selector=0x7f0604f9;

		public static final int yuyue=0x7f0604fa;

		public static final int yuyuetrace=0x7f0604fb;

		public static final int zhekouquan=0x7f0604fc;

	}


	public static final class dimen {
		public static final int _0px_in720p=0x7f050000;

		public static final int _1000px_in720p=0x7f050001;

		public static final int _1001px_in720p=0x7f050002;

		public static final int _1002px_in720p=0x7f050003;

		public static final int _1003px_in720p=0x7f050004;

		public static final int _1004px_in720p=0x7f050005;

		public static final int _1005px_in720p=0x7f050006;

		public static final int _1006px_in720p=0x7f050007;

		public static final int _1007px_in720p=0x7f050008;

		public static final int _1008px_in720p=0x7f050009;

		public static final int _1009px_in720p=0x7f05000a;

		public static final int _100px_in720p=0x7f05000b;

		public static final int _1010px_in720p=0x7f05000c;

		public static final int _1011px_in720p=0x7f05000d;

		public static final int _1012px_in720p=0x7f05000e;

		public static final int _1013px_in720p=0x7f05000f;

		public static final int _1014px_in720p=0x7f050010;

		public static final int _1015px_in720p=0x7f050011;

		public static final int _1016px_in720p=0x7f050012;

		public static final int _1017px_in720p=0x7f050013;

		public static final int _1018px_in720p=0x7f050014;

		public static final int _1019px_in720p=0x7f050015;

		public static final int _101px_in720p=0x7f050016;

		public static final int _1020px_in720p=0x7f050017;

		public static final int _1021px_in720p=0x7f050018;

		public static final int _1022px_in720p=0x7f050019;

		public static final int _1023px_in720p=0x7f05001a;

		public static final int _1024px_in720p=0x7f05001b;

		public static final int _1025px_in720p=0x7f05001c;

		public static final int _1026px_in720p=0x7f05001d;

		public static final int _1027px_in720p=0x7f05001e;

		public static final int _1028px_in720p=0x7f05001f;

		public static final int _1029px_in720p=0x7f050020;

		public static final int _102px_in720p=0x7f050021;

		public static final int _1030px_in720p=0x7f050022;

		public static final int _1031px_in720p=0x7f050023;

		public static final int _1032px_in720p=0x7f050024;

		public static final int _1033px_in720p=0x7f050025;

		public static final int _1034px_in720p=0x7f050026;

		public static final int _1035px_in720p=0x7f050027;

		public static final int _1036px_in720p=0x7f050028;

		public static final int _1037px_in720p=0x7f050029;

		public static final int _1038px_in720p=0x7f05002a;

		public static final int _1039px_in720p=0x7f05002b;

		public static final int _103px_in720p=0x7f05002c;

		public static final int _1040px_in720p=0x7f05002d;

		public static final int _1041px_in720p=0x7f05002e;

		public static final int _1042px_in720p=0x7f05002f;

		public static final int _1043px_in720p=0x7f050030;

		public static final int _1044px_in720p=0x7f050031;

		public static final int _1045px_in720p=0x7f050032;

		public static final int _1046px_in720p=0x7f050033;

		public static final int _1047px_in720p=0x7f050034;

		public static final int _1048px_in720p=0x7f050035;

		public static final int _1049px_in720p=0x7f050036;

		public static final int _104px_in720p=0x7f050037;

		public static final int _1050px_in720p=0x7f050038;

		public static final int _1051px_in720p=0x7f050039;

		public static final int _1052px_in720p=0x7f05003a;

		public static final int _1053px_in720p=0x7f05003b;

		public static final int _1054px_in720p=0x7f05003c;

		public static final int _1055px_in720p=0x7f05003d;

		public static final int _1056px_in720p=0x7f05003e;

		public static final int _1057px_in720p=0x7f05003f;

		public static final int _1058px_in720p=0x7f050040;

		public static final int _1059px_in720p=0x7f050041;

		public static final int _105px_in720p=0x7f050042;

		public static final int _1060px_in720p=0x7f050043;

		public static final int _1061px_in720p=0x7f050044;

		public static final int _1062px_in720p=0x7f050045;

		public static final int _1063px_in720p=0x7f050046;

		public static final int _1064px_in720p=0x7f050047;

		public static final int _1065px_in720p=0x7f050048;

		public static final int _1066px_in720p=0x7f050049;

		public static final int _1067px_in720p=0x7f05004a;

		public static final int _1068px_in720p=0x7f05004b;

		public static final int _1069px_in720p=0x7f05004c;

		public static final int _106px_in720p=0x7f05004d;

		public static final int _1070px_in720p=0x7f05004e;

		public static final int _1071px_in720p=0x7f05004f;

		public static final int _1072px_in720p=0x7f050050;

		public static final int _1073px_in720p=0x7f050051;

		public static final int _1074px_in720p=0x7f050052;

		public static final int _1075px_in720p=0x7f050053;

		public static final int _1076px_in720p=0x7f050054;

		public static final int _1077px_in720p=0x7f050055;

		public static final int _1078px_in720p=0x7f050056;

		public static final int _1079px_in720p=0x7f050057;

		public static final int _107px_in720p=0x7f050058;

		public static final int _1080px_in720p=0x7f050059;

		public static final int _1081px_in720p=0x7f05005a;

		public static final int _1082px_in720p=0x7f05005b;

		public static final int _1083px_in720p=0x7f05005c;

		public static final int _1084px_in720p=0x7f05005d;

		public static final int _1085px_in720p=0x7f05005e;

		public static final int _1086px_in720p=0x7f05005f;

		public static final int _1087px_in720p=0x7f050060;

		public static final int _1088px_in720p=0x7f050061;

		public static final int _1089px_in720p=0x7f050062;

		public static final int _108px_in720p=0x7f050063;

		public static final int _1090px_in720p=0x7f050064;

		public static final int _1091px_in720p=0x7f050065;

		public static final int _1092px_in720p=0x7f050066;

		public static final int _1093px_in720p=0x7f050067;

		public static final int _1094px_in720p=0x7f050068;

		public static final int _1095px_in720p=0x7f050069;

		public static final int _1096px_in720p=0x7f05006a;

		public static final int _1097px_in720p=0x7f05006b;

		public static final int _1098px_in720p=0x7f05006c;

		public static final int _1099px_in720p=0x7f05006d;

		public static final int _109px_in720p=0x7f05006e;

		public static final int _10px_in720p=0x7f05006f;

		public static final int _1100px_in720p=0x7f050070;

		public static final int _1101px_in720p=0x7f050071;

		public static final int _1102px_in720p=0x7f050072;

		public static final int _1103px_in720p=0x7f050073;

		public static final int _1104px_in720p=0x7f050074;

		public static final int _1105px_in720p=0x7f050075;

		public static final int _1106px_in720p=0x7f050076;

		public static final int _1107px_in720p=0x7f050077;

		public static final int _1108px_in720p=0x7f050078;

		public static final int _1109px_in720p=0x7f050079;

		public static final int _110px_in720p=0x7f05007a;

		public static final int _1110px_in720p=0x7f05007b;

		public static final int _1111px_in720p=0x7f05007c;

		public static final int _1112px_in720p=0x7f05007d;

		public static final int _1113px_in720p=0x7f05007e;

		public static final int _1114px_in720p=0x7f05007f;

		public static final int _1115px_in720p=0x7f050080;

		public static final int _1116px_in720p=0x7f050081;

		public static final int _1117px_in720p=0x7f050082;

		public static final int _1118px_in720p=0x7f050083;

		public static final int _1119px_in720p=0x7f050084;

		public static final int _111px_in720p=0x7f050085;

		public static final int _1120px_in720p=0x7f050086;

		public static final int _1121px_in720p=0x7f050087;

		public static final int _1122px_in720p=0x7f050088;

		public static final int _1123px_in720p=0x7f050089;

		public static final int _1124px_in720p=0x7f05008a;

		public static final int _1125px_in720p=0x7f05008b;

		public static final int _1126px_in720p=0x7f05008c;

		public static final int _1127px_in720p=0x7f05008d;

		public static final int _1128px_in720p=0x7f05008e;

		public static final int _1129px_in720p=0x7f05008f;

		public static final int _112px_in720p=0x7f050090;

		public static final int _1130px_in720p=0x7f050091;

		public static final int _1131px_in720p=0x7f050092;

		public static final int _1132px_in720p=0x7f050093;

		public static final int _1133px_in720p=0x7f050094;

		public static final int _1134px_in720p=0x7f050095;

		public static final int _1135px_in720p=0x7f050096;

		public static final int _1136px_in720p=0x7f050097;

		public static final int _1137px_in720p=0x7f050098;

		public static final int _1138px_in720p=0x7f050099;

		public static final int _1139px_in720p=0x7f05009a;

		public static final int _113px_in720p=0x7f05009b;

		public static final int _1140px_in720p=0x7f05009c;

		public static final int _1141px_in720p=0x7f05009d;

		public static final int _1142px_in720p=0x7f05009e;

		public static final int _1143px_in720p=0x7f05009f;

		public static final int _1144px_in720p=0x7f0500a0;

		public static final int _1145px_in720p=0x7f0500a1;

		public static final int _1146px_in720p=0x7f0500a2;

		public static final int _1147px_in720p=0x7f0500a3;

		public static final int _1148px_in720p=0x7f0500a4;

		public static final int _1149px_in720p=0x7f0500a5;

		public static final int _114px_in720p=0x7f0500a6;

		public static final int _1150px_in720p=0x7f0500a7;

		public static final int _1151px_in720p=0x7f0500a8;

		public static final int _1152px_in720p=0x7f0500a9;

		public static final int _1153px_in720p=0x7f0500aa;

		public static final int _1154px_in720p=0x7f0500ab;

		public static final int _1155px_in720p=0x7f0500ac;

		public static final int _1156px_in720p=0x7f0500ad;

		public static final int _1157px_in720p=0x7f0500ae;

		public static final int _1158px_in720p=0x7f0500af;

		public static final int _1159px_in720p=0x7f0500b0;

		public static final int _115px_in720p=0x7f0500b1;

		public static final int _1160px_in720p=0x7f0500b2;

		public static final int _1161px_in720p=0x7f0500b3;

		public static final int _1162px_in720p=0x7f0500b4;

		public static final int _1163px_in720p=0x7f0500b5;

		public static final int _1164px_in720p=0x7f0500b6;

		public static final int _1165px_in720p=0x7f0500b7;

		public static final int _1166px_in720p=0x7f0500b8;

		public static final int _1167px_in720p=0x7f0500b9;

		public static final int _1168px_in720p=0x7f0500ba;

		public static final int _1169px_in720p=0x7f0500bb;

		public static final int _116px_in720p=0x7f0500bc;

		public static final int _1170px_in720p=0x7f0500bd;

		public static final int _1171px_in720p=0x7f0500be;

		public static final int _1172px_in720p=0x7f0500bf;

		public static final int _1173px_in720p=0x7f0500c0;

		public static final int _1174px_in720p=0x7f0500c1;

		public static final int _1175px_in720p=0x7f0500c2;

		public static final int _1176px_in720p=0x7f0500c3;

		public static final int _1177px_in720p=0x7f0500c4;

		public static final int _1178px_in720p=0x7f0500c5;

		public static final int _1179px_in720p=0x7f0500c6;

		public static final int _117px_in720p=0x7f0500c7;

		public static final int _1180px_in720p=0x7f0500c8;

		public static final int _1181px_in720p=0x7f0500c9;

		public static final int _1182px_in720p=0x7f0500ca;

		public static final int _1183px_in720p=0x7f0500cb;

		public static final int _1184px_in720p=0x7f0500cc;

		public static final int _1185px_in720p=0x7f0500cd;

		public static final int _1186px_in720p=0x7f0500ce;

		public static final int _1187px_in720p=0x7f0500cf;

		public static final int _1188px_in720p=0x7f0500d0;

		public static final int _1189px_in720p=0x7f0500d1;

		public static final int _118px_in720p=0x7f0500d2;

		public static final int _1190px_in720p=0x7f0500d3;

		public static final int _1191px_in720p=0x7f0500d4;

		public static final int _1192px_in720p=0x7f0500d5;

		public static final int _1193px_in720p=0x7f0500d6;

		public static final int _1194px_in720p=0x7f0500d7;

		public static final int _1195px_in720p=0x7f0500d8;

		public static final int _1196px_in720p=0x7f0500d9;

		public static final int _1197px_in720p=0x7f0500da;

		public static final int _1198px_in720p=0x7f0500db;

		public static final int _1199px_in720p=0x7f0500dc;

		public static final int _119px_in720p=0x7f0500dd;

		public static final int _11px_in720p=0x7f0500de;

		public static final int _1200px_in720p=0x7f0500df;

		public static final int _1201px_in720p=0x7f0500e0;

		public static final int _1202px_in720p=0x7f0500e1;

		public static final int _1203px_in720p=0x7f0500e2;

		public static final int _1204px_in720p=0x7f0500e3;

		public static final int _1205px_in720p=0x7f0500e4;

		public static final int _1206px_in720p=0x7f0500e5;

		public static final int _1207px_in720p=0x7f0500e6;

		public static final int _1208px_in720p=0x7f0500e7;

		public static final int _1209px_in720p=0x7f0500e8;

		public static final int _120px_in720p=0x7f0500e9;

		public static final int _1210px_in720p=0x7f0500ea;

		public static final int _1211px_in720p=0x7f0500eb;

		public static final int _1212px_in720p=0x7f0500ec;

		public static final int _1213px_in720p=0x7f0500ed;

		public static final int _1214px_in720p=0x7f0500ee;

		public static final int _1215px_in720p=0x7f0500ef;

		public static final int _1216px_in720p=0x7f0500f0;

		public static final int _1217px_in720p=0x7f0500f1;

		public static final int _1218px_in720p=0x7f0500f2;

		public static final int _1219px_in720p=0x7f0500f3;

		public static final int _121px_in720p=0x7f0500f4;

		public static final int _1220px_in720p=0x7f0500f5;

		public static final int _1221px_in720p=0x7f0500f6;

		public static final int _1222px_in720p=0x7f0500f7;

		public static final int _1223px_in720p=0x7f0500f8;

		public static final int _1224px_in720p=0x7f0500f9;

		public static final int _1225px_in720p=0x7f0500fa;

		public static final int _1226px_in720p=0x7f0500fb;

		public static final int _1227px_in720p=0x7f0500fc;

		public static final int _1228px_in720p=0x7f0500fd;

		public static final int _1229px_in720p=0x7f0500fe;

		public static final int _122px_in720p=0x7f0500ff;

		public static final int _1230px_in720p=0x7f050100;

		public static final int _1231px_in720p=0x7f050101;

		public static final int _1232px_in720p=0x7f050102;

		public static final int _1233px_in720p=0x7f050103;

		public static final int _1234px_in720p=0x7f050104;

		public static final int _1235px_in720p=0x7f050105;

		public static final int _1236px_in720p=0x7f050106;

		public static final int _1237px_in720p=0x7f050107;

		public static final int _1238px_in720p=0x7f050108;

		public static final int _1239px_in720p=0x7f050109;

		public static final int _123px_in720p=0x7f05010a;

		public static final int _1240px_in720p=0x7f05010b;

		public static final int _1241px_in720p=0x7f05010c;

		public static final int _1242px_in720p=0x7f05010d;

		public static final int _1243px_in720p=0x7f05010e;

		public static final int _1244px_in720p=0x7f05010f;

		public static final int _1245px_in720p=0x7f050110;

		public static final int _1246px_in720p=0x7f050111;

		public static final int _1247px_in720p=0x7f050112;

		public static final int _1248px_in720p=0x7f050113;

		public static final int _1249px_in720p=0x7f050114;

		public static final int _124px_in720p=0x7f050115;

		public static final int _1250px_in720p=0x7f050116;

		public static final int _1251px_in720p=0x7f050117;

		public static final int _1252px_in720p=0x7f050118;

		public static final int _1253px_in720p=0x7f050119;

		public static final int _1254px_in720p=0x7f05011a;

		public static final int _1255px_in720p=0x7f05011b;

		public static final int _1256px_in720p=0x7f05011c;

		public static final int _1257px_in720p=0x7f05011d;

		public static final int _1258px_in720p=0x7f05011e;

		public static final int _1259px_in720p=0x7f05011f;

		public static final int _125px_in720p=0x7f050120;

		public static final int _1260px_in720p=0x7f050121;

		public static final int _1261px_in720p=0x7f050122;

		public static final int _1262px_in720p=0x7f050123;

		public static final int _1263px_in720p=0x7f050124;

		public static final int _1264px_in720p=0x7f050125;

	}

}
