/*
 * Wraps a given SSLSocketFactory and forwards every call to it. Each createSocket variant passes
 * the socket it gets back through enableTLSOnSocket, which narrows the enabled protocols to
 * TLSv1.1 and TLSv1.2 before the caller can start a handshake. Cipher suite queries are forwarded
 * unchanged, so only the protocol list differs from the wrapped factory.
 */
package com.syrovio.core.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that wraps another factory and enables TLSv1.1 and TLSv1.2 on the sockets it
 * creates.
 */
public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * The delegate that builds every socket. It is set once in the constructor and never
     * null-checked, so a null factory fails with a NullPointerException on the first call.
     */
    private SSLSocketFactory _sslSocketFactory;

    public TlsSocketFactory(SSLSocketFactory sslSocketFactory) {
        _sslSocketFactory = sslSocketFactory;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // The cipher suites are exactly those of the wrapped factory; only the protocols are
        // altered.
        return _sslSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return _sslSocketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // The unconnected socket gets its protocols set here as well, so a later connect()
        // handshakes with the narrowed list.
        return enableTLSOnSocket(_sslSocketFactory.createSocket());
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return enableTLSOnSocket(_sslSocketFactory.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTLSOnSocket(_sslSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        return enableTLSOnSocket(_sslSocketFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLSOnSocket(_sslSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLSOnSocket(_sslSocketFactory.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Restricts the enabled protocols to TLSv1.1 and TLSv1.2 if the socket is an SSLSocket.
     *
     * @param socket Socket to enable TLSv1.1 and TLSv1.2 on.
     */
    private Socket enableTLSOnSocket(Socket socket) {
        // A socket that is not an SSLSocket, such as a plain Socket from the delegate, is passed
        // through without change.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[] { "TLSv1.1", "TLSv1.2" });
        }
        // The protocol list replaces the socket's defaults, so any other protocol is off even if
        // the delegate enabled it. If the socket does not support a listed protocol,
        // setEnabledProtocols throws IllegalArgumentException out of createSocket.
        return socket;
    }
}
