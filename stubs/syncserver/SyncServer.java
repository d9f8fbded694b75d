// Stand-in for the sync server that SaveDataService uploads to, which can't be had here. Run it
// from the project's root with
//     java stubs/syncserver/SyncServer.java [port] [file]
// (port 8088 and file sync-server-received.txt when left out). It listens on 127.0.0.1, takes the
// form posts to /insert_userData.php and /insert_visit_data.php, prints each form and appends it
// to the file, a line each, and answers 200 with an empty body, which the app reads as stored.
package syncserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SyncServer {

    public static HttpServer start(int port, final Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String path : new String[]{"/insert_userData.php", "/insert_visit_data.php"}) {
            server.createContext(path, exchange -> receive(exchange, file));
        }
        server.start();
        return server;
    }

    private static synchronized void receive(HttpExchange exchange, Path file) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String line = exchange.getRequestURI().getPath() + " " + form;
        System.out.println(line);
        Files.write(file, (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        Path file = Paths.get(args.length > 1 ? args[1] : "sync-server-received.txt");
        start(port, file);
        System.out.println("Sync server stand-in on http://127.0.0.1:" + port + ", keeping what it receives in " + file.toAbsolutePath());
    }
}
