/*
 * Shows a course introduction by rendering the HTML string in the "data" argument into the cotent
 * TextView, with images handed to URLImageParser. The view is bound in initMain, and
 * setupLayoutRes supplies the layout.
 */
package com.torlenex.k12study.lessons;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torlenex.k12study.R;
import com.torlenex.k12study.utils.URLImageParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dordafen.lib.base.BaseFragment;

/**
 * 课程介绍.
 */
public class FragIntro extends BaseFragment {

    @BindView(R.id.cotent)
    TextView cotent;
    String comment;
    private Unbinder unbinder;

    @Override
    protected void initMain() {
        unbinder = ButterKnife.bind(this, _rootView);
        comment = getArguments().getString("data");
        // Sets up the shared ImageLoader with default settings before the HTML is parsed.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
        URLImageParser imageParser = new URLImageParser(cotent);//for image
        // With no "data" argument, the TextView keeps its text from the layout.
        if (comment!=null){
        cotent.setText(Html.fromHtml(comment, imageParser, null));
        }
    }

    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_intro;
    }
}
