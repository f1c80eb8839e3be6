package com.dordafen.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.utils.MGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/** The in-app event bus: ActBase/BaseFragment actions, addSubscription and MGlobal. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    public static class BusAct extends ActBase {
        @Override
        public int setViewRes() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initMain() {
        }
    }

    public static class BusFrag extends BaseFragment {
        final List<Object> got = new ArrayList<>();

        @Override
        protected int setupLayoutRes() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initMain() {
            addAction(7105, got::add);
        }
    }

    @Test
    public void subscriptionReachesEveryLiveActionOfItsCodeOnly() {
        ActivityController<BusAct> c1 = Robolectric.buildActivity(BusAct.class).setup();
        BusAct a = c1.get();
        BusAct b = Robolectric.buildActivity(BusAct.class).setup().get();
        List<Object> gotA = new ArrayList<>();
        List<Object> gotB = new ArrayList<>();
        List<Object> gotOther = new ArrayList<>();
        a.addAction(7101, gotA::add);
        b.addAction(7101, gotB::add);
        b.addAction(7102, gotOther::add);

        b.addSubscription(7101, "hi");
        assertEquals(Arrays.asList("hi"), gotA);
        assertEquals(Arrays.asList("hi"), gotB);
        assertTrue(gotOther.isEmpty());

        // a destroyed activity's actions are dropped; the others stay
        c1.pause().stop().destroy();
        b.addSubscription(7101, "again");
        assertEquals(Arrays.asList("hi"), gotA);
        assertEquals(Arrays.asList("hi", "again"), gotB);
    }

    @Test
    public void getActionFeedsTheActionsAndAnActionMayRemoveItsCode() {
        List<String> got = new ArrayList<>();
        List<String> second = new ArrayList<>();
        // as the photo receivers do: the action deletes its code while it runs
        Consumer<String> once = s -> {
            got.add(s);
            MGlobal.get().delAction(7103);
        };
        MGlobal.get().addAction(7103, once);
        MGlobal.get().addAction(7103, (Consumer<String>) second::add);

        Flowable.just("grade").subscribe(MGlobal.get().<String>getAction(7103));
        assertEquals(Arrays.asList("grade"), got);
        assertEquals(Arrays.asList("grade"), second);

        Flowable.just("later").subscribe(MGlobal.get().<String>getAction(7103));
        assertEquals(1, got.size());
        assertEquals(1, second.size());
    }

    @Test
    public void fragmentActionsLiveAsLongAsItsView() {
        BusAct act = Robolectric.buildActivity(BusAct.class).setup().get();
        BusFrag frag = new BusFrag();
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, frag).commitNow();
        act.addSubscription(7105, 1);
        assertEquals(Arrays.asList(1), frag.got);

        act.getSupportFragmentManager().beginTransaction().remove(frag).commitNow();
        act.addSubscription(7105, 2);
        assertEquals(Arrays.asList(1), frag.got);
    }
}
