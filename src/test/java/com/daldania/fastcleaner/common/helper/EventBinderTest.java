/*
 * Checks that handing EventBinder a code-6 video request makes it post a code-7 event that carries
 * the same EventModel. It also checks that the ad for the model's position can already be shown by
 * the time that event arrives. The test subscribes itself to the bus, so onEvent records every
 * EventMessage posted while the call runs.
 */
package com.daldania.fastcleaner.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.fastcleaner.common.model.EventModel;
import com.max.get.cache.ErvsAdCache;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBinderTest {
    private final List<EventMessage<?>> received = new ArrayList<>();
    private boolean preloadedAt7;

    @Subscribe
    public void onEvent(EventMessage<?> event) {
        received.add(event);
        if (event.getCode() == 7) {
            preloadedAt7 = ErvsAdCache.isCanShow(((EventModel) event.getData()).position);
        }
    }

    @Test
    public void videoRequestPreloadsThenPosts7WithTheModel() {
        EventModel model = new EventModel();
        model.from = "fg_lucky";
        model.position = 31;
        EventBusUtils.register(this);
        try {
            EventBinder.getInstance().navEvent(new EventMessage<>(6, model));
        } finally {
            // Unregistering in finally keeps a failing call from leaving this instance subscribed
            // to the bus for later tests.
            EventBusUtils.unregister(this);
        }
        assertEquals(2, received.size());
        assertEquals(7, received.get(1).getCode());
        // The same model object, not a copy with equal fields, must reach the code-7 event.
        assertSame(model, received.get(1).getData());
        assertTrue(preloadedAt7);
    }
}
