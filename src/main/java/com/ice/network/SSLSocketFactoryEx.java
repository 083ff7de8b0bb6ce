/*
 * Supplies TLS sockets to Apache HttpClient from its own SSLContext, while the superclass still
 * performs hostname checks on layered sockets. The truststore goes only to the superclass; sockets
 * are created by sslContext, which uses the default key and trust managers.
 */
package com.ice.network;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * 
 * Package ： com.ice.network  <br>
 * Class ： {@link SSLSocketFactoryEx}  <br>
 * Description ： 创建使用系统默认证书校验的SSL套接字 <br>
 *
 */

public class SSLSocketFactoryEx extends SSLSocketFactory
{
    
    /**
     * getInstance can throw NoSuchAlgorithmException while fields initialize, which is one reason
     * the constructor declares it.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");
    
    public SSLSocketFactoryEx(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException
    {
        super(truststore);
        
        // Null arguments make the context use the platform's default key managers, trust managers
        // and random source.
        sslContext.init(null, null, null);
    }
    
    @Override
    public Socket createSocket(Socket socket, String host, int port,
            boolean autoClose) throws IOException, UnknownHostException
    {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket,
                host,
                port,
                autoClose);
        // The superclass hostname verifier throws if the certificate does not match host, so the
        // socket is not returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
    
    @Override
    public Socket createSocket() throws IOException
    {
        // Unconnected sockets come from the same context, without a hostname check at this point.
        return sslContext.getSocketFactory().createSocket();
    }
}
