/*
 * Fixed connection settings: server host address, port and service domain name.
 */
package com.valdator.mchatmessenger.global;

public class Config {
    public static final String HOST = "192.168.200.1";
    public static final int PORT = 5222;

    public static final String SERVICE_DOMAIN = "service.example";
}
