package com.ixvatra.security.newmain;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.yh.android.speed.R;

/**
 * The tools tab: its title over the list of tools.
 */
public class NewToolsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setAdapter(new NewToolsAdapter(getActivity()));
        return createPage(getActivity(), R.string.dou, list);
    }

    /** A tab's page: a title bar over its list. */
    public static View createPage(Context context, int title, ListView list) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(context.getResources().getColor(R.color.cm_skin_main_page_clean_btn_normal_color));
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        // Only the left side is padded; the height comes from the dimension below, and the text is
        // centred vertically in it.
        titleView.setPadding(DimenUtils.dp2px(context, 16), 0, 0, 0);
        page.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.ju));
        list.setBackgroundColor(Color.WHITE);
        // Added after the title. With MATCH_PARENT and no weight, it fills what the title leaves.
        page.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }
}
