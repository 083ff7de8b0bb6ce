/*
 * Moves a content view, a title, a tab bar and a list between two poses. In the expanded pose the
 * list sits low and the content is full size. In the collapsed pose the list, title and tab bar
 * rest at zero translation, and the content is narrowed and lifted. Children are looked up on the
 * first measure, and every measure recomputes the offsets from measured heights and re-applies the
 * current pose. Drags seen in onInterceptTouchEvent move all views in proportion, release animates
 * to the nearer end, and OnMoveListener reports start, movement and stop.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

@SuppressLint("NewApi")
public class ExpansionFrame extends FrameLayout {
	private static final String TAG = ExpansionFrame.class.getName();
	/**
	 * Y of the last touch event seen by onInterceptTouchEvent; each MOVE measures its step from it
	 * and then replaces it.
	 */
	private float y;
	private int mTouchSlop;
	private View content;
	private View title;
	private View tabbar;
	private View list;
	/**
	 * Found only by initTitle, from the activity; it is set GONE whenever the frame collapses, but
	 * nothing here makes it visible again.
	 */
	private View vLlTab;
	/**
	 * True while expanded; interception ignores touches when false, so a drag can only begin from
	 * the expanded pose.
	 */
	private boolean isShowing;
	/**
	 * List translation in the expanded pose; move() uses it as the full drag range and scales the
	 * other views' steps by step/listOffset.
	 */
	private int listOffset;
	private float contentOffset;
	private int titleOffset;
	private int tabbarOffset;
	/**
	 * Guards init() so child lookup and listener setup run once, on the first measure.
	 */
	private boolean isInit;
	/**
	 * Set by initTitle; the title then comes from the activity and its height is no longer
	 * subtracted from the tab bar and list offsets.
	 */
	private boolean initTitle;
	private boolean isScrollable = true;
	private OnMoveListener onMoveListener;

	public ExpansionFrame(Context context) {
		super(context);
	}

	public ExpansionFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpansionFrame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Children inflated from XML are not yet attached when the constructor runs, so lookup
		// waits for the first measure.
		if (!isInit) {
			isInit = true;
			init();
		}
		// Runs on every measure so offsets follow size changes; measure() then snaps all views to
		// the current pose, dropping any in-between position.
		measure();
	}

	/**
	 * Must run before the first measure to replace the title, because init() only falls back to
	 * the child R.id.title while title is still null.
	 */
	public void initTitle(BaseActivity activity, int id) {
		initTitle = true;
		title = activity.findViewById(id);
		title.setVisibility(View.VISIBLE);
		vLlTab = activity.findViewById(R.id.vLlTab);
	}

	public View getTitle() {
		return title;
	}

	/**
	 * Example: content 1000, title 100, tab bar 50, no initTitle gives contentOffset 100,
	 * titleOffset -100, tabbarOffset 900 and listOffset 850.
	 */
	private void measure() {
		int contentHeight = content.getMeasuredHeight();
		int titleHeight = title.getMeasuredHeight();
		int tabbarHeight = tabbar.getMeasuredHeight();
		contentOffset = (int) (contentHeight * 0.1);
		titleOffset = -titleHeight;
		tabbarOffset = contentHeight + (initTitle ? 0 : -titleHeight);
		listOffset = contentHeight + (initTitle ? 0 : -titleHeight) - tabbarHeight;
		if (isShowing) {
			show();
		} else {
			hide();
		}
	}

	/**
	 * Marks the frame expanded, so the measure() that follows the first init applies show().
	 */
	private void init() {
		isShowing = true;
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		content = findViewById(R.id.content);
		// A title already supplied by initTitle is kept.
		if (title == null) {
			title = findViewById(R.id.title);
		}
		tabbar = findViewById(R.id.tabbar);
		list = findViewById(R.id.list);
		// 事件拦截消耗
		content.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Claiming DOWN makes this view the touch target, so the frame's
				// onInterceptTouchEvent keeps seeing the later MOVE and UP events of the gesture.
				return true;
			}
		});
		// 事件拦截消耗
		title.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// 事件拦截消耗
		list.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	public boolean isScrollable() {
		return isScrollable;
	}

	public void setScrollable(boolean isScrollable) {
		this.isScrollable = isScrollable;
	}

	public void setOnMoveListener(OnMoveListener onMoveListener) {
		this.onMoveListener = onMoveListener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		// Returns the superclass result in every case, so the frame only watches the gesture and
		// never takes it from the children.
		if (isShowing() && isScrollable()) {
			// 拦截
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				y = event.getY();
				if (onMoveListener != null) {
					onMoveListener.onStart();
				}
				break;
			case MotionEvent.ACTION_MOVE:

				// Positive when the finger moved up: last Y 500 and current Y 480 give offset 20.
				float offset = y - event.getY();
				// Upward steps drag until the list reaches 0, then hide() snaps to collapsed and
				// clears isShowing, so the rest of the gesture is ignored. move() does not clamp,
				// so a step past the end is corrected here on the next event.
				if (offset >= 0) {
					// 上滑
					if (ViewHelper.getTranslationY(list) > 0) {
						move(offset);
					} else {
						hide();
					}
				} else if (offset < 0) {
					// Downward steps drag until the list reaches listOffset, then show() pins it
					// there.
					if (ViewHelper.getTranslationY(list) < listOffset) {
						move(offset);
					} else {
						show();
					}
				}
				// 移动距离超过 0.2 倍 touchSlop 时通知
				if (Math.abs(offset) > mTouchSlop * 0.2) {
					if (onMoveListener != null) {
						onMoveListener.onMove();
					}
				}
				// Keeps y at the latest event so each MOVE applies only its own step, not the
				// total since DOWN.
				y = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				// Settles to the nearer end. With listOffset 850 the mark is 425 (integer
				// division), so a release at 300 collapses and one at 600 expands. Exactly 0, 425
				// or 850 starts no animation.
				if (ViewHelper.getTranslationY(list) > 0 && ViewHelper.getTranslationY(list) < listOffset / 2) {
					animHide();
				} else if (ViewHelper.getTranslationY(list) < (float) listOffset && ViewHelper.getTranslationY(list) > listOffset / 2) {
					animShow();
				}
				if (onMoveListener != null) {
					onMoveListener.onStop();
				}
				break;
			default:
				break;
			}
		}
		return super.onInterceptTouchEvent(event);
	}

	/**
	 * Callbacks from onInterceptTouchEvent, sent only while expanded and scrollable: onStart on
	 * DOWN, onMove on each MOVE step longer than 0.2 touch slop, onStop on UP.
	 */
	public interface OnMoveListener {
		public void onStart();

		public void onMove();

		public void onStop();
	}

	// 切换显示/隐藏状态
	public void toggle() {
		if (isShowing()) {
			animHide();
		} else {
			animShow();
		}
	}

	private boolean isShowing() {
		return isShowing;
	}

	public void animHide() {
		animHide(null);
	}

	/**
	 * Animates every view from where it is to the collapsed pose, taking half a millisecond per
	 * pixel of list travel, so a list at 850 takes 425 ms. The caller's adapter receives only
	 * onAnimationEnd.
	 */
	public void animHide(final AnimatorListenerAdapter listenerAdapter) {

		AnimatorSet animatorSet = new AnimatorSet();
		// For a positive listOffset this target is 0.9, the same scale hide() and a full-length
		// move() reach.
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(content, "scaleX", ViewHelper.getScaleX(content), (float) Math.abs(listOffset - listOffset * 0.1f) / listOffset);
		ObjectAnimator translationYContent = ObjectAnimator.ofFloat(content, "translationY", ViewHelper.getTranslationY(content), -contentOffset);
		ObjectAnimator translationYTitle = ObjectAnimator.ofFloat(title, "translationY", ViewHelper.getTranslationY(title), 0);
		ObjectAnimator translationYTabBar = ObjectAnimator.ofFloat(tabbar, "translationY", ViewHelper.getTranslationY(tabbar), 0);
		ObjectAnimator translationYList = ObjectAnimator.ofFloat(list, "translationY", ViewHelper.getTranslationY(list), 0);

		animatorSet.play(scaleX).with(translationYContent).with(translationYTitle).with(translationYTabBar).with(translationYList);
		animatorSet.setDuration((long) (Math.abs(ViewHelper.getTranslationY(list)) * 0.5f));
		animatorSet.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Reads the final position, so isShowing becomes false only if the list really
				// ended at 0.
				isShowing = ViewHelper.getTranslationY(list) != 0;
				if (listenerAdapter != null) {
					listenerAdapter.onAnimationEnd(animation);
				}
				if (vLlTab != null) {
					vLlTab.setVisibility(View.GONE);
				}
			}

		});
		animatorSet.start();
	}

	/**
	 * Mirror of animHide toward the expanded pose, timed by the distance still left to listOffset;
	 * from 425 to 850 takes 212 ms. vLlTab is left unchanged.
	 */
	private void animShow() {

		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(content, "scaleX", ViewHelper.getScaleX(content), 1);
		ObjectAnimator translationYContent = ObjectAnimator.ofFloat(content, "translationY", ViewHelper.getTranslationY(content), 0);
		ObjectAnimator translationYTitle = ObjectAnimator.ofFloat(title, "translationY", ViewHelper.getTranslationY(title), titleOffset);
		ObjectAnimator translationYTabBar = ObjectAnimator.ofFloat(tabbar, "translationY", ViewHelper.getTranslationY(tabbar), tabbarOffset);
		ObjectAnimator translationYList = ObjectAnimator.ofFloat(list, "translationY", ViewHelper.getTranslationY(list), listOffset);

		animatorSet.play(scaleX).with(translationYContent).with(translationYTitle).with(translationYTabBar).with(translationYList);
		animatorSet.setDuration((long) (Math.abs(listOffset - ViewHelper.getTranslationY(list)) * 0.5f));
		animatorSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				isShowing = ViewHelper.getTranslationY(list) == listOffset;
			}

		});
		animatorSet.start();
	}

	/**
	 * Snaps every view to the expanded pose without animation; measure() and the end of a downward
	 * drag use it.
	 */
	private void show() {
		ViewHelper.setScaleX(content, 1);
		ViewHelper.setTranslationY(content, 0);
		ViewHelper.setTranslationY(title, titleOffset);
		ViewHelper.setTranslationY(tabbar, tabbarOffset);
		ViewHelper.setTranslationY(list, listOffset);
		isShowing = true;
	}

	/**
	 * Snaps to the collapsed pose without animation; measure() and the end of an upward drag use
	 * it.
	 */
	private void hide() {
		ViewHelper.setScaleX(content, (float) Math.abs(listOffset - listOffset * 0.1f) / listOffset);
		ViewHelper.setTranslationY(content, -contentOffset);
		ViewHelper.setTranslationY(title, 0);
		ViewHelper.setTranslationY(tabbar, 0);
		ViewHelper.setTranslationY(list, 0);
		isShowing = false;
		if (vLlTab != null) {
			vLlTab.setVisibility(View.GONE);
		}
	}

	/**
	 * 列表是否拖动这个内容了
	 */
	public boolean isMove() {
		// True while the list sits strictly between its two end positions, as during a drag or an
		// animation.
		return ViewHelper.getTranslationY(list) != 0 && ViewHelper.getTranslationY(list) != listOffset;
	}

	// 实时移动
	private void move(float offset) {
		// value is 10% of the list's distance from listOffset after this step, so scale falls
		// linearly from 1 to 0.9. Example: listOffset 850 and a move from 850 to 765 give value
		// 8.5 and scale 841.5/850 = 0.99.
		float value = (listOffset - (ViewHelper.getTranslationY(list) - offset)) * 0.1f;
		ViewHelper.setScaleX(content, Math.abs(listOffset - value) / listOffset);
		// Each view moves its own offset times step/listOffset. Over a full listOffset of travel
		// the content rises by contentOffset, and the title and tab bar go from their offsets to
		// 0.
		ViewHelper.setTranslationY(content, ViewHelper.getTranslationY(content) - (contentOffset * offset / listOffset));
		ViewHelper.setTranslationY(title, ViewHelper.getTranslationY(title) - (titleOffset * offset / listOffset));
		ViewHelper.setTranslationY(tabbar, ViewHelper.getTranslationY(tabbar) - (tabbarOffset * offset / listOffset));
		ViewHelper.setTranslationY(list, ViewHelper.getTranslationY(list) - offset);
	}
}
