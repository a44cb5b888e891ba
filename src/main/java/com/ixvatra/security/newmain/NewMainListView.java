/*
 * A ListView that lets vertical drags at the top of the list resize a collapsible header and lets
 * drags at the bottom shift the whole view up with resistance. Both onInterceptTouchEvent and
 * onTouchEvent route events through handleTouch. ACTION_DOWN records the start point. Once a move
 * passes the slop, the gesture either goes to pullHeader and applyHeaderOffset, which clamp the
 * height and notify ScrollListeners, or to the bottom overscroll path through animateTranslationY.
 * On UP or CANCEL, touchMode selects a fling, a settle to full or minimum height, or an animated
 * return of y to 0. setHeaderHeight must give a non-zero height, and a listener must be
 * registered, before header drags have any effect.
 */
package com.ixvatra.security.newmain;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ListView;

import com.alterel.hpsharelib.base.util.system.DeviceUtils;
import com.yh.android.speed.R;

import java.util.ArrayList;
import java.util.List;

public class NewMainListView extends ListView {

	/**
	 * Lower clamp for the header height; a collapse animates to this value.
	 */
	private float minHeaderHeight = 0;
	/**
	 * Full header height, used as the denominator of every header percentage; 0 disables header
	 * dragging and settling.
	 */
	private float headerHeight = 0;
	/**
	 * Upper clamp; 0 means 1.2 times headerHeight.
	 */
	private float maxHeaderHeight = 0;
	/**
	 * Live header height, moved by drags and clamped into [minHeaderHeight, max] by
	 * applyHeaderOffset.
	 */
	private float currentHeaderHeight = 0;
	/**
	 * Raw Y of the previous move, so each move yields only the delta since the last event.
	 */
	private float lastY;
	/**
	 * Raw Y at ACTION_DOWN, used for the slop test and the first direction report.
	 */
	private float startY;

	private float touchSlop;

	/**
	 * touchMode records what the gesture did: DRAG is set by applyHeaderOffset and RESET by
	 * animateTranslationY, and ACTION_UP acts on it.
	 */
	private static final int TOUCH_MODE_UNKNOWN = 1;
	private static final int TOUCH_MODE_DRAG = 2;
	private static final int TOUCH_MODE_RESET = 3;

	/**
	 * Accumulated upward shift at the bottom edge, always zero or negative; each move adds half
	 * the finger movement.
	 */
	private float overscrollOffset;

	private int touchMode = TOUCH_MODE_UNKNOWN;

	/**
	 * With a 1000 ms unit, computeCurrentVelocity reports pixels per second.
	 */
	private static final int TIME_SLICE = 1000;
	
	/**
	 * A downward fling faster than 5000 px/s expands the header, and an upward one faster than
	 * 3600 px/s collapses it.
	 */
	private static final int SPEED_LIMIT_DOWN = 5000;
	private static final int SPEED_LIMIT_UP = 3600;

	private AccelerateInterpolator interpolator = new AccelerateInterpolator(
			0.15f);

	private final Animator.AnimatorListener animatorListener = new HeaderAnimatorEndListener(
			this);

	private List<ScrollListener> listeners;

	/**
	 * Set on a pointer down or up so the next move rebases lastY instead of producing one large
	 * jump.
	 */
	private boolean pointerChanged = false;

	/**
	 * Stays true from the first move past the slop until UP or CANCEL, so later small moves are
	 * still handled.
	 */
	private boolean isDragging = false;

	/** 标识header是否是展开的  **/
	private boolean headerExpanded = false;

	/**
	 * getCount() snapshot taken at ACTION_DOWN; below 4 it disables velocity tracking, the
	 * collapse animation and upward pulls at full height.
	 */
	private int itemCount = 0;
	private ScrollCallback scrollCallback;
	private VelocityTracker velocityTracker = null;

	public NewMainListView(Context context) {
		this(context, null);
	}

	public NewMainListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		//OverScrollNeverMode 2
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// OVER_SCROLL_NEVER disables the platform glow so the custom overscroll handles the
			// bottom edge.
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		// 7 dp converted to pixels for the current screen density.
		touchSlop = (float) DeviceUtils.dip2px(context, 7);
	}

	public void setScrollCallback(ScrollCallback callback) {
		scrollCallback = callback;
	}

	public void addScrollListener(ScrollListener listener) {
		if (listeners == null) {
			listeners = new ArrayList<NewMainListView.ScrollListener>();
		}
		listeners.add(listener);
	}

	public void removeScrollListener(ScrollListener listener) {
		if (listeners != null) {
			listeners.remove(listener);
		}
	}

	public void setHeaderHeight(float height) {
		this.headerHeight = height;
		// Resets the live height to full and clears any bottom shift, so the next drag starts from
		// an expanded header.
		this.currentHeaderHeight = height;
		overscrollOffset = 0;
	}

	public float getHeaderHeight() {
		return headerHeight;
	}

	public void setMinHeaderHeight(float minHeight) {
		this.minHeaderHeight = minHeight;
	}

	public float getMinHeaderHeight() {
		return minHeaderHeight;
	}

	public void setMaxHeaderHeight(float maxHeight) {
		this.maxHeaderHeight = maxHeight;
	}

	/**
	 * Snaps the header after a drag without a fling: above 85 % of full it returns to full,
	 * otherwise it collapses. Example: full 200, current 180 → 0.9 → full; current 160 → 0.8 →
	 * collapse, which does nothing if itemCount < 4.
	 */
	private void settleHeader() {
		if (headerHeight == 0) {
			return;
		}
		float percentage = currentHeaderHeight / headerHeight;
		animateHeader(percentage > 0.85f);
	}

	/**
	 * Animates from the live height to full (reset) or to the minimum over 150 ms; each value goes
	 * to HeaderAnimatorUpdateListener.
	 */
	private void animateHeader(boolean reset) {
		ValueAnimator animator;
		if (reset) {
			animator = ValueAnimator.ofFloat(currentHeaderHeight, headerHeight);
		} else {
			if (itemCount < 4) {
				return;
			} else {
				animator = ValueAnimator.ofFloat(currentHeaderHeight,
						minHeaderHeight);
			}
		}
		animator.setDuration(150);
		animator.setInterpolator(interpolator);
		animator.start();
		animator.addUpdateListener(new HeaderAnimatorUpdateListener(this));
	}

	private void dispatchScrollDirection(boolean toUp) {
		if (listeners != null) {
			for (ScrollListener listener : listeners) {
				listener.onDirectionChanged(toUp);
			}
		}
	}

	/**
	 * Returns false for an upward move once the header already sits at its minimum, so the
	 * ListView scrolls normally. Above full height the offset is halved as resistance. Example:
	 * full 200, current 210, offset +10 → 215.
	 */
	private boolean pullHeader(float offset) {
		boolean handled = false;
		if ((currentHeaderHeight != minHeaderHeight) || offset>=0) {
			if (currentHeaderHeight > headerHeight) {
				offset = offset / 2;
			}
			float newHeaderHeight = currentHeaderHeight + offset;
			handled = applyHeaderOffset(newHeaderHeight);
		}
		return handled;
	}

	/**
	 * Acts only with at least one listener, a non-zero headerHeight and a child on screen;
	 * otherwise returns false and leaves the height unchanged. Example: full 200, max 0, request
	 * 300 → clamped to 240, and listeners get 1.2 and 240.
	 */
	boolean applyHeaderOffset(float newHeaderHeight) {
		boolean handled = false;
		if (listeners != null && !listeners.isEmpty() && headerHeight != 0
				&& getChildAt(getChildCount() - 1) != null) {
			touchMode = TOUCH_MODE_DRAG;
			// 不能越过下限  
			if (newHeaderHeight < minHeaderHeight) {
				newHeaderHeight = minHeaderHeight;
			}
			float maxHeight = maxHeaderHeight != 0 ? maxHeaderHeight
					: 1.2f * headerHeight;
			if (newHeaderHeight > maxHeight) {
				newHeaderHeight = maxHeight;
			}
			currentHeaderHeight = newHeaderHeight;
			float percentage = currentHeaderHeight / headerHeight;
			for (ScrollListener listener : listeners) {
				listener.onHeaderChanged(percentage, currentHeaderHeight);
			}
			handled = true;
		}
		return handled;
	}


	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		int firstVisible = getFirstVisiblePosition();
		if (firstVisible == 0) {
			float headerHeight = getHeight();
			View firstChild = getChildAt(firstVisible);
			if (firstChild != null && headerHeight != 0) {
				float translation = -firstChild.getTop();
				float percentage = translation / headerHeight;
				if (percentage < 0) {
					percentage = 0f;
				} else if (percentage > 1) {
					percentage = 1f;
				}
				// an unscrolled first child of the default header height reports 1 instead of its offset
				float scrollY = 1f;
				if (getResources().getDimensionPixelSize(R.dimen.ju) != firstChild.getHeight() || translation > 0) {
					scrollY = translation;
				}
				if (scrollCallback != null) {
					scrollCallback.onScrolled(percentage, scrollY);
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When handleTouch consumes the event, ListView's own handling is skipped, so the list
		// does not scroll while the header is resized or the view is shifted.
		boolean result=handleTouch(ev);
		result = result ? true : super.onTouchEvent(ev);
		return result;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true here takes the rest of the gesture from child views once header or
		// overscroll handling starts.
		boolean result = handleTouch(ev);
		result = result ? true : super.onInterceptTouchEvent(ev);
		return result;
	}

	/** y 属性动画  **/
	public void animateTranslationY(float offset, boolean weak) {
		if (weak) {
			ObjectAnimator animator = ObjectAnimator.ofFloat(this, "y", offset);
			animator.setInterpolator(interpolator);
			animator.setDuration(200);
			animator.addListener(animatorListener);
			animator.start();
		} else {
			if (headerHeight > 0) {
				if (offset < (-headerHeight / 3f)) {
					offset = -headerHeight / 3f;
				}
			}
			ObjectAnimator animator = ObjectAnimator.ofFloat(this, "y", offset);
			animator.setDuration(0);
			animator.start();
		}
		touchMode = TOUCH_MODE_RESET;
	}

	final void notifyHeaderReset() {
		if (listeners != null) {
			for (ScrollListener listener : listeners) {
				listener.onHeaderReset(this);
			}
		}
	}

	/**
	 * True only when adapter item 0 is on screen and its top is not above the list's top.
	 */
	private boolean isAtTop() {
		// 判断是否完全在最上方  
		View firstVisibleChild = getChildAt(0);
		return null != firstVisibleChild
				&& getFirstVisiblePosition() == 0
				&& firstVisibleChild.getTop() >= 0;
	}

	/**
	 * Uses itemCount from ACTION_DOWN, so it tests the last item as of the start of the gesture.
	 */
	private boolean isAtBottom() {
		View lastVisibleChild = getChildAt(getChildCount() - 1);
		return null != lastVisibleChild
				&& getLastVisiblePosition() == (itemCount - 1)
				&& lastVisibleChild.getBottom() <= getHeight();
	}

	/** 计算移动速度 **/
	private void trackVelocity(MotionEvent event) {
		// The tracker is obtained lazily and released by resetTouch at the end of each gesture.
		if (itemCount < 4) {return;}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}

	/** 判断是否处理了fling  **/
	private boolean handleFling() {
		boolean fling = false;
		if (velocityTracker != null) {
			velocityTracker.computeCurrentVelocity(TIME_SLICE);
			float vy = velocityTracker.getYVelocity();
			if (vy > SPEED_LIMIT_DOWN) {
				animateHeader(true);
				fling = true;
			} else if (vy < -SPEED_LIMIT_UP) {
				animateHeader(false);
				fling = true;
			}
		}
		return fling;
	}

	private void resetVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.clear();
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	private boolean handleTouch(MotionEvent ev) {
		boolean handled = false;
		int action = ev.getAction();
		// Refreshed before trackVelocity, which reads itemCount.
		if (action == MotionEvent.ACTION_DOWN) {
			itemCount = getCount();
		}
		trackVelocity(ev);
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			startY = ev.getRawY();
			touchMode = TOUCH_MODE_UNKNOWN;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			isDragging = false;
			// After a header drag, a fling animates the header and returns false so the ListView
			// also sees the UP; with no fling the header settles and the event is consumed.
			if (touchMode == TOUCH_MODE_DRAG) {
				if (!handleFling()) {
					settleHeader();
					resetTouch();
					handled = true;
					break;
				}
				resetTouch();
				return false;
			} else if (touchMode == TOUCH_MODE_RESET) {
				animateTranslationY(0, true);
				resetTouch();
				handled = true;
				break;
			}
			resetTouch();
			break;
		case MotionEvent.ACTION_MOVE:
			// The slop check against startY applies only until dragging begins.
			if (isDragging || Math.abs(ev.getRawY() - startY) > touchSlop) {
				if (!isDragging) {
					// Reported once per gesture: true means the finger moved up.
					dispatchScrollDirection(ev.getRawY() - startY < 0);
				}
				isDragging = true;
				if (pointerChanged) {
					pointerChanged = false;
					lastY = ev.getRawY();
				}
				float offset = ev.getRawY() - lastY;
				lastY = ev.getRawY();
				if (offset == 0) {
					handled = true;
					break;
				}
				boolean atTop = isAtTop();
				boolean atBottom = isAtBottom();
				if (atTop) {
					//列表项低于四项的禁止滑动
					if (itemCount < 4 && offset < 0
							&& currentHeaderHeight <= headerHeight) {
						break;
					}
					if (pullHeader(offset)) {
						headerExpanded = true;
						handled = true;
						break;
					} else {
						// When the header can no longer move after having expanded, the list is
						// jumped back to position 0 before normal scrolling resumes.
						if (headerExpanded) {
							setSelection(0);
							headerExpanded = false;
						}
					}
				} else {
					// Bottom overscroll starts only on an upward move. Example: offset -40 → -20.
					// Later moves keep adding half of each offset, clamped at 0.
					if (overscrollOffset == 0 && atBottom && offset < 0) {
						overscrollOffset += offset / 2;
						animateTranslationY(overscrollOffset, false);
						handled = true;
					} else if (overscrollOffset < 0 && atBottom) {
						overscrollOffset += offset / 2;
						if (overscrollOffset > 0) {
							overscrollOffset = 0;
						}
						animateTranslationY(overscrollOffset, false);
						handled = true;
					}
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_POINTER_DOWN:
			// The pointer itself is not tracked; the flag only rebases lastY on the next move.
			pointerChanged = true;
			break;
		}

		return handled;
	}

	/**
	 * Run at every UP or CANCEL so the next gesture starts with no bottom shift and a fresh
	 * velocity tracker.
	 */
	private void resetTouch() {
		overscrollOffset = 0;
		resetVelocityTracker();
	}

	/**
	 * Receives the first item's scroll fraction and offset from onScrollChanged.
	 */
	public interface ScrollCallback {
		void onScrolled(float percentage, float scrollY);
	}

	/**
	 * onDirectionChanged fires once per drag, onHeaderChanged on every applied height, and
	 * onHeaderReset from notifyHeaderReset.
	 */
	public interface ScrollListener {
		void onDirectionChanged(boolean toUp);

		void onHeaderChanged(float percentage, float height);

		void onHeaderReset(NewMainListView listView);
	}
}
