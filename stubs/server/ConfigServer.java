// Stand-in for the app's config server: answers a POST with {"data": …}, the config file's UTF-8 bytes
// hex-encoded and the hex string reversed. Run: java stubs/server/ConfigServer.java PORT CONFIG_FILE
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {
    public static HttpServer start(int port, Path config) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : Files.readAllBytes(config)) {
                hex.append(String.format("%02x", b));
            }
            byte[] body = ("{\"data\": \"" + hex.reverse() + "\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
    }
}
