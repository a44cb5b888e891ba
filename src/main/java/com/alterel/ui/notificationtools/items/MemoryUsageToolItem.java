/*
 * Draws the memory-use percentage as a small ring icon and opens the process manager on click.
 * loadData moves the current percent into previousPercent before reading MemoryInfo, so
 * hasDataChanged compares the last two reads, and getToolsIconBitmap renders whatever percent was
 * last loaded. The Paint, draw filter and bitmap are static, so all instances share them and each
 * render redraws the same cached bitmap rather than allocating a new one.
 */
package com.alterel.ui.notificationtools.items;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;

import com.alterel.hpsharelib.base.util.system.DeviceUtils;
import com.alterel.hpsharelib.base.util.system.MemoryInfo;
import com.alterel.hpsharelib.base.util.ui.BitmapUtil;
import com.alterel.ui.notificationtools.items.base.BaseToolItem;
import com.alterel.ui.notificationtools.report.ToolReporter;
import com.alterel.ui.notificationtools.ui.RouteActivity;
import com.alterel.ui.notificationtools.util.NotificationToolTheme;
import com.alterel.ui.notificationtools.util.RomFeatureUtils;
import com.cm.plugincluster.core.proxy.ProcessManagerActivityProxy;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

import java.lang.ref.SoftReference;

public class MemoryUsageToolItem extends BaseToolItem {
	public static Paint paint = null;
	public static PaintFlagsDrawFilter drawFilter = null;
	/**
	 * A soft reference lets the system reclaim the icon under memory pressure. A cleared or
	 * invalid bitmap is recreated on the next draw.
	 */
	public static SoftReference<Bitmap> bitmapCache = null;
	private int previousPercent = 0;
	private int percent = 0;

	@Override
	public String getToolsText(boolean isTop) {
		return getString(R.string.c68);
	}

	@Override
	public Bitmap getToolsIconBitmap(NotificationToolTheme theme) {
		return drawPercentIcon(AppContextHolder.getContext(), percent);
	}

	private final Bitmap drawPercentIcon(Context context, int percent) {
		if (paint == null) {
			paint = new Paint();
		}
		try {
			// Errors and exceptions from building the filter are swallowed. drawFilter then stays
			// null and the canvas draws without a filter.
			if (drawFilter == null) {
				drawFilter = new PaintFlagsDrawFilter(0,
						Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			}
		} catch (Error e) {
		} catch (Exception e) {
		}
		// The second colour set applies only when RomFeatureUtils reports one of its two checked
		// ROMs; otherwise the first set applies.
		boolean isTransparent
		= !(RomFeatureUtils.isEmuiDevice()
		|| RomFeatureUtils.isMiuiDevice());

		int strokeColor = -1;
		int progressColor = 0;
		int textColor = 0;
		if (isTransparent) {
			strokeColor = Color.parseColor("#1A485875");
			progressColor = Color.parseColor("#FF2F6BD6");
			textColor = Color.parseColor("#333333");
		} else {
			strokeColor = Color.parseColor("#d4d4d4");
			progressColor = Color.parseColor("#FF2F6BD6");
			textColor = Color.parseColor("#d4d4d4");
		}
		paint.setAntiAlias(true);
		int bitmapSize = DeviceUtils.dip2px(context, 30);
		// Falls back to 30 pixels if the dp conversion gives zero or less, so createBitmap never
		// receives a non-positive size.
		bitmapSize = bitmapSize > 0 ? bitmapSize : 30;
		Bitmap bmp = null;
		Canvas canvas = null;

		if (bitmapCache == null || BitmapUtil.isInValidBitmap(bitmapCache.get())) {
			// 获取bitmap画布
			bmp = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
			// 把bitmap缓存到内存
			bitmapCache = new SoftReference<Bitmap>(bmp);
		} else {
			bmp = bitmapCache.get();
			// Because the cached bitmap is reused, an icon returned by an earlier call is wiped
			// and redrawn here.
			bmp.eraseColor(Color.TRANSPARENT);
		}

		if (canvas == null) {
			// 使用canvas画图
			canvas = new Canvas(bmp);
		}

		// 新建图层
		canvas.save();
		paint.setColor(textColor);
		paint.setTextSize(DeviceUtils.dip2px(context, 9));
		paint.setTextAlign(Paint.Align.CENTER);
		// The text is centred at 16dp across with its baseline at 15dp plus half of 8dp, that is
		// 19dp down. It is drawn before any translation.
		canvas.drawText(percent + "%", DeviceUtils.dip2px(context, 16),
				DeviceUtils.dip2px(context, 15)
						+ DeviceUtils.dip2px(context, 8) / 2, paint);

		paint.setColor(strokeColor);
		paint.setStrokeWidth(DeviceUtils.dip2px(context, 2));
		paint.setStyle(Paint.Style.STROKE);
		canvas.setDrawFilter(drawFilter);
		// 设置边距为2
		canvas.translate(DeviceUtils.dip2px(context, 2),
				DeviceUtils.dip2px(context, 2));
		// 画圆环
		canvas.drawCircle(DeviceUtils.dip2px(context, 14),
				DeviceUtils.dip2px(context, 14),
				DeviceUtils.dip2px(context, 12), paint);

		// 画进度条
		paint.setColor(progressColor);
		paint.setStrokeWidth(DeviceUtils.dip2px(context, 2.5f));
		// The second 2dp shift places the 24dp oval at 4dp, so its centre is at 16dp with a radius
		// of 12dp. This matches the ring drawn at 2dp plus 14dp.
		canvas.translate(DeviceUtils.dip2px(context, 2),
				DeviceUtils.dip2px(context, 2));
		RectF oval = new RectF(0, 0, DeviceUtils.dip2px(context, 24),
				DeviceUtils.dip2px(context, 24));// 绘制的实际范围(左，顶，右，底)

		// The sweep is 3.6 degrees per percent, so 50 gives 180 degrees, and 0 still draws 1
		// degree so a sliver stays visible. The arc starts at 90 degrees, the bottom of the oval,
		// and sweeps clockwise.
		float sweepAngle = percent > 0 ? 3.6f * percent : 1.0f;
		canvas.drawArc(oval, 90, sweepAngle, false, paint);

		// 释放paint
		paint.reset();
		// 重置画布
		canvas.restore();
		return bmp;
	}

	@Override
	public void onClick() {
		super.onClick();
		ToolReporter.create(
				(byte) 99,
				(byte) 99,
				getToolsId()).report();
		Context context = AppContextHolder.getContext();
		Intent intent = new Intent(context,
				ProcessManagerActivityProxy.getActivityCls());
		intent.putExtra("from_where", 29);
		RouteActivity.start(context, intent);
	}

	@Override
	public boolean isWarning() {
		return percent >= 70;
	}

	@Override
	public int getToolsId() {
		return 1;
	}

	@Override
	public boolean hasDataChanged() {
		return previousPercent != percent;
	}

	@Override
	public void loadData() {
		previousPercent = percent;
		percent = MemoryInfo.newInstance().getPercent();
	}
}
