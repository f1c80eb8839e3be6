package com.torlenex.k12study.practice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.beans.UploadImgBackBean;
import com.torlenex.k12study.home.ActPhotoAnswer;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StudyServer;

/** What the practice tests share: opening started screens, the photo-search host, rows of lists, popups. */
final class PracticeKit {

    private PracticeKit() {
    }

    /** Starts a test: a fresh stand-in and the student logged in. */
    static void begin() {
        StudyServer.start();
        TestSupport.loginAs("student");
    }

    /** The photo-search result screen for the stand-in's answer to a photo, its tab at index chosen; that question's FragContent. */
    static FragContent photoAnswer(int index) {
        // The same upload the app makes; its data is handed to the host as the bean the app passes
        // on.
        JsonObject back = TestSupport.post("/app/updateQuestionPhoto.json", "userId=1001&imageBase64=cGhvdG8=").getAsJsonObject("data");
        UploadImgBackBean bean = new Gson().fromJson(back, UploadImgBackBean.class);
        ActPhotoAnswer host = TestSupport.open(ActPhotoAnswer.class, new Intent(ApplicationProvider.getApplicationContext(),
                ActPhotoAnswer.class).putExtra("data", bean));
        ((TabLayout) host.findViewById(R.id.tab_questions)).getTabAt(index).select();
        // Fragments are expected in tab order; an index with no tab makes getTabAt give null and
        // the select fails.
        return (FragContent) host.getSupportFragmentManager().getFragments().get(index);
    }

    /** The text of a FlexibleRichTextView (its lines joined). */
    static String rich(View root, int id) {
        // Only direct TextView children count, so text nested deeper is left out.
        ViewGroup g = root.findViewById(id);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof TextView) {
                sb.append(((TextView) g.getChildAt(i)).getText());
            }
        }
        return sb.toString();
    }

    /** The page at the position of a ViewPager2 (shown and laid out). */
    static View page(Activity a, int pagerId, int position) {
        androidx.viewpager2.widget.ViewPager2 vp = a.findViewById(pagerId);
        // No smooth scroll, so the page is chosen at once.
        vp.setCurrentItem(position, false);
        View d = a.getWindow().getDecorView();
        TestSupport.waitFor("page " + position, () -> {
            // The test has no layout pass of its own, so measure and lay out at 1080x1920 on each
            // poll until the pager has bound that position.
            d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 1080, 1920);
            return ((RecyclerView) vp.getChildAt(0)).findViewHolderForAdapterPosition(position) != null;
        });
        return ((RecyclerView) vp.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Sets the columns of the picker last shown (one value each) and taps its submit button. */
    static void pick(int... values) {
        // Views come out depth-first, so values fill the pickers in screen order; extra values are
        // ignored and extra pickers keep their value.
        List<View> all = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), all);
        int w = 0;
        View submit = null;
        for (View v : all) {
            if (v instanceof NumberPicker && w < values.length) {
                ((NumberPicker) v).setValue(values[w++]);
            } else if (v instanceof android.widget.Button) {
                // The last Button found is the one tapped; a dialog with no Button fails with a
                // NullPointerException.
                submit = v;
            }
        }
        submit.performClick();
    }

    private static void collect(View v, List<View> out) {
        // A NumberPicker is a ViewGroup but is kept whole, not searched.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        } else {
            out.add(v);
        }
    }}
