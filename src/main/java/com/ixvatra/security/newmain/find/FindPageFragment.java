package com.ixvatra.security.newmain.find;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixvatra.security.newmain.CustomFindTopAdView;
import com.ixvatra.security.newmain.NewToolsFragment;
import com.yh.android.speed.R;

/**
 * The find tab: its title over the banner and the list of entries. No ad is ever had, so the
 * banner shows the app's own picture without an ad label.
 */
public class FindPageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        CustomFindTopAdView banner = new CustomFindTopAdView(getActivity());
        banner.setAdImage(BitmapFactory.decodeResource(getResources(), R.drawable.find_banner));
        banner.setAdStatus(CustomFindTopAdView.AdStatus.NORMAL);
        // Not selectable (false), so the list gives no row click for it. Adding it before
        // setAdapter keeps older Android versions working.
        list.addHeaderView(banner, null, false);
        list.setAdapter(new FindListAdapter(getActivity()));
        // Uses the tools tab's page, so both tabs share one title style.
        return NewToolsFragment.createPage(getActivity(), R.string.don, list);
    }
}
