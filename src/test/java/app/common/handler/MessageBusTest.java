package app.common.handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.raltarel.core.service.MsgService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageBusTest {

    static class Recorder extends MessageHandler {
        final List<String> got = new ArrayList<String>();

        Recorder(int... whats) {
            super(whats);
        }

        @Override
        public void handleMessage(Message msg) {
            got.add(msg.what + ":" + msg.arg1 + ":" + msg.obj);
        }
    }

    private final Recorder listens = new Recorder(158020006);
    private final Recorder other = new Recorder(1);

    @After
    public void tearDown() {
        MessageBus.unregister(listens);
        MessageBus.unregister(other);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postReachesOnlyHandlersListingTheIdAndNoneAfterUnregister() {
        MessageBus.register(listens);
        MessageBus.register(other);
        MessageBus.post(158020006, 2, 0, "x");
        idle();
        assertEquals("[158020006:2:x]", listens.got.toString());
        assertEquals(0, other.got.size());

        MessageBus.unregister(listens);
        MessageBus.post(158020006, 3, 0, "y");
        idle();
        assertEquals(1, listens.got.size());
    }

    @Test
    public void targetedDispatchReachesOnlyTheNamedHandler() {
        MessageBus.register(listens);
        MessageBus.register(other);
        MessageBus.postFeedResult(other.getId(), 158020006, 5, 0, "page");
        idle();
        assertEquals("[158020006:5:page]", other.got.toString());
        assertEquals(0, listens.got.size());
    }

    @Test
    public void msgServiceHandsTheMessageOfItsIntentToTheBus() {
        MessageBus.register(listens);
        Intent intent = new Intent().putExtra("msg", Message.obtain(null, 158020006, 7, 0));
        Robolectric.buildService(MsgService.class, intent).create().startCommand(0, 1);
        idle();
        assertEquals("[158020006:7:null]", listens.got.toString());
    }

    @Test
    public void aDelayedPostArrivesOnlyWhenItsDelayHasPassed() {
        MessageBus.register(listens);
        MessageBus.postDelayed(158020006, 4, 0, "later", 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, listens.got.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("[158020006:4:later]", listens.got.toString());
    }
}
