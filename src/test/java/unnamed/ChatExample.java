package unnamed;

import static unnamed.MeiQiaClientTest.await;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import chatserver.ChatServer;

/**
 * The chat client as an app would call it, against the chat server stand-in on a free local
 * port; prints what each call answers. Run: mvn -B -q test -Dtest=ChatExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatExample {

    @Test
    public void run() throws Exception {
        ChatServer server = new ChatServer(0);
        server.start();
        System.setProperty(ApiClient.SERVER_URL, server.url());
        Context context = RuntimeEnvironment.getApplication();
        try {
            MeiQiaClientTest.Heard init = new MeiQiaClientTest.Heard();
            MeiQiaClient.init(context, "example-app-key", init);
            print("init: client id", await(init::last));
            MeiQiaClient client = MeiQiaClient.getInstance(context);
            client.startService();
            client.updateClientInfo(Collections.singletonMap("name", "Ann"), null);

            MeiQiaClientTest.Heard session = new MeiQiaClientTest.Heard();
            client.setForceSync(true);
            client.loadLatest(session);
            print("conversation with", await(session::last));

            for (String text : new String[]{"Hello", "Where is my order?"}) {
                MeiQiaClientTest.Heard sent = new MeiQiaClientTest.Heard();
                client.sendTextMessage(text, sent);
                ChatMessage message = (ChatMessage) await(sent::last);
                print("sent", message.getText() + " (" + message.getStatus() + ")");
            }
            MeiQiaClientTest.Heard history = new MeiQiaClientTest.Heard();
            client.fetchHistory(System.currentTimeMillis() + 1000, 10, history);
            for (ChatMessage message : (List<ChatMessage>) await(history::last)) {
                print("history", message.getSource() + ": " + message.getText());
            }
            MeiQiaClientTest.Heard unread = new MeiQiaClientTest.Heard();
            client.fetchUnread(unread);
            print("unread", ((List<?>) await(unread::last)).size());
            client.markRead(client.getClientId());

            MeiQiaClientTest.Heard enterprise = new MeiQiaClientTest.Heard();
            client.fetchEnterprise(enterprise);
            await(enterprise::last);
            print("welcome", client.getConversation().welcome.getLabel());
            client.stopService();
            client.disconnect();
        } finally {
            server.stop();
        }
    }

    private static void print(String what, Object value) {
        System.out.println("[chat example] " + what + ": " + value);
    }
}
