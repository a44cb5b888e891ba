/*
 * Stand-in for the pages that plugins would put into the app's own screens (the "Me" tab's
 * page). No plugin is installed, so a page only names the page that was asked for, as
 * PluginScreenActivity does for a plugin's screen.
 */
package com.plug;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PluginScreenFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return PluginScreenActivity.createView(getActivity(), getClass().getSimpleName(), getArguments());
    }

    /** "Me" plugin's page: the user's own page. */
    public static class MePage extends PluginScreenFragment {
    }
}
