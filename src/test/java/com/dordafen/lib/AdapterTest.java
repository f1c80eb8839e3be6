package com.dordafen.lib;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dordafen.lib.base.BaseAdapterEmpty;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MBaseAdapter / BaseAdapterEmpty: add, reset and delete, and what a RecyclerView then shows. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    static class Holder extends BaseHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    static class Names extends MBaseAdapter<String, Holder> {
        Names(Context context) {
            super(context);
        }

        @Override
        public int setItemViewRes(int viewType) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
            return new Holder(defaultOnCreateView(parent, viewType));
        }

        @Override
        public void onBindView(String name, Holder holder, int position) {
            ((TextView) holder.itemView).setText(name);
        }
    }

    static class EmptyNames extends BaseAdapterEmpty<String, Holder> {
        EmptyNames(Context context) {
            super(context);
        }

        @Override
        public int setItemViewRes(int viewType) {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
            return new Holder(defaultOnCreateView(parent, viewType));
        }

        @Override
        public void onBindView(String name, Holder holder, int position) {
            ((TextView) holder.itemView).setText(name);
        }
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    /** The texts the RecyclerView shows after a layout pass. */
    private List<String> shown(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        FrameLayout parent = new FrameLayout(context);
        parent.addView(rv);
        parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 480, 2000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void addResetAndDeleteChangeWhatIsShown() {
        Names adapter = new Names(context);
        List<String> source = new ArrayList<>(Arrays.asList("a", "b"));
        adapter.reset(source);
        source.add("not mine");
        adapter.addList(Arrays.asList("c", "d"));
        adapter.add("e");
        adapter.add(null);
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), shown(adapter));
        assertEquals(5, adapter.getListCount());

        adapter.deleteByChildPosition(1);
        adapter.deleteByChildPosition(9);
        adapter.deleteByChildPosition(-1);
        assertEquals(Arrays.asList("a", "c", "d", "e"), shown(adapter));

        // getList is the live list: remove(int) takes out by position
        adapter.getList().remove(0);
        assertEquals("c", adapter.getItem(0));

        adapter.reset(Arrays.asList("z"));
        assertEquals(Arrays.asList("z"), shown(adapter));
        adapter.reset(null);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void emptyAdapterShowsOneNoticeRowOnlyWhileEmpty() {
        EmptyNames adapter = new EmptyNames(context);
        assertEquals(Arrays.asList("暂无数据"), shown(adapter));

        adapter.addList(Arrays.asList("x", "y"));
        assertEquals(Arrays.asList("x", "y"), shown(adapter));

        adapter.deleteByChildPosition(0);
        adapter.deleteByChildPosition(0);
        assertEquals(Arrays.asList("暂无数据"), shown(adapter));
        assertEquals(0, adapter.getListCount());
    }
}
