/*
 * Checks that answers and visits recorded in the database reach the sync server and are then
 * marked stored. The server address comes from the adaptrip.sync_server system property, set by
 * each test and cleared after it. record inserts one unsent user row, one unsent visit row and one
 * visit row already marked stored. boot sends the boot broadcast, checks that it starts
 * SaveDataService and creates that service. One test sends to a SyncServer that writes each
 * request to a file and expects two requests. The other test first points at a closed port, where
 * the rows stay unsent, then switches the address to a server that answers with an "ok" body,
 * where the same calls mark the rows stored.
 */
package com.rentedex.hernandez.adaptripfinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.rentedex.hernandez.adaptripfinal.Tables.UserData;
import com.rentedex.hernandez.adaptripfinal.Tables.VisitData;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import syncserver.SyncServer;

/** The upload of the recorded answers and visits to the sync server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DbHelper db = new DbHelper(context);

    /**
     * Runs after each test, so an address set in one test does not reach later tests.
     */
    @After
    public void clearSetting() {
        System.clearProperty("adaptrip.sync_server");
    }

    private void record() {
        // The last field is the stored flag: these first rows are "0", while visit-0 is already
        // "1", which is why only two requests are expected.
        db.insertUserData(new UserData("imei-1", "visit-1", "Pixel", "GB", "en", "1", "0", "120.0", "2", "4.5", "android", "2026/12/12 10:00:00", "0"));
        db.insertVisitData(new VisitData("imei-1", "visit-1", "e6f299b2-71f7-41d2-856c-4eb169affc3f", "2", "1", "12.4", "2026/12/12 10:05:00", "", "", "0"));
        db.insertVisitData(new VisitData("imei-0", "visit-0", "e6f299b2-71f7-41d2-856c-4eb169affc3f", "3", "1", "3.2", "2026/12/11 18:00:00", "", "", "1"));
    }

    /** SaveDataService as AutoStart starts it when the device has booted. */
    private ServiceController<SaveDataService> boot() {
        // Idling the main looper delivers the broadcast, and its receiver then starts the service.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SaveDataService.class.getName(), started.getComponent().getClassName());
        // The service is created, but onStartCommand is not run by this controller.
        return Robolectric.buildService(SaveDataService.class, started).create();
    }

    @Test
    public void onBootTheUnsentRowsReachTheServerAndAreMarkedStored() throws Exception {
        Path received = Files.createTempFile("sync", ".txt");
        // Port 0 lets the system choose a free port, read back on the next line.
        HttpServer server = SyncServer.start(0, received);
        System.setProperty("adaptrip.sync_server", "http://127.0.0.1:" + server.getAddress().getPort());
        record();
        ServiceController<SaveDataService> service = boot();
        try {
            // Returns null until both rows are marked, because Screens.await keeps polling until
            // the value is not null.
            Screens.await(() -> "1".equals(db.getAllUserData().get(0).getStored()) && "1".equals(db.getAllVisitData().get(0).getStored()) ? true : null);
        } finally {
            // Destroying the service and stopping the server in finally frees the port even when
            // the wait fails.
            service.destroy();
            server.stop(0);
        }
        List<String> lines = Files.readAllLines(received, StandardCharsets.UTF_8);
        // Exactly two requests arrived, so the row already marked stored was not sent again.
        assertEquals(2, lines.size());
        String all = String.join("\n", lines);
        assertTrue(all, all.contains("/insert_userData.php ") && all.contains("model_device=Pixel") && all.contains("walk_speed=4.5"));
        assertTrue(all, all.contains("/insert_visit_data.php ") && all.contains("major=2") && all.contains("elapsed_time=12.4"));
    }

    @Test
    public void withNoServerReachableTheRowsStayUnsentAndAnOkWithABodyStoresThem() throws Exception {
        int closedPort;
        // Binds a free port and closes it at once, so that connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("adaptrip.sync_server", "http://127.0.0.1:" + closedPort);
        record();
        ServiceController<SaveDataService> service = boot();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // Replies 200 with a two-byte body to every path, after reading the request body.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        try {
            // Calls the service's send methods directly; with the port refused, both rows keep
            // "0".
            service.get().insertUserData(db.getAllUserData().get(0));
            service.get().insertVisitData(db.getAllVisitData().get(0));
            assertEquals("0", db.getAllUserData().get(0).getStored());
            assertEquals("0", db.getAllVisitData().get(0).getStored());

            // The same service then reaches the new address, so the test relies on the address
            // being read at each call.
            System.setProperty("adaptrip.sync_server", "http://127.0.0.1:" + server.getAddress().getPort());
            service.get().insertUserData(db.getAllUserData().get(0));
            service.get().insertVisitData(db.getAllVisitData().get(0));
        } finally {
            service.destroy();
            server.stop(0);
        }
        // Checked after the server stops, since marking the rows happened during the calls inside
        // the try.
        assertEquals("1", db.getAllUserData().get(0).getStored());
        assertEquals("1", db.getAllVisitData().get(0).getStored());
    }
}
