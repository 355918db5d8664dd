package com.lantalio.connectedcar.testing;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * The phone loses its connection: every connection that the HTTP clients the app builds from now on open (they take
 * the default proxy selector when built) goes to a closed port on this machine and is refused, as a request made
 * without network fails; {@link #close()} brings the connection back.
 */
public final class Offline implements AutoCloseable {
    private final ProxySelector previous = ProxySelector.getDefault();

    private Offline(int closedPort) {
        Proxy nowhere = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), closedPort));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(nowhere);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException failure) {
            }
        });
    }

    public static Offline now() {
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return new Offline(free.getLocalPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        ProxySelector.setDefault(previous);
    }
}
