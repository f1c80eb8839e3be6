/*
 * Stands in for PhotoWallActivity (package photo), an image viewer the app calls but whose source is not part of
 * this project: a full-screen pager of the given pictures (urls or file paths, loaded with Glide), opening at the
 * given position, with "n/total" below.
 */
package photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoWallActivity extends Activity {
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_BIG_IMAGES = "bigImages";

    /**
     * Shows the pictures starting at position (kept within the list). bigImages, where it has an entry for a
     * picture, gives the full-size version shown in place of the one in images.
     */
    public static void actionStart(Context context, int position, ArrayList<String> images, ArrayList<String> bigImages) {
        Intent intent = new Intent(context, PhotoWallActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putStringArrayListExtra(EXTRA_IMAGES, images);
        intent.putStringArrayListExtra(EXTRA_BIG_IMAGES, bigImages);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private final ArrayList<String> pictures = new ArrayList<>();
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        ArrayList<String> bigImages = getIntent().getStringArrayListExtra(EXTRA_BIG_IMAGES);
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                String big = bigImages != null && i < bigImages.size() ? bigImages.get(i) : null;
                pictures.add(big != null && !big.isEmpty() ? big : images.get(i));
            }
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(PhotoWallActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PhotoWallActivity.this).load(pictures.get(position)).into(iv);
                container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tvIndex = new TextView(this);
        tvIndex.setTextColor(Color.WHITE);
        root.addView(tvIndex, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        int start = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), pictures.size() - 1));
        pager.setCurrentItem(start, false);
        showIndex(start);
    }

    private void showIndex(int position) {
        tvIndex.setText(pictures.isEmpty() ? "" : (position + 1) + "/" + pictures.size());
    }
}
