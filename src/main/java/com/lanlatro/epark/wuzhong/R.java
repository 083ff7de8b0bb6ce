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
}
