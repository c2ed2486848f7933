/*
 * Signs Ada in and opens the sharing screen for a thread she holds with every action permitted. It
 * opens the search bar, which it finds by its class with ShareWithPersonTest.find. For each of
 * three addresses it types the address, waits until the list's only item is an InviteContact
 * titled with it, and clicks that row. At the end the selected-members list must hold one chip per
 * address.
 */
package com.syrovio.docs.sharing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import app.proto.ChangeLog;
import app.proto.SharingProto;
import com.syrovio.docs.IntentFactory;
import com.syrovio.model.InviteContact;
import com.syrovio.quip.R;
import host.ApiServer;
import host.Host;
import host.HostApp;
import host.HostRunner;
import host.ShadowWorkerFilter;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Invites people by the addresses (emails, a phone number) typed into the sharing screen's search:
 * each address typed and picked from the invite row becomes its own chip.
 */
@RunWith(HostRunner.class)
@Config(application = HostApp.class, shadows = ShadowWorkerFilter.class)
public class InviteByAddressTest {
  private static final ApiServer server = new ApiServer();
  private static final String threadId = ApiServer.id('A');
  private final Host host = new Host();

  @BeforeClass
  public static void startServer() throws Exception {
    server.start();
    HostApp.server = server.metadata();
    ApiServer.Account ada = server.signUp("ada@example.com", "Ada", "secret");
    server.hold(ada, ChangeLog.RenderRequest.newBuilder().setId(threadId)
        .setDocumentId(ApiServer.id('B')).setTitle("Plans")
        .addPermittedActionsRaw(SharingProto.DocumentAction.ALL.getNumber()).build());
  }

  @AfterClass
  public static void stopServer() throws Exception {
    server.close();
  }

  @Test
  public void eachTypedAddressIsItsOwnChip() throws Exception {
    Activity main = host.signIn(server, "ada@example.com", "secret");
    main.startActivity(IntentFactory.shareIntent(threadId, main));
    Activity sharing = host.settle();
    ShareWithPersonTest.find(sharing.getWindow().getDecorView(), SharingSearchBarView.class).performClick();
    host.settle();
    ListView people = sharing.findViewById(R.id.members_list);
    List<String> addresses = List.of("dan@example.com", "eve@example.com", "555-0100");
    for (String address : addresses) {
      ((EditText) sharing.findViewById(R.id.searchInput)).setText(address);
      // Requiring exactly one item with this address as its title keeps the loop from clicking a
      // row left over from the address before.
      host.waitFor(server, () -> people.getAdapter().getCount() == 1
          && people.getAdapter().getItem(0) instanceof InviteContact
          && address.equals(((InviteContact) people.getAdapter().getItem(0)).getTitle()));
      // A fresh row view is built for position 0 and clicked with id 0, since the test does not
      // click a row on screen.
      people.performItemClick(people.getAdapter().getView(0, null, people), 0, 0);
      host.settle();
    }
    RecyclerView chips = sharing.findViewById(R.id.selectedMembersList);
    // Three addresses give three chips; addresses merged into one chip would give a lower count.
    assertEquals(addresses.size(), chips.getAdapter().getItemCount());
  }
}
