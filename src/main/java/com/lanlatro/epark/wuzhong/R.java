package com.lanlatro.epark.wuzhong;

/** Application resources accessible at compile time. */
public final class R {

  public static final class xml {
    public static final int file_paths = 2131558400;
    public static final int provider_paths = 2131558401;
  }

  public static final class styleable {
    public static final int[] BallPulseFooter = {
        2130903180, 2130903181, 2130903228
    };
    public static final int BallPulseFooter_srlAnimatingColor = 0;
    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 1;
    public static final int BallPulseFooter_srlNormalColor = 2;
    public static final int[] BezierRadarHeader = {
        2130903179, 2130903198, 2130903229
    };
    public static final int BezierRadarHeader_srlAccentColor = 0;
    public static final int BezierRadarHeader_srlEnableHorizontalDrag = 1;
    public static final int BezierRadarHeader_srlPrimaryColor = 2;
    public static final int[] ClassicsFooter = {
        2130903179, 2130903181, 2130903185, 2130903186, 2130903187,
        2130903188, 2130903189, 2130903190, 2130903212, 2130903229,
        2130903232, 2130903233, 2130903234, 2130903235, 2130903236,
        2130903237, 2130903238, 2130903241
    };
    public static final int ClassicsFooter_srlAccentColor = 0;
    public static final int ClassicsFooter_srlClassicsSpinnerStyle = 1;
    public static final int ClassicsFooter_srlDrawableArrow = 2;
    public static final int ClassicsFooter_srlDrawableArrowSize = 3;
    public static final int ClassicsFooter_srlDrawableMarginRight = 4;
    public static final int ClassicsFooter_srlDrawableProgress = 5;
    public static final int ClassicsFooter_srlDrawableProgressSize = 6;
    public static final int ClassicsFooter_srlDrawableSize = 7;
    public static final int ClassicsFooter_srlFinishDuration = 8;
    public static final int ClassicsFooter_srlPrimaryColor = 9;
    public static final int ClassicsFooter_srlTextFailed = 10;
    public static final int ClassicsFooter_srlTextFinish = 11;
    public static final int ClassicsFooter_srlTextLoading = 12;
    public static final int ClassicsFooter_srlTextNothing = 13;
    public static final int ClassicsFooter_srlTextPulling = 14;
    public static final int ClassicsFooter_srlTextRefreshing = 15;
    public static final int ClassicsFooter_srlTextRelease = 16;
    public static final int ClassicsFooter_srlTextSizeTitle = 17;
    public static final int[] ClassicsHeader = {
        2130903179, 2130903181, 2130903185, 2130903186, 2130903187,
        2130903188, 2130903189, 2130903190, 2130903199, 2130903212,
        2130903229, 2130903232, 2130903233, 2130903234, 2130903236,
        2130903237, 2130903238, 2130903239, 2130903240, 2130903241,
        2130903242, 2130903243
    };
    public static final int ClassicsHeader_srlAccentColor = 0;
    public static final int ClassicsHeader_srlClassicsSpinnerStyle = 1;
    public static final int ClassicsHeader_srlDrawableArrow = 2;
    public static final int ClassicsHeader_srlDrawableArrowSize = 3;
    public static final int ClassicsHeader_srlDrawableMarginRight = 4;
    public static final int ClassicsHeader_srlDrawableProgress = 5;
    public static final int ClassicsHeader_srlDrawableProgressSize = 6;
    public static final int ClassicsHeader_srlDrawableSize = 7;
    public static final int ClassicsHeader_srlEnableLastTime = 8;
    public static final int ClassicsHeader_srlFinishDuration = 9;
    public static final int ClassicsHeader_srlPrimaryColor = 10;
    public static final int ClassicsHeader_srlTextFailed = 11;
    public static final int ClassicsHeader_srlTextFinish = 12;
    public static final int ClassicsHeader_srlTextLoading = 13;
    public static final int ClassicsHeader_srlTextPulling = 14;
    public static final int ClassicsHeader_srlTextRefreshing = 15;
    public static final int ClassicsHeader_srlTextRelease = 16;
    public static final int ClassicsHeader_srlTextSecondary = 17;
    public static final int ClassicsHeader_srlTextSizeTime = 18;
    public static final int ClassicsHeader_srlTextSizeTitle = 19;
    public static final int ClassicsHeader_srlTextTimeMarginTop = 20;
    public static final int ClassicsHeader_srlTextUpdate = 21;
    public static final int[] CouponView = {
        2130903065, 2130903066, 2130903067, 2130903068, 2130903069,
        2130903070, 2130903071, 2130903072, 2130903073, 2130903074,
        2130903075, 2130903076, 2130903077, 2130903078, 2130903079,
        2130903080, 2130903081, 2130903082, 2130903083
    };
    public static final int CouponView_cv_dash_line_color = 0;
    public static final int CouponView_cv_dash_line_gap = 1;
    public static final int CouponView_cv_dash_line_height = 2;
    public static final int CouponView_cv_dash_line_length = 3;
    public static final int CouponView_cv_dash_line_margin_bottom = 4;
    public static final int CouponView_cv_dash_line_margin_left = 5;
    public static final int CouponView_cv_dash_line_margin_right = 6;
    public static final int CouponView_cv_dash_line_margin_top = 7;
    public static final int CouponView_cv_is_dash_line_bottom = 8;
    public static final int CouponView_cv_is_dash_line_left = 9;
    public static final int CouponView_cv_is_dash_line_right = 10;
    public static final int CouponView_cv_is_dash_line_top = 11;
    public static final int CouponView_cv_is_semicircle_bottom = 12;
    public static final int CouponView_cv_is_semicircle_left = 13;
    public static final int CouponView_cv_is_semicircle_right = 14;
    public static final int CouponView_cv_is_semicircle_top = 15;
    public static final int CouponView_cv_semicircle_color = 16;
    public static final int CouponView_cv_semicircle_gap = 17;
    public static final int CouponView_cv_semicircle_radius = 18;
    public static final int[] DropBoxHeader = {
        2130903084, 2130903085, 2130903086
    };
    public static final int DropBoxHeader_dhDrawable1 = 0;
    public static final int DropBoxHeader_dhDrawable2 = 1;
    public static final int DropBoxHeader_dhDrawable3 = 2;
    public static final int[] DropIndicator = {
        2130903045, 2130903047, 2130903049, 2130903050, 2130903051,
        2130903052, 2130903088, 2130903158, 2130903160
    };
    public static final int DropIndicator_circle_color = 0;
    public static final int DropIndicator_click_color = 1;
    public static final int DropIndicator_color1 = 2;
    public static final int DropIndicator_color2 = 3;
    public static final int DropIndicator_color3 = 4;
    public static final int DropIndicator_color4 = 5;
    public static final int DropIndicator_duration = 6;
    public static final int DropIndicator_radius = 7;
    public static final int DropIndicator_scale = 8;
    public static final int[] FunGameHitBlockHeader = {
        2130903092, 2130903093
    };
    public static final int FunGameHitBlockHeader_fghBallSpeed = 0;
    public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 1;
    public static final int[] FunGameView = {
        2130903091, 2130903094, 2130903095, 2130903096, 2130903097,
        2130903098, 2130903099, 2130903100, 2130903101, 2130903102,
        2130903103, 2130903104, 2130903105, 2130903106
    };
    public static final int FunGameView_fghBackColor = 0;
    public static final int FunGameView_fghLeftColor = 1;
    public static final int FunGameView_fghMaskTextBottom = 2;
    public static final int FunGameView_fghMaskTextSizeBottom = 3;
    public static final int FunGameView_fghMaskTextSizeTop = 4;
    public static final int FunGameView_fghMaskTextTop = 5;
    public static final int FunGameView_fghMaskTextTopPull = 6;
    public static final int FunGameView_fghMaskTextTopRelease = 7;
    public static final int FunGameView_fghMiddleColor = 8;
    public static final int FunGameView_fghRightColor = 9;
    public static final int FunGameView_fghTextGameOver = 10;
    public static final int FunGameView_fghTextLoading = 11;
    public static final int FunGameView_fghTextLoadingFailed = 12;
    public static final int FunGameView_fghTextLoadingFinished = 13;
    public static final int[] MaterialHeader = {
        2130903115, 2130903116, 2130903117, 2130903118
    };
    public static final int MaterialHeader_mhPrimaryColor = 0;
    public static final int MaterialHeader_mhShadowColor = 1;
    public static final int MaterialHeader_mhShadowRadius = 2;
    public static final int MaterialHeader_mhShowBezierWave = 3;
    public static final int[] MountainSceneView = {
        2130903120, 2130903121
    };
    public static final int MountainSceneView_msvPrimaryColor = 0;
    public static final int MountainSceneView_msvViewportHeight = 1;
    public static final int[] NumberPicker = {
        2130903108, 2130903109, 2130903113, 2130903114, 2130903123,
        2130903124, 2130903125, 2130903161, 2130903162, 2130903249
    };
    public static final int NumberPicker_isEnable = 0;
    public static final int NumberPicker_itemNumber = 1;
    public static final int NumberPicker_lineColor = 2;
    public static final int NumberPicker_maskHight = 3;
    public static final int NumberPicker_noEmpty = 4;
    public static final int NumberPicker_normalTextColor = 5;
    public static final int NumberPicker_normalTextSize = 6;
    public static final int NumberPicker_selecredTextColor = 7;
    public static final int NumberPicker_selecredTextSize = 8;
    public static final int NumberPicker_unitHight = 9;
    public static final int[] PagerSlidingTabStrip = {
        2130903128, 2130903129, 2130903130, 2130903131, 2130903132,
        2130903133, 2130903134, 2130903135, 2130903136, 2130903137,
        2130903138
    };
    public static final int PagerSlidingTabStrip_pstsDividerColor = 0;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 1;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 2;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 4;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 5;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 6;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 8;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 9;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 10;
    public static final int[] PhoenixHeader = {
        2130903126, 2130903127
    };
    public static final int PhoenixHeader_phAccentColor = 0;
    public static final int PhoenixHeader_phPrimaryColor = 1;
    public static final int[] PullToRefresh = {
        2130903139, 2130903140, 2130903141, 2130903142, 2130903143,
        2130903144, 2130903145, 2130903146, 2130903147, 2130903148,
        2130903149, 2130903150, 2130903151, 2130903152, 2130903153,
        2130903154, 2130903155, 2130903156, 2130903157
    };
    public static final int PullToRefresh_ptrAdapterViewBackground = 0;
    public static final int PullToRefresh_ptrAnimationStyle = 1;
    public static final int PullToRefresh_ptrDrawable = 2;
    public static final int PullToRefresh_ptrDrawableBottom = 3;
    public static final int PullToRefresh_ptrDrawableEnd = 4;
    public static final int PullToRefresh_ptrDrawableStart = 5;
    public static final int PullToRefresh_ptrDrawableTop = 6;
    public static final int PullToRefresh_ptrHeaderBackground = 7;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 8;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 9;
    public static final int PullToRefresh_ptrHeaderTextColor = 10;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 11;
    public static final int PullToRefresh_ptrMode = 12;
    public static final int PullToRefresh_ptrOverScroll = 13;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 14;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 16;
    public static final int PullToRefresh_ptrShowIndicator = 17;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 18;
    public static final int[] RoundImageView = {
        2130903043, 2130903248
    };
    public static final int RoundImageView_borderRadius = 0;
    public static final int RoundImageView_type = 1;
    public static final int[] SelectableRoundedImageView = {
        android.R.attr.scaleType, 2130903172, 2130903173, 2130903174,
        2130903175, 2130903176, 2130903177, 2130903178
    };
    public static final int SelectableRoundedImageView_android_scaleType = 0;
    public static final int SelectableRoundedImageView_sriv_border_color = 1;
    public static final int SelectableRoundedImageView_sriv_border_width = 2;
    public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
    public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 4;
    public static final int SelectableRoundedImageView_sriv_oval = 5;
    public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 6;
    public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 7;
    public static final int[] SlidingMenu = {
        2130903040, 2130903041, 2130903042, 2130903089, 2130903090,
        2130903119, 2130903163, 2130903164, 2130903165, 2130903166,
        2130903246, 2130903247, 2130903250, 2130903251
    };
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
    public static final int[] SmartRefreshLayout = {
        2130903179, 2130903182, 2130903183, 2130903184, 2130903191,
        2130903192, 2130903193, 2130903194, 2130903195, 2130903196,
        2130903197, 2130903200, 2130903201, 2130903202, 2130903203,
        2130903204, 2130903205, 2130903207, 2130903208, 2130903209,
        2130903210, 2130903213, 2130903214, 2130903217, 2130903218,
        2130903219, 2130903220, 2130903221, 2130903222, 2130903223,
        2130903224, 2130903225, 2130903226, 2130903229, 2130903230
    };
    public static final int SmartRefreshLayout_srlAccentColor = 0;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 1;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 2;
    public static final int SmartRefreshLayout_srlDragRate = 3;
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 4;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 5;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 6;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 7;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 8;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 9;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 10;
    public static final int SmartRefreshLayout_srlEnableLoadMore = 11;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 12;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 13;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 14;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 15;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 16;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 17;
    public static final int SmartRefreshLayout_srlEnableRefresh = 18;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 19;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 20;
    public static final int SmartRefreshLayout_srlFixedFooterViewId = 21;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 22;
    public static final int SmartRefreshLayout_srlFooterHeight = 23;
    public static final int SmartRefreshLayout_srlFooterInsetStart = 24;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 25;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 26;
    public static final int SmartRefreshLayout_srlFooterTriggerRate = 27;
    public static final int SmartRefreshLayout_srlHeaderHeight = 28;
    public static final int SmartRefreshLayout_srlHeaderInsetStart = 29;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 30;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 31;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 32;
    public static final int SmartRefreshLayout_srlPrimaryColor = 33;
    public static final int SmartRefreshLayout_srlReboundDuration = 34;
    public static final int[] SmartRefreshLayout_Layout = {
        2130903110, 2130903111
    };
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 1;
    public static final int[] StoreHouseHeader = {
        2130903167, 2130903168, 2130903169, 2130903170
    };
    public static final int StoreHouseHeader_shhDropHeight = 0;
    public static final int StoreHouseHeader_shhEnableFadeAnimation = 1;
    public static final int StoreHouseHeader_shhLineWidth = 2;
    public static final int StoreHouseHeader_shhText = 3;
    public static final int[] SwipeDragLayout = {
        2130903048, 2130903107, 2130903122
    };
    public static final int SwipeDragLayout_click_to_close = 0;
    public static final int SwipeDragLayout_ios = 1;
    public static final int SwipeDragLayout_need_offset = 2;
    public static final int[] SwipeLayout = {
        2130903044, 2130903046, 2130903087, 2130903112, 2130903159,
        2130903171, 2130903245
    };
    public static final int SwipeLayout_bottomEdgeSwipeOffset = 0;
    public static final int SwipeLayout_clickToClose = 1;
    public static final int SwipeLayout_drag_edge = 2;
    public static final int SwipeLayout_leftEdgeSwipeOffset = 3;
    public static final int SwipeLayout_rightEdgeSwipeOffset = 4;
    public static final int SwipeLayout_show_mode = 5;
    public static final int SwipeLayout_topEdgeSwipeOffset = 6;
    public static final int[] TaurusHeader = {
        2130903244
    };
    public static final int TaurusHeader_thPrimaryColor = 0;
    public static final int[] TwoLevelHeader = {
        2130903206, 2130903211, 2130903215, 2130903216, 2130903227,
        2130903231
    };
    public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 0;
    public static final int TwoLevelHeader_srlEnableTwoLevel = 1;
    public static final int TwoLevelHeader_srlFloorDuration = 2;
    public static final int TwoLevelHeader_srlFloorRage = 3;
    public static final int TwoLevelHeader_srlMaxRage = 4;
    public static final int TwoLevelHeader_srlRefreshRage = 5;
    public static final int[] WaveSwipeHeader = {
        2130903252, 2130903253, 2130903254, 2130903255
    };
    public static final int WaveSwipeHeader_wshAccentColor = 0;
    public static final int WaveSwipeHeader_wshPrimaryColor = 1;
    public static final int WaveSwipeHeader_wshShadowColor = 2;
    public static final int WaveSwipeHeader_wshShadowRadius = 3;
    public static final int[] com_facebook_like_view = {
        2130903053, 2130903055, 2130903056, 2130903060, 2130903061, 2130903063
    };
    public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 0;
    public static final int com_facebook_like_view_com_facebook_foreground_color = 1;
    public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 2;
    public static final int com_facebook_like_view_com_facebook_object_id = 3;
    public static final int com_facebook_like_view_com_facebook_object_type = 4;
    public static final int com_facebook_like_view_com_facebook_style = 5;
    public static final int[] com_facebook_login_view = {
        2130903054, 2130903058, 2130903059, 2130903064
    };
    public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
    public static final int com_facebook_login_view_com_facebook_login_text = 1;
    public static final int com_facebook_login_view_com_facebook_logout_text = 2;
    public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
    public static final int[] com_facebook_profile_picture_view = {
        2130903057, 2130903062
    };
    public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 0;
    public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 1;
  }

  public static final class style {
        public static final int ActionSheetDialogAnimation=0x7f0b0000;
        public static final int ActionSheetDialogStyle=0x7f0b0001;
        public static final int AlertDialogStyle=0x7f0b0002;
        public static final int AppBaseTheme=0x7f0b0003;
        public static final int AppTheme=0x7f0b0004;
        public static final int CarnoInputDialogStyle=0x7f0b0005;
        public static final int CustomDatePickerDialog=0x7f0b0006;
        public static final int CustomDialog=0x7f0b0007;
        public static final int Dialog=0x7f0b0008;
        public static final int DialogAnim=0x7f0b0009;
        public static final int Dialog_Fullscreen=0x7f0b000a;
        public static final int MessengerButton=0x7f0b000b;
        public static final int MessengerButtonText=0x7f0b0012;
        public static final int MessengerButtonText_Blue=0x7f0b0013;
        public static final int MessengerButtonText_Blue_Large=0x7f0b0014;
        public static final int MessengerButtonText_Blue_Small=0x7f0b0015;
        public static final int MessengerButtonText_White=0x7f0b0016;
        public static final int MessengerButtonText_White_Large=0x7f0b0017;
        public static final int MessengerButtonText_White_Small=0x7f0b0018;
        public static final int MessengerButton_Blue=0x7f0b000c;
        public static final int MessengerButton_Blue_Large=0x7f0b000d;
        public static final int MessengerButton_Blue_Small=0x7f0b000e;
        public static final int MessengerButton_White=0x7f0b000f;
        public static final int MessengerButton_White_Large=0x7f0b0010;
        public static final int MessengerButton_White_Small=0x7f0b0011;
        public static final int MyDialogStyle=0x7f0b0019;
        public static final int Notitle_Fullscreen=0x7f0b001a;
        public static final int PopAnim=0x7f0b001b;
        public static final int PopupAnimation=0x7f0b001c;
        public static final int RadioBtnStyle=0x7f0b001d;
        public static final int RedPacketDialog=0x7f0b001e;
        public static final int SelectedCarsDialog=0x7f0b001f;
        public static final int SelectedCarsDialog1=0x7f0b0020;
        public static final int Theme_UMDefault=0x7f0b0021;
        public static final int Theme_UMDialog=0x7f0b0022;
        public static final int UpgradeDialog=0x7f0b0023;
        public static final int WelcomeStyle=0x7f0b0024;
        public static final int anim_popup_dir=0x7f0b0025;
        public static final int blend_theme_dialog=0x7f0b0026;
        public static final int com_facebook_button=0x7f0b0027;
        public static final int com_facebook_button_like=0x7f0b0028;
        public static final int com_facebook_button_send=0x7f0b0029;
        public static final int com_facebook_button_share=0x7f0b002a;
        public static final int com_facebook_loginview_default_style=0x7f0b002b;
        public static final int com_facebook_loginview_silver_style=0x7f0b002c;
        public static final int customProgressBar=0x7f0b002d;
        public static final int date_check_style=0x7f0b002e;
        public static final int dialog=0x7f0b002f;
        public static final int feed_back_item_style=0x7f0b0030;
        public static final int feed_back_item_style1=0x7f0b0031;
        public static final int invoice_edit=0x7f0b0032;
        public static final int invoice_txt=0x7f0b0033;
        public static final int lan_DialogWindowAnim=0x7f0b0034;
        public static final int main_menu_animstyle=0x7f0b0035;
        public static final int main_slide_img=0x7f0b0036;
        public static final int month_card_title=0x7f0b0037;
        public static final int notitleDialog=0x7f0b0038;
        public static final int park_entry_record_txt=0x7f0b0039;
        public static final int park_entry_record_txt1=0x7f0b003a;
        public static final int park_entry_record_txt2=0x7f0b003b;
        public static final int park_history_detail_tab=0x7f0b003c;
        public static final int park_history_detail_tab1=0x7f0b003d;
        public static final int park_history_detail_tab2=0x7f0b003e;
        public static final int park_history_detail_tab3=0x7f0b003f;
        public static final int park_history_detail_tab4=0x7f0b0040;
        public static final int park_history_detail_tab5=0x7f0b0041;
        public static final int park_history_detail_tab6=0x7f0b0042;
        public static final int park_history_detail_tab7=0x7f0b0043;
        public static final int parking_nearby_bar_text=0x7f0b0044;
        public static final int ratingBarClick=0x7f0b0045;
        public static final int roomRatingBar=0x7f0b0046;
        public static final int scrshot_dlg_style=0x7f0b0047;
        public static final int select_ctiy_text=0x7f0b0048;
        public static final int snapshotDialogWindowAnim=0x7f0b0049;
        public static final int style_money=0x7f0b004a;
        public static final int style_money_yuan=0x7f0b004b;
        public static final int time_dialog=0x7f0b004c;
        public static final int tooltip_bubble_text=0x7f0b004d;
        public static final int transparentFrameWindowStyle=0x7f0b004e;
        public static final int umeng_socialize_action_bar_item_im=0x7f0b004f;
        public static final int umeng_socialize_action_bar_item_tv=0x7f0b0050;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f0b0051;
        public static final int umeng_socialize_dialog_anim_fade=0x7f0b0052;
        public static final int umeng_socialize_dialog_animations=0x7f0b0053;
        public static final int umeng_socialize_divider=0x7f0b0054;
        public static final int umeng_socialize_edit_padding=0x7f0b0055;
        public static final int umeng_socialize_list_item=0x7f0b0056;
        public static final int umeng_socialize_popup_dialog=0x7f0b0057;
        public static final int umeng_socialize_popup_dialog_anim=0x7f0b0058;
        public static final int umeng_socialize_shareboard_animation=0x7f0b0059;
  }

  public static final class string {
        public static final int UMAppUpdate=0x7f0a0000;
        public static final int UMBreak_Network=0x7f0a0001;
        public static final int UMDialog_InstallAPK=0x7f0a0002;
        public static final int UMGprsCondition=0x7f0a0003;
        public static final int UMIgnore=0x7f0a0004;
        public static final int UMNewVersion=0x7f0a0005;
        public static final int UMNotNow=0x7f0a0006;
        public static final int UMTargetSize=0x7f0a0007;
        public static final int UMToast_IsUpdating=0x7f0a0008;
        public static final int UMUpdateCheck=0x7f0a0009;
        public static final int UMUpdateContent=0x7f0a000a;
        public static final int UMUpdateNow=0x7f0a000b;
        public static final int UMUpdateSize=0x7f0a000c;
        public static final int UMUpdateTitle=0x7f0a000d;
        public static final int action_settings=0x7f0a000e;
        public static final int activity_tips=0x7f0a000f;
        public static final int add_car=0x7f0a0010;
        public static final int add_images=0x7f0a0011;
        public static final int affordable=0x7f0a0012;
        public static final int after_fifteen_minutes_the_predetermined_spaces_reserved=0x7f0a0013;
        public static final int after_the_vehicle_start_charging_admission=0x7f0a0014;
        public static final int all_comment=0x7f0a0015;
        public static final int already_down=0x7f0a0016;
        public static final int already_feedback_tips=0x7f0a0017;
        public static final int already_finish=0x7f0a0018;
        public static final int already_go=0x7f0a0019;
        public static final int any_pay=0x7f0a001a;
        public static final int app_name=0x7f0a001b;
        public static final int authention_tips=0x7f0a001c;
        public static final int avatar_source=0x7f0a001d;
        public static final int back_home=0x7f0a001e;
        public static final int balance_less=0x7f0a001f;
        public static final int balance_less_prompt=0x7f0a0020;
        public static final int balance_must_be_greater_than_thirty_yuan_tips=0x7f0a0021;
        public static final int balance_tips=0x7f0a0022;
        public static final int bill_detail=0x7f0a0023;
        public static final int bill_error_tip=0x7f0a0024;
        public static final int bind=0x7f0a0025;
        public static final int bind_plate_num=0x7f0a0026;
        public static final int book_carport=0x7f0a0027;
        public static final int book_prompt_1=0x7f0a0028;
        public static final int book_prompt_2=0x7f0a0029;
        public static final int buy_vip_card=0x7f0a002a;
        public static final int can_not_parking=0x7f0a002b;
        public static final int cancel=0x7f0a002c;
        public static final int cancle=0x7f0a002d;
        public static final int captchas_error=0x7f0a002e;
        public static final int car_addcarinfo=0x7f0a002f;
        public static final int car_carno=0x7f0a0030;
        public static final int car_carno_input=0x7f0a0031;
        public static final int car_confirm=0x7f0a0032;
        public static final int car_length_bit=0x7f0a0033;
        public static final int car_manage=0x7f0a0034;
        public static final int car_optional=0x7f0a0035;
        public static final int car_park_nearby=0x7f0a0036;
        public static final int car_remark=0x7f0a0037;
        public static final int car_six_vin=0x7f0a0038;
        public static final int car_vin=0x7f0a0039;
        public static final int carport_addr=0x7f0a003a;
        public static final int case_pay=0x7f0a003b;
        public static final int certify=0x7f0a003c;
        public static final int certify_info=0x7f0a003d;
        public static final int check_balance=0x7f0a003e;
        public static final int city_card=0x7f0a003f;
        public static final int close=0x7f0a0040;
        public static final int com_facebook_dialogloginactivity_ok_button=0x7f0a0041;
        public static final int com_facebook_image_download_unknown_error=0x7f0a0042;
        public static final int com_facebook_internet_permission_error_message=0x7f0a0043;
        public static final int com_facebook_internet_permission_error_title=0x7f0a0044;
        public static final int com_facebook_like_button_liked=0x7f0a0045;
        public static final int com_facebook_like_button_not_liked=0x7f0a0046;
        public static final int com_facebook_loading=0x7f0a0047;
        public static final int com_facebook_loginview_cancel_action=0x7f0a0048;
        public static final int com_facebook_loginview_log_in_button=0x7f0a0049;
        public static final int com_facebook_loginview_log_in_button_long=0x7f0a004a;
        public static final int com_facebook_loginview_log_out_action=0x7f0a004b;
        public static final int com_facebook_loginview_log_out_button=0x7f0a004c;
        public static final int com_facebook_loginview_logged_in_as=0x7f0a004d;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f0a004e;
        public static final int com_facebook_requesterror_password_changed=0x7f0a004f;
        public static final int com_facebook_requesterror_permissions=0x7f0a0050;
        public static final int com_facebook_requesterror_reconnect=0x7f0a0051;
        public static final int com_facebook_send_button_text=0x7f0a0052;
        public static final int com_facebook_share_button_text=0x7f0a0053;
        public static final int com_facebook_tooltip_default=0x7f0a0054;
        public static final int come_in_prompt=0x7f0a0055;
        public static final int come_in_record=0x7f0a0056;
        public static final int come_in_time=0x7f0a0057;
        public static final int comm_park=0x7f0a0058;
        public static final int comm_park_prompt=0x7f0a0059;
        public static final int comment_add_title=0x7f0a005a;
        public static final int comment_list_title=0x7f0a005b;
        public static final int comment_release_title=0x7f0a005c;
        public static final int commit=0x7f0a005d;
        public static final int common_loading=0x7f0a005e;
        public static final int common_pleasechoice=0x7f0a005f;
        public static final int common_pleaseinput=0x7f0a0060;
        public static final int confirm=0x7f0a0061;
        public static final int confirm_bind=0x7f0a0062;
        public static final int confirm_reservation=0x7f0a0063;
        public static final int confirm_this_message=0x7f0a0064;
        public static final int connect_time_out=0x7f0a0065;
        public static final int consume_record=0x7f0a0066;
        public static final int contact_style_error=0x7f0a0067;
        public static final int coupons_state_normal=0x7f0a0068;
        public static final int coupons_state_overtime=0x7f0a0069;
        public static final int coupons_state_used=0x7f0a006a;
        public static final int current_date=0x7f0a006b;
        public static final int current_time=0x7f0a006c;
        public static final int date_time_minute=0x7f0a006d;
        public static final int day=0x7f0a006e;
        public static final int device_group=0x7f0a006f;
        public static final int dialog_title_sel_car_num=0x7f0a0070;
        public static final int down=0x7f0a0071;
        public static final int down_info=0x7f0a0072;
        public static final int down_success=0x7f0a0073;
        public static final int edit_ing=0x7f0a0074;
        public static final int edit_pubin_info=0x7f0a0075;
        public static final int edit_putout_info=0x7f0a0076;
        public static final int edit_success=0x7f0a0077;
        public static final int eight_word_necessary=0x7f0a0078;
        public static final int entry_record_dialog2_tips=0x7f0a0079;
        public static final int entry_record_dialog3_tips=0x7f0a007a;
        public static final int entry_record_dialog4_tips=0x7f0a007b;
        public static final int entry_record_dialog5_tips=0x7f0a007c;
        public static final int expected_playing_time=0x7f0a007d;
        public static final int fgh_mask_bottom=0x7f0a007e;
        public static final int fgh_mask_top_pull=0x7f0a007f;
        public static final int fgh_mask_top_release=0x7f0a0080;
        public static final int fgh_text_game_over=0x7f0a0081;
        public static final int fgh_text_loading=0x7f0a0082;
        public static final int fgh_text_loading_failed=0x7f0a0083;
        public static final int fgh_text_loading_finish=0x7f0a0084;
        public static final int find_carport=0x7f0a0085;
        public static final int find_park_all=0x7f0a0086;
        public static final int find_park_free=0x7f0a0087;
        public static final int find_park_list_title=0x7f0a0088;
        public static final int find_park_toll=0x7f0a0089;
        public static final int find_prompt=0x7f0a008a;
        public static final int find_ybh=0x7f0a008b;
        public static final int find_ybh_desc=0x7f0a008c;
        public static final int finish=0x7f0a008d;
        public static final int flickr_content=0x7f0a008e;
        public static final int flickr_no_client=0x7f0a008f;
        public static final int flickr_no_content=0x7f0a0090;
        public static final int flickr_showword=0x7f0a0091;
        public static final int foreign=0x7f0a0092;
        public static final int foursquare_content=0x7f0a0093;
        public static final int foursquare_no_client=0x7f0a0094;
        public static final int foursquare_showword=0x7f0a0095;
        public static final int generation_poise_in=0x7f0a0096;
        public static final int geocode_searched_error_key=0x7f0a0097;
        public static final int geocode_searched_error_network=0x7f0a0098;
        public static final int geocode_searched_error_other=0x7f0a0099;
        public static final int geocode_searched_no_result=0x7f0a009a;
        public static final int get_red_packet=0x7f0a009b;
        public static final int get_verify_code=0x7f0a009c;
        public static final int go_out_prompt=0x7f0a009d;
        public static final int go_recharge=0x7f0a009e;
        public static final int go_tnar_parking=0x7f0a009f;
        public static final int gov_app_name=0x7f0a00a0;
        public static final int gov_app_name_tnar=0x7f0a00a1;
        public static final int ground_parking=0x7f0a00a2;
        public static final int had_photo=0x7f0a00a3;
        public static final int had_photo1=0x7f0a00a4;
        public static final int hello_world=0x7f0a00a5;
        public static final int hint_name=0x7f0a00a6;
        public static final int hint_password=0x7f0a00a7;
        public static final int hour=0x7f0a00a8;
        public static final int i_asked_for_rent=0x7f0a00a9;
        public static final int i_want_to_rent=0x7f0a00aa;
        public static final int ice_app_crash=0x7f0a00ab;
        public static final int ice_application_crash=0x7f0a00ac;
        public static final int ice_application_none=0x7f0a00ad;
        public static final int ice_close=0x7f0a00ae;
        public static final int ice_crash_info=0x7f0a00af;
        public static final int ice_crash_input_calss=0x7f0a00b0;
        public static final int ice_debug=0x7f0a00b1;
        public static final int ice_debug_code_version=0x7f0a00b2;
        public static final int ice_debug_device=0x7f0a00b3;
        public static final int ice_debug_info_crash=0x7f0a00b4;
        public static final int ice_debug_info_device=0x7f0a00b5;
        public static final int ice_debug_log=0x7f0a00b6;
        public static final int ice_debug_manufacturer=0x7f0a00b7;
        public static final int ice_debug_model=0x7f0a00b8;
        public static final int ice_debug_product=0x7f0a00b9;
        public static final int ice_debug_version=0x7f0a00ba;
        public static final int ice_layout_none=0x7f0a00bb;
        public static final int ice_send=0x7f0a00bc;
        public static final int ice_wait=0x7f0a00bd;
        public static final int identify_verify=0x7f0a00be;
        public static final int indentify_hint=0x7f0a00bf;
        public static final int info_error=0x7f0a00c0;
        public static final int info_tips=0x7f0a00c1;
        public static final int info_unpub_gohome=0x7f0a00c2;
        public static final int input_code=0x7f0a00c3;
        public static final int input_phone_num=0x7f0a00c4;
        public static final int input_plate_num=0x7f0a00c5;
        public static final int input_recommend_code=0x7f0a00c6;
        public static final int invoice_address=0x7f0a00c7;
        public static final int invoice_app_str=0x7f0a00c8;
        public static final int invoice_money=0x7f0a00c9;
        public static final int invoice_name=0x7f0a00ca;
        public static final int invoice_number=0x7f0a00cb;
        public static final int invoice_title=0x7f0a00cc;
        public static final int is_not_my_car=0x7f0a00cd;
        public static final int is_trying_to_load=0x7f0a00ce;
        public static final int kakao_content=0x7f0a00cf;
        public static final int kakao_no_client=0x7f0a00d0;
        public static final int kakao_no_content=0x7f0a00d1;
        public static final int kakao_showword=0x7f0a00d2;
        public static final int lastUpdateTime=0x7f0a00d3;
        public static final int line_content=0x7f0a00d4;
        public static final int line_no_client=0x7f0a00d5;
        public static final int line_no_content=0x7f0a00d6;
        public static final int line_showword=0x7f0a00d7;
        public static final int linkedin_content=0x7f0a00d8;
        public static final int linkedin_no_client=0x7f0a00d9;
        public static final int linkedin_showword=0x7f0a00da;
        public static final int loadContent=0x7f0a00db;
        public static final int loadTitle=0x7f0a00dc;
        public static final int load_full=0x7f0a00dd;
        public static final int lock_car_tips=0x7f0a00de;
        public static final int login=0x7f0a00df;
        public static final int login_btn_login=0x7f0a00e0;
        public static final int login_check_phoneempty=0x7f0a00e1;
        public static final int login_check_phoneerror=0x7f0a00e2;
        public static final int login_check_phonefomat=0x7f0a00e3;
        public static final int login_hint_name=0x7f0a00e4;
        public static final int login_hint_password=0x7f0a00e5;
        public static final int login_login=0x7f0a00e6;
        public static final int login_resend=0x7f0a00e7;
        public static final int login_send=0x7f0a00e8;
        public static final int login_title=0x7f0a00e9;
        public static final int look_bit=0x7f0a00ea;
        public static final int make_photo_rental_quickly=0x7f0a00eb;
        public static final int member_cars_tips=0x7f0a00ec;
        public static final int members_cars=0x7f0a00ed;
        public static final int menu_reserve=0x7f0a00ee;
        public static final int message=0x7f0a00ef;
        public static final int messenger_send_button_text=0x7f0a00f0;
        public static final int minute=0x7f0a00f1;
        public static final int mix_pay=0x7f0a00f2;
        public static final int month=0x7f0a00f3;
        public static final int more1=0x7f0a00f4;
        public static final int more_comment=0x7f0a00f5;
        public static final int msg_setting=0x7f0a00f6;
        public static final int my_balance=0x7f0a00f7;
        public static final int my_parking=0x7f0a00f8;
        public static final int my_red_packet=0x7f0a00f9;
        public static final int my_release=0x7f0a00fa;
        public static final int my_wallet=0x7f0a00fb;
        public static final int my_wallet_sub=0x7f0a00fc;
        public static final int neast_value=0x7f0a00fd;
        public static final int necessary_item_please=0x7f0a00fe;
        public static final int net_error=0x7f0a00ff;
        public static final int net_error2=0x7f0a0100;
        public static final int nickname=0x7f0a0101;
        public static final int nickname_hint=0x7f0a0102;
        public static final int no_band_cars=0x7f0a0103;
        public static final int no_cash_pay_tips=0x7f0a0104;
        public static final int no_comment=0x7f0a0105;
        public static final int no_data=0x7f0a0106;
        public static final int no_limit=0x7f0a0107;
        public static final int no_parking_history=0x7f0a0108;
        public static final int no_result_tips=0x7f0a0109;
        public static final int nonsupport_tips=0x7f0a010a;
        public static final int not_external=0x7f0a010b;
        public static final int old_user_prompt=0x7f0a010c;
        public static final int online_parking_state=0x7f0a010d;
        public static final int online_pay=0x7f0a010e;
        public static final int open_msg_prompt=0x7f0a010f;
        public static final int open_protect=0x7f0a0110;
        public static final int other_problem=0x7f0a0111;
        public static final int park_code_error=0x7f0a0112;
        public static final int park_code_style_error=0x7f0a0113;
        public static final int park_details_comments=0x7f0a0114;
        public static final int park_history_detial=0x7f0a0115;
        public static final int park_make_money=0x7f0a0116;
        public static final int park_user_comment=0x7f0a0117;
        public static final int parking_description=0x7f0a0118;
        public static final int parking_good_mood=0x7f0a0119;
        public static final int parking_history=0x7f0a011a;
        public static final int parking_nearby=0x7f0a011b;
        public static final int parking_rental=0x7f0a011c;
        public static final int parking_reservation=0x7f0a011d;
        public static final int parking_treasure=0x7f0a011e;
        public static final int parking_wanted=0x7f0a011f;
        public static final int part_details_title=0x7f0a0120;
        public static final int pay_num=0x7f0a0121;
        public static final int pay_prompt=0x7f0a0122;
        public static final int pay_send=0x7f0a0123;
        public static final int paykee_scan=0x7f0a0124;
        public static final int paykee_scan_desc=0x7f0a0125;
        public static final int paykee_string_add_bank_card=0x7f0a0126;
        public static final int paykee_string_addcard=0x7f0a0127;
        public static final int paykee_string_cancle=0x7f0a0128;
        public static final int paykee_string_card_cvv2=0x7f0a0129;
        public static final int paykee_string_card_cvv2Hint=0x7f0a012a;
        public static final int paykee_string_card_datelimit=0x7f0a012b;
        public static final int paykee_string_card_datelimitHint=0x7f0a012c;
        public static final int paykee_string_card_holder=0x7f0a012d;
        public static final int paykee_string_card_manage=0x7f0a012e;
        public static final int paykee_string_card_num=0x7f0a012f;
        public static final int paykee_string_card_type=0x7f0a0130;
        public static final int paykee_string_cardnum=0x7f0a0131;
        public static final int paykee_string_detail_describe=0x7f0a0132;
        public static final int paykee_string_detail_order=0x7f0a0133;
        public static final int paykee_string_detail_project=0x7f0a0134;
        public static final int paykee_string_detail_return=0x7f0a0135;
        public static final int paykee_string_detail_time=0x7f0a0136;
        public static final int paykee_string_detail_transaction=0x7f0a0137;
        public static final int paykee_string_forget_trade_password=0x7f0a0138;
        public static final int paykee_string_idcard=0x7f0a0139;
        public static final int paykee_string_input_card_holder=0x7f0a013a;
        public static final int paykee_string_input_card_holder_idcard=0x7f0a013b;
        public static final int paykee_string_input_card_num=0x7f0a013c;
        public static final int paykee_string_input_re_pass=0x7f0a013d;
        public static final int paykee_string_input_tel=0x7f0a013e;
        public static final int paykee_string_input_trade_password=0x7f0a013f;
        public static final int paykee_string_input_trade_password_to_check=0x7f0a0140;
        public static final int paykee_string_input_trade_password_to_release=0x7f0a0141;
        public static final int paykee_string_input_verification_code=0x7f0a0142;
        public static final int paykee_string_limits_explain=0x7f0a0143;
        public static final int paykee_string_next_step=0x7f0a0144;
        public static final int paykee_string_password=0x7f0a0145;
        public static final int paykee_string_phone_num=0x7f0a0146;
        public static final int paykee_string_rebind_to_find_password=0x7f0a0147;
        public static final int paykee_string_release=0x7f0a0148;
        public static final int paykee_string_release_card=0x7f0a0149;
        public static final int paykee_string_release_success=0x7f0a014a;
        public static final int paykee_string_repass=0x7f0a014b;
        public static final int paykee_string_return_present_add_up=0x7f0a014c;
        public static final int paykee_string_return_present_detail=0x7f0a014d;
        public static final int paykee_string_return_present_title=0x7f0a014e;
        public static final int paykee_string_step1_bind_again=0x7f0a014f;
        public static final int paykee_string_step1_tradepassword_check=0x7f0a0150;
        public static final int paykee_string_step2_addcard_info=0x7f0a0151;
        public static final int paykee_string_step2_set_trade_password=0x7f0a0152;
        public static final int paykee_string_step3_finish=0x7f0a0153;
        public static final int paykee_string_step3_phone_check=0x7f0a0154;
        public static final int paykee_string_step3_set_trade_password=0x7f0a0155;
        public static final int paykee_string_step4_finish=0x7f0a0156;
        public static final int paykee_string_sure_to_release=0x7f0a0157;
        public static final int phone_error=0x7f0a0158;
        public static final int phone_num=0x7f0a0159;
        public static final int phone_style_error=0x7f0a015a;
        public static final int pic_source=0x7f0a015b;
        public static final int pic_source1=0x7f0a015c;
        public static final int plate_num=0x7f0a015d;
			public static final int please_select_the_charging_method=0x7f0a015e;
			public static final int pocket_content=0x7f0a015f;
			public static final int pocket_no_client=0x7f0a0160;
			public static final int pocket_showword=0x7f0a0161;
			public static final int private_garage=0x7f0a0162;
			public static final int private_prompt=0x7f0a0163;
			public static final int prompt_cancel=0x7f0a0164;
			public static final int prompt_ok=0x7f0a0165;
			public static final int pub_ing=0x7f0a0166;
			public static final int pub_long_parking=0x7f0a0167;
			public static final int pub_success=0x7f0a0168;
			public static final int pull_to_refresh1=0x7f0a0169;
			public static final int pull_to_refresh_from_bottom_pull_label=0x7f0a016a;
			public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0a016b;
			public static final int pull_to_refresh_from_bottom_release_label=0x7f0a016c;
			public static final int pull_to_refresh_pull_label=0x7f0a016d;
			public static final int pull_to_refresh_refreshing_label=0x7f0a016e;
			public static final int pull_to_refresh_release_label=0x7f0a016f;
			public static final int pull_to_refresh_tap_label=0x7f0a0170;
			public static final int quit_prompt=0x7f0a0171;
			public static final int red_packet_promp=0x7f0a0172;
			public static final int red_packet_text1=0x7f0a0173;
			public static final int red_packet_text2=0x7f0a0174;
			public static final int red_pkg_name=0x7f0a0175;
			public static final int red_pkg_tips=0x7f0a0176;
			public static final int redpacket_tip1=0x7f0a0177;
			public static final int redpacket_tip2=0x7f0a0178;
			public static final int redpacket_tip3=0x7f0a0179;
			public static final int redpacket_tip4=0x7f0a017a;
			public static final int redpacket_tip5=0x7f0a017b;
			public static final int redpacket_verify_code=0x7f0a017c;
			public static final int reference_price=0x7f0a017d;
			public static final int release_to_refresh1=0x7f0a017e;
			public static final int remind_me_later=0x7f0a017f;
			public static final int rental_details=0x7f0a0180;
			public static final int reservation_can_reservation=0x7f0a0181;
			public static final int reservation_can_reservation1=0x7f0a0182;
			public static final int reservation_info_park_info=0x7f0a0183;
			public static final int reservation_info_reservation=0x7f0a0184;
			public static final int reservation_info_spaces=0x7f0a0185;
			public static final int reservation_info_spaces_text_money=0x7f0a0186;
			public static final int reservation_info_spaces_text_reservation=0x7f0a0187;
			public static final int reservation_info_spaces_text_time=0x7f0a0188;
			public static final int reservation_info_spaces_type_damage=0x7f0a0189;
			public static final int reservation_info_spaces_type_idle=0x7f0a018a;
			public static final int reservation_info_spaces_type_occupancy=0x7f0a018b;
			public static final int reservation_info_spaces_type_reservation=0x7f0a018c;
			public static final int reservation_info_time=0x7f0a018d;
			public static final int reservation_money=0x7f0a018e;
			public static final int reservation_money_up=0x7f0a018f;
			public static final int reservation_my_reservation=0x7f0a0190;
			public static final int restore=0x7f0a0191;
			public static final int restore_pubin_info=0x7f0a0192;
			public static final int restore_putout_info=0x7f0a0193;
			public static final int scan_text=0x7f0a0194;
			public static final int sdk_name=0x7f0a0195;
			public static final int select_bit=0x7f0a0196;
			public static final int select_date=0x7f0a0197;
			public static final int select_license_plate=0x7f0a0198;
			public static final int select_parking=0x7f0a0199;
			public static final int select_time=0x7f0a019a;
			public static final int select_vehicle=0x7f0a019b;
			public static final int self_pay=0x7f0a019c;
			public static final int self_pays=0x7f0a019d;
			public static final int share_income_warm_prompt=0x7f0a019e;
			public static final int share_parking=0x7f0a019f;
			public static final int share_red_packet=0x7f0a01a0;
			public static final int shared_income=0x7f0a01a1;
			public static final int shared_income_new=0x7f0a01a2;
			public static final int smart_city=0x7f0a01a3;
			public static final int smart_city_desc=0x7f0a01a4;
			public static final int smart_city_title=0x7f0a01a5;
			public static final int srl_component_falsify=0x7f0a01a6;
			public static final int srl_content_empty=0x7f0a01a7;
			public static final int srl_footer_failed=0x7f0a01a8;
			public static final int srl_footer_finish=0x7f0a01a9;
			public static final int srl_footer_loading=0x7f0a01aa;
			public static final int srl_footer_nothing=0x7f0a01ab;
			public static final int srl_footer_pulling=0x7f0a01ac;
			public static final int srl_footer_refreshing=0x7f0a01ad;
			public static final int srl_footer_release=0x7f0a01ae;
			public static final int srl_header_failed=0x7f0a01af;
			public static final int srl_header_finish=0x7f0a01b0;
			public static final int srl_header_loading=0x7f0a01b1;
			public static final int srl_header_pulling=0x7f0a01b2;
			public static final int srl_header_refreshing=0x7f0a01b3;
			public static final int srl_header_release=0x7f0a01b4;
			public static final int srl_header_secondary=0x7f0a01b5;
			public static final int srl_header_update=0x7f0a01b6;
			public static final int start_charge_prompt=0x7f0a01b7;
			public static final int stop_car=0x7f0a01b8;
			public static final int stop_promt=0x7f0a01b9;
			public static final int stop_subject=0x7f0a01ba;
			public static final int strNetworkTipsCancelBtn=0x7f0a01bb;
			public static final int strNetworkTipsConfirmBtn=0x7f0a01bc;
			public static final int strNetworkTipsMessage=0x7f0a01bd;
			public static final int strNetworkTipsTitle=0x7f0a01be;
			public static final int strNotificationClickToContinue=0x7f0a01bf;
			public static final int strNotificationClickToInstall=0x7f0a01c0;
			public static final int strNotificationClickToRetry=0x7f0a01c1;
			public static final int strNotificationClickToView=0x7f0a01c2;
			public static final int strNotificationDownloadError=0x7f0a01c3;
			public static final int strNotificationDownloadSucc=0x7f0a01c4;
			public static final int strNotificationDownloading=0x7f0a01c5;
			public static final int strNotificationHaveNewVersion=0x7f0a01c6;
			public static final int strToastCheckUpgradeError=0x7f0a01c7;
			public static final int strToastCheckingUpgrade=0x7f0a01c8;
			public static final int strToastYourAreTheLatestVersion=0x7f0a01c9;
			public static final int strUpgradeDialogCancelBtn=0x7f0a01ca;
			public static final int strUpgradeDialogContinueBtn=0x7f0a01cb;
			public static final int strUpgradeDialogFeatureLabel=0x7f0a01cc;
			public static final int strUpgradeDialogFileSizeLabel=0x7f0a01cd;
			public static final int strUpgradeDialogInstallBtn=0x7f0a01ce;
			public static final int strUpgradeDialogRetryBtn=0x7f0a01cf;
			public static final int strUpgradeDialogUpdateTimeLabel=0x7f0a01d0;
			public static final int strUpgradeDialogUpgradeBtn=0x7f0a01d1;
			public static final int strUpgradeDialogVersionLabel=0x7f0a01d2;
			public static final int string_accountencash_okbt=0x7f0a01d3;
			public static final int string_accountencash_remind01=0x7f0a01d4;
			public static final int string_accountencash_remind02=0x7f0a01d5;
			public static final int string_accountencash_remind03=0x7f0a01d6;
			public static final int string_addcard=0x7f0a01d7;
			public static final int string_cardnum=0x7f0a01d8;
			public static final int string_cellphone_test=0x7f0a01d9;
			public static final int string_change_cellphone=0x7f0a01da;
			public static final int string_check_info=0x7f0a01db;
			public static final int string_exit_login=0x7f0a01dc;
			public static final int string_exit_login_=0x7f0a01dd;
			public static final int string_finish=0x7f0a01de;
			public static final int string_finish_3=0x7f0a01df;
			public static final int string_forget_trade_password=0x7f0a01e0;
			public static final int string_havasettradepassword_okBt=0x7f0a01e1;
			public static final int string_havasettradepassword_oktitle=0x7f0a01e2;
			public static final int string_havasettradepassword_smgcodetitle=0x7f0a01e3;
			public static final int string_havasettradepassword_title=0x7f0a01e4;
			public static final int string_idcard=0x7f0a01e5;
			public static final int string_input_idcard=0x7f0a01e6;
			public static final int string_input_name=0x7f0a01e7;
			public static final int string_input_new_phone=0x7f0a01e8;
			public static final int string_input_original_phone=0x7f0a01e9;
			public static final int string_input_phone=0x7f0a01ea;
			public static final int string_input_re_pass=0x7f0a01eb;
			public static final int string_input_re_trade_password=0x7f0a01ec;
			public static final int string_input_repassword=0x7f0a01ed;
			public static final int string_input_trade_password=0x7f0a01ee;
			public static final int string_input_verification_code=0x7f0a01ef;
			public static final int string_name=0x7f0a01f0;
			public static final int string_next_step=0x7f0a01f1;
			public static final int string_original_phone=0x7f0a01f2;
			public static final int string_password=0x7f0a01f3;
			public static final int string_realname=0x7f0a01f4;
			public static final int string_realname_okBt=0x7f0a01f5;
			public static final int string_realname_protocol01=0x7f0a01f6;
			public static final int string_realname_protocol02=0x7f0a01f7;
			public static final int string_realname_protocol03=0x7f0a01f8;
			public static final int string_realname_success=0x7f0a01f9;
			public static final int string_rebind_to_find_password=0x7f0a01fa;
			public static final int string_repass=0x7f0a01fb;
			public static final int string_set_trade_password=0x7f0a01fc;
			public static final int string_shoushi_password=0x7f0a01fd;
			public static final int string_step1_bind_again=0x7f0a01fe;
			public static final int string_step1_verification_original_phone=0x7f0a01ff;
			public static final int string_step2_set_trade_password=0x7f0a0200;
			public static final int string_step3_finish=0x7f0a0201;
			public static final int string_suresubmit=0x7f0a0202;
			public static final int string_telphone=0x7f0a0203;
			public static final int string_trade_password=0x7f0a0204;
			public static final int string_trade_password_change_success=0x7f0a0205;
			public static final int string_verification=0x7f0a0206;
			public static final int string_verification_code=0x7f0a0207;
			public static final int suser_accountpay=0x7f0a0208;
			public static final int suser_feedback=0x7f0a0209;
			public static final int suser_managercar=0x7f0a020a;
			public static final int suser_messagecenter=0x7f0a020b;
			public static final int suser_mybill=0x7f0a020c;
			public static final int suser_mycard=0x7f0a020d;
			public static final int suser_mycollection=0x7f0a020e;
			public static final int suser_mytrace=0x7f0a020f;
			public static final int suser_mywallet=0x7f0a0210;
			public static final int suser_setting=0x7f0a0211;
			public static final int take_a_photo=0x7f0a0212;
			public static final int take_a_photo1=0x7f0a0213;
			public static final int tb_munion_tip_download_prefix=0x7f0a0214;
			public static final int text_location_error=0x7f0a0215;
			public static final int text_service_error=0x7f0a0216;
			public static final int thanks_for_feedback=0x7f0a0217;
			public static final int tips=0x7f0a0218;
			public static final int tips_one=0x7f0a0219;
			public static final int tips_two=0x7f0a021a;
			public static final int title=0x7f0a021b;
			public static final int title_find_park=0x7f0a021c;
			public static final int title_reserve_park_info=0x7f0a021d;
			public static final int title_ybh_park=0x7f0a021e;
			public static final int tumblr_content=0x7f0a021f;
			public static final int tumblr_no_client=0x7f0a0220;
			public static final int tumblr_no_content=0x7f0a0221;
			public static final int tumblr_showword=0x7f0a0222;
			public static final int umeng_common_action_cancel=0x7f0a0223;
			public static final int umeng_common_action_continue=0x7f0a0224;
			public static final int umeng_common_action_info_exist=0x7f0a0225;
			public static final int umeng_common_action_pause=0x7f0a0226;
			public static final int umeng_common_download_failed=0x7f0a0227;
			public static final int umeng_common_download_finish=0x7f0a0228;
			public static final int umeng_common_download_notification_prefix=0x7f0a0229;
			public static final int umeng_common_icon=0x7f0a022a;
			public static final int umeng_common_info_interrupt=0x7f0a022b;
			public static final int umeng_common_network_break_alert=0x7f0a022c;
			public static final int umeng_common_patch_finish=0x7f0a022d;
			public static final int umeng_common_pause_notification_prefix=0x7f0a022e;
			public static final int umeng_common_silent_download_finish=0x7f0a022f;
			public static final int umeng_common_start_download_notification=0x7f0a0230;
			public static final int umeng_common_start_patch_notification=0x7f0a0231;
			public static final int umeng_example_home_btn_plus=0x7f0a0232;
			public static final int umeng_socialize_back=0x7f0a0233;
			public static final int umeng_socialize_cancel_btn_str=0x7f0a0234;
			public static final int umeng_socialize_comment=0x7f0a0235;
			public static final int umeng_socialize_comment_detail=0x7f0a0236;
			public static final int umeng_socialize_content_hint=0x7f0a0237;
			public static final int umeng_socialize_friends=0x7f0a0238;
			public static final int umeng_socialize_img_des=0x7f0a0239;
			public static final int umeng_socialize_laiwang_default_content=0x7f0a023a;
			public static final int umeng_socialize_login=0x7f0a023b;
			public static final int umeng_socialize_login_qq=0x7f0a023c;
			public static final int umeng_socialize_msg_hor=0x7f0a023d;
			public static final int umeng_socialize_msg_min=0x7f0a023e;
			public static final int umeng_socialize_msg_sec=0x7f0a023f;
			public static final int umeng_socialize_near_At=0x7f0a0240;
			public static final int umeng_socialize_network_break_alert=0x7f0a0241;
			public static final int umeng_socialize_send=0x7f0a0242;
			public static final int umeng_socialize_send_btn_str=0x7f0a0243;
			public static final int umeng_socialize_share=0x7f0a0244;
			public static final int umeng_socialize_share_content=0x7f0a0245;
			public static final int umeng_socialize_text_add_custom_platform=0x7f0a0246;
			public static final int umeng_socialize_text_authorize=0x7f0a0247;
			public static final int umeng_socialize_text_choose_account=0x7f0a0248;
			public static final int umeng_socialize_text_comment_hint=0x7f0a0249;
			public static final int umeng_socialize_text_douban_key=0x7f0a024a;
			public static final int umeng_socialize_text_friend_list=0x7f0a024b;
			public static final int umeng_socialize_text_laiwang_dynamic_key=0x7f0a024c;
			public static final int umeng_socialize_text_laiwang_key=0x7f0a024d;
			public static final int umeng_socialize_text_loading_message=0x7f0a024e;
			public static final int umeng_socialize_text_login_fail=0x7f0a024f;
			public static final int umeng_socialize_text_qq_key=0x7f0a0250;
			public static final int umeng_socialize_text_qq_zone_key=0x7f0a0251;
			public static final int umeng_socialize_text_renren_key=0x7f0a0252;
			public static final int umeng_socialize_text_sina_key=0x7f0a0253;
			public static final int umeng_socialize_text_tencent_key=0x7f0a0254;
			public static final int umeng_socialize_text_tencent_no_connection=0x7f0a0255;
			public static final int umeng_socialize_text_tencent_no_install=0x7f0a0256;
			public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f0a0257;
			public static final int umeng_socialize_text_tencent_version_no_match=0x7f0a0258;
			public static final int umeng_socialize_text_ucenter=0x7f0a0259;
			public static final int umeng_socialize_text_unauthorize=0x7f0a025a;
			public static final int umeng_socialize_text_visitor=0x7f0a025b;
			public static final int umeng_socialize_text_waitting=0x7f0a025c;
			public static final int umeng_socialize_text_waitting_message=0x7f0a025d;
			public static final int umeng_socialize_text_waitting_qq=0x7f0a025e;
			public static final int umeng_socialize_text_waitting_qzone=0x7f0a025f;
			public static final int umeng_socialize_text_waitting_redirect=0x7f0a0260;
			public static final int umeng_socialize_text_waitting_share=0x7f0a0261;
			public static final int umeng_socialize_text_waitting_weixin=0x7f0a0262;
			public static final int umeng_socialize_text_waitting_weixin_circle=0x7f0a0263;
			public static final int umeng_socialize_text_waitting_yixin=0x7f0a0264;
			public static final int umeng_socialize_text_waitting_yixin_circle=0x7f0a0265;
			public static final int umeng_socialize_text_weixin_circle_key=0x7f0a0266;
			public static final int umeng_socialize_text_weixin_key=0x7f0a0267;
			public static final int umeng_socialize_tip_blacklist=0x7f0a0268;
			public static final int umeng_socialize_tip_loginfailed=0x7f0a0269;
			public static final int umeng_socialize_ucenter_login_title_guide=0x7f0a026a;
			public static final int umeng_socialize_ucenter_login_title_platform=0x7f0a026b;
			public static final int un_gesture_psd_infor=0x7f0a026c;
			public static final int underground_parking=0x7f0a026d;
			public static final int unlogin_tip=0x7f0a026e;
			public static final int user_bill=0x7f0a026f;
			public static final int user_car_manage=0x7f0a0270;
			public static final int user_center=0x7f0a0271;
			public static final int user_collect=0x7f0a0272;
			public static final int user_foot=0x7f0a0273;
			public static final int user_info=0x7f0a0274;
			public static final int user_message=0x7f0a0275;
			public static final int user_pay=0x7f0a0276;
			public static final int user_set=0x7f0a0277;
			public static final int user_wallet=0x7f0a0278;
			public static final int userinfo_age=0x7f0a0279;
			public static final int userinfo_avatar=0x7f0a027a;
			public static final int userinfo_car=0x7f0a027b;
			public static final int userinfo_indentify=0x7f0a027c;
			public static final int userinfo_nickname=0x7f0a027d;
			public static final int userinfo_phone=0x7f0a027e;
			public static final int userinfo_sex=0x7f0a027f;
			public static final int valet_arking=0x7f0a0280;
			public static final int valet_parking=0x7f0a0281;
			public static final int validity=0x7f0a0282;
			public static final int verify=0x7f0a0283;
			public static final int wanted_description=0x7f0a0284;
			public static final int wanted_details=0x7f0a0285;
			public static final int warm_prompt=0x7f0a0286;
			public static final int whatsapp_content=0x7f0a0287;
			public static final int whatsapp_no_client=0x7f0a0288;
			public static final int whatsapp_no_content=0x7f0a0289;
			public static final int whatsapp_showword=0x7f0a028a;
			public static final int withdrawals_record=0x7f0a028b;
			public static final int xlistview_footer_hint_normal=0x7f0a028c;
			public static final int xlistview_footer_hint_ready=0x7f0a028d;
			public static final int xlistview_header_hint_loading=0x7f0a028e;
			public static final int xlistview_header_hint_normal=0x7f0a028f;
			public static final int xlistview_header_hint_ready=0x7f0a0290;
			public static final int xlistview_header_last_time=0x7f0a0291;
			public static final int year=0x7f0a0292;
			public static final int ynote_content=0x7f0a0293;
			public static final int ynote_no_client=0x7f0a0294;
			public static final int ynote_no_content=0x7f0a0295;
			public static final int ynote_showword=0x7f0a0296;
			public static final int yuan=0x7f0a0297;
  }

  public static final class layout {
			public static final int activity_about_us=0x7f080000;
			public static final int activity_account_recharge=0x7f080001;
			public static final int activity_add_comment=0x7f080002;
			public static final int activity_amap_navigation=0x7f080003;
			public static final int activity_appeal_car=0x7f080004;
			public static final int activity_authen_failed=0x7f080005;
			public static final int activity_authening=0x7f080006;
			public static final int activity_auto_navigation=0x7f080007;
			public static final int activity_band_car=0x7f080008;
			public static final int activity_bill_detail=0x7f080009;
			public static final int activity_bill_detail_xiangyang=0x7f08000a;
			public static final int activity_bill_details=0x7f08000b;
			public static final int activity_bill_error=0x7f08000c;
			public static final int activity_bill_error_xy=0x7f08000d;
			public static final int activity_bind_plate_num=0x7f08000e;
			public static final int activity_buy_vip=0x7f08000f;
			public static final int activity_buy_vip_new=0x7f080010;
			public static final int activity_carno_edit=0x7f080011;
			public static final int activity_charge_station_info=0x7f080012;
			public static final int activity_comment_list=0x7f080013;
			public static final int activity_comment_release=0x7f080014;
			public static final int activity_contactservice=0x7f080015;
			public static final int activity_coupon_given_layout=0x7f080016;
			public static final int activity_enter_exit=0x7f080017;
			public static final int activity_enterprise_info=0x7f080018;
			public static final int activity_entry_record=0x7f080019;
			public static final int activity_entry_record_details=0x7f08001a;
			public static final int activity_entry_record_item=0x7f08001b;
			public static final int activity_entry_record_list=0x7f08001c;
			public static final int activity_entry_record_order_item=0x7f08001d;
			public static final int activity_feedback=0x7f08001e;
			public static final int activity_feedback_history_new=0x7f08001f;
			public static final int activity_feedback_new=0x7f080020;
			public static final int activity_feedback_xy=0x7f080021;
			public static final int activity_find_park=0x7f080022;
			public static final int activity_find_park_by_script=0x7f080023;
			public static final int activity_find_park_by_script1=0x7f080024;
			public static final int activity_find_park_by_voice=0x7f080025;
			public static final int activity_find_pwd_layout=0x7f080026;
			public static final int activity_guide=0x7f080027;
			public static final int activity_home_new=0x7f080028;
			public static final int activity_html=0x7f080029;
			public static final int activity_invite=0x7f08002a;
			public static final int activity_invoice_application=0x7f08002b;
			public static final int activity_lock_car=0x7f08002c;
			public static final int activity_login=0x7f08002d;
			public static final int activity_login_1=0x7f08002e;
			public static final int activity_login_other_layout=0x7f08002f;
			public static final int activity_main=0x7f080030;
			public static final int activity_main_new=0x7f080031;
			public static final int activity_member_info=0x7f080032;
			public static final int activity_message_info=0x7f080033;
			public static final int activity_message_list=0x7f080034;
			public static final int activity_message_setting=0x7f080035;
			public static final int activity_mine=0x7f080036;
			public static final int activity_modify_nickname=0x7f080037;
			public static final int activity_more_service=0x7f080038;
			public static final int activity_msg_center=0x7f080039;
			public static final int activity_my_bill=0x7f08003a;
			public static final int activity_my_park_place=0x7f08003b;
			public static final int activity_my_reservation=0x7f08003c;
			public static final int activity_my_wallet=0x7f08003d;
			public static final int activity_park_collect=0x7f08003e;
			public static final int activity_park_info=0x7f08003f;
			public static final int activity_park_info_correct=0x7f080040;
			public static final int activity_parking_history=0x7f080041;
			public static final int activity_parking_nearby=0x7f080042;
			public static final int activity_parking_report=0x7f080043;
			public static final int activity_parking_reservation=0x7f080044;
			public static final int activity_phone_bind_layout=0x7f080045;
			public static final int activity_photo_album=0x7f080046;
			public static final int activity_promotion=0x7f080047;
			public static final int activity_pub_parking_place=0x7f080048;
			public static final int activity_publish_seat_info_layout=0x7f080049;
			public static final int activity_qrcode=0x7f08004a;
			public static final int activity_red_packet=0x7f08004b;
			public static final int activity_reddetails=0x7f08004c;
			public static final int activity_register=0x7f08004d;
			public static final int activity_register_layout=0x7f08004e;
			public static final int activity_renew=0x7f08004f;
			public static final int activity_rental_details=0x7f080050;
			public static final int activity_renting_detail=0x7f080051;
			public static final int activity_reservation_park=0x7f080052;
			public static final int activity_reservation_park_info=0x7f080053;
			public static final int activity_reservation_park_info_new=0x7f080054;
			public static final int activity_reverse_main=0x7f080055;
			public static final int activity_roadside_pay=0x7f080056;
			public static final int activity_roadside_time=0x7f080057;
			public static final int activity_roadside_transition=0x7f080058;
			public static final int activity_seat_downlist=0x7f080059;
			public static final int activity_seat_img_pubout=0x7f08005a;
			public static final int activity_seat_mypub=0x7f08005b;
			public static final int activity_seat_rental=0x7f08005c;
			public static final int activity_seat_rental_pubin=0x7f08005d;
			public static final int activity_seat_rental_pubout=0x7f08005e;
			public static final int activity_seat_sell_lists_layout=0x7f08005f;
			public static final int activity_seat_share_layout=0x7f080060;
  }

  public static final class raw {
			public static final int beep=0x7f090000;
			public static final int msg=0x7f090001;
			public static final int shake_sound=0x7f090002;
			public static final int sound_dada=0x7f090003;
  }

  public static final class id {
    public static final int vTvAddCar=0x7f070784;
    public static final int vTvAddr=0x7f070785;
    public static final int vTvAffordable=0x7f070786;
    public static final int vTvAppointflag=0x7f070787;
    public static final int vTvBillingMethod=0x7f070788;
    public static final int vTvCall=0x7f070789;
    public static final int vTvCarLengthBit=0x7f07078a;
    public static final int vTvCarVerified=0x7f07078b;
    public static final int vTvChargeAmount=0x7f07078c;
    public static final int vTvClick=0x7f07078d;
    public static final int vTvContacts=0x7f07078e;
    public static final int vTvContent=0x7f07078f;
    public static final int vTvDate=0x7f070790;
    public static final int vTvDeadline=0x7f070791;
    public static final int vTvDesc=0x7f070792;
    public static final int vTvDetail=0x7f070793;
    public static final int vTvDistance=0x7f070794;
    public static final int vTvDistract=0x7f070795;
    public static final int vTvExpectedPlayingTime=0x7f070796;
    public static final int vTvExpectedPlayingTimePrompt=0x7f070797;
    public static final int vTvExplain=0x7f070798;
    public static final int vTvLabel1=0x7f070799;
    public static final int vTvLabel2=0x7f07079a;
    public static final int vTvLabel3=0x7f07079b;
    public static final int vTvLicensePlate=0x7f07079c;
    public static final int vTvLocation=0x7f07079d;
    public static final int vTvLogin=0x7f07079e;
    public static final int vTvLookBit=0x7f07079f;
    public static final int vTvMoreComment=0x7f0707a0;
    public static final int vTvMoreCommentLayout=0x7f0707a1;
    public static final int vTvMsg=0x7f0707a2;
    public static final int vTvNearby=0x7f0707a3;
    public static final int vTvParkAddressName=0x7f0707a4;
    public static final int vTvParkDistance=0x7f0707a5;
    public static final int vTvParkName=0x7f0707a6;
    public static final int vTvParkNum=0x7f0707a7;
    public static final int vTvParkNumber=0x7f0707a8;
    public static final int vTvParkTag=0x7f0707a9;
    public static final int vTvParking=0x7f0707aa;
    public static final int vTvParkingAddress=0x7f0707ab;
    public static final int vTvParkingLocation=0x7f0707ac;
    public static final int vTvParkingNum=0x7f0707ad;
    public static final int vTvParkingReservation=0x7f0707ae;
    public static final int vTvPaymentMethod=0x7f0707af;
    public static final int vTvPhoneNumber=0x7f0707b0;
    public static final int vTvPictureProgress=0x7f0707b1;
    public static final int vTvPrice=0x7f0707b2;
    public static final int vTvReferencePrice=0x7f0707b3;
    public static final int vTvReferencePriceContent=0x7f0707b4;
    public static final int vTvRent=0x7f0707b5;
    public static final int vTvSearch=0x7f0707b6;
    public static final int vTvSeatTitle=0x7f0707b7;
    public static final int vTvSelectBit=0x7f0707b8;
    public static final int vTvSelectLicensePlate=0x7f0707b9;
    public static final int vTvShareAmount=0x7f0707ba;
    public static final int vTvShareParking=0x7f0707bb;
    public static final int vTvShareParkingSub=0x7f0707bc;
    public static final int vTvSmartCitySub=0x7f0707bd;
    public static final int vTvStatus=0x7f0707be;
    public static final int vTvSurplus=0x7f0707bf;
    public static final int vTvTimeSetting=0x7f0707c0;
    public static final int vTvTitle=0x7f0707c1;
    public static final int vTvTxt=0x7f0707c2;
    public static final int vTvTxt1=0x7f0707c3;
    public static final int vTvTxt2=0x7f0707c4;
    public static final int vTvTxt3=0x7f0707c5;
    public static final int vTvTxt4=0x7f0707c6;
    public static final int vTvTxt5=0x7f0707c7;
    public static final int vTvUserName=0x7f0707c8;
    public static final int vTvValetParking=0x7f0707c9;
    public static final int vTvValetParkingSub=0x7f0707ca;
    public static final int vTvWanted=0x7f0707cb;
    public static final int vTvWithdrawalsRecord=0x7f0707cc;
    public static final int vTvWriteComment=0x7f0707cd;
    public static final int vTv_pub=0x7f0707ce;
    public static final int vTvbalanceTips=0x7f0707cf;
    public static final int vTvlongCountdown=0x7f0707d0;
    public static final int vType=0x7f0707d1;
    public static final int vVDividingLine=0x7f0707d2;
    public static final int vVDividingLine1=0x7f0707d3;
    public static final int vVDividingLine2=0x7f0707d4;
    public static final int vVLine=0x7f0707d5;
    public static final int vVpAd=0x7f0707d6;
    public static final int vVpContent=0x7f0707d7;
    public static final int vVsAffordableList=0x7f0707d8;
    public static final int vVsSharedParkList=0x7f0707d9;
    public static final int v_cutOffRule=0x7f0707da;
    public static final int v_rdview0=0x7f0707db;
    public static final int validity_tv=0x7f0707dc;
    public static final int verify_btn=0x7f0707dd;
    public static final int very_good=0x7f0707de;
    public static final int view1=0x7f0707df;
    public static final int view2=0x7f0707e0;
    public static final int view3=0x7f0707e1;
    public static final int view5=0x7f0707e2;
    public static final int view6=0x7f0707e3;
    public static final int view_flipper=0x7f0707e4;
    public static final int view_image=0x7f0707e5;
    public static final int view_pager=0x7f0707e6;
    public static final int view_root=0x7f0707e7;
    public static final int view_top=0x7f0707e8;
    public static final int viewfinder_view=0x7f0707e9;
    public static final int vip_pagers=0x7f0707ea;
    public static final int vip_time=0x7f0707eb;
    public static final int vivImg=0x7f0707ec;
    public static final int vlLayout=0x7f0707ed;
    public static final int vlLayoutManage=0x7f0707ee;
    public static final int vp_wallet=0x7f0707ef;
    public static final int vprCar=0x7f0707f0;
    public static final int vprPictureShow=0x7f0707f1;
    public static final int vtvCarid=0x7f0707f2;
    public static final int vtvTelephone=0x7f0707f3;
    public static final int vtv_evi=0x7f0707f4;
    public static final int vtv_short_share_tips=0x7f0707f5;
    public static final int wallet_balance_tv=0x7f0707f6;
    public static final int wallet_iv=0x7f0707f7;
    public static final int wallet_tv1=0x7f0707f8;
    public static final int waring_icon=0x7f0707f9;
    public static final int webView=0x7f0707fa;
    public static final int webview=0x7f0707fb;
    public static final int weixin_container=0x7f0707fc;
    public static final int weixin_icon=0x7f0707fd;
    public static final int weixin_pay=0x7f0707fe;
    public static final int weixin_rl=0x7f0707ff;
    public static final int welcome_iv=0x7f070800;
    public static final int wesday=0x7f070801;
    public static final int white_btn=0x7f070802;
    public static final int wvContent=0x7f070803;
    public static final int wvPopwin=0x7f070804;
    public static final int wv_help=0x7f070805;
    public static final int wv_wheelview1=0x7f070806;
    public static final int wx_line=0x7f070807;
    public static final int wx_pay_container=0x7f070808;
    public static final int xiangyang_main_one=0x7f070809;
    public static final int xiangyang_main_three=0x7f07080a;
    public static final int xiangyang_main_two=0x7f07080b;
    public static final int xxday=0x7f07080c;
    public static final int year_pv=0x7f07080d;
    public static final int yellow_right_arrow=0x7f07080e;
    public static final int zfb_container=0x7f07080f;
    public static final int zfb_line=0x7f070810;
    public static final int zfb_pay=0x7f070811;
    public static final int zfb_pay_container=0x7f070812;
    public static final int zpan=0x7f070813;
  }

  public static final class drawable {
    public static final int about_as_icon=0x7f060000;
    public static final int about_logo=0x7f060001;
    public static final int account_recharge=0x7f060002;
    public static final int actionsheet_bottom_normal=0x7f060003;
    public static final int actionsheet_bottom_pressed=0x7f060004;
    public static final int actionsheet_bottom_selector=0x7f060005;
    public static final int actionsheet_middle_normal=0x7f060006;
    public static final int actionsheet_middle_pressed=0x7f060007;
    public static final int actionsheet_middle_selector=0x7f060008;
    public static final int actionsheet_single_normal=0x7f060009;
    public static final int actionsheet_single_pressed=0x7f06000a;
    public static final int actionsheet_single_selector=0x7f06000b;
    public static final int actionsheet_top_normal=0x7f06000c;
    public static final int actionsheet_top_pressed=0x7f06000d;
    public static final int actionsheet_top_selector=0x7f06000e;
    public static final int add_car_icon=0x7f06000f;
    public static final int add_img=0x7f060010;
    public static final int add_park_place_btn=0x7f060011;
    public static final int alert_bg=0x7f060012;
    public static final int alert_bottom_item_bg=0x7f060013;
    public static final int alert_bottom_left_item_bg=0x7f060014;
    public static final int alert_bottom_right_item_bg=0x7f060015;
    public static final int alert_btn_left_pressed=0x7f060016;
    public static final int alert_btn_right_pressed=0x7f060017;
    public static final int alert_btn_single_pressed=0x7f060018;
    public static final int alert_item_bg=0x7f060019;
    public static final int alert_top_item_bg=0x7f06001a;
    public static final int alertdialog_left_selector=0x7f06001b;
    public static final int alertdialog_right_selector=0x7f06001c;
    public static final int alertdialog_single_selector=0x7f06001d;
    public static final int already_over=0x7f06001e;
    public static final int amap_car=0x7f06001f;
    public static final int amap_end=0x7f060020;
    public static final int amap_man=0x7f060021;
    public static final int amap_start=0x7f060022;
    public static final int amap_through=0x7f060023;
    public static final int app_logo=0x7f060024;
    public static final int app_logo_tnar=0x7f060025;
    public static final int appeal_delete=0x7f060026;
    public static final int appeal_succ=0x7f060027;
    public static final int arrow_down=0x7f060028;
    public static final int arrow_right=0x7f060029;
    public static final int arrow_top=0x7f06002a;
    public static final int background_tab=0x7f06002b;
    public static final int balance_not_enought=0x7f06002c;
    public static final int bank_card_icon=0x7f06002d;
    public static final int bg_black=0x7f06002e;
    public static final int bg_blue=0x7f06002f;
    public static final int bg_blue1=0x7f060030;
    public static final int bg_blue_rounded_hollow_frame=0x7f060031;
    public static final int bg_bottom_bar=0x7f060032;
    public static final int bg_gray=0x7f060033;
    public static final int bg_gray1=0x7f060034;
    public static final int bg_gray_hollow_rounded_borders=0x7f060035;
    public static final int bg_gray_hollow_rounded_borders_white=0x7f060036;
    public static final int bg_orange_bottomleft_radius=0x7f060037;
    public static final int bg_orange_bottomright_radius=0x7f060038;
    public static final int bg_orange_hollow_rounded_borders=0x7f060039;
    public static final int bg_orange_rounded_borders=0x7f06003a;
    public static final int bg_orange_rounded_hollow_frame=0x7f06003b;
    public static final int bg_orange_topleft_radius=0x7f06003c;
    public static final int bg_orange_topright_radius=0x7f06003d;
    public static final int bg_picture_progress=0x7f06003e;
    public static final int bg_red=0x7f06003f;
    public static final int bg_red1=0x7f060040;
    public static final int bg_rounded_hollow_red_border=0x7f060041;
    public static final int bg_select_ctiy=0x7f060042;
    public static final int bg_select_ctiy_highlight=0x7f060043;
    public static final int bg_shape_green_rounded_square=0x7f060044;
    public static final int bg_share_park_add=0x7f060045;
    public static final int bg_share_parking_info=0x7f060046;
    public static final int bg_share_parking_info2=0x7f060047;
    public static final int bg_share_parking_price=0x7f060048;
    public static final int bg_state=0x7f060049;
    public static final int bg_vip_liugeyue=0x7f06004a;
    public static final int bg_vip_sangeyue=0x7f06004b;
    public static final int bg_vip_yigeyue=0x7f06004c;
    public static final int bg_vip_yinian=0x7f06004d;
    public static final int bg_white=0x7f06004e;
    public static final int bg_white1=0x7f06004f;
    public static final int bg_white_20=0x7f060050;
    public static final int bg_white_rounded_borders=0x7f060051;
    public static final int bg_white_rounded_search_box=0x7f060052;
    public static final int bg_yellow=0x7f060053;
    public static final int bg_yellow_hollow=0x7f060054;
    public static final int bg_yellow_rounded_borders=0x7f060055;
    public static final int bill_new=0x7f060056;
    public static final int blend_dialog_frame=0x7f060057;
    public static final int blend_view_bg_default=0x7f060058;
    public static final int blue_bg=0x7f060059;
    public static final int book_carport=0x7f06005a;
    public static final int btn_add=0x7f06005b;
    public static final int btn_click_h=0x7f06005c;
    public static final int btn_click_nor=0x7f06005d;
    public static final int btn_font_selector=0x7f06005e;
    public static final int btn_less=0x7f06005f;
    public static final int btn_lv_main=0x7f060060;
    public static final int btn_lv_minor=0x7f060061;
    public static final int btn_lv_secondary=0x7f060062;
    public static final int btn_map_fangda=0x7f060063;
    public static final int btn_map_souxiao=0x7f060064;
    public static final int btn_mine=0x7f060065;
    public static final int btn_redpacket_dialog=0x7f060066;
    public static final int btn_round_pressable=0x7f060067;
    public static final int btn_round_rectangle=0x7f060068;
    public static final int btn_round_rectangle_gray=0x7f060069;
    public static final int btn_round_rectangle_yellow=0x7f06006a;
    public static final int btn_selector=0x7f06006b;
    public static final int btn_shop_find_park=0x7f06006c;
    public static final int btn_title_plus=0x7f06006d;
    public static final int btn_title_retrun=0x7f06006e;
    public static final int btn_user_bill=0x7f06006f;
    public static final int btn_user_car_manage=0x7f060070;
    public static final int btn_user_collect=0x7f060071;
    public static final int btn_user_foot=0x7f060072;
    public static final int btn_user_info=0x7f060073;
    public static final int btn_user_message=0x7f060074;
    public static final int btn_user_pay=0x7f060075;
    public static final int btn_user_set=0x7f060076;
    public static final int btn_user_text=0x7f060077;
    public static final int btn_user_wallet=0x7f060078;
    public static final int buy_succ=0x7f060079;
    public static final int buy_succ_time=0x7f06007a;
    public static final int buy_vip=0x7f06007b;
    public static final int buy_vip_bg=0x7f06007c;
    public static final int buy_vip_icon=0x7f06007d;
    public static final int buyvip=0x7f06007e;
    public static final int callservice=0x7f06007f;
    public static final int camera=0x7f060080;
    public static final int camerasmall=0x7f060081;
    public static final int can_not_parking_bg=0x7f060082;
    public static final int car_add=0x7f060083;
    public static final int car_add_bg=0x7f060084;
    public static final int car_id_bg=0x7f060085;
    public static final int car_id_search_bg=0x7f060086;
    public static final int car_license_blue=0x7f060087;
    public static final int car_license_yellow=0x7f060088;
    public static final int car_seat=0x7f060089;
    public static final int car_style_green_selector=0x7f06008a;
    public static final int car_style_orange_selector=0x7f06008b;
    public static final int car_style_selector=0x7f06008c;
    public static final int car_style_white_selector=0x7f06008d;
    public static final int carid_bg=0x7f06008e;
    public static final int center_car_mngr=0x7f06008f;
    public static final int center_comm_park=0x7f060090;
    public static final int center_msg=0x7f060091;
    public static final int center_recharge=0x7f060092;
    public static final int center_setting=0x7f060093;
    public static final int center_wallet=0x7f060094;
    public static final int charge_idel=0x7f060095;
    public static final int charge_occupy=0x7f060096;
    public static final int charge_up_end=0x7f060097;
    public static final int charge_up_error=0x7f060098;
    public static final int charge_up_fast=0x7f060099;
    public static final int charge_up_fighting=0x7f06009a;
    public static final int charge_up_no=0x7f06009b;
    public static final int charge_up_slow=0x7f06009c;
    public static final int charging_station_bg=0x7f06009d;
    public static final int charging_station_line_bg=0x7f06009e;
    public static final int checkbox_selector=0x7f06009f;
    public static final int chepai=0x7f0600a0;
    public static final int chuchang=0x7f0600a1;
    public static final int circle=0x7f0600a2;
    public static final int circle_green=0x7f0600a3;
    public static final int circle_orange_20=0x7f0600a4;
    public static final int circle_orange_80=0x7f0600a5;
    public static final int circle_red=0x7f0600a6;
    public static final int circle_red_20=0x7f0600a7;
    public static final int circle_white_20=0x7f0600a8;
    public static final int clean_nickname=0x7f0600a9;
    public static final int cleartext=0x7f0600aa;
    public static final int close_btn_icon=0x7f0600ab;
    public static final int collect_go_to=0x7f0600ac;
    public static final int collect_star=0x7f0600ad;
    public static final int com_facebook_button_background=0x7f0600ae;
    public static final int com_facebook_button_icon=0x7f0600af;
    public static final int com_facebook_button_like_background=0x7f0600b0;
    public static final int com_facebook_button_login_silver_background=0x7f0600b1;
    public static final int com_facebook_button_send_background=0x7f0600b2;
    public static final int com_facebook_button_send_icon=0x7f0600b3;
    public static final int com_facebook_profile_picture_blank_portrait=0x7f0600b4;
    public static final int com_facebook_profile_picture_blank_square=0x7f0600b5;
    public static final int comm_park_addr_icon=0x7f0600b6;
    public static final int comment_icon=0x7f0600b7;
    public static final int common_black_selector=0x7f0600b8;
    public static final int common_listview_headview_red_arrow=0x7f0600b9;
    public static final int common_progressbar=0x7f0600ba;
    public static final int common_selector=0x7f0600bb;
    public static final int connect_to_us=0x7f0600bc;
    public static final int contact_btn_selector=0x7f0600bd;
    public static final int correction=0x7f0600be;
    public static final int coupon_checkbox=0x7f0600bf;
    public static final int coupon_checkbox_checked=0x7f0600c0;
    public static final int coupon_checkbox_selector=0x7f0600c1;
    public static final int coupons_bg=0x7f0600c2;
    public static final int coupons_green_bg=0x7f0600c3;
    public static final int custom_ratingbar=0x7f0600c4;
    public static final int dash_black_line=0x7f0600c5;
    public static final int dash_line=0x7f0600c6;
    public static final int date_bg=0x7f0600c7;
    public static final int date_checked_bg=0x7f0600c8;
    public static final int date_selector=0x7f0600c9;
    public static final int default_icon=0x7f0600ca;
    public static final int default_msg_img=0x7f0600cb;
    public static final int default_ptr_flip=0x7f0600cc;
    public static final int default_ptr_rotate=0x7f0600cd;
    public static final int dialog_bg=0x7f0600ce;
    public static final int dialog_get_redpacket_bg=0x7f0600cf;
    public static final int dialog_get_redpacket_bg2=0x7f0600d0;
    public static final int dialog_hide_dialog=0x7f0600d1;
    public static final int dialog_tnar_icon=0x7f0600d2;
    public static final int dir1=0x7f0600d3;
    public static final int dir10=0x7f0600d4;
    public static final int dir11=0x7f0600d5;
    public static final int dir12=0x7f0600d6;
    public static final int dir13=0x7f0600d7;
    public static final int dir14=0x7f0600d8;
    public static final int dir15=0x7f0600d9;
    public static final int dir16=0x7f0600da;
    public static final int dir2=0x7f0600db;
    public static final int dir3=0x7f0600dc;
    public static final int dir4=0x7f0600dd;
    public static final int dir5=0x7f0600de;
    public static final int dir6=0x7f0600df;
    public static final int dir7=0x7f0600e0;
    public static final int dir8=0x7f0600e1;
    public static final int dir9=0x7f0600e2;
    public static final int dir_choose=0x7f0600e3;
    public static final int discov_main_selector=0x7f0600e4;
    public static final int driving_license=0x7f0600e5;
    public static final int entry_dialog_btn_bg=0x7f0600e6;
    public static final int entry_dialog_white_bg=0x7f0600e7;
    public static final int entry_dialog_white_bg1=0x7f0600e8;
    public static final int entry_parking_error_icon=0x7f0600e9;
    public static final int entry_record_order_bg=0x7f0600ea;
    public static final int error_msg=0x7f0600eb;
    public static final int escape_check_selector=0x7f0600ec;
    public static final int et_round_corner_bg=0x7f0600ed;
    public static final int filter_bg=0x7f0600ee;
    public static final int filter_selected_bg=0x7f0600ef;
    public static final int filter_selector=0x7f0600f0;
    public static final int find_carport=0x7f0600f1;
    public static final int find_park_by_name_x13=0x7f0600f2;
    public static final int find_park_script_back=0x7f0600f3;
    public static final int find_park_script_voice=0x7f0600f4;
    public static final int goicon=0x7f0600f5;
    public static final int goumai=0x7f0600f6;
    public static final int gray_bg=0x7f0600f7;
    public static final int green_bg=0x7f0600f8;
    public static final int guide_arrow=0x7f0600f9;
    public static final int guide_arrow_img=0x7f0600fa;
    public static final int guoqiquan=0x7f0600fb;
    public static final int half_trans=0x7f0600fc;
    public static final int home_bind_car_icon=0x7f0600fd;
    public static final int home_car_bg=0x7f0600fe;
    public static final int hychongzhi=0x7f0600ff;
    public static final int i_know_btn=0x7f060100;
    public static final int ic_back_new=0x7f060101;
    public static final int ic_balance_icon=0x7f060102;
    public static final int ic_blue_car=0x7f060103;
    public static final int ic_bottom_arrwo=0x7f060104;
    public static final int ic_buy_new=0x7f060105;
    public static final int ic_coupon_new=0x7f060106;
    public static final int ic_delete=0x7f060107;
    public static final int ic_escape_pay_icon=0x7f060108;
    public static final int ic_fapiao=0x7f060109;
    public static final int ic_five_star=0x7f06010a;
    public static final int ic_five_star_normal=0x7f06010b;
    public static final int ic_fj_tab_icon=0x7f06010c;
    public static final int ic_fj_tab_icon_nor=0x7f06010d;
    public static final int ic_green_car=0x7f06010e;
    public static final int ic_home_icon=0x7f06010f;
    public static final int ic_home_selected_icon=0x7f060110;
    public static final int ic_icon_24hour=0x7f060111;
    public static final int ic_icon_arrow_down=0x7f060112;
    public static final int ic_icon_arrow_down_yellow=0x7f060113;
    public static final int ic_icon_car_seat=0x7f060114;
    public static final int ic_icon_carno=0x7f060115;
    public static final int ic_icon_check_in=0x7f060116;
    public static final int ic_icon_check_in_nor=0x7f060117;
    public static final int ic_icon_check_no=0x7f060118;
    public static final int ic_icon_check_yes=0x7f060119;
    public static final int ic_icon_close=0x7f06011a;
    public static final int ic_icon_license_tips=0x7f06011b;
    public static final int ic_icon_license_tips1=0x7f06011c;
    public static final int ic_icon_license_tips2=0x7f06011d;
    public static final int ic_icon_month_card=0x7f06011e;
    public static final int ic_icon_othre_crar=0x7f06011f;
    public static final int ic_icon_ourism_card=0x7f060120;
    public static final int ic_icon_park=0x7f060121;
    public static final int ic_icon_parktime=0x7f060122;
    public static final int ic_icon_quick_recharge=0x7f060123;
    public static final int ic_icon_recharge=0x7f060124;
    public static final int ic_icon_select_no=0x7f060125;
    public static final int ic_icon_select_yes=0x7f060126;
    public static final int ic_icon_select_yes_green=0x7f060127;
    public static final int ic_icon_select_yes_orange=0x7f060128;
    public static final int ic_icon_select_yes_white=0x7f060129;
    public static final int ic_icon_selected_yes=0x7f06012a;
    public static final int ic_icon_six_carde=0x7f06012b;
    public static final int ic_icon_three_card=0x7f06012c;
    public static final int ic_icon_warning=0x7f06012d;
    public static final int ic_icon_year_card=0x7f06012e;
        public static final int park_info_collect_selected=0x7f0602e3;
        public static final int park_info_comment=0x7f0602e4;
        public static final int park_info_frame_green=0x7f0602e5;
        public static final int park_info_frame_red=0x7f0602e6;
        public static final int park_info_frame_yellow=0x7f0602e7;
        public static final int park_info_icon=0x7f0602e8;
        public static final int park_info_img_default=0x7f0602e9;
        public static final int park_info_navigation=0x7f0602ea;
        public static final int park_info_order=0x7f0602eb;
        public static final int park_info_p_green=0x7f0602ec;
        public static final int park_info_p_red=0x7f0602ed;
        public static final int park_info_p_yellow=0x7f0602ee;
        public static final int park_info_right_icon=0x7f0602ef;
        public static final int park_info_share=0x7f0602f0;
        public static final int park_info_wash_order=0x7f0602f1;
        public static final int park_orange_icon=0x7f0602f2;
        public static final int park_pay_icon=0x7f0602f3;
        public static final int park_place_bg=0x7f0602f4;
        public static final int park_place_bg1=0x7f0602f5;
        public static final int park_place_right_bg=0x7f0602f6;
        public static final int park_place_right_selector=0x7f0602f7;
        public static final int park_place_selected_bg=0x7f0602f8;
        public static final int park_place_selected_bg1=0x7f0602f9;
        public static final int park_place_selected_right_bg=0x7f0602fa;
        public static final int park_place_selector=0x7f0602fb;
        public static final int park_place_selector1=0x7f0602fc;
        public static final int park_red_icon=0x7f0602fd;
        public static final int park_wz_icon=0x7f0602fe;
        public static final int parking_detail_bg=0x7f0602ff;
        public static final int parking_his_head1=0x7f060300;
        public static final int parking_history_car_icon=0x7f060301;
        public static final int parking_over_time_icon=0x7f060302;
        public static final int parking_pay_search_bg=0x7f060303;
        public static final int parking_report_bg=0x7f060304;
        public static final int pay_bg_city=0x7f060305;
        public static final int pay_bg_green=0x7f060306;
        public static final int pay_bg_mix=0x7f060307;
        public static final int pay_bg_nest=0x7f060308;
        public static final int pay_bg_red=0x7f060309;
        public static final int pay_bg_xx=0x7f06030a;
        public static final int pay_bg_yellow=0x7f06030b;
        public static final int pay_button_normal=0x7f06030c;
        public static final int pay_button_pressed=0x7f06030d;
        public static final int pay_button_selector=0x7f06030e;
        public static final int pay_choose_bg=0x7f06030f;
        public static final int pay_main_icon=0x7f060310;
        public static final int pay_succ_recharge_icon=0x7f060311;
        public static final int pay_time=0x7f060312;
        public static final int phone=0x7f060313;
        public static final int pic_dir=0x7f060314;
        public static final int picture_unselected=0x7f060315;
        public static final int pictures_no=0x7f060316;
        public static final int pictures_selected=0x7f060317;
        public static final int pos0=0x7f060318;
        public static final int pos1=0x7f060319;
        public static final int pos2=0x7f06031a;
        public static final int pos3=0x7f06031b;
        public static final int pull_to_refresh_arrow=0x7f06031c;
        public static final int qq_shoufa=0x7f06031d;
        public static final int question=0x7f06031e;
        public static final int radio_btn_selector=0x7f06031f;
        public static final int radio_check=0x7f060320;
        public static final int radio_selector=0x7f060321;
        public static final int radio_uncheck=0x7f060322;
        public static final int radiobutton_selector=0x7f060323;
        public static final int ratingbar_click=0x7f060324;
        public static final int recharge=0x7f060325;
        public static final int recharge_alipay=0x7f060326;
        public static final int recharge_checked=0x7f060327;
        public static final int recharge_unchecked=0x7f060328;
        public static final int recharge_wx=0x7f060329;
        public static final int recharge_yj=0x7f06032a;
        public static final int rectangle=0x7f06032b;
        public static final int red_gray=0x7f06032c;
        public static final int red_packet_addr=0x7f06032d;
        public static final int red_packet_car=0x7f06032e;
        public static final int red_packet_down=0x7f06032f;
        public static final int red_packet_home=0x7f060330;
        public static final int red_packet_icon=0x7f060331;
        public static final int red_packet_item_icon=0x7f060332;
        public static final int red_packet_pay=0x7f060333;
        public static final int red_packet_search=0x7f060334;
        public static final int red_packet_selector=0x7f060335;
        public static final int red_packet_shape=0x7f060336;
        public static final int red_packet_share=0x7f060337;
        public static final int red_packet_time=0x7f060338;
        public static final int red_pkg_rain_btn=0x7f060339;
        public static final int red_pkg_rain_icon=0x7f06033a;
        public static final int red_rain_result_bg=0x7f06033b;
        public static final int red_rain_result_title_1=0x7f06033c;
        public static final int red_rain_result_title_2=0x7f06033d;
        public static final int red_rain_result_title_3=0x7f06033e;
        public static final int redbao=0x7f06033f;
        public static final int refresh_loading_bg=0x7f060340;
        public static final int register_coupons_icon=0x7f060341;
        public static final int register_msg=0x7f060342;
        public static final int register_phone_0=0x7f060343;
        public static final int register_phone_1=0x7f060344;
        public static final int register_phone_selector=0x7f060345;
        public static final int register_pwd_0=0x7f060346;
        public static final int register_pwd_1=0x7f060347;
        public static final int register_pwd_selector=0x7f060348;
        public static final int register_sjyzm_0=0x7f060349;
        public static final int register_sjyzm_1=0x7f06034a;
        public static final int register_sjyzm_selector=0x7f06034b;
        public static final int register_title1_icon=0x7f06034c;
        public static final int register_yzm_0=0x7f06034d;
        public static final int register_yzm_1=0x7f06034e;
        public static final int register_yzm_selector=0x7f06034f;
        public static final int renewal_bg=0x7f060350;
        public static final int reverse_address=0x7f060351;
        public static final int reverse_icon=0x7f060352;
        public static final int reverse_name=0x7f060353;
        public static final int right_arrow=0x7f060354;
        public static final int round_grey=0x7f060355;
        public static final int round_yellow=0x7f060356;
        public static final int search_bg=0x7f060357;
        public static final int search_btn_20_bg=0x7f060358;
        public static final int search_btn_20_selector=0x7f060359;
        public static final int search_btn_bg=0x7f06035a;
        public static final int search_btn_red_20_bg=0x7f06035b;
        public static final int search_btn_selected_10_bg=0x7f06035c;
        public static final int search_btn_selected_20_bg=0x7f06035d;
        public static final int search_btn_selected_bg=0x7f06035e;
        public static final int search_btn_selector=0x7f06035f;
        public static final int search_btn_unable_bg=0x7f060360;
        public static final int search_history_icon=0x7f060361;
        public static final int search_park=0x7f060362;
        public static final int seat_detail_desc=0x7f060363;
        public static final int seat_detail_distract=0x7f060364;
        public static final int seat_detail_position=0x7f060365;
        public static final int selected_icon_all=0x7f060366;
        public static final int selected_icon_all_white=0x7f060367;
        public static final int selected_icon_park=0x7f060368;
        public static final int selected_icon_park_white=0x7f060369;
        public static final int selected_icon_road=0x7f06036a;
        public static final int selected_icon_road_white=0x7f06036b;
        public static final int selected_time=0x7f06036c;
        public static final int selector_bg_rounded_white_gray_border=0x7f06036d;
        public static final int selector_bg_select_city_text=0x7f06036e;
        public static final int selector_bottomleft=0x7f06036f;
        public static final int selector_bottomright=0x7f060370;
        public static final int selector_middle=0x7f060371;
        public static final int selector_my_wallet=0x7f060372;
        public static final int selector_topleft=0x7f060373;
        public static final int selector_topright=0x7f060374;
        public static final int self_pay=0x7f060375;
        public static final int semi_black=0x7f060376;
        public static final int send_btn_selector=0x7f060377;
        public static final int service_bg_tnar=0x7f060378;
        public static final int setting_about=0x7f060379;
        public static final int setting_clear_cache=0x7f06037a;
        public static final int setting_feedback=0x7f06037b;
        public static final int setting_msg=0x7f06037c;
        public static final int setting_on_off_selector=0x7f06037d;
        public static final int setting_private=0x7f06037e;
        public static final int setting_turn_off=0x7f06037f;
        public static final int setting_turn_on=0x7f060380;
        public static final int setting_update=0x7f060381;
        public static final int shadow=0x7f060382;
        public static final int shake_umeng_socialize_close=0x7f060383;
        public static final int shake_umeng_socialize_close_button_style=0x7f060384;
        public static final int shake_umeng_socialize_close_pressed=0x7f060385;
        public static final int shake_umeng_socialize_edittext_corner=0x7f060386;
        public static final int shake_umeng_socialize_imgview_border=0x7f060387;
        public static final int shake_umeng_socialize_preview_edit_corners_style=0x7f060388;
        public static final int shake_umeng_socialize_shake_layout_corner=0x7f060389;
        public static final int shake_umeng_socialize_share_btn_style=0x7f06038a;
        public static final int shape_button_gray=0x7f06038b;
        public static final int shape_buy_vip=0x7f06038c;
        public static final int shape_buy_vip1=0x7f06038d;
        public static final int shape_buy_vip2=0x7f06038e;
        public static final int shape_buy_vip3=0x7f06038f;
        public static final int shape_buy_vip4=0x7f060390;
        public static final int shape_circle=0x7f060391;
        public static final int shape_circle_point_grey=0x7f060392;
        public static final int shape_circle_point_orange=0x7f060393;
        public static final int shape_dividing_line=0x7f060394;
        public static final int shape_keyboard=0x7f060395;
        public static final int shape_keyboard_preview=0x7f060396;
        public static final int shape_login_white=0x7f060397;
        public static final int shape_map_content=0x7f060398;
        public static final int shape_map_content2=0x7f060399;
        public static final int shape_my_vip1=0x7f06039a;
        public static final int shape_my_vip2=0x7f06039b;
        public static final int shape_my_vip3=0x7f06039c;
        public static final int shape_my_vip4=0x7f06039d;
        public static final int shape_my_wallet_to_recharge=0x7f06039e;
        public static final int shape_my_wallet_to_recharge_c=0x7f06039f;
        public static final int shape_new=0x7f0603a0;
        public static final int shape_new_bottom_left=0x7f0603a1;
        public static final int shape_new_bottom_left_and_right=0x7f0603a2;
        public static final int shape_new_bottom_right=0x7f0603a3;
        public static final int shape_raidus=0x7f0603a4;
        public static final int shape_raidus_a=0x7f0603a5;
        public static final int shape_raidus_b=0x7f0603a6;
        public static final int shape_raidus_bottomleft=0x7f0603a7;
        public static final int shape_raidus_bottomleft_c=0x7f0603a8;
        public static final int shape_raidus_bottomright=0x7f0603a9;
        public static final int shape_raidus_bottomright_c=0x7f0603aa;
        public static final int shape_raidus_c=0x7f0603ab;
        public static final int shape_raidus_d=0x7f0603ac;
        public static final int shape_raidus_more=0x7f0603ad;
        public static final int shape_raidus_topleft=0x7f0603ae;
        public static final int shape_raidus_topleft_c=0x7f0603af;
        public static final int shape_raidus_topright=0x7f0603b0;
        public static final int shape_raidus_topright_c=0x7f0603b1;
        public static final int shape_raidus_white=0x7f0603b2;
        public static final int shape_search_black_border=0x7f0603b3;
        public static final int shape_search_gray_border=0x7f0603b4;
        public static final int shape_space_item=0x7f0603b5;
        public static final int shape_space_item1=0x7f0603b6;
        public static final int shape_space_item_h=0x7f0603b7;
        public static final int shape_transcircle=0x7f0603b8;
        public static final int shape_vip_carno=0x7f0603b9;
        public static final int shape_vipcard_b=0x7f0603ba;
        public static final int share_btn_bg=0x7f0603bb;
        public static final int share_over=0x7f0603bc;
        public static final int share_qq=0x7f0603bd;
        public static final int share_qzone=0x7f0603be;
        public static final int share_wechat=0x7f0603bf;
        public static final int share_wxcircle=0x7f0603c0;
        public static final int shichang=0x7f0603c1;
        public static final int short_share_state_selector=0x7f0603c2;
        public static final int site_comment_photo=0x7f0603c3;
        public static final int six_card_bg=0x7f0603c4;
        public static final int smart_city=0x7f0603c5;
        public static final int smenu_itembg_selector=0x7f0603c6;
        public static final int smenu_itembg_selector2=0x7f0603c7;
        public static final int sq_induce=0x7f0603c8;
        public static final int sq_jiantou=0x7f0603c9;
        public static final int sq_main=0x7f0603ca;
        public static final int sq_real_time=0x7f0603cb;
        public static final int sq_weizhi=0x7f0603cc;
        public static final int start=0x7f0603cd;
        public static final int stop_car=0x7f0603ce;
        public static final int switch_custom_thumb_off=0x7f0603cf;
        public static final int switch_custom_thumb_on=0x7f0603d0;
        public static final int switch_custom_track_off=0x7f0603d1;
        public static final int switch_custom_track_on=0x7f0603d2;
        public static final int switch_custom_track_selector=0x7f0603d3;
        public static final int switch_off=0x7f0603d4;
        public static final int switch_on=0x7f0603d5;
        public static final int t1=0x7f0603d6;
        public static final int t2=0x7f0603d7;
        public static final int t3=0x7f0603d8;
        public static final int tab_fj_selector=0x7f0603d9;
        public static final int tab_home_selector=0x7f0603da;
        public static final int tab_mine_selector=0x7f0603db;
        public static final int tab_service_selector=0x7f0603dc;
        public static final int take_photo_bg=0x7f0603dd;
        public static final int tb_munion_icon=0x7f0603de;
        public static final int tb_munion_item_selector=0x7f0603df;
        public static final int test_icon_advertising=0x7f0603e0;
        public static final int text_black=0x7f0603e1;
        public static final int text_white=0x7f0603e2;
        public static final int text_yellow_selector=0x7f0603e3;
        public static final int three_card_bg=0x7f0603e4;
        public static final int three_month_car_bg=0x7f0603e5;
        public static final int time_left=0x7f0603e6;
        public static final int tingche=0x7f0603e7;
        public static final int tingnaerlogo=0x7f0603e8;
        public static final int tips_icon=0x7f0603e9;
        public static final int title_back=0x7f0603ea;
        public static final int title_one=0x7f0603eb;
        public static final int title_tnar=0x7f0603ec;
        public static final int title_two=0x7f0603ed;
        public static final int tourism_vip_card=0x7f0603ee;
        public static final int trans_bg=0x7f0603ef;
        public static final int triangle_black=0x7f0603f0;
        public static final int ttcxiangqing_collect=0x7f0603f1;
        public static final int ttcxiangqing_collected=0x7f0603f2;
        public static final int ttcxiangqing_comment=0x7f0603f3;
        public static final int ttcxiangqing_icon=0x7f0603f4;
        public static final int ttcxiangqing_member=0x7f0603f5;
        public static final int ttcxiangqing_navigation=0x7f0603f6;
        public static final int ttcxiangqing_order=0x7f0603f7;
        public static final int ttcxiangqing_voice=0x7f0603f8;
        public static final int ttcxiangqing_voice_ing=0x7f0603f9;
        public static final int umeng_common_gradient_green=0x7f0603fa;
        public static final int umeng_common_gradient_orange=0x7f0603fb;
        public static final int umeng_common_gradient_red=0x7f0603fc;
        public static final int umeng_socialize_action_back=0x7f0603fd;
        public static final int umeng_socialize_action_back_normal=0x7f0603fe;
        public static final int umeng_socialize_action_back_selected=0x7f0603ff;
        public static final int umeng_socialize_action_like=0x7f060400;
        public static final int umeng_socialize_action_personal_icon=0x7f060401;
        public static final int umeng_socialize_action_personal_normal=0x7f060402;
        public static final int umeng_socialize_action_personal_selected=0x7f060403;
        public static final int umeng_socialize_action_share_icon=0x7f060404;
        public static final int umeng_socialize_action_share_normal=0x7f060405;
        public static final int umeng_socialize_action_share_selected=0x7f060406;
        public static final int umeng_socialize_action_unlike=0x7f060407;
        public static final int umeng_socialize_actionbar_bg=0x7f060408;
        public static final int umeng_socialize_at_button=0x7f060409;
        public static final int umeng_socialize_at_normal=0x7f06040a;
        public static final int umeng_socialize_at_selected=0x7f06040b;
        public static final int umeng_socialize_bind_bg=0x7f06040c;
        public static final int umeng_socialize_button_blue=0x7f06040d;
        public static final int umeng_socialize_button_grey=0x7f06040e;
        public static final int umeng_socialize_button_grey_blue=0x7f06040f;
        public static final int umeng_socialize_button_login=0x7f060410;
        public static final int umeng_socialize_button_login_normal=0x7f060411;
        public static final int umeng_socialize_button_login_pressed=0x7f060412;
        public static final int umeng_socialize_button_red=0x7f060413;
        public static final int umeng_socialize_button_red_blue=0x7f060414;
        public static final int umeng_socialize_button_white=0x7f060415;
        public static final int umeng_socialize_button_white_blue=0x7f060416;
        public static final int umeng_socialize_checked=0x7f060417;
        public static final int umeng_socialize_comment_bg=0x7f060418;
        public static final int umeng_socialize_comment_icon=0x7f060419;
        public static final int umeng_socialize_comment_item_bg_shape=0x7f06041a;
        public static final int umeng_socialize_comment_normal=0x7f06041b;
        public static final int umeng_socialize_comment_selected=0x7f06041c;
        public static final int umeng_socialize_commnet_header_bg=0x7f06041d;
        public static final int umeng_socialize_default_avatar=0x7f06041e;
        public static final int umeng_socialize_divider_line=0x7f06041f;
        public static final int umeng_socialize_douban_off=0x7f060420;
        public static final int umeng_socialize_douban_on=0x7f060421;
        public static final int umeng_socialize_evernote=0x7f060422;
        public static final int umeng_socialize_evernote_gray=0x7f060423;
        public static final int umeng_socialize_facebook=0x7f060424;
        public static final int umeng_socialize_facebook_close=0x7f060425;
        public static final int umeng_socialize_facebook_off=0x7f060426;
        public static final int umeng_socialize_fetch_image=0x7f060427;
        public static final int umeng_socialize_fetch_location_disabled=0x7f060428;
        public static final int umeng_socialize_flickr=0x7f060429;
        public static final int umeng_socialize_flickr_gray=0x7f06042a;
        public static final int umeng_socialize_follow_check=0x7f06042b;
        public static final int umeng_socialize_follow_off=0x7f06042c;
        public static final int umeng_socialize_follow_on=0x7f06042d;
        public static final int umeng_socialize_foursquare=0x7f06042e;
        public static final int umeng_socialize_foursquare_gray=0x7f06042f;
        public static final int umeng_socialize_gmail_off=0x7f060430;
        public static final int umeng_socialize_gmail_on=0x7f060431;
        public static final int umeng_socialize_google=0x7f060432;
        public static final int umeng_socialize_instagram_off=0x7f060433;
        public static final int umeng_socialize_instagram_on=0x7f060434;
        public static final int umeng_socialize_kakao=0x7f060435;
        public static final int umeng_socialize_kakao_gray=0x7f060436;
        public static final int umeng_socialize_laiwang=0x7f060437;
        public static final int umeng_socialize_laiwang_dynamic=0x7f060438;
        public static final int umeng_socialize_laiwang_dynamic_gray=0x7f060439;
        public static final int umeng_socialize_laiwang_gray=0x7f06043a;
        public static final int umeng_socialize_light_bar_bg=0x7f06043b;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f06043c;
        public static final int umeng_socialize_line=0x7f06043d;
        public static final int umeng_socialize_line_gray=0x7f06043e;
        public static final int umeng_socialize_linkedin=0x7f06043f;
        public static final int umeng_socialize_linkedin_gray=0x7f060440;
        public static final int umeng_socialize_location_grey=0x7f060441;
        public static final int umeng_socialize_location_ic=0x7f060442;
        public static final int umeng_socialize_location_mark=0x7f060443;
        public static final int umeng_socialize_location_off=0x7f060444;
        public static final int umeng_socialize_location_on=0x7f060445;
        public static final int umeng_socialize_nav_bar_bg=0x7f060446;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f060447;
        public static final int umeng_socialize_oauth_check=0x7f060448;
        public static final int umeng_socialize_oauth_check_off=0x7f060449;
        public static final int umeng_socialize_oauth_check_on=0x7f06044a;
        public static final int umeng_socialize_pinterest=0x7f06044b;
        public static final int umeng_socialize_pinterest_gray=0x7f06044c;
        public static final int umeng_socialize_pocket=0x7f06044d;
        public static final int umeng_socialize_pocket_gray=0x7f06044e;
        public static final int umeng_socialize_pulltorefresh_arrow=0x7f06044f;
        public static final int umeng_socialize_pv=0x7f060450;
        public static final int umeng_socialize_qq_off=0x7f060451;
        public static final int umeng_socialize_qq_on=0x7f060452;
        public static final int umeng_socialize_qzone_off=0x7f060453;
        public static final int umeng_socialize_qzone_on=0x7f060454;
        public static final int umeng_socialize_refersh=0x7f060455;
        public static final int umeng_socialize_renren_off=0x7f060456;
        public static final int umeng_socialize_renren_on=0x7f060457;
        public static final int umeng_socialize_search_icon=0x7f060458;
        public static final int umeng_socialize_shape_solid_black=0x7f060459;
        public static final int umeng_socialize_shape_solid_grey=0x7f06045a;
        public static final int umeng_socialize_share_music=0x7f06045b;
        public static final int umeng_socialize_share_pic=0x7f06045c;
        public static final int umeng_socialize_share_to_button=0x7f06045d;
        public static final int umeng_socialize_share_transparent_corner=0x7f06045e;
        public static final int umeng_socialize_share_video=0x7f06045f;
        public static final int umeng_socialize_shareboard_item_background=0x7f060460;
        public static final int umeng_socialize_sidebar_normal=0x7f060461;
        public static final int umeng_socialize_sidebar_selected=0x7f060462;
        public static final int umeng_socialize_sidebar_selector=0x7f060463;
        public static final int umeng_socialize_sina_off=0x7f060464;
        public static final int umeng_socialize_sina_on=0x7f060465;
        public static final int umeng_socialize_sms_off=0x7f060466;
        public static final int umeng_socialize_sms_on=0x7f060467;
        public static final int umeng_socialize_switchimage_choose=0x7f060468;
        public static final int umeng_socialize_switchimage_unchoose=0x7f060469;
        public static final int umeng_socialize_title_back_bt=0x7f06046a;
        public static final int umeng_socialize_title_back_bt_normal=0x7f06046b;
        public static final int umeng_socialize_title_back_bt_selected=0x7f06046c;
        public static final int umeng_socialize_title_right_bt=0x7f06046d;
        public static final int umeng_socialize_title_right_bt_normal=0x7f06046e;
        public static final int umeng_socialize_title_right_bt_selected=0x7f06046f;
        public static final int umeng_socialize_title_tab_button_left=0x7f060470;
        public static final int umeng_socialize_title_tab_button_right=0x7f060471;
        public static final int umeng_socialize_title_tab_left_normal=0x7f060472;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f060473;
        public static final int umeng_socialize_title_tab_right_normal=0x7f060474;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f060475;
        public static final int umeng_socialize_tumblr=0x7f060476;
        public static final int umeng_socialize_tumblr_gray=0x7f060477;
        public static final int umeng_socialize_twitter=0x7f060478;
        public static final int umeng_socialize_tx_off=0x7f060479;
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

        /* items in order:
            dimen._1265px_in720p
            dimen._1266px_in720p
            dimen._1267px_in720p
            dimen._1268px_in720p
            dimen._1269px_in720p
            dimen._126px_in720p
            dimen._1270px_in720p
            dimen._1271px_in720p
            dimen._1272px_in720p
            dimen._1273px_in720p
            dimen._1274px_in720p
            dimen._1275px_in720p
            dimen._1276px_in720p
            dimen._1277px_in720p
            dimen._1278px_in720p
            dimen._1279px_in720p
            dimen._127px_in720p
            dimen._1280px_in720p
            dimen._128px_in720p
            dimen._129px_in720p
            dimen._12px_in720p
            dimen._130px_in720p
            dimen._131px_in720p
            dimen._132px_in720p
            dimen._133px_in720p
            dimen._134px_in720p
            dimen._135px_in720p
            dimen._136px_in720p
            dimen._137px_in720p
            dimen._138px_in720p
            dimen._139px_in720p
            dimen._13px_in720p
            dimen._140px_in720p
            dimen._141px_in720p
            dimen._142px_in720p
            dimen._143px_in720p
            dimen._144px_in720p
            dimen._145px_in720p
            dimen._146px_in720p
            dimen._147px_in720p
            dimen._148px_in720p
            dimen._149px_in720p
            dimen._14px_in720p
            dimen._150px_in720p
            dimen._151px_in720p
            dimen._1520px_in720p
            dimen._152px_in720p
            dimen._153px_in720p
            dimen._154px_in720p
            dimen._155px_in720p
            dimen._156px_in720p
            dimen._157px_in720p
            dimen._158px_in720p
            dimen._159px_in720p
            dimen._15px_in720p
            dimen._160px_in720p
            dimen._161px_in720p
            dimen._162px_in720p
            dimen._163px_in720p
            dimen._164px_in720p
            dimen._165px_in720p
            dimen._166px_in720p
            dimen._167px_in720p
            dimen._168px_in720p
            dimen._169px_in720p
            dimen._16px_in720p
            dimen._170px_in720p
            dimen._171px_in720p
            dimen._172px_in720p
            dimen._173px_in720p
            dimen._174px_in720p
            dimen._175px_in720p
            dimen._176px_in720p
            dimen._177px_in720p
            dimen._178px_in720p
            dimen._179px_in720p
            dimen._17px_in720p
            dimen._180px_in720p
            dimen._181px_in720p
            dimen._182px_in720p
            dimen._183px_in720p
            dimen._184px_in720p
            dimen._185px_in720p
            dimen._186px_in720p
            dimen._187px_in720p
            dimen._188px_in720p
            dimen._189px_in720p
            dimen._18px_in720p
            dimen._190px_in720p
            dimen._191px_in720p
            dimen._192px_in720p
            dimen._193px_in720p
            dimen._194px_in720p
            dimen._195px_in720p
            dimen._196px_in720p
            dimen._197px_in720p
            dimen._198px_in720p
            dimen._199px_in720p
            dimen._19px_in720p
            dimen._1px_in720p
            dimen._200px_in720p
            dimen._201px_in720p
            dimen._202px_in720p
            dimen._203px_in720p
            dimen._204px_in720p
            dimen._205px_in720p
            dimen._206px_in720p
            dimen._207px_in720p
            dimen._208px_in720p
            dimen._209px_in720p
            dimen._20px_in720p
            dimen._210px_in720p
            dimen._211px_in720p
            dimen._212px_in720p
            dimen._213px_in720p
            dimen._214px_in720p
            dimen._215px_in720p
            dimen._216px_in720p
            dimen._217px_in720p
            dimen._218px_in720p
            dimen._219px_in720p
            dimen._21px_in720p
            dimen._220px_in720p
            dimen._221px_in720p
            dimen._222px_in720p
            dimen._223px_in720p
            dimen._224px_in720p
            dimen._225px_in720p
            dimen._226px_in720p
            dimen._227px_in720p
            dimen._228px_in720p
            dimen._229px_in720p
            dimen._22px_in720p
            dimen._230px_in720p
            dimen._231px_in720p
            dimen._232px_in720p
            dimen._233px_in720p
            dimen._234px_in720p
            dimen._235px_in720p
            dimen._236px_in720p
            dimen._237px_in720p
            dimen._238px_in720p
            dimen._239px_in720p
            dimen._23px_in720p
            dimen._240px_in720p
            dimen._241px_in720p
            dimen._242px_in720p
            dimen._243px_in720p
            dimen._244px_in720p
            dimen._245px_in720p
            dimen._246px_in720p
            dimen._247px_in720p
            dimen._248px_in720p
            dimen._249px_in720p
            dimen._24px_in720p
            dimen._250px_in720p
            dimen._251px_in720p
            dimen._252px_in720p
            dimen._253px_in720p
            dimen._254px_in720p
            dimen._255px_in720p
            dimen._256px_in720p
            dimen._257px_in720p
            dimen._258px_in720p
            dimen._259px_in720p
            dimen._25px_in720p
            dimen._260px_in720p
            dimen._261px_in720p
            dimen._262px_in720p
            dimen._263px_in720p
            dimen._264px_in720p
            dimen._265px_in720p
            dimen._266px_in720p
            dimen._267px_in720p
            dimen._268px_in720p
            dimen._269px_in720p
            dimen._26px_in720p
            dimen._270px_in720p
            dimen._271px_in720p
            dimen._272px_in720p
            dimen._273px_in720p
            dimen._274px_in720p
            dimen._275px_in720p
            dimen._276px_in720p
            dimen._277px_in720p
            dimen._278px_in720p
            dimen._279px_in720p
            dimen._27px_in720p
            dimen._280px_in720p
            dimen._281px_in720p
            dimen._282px_in720p
            dimen._283px_in720p
            dimen._284px_in720p
            dimen._285px_in720p
            dimen._286px_in720p
            dimen._287px_in720p
            dimen._288px_in720p
            dimen._289px_in720p
            dimen._28px_in720p
            dimen._290px_in720p
            dimen._291px_in720p
            dimen._292px_in720p
            dimen._293px_in720p
            dimen._294px_in720p
            dimen._295px_in720p
            dimen._296px_in720p
            dimen._297px_in720p
            dimen._298px_in720p
            dimen._299px_in720p
            dimen._29px_in720p
            dimen._2px_in720p
            dimen._300px_in720p
            dimen._301px_in720p
            dimen._302px_in720p
            dimen._303px_in720p
            dimen._304px_in720p
            dimen._305px_in720p
            dimen._306px_in720p
            dimen._307px_in720p
            dimen._308px_in720p
            dimen._309px_in720p
            dimen._30px_in720p
            dimen._310px_in720p
            dimen._311px_in720p
            dimen._312px_in720p
            dimen._313px_in720p
            dimen._314px_in720p
            dimen._315px_in720p
            dimen._316px_in720p
            dimen._317px_in720p
            dimen._318px_in720p
            dimen._319px_in720p
            dimen._31px_in720p
            dimen._320px_in720p
            dimen._321px_in720p
            dimen._322px_in720p
            dimen._323px_in720p
            dimen._324px_in720p
            dimen._325px_in720p
            dimen._326px_in720p
            dimen._327px_in720p
            dimen._328px_in720p
            dimen._329px_in720p
            dimen._32px_in720p
            dimen._330px_in720p
            dimen._331px_in720p
            dimen._332px_in720p
            dimen._333px_in720p
            dimen._334px_in720p
            dimen._335px_in720p
            dimen._336px_in720p
            dimen._337px_in720p
            dimen._338px_in720p
            dimen._339px_in720p
            dimen._33px_in720p
            dimen._340px_in720p
            dimen._341px_in720p
            dimen._342px_in720p
            dimen._343px_in720p
            dimen._344px_in720p
            dimen._345px_in720p
            dimen._346px_in720p
            dimen._347px_in720p
            dimen._348px_in720p
            dimen._349px_in720p
            dimen._34px_in720p
            dimen._350px_in720p
            dimen._351px_in720p
            dimen._352px_in720p
            dimen._353px_in720p
            dimen._354px_in720p
            dimen._355px_in720p
            dimen._356px_in720p
            dimen._357px_in720p
            dimen._358px_in720p
            dimen._359px_in720p
            dimen._35px_in720p
            dimen._360px_in720p
            dimen._361px_in720p
            dimen._362px_in720p
            dimen._363px_in720p
            dimen._364px_in720p
            dimen._365px_in720p
            dimen._366px_in720p
            dimen._367px_in720p
            dimen._368px_in720p
            dimen._369px_in720p
            dimen._36px_in720p
            dimen._370px_in720p
            dimen._371px_in720p
            dimen._372px_in720p
            dimen._373px_in720p
            dimen._374px_in720p
            dimen._375px_in720p
            dimen._376px_in720p
            dimen._377px_in720p
            dimen._378px_in720p
            dimen._379px_in720p
            dimen._37px_in720p
            dimen._380px_in720p
            dimen._381px_in720p
            dimen._382px_in720p
            dimen._383px_in720p
            dimen._384px_in720p
            dimen._385px_in720p
            dimen._386px_in720p
            dimen._387px_in720p
            dimen._388px_in720p
            dimen._389px_in720p
            dimen._38px_in720p
            dimen._390px_in720p
            dimen._391px_in720p
            dimen._392px_in720p
            dimen._393px_in720p
            dimen._394px_in720p
            dimen._395px_in720p
            dimen._396px_in720p
            dimen._397px_in720p
            dimen._398px_in720p
            dimen._399px_in720p
            dimen._39px_in720p
            dimen._3px_in720p
            dimen._400px_in720p
            dimen._401px_in720p
            dimen._402px_in720p
            dimen._403px_in720p
            dimen._404px_in720p
            dimen._405px_in720p
            dimen._406px_in720p
            dimen._407px_in720p
            dimen._408px_in720p
            dimen._409px_in720p
            dimen._40px_in720p
            dimen._410px_in720p
            dimen._411px_in720p
            dimen._412px_in720p
            dimen._413px_in720p
            dimen._414px_in720p
            dimen._415px_in720p
            dimen._416px_in720p
            dimen._417px_in720p
            dimen._418px_in720p
            dimen._419px_in720p
            dimen._41px_in720p
            dimen._420px_in720p
            dimen._421px_in720p
            dimen._422px_in720p
            dimen._423px_in720p
            dimen._424px_in720p
            dimen._425px_in720p
            dimen._426px_in720p
            dimen._427px_in720p
            dimen._428px_in720p
            dimen._429px_in720p
            dimen._42px_in720p
            dimen._430px_in720p
            dimen._431px_in720p
            dimen._432px_in720p
            dimen._433px_in720p
            dimen._434px_in720p
            dimen._435px_in720p
            dimen._436px_in720p
            dimen._437px_in720p
            dimen._438px_in720p
            dimen._439px_in720p
            dimen._43px_in720p
            dimen._440px_in720p
            dimen._441px_in720p
            dimen._442px_in720p
            dimen._443px_in720p
            dimen._444px_in720p
            dimen._445px_in720p
            dimen._446px_in720p
            dimen._447px_in720p
            dimen._448px_in720p
            dimen._449px_in720p
            dimen._44px_in720p
            dimen._450px_in720p
            dimen._451px_in720p
            dimen._452px_in720p
            dimen._453px_in720p
            dimen._454px_in720p
            dimen._455px_in720p
            dimen._456px_in720p
            dimen._457px_in720p
            dimen._458px_in720p
            dimen._459px_in720p
            dimen._45px_in720p
            dimen._460px_in720p
            dimen._461px_in720p
            dimen._462px_in720p
            dimen._463px_in720p
            dimen._464px_in720p
            dimen._465px_in720p
            dimen._466px_in720p
            dimen._467px_in720p
            dimen._468px_in720p
            dimen._469px_in720p
            dimen._46px_in720p
            dimen._470px_in720p
            dimen._471px_in720p
            dimen._472px_in720p
            dimen._473px_in720p
            dimen._474px_in720p
            dimen._475px_in720p
            dimen._476px_in720p
            dimen._477px_in720p
            dimen._478px_in720p
            dimen._479px_in720p
            dimen._47px_in720p
            dimen._480px_in720p
            dimen._481px_in720p
            dimen._482px_in720p
            dimen._483px_in720p
            dimen._484px_in720p
            dimen._485px_in720p
            dimen._486px_in720p
            dimen._487px_in720p
            dimen._488px_in720p
            dimen._489px_in720p
            dimen._48px_in720p
            dimen._490px_in720p
            dimen._491px_in720p
            dimen._492px_in720p
            dimen._493px_in720p
            dimen._494px_in720p
            dimen._495px_in720p
            dimen._496px_in720p
            dimen._497px_in720p
            dimen._498px_in720p
            dimen._499px_in720p
            dimen._49px_in720p
            dimen._4px_in720p
            dimen._500px_in720p
            dimen._501px_in720p
            dimen._502px_in720p
            dimen._503px_in720p
            dimen._504px_in720p
            dimen._505px_in720p
            dimen._506px_in720p
            dimen._507px_in720p
            dimen._508px_in720p
            dimen._509px_in720p
            dimen._50px_in720p
            dimen._510px_in720p
            dimen._511px_in720p
            dimen._512px_in720p
            dimen._513px_in720p
            dimen._514px_in720p
            dimen._515px_in720p
            dimen._516px_in720p
            dimen._517px_in720p
            dimen._518px_in720p
            dimen._519px_in720p
            dimen._51px_in720p
            dimen._520px_in720p
            dimen._521px_in720p
        */
        public static final int _1265px_in720p=2131034406;
        public static final int _1266px_in720p=2131034407;
        public static final int _1267px_in720p=2131034408;
        public static final int _1268px_in720p=2131034409;
        public static final int _1269px_in720p=2131034410;
        public static final int _126px_in720p=2131034411;
        public static final int _1270px_in720p=2131034412;
        public static final int _1271px_in720p=2131034413;
        public static final int _1272px_in720p=2131034414;
        public static final int _1273px_in720p=2131034415;
        public static final int _1274px_in720p=2131034416;
        public static final int _1275px_in720p=2131034417;
        public static final int _1276px_in720p=2131034418;
        public static final int _1277px_in720p=2131034419;
        public static final int _1278px_in720p=2131034420;
        public static final int _1279px_in720p=2131034421;
        public static final int _127px_in720p=2131034422;
        public static final int _1280px_in720p=2131034423;
        public static final int _128px_in720p=2131034424;
        public static final int _129px_in720p=2131034425;
        public static final int _12px_in720p=2131034426;
        public static final int _130px_in720p=2131034427;
        public static final int _131px_in720p=2131034428;
        public static final int _132px_in720p=2131034429;
        public static final int _133px_in720p=2131034430;
        public static final int _134px_in720p=2131034431;
        public static final int _135px_in720p=2131034432;
        public static final int _136px_in720p=2131034433;
        public static final int _137px_in720p=2131034434;
        public static final int _138px_in720p=2131034435;
        public static final int _139px_in720p=2131034436;
        public static final int _13px_in720p=2131034437;
        public static final int _140px_in720p=2131034438;
        public static final int _141px_in720p=2131034439;
        public static final int _142px_in720p=2131034440;
        public static final int _143px_in720p=2131034441;
        public static final int _144px_in720p=2131034442;
        public static final int _145px_in720p=2131034443;
        public static final int _146px_in720p=2131034444;
        public static final int _147px_in720p=2131034445;
        public static final int _148px_in720p=2131034446;
        public static final int _149px_in720p=2131034447;
        public static final int _14px_in720p=2131034448;
        public static final int _150px_in720p=2131034449;
        public static final int _151px_in720p=2131034450;
        public static final int _1520px_in720p=2131034451;
        public static final int _152px_in720p=2131034452;
        public static final int _153px_in720p=2131034453;
        public static final int _154px_in720p=2131034454;
        public static final int _155px_in720p=2131034455;
        public static final int _156px_in720p=2131034456;
        public static final int _157px_in720p=2131034457;
        public static final int _158px_in720p=2131034458;
        public static final int _159px_in720p=2131034459;
        public static final int _15px_in720p=2131034460;
        public static final int _160px_in720p=2131034461;
        public static final int _161px_in720p=2131034462;
        public static final int _162px_in720p=2131034463;
        public static final int _163px_in720p=2131034464;
        public static final int _164px_in720p=2131034465;
        public static final int _165px_in720p=2131034466;
        public static final int _166px_in720p=2131034467;
        public static final int _167px_in720p=2131034468;
        public static final int _168px_in720p=2131034469;
        public static final int _169px_in720p=2131034470;
        public static final int _16px_in720p=2131034471;
        public static final int _170px_in720p=2131034472;
        public static final int _171px_in720p=2131034473;
        public static final int _172px_in720p=2131034474;
        public static final int _173px_in720p=2131034475;
        public static final int _174px_in720p=2131034476;
        public static final int _175px_in720p=2131034477;
        public static final int _176px_in720p=2131034478;
        public static final int _177px_in720p=2131034479;
        public static final int _178px_in720p=2131034480;
        public static final int _179px_in720p=2131034481;
        public static final int _17px_in720p=2131034482;
        public static final int _180px_in720p=2131034483;
        public static final int _181px_in720p=2131034484;
        public static final int _182px_in720p=2131034485;
        public static final int _183px_in720p=2131034486;
        public static final int _184px_in720p=2131034487;
        public static final int _185px_in720p=2131034488;
        public static final int _186px_in720p=2131034489;
        public static final int _187px_in720p=2131034490;
        public static final int _188px_in720p=2131034491;
        public static final int _189px_in720p=2131034492;
        public static final int _18px_in720p=2131034493;
        public static final int _190px_in720p=2131034494;
        public static final int _191px_in720p=2131034495;
        public static final int _192px_in720p=2131034496;
        public static final int _193px_in720p=2131034497;
        public static final int _194px_in720p=2131034498;
        public static final int _195px_in720p=2131034499;
        public static final int _196px_in720p=2131034500;
        public static final int _197px_in720p=2131034501;
        public static final int _198px_in720p=2131034502;
        public static final int _199px_in720p=2131034503;
        public static final int _19px_in720p=2131034504;
        public static final int _1px_in720p=2131034505;
        public static final int _200px_in720p=2131034506;
        public static final int _201px_in720p=2131034507;
        public static final int _202px_in720p=2131034508;
        public static final int _203px_in720p=2131034509;
        public static final int _204px_in720p=2131034510;
        public static final int _205px_in720p=2131034511;
        public static final int _206px_in720p=2131034512;
        public static final int _207px_in720p=2131034513;
        public static final int _208px_in720p=2131034514;
        public static final int _209px_in720p=2131034515;
        public static final int _20px_in720p=2131034516;
        public static final int _210px_in720p=2131034517;
        public static final int _211px_in720p=2131034518;
        public static final int _212px_in720p=2131034519;
        public static final int _213px_in720p=2131034520;
        public static final int _214px_in720p=2131034521;
        public static final int _215px_in720p=2131034522;
        public static final int _216px_in720p=2131034523;
        public static final int _217px_in720p=2131034524;
        public static final int _218px_in720p=2131034525;
        public static final int _219px_in720p=2131034526;
        public static final int _21px_in720p=2131034527;
        public static final int _220px_in720p=2131034528;
        public static final int _221px_in720p=2131034529;
        public static final int _222px_in720p=2131034530;
        public static final int _223px_in720p=2131034531;
        public static final int _224px_in720p=2131034532;
        public static final int _225px_in720p=2131034533;
        public static final int _226px_in720p=2131034534;
        public static final int _227px_in720p=2131034535;
        public static final int _228px_in720p=2131034536;
        public static final int _229px_in720p=2131034537;
        public static final int _22px_in720p=2131034538;
        public static final int _230px_in720p=2131034539;
        public static final int _231px_in720p=2131034540;
        public static final int _232px_in720p=2131034541;
        public static final int _233px_in720p=2131034542;
        public static final int _234px_in720p=2131034543;
        public static final int _235px_in720p=2131034544;
        public static final int _236px_in720p=2131034545;
        public static final int _237px_in720p=2131034546;
        public static final int _238px_in720p=2131034547;
        public static final int _239px_in720p=2131034548;
        public static final int _23px_in720p=2131034549;
        public static final int _240px_in720p=2131034550;
        public static final int _241px_in720p=2131034551;
        public static final int _242px_in720p=2131034552;
        public static final int _243px_in720p=2131034553;
        public static final int _244px_in720p=2131034554;
        public static final int _245px_in720p=2131034555;
        public static final int _246px_in720p=2131034556;
        public static final int _247px_in720p=2131034557;
        public static final int _248px_in720p=2131034558;
        public static final int _249px_in720p=2131034559;
        public static final int _24px_in720p=2131034560;
        public static final int _250px_in720p=2131034561;
        public static final int _251px_in720p=2131034562;
        public static final int _252px_in720p=2131034563;
        public static final int _253px_in720p=2131034564;
        public static final int _254px_in720p=2131034565;
        public static final int _255px_in720p=2131034566;
        public static final int _256px_in720p=2131034567;
        public static final int _257px_in720p=2131034568;
        public static final int _258px_in720p=2131034569;
        public static final int _259px_in720p=2131034570;
        public static final int _25px_in720p=2131034571;
        public static final int _260px_in720p=2131034572;
        public static final int _261px_in720p=2131034573;
        public static final int _262px_in720p=2131034574;
        public static final int _263px_in720p=2131034575;
        public static final int _264px_in720p=2131034576;
        public static final int _265px_in720p=2131034577;
        public static final int _266px_in720p=2131034578;
        public static final int _267px_in720p=2131034579;
        public static final int _268px_in720p=2131034580;
        public static final int _269px_in720p=2131034581;
        public static final int _26px_in720p=2131034582;
        public static final int _270px_in720p=2131034583;
        public static final int _271px_in720p=2131034584;
        public static final int _272px_in720p=2131034585;
        public static final int _273px_in720p=2131034586;
        public static final int _274px_in720p=2131034587;
        public static final int _275px_in720p=2131034588;
        public static final int _276px_in720p=2131034589;
        public static final int _277px_in720p=2131034590;
        public static final int _278px_in720p=2131034591;
        public static final int _279px_in720p=2131034592;
        public static final int _27px_in720p=2131034593;
        public static final int _280px_in720p=2131034594;
        public static final int _281px_in720p=2131034595;
        public static final int _282px_in720p=2131034596;
        public static final int _283px_in720p=2131034597;
        public static final int _284px_in720p=2131034598;
        public static final int _285px_in720p=2131034599;
        public static final int _286px_in720p=2131034600;
        public static final int _287px_in720p=2131034601;
        public static final int _288px_in720p=2131034602;
        public static final int _289px_in720p=2131034603;
        public static final int _28px_in720p=2131034604;
        public static final int _290px_in720p=2131034605;
        public static final int _291px_in720p=2131034606;
        public static final int _292px_in720p=2131034607;
        public static final int _293px_in720p=2131034608;
        public static final int _294px_in720p=2131034609;
        public static final int _295px_in720p=2131034610;
        public static final int _296px_in720p=2131034611;
        public static final int _297px_in720p=2131034612;
        public static final int _298px_in720p=2131034613;
        public static final int _299px_in720p=2131034614;
        public static final int _29px_in720p=2131034615;
        public static final int _2px_in720p=2131034616;
        public static final int _300px_in720p=2131034617;
        public static final int _301px_in720p=2131034618;
        public static final int _302px_in720p=2131034619;
        public static final int _303px_in720p=2131034620;
        public static final int _304px_in720p=2131034621;
        public static final int _305px_in720p=2131034622;
        public static final int _306px_in720p=2131034623;
        public static final int _307px_in720p=2131034624;
        public static final int _308px_in720p=2131034625;
        public static final int _309px_in720p=2131034626;
        public static final int _30px_in720p=2131034627;
        public static final int _310px_in720p=2131034628;
        public static final int _311px_in720p=2131034629;
        public static final int _312px_in720p=2131034630;
        public static final int _313px_in720p=2131034631;
        public static final int _314px_in720p=2131034632;
        public static final int _315px_in720p=2131034633;
        public static final int _316px_in720p=2131034634;
        public static final int _317px_in720p=2131034635;
        public static final int _318px_in720p=2131034636;
        public static final int _319px_in720p=2131034637;
        public static final int _31px_in720p=2131034638;
        public static final int _320px_in720p=2131034639;
        public static final int _321px_in720p=2131034640;
        public static final int _322px_in720p=2131034641;
        public static final int _323px_in720p=2131034642;
        public static final int _324px_in720p=2131034643;
        public static final int _325px_in720p=2131034644;
        public static final int _326px_in720p=2131034645;
        public static final int _327px_in720p=2131034646;
        public static final int _328px_in720p=2131034647;
        public static final int _329px_in720p=2131034648;
        public static final int _32px_in720p=2131034649;
        public static final int _330px_in720p=2131034650;
        public static final int _331px_in720p=2131034651;
        public static final int _332px_in720p=2131034652;
        public static final int _333px_in720p=2131034653;
        public static final int _334px_in720p=2131034654;
        public static final int _335px_in720p=2131034655;
        public static final int _336px_in720p=2131034656;
        public static final int _337px_in720p=2131034657;
        public static final int _338px_in720p=2131034658;
        public static final int _339px_in720p=2131034659;
        public static final int _33px_in720p=2131034660;
        public static final int _340px_in720p=2131034661;
        public static final int _341px_in720p=2131034662;
        public static final int _342px_in720p=2131034663;
        public static final int _343px_in720p=2131034664;
        public static final int _344px_in720p=2131034665;
        public static final int _345px_in720p=2131034666;
        public static final int _346px_in720p=2131034667;
        public static final int _347px_in720p=2131034668;
        public static final int _348px_in720p=2131034669;
        public static final int _349px_in720p=2131034670;
        public static final int _34px_in720p=2131034671;
        public static final int _350px_in720p=2131034672;
        public static final int _351px_in720p=2131034673;
        public static final int _352px_in720p=2131034674;
        public static final int _353px_in720p=2131034675;
        public static final int _354px_in720p=2131034676;
        public static final int _355px_in720p=2131034677;
        public static final int _356px_in720p=2131034678;
        public static final int _357px_in720p=2131034679;
        public static final int _358px_in720p=2131034680;
        public static final int _359px_in720p=2131034681;
        public static final int _35px_in720p=2131034682;
        public static final int _360px_in720p=2131034683;
        public static final int _361px_in720p=2131034684;
        public static final int _362px_in720p=2131034685;
        public static final int _363px_in720p=2131034686;
        public static final int _364px_in720p=2131034687;
        public static final int _365px_in720p=2131034688;
        public static final int _366px_in720p=2131034689;
        public static final int _367px_in720p=2131034690;
        public static final int _368px_in720p=2131034691;
        public static final int _369px_in720p=2131034692;
        public static final int _36px_in720p=2131034693;
        public static final int _370px_in720p=2131034694;
        public static final int _371px_in720p=2131034695;
        public static final int _372px_in720p=2131034696;
        public static final int _373px_in720p=2131034697;
        public static final int _374px_in720p=2131034698;
        public static final int _375px_in720p=2131034699;
        public static final int _376px_in720p=2131034700;
        public static final int _377px_in720p=2131034701;
        public static final int _378px_in720p=2131034702;
        public static final int _379px_in720p=2131034703;
        public static final int _37px_in720p=2131034704;
        public static final int _380px_in720p=2131034705;
        public static final int _381px_in720p=2131034706;
        public static final int _382px_in720p=2131034707;
        public static final int _383px_in720p=2131034708;
        public static final int _384px_in720p=2131034709;
        public static final int _385px_in720p=2131034710;
        public static final int _386px_in720p=2131034711;
        public static final int _387px_in720p=2131034712;
        public static final int _388px_in720p=2131034713;
        public static final int _389px_in720p=2131034714;
        public static final int _38px_in720p=2131034715;
        public static final int _390px_in720p=2131034716;
        public static final int _391px_in720p=2131034717;
        public static final int _392px_in720p=2131034718;
        public static final int _393px_in720p=2131034719;
        public static final int _394px_in720p=2131034720;
        public static final int _395px_in720p=2131034721;
        public static final int _396px_in720p=2131034722;
        public static final int _397px_in720p=2131034723;
        public static final int _398px_in720p=2131034724;
        public static final int _399px_in720p=2131034725;
        public static final int _39px_in720p=2131034726;
        public static final int _3px_in720p=2131034727;
        public static final int _400px_in720p=2131034728;
        public static final int _401px_in720p=2131034729;
        public static final int _402px_in720p=2131034730;
        public static final int _403px_in720p=2131034731;
        public static final int _404px_in720p=2131034732;
        public static final int _405px_in720p=2131034733;
        public static final int _406px_in720p=2131034734;
        public static final int _407px_in720p=2131034735;
        public static final int _408px_in720p=2131034736;
        public static final int _409px_in720p=2131034737;
        public static final int _40px_in720p=2131034738;
        public static final int _410px_in720p=2131034739;
        public static final int _411px_in720p=2131034740;
        public static final int _412px_in720p=2131034741;
        public static final int _413px_in720p=2131034742;
        public static final int _414px_in720p=2131034743;
        public static final int _415px_in720p=2131034744;
        public static final int _416px_in720p=2131034745;
        public static final int _417px_in720p=2131034746;
        public static final int _418px_in720p=2131034747;
        public static final int _419px_in720p=2131034748;
        public static final int _41px_in720p=2131034749;
        public static final int _420px_in720p=2131034750;
        public static final int _421px_in720p=2131034751;
        public static final int _422px_in720p=2131034752;
        public static final int _423px_in720p=2131034753;
        public static final int _424px_in720p=2131034754;
        public static final int _425px_in720p=2131034755;
        public static final int _426px_in720p=2131034756;
        public static final int _427px_in720p=2131034757;
        public static final int _428px_in720p=2131034758;
        public static final int _429px_in720p=2131034759;
        public static final int _42px_in720p=2131034760;
        public static final int _430px_in720p=2131034761;
        public static final int _431px_in720p=2131034762;
        public static final int _432px_in720p=2131034763;
        public static final int _433px_in720p=2131034764;
        public static final int _434px_in720p=2131034765;
        public static final int _435px_in720p=2131034766;
        public static final int _436px_in720p=2131034767;
        public static final int _437px_in720p=2131034768;
        public static final int _438px_in720p=2131034769;
        public static final int _439px_in720p=2131034770;
        public static final int _43px_in720p=2131034771;
        public static final int _440px_in720p=2131034772;
        public static final int _441px_in720p=2131034773;
        public static final int _442px_in720p=2131034774;
        public static final int _443px_in720p=2131034775;
        public static final int _444px_in720p=2131034776;
        public static final int _445px_in720p=2131034777;
        public static final int _446px_in720p=2131034778;
        public static final int _447px_in720p=2131034779;
        public static final int _448px_in720p=2131034780;
        public static final int _449px_in720p=2131034781;
        public static final int _44px_in720p=2131034782;
        public static final int _450px_in720p=2131034783;
        public static final int _451px_in720p=2131034784;
        public static final int _452px_in720p=2131034785;
        public static final int _453px_in720p=2131034786;
        public static final int _454px_in720p=2131034787;
        public static final int _455px_in720p=2131034788;
        public static final int _456px_in720p=2131034789;
        public static final int _457px_in720p=2131034790;
        public static final int _458px_in720p=2131034791;
        public static final int _459px_in720p=2131034792;
        public static final int _45px_in720p=2131034793;
        public static final int _460px_in720p=2131034794;
        public static final int _461px_in720p=2131034795;
        public static final int _462px_in720p=2131034796;
        public static final int _463px_in720p=2131034797;
        public static final int _464px_in720p=2131034798;
        public static final int _465px_in720p=2131034799;
        public static final int _466px_in720p=2131034800;
        public static final int _467px_in720p=2131034801;
        public static final int _468px_in720p=2131034802;
        public static final int _469px_in720p=2131034803;
        public static final int _46px_in720p=2131034804;
        public static final int _470px_in720p=2131034805;
        public static final int _471px_in720p=2131034806;
        public static final int _472px_in720p=2131034807;
        public static final int _473px_in720p=2131034808;
        public static final int _474px_in720p=2131034809;
        public static final int _475px_in720p=2131034810;
        public static final int _476px_in720p=2131034811;
        public static final int _477px_in720p=2131034812;
        public static final int _478px_in720p=2131034813;
        public static final int _479px_in720p=2131034814;
        public static final int _47px_in720p=2131034815;
        public static final int _480px_in720p=2131034816;
        public static final int _481px_in720p=2131034817;
        public static final int _482px_in720p=2131034818;
        public static final int _483px_in720p=2131034819;
        public static final int _484px_in720p=2131034820;
        public static final int _485px_in720p=2131034821;
        public static final int _486px_in720p=2131034822;
        public static final int _487px_in720p=2131034823;
        public static final int _488px_in720p=2131034824;
        public static final int _489px_in720p=2131034825;
        public static final int _48px_in720p=2131034826;
        public static final int _490px_in720p=2131034827;
        public static final int _491px_in720p=2131034828;
        public static final int _492px_in720p=2131034829;
        public static final int _493px_in720p=2131034830;
        public static final int _494px_in720p=2131034831;
        public static final int _495px_in720p=2131034832;
        public static final int _496px_in720p=2131034833;
        public static final int _497px_in720p=2131034834;
        public static final int _498px_in720p=2131034835;
        public static final int _499px_in720p=2131034836;
        public static final int _49px_in720p=2131034837;
        public static final int _4px_in720p=2131034838;
        public static final int _500px_in720p=2131034839;
        public static final int _501px_in720p=2131034840;
        public static final int _502px_in720p=2131034841;
        public static final int _503px_in720p=2131034842;
        public static final int _504px_in720p=2131034843;
        public static final int _505px_in720p=2131034844;
        public static final int _506px_in720p=2131034845;
        public static final int _507px_in720p=2131034846;
        public static final int _508px_in720p=2131034847;
        public static final int _509px_in720p=2131034848;
        public static final int _50px_in720p=2131034849;
        public static final int _510px_in720p=2131034850;
        public static final int _511px_in720p=2131034851;
        public static final int _512px_in720p=2131034852;
        public static final int _513px_in720p=2131034853;
        public static final int _514px_in720p=2131034854;
        public static final int _515px_in720p=2131034855;
        public static final int _516px_in720p=2131034856;
        public static final int _517px_in720p=2131034857;
        public static final int _518px_in720p=2131034858;
        public static final int _519px_in720p=2131034859;
        public static final int _51px_in720p=2131034860;
        public static final int _520px_in720p=2131034861;
        public static final int _521px_in720p=2131034862;
        public static final int _522px_in720p=0x7f0502ef;
        public static final int _523px_in720p=0x7f0502f0;
        public static final int _524px_in720p=0x7f0502f1;
        public static final int _525px_in720p=0x7f0502f2;
        public static final int _526px_in720p=0x7f0502f3;
        public static final int _527px_in720p=0x7f0502f4;
        public static final int _528px_in720p=0x7f0502f5;
        public static final int _529px_in720p=0x7f0502f6;
        public static final int _52px_in720p=0x7f0502f7;
        public static final int _530px_in720p=0x7f0502f8;
        public static final int _531px_in720p=0x7f0502f9;
        public static final int _532px_in720p=0x7f0502fa;
        public static final int _533px_in720p=0x7f0502fb;
        public static final int _534px_in720p=0x7f0502fc;
        public static final int _535px_in720p=0x7f0502fd;
        public static final int _536px_in720p=0x7f0502fe;
        public static final int _537px_in720p=0x7f0502ff;
        public static final int _538px_in720p=0x7f050300;
        public static final int _539px_in720p=0x7f050301;
        public static final int _53px_in720p=0x7f050302;
        public static final int _540px_in720p=0x7f050303;
        public static final int _541px_in720p=0x7f050304;
        public static final int _542px_in720p=0x7f050305;
        public static final int _543px_in720p=0x7f050306;
        public static final int _544px_in720p=0x7f050307;
        public static final int _545px_in720p=0x7f050308;
        public static final int _546px_in720p=0x7f050309;
        public static final int _547px_in720p=0x7f05030a;
        public static final int _548px_in720p=0x7f05030b;
        public static final int _549px_in720p=0x7f05030c;
        public static final int _54px_in720p=0x7f05030d;
        public static final int _550px_in720p=0x7f05030e;
        public static final int _551px_in720p=0x7f05030f;
        public static final int _552px_in720p=0x7f050310;
        public static final int _553px_in720p=0x7f050311;
        public static final int _554px_in720p=0x7f050312;
        public static final int _555px_in720p=0x7f050313;
        public static final int _556px_in720p=0x7f050314;
        public static final int _557px_in720p=0x7f050315;
        public static final int _558px_in720p=0x7f050316;
        public static final int _559px_in720p=0x7f050317;
        public static final int _55px_in720p=0x7f050318;
        public static final int _560px_in720p=0x7f050319;
        public static final int _561px_in720p=0x7f05031a;
        public static final int _562px_in720p=0x7f05031b;
        public static final int _563px_in720p=0x7f05031c;
        public static final int _564px_in720p=0x7f05031d;
        public static final int _565px_in720p=0x7f05031e;
        public static final int _566px_in720p=0x7f05031f;
        public static final int _567px_in720p=0x7f050320;
        public static final int _568px_in720p=0x7f050321;
        public static final int _569px_in720p=0x7f050322;
        public static final int _56px_in720p=0x7f050323;
        public static final int _570px_in720p=0x7f050324;
        public static final int _571px_in720p=0x7f050325;
        public static final int _572px_in720p=0x7f050326;
        public static final int _573px_in720p=0x7f050327;
        public static final int _574px_in720p=0x7f050328;
        public static final int _575px_in720p=0x7f050329;
        public static final int _576px_in720p=0x7f05032a;
        public static final int _577px_in720p=0x7f05032b;
        public static final int _578px_in720p=0x7f05032c;
        public static final int _579px_in720p=0x7f05032d;
        public static final int _57px_in720p=0x7f05032e;
        public static final int _580px_in720p=0x7f05032f;
        public static final int _581px_in720p=0x7f050330;
        public static final int _582px_in720p=0x7f050331;
        public static final int _583px_in720p=0x7f050332;
        public static final int _584px_in720p=0x7f050333;
        public static final int _585px_in720p=0x7f050334;
        public static final int _586px_in720p=0x7f050335;
        public static final int _587px_in720p=0x7f050336;
        public static final int _588px_in720p=0x7f050337;
        public static final int _589px_in720p=0x7f050338;
        public static final int _58px_in720p=0x7f050339;
        public static final int _590px_in720p=0x7f05033a;
        public static final int _591px_in720p=0x7f05033b;
        public static final int _592px_in720p=0x7f05033c;
        public static final int _593px_in720p=0x7f05033d;
        public static final int _594px_in720p=0x7f05033e;
        public static final int _595px_in720p=0x7f05033f;
        public static final int _596px_in720p=0x7f050340;
        public static final int _597px_in720p=0x7f050341;
        public static final int _598px_in720p=0x7f050342;
        public static final int _599px_in720p=0x7f050343;
        public static final int _59px_in720p=0x7f050344;
        public static final int _5px_in720p=0x7f050345;
        public static final int _600px_in720p=0x7f050346;
        public static final int _601px_in720p=0x7f050347;
        public static final int _602px_in720p=0x7f050348;
        public static final int _603px_in720p=0x7f050349;
        public static final int _604px_in720p=0x7f05034a;
        public static final int _605px_in720p=0x7f05034b;
        public static final int _606px_in720p=0x7f05034c;
        public static final int _607px_in720p=0x7f05034d;
        public static final int _608px_in720p=0x7f05034e;
        public static final int _609px_in720p=0x7f05034f;
        public static final int _60px_in720p=0x7f050350;
        public static final int _610px_in720p=0x7f050351;
        public static final int _611px_in720p=0x7f050352;
        public static final int _612px_in720p=0x7f050353;
        public static final int _613px_in720p=0x7f050354;
        public static final int _614px_in720p=0x7f050355;
        public static final int _615px_in720p=0x7f050356;
        public static final int _616px_in720p=0x7f050357;
        public static final int _617px_in720p=0x7f050358;
        public static final int _618px_in720p=0x7f050359;
        public static final int _619px_in720p=0x7f05035a;
        public static final int _61px_in720p=0x7f05035b;
        public static final int _620px_in720p=0x7f05035c;
        public static final int _621px_in720p=0x7f05035d;
        public static final int _622px_in720p=0x7f05035e;
        public static final int _623px_in720p=0x7f05035f;
        public static final int _624px_in720p=0x7f050360;
        public static final int _625px_in720p=0x7f050361;
        public static final int _626px_in720p=0x7f050362;
        public static final int _627px_in720p=0x7f050363;
        public static final int _628px_in720p=0x7f050364;
        public static final int _629px_in720p=0x7f050365;
        public static final int _62px_in720p=0x7f050366;
        public static final int _630px_in720p=0x7f050367;
        public static final int _631px_in720p=0x7f050368;
        public static final int _632px_in720p=0x7f050369;
        public static final int _633px_in720p=0x7f05036a;
        public static final int _634px_in720p=0x7f05036b;
        public static final int _635px_in720p=0x7f05036c;
        public static final int _636px_in720p=0x7f05036d;
        public static final int _637px_in720p=0x7f05036e;
        public static final int _638px_in720p=0x7f05036f;
        public static final int _639px_in720p=0x7f050370;
        public static final int _63px_in720p=0x7f050371;
        public static final int _640px_in720p=0x7f050372;
        public static final int _641px_in720p=0x7f050373;
        public static final int _642px_in720p=0x7f050374;
        public static final int _643px_in720p=0x7f050375;
        public static final int _644px_in720p=0x7f050376;
        public static final int _645px_in720p=0x7f050377;
        public static final int _646px_in720p=0x7f050378;
        public static final int _647px_in720p=0x7f050379;
        public static final int _648px_in720p=0x7f05037a;
        public static final int _649px_in720p=0x7f05037b;
        public static final int _64px_in720p=0x7f05037c;
        public static final int _650px_in720p=0x7f05037d;
        public static final int _651px_in720p=0x7f05037e;
        public static final int _652px_in720p=0x7f05037f;
        public static final int _653px_in720p=0x7f050380;
        public static final int _654px_in720p=0x7f050381;
        public static final int _655px_in720p=0x7f050382;
        public static final int _656px_in720p=0x7f050383;
        public static final int _657px_in720p=0x7f050384;
        public static final int _658px_in720p=0x7f050385;
        public static final int _659px_in720p=0x7f050386;
        public static final int _65px_in720p=0x7f050387;
        public static final int _660px_in720p=0x7f050388;
        public static final int _661px_in720p=0x7f050389;
        public static final int _662px_in720p=0x7f05038a;
        public static final int _663px_in720p=0x7f05038b;
        public static final int _664px_in720p=0x7f05038c;
        public static final int _665px_in720p=0x7f05038d;
        public static final int _666px_in720p=0x7f05038e;
        public static final int _667px_in720p=0x7f05038f;
        public static final int _668px_in720p=0x7f050390;
        public static final int _669px_in720p=0x7f050391;
        public static final int _66px_in720p=0x7f050392;
        public static final int _670px_in720p=0x7f050393;
        public static final int _671px_in720p=0x7f050394;
        public static final int _672px_in720p=0x7f050395;
        public static final int _673px_in720p=0x7f050396;
        public static final int _674px_in720p=0x7f050397;
        public static final int _675px_in720p=0x7f050398;
        public static final int _676px_in720p=0x7f050399;
        public static final int _677px_in720p=0x7f05039a;
        public static final int _678px_in720p=0x7f05039b;
        public static final int _679px_in720p=0x7f05039c;
        public static final int _67px_in720p=0x7f05039d;
        public static final int _680px_in720p=0x7f05039e;
        public static final int _681px_in720p=0x7f05039f;
        public static final int _682px_in720p=0x7f0503a0;
        public static final int _683px_in720p=0x7f0503a1;
        public static final int _684px_in720p=0x7f0503a2;
        public static final int _685px_in720p=0x7f0503a3;
        public static final int _686px_in720p=0x7f0503a4;
        public static final int _687px_in720p=0x7f0503a5;
        public static final int _688px_in720p=0x7f0503a6;
        public static final int _689px_in720p=0x7f0503a7;
        public static final int _68px_in720p=0x7f0503a8;
        public static final int _690px_in720p=0x7f0503a9;
        public static final int _691px_in720p=0x7f0503aa;
        public static final int _692px_in720p=0x7f0503ab;
        public static final int _693px_in720p=0x7f0503ac;
        public static final int _694px_in720p=0x7f0503ad;
        public static final int _695px_in720p=0x7f0503ae;
        public static final int _696px_in720p=0x7f0503af;
        public static final int _697px_in720p=0x7f0503b0;
        public static final int _698px_in720p=0x7f0503b1;
        public static final int _699px_in720p=0x7f0503b2;
        public static final int _69px_in720p=0x7f0503b3;
        public static final int _6px_in720p=0x7f0503b4;
        public static final int _700px_in720p=0x7f0503b5;
        public static final int _701px_in720p=0x7f0503b6;
        public static final int _702px_in720p=0x7f0503b7;
        public static final int _703px_in720p=0x7f0503b8;
        public static final int _704px_in720p=0x7f0503b9;
        public static final int _705px_in720p=0x7f0503ba;
        public static final int _706px_in720p=0x7f0503bb;
        public static final int _707px_in720p=0x7f0503bc;
        public static final int _708px_in720p=0x7f0503bd;
        public static final int _709px_in720p=0x7f0503be;
        public static final int _70px_in720p=0x7f0503bf;
        public static final int _710px_in720p=0x7f0503c0;
        public static final int _711px_in720p=0x7f0503c1;
        public static final int _712px_in720p=0x7f0503c2;
        public static final int _713px_in720p=0x7f0503c3;
        public static final int _714px_in720p=0x7f0503c4;
        public static final int _715px_in720p=0x7f0503c5;
        public static final int _716px_in720p=0x7f0503c6;
        public static final int _717px_in720p=0x7f0503c7;
        public static final int _718px_in720p=0x7f0503c8;
        public static final int _719px_in720p=0x7f0503c9;
        public static final int _71px_in720p=0x7f0503ca;
        public static final int _720px_in720p=0x7f0503cb;
        public static final int _721px_in720p=0x7f0503cc;
        public static final int _722px_in720p=0x7f0503cd;
        public static final int _723px_in720p=0x7f0503ce;
        public static final int _724px_in720p=0x7f0503cf;
        public static final int _725px_in720p=0x7f0503d0;
        public static final int _726px_in720p=0x7f0503d1;
        public static final int _727px_in720p=0x7f0503d2;
        public static final int _728px_in720p=0x7f0503d3;
        public static final int _729px_in720p=0x7f0503d4;
        public static final int _72px_in720p=0x7f0503d5;
        public static final int _730px_in720p=0x7f0503d6;
        public static final int _731px_in720p=0x7f0503d7;
        public static final int _732px_in720p=0x7f0503d8;
        public static final int _733px_in720p=0x7f0503d9;
        public static final int _734px_in720p=0x7f0503da;
        public static final int _735px_in720p=0x7f0503db;
        public static final int _736px_in720p=0x7f0503dc;
        public static final int _737px_in720p=0x7f0503dd;
        public static final int _738px_in720p=0x7f0503de;
        public static final int _739px_in720p=0x7f0503df;
        public static final int _73px_in720p=0x7f0503e0;
        public static final int _740px_in720p=0x7f0503e1;
        public static final int _741px_in720p=0x7f0503e2;
        public static final int _742px_in720p=0x7f0503e3;
        public static final int _743px_in720p=0x7f0503e4;
        public static final int _744px_in720p=0x7f0503e5;
        public static final int _745px_in720p=0x7f0503e6;
        public static final int _746px_in720p=0x7f0503e7;
        public static final int _747px_in720p=0x7f0503e8;
        public static final int _748px_in720p=0x7f0503e9;
        public static final int _749px_in720p=0x7f0503ea;
        public static final int _74px_in720p=0x7f0503eb;
        public static final int _750px_in720p=0x7f0503ec;
        public static final int _751px_in720p=0x7f0503ed;
        public static final int _752px_in720p=0x7f0503ee;
        public static final int _753px_in720p=0x7f0503ef;
        public static final int _754px_in720p=0x7f0503f0;
        public static final int _755px_in720p=0x7f0503f1;
        public static final int _756px_in720p=0x7f0503f2;
        public static final int _757px_in720p=0x7f0503f3;
        public static final int _758px_in720p=0x7f0503f4;
        public static final int _759px_in720p=0x7f0503f5;
        public static final int _75px_in720p=0x7f0503f6;
        public static final int _760px_in720p=0x7f0503f7;
        public static final int _761px_in720p=0x7f0503f8;
        public static final int _762px_in720p=0x7f0503f9;
        public static final int _763px_in720p=0x7f0503fa;
        public static final int _764px_in720p=0x7f0503fb;
        public static final int _765px_in720p=0x7f0503fc;
        public static final int _766px_in720p=0x7f0503fd;
        public static final int _767px_in720p=0x7f0503fe;
        public static final int _768px_in720p=0x7f0503ff;
        public static final int _769px_in720p=0x7f050400;
        public static final int _76px_in720p=0x7f050401;
        public static final int _770px_in720p=0x7f050402;
        public static final int _771px_in720p=0x7f050403;
        public static final int _772px_in720p=0x7f050404;
        public static final int _773px_in720p=0x7f050405;
        public static final int _774px_in720p=0x7f050406;
        public static final int _775px_in720p=0x7f050407;
        public static final int _776px_in720p=0x7f050408;
        public static final int _777px_in720p=0x7f050409;
        public static final int _778px_in720p=0x7f05040a;
        public static final int _779px_in720p=0x7f05040b;
        public static final int _77px_in720p=0x7f05040c;
        public static final int _780px_in720p=0x7f05040d;
        public static final int _781px_in720p=0x7f05040e;
        public static final int _782px_in720p=0x7f05040f;
        public static final int _783px_in720p=0x7f050410;
        public static final int _784px_in720p=0x7f050411;
        public static final int _785px_in720p=0x7f050412;
        public static final int _786px_in720p=0x7f050413;
        public static final int _787px_in720p=0x7f050414;
        public static final int _788px_in720p=0x7f050415;
        public static final int _789px_in720p=0x7f050416;
        public static final int _78px_in720p=0x7f050417;
        public static final int _790px_in720p=0x7f050418;
        public static final int _791px_in720p=0x7f050419;
        public static final int _792px_in720p=0x7f05041a;
        public static final int _793px_in720p=0x7f05041b;
        public static final int _794px_in720p=0x7f05041c;
        public static final int _795px_in720p=0x7f05041d;
        public static final int _796px_in720p=0x7f05041e;
        public static final int _797px_in720p=0x7f05041f;
        public static final int _798px_in720p=0x7f050420;
        public static final int _799px_in720p=0x7f050421;
        public static final int _79px_in720p=0x7f050422;
        public static final int _7px_in720p=0x7f050423;
        public static final int _800px_in720p=0x7f050424;
        public static final int _801px_in720p=0x7f050425;
        public static final int _802px_in720p=0x7f050426;
        public static final int _803px_in720p=0x7f050427;
        public static final int _804px_in720p=0x7f050428;
        public static final int _805px_in720p=0x7f050429;
        public static final int _806px_in720p=0x7f05042a;
        public static final int _807px_in720p=0x7f05042b;
        public static final int _808px_in720p=0x7f05042c;
        public static final int _809px_in720p=0x7f05042d;
        public static final int _80px_in720p=0x7f05042e;
        public static final int _810px_in720p=0x7f05042f;
        public static final int _811px_in720p=0x7f050430;
        public static final int _812px_in720p=0x7f050431;
        public static final int _813px_in720p=0x7f050432;
        public static final int _814px_in720p=0x7f050433;
        public static final int _815px_in720p=0x7f050434;
        public static final int _816px_in720p=0x7f050435;
        public static final int _817px_in720p=0x7f050436;
        public static final int _818px_in720p=0x7f050437;
        public static final int _819px_in720p=0x7f050438;
        public static final int _81px_in720p=0x7f050439;
        public static final int _820px_in720p=0x7f05043a;
        public static final int _821px_in720p=0x7f05043b;
        public static final int _822px_in720p=0x7f05043c;
        public static final int _823px_in720p=0x7f05043d;
        public static final int _824px_in720p=0x7f05043e;
        public static final int _825px_in720p=0x7f05043f;
        public static final int _826px_in720p=0x7f050440;
        public static final int _827px_in720p=0x7f050441;
        public static final int _828px_in720p=0x7f050442;
        public static final int _829px_in720p=0x7f050443;
        public static final int _82px_in720p=0x7f050444;
        public static final int _830px_in720p=0x7f050445;
        public static final int _831px_in720p=0x7f050446;
        public static final int _832px_in720p=0x7f050447;
        public static final int _833px_in720p=0x7f050448;
        public static final int _834px_in720p=0x7f050449;
        public static final int _835px_in720p=0x7f05044a;
        public static final int _836px_in720p=0x7f05044b;
        public static final int _837px_in720p=0x7f05044c;
        public static final int _838px_in720p=0x7f05044d;
        public static final int _839px_in720p=0x7f05044e;
        public static final int _83px_in720p=0x7f05044f;
        public static final int _840px_in720p=0x7f050450;
        public static final int _841px_in720p=0x7f050451;
        public static final int _842px_in720p=0x7f050452;
        public static final int _843px_in720p=0x7f050453;
        public static final int _844px_in720p=0x7f050454;
        public static final int _845px_in720p=0x7f050455;
        public static final int _846px_in720p=0x7f050456;
        public static final int _847px_in720p=0x7f050457;
        public static final int _848px_in720p=0x7f050458;
        public static final int _849px_in720p=0x7f050459;
        public static final int _84px_in720p=0x7f05045a;
        public static final int _850px_in720p=0x7f05045b;
        public static final int _851px_in720p=0x7f05045c;
        public static final int _852px_in720p=0x7f05045d;
        public static final int _853px_in720p=0x7f05045e;
        public static final int _854px_in720p=0x7f05045f;
        public static final int _855px_in720p=0x7f050460;
        public static final int _856px_in720p=0x7f050461;
        public static final int _857px_in720p=0x7f050462;
        public static final int _858px_in720p=0x7f050463;
        public static final int _859px_in720p=0x7f050464;
        public static final int _85px_in720p=0x7f050465;
        public static final int _860px_in720p=0x7f050466;
        public static final int _861px_in720p=0x7f050467;
        public static final int _862px_in720p=0x7f050468;
        public static final int _863px_in720p=0x7f050469;
        public static final int _864px_in720p=0x7f05046a;
        public static final int _865px_in720p=0x7f05046b;
        public static final int _866px_in720p=0x7f05046c;
        public static final int _867px_in720p=0x7f05046d;
        public static final int _868px_in720p=0x7f05046e;
        public static final int _869px_in720p=0x7f05046f;
        public static final int _86px_in720p=0x7f050470;
        public static final int _870px_in720p=0x7f050471;
        public static final int _871px_in720p=0x7f050472;
        public static final int _872px_in720p=0x7f050473;
        public static final int _873px_in720p=0x7f050474;
        public static final int _874px_in720p=0x7f050475;
        public static final int _875px_in720p=0x7f050476;
        public static final int _876px_in720p=0x7f050477;
        public static final int _877px_in720p=0x7f050478;
        public static final int _878px_in720p=0x7f050479;
        public static final int _879px_in720p=0x7f05047a;
        public static final int _87px_in720p=0x7f05047b;
        public static final int _880px_in720p=0x7f05047c;
        public static final int _881px_in720p=0x7f05047d;
        public static final int _882px_in720p=0x7f05047e;
        public static final int _883px_in720p=0x7f05047f;
        public static final int _884px_in720p=0x7f050480;
        public static final int _885px_in720p=0x7f050481;
        public static final int _886px_in720p=0x7f050482;
        public static final int _887px_in720p=0x7f050483;
        public static final int _888px_in720p=0x7f050484;
        public static final int _889px_in720p=0x7f050485;
        public static final int _88px_in720p=0x7f050486;
        public static final int _890px_in720p=0x7f050487;
        public static final int _891px_in720p=0x7f050488;
        public static final int _892px_in720p=0x7f050489;
        public static final int _893px_in720p=0x7f05048a;
        public static final int _894px_in720p=0x7f05048b;
        public static final int _895px_in720p=0x7f05048c;
        public static final int _896px_in720p=0x7f05048d;
        public static final int _897px_in720p=0x7f05048e;
        public static final int _898px_in720p=0x7f05048f;
        public static final int _899px_in720p=0x7f050490;
        public static final int _89px_in720p=0x7f050491;
        public static final int _8px_in720p=0x7f050492;
        public static final int _900px_in720p=0x7f050493;
        public static final int _901px_in720p=0x7f050494;
        public static final int _902px_in720p=0x7f050495;
        public static final int _903px_in720p=0x7f050496;
        public static final int _904px_in720p=0x7f050497;
        public static final int _905px_in720p=0x7f050498;
        public static final int _906px_in720p=0x7f050499;
        public static final int _907px_in720p=0x7f05049a;
        public static final int _908px_in720p=0x7f05049b;
        public static final int _909px_in720p=0x7f05049c;
        public static final int _90px_in720p=0x7f05049d;
        public static final int _910px_in720p=0x7f05049e;
        public static final int _911px_in720p=0x7f05049f;
        public static final int _912px_in720p=0x7f0504a0;
        public static final int _913px_in720p=0x7f0504a1;
        public static final int _914px_in720p=0x7f0504a2;
        public static final int _915px_in720p=0x7f0504a3;
        public static final int _916px_in720p=0x7f0504a4;
        public static final int _917px_in720p=0x7f0504a5;
        public static final int _918px_in720p=0x7f0504a6;
        public static final int _919px_in720p=0x7f0504a7;
        public static final int _91px_in720p=0x7f0504a8;
        public static final int _920px_in720p=0x7f0504a9;
        public static final int _921px_in720p=0x7f0504aa;
        public static final int _922px_in720p=0x7f0504ab;
        public static final int _923px_in720p=0x7f0504ac;
        public static final int _924px_in720p=0x7f0504ad;
        public static final int _925px_in720p=0x7f0504ae;
        public static final int _926px_in720p=0x7f0504af;
        public static final int _927px_in720p=0x7f0504b0;
        public static final int _928px_in720p=0x7f0504b1;
        public static final int _929px_in720p=0x7f0504b2;
        public static final int _92px_in720p=0x7f0504b3;
        public static final int _930px_in720p=0x7f0504b4;
        public static final int _931px_in720p=0x7f0504b5;
        public static final int _932px_in720p=0x7f0504b6;
        public static final int _933px_in720p=0x7f0504b7;
        public static final int _934px_in720p=0x7f0504b8;
        public static final int _935px_in720p = 0x7f0504b9;
        public static final int _936px_in720p = 0x7f0504ba;
        public static final int _937px_in720p = 0x7f0504bb;
        public static final int _938px_in720p = 0x7f0504bc;
        public static final int _939px_in720p = 0x7f0504bd;
        public static final int _93px_in720p = 0x7f0504be;
        public static final int _940px_in720p = 0x7f0504bf;
        public static final int _941px_in720p = 0x7f0504c0;
        public static final int _942px_in720p = 0x7f0504c1;
        public static final int _943px_in720p = 0x7f0504c2;
        public static final int _944px_in720p = 0x7f0504c3;
        public static final int _945px_in720p = 0x7f0504c4;
        public static final int _946px_in720p = 0x7f0504c5;
        public static final int _947px_in720p = 0x7f0504c6;
        public static final int _948px_in720p = 0x7f0504c7;
        public static final int _949px_in720p = 0x7f0504c8;
        public static final int _94px_in720p = 0x7f0504c9;
        public static final int _950px_in720p = 0x7f0504ca;
        public static final int _951px_in720p = 0x7f0504cb;
        public static final int _952px_in720p = 0x7f0504cc;
        public static final int _953px_in720p = 0x7f0504cd;
        public static final int _954px_in720p = 0x7f0504ce;
        public static final int _955px_in720p = 0x7f0504cf;
        public static final int _956px_in720p = 0x7f0504d0;
        public static final int _957px_in720p = 0x7f0504d1;
        public static final int _958px_in720p = 0x7f0504d2;
        public static final int _959px_in720p = 0x7f0504d3;
        public static final int _95px_in720p = 0x7f0504d4;
        public static final int _960px_in720p = 0x7f0504d5;
        public static final int _961px_in720p = 0x7f0504d6;
        public static final int _962px_in720p = 0x7f0504d7;
        public static final int _963px_in720p = 0x7f0504d8;
        public static final int _964px_in720p = 0x7f0504d9;
        public static final int _965px_in720p = 0x7f0504da;
        public static final int _966px_in720p = 0x7f0504db;
        public static final int _967px_in720p = 0x7f0504dc;
        public static final int _968px_in720p = 0x7f0504dd;
        public static final int _969px_in720p = 0x7f0504de;
        public static final int _96px_in720p = 0x7f0504df;
        public static final int _970px_in720p = 0x7f0504e0;
        public static final int _971px_in720p = 0x7f0504e1;
        public static final int _972px_in720p = 0x7f0504e2;
        public static final int _973px_in720p = 0x7f0504e3;
        public static final int _974px_in720p = 0x7f0504e4;
        public static final int _975px_in720p = 0x7f0504e5;
        public static final int _976px_in720p = 0x7f0504e6;
        public static final int _977px_in720p = 0x7f0504e7;
        public static final int _978px_in720p = 0x7f0504e8;
        public static final int _979px_in720p = 0x7f0504e9;
        public static final int _97px_in720p = 0x7f0504ea;
        public static final int _980px_in720p = 0x7f0504eb;
        public static final int _981px_in720p = 0x7f0504ec;
        public static final int _982px_in720p = 0x7f0504ed;
        public static final int _983px_in720p = 0x7f0504ee;
        public static final int _984px_in720p = 0x7f0504ef;
        public static final int _985px_in720p = 0x7f0504f0;
        public static final int _986px_in720p = 0x7f0504f1;
        public static final int _987px_in720p = 0x7f0504f2;
        public static final int _988px_in720p = 0x7f0504f3;
        public static final int _989px_in720p = 0x7f0504f4;
        public static final int _98px_in720p = 0x7f0504f5;
        public static final int _990px_in720p = 0x7f0504f6;
        public static final int _991px_in720p = 0x7f0504f7;
        public static final int _992px_in720p = 0x7f0504f8;
        public static final int _993px_in720p = 0x7f0504f9;
        public static final int _994px_in720p = 0x7f0504fa;
        public static final int _995px_in720p = 0x7f0504fb;
        public static final int _996px_in720p = 0x7f0504fc;
        public static final int _997px_in720p = 0x7f0504fd;
        public static final int _998px_in720p = 0x7f0504fe;
        public static final int _999px_in720p = 0x7f0504ff;
        public static final int _99px_in720p = 0x7f050500;
        public static final int _9px_in720p = 0x7f050501;
        public static final int _f100px_in720p = 0x7f050502;
        public static final int _f150px_in720p = 0x7f050503;
        public static final int _f15px_in720p = 0x7f050504;
        public static final int _f20px_in720p = 0x7f050505;
        public static final int _f5px_in720p = 0x7f050506;
        public static final int activity_horizontal_margin = 0x7f050507;
        public static final int activity_vertical_margin = 0x7f050508;
        public static final int alphabet_size = 0x7f050509;
        public static final int chat_img_max_size = 0x7f05050a;
        public static final int com_facebook_likeboxcountview_border_radius = 0x7f05050b;
        public static final int com_facebook_likeboxcountview_border_width = 0x7f05050c;
        public static final int com_facebook_likeboxcountview_caret_height = 0x7f05050d;
        public static final int com_facebook_likeboxcountview_caret_width = 0x7f05050e;
        public static final int com_facebook_likeboxcountview_text_padding = 0x7f05050f;
        public static final int com_facebook_likeboxcountview_text_size = 0x7f050510;
        public static final int com_facebook_likeview_edge_padding = 0x7f050511;
        public static final int com_facebook_likeview_internal_padding = 0x7f050512;
        public static final int com_facebook_likeview_text_size = 0x7f050513;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f050514;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f050515;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f050516;
        public static final int com_facebook_share_button_compound_drawable_padding = 0x7f050517;
        public static final int com_facebook_share_button_padding_bottom = 0x7f050518;
        public static final int com_facebook_share_button_padding_left = 0x7f050519;
        public static final int com_facebook_share_button_padding_right = 0x7f05051a;
        public static final int com_facebook_share_button_padding_top = 0x7f05051b;
        public static final int com_facebook_share_button_text_size = 0x7f05051c;
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f05051d;
        public static final int common_devideline_height = 0x7f05051e;
        public static final int font10 = 0x7f05051f;
        public static final int font11 = 0x7f050520;
        public static final int font12 = 0x7f050521;
        public static final int font13 = 0x7f050522;
        public static final int font14 = 0x7f050523;
        public static final int font15 = 0x7f050524;
        public static final int font16 = 0x7f050525;
        public static final int font17 = 0x7f050526;
        public static final int font18 = 0x7f050527;
        public static final int font19 = 0x7f050528;
        public static final int font20 = 0x7f050529;
        public static final int font22 = 0x7f05052a;
        public static final int font24 = 0x7f05052b;
        public static final int font32 = 0x7f05052c;
        public static final int font64 = 0x7f05052d;
        public static final int header_footer_left_right_padding = 0x7f05052e;
        public static final int header_footer_top_bottom_padding = 0x7f05052f;
        public static final int indicator_corner_radius = 0x7f050530;
        public static final int indicator_internal_padding = 0x7f050531;
        public static final int indicator_right_padding = 0x7f050532;
        public static final int margin10 = 0x7f050533;
        public static final int margin12 = 0x7f050534;
        public static final int margin14 = 0x7f050535;
        public static final int margin16 = 0x7f050536;
        public static final int margin18 = 0x7f050537;
        public static final int margin20 = 0x7f050538;
        public static final int margin3 = 0x7f050539;
        public static final int margin5 = 0x7f05053a;
        public static final int rechange_money_height = 0x7f05053b;
        public static final int shadow_width = 0x7f05053c;
        public static final int slide_offset = 0x7f05053d;
        public static final int slide_shadow_width = 0x7f05053e;
        public static final int slidingmenu_offset = 0x7f05053f;
        public static final int smenu_icon_scale = 0x7f050540;
        public static final int smenu_iconparent_scale = 0x7f050541;
        public static final int smenu_item_height = 0x7f050542;
        public static final int smenu_item_icon_pleft = 0x7f050543;
        public static final int smenu_item_reddot_scale = 0x7f050544;
        public static final int title_font = 0x7f050545;
        public static final int umeng_socialize_pad_window_height = 0x7f050546;
        public static final int umeng_socialize_pad_window_width = 0x7f050547;
  }

  public static final class color {
        public static final int about_me_date_line = 0x7f040000;
        public static final int about_me_file_name = 0x7f040001;
        public static final int about_me_pre_year = 0x7f040002;
        public static final int about_me_time = 0x7f040003;
        public static final int about_me_year_line = 0x7f040004;
        public static final int about_me_year_prompt = 0x7f040005;
        public static final int actionsheet_blue = 0x7f040006;
        public static final int actionsheet_gray = 0x7f040007;
        public static final int add_car_btn = 0x7f040008;
        public static final int alertdialog_line = 0x7f040009;
        public static final int alpha_00 = 0x7f04000a;
        public static final int app_bg = 0x7f04000b;
        public static final int auto_backup_path = 0x7f04000c;
        public static final int auto_bg = 0x7f04000d;
        public static final int auto_btn = 0x7f04000e;
        public static final int auto_prompt = 0x7f04000f;
        public static final int auto_recommend = 0x7f040010;
        public static final int auto_setting_btn = 0x7f040011;
        public static final int auto_setting_prompt = 0x7f040012;
        public static final int auto_setting_prompt0 = 0x7f040013;
        public static final int auto_status = 0x7f040014;
        public static final int background = 0x7f040015;
        public static final int base_bg = 0x7f040016;
        public static final int bg_one = 0x7f040017;
        public static final int black = 0x7f040018;
        public static final int black_gray = 0x7f040019;
        public static final int black_label = 0x7f04001a;
        public static final int blend_item_theme_color = 0x7f04001b;
        public static final int blue = 0x7f04001c;
        public static final int blue_xiangyang = 0x7f04001d;
        public static final int bottom_menu_press = 0x7f04001e;
        public static final int bottom_menu_text = 0x7f04001f;
        public static final int bottom_menu_text_enable = 0x7f040020;
        public static final int btn_gray_text_color = 0x7f040021;
        public static final int btn_green_text_color = 0x7f040022;
        public static final int btn_group_op = 0x7f040023;
        public static final int btn_orange = 0x7f040024;
        public static final int btn_orange_dark = 0x7f040025;
        public static final int btn_redpacket_pressed = 0x7f040026;
        public static final int btn_redpacket_unpressed = 0x7f040027;
        public static final int btn_selector = 0x7f040028;
        public static final int button_bg_no = 0x7f040029;
        public static final int center_member_phone = 0x7f04002a;
        public static final int center_member_vip = 0x7f04002b;
        public static final int charging_station_green = 0x7f04002c;
        public static final int color_bg = 0x7f04002d;
        public static final int color_city_radiobutton = 0x7f04002e;
        public static final int color_ptz_blue = 0x7f04002f;
        public static final int color_radiobutton = 0x7f040030;
        public static final int color_shared_income_radiobutton = 0x7f040031;
        public static final int com_facebook_blue = 0x7f040032;
        public static final int com_facebook_button_background_color = 0x7f040033;
        public static final int com_facebook_button_background_color_disabled = 0x7f040034;
        public static final int com_facebook_button_background_color_pressed = 0x7f040035;
        public static final int com_facebook_button_like_background_color_selected = 0x7f040036;
        public static final int com_facebook_button_login_silver_background_color = 0x7f040037;
        public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f040038;
        public static final int com_facebook_button_send_background_color = 0x7f040039;
        public static final int com_facebook_button_send_background_color_pressed = 0x7f04003a;
        public static final int com_facebook_likeboxcountview_border_color = 0x7f04003b;
        public static final int com_facebook_likeboxcountview_text_color = 0x7f04003c;
        public static final int com_facebook_likeview_text_color = 0x7f04003d;
        public static final int com_facebook_share_button_text_color = 0x7f04003e;
        public static final int comm_font = 0x7f04003f;
        public static final int comm_font1 = 0x7f040040;
        public static final int common_bg = 0x7f040041;
        public static final int common_black = 0x7f040042;
        public static final int common_devideline = 0x7f040043;
        public static final int common_gray = 0x7f040044;
        public static final int common_red = 0x7f040045;
        public static final int common_textcolor = 0x7f040046;
        public static final int common_transparent = 0x7f040047;
        public static final int common_white = 0x7f040048;
        public static final int contact_btn_text = 0x7f040049;
        public static final int contact_btn_text_press = 0x7f04004a;
        public static final int coupon_red_bg_xiangyang = 0x7f04004b;
        public static final int deepcolor = 0x7f04004c;
        public static final int deepskyblue = 0x7f04004d;
        public static final int default_bg = 0x7f04004e;
        public static final int dialog_button_text = 0x7f04004f;
        public static final int discov_main_sel_bg = 0x7f040050;
        public static final int edit_menu_text_gray = 0x7f040051;
        public static final int edit_menu_text_pressed = 0x7f040052;
        public static final int edit_txt_hint = 0x7f040053;
        public static final int entry_record_bg = 0x7f040054;
        public static final int entry_record_order_common = 0x7f040055;
        public static final int entry_record_yellow = 0x7f040056;
        public static final int file_op = 0x7f040057;
        public static final int file_operate_bg = 0x7f040058;
        public static final int filter_no_selected = 0x7f040059;
        public static final int filter_selected = 0x7f04005a;
        public static final int find_park_info_text_gary = 0x7f04005b;
        public static final int find_park_radio_text = 0x7f04005c;
        public static final int gold = 0x7f04005d;
        public static final int gray = 0x7f04005e;
        public static final int gray_xiangyang = 0x7f04005f;
        public static final int green = 0x7f040060;
        public static final int grey21 = 0x7f040061;
        public static final int group_1 = 0x7f040062;
        public static final int group_2 = 0x7f040063;
        public static final int group_3 = 0x7f040064;
        public static final int group_4 = 0x7f040065;
        public static final int group_5 = 0x7f040066;
        public static final int group_6 = 0x7f040067;
        public static final int group_file_name = 0x7f040068;
        public static final int hint_font = 0x7f040069;
        public static final int history_title_color = 0x7f04006a;
        public static final int invoice_title = 0x7f04006b;
        public static final int invoice_title1 = 0x7f04006c;
        public static final int light_orange = 0x7f04006d;
        public static final int line_center_color = 0x7f04006e;
        public static final int line_end_color = 0x7f04006f;
        public static final int line_start_color = 0x7f040070;
        public static final int line_xiangyang = 0x7f040071;
        public static final int list_view_item_press = 0x7f040072;
        public static final int login_input_line = 0x7f040073;
        public static final int lucensy = 0x7f040074;
        public static final int main_text_color = 0x7f040075;
        public static final int main_text_color_selected = 0x7f040076;
        public static final int menu_bg_h = 0x7f040077;
        public static final int menu_bg_nor = 0x7f040078;
        public static final int menu_edit_text_enable = 0x7f040079;
        public static final int menu_upload_item_color = 0x7f04007a;
        public static final int mian_content_bg = 0x7f04007b;
        public static final int middle_color = 0x7f04007c;
        public static final int mine_txt = 0x7f04007d;
        public static final int mini_player_text_color = 0x7f04007e;
        public static final int mini_player_text_shadow_color = 0x7f04007f;
        public static final int month_card_bg = 0x7f040080;
        public static final int month_card_bg1 = 0x7f040081;
        public static final int more_color_press = 0x7f040082;
        public static final int my_upload = 0x7f040083;
        public static final int naming = 0x7f040084;
        public static final int navigation_item_text_color = 0x7f040085;
        public static final int navigation_item_text_shadow_color = 0x7f040086;
        public static final int new_function_bg = 0x7f040087;
        public static final int no_file_bg_font = 0x7f040088;
        public static final int no_load = 0x7f040089;
        public static final int not_my_upload = 0x7f04008a;
        public static final int orange = 0x7f04008b;
        public static final int orange_yellow = 0x7f04008c;
        public static final int other_card_bg = 0x7f04008d;
        public static final int other_card_bg1 = 0x7f04008e;
        public static final int overtime_card_bg = 0x7f04008f;
        public static final int overtime_card_bg1 = 0x7f040090;
        public static final int pay_city = 0x7f040091;
        public static final int pay_green = 0x7f040092;
        public static final int pay_mix = 0x7f040093;
        public static final int pay_nest = 0x7f040094;
        public static final int pay_red = 0x7f040095;
        public static final int pay_xx = 0x7f040096;
        public static final int pay_yellow = 0x7f040097;
        public static final int paykee_actionsheet_blue = 0x7f040098;
        public static final int paykee_actionsheet_gray = 0x7f040099;
        public static final int paykee_actionsheet_red = 0x7f04009a;
        public static final int paykee_alertdialog_line = 0x7f04009b;
        public static final int paykee_all_bg_color = 0x7f04009c;
        public static final int paykee_bg_color = 0x7f04009d;
        public static final int paykee_bg_gray = 0x7f04009e;
        public static final int paykee_black = 0x7f04009f;
        public static final int paykee_bt_color = 0x7f0400a0;
        public static final int paykee_bt_color_enable = 0x7f0400a1;
        public static final int paykee_crowFunddingbt_color = 0x7f0400a2;
        public static final int paykee_detail_bg = 0x7f0400a3;
        public static final int paykee_finacingproitem_cardinal_bg = 0x7f0400a4;
        public static final int paykee_finacingproitem_cardinal_textcolor = 0x7f0400a5;
        public static final int paykee_finacingproitem_even_bg = 0x7f0400a6;
        public static final int paykee_finacingproitem_even_textcolor = 0x7f0400a7;
        public static final int paykee_line_color = 0x7f0400a8;
        public static final int paykee_linedefault = 0x7f0400a9;
        public static final int paykee_myhome_tab_textcolordefault = 0x7f0400aa;
        public static final int paykee_myhome_tab_textcolorpress = 0x7f0400ab;
        public static final int paykee_nav_bg = 0x7f0400ac;
        public static final int paykee_nav_color_bg = 0x7f0400ad;
        public static final int paykee_nav_color_text = 0x7f0400ae;
        public static final int paykee_nav_text = 0x7f0400af;
        public static final int paykee_province_line_border = 0x7f0400b0;
        public static final int paykee_return_present_text = 0x7f0400b1;
        public static final int paykee_string_possible_result_points = 0x7f0400b2;
        public static final int paykee_string_result_view = 0x7f0400b3;
        public static final int paykee_string_transparent = 0x7f0400b4;
        public static final int paykee_string_viewfinder_frame = 0x7f0400b5;
        public static final int paykee_string_viewfinder_mask = 0x7f0400b6;
        public static final int paykee_trans = 0x7f0400b7;
        public static final int paykee_walletfinacingitem_buy_enable = 0x7f0400b8;
        public static final int paykee_walletfinacingitem_cardinal_bg = 0x7f0400b9;
        public static final int paykee_walletfinacingitem_even_bg = 0x7f0400ba;
        public static final int possible_result_points = 0x7f0400bb;
        public static final int province_line_border = 0x7f0400bc;
        public static final int pull_black = 0x7f0400bd;
        public static final int pull_gray = 0x7f0400be;
        public static final int qet_color = 0x7f0400bf;
        public static final int qet_hint_color = 0x7f0400c0;
        public static final int qihoo_accounts_btn_shadow = 0x7f0400c1;
        public static final int qihoo_accounts_register_account_text_color = 0x7f0400c2;
        public static final int qihoo_accounts_register_up_sms_tip = 0x7f0400c3;
        public static final int qihoo_accounts_select_account_disable_text_color = 0x7f0400c4;
        public static final int qihoo_accounts_tab_title_text = 0x7f0400c5;
        public static final int qihoo_accounts_top_title_text = 0x7f0400c6;
        public static final int qihoo_accounts_white = 0x7f0400c7;
        public static final int recommend_app_prompt = 0x7f0400c8;
        public static final int red = 0x7f0400c9;
        public static final int remote_connect_text = 0x7f0400ca;
        public static final int remote_disconnect_text = 0x7f0400cb;
        public static final int renewal1_bg = 0x7f0400cc;
        public static final int renewal_bg = 0x7f0400cd;
        public static final int reservation_nearby_bg = 0x7f0400ce;
        public static final int reservation_park_info_text_black = 0x7f0400cf;
        public static final int result_image_border = 0x7f0400d0;
        public static final int result_points = 0x7f0400d1;
        public static final int result_view = 0x7f0400d2;
        public static final int reward_text = 0x7f0400d3;
        public static final int selsmoke = 0x7f0400d4;
        public static final int set_password_bg = 0x7f0400d5;
        public static final int set_password_prompt = 0x7f0400d6;
        public static final int setting_color = 0x7f0400d7;
        public static final int shadowcolor = 0x7f0400d8;
        public static final int six_month_card_bg = 0x7f0400d9;
        public static final int six_month_card_bg1 = 0x7f0400da;
        public static final int smenu_bg = 0x7f0400db;
        public static final int smenu_btntext = 0x7f0400dc;
        public static final int smenu_devideline = 0x7f0400dd;
        public static final int smenu_item_click = 0x7f0400de;
        public static final int smenu_item_unclick = 0x7f0400df;
        public static final int smenu_label_text = 0x7f0400e0;
        public static final int suggest_first = 0x7f0400e1;
        public static final int suggest_four = 0x7f0400e2;
        public static final int suggest_second = 0x7f0400e3;
        public static final int suggest_three = 0x7f0400e4;
        public static final int system_background_color = 0x7f0400e5;
        public static final int tab_pressed_bg = 0x7f0400e6;
        public static final int tab_text_color = 0x7f0400e7;
        public static final int tab_text_selected_color = 0x7f0400e8;
        public static final int tb_munion_item_force = 0x7f0400e9;
        public static final int text1 = 0x7f0400ea;
        public static final int text2 = 0x7f0400eb;
        public static final int text3 = 0x7f0400ec;
        public static final int text_blue = 0x7f0400ed;
        public static final int text_color_gray = 0x7f0400ee;
        public static final int text_color_gray2 = 0x7f0400ef;
        public static final int text_gray = 0x7f0400f0;
        public static final int third_part_open_btn_text = 0x7f0400f1;
        public static final int three_month_card_bg = 0x7f0400f2;
        public static final int three_month_card_bg1 = 0x7f0400f3;
        public static final int tips = 0x7f0400f4;
        public static final int title_bg = 0x7f0400f5;
        public static final int title_bottom_line = 0x7f0400f6;
        public static final int title_divider = 0x7f0400f7;
        public static final int title_text_graybg = 0x7f0400f8;
        public static final int toptitle = 0x7f0400f9;
        public static final int trans = 0x7f0400fa;
        public static final int translucency = 0x7f0400fb;
        public static final int translucent = 0x7f0400fc;
        public static final int transparent = 0x7f0400fd;
        public static final int transparent_background = 0x7f0400fe;
        public static final int txt_one = 0x7f0400ff;
        public static final int umeng_socialize_color_group = 0x7f040100;
        public static final int umeng_socialize_comments_bg = 0x7f040101;
        public static final int umeng_socialize_divider = 0x7f040102;
        public static final int umeng_socialize_edit_bg = 0x7f040103;
        public static final int umeng_socialize_grid_divider_line = 0x7f040104;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f040105;
        public static final int umeng_socialize_list_item_textcolor = 0x7f040106;
        public static final int umeng_socialize_text_friends_list = 0x7f040107;
        public static final int umeng_socialize_text_share_content = 0x7f040108;
        public static final int umeng_socialize_text_time = 0x7f040109;
        public static final int umeng_socialize_text_title = 0x7f04010a;
        public static final int umeng_socialize_text_ucenter = 0x7f04010b;
        public static final int umeng_socialize_ucenter_bg = 0x7f04010c;
        public static final int upload_choose_detail = 0x7f04010d;
        public static final int upload_dialog_bg = 0x7f04010e;
        public static final int upload_dialog_line = 0x7f04010f;
        public static final int upload_list_btn_text = 0x7f040110;
        public static final int upload_list_btn_text_en = 0x7f040111;
        public static final int user_text_h = 0x7f040112;
        public static final int user_text_nor = 0x7f040113;
        public static final int userinfo_item_click = 0x7f040114;
        public static final int userinfo_item_unclick = 0x7f040115;
        public static final int userinfo_textcolor = 0x7f040116;
        public static final int viewfinder_frame = 0x7f040117;
        public static final int viewfinder_laser = 0x7f040118;
        public static final int viewfinder_mask = 0x7f040119;
        public static final int wait_rent_color = 0x7f04011a;
        public static final int wait_rent_normal_color = 0x7f04011b;
        public static final int white = 0x7f04011c;
        public static final int white_gray = 0x7f04011d;
        public static final int whitesmoke = 0x7f04011e;
        public static final int year_card_bg = 0x7f04011f;
        public static final int year_card_bg1 = 0x7f040120;
        public static final int yellow = 0x7f040121;
        public static final int yellow_label = 0x7f040122;
        public static final int yellow_xiangyang = 0x7f040123;
        public static final int ysj_font_selector_false = 0x7f040124;
        public static final int ysj_font_selector_true = 0x7f040125;
  }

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
