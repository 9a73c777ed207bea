package com.eltatec.app.data.adb;

/**
 * ADB protocol constant values.
 */
public final class AdbConstants {

    private AdbConstants() {}

    public static final AdbConstants INSTANCE = new AdbConstants();

    // ---- Message tags (little-endian readable as ASCII) ----

    /** Connection packet: "CNXN" */
    public static final int A_CNXN = 0x4e584e43;
    /** Authentication: "AUTH" */
    public static final int A_AUTH = 0x48545541;
    /** Open a stream: "OPEN" */
    public static final int A_OPEN = 0x4e45504f;
    /** Stream ready: "OKAY" */
    public static final int A_OKAY = 0x59414b4f;
    /** Close a stream: "CLSE" */
    public static final int A_CLSE = 0x45534c43;
    /** Write data to a stream: "WRTE" */
    public static final int A_WRTE = 0x45545257;
    /** Sync file transfer: "SYNC" */
    public static final int A_SYNC = 0x434e5953;
    /** Start TLS: "STLS" */
    public static final int A_STLS = 0x534c5453;

    // ---- Protocol version ----

    public static final int A_VERSION = 0x01000001;
    public static final int A_VERSION_OLD = 0x01000000;

    // ---- AUTH types ----

    public static final int ADB_AUTH_TOKEN = 1;
    public static final int ADB_AUTH_SIGNATURE = 2;
    public static final int ADB_AUTH_RSAPUBLICKEY = 3;

    // ---- _adb-tls-pairing._tcp / _adb-tls-connect._tcp ----

    public static final String PAIRING_MDNS_SERVICE_TYPE = "_adb-tls-pairing._tcp";
    public static final String CONNECT_MDNS_SERVICE_TYPE = "_adb-tls-connect._tcp";

    // ---- Protocol constants ----

    /** Message header size in bytes */
    public static final int HEADER_SIZE = 24;
    /** Default maximum packet payload (256 KiB) */
    public static final int MAX_PAYLOAD = 1024 * 256;
}
