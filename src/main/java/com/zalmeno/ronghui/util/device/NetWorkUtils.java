/*
 * Reports whether a TCP connection to host:port opens within timeoutMs, blocking the caller for
 * that long. A blank host gives false without connecting, any exception (including an unresolvable
 * host) gives false, and the socket is closed in every case.
 */
package com.zalmeno.ronghui.util.device;

import android.content.Context;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 主机端口可达检测（须在工作线程调用）
 */
public class NetWorkUtils {

    public static boolean isHostConnectable(String host, int port, int timeoutMs, Context context) {
        if (host == null || host.trim().isEmpty()) {
            return false;
        }
        Socket socket = new Socket();
        try {
            // A timeoutMs of 0 means waiting with no limit.
            socket.connect(new InetSocketAddress(host, port), timeoutMs);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (Exception e) {
            }
        }
    }
}
