/*
 * A list row for one tool entry that forwards binding and click wiring to a ToolItemPresenter and
 * then styles the row from a ToolBean. Tool ids 40 to 43 get bundled bitmaps scaled to 22 dp, and
 * every other id gets an icon-font drawable built from the bean. When the bean asks for a count,
 * tool 22 may replace the count with an HTML notification line. That replacement depends on a
 * command result and two stored config values.
 */
package com.ixvatra.security.newmain;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.base.util.ui.RectClickRelativeLayout;
import com.alterel.base.util.ui.ViewUtils;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.cm.plugincluster.spec.CommanderManager;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.util.IconFontUtil;
import com.yh.android.speed.R;

public class NewToolItemEnterView extends RectClickRelativeLayout implements ToolItemView {

	private ImageView iconView;
	private ImageView newBadgeView;
	private TextView countView;
	private TextView titleView;
	private TextView extraView;
	private TextView notificationTextView;

	private Context context;
	/**
	 * Built with this view and receives the same bind and listener calls, so row state handling
	 * lives in ToolItemPresenter.
	 */
	private ToolItemView presenter;

	public NewToolItemEnterView(Context context) {
		this(context, null);
	}

	/**
	 * The presenter is created before the layout is inflated, and views are looked up only after
	 * inflation.
	 */
	public NewToolItemEnterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		presenter = new ToolItemPresenter(this);
		LayoutInflater.from(getContext()).inflate(R.layout.e9, this);
		bindViews();
	}

	private void bindViews() {
		iconView = (ImageView) findViewById(R.id.ze);
		newBadgeView = (ImageView) findViewById(R.id.zb);
		titleView = (TextView) findViewById(R.id.zc);
		countView = (TextView) findViewById(R.id.zf);
		extraView = (TextView) findViewById(R.id.zh);
		notificationTextView = (TextView) findViewById(R.id.zg);
	}

	@Override
	public void bind(int position, ToolBean bean) {
		// The presenter binds first; the view then overwrites title, icon, background and
		// visibility from the same bean.
		presenter.bind(position, bean);
		// Tool 23 keeps whatever title its view already shows; for others, a non-empty custom
		// title wins over the default title.
		if (bean.getToolId() != 23) {
			if (TextUtils.isEmpty(bean.getCustomTitle())) {
				titleView.setText(bean.getTitle());
			} else {
				titleView.setText(bean.getCustomTitle());
			}
		}
		titleView.setTextColor(Color.parseColor("#505050"));
		if (bean.getToolId() == 40 || bean.getToolId() == 41 || bean.getToolId() == 42
				|| bean.getToolId() == 43) {
			// 22 dp converted to pixels and truncated by the int cast; example: density 3.0 → 66
			// px square.
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			float iconSize = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 22, metrics);
			Resources res = context.getResources();
			// Tool 40 keeps this default drawable, and tools 41 to 43 replace it.
			int iconRes = R.drawable.a3h;
			if (bean.getToolId() == 41) {
				iconRes = R.drawable.a3f;
			} else if (bean.getToolId() == 42) {
				iconRes = R.drawable.a39;
			} else if (bean.getToolId() == 43) {
				iconRes = R.drawable.a3g;
			}
			Bitmap bmp = BitmapFactory.decodeResource(res, iconRes);
			bmp = Bitmap.createScaledBitmap(bmp, (int) iconSize,
					(int) iconSize, true);
			BitmapDrawable drawable = new BitmapDrawable(res, bmp);
			iconView.setImageDrawable(drawable);
			iconView.setSelected(false);
		} else {
			// Glyph text and color come from the bean's icon, drawn at size 22.
			IconFontUtil icon = IconFontUtil.create(context, bean.getIcon().getText(), bean.getIcon()
					.getTextColor(), 22);
			iconView.setImageDrawable(icon);
			iconView.setSelected(false);
		}
		// The icon container's background must be a GradientDrawable, or the cast throws; its fill
		// is set to the bean's color.
		GradientDrawable drawable = (GradientDrawable) findViewById(
				R.id.zd).getBackground();
		drawable.setColor(bean.getIconBgColor());
		ViewUtils.setVisibility(newBadgeView,
				bean.isBadgeHidden() ? View.GONE : View.VISIBLE);
		//背景样式设置
		setBackgroundResource(R.drawable.rd);
		// AbsListView params because the row lives in a list; the height is fixed at 58 dp.
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
				DimenUtils.dp2px(getContext(), 58)));
		setPadding(0, 0, 0, 0);
		if (bean.isCountShown()) {
			countView.setVisibility(VISIBLE);
			notificationTextView.setVisibility(GONE);
			if (22 == bean.getToolId()) {
				// The context is cast to Activity, so this path requires an Activity context.
				Boolean isRoot = (Boolean) CommanderManager.invokeCommand(
						1155082, false,
						(Activity) context);
				int allowClean = ServiceConfigManager.getInstanse(
						AppContextHolder.getAppContext())
						.getNotificationCleanEnabled();
				int count = ServiceConfigManager.getInstanse(context)
						.getIntValue("main_tools_notification_counts", 0);
                // Swaps the count for notification text only when all three conditions hold;
                // otherwise the count stays visible.
                if (isRoot && allowClean != 1 && count > 0) {
                    countView.setVisibility(View.GONE);
                    String countText = AppContextHolder.getAppContext().getString(R.string.bzu, count);
                    notificationTextView.setText(Html.fromHtml(countText));
                    notificationTextView.setVisibility(View.VISIBLE);
                }
            }
		} else {
			// With no count, all three side texts are hidden; extraView is hidden only on this
			// path.
			countView.setVisibility(GONE);
			extraView.setVisibility(GONE);
			notificationTextView.setVisibility(GONE);
		}
	}


	@Override
	public void setOnToolBeanClickListener(OnToolBeanClickListener listener) {
		presenter.setOnToolBeanClickListener(listener);
	}

}
