package com.lanlatro.epark.wuzhong;

public final class R {
    public static final class array {

        public static final int codepay_keys=0x7f020000;

        public static final int codepay_lables=0x7f020001;

        public static final int drawcash_keys=0x7f020002;

        public static final int drawcash_lables=0x7f020003;

        public static final int recharge_keys=0x7f020004;

        public static final int recharge_lables=0x7f020005;
    }
    public static final class attr {

        public static final int behindOffset=0x7f030000;


        public static final int behindScrollScale=0x7f030001;


        public static final int behindWidth=0x7f030002;


        public static final int borderRadius=0x7f030003;


        public static final int bottomEdgeSwipeOffset=0x7f030004;


        public static final int circle_color=0x7f030005;


        public static final int clickToClose=0x7f030006;


        public static final int click_color=0x7f030007;


        public static final int click_to_close=0x7f030008;


        public static final int color1=0x7f030009;


        public static final int color2=0x7f03000a;


        public static final int color3=0x7f03000b;


        public static final int color4=0x7f03000c;


        public static final int com_facebook_auxiliary_view_position=0x7f03000d;


        public static final int com_facebook_confirm_logout=0x7f03000e;


        public static final int com_facebook_foreground_color=0x7f03000f;


        public static final int com_facebook_horizontal_alignment=0x7f030010;


        public static final int com_facebook_is_cropped=0x7f030011;


        public static final int com_facebook_login_text=0x7f030012;


        public static final int com_facebook_logout_text=0x7f030013;


        public static final int com_facebook_object_id=0x7f030014;


        public static final int com_facebook_object_type=0x7f030015;


        public static final int com_facebook_preset_size=0x7f030016;


        public static final int com_facebook_style=0x7f030017;


        public static final int com_facebook_tooltip_mode=0x7f030018;


        public static final int cv_dash_line_color=0x7f030019;


        public static final int cv_dash_line_gap=0x7f03001a;


        public static final int cv_dash_line_height=0x7f03001b;


        public static final int cv_dash_line_length=0x7f03001c;


        public static final int cv_dash_line_margin_bottom=0x7f03001d;


        public static final int cv_dash_line_margin_left=0x7f03001e;


        public static final int cv_dash_line_margin_right=0x7f03001f;


        public static final int cv_dash_line_margin_top=0x7f030020;


        public static final int cv_is_dash_line_bottom=0x7f030021;


        public static final int cv_is_dash_line_left=0x7f030022;


        public static final int cv_is_dash_line_right=0x7f030023;


        public static final int cv_is_dash_line_top=0x7f030024;


        public static final int cv_is_semicircle_bottom=0x7f030025;


        public static final int cv_is_semicircle_left=0x7f030026;


        public static final int cv_is_semicircle_right=0x7f030027;


        public static final int cv_is_semicircle_top=0x7f030028;


        public static final int cv_semicircle_color=0x7f030029;


        public static final int cv_semicircle_gap=0x7f03002a;


        public static final int cv_semicircle_radius=0x7f03002b;


        public static final int dhDrawable1=0x7f03002c;


        public static final int dhDrawable2=0x7f03002d;


        public static final int dhDrawable3=0x7f03002e;


        public static final int drag_edge=0x7f03002f;


        public static final int duration=0x7f030030;


        public static final int fadeDegree=0x7f030031;


        public static final int fadeEnabled=0x7f030032;


        public static final int fghBackColor=0x7f030033;


        public static final int fghBallSpeed=0x7f030034;


        public static final int fghBlockHorizontalNum=0x7f030035;


        public static final int fghLeftColor=0x7f030036;


        public static final int fghMaskTextBottom=0x7f030037;


        public static final int fghMaskTextSizeBottom=0x7f030038;


        public static final int fghMaskTextSizeTop=0x7f030039;


        public static final int fghMaskTextTop=0x7f03003a;


        public static final int fghMaskTextTopPull=0x7f03003b;


        public static final int fghMaskTextTopRelease=0x7f03003c;


        public static final int fghMiddleColor=0x7f03003d;


        public static final int fghRightColor=0x7f03003e;


        public static final int fghTextGameOver=0x7f03003f;


        public static final int fghTextLoading=0x7f030040;


        public static final int fghTextLoadingFailed=0x7f030041;


        public static final int fghTextLoadingFinished=0x7f030042;


        public static final int ios=0x7f030043;


        public static final int isEnable=0x7f030044;


        public static final int itemNumber=0x7f030045;


        public static final int layout_srlBackgroundColor=0x7f030046;


        public static final int layout_srlSpinnerStyle=0x7f030047;


        public static final int leftEdgeSwipeOffset=0x7f030048;


        public static final int lineColor=0x7f030049;


        public static final int maskHight=0x7f03004a;


        public static final int mhPrimaryColor=0x7f03004b;


        public static final int mhShadowColor=0x7f03004c;


        public static final int mhShadowRadius=0x7f03004d;


        public static final int mhShowBezierWave=0x7f03004e;


        public static final int mode=0x7f03004f;


        public static final int msvPrimaryColor=0x7f030050;


        public static final int msvViewportHeight=0x7f030051;


        public static final int need_offset=0x7f030052;


        public static final int noEmpty=0x7f030053;


        public static final int normalTextColor=0x7f030054;


        public static final int normalTextSize=0x7f030055;


        public static final int phAccentColor=0x7f030056;


        public static final int phPrimaryColor=0x7f030057;


        public static final int pstsDividerColor=0x7f030058;


        public static final int pstsDividerPadding=0x7f030059;


        public static final int pstsIndicatorColor=0x7f03005a;


        public static final int pstsIndicatorHeight=0x7f03005b;


        public static final int pstsScrollOffset=0x7f03005c;


        public static final int pstsShouldExpand=0x7f03005d;


        public static final int pstsTabBackground=0x7f03005e;


        public static final int pstsTabPaddingLeftRight=0x7f03005f;


        public static final int pstsTextAllCaps=0x7f030060;


        public static final int pstsUnderlineColor=0x7f030061;


        public static final int pstsUnderlineHeight=0x7f030062;


        public static final int ptrAdapterViewBackground=0x7f030063;


        public static final int ptrAnimationStyle=0x7f030064;


        public static final int ptrDrawable=0x7f030065;


        public static final int ptrDrawableBottom=0x7f030066;


        public static final int ptrDrawableEnd=0x7f030067;


        public static final int ptrDrawableStart=0x7f030068;


        public static final int ptrDrawableTop=0x7f030069;


        public static final int ptrHeaderBackground=0x7f03006a;


        public static final int ptrHeaderSubTextColor=0x7f03006b;


        public static final int ptrHeaderTextAppearance=0x7f03006c;


        public static final int ptrHeaderTextColor=0x7f03006d;


        public static final int ptrListViewExtrasEnabled=0x7f03006e;


        public static final int ptrMode=0x7f03006f;


        public static final int ptrOverScroll=0x7f030070;


        public static final int ptrRefreshableViewBackground=0x7f030071;


        public static final int ptrRotateDrawableWhilePulling=0x7f030072;


        public static final int ptrScrollingWhileRefreshingEnabled=0x7f030073;


        public static final int ptrShowIndicator=0x7f030074;


        public static final int ptrSubHeaderTextAppearance=0x7f030075;


        public static final int radius=0x7f030076;


        public static final int rightEdgeSwipeOffset=0x7f030077;


        public static final int scale=0x7f030078;


        public static final int selecredTextColor=0x7f030079;


        public static final int selecredTextSize=0x7f03007a;


        public static final int selectorDrawable=0x7f03007b;


        public static final int selectorEnabled=0x7f03007c;


        public static final int shadowDrawable=0x7f03007d;


        public static final int shadowWidth=0x7f03007e;


        public static final int shhDropHeight=0x7f03007f;


        public static final int shhEnableFadeAnimation=0x7f030080;


        public static final int shhLineWidth=0x7f030081;


        public static final int shhText=0x7f030082;


        public static final int show_mode=0x7f030083;


        public static final int sriv_border_color=0x7f030084;


        public static final int sriv_border_width=0x7f030085;


        public static final int sriv_left_bottom_corner_radius=0x7f030086;


        public static final int sriv_left_top_corner_radius=0x7f030087;


        public static final int sriv_oval=0x7f030088;


        public static final int sriv_right_bottom_corner_radius=0x7f030089;


        public static final int sriv_right_top_corner_radius=0x7f03008a;


        public static final int srlAccentColor=0x7f03008b;


        public static final int srlAnimatingColor=0x7f03008c;


        public static final int srlClassicsSpinnerStyle=0x7f03008d;


        public static final int srlDisableContentWhenLoading=0x7f03008e;


        public static final int srlDisableContentWhenRefresh=0x7f03008f;


        public static final int srlDragRate=0x7f030090;


        public static final int srlDrawableArrow=0x7f030091;


        public static final int srlDrawableArrowSize=0x7f030092;


        public static final int srlDrawableMarginRight=0x7f030093;


        public static final int srlDrawableProgress=0x7f030094;


        public static final int srlDrawableProgressSize=0x7f030095;


        public static final int srlDrawableSize=0x7f030096;


        public static final int srlEnableAutoLoadMore=0x7f030097;


        public static final int srlEnableClipFooterWhenFixedBehind=0x7f030098;


        public static final int srlEnableClipHeaderWhenFixedBehind=0x7f030099;


        public static final int srlEnableFooterFollowWhenLoadFinished=0x7f03009a;


        public static final int srlEnableFooterFollowWhenNoMoreData=0x7f03009b;


        public static final int srlEnableFooterTranslationContent=0x7f03009c;


        public static final int srlEnableHeaderTranslationContent=0x7f03009d;


        public static final int srlEnableHorizontalDrag=0x7f03009e;


        public static final int srlEnableLastTime=0x7f03009f;


        public static final int srlEnableLoadMore=0x7f0300a0;


        public static final int srlEnableLoadMoreWhenContentNotFull=0x7f0300a1;


        public static final int srlEnableNestedScrolling=0x7f0300a2;


        public static final int srlEnableOverScrollBounce=0x7f0300a3;


        public static final int srlEnableOverScrollDrag=0x7f0300a4;


        public static final int srlEnablePreviewInEditMode=0x7f0300a5;


        public static final int srlEnablePullToCloseTwoLevel=0x7f0300a6;


        public static final int srlEnablePureScrollMode=0x7f0300a7;


        public static final int srlEnableRefresh=0x7f0300a8;


        public static final int srlEnableScrollContentWhenLoaded=0x7f0300a9;


        public static final int srlEnableScrollContentWhenRefreshed=0x7f0300aa;


        public static final int srlEnableTwoLevel=0x7f0300ab;


        public static final int srlFinishDuration=0x7f0300ac;


        public static final int srlFixedFooterViewId=0x7f0300ad;


        public static final int srlFixedHeaderViewId=0x7f0300ae;


        public static final int srlFloorDuration=0x7f0300af;


        public static final int srlFloorRage=0x7f0300b0;


        public static final int srlFooterHeight=0x7f0300b1;


        public static final int srlFooterInsetStart=0x7f0300b2;


        public static final int srlFooterMaxDragRate=0x7f0300b3;


        public static final int srlFooterTranslationViewId=0x7f0300b4;


        public static final int srlFooterTriggerRate=0x7f0300b5;


        public static final int srlHeaderHeight=0x7f0300b6;


        public static final int srlHeaderInsetStart=0x7f0300b7;


        public static final int srlHeaderMaxDragRate=0x7f0300b8;


        public static final int srlHeaderTranslationViewId=0x7f0300b9;


        public static final int srlHeaderTriggerRate=0x7f0300ba;


        public static final int srlMaxRage=0x7f0300bb;


        public static final int srlNormalColor=0x7f0300bc;


        public static final int srlPrimaryColor=0x7f0300bd;


        public static final int srlReboundDuration=0x7f0300be;


        public static final int srlRefreshRage=0x7f0300bf;


        public static final int srlTextFailed=0x7f0300c0;


        public static final int srlTextFinish=0x7f0300c1;


        public static final int srlTextLoading=0x7f0300c2;


        public static final int srlTextNothing=0x7f0300c3;


        public static final int srlTextPulling=0x7f0300c4;


        public static final int srlTextRefreshing=0x7f0300c5;


        public static final int srlTextRelease=0x7f0300c6;


        public static final int srlTextSecondary=0x7f0300c7;


        public static final int srlTextSizeTime=0x7f0300c8;


        public static final int srlTextSizeTitle=0x7f0300c9;


        public static final int srlTextTimeMarginTop=0x7f0300ca;


        public static final int srlTextUpdate=0x7f0300cb;


        public static final int thPrimaryColor=0x7f0300cc;


        public static final int topEdgeSwipeOffset=0x7f0300cd;


        public static final int touchModeAbove=0x7f0300ce;


        public static final int touchModeBehind=0x7f0300cf;


        public static final int type=0x7f0300d0;


        public static final int unitHight=0x7f0300d1;


        public static final int viewAbove=0x7f0300d2;


        public static final int viewBehind=0x7f0300d3;


        public static final int wshAccentColor=0x7f0300d4;


        public static final int wshPrimaryColor=0x7f0300d5;


        public static final int wshShadowColor=0x7f0300d6;


        public static final int wshShadowRadius=0x7f0300d7;
    }
    public static final class anim {

        public static final int actionsheet_dialog_in=0x7f010000;


        public static final int actionsheet_dialog_out=0x7f010001;

        public static final int alpha_in=0x7f010002;

        public static final int alpha_out=0x7f010003;

        public static final int car_dialog_in_anim=0x7f010004;

        public static final int car_dialog_out_anim=0x7f010005;


        public static final int dialog_enter_anim=0x7f010006;


        public static final int dialog_exit_anim=0x7f010007;

        public static final int in_from_right=0x7f010008;

        public static final int left_in_anim=0x7f010009;

        public static final int left_in_anim1=0x7f01000a;

        public static final int left_out_anim=0x7f01000b;

        public static final int left_out_anim1=0x7f01000c;


        public static final int loading_car_anim=0x7f01000d;


        public static final int paykee_actionsheet_dialog_in=0x7f01000e;

        public static final int paykee_actionsheet_dialog_out=0x7f01000f;

        public static final int pop_in_anim=0x7f010010;

        public static final int pop_out_anim=0x7f010011;

        public static final int right_in_anim=0x7f010012;

        public static final int scale_filter_in=0x7f010013;

        public static final int scale_filter_out=0x7f010014;

        public static final int scale_map_in=0x7f010015;

        public static final int shake_umeng_socialize_cycle_5=0x7f010016;

        public static final int shake_umeng_socialize_dlg_alpha=0x7f010017;

        public static final int shake_umeng_socialize_dlg_scale=0x7f010018;

        public static final int shake_umeng_socialize_edit_anim=0x7f010019;

        public static final int shake_umeng_socialize_imageview_rotate=0x7f01001a;

        public static final int shake_umeng_socialize_scrshot_dlg=0x7f01001b;


        public static final int slide_in=0x7f01001c;


        public static final int slide_in_from_bottom=0x7f01001d;


        public static final int slide_in_from_top=0x7f01001e;

        public static final int slide_out=0x7f01001f;

        public static final int slide_out_to_bottom=0x7f010020;

        public static final int slide_out_to_top=0x7f010021;

        public static final int tip=0x7f010022;

        public static final int translate_map_details_in=0x7f010023;

        public static final int translate_map_details_out=0x7f010024;


        public static final int umeng_socialize_fade_in=0x7f010025;


        public static final int umeng_socialize_fade_out=0x7f010026;


        public static final int umeng_socialize_shareboard_animation_in=0x7f010027;


        public static final int umeng_socialize_shareboard_animation_out=0x7f010028;


        public static final int umeng_socialize_slide_in_from_bottom=0x7f010029;


        public static final int umeng_socialize_slide_out_from_bottom=0x7f01002a;

        public static final int voice_diffuse=0x7f01002b;

        public static final int voice_volume_fifth=0x7f01002c;

        public static final int voice_volume_first=0x7f01002d;

        public static final int voice_volume_fourth=0x7f01002e;


        public static final int voice_volume_second=0x7f01002f;


        public static final int voice_volume_sixth=0x7f010030;

        public static final int voice_volume_third=0x7f010031;


        public static final int ysj_park_switch_hide=0x7f010032;


        public static final int ysj_park_switch_show=0x7f010033;
    }
}
