package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.galvatro.phonerecycling.app.AppTestSupport;
import com.meiqia.core.MQScheduleRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import chatserver.ChatServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeiQiaClientTest {
    private ChatServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer(0);
        server.start();
        System.setProperty(ApiClient.SERVER_URL, server.url());
        Field instance = MeiQiaClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MeiQiaClient.initialized = false;
        ChatClient.currentClient = null;
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until the value is there (neither null nor false), and returns it. */
    @SuppressWarnings("unchecked")
    static <T> T await(Supplier<T> value) {
        Object[] last = new Object[1];
        AppTestSupport.waitUntil(() -> (last[0] = value.get()) != null && !Boolean.FALSE.equals(last[0]));
        return (T) last[0];
    }

    /** Records what a callback heard. */
    static class Heard extends NullCallbacks {
        final List<Object> events = new ArrayList<>();

        @Override
        public synchronized void onSuccess(String value) {
            events.add(value);
        }

        @Override
        public synchronized void onSuccess() {
            events.add("ok");
        }

        @Override
        public synchronized void onSuccess(List<ChatMessage> messages) {
            events.add(messages);
        }

        @Override
        public synchronized void onSuccess(ChatMessage message, int state) {
            events.add(message);
        }

        @Override
        public synchronized void onFailure(int code, String error) {
            events.add(code + " " + error);
        }

        @Override
        public synchronized void onFailure(ChatMessage message, int code, String error) {
            events.add(code + " " + message.getStatus() + " " + message.getText());
        }

        @Override
        public synchronized void onSession(VisitorInfo agent, String key, List<ChatMessage> messages) {
            events.add(agent == null ? "queueing" : agent.getNickname());
        }

        synchronized Object last() {
            return events.isEmpty() ? null : events.get(events.size() - 1);
        }
    }

    private MeiQiaClient init() throws Exception {
        Heard heard = new Heard();
        MeiQiaClient.init(context, "app-key", heard);
        await(heard::last);
        assertEquals(heard.last(), MeiQiaClient.getInstance(context).getClientId());
        return MeiQiaClient.getInstance(context);
    }

    private List<ChatMessage> history(MeiQiaClient client) throws Exception {
        Heard heard = new Heard();
        client.fetchHistory(System.currentTimeMillis() + 1000, 10, heard);
        return (List<ChatMessage>) await(heard::last);
    }

    private ChatMessage send(MeiQiaClient client, String text) throws Exception {
        Heard heard = new Heard();
        client.sendTextMessage(text, heard);
        return (ChatMessage) await(heard::last);
    }

    @Test
    public void initThenBindAndSelectClients() throws Exception {
        MeiQiaClient client = init();
        String first = client.getClientId();
        client.bindClient("customer-7", null, MQScheduleRule.REDIRECT_ENTERPRISE);
        String bound = await(() -> first.equals(client.getClientId()) ? null : client.getClientId());

        Heard selected = new Heard();
        client.selectSession(first, selected);
        assertEquals("ok", selected.last());
        assertEquals(first, client.getClientId());
        client.setScheduleRule("customer-7", null);
        assertEquals(bound, await(() -> first.equals(client.getClientId()) ? null : client.getClientId()));
    }

    @Test
    public void textIsInHistoryAndUnreadUntilMarkedRead() throws Exception {
        MeiQiaClient client = init();
        ChatMessage sent = send(client, "hello");
        assertEquals("arrived", sent.getStatus());

        List<ChatMessage> history = history(client);
        assertEquals(1, history.size());
        assertEquals("hello", history.get(0).getText());
        assertEquals(sent, history.get(0));

        Heard unread = new Heard();
        client.fetchUnread(unread);
        assertEquals(1, ((List<?>) await(unread::last)).size());
        client.markRead(client.getClientId());
        await(() -> {
            Heard again = new Heard();
            client.fetchUnread(again);
            return ((List<?>) await(again::last)).isEmpty();
        });
    }

    @Test
    public void revokedMessageLeavesHistory() throws Exception {
        MeiQiaClient client = init();
        ChatMessage kept = send(client, "kept");
        ChatMessage revoked = send(client, "oops");
        Heard heard = new Heard();
        client.revokeMessage(revoked, heard);
        assertEquals("ok", await(heard::last));

        List<ChatMessage> history = history(client);
        assertEquals(1, history.size());
        assertEquals(kept, history.get(0));

        Heard again = new Heard();
        client.revokeMessage(revoked, again);
        assertEquals("20002 no such message", await(again::last));
    }

    @Test
    public void messagesSinceAreTheCustomersOwnWithoutRevoked() throws Exception {
        MeiQiaClient client = init();
        String first = client.getClientId();
        ChatMessage kept = send(client, "kept");
        Heard revoked = new Heard();
        client.revokeMessage(send(client, "oops"), revoked);
        assertEquals("ok", await(revoked::last));
        client.bindClient("customer-7", null, MQScheduleRule.REDIRECT_ENTERPRISE);
        await(() -> !first.equals(client.getClientId()));
        send(client, "another customer's");
        client.selectSession(first, new Heard());

        Heard stored = new Heard();
        client.fetchMessagesSince(0, 10, stored);
        assertEquals(Collections.singletonList(kept), stored.last());
    }

    @Test
    public void noBeatAfterClosingTheSocket() throws Exception {
        MeiQiaClient client = init();
        String id = client.getClientId();
        client.startService();
        await(() -> server.beats(id) == 1);
        client.closeSocket();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MeiQiaClient.requester.heartbeat));
        // A beat sent while the clock passed a beat interval reaches the server before this answer.
        history(client);
        assertEquals(1, server.beats(id));
    }

    @Test
    public void leftMessageWithPictureKeepsItsText() throws Exception {
        MeiQiaClient client = init();
        Heard session = new Heard();
        client.loadLatest(session);
        assertEquals("Service agent", await(session::last));
        File picture = File.createTempFile("picture", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Heard sent = new Heard();
        client.sendCards("need help", Collections.singletonList(picture.getPath()), Collections.singletonMap("name", "Ann"), sent);
        assertEquals("ok", await(sent::last));

        Heard stored = new Heard();
        client.fetchMessagesSince(0, 10, stored);
        List<ChatMessage> messages = (List<ChatMessage>) stored.last();
        assertEquals("need help", messages.get(0).getText());
        assertEquals("Service agent", messages.get(0).getSender());
        List<ChatMessage> history = history(client);
        assertEquals("photo", history.get(1).getSenderId());
        assertNotNull(history.get(1).getMediaUrl());
    }

    @Test
    public void queueingUntilAnAgentIsFree() throws Exception {
        server.setAgentCapacity(0);
        MeiQiaClient client = init();
        Heard session = new Heard();
        client.loadLatest(session);
        assertEquals("queueing", await(session::last));
        assertTrue(client.isQueueing());
        assertFalse(client.isSessionActive());
        assertFalse(client.getQueueInfo().isReady());

        server.setAgentCapacity(1);
        Heard queue = new Heard();
        client.requestQueue(queue);
        assertEquals("ok", await(queue::last));
        assertFalse(client.isQueueing());
        assertTrue(client.isSessionActive());
        assertEquals("Service agent", client.getSession().getNickname());
    }

    @Test
    public void callsBeforeInitFail() throws Exception {
        MeiQiaClient client = MeiQiaClient.getInstance(context);
        Heard history = new Heard();
        client.fetchHistory(0, 10, history);
        assertEquals("19995 meiqia sdk init failed", history.last());

        Heard send = new Heard();
        client.sendTextMessage("too early", send);
        Thread.sleep(200);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, send.events.size());
        assertEquals("19995 failed too early", send.last());
        assertNull(client.getClientId());

        Heard init = new Heard();
        MeiQiaClient.init(context, "", init);
        assertEquals("20001 app key missing", await(init::last));
        assertFalse(MeiQiaClient.initialized);
    }
}
