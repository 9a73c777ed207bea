#!/usr/bin/env python3
"""Stand-in for a watch's wireless debugging (its adb daemon on Wi-Fi), as far as the app's
installer (data/adb) goes: the connect handshake and an APK install, which it keeps.

    python3 stubs/adbd.py [port] [data_dir]

Listens on 127.0.0.1 (port 0: any free one) and prints "listening on <port>"; a test announces
it to the app as the network's `_adb-tls-connect._tcp` service (Robolectric's NSD). It speaks
the ADB packets (24-byte little-endian header: command, arg0, arg1, length, byte-sum checksum,
~command; a non-zero checksum is checked) as version 0x01000001, so it sends no checksums:
- CNXN -> its own CNXN with the watch's banner; STLS -> STLS, then TLS as the server with
  stubs/adbd.pem; the phone's CNXN through TLS -> AUTH. (Python's ssl module can't ask
  for a client certificate that it can't verify, so the phone's key is checked by AUTH below,
  on the TLS channel, where a watch checks the client certificate's key.)
- AUTH: a TOKEN (20 random bytes); a SIGNATURE made with a key the watch trusts -> CNXN, else
  another TOKEN; RSAPUBLICKEY -> the key is trusted (the "Allow" tapped on the watch) and kept
  in data_dir/adb_keys -> CNXN.
- OPEN "exec:cmd package install ... -S <size>": takes <size> bytes from the stream's WRTEs
  (an OKAY each), and answers "Success" when they are an APK (a zip holding
  AndroidManifest.xml), kept as data_dir/installed/<n>.apk, else "Failure [...]"; then CLSE.
  Any other service, or any before the phone's key passed, is refused (CLSE): this watch takes
  no plain connection.
"""
import base64
import io
import os
import re
import socket
import ssl
import struct
import sys
import threading
import zipfile

CNXN, AUTH, OPEN, OKAY, CLSE, WRTE, STLS = (struct.unpack("<I", c)[0] for c in
                                            (b"CNXN", b"AUTH", b"OPEN", b"OKAY", b"CLSE", b"WRTE", b"STLS"))
VERSION, MAX_PAYLOAD = 0x01000001, 256 * 1024
BANNER = b"device::ro.product.name=watch;ro.product.model=Wear OS stand-in;features=cmd,shell_v2,abb_exec\0"
SHA1_DIGEST_INFO = bytes.fromhex("3021300906052b0e03021a05000414")
DATA_DIR = sys.argv[2] if len(sys.argv) > 2 else "."
PEM = os.path.join(os.path.dirname(os.path.abspath(__file__)), "adbd.pem")
KEYS = os.path.join(DATA_DIR, "adb_keys")
lock = threading.Lock()


def read_packet(f):
    header = f.read(24)
    if len(header) < 24:
        raise EOFError
    command, arg0, arg1, length, checksum, magic = struct.unpack("<6I", header)
    if magic != command ^ 0xFFFFFFFF or length > MAX_PAYLOAD:
        raise ValueError("bad frame")
    data = f.read(length)
    if len(data) < length or (checksum and checksum != sum(data) & 0xFFFFFFFF):
        raise ValueError("bad payload")
    return command, arg0, arg1, data


def packet(command, arg0, arg1, data=b""):
    return struct.pack("<6I", command, arg0, arg1, len(data), 0, command ^ 0xFFFFFFFF) + data


def public_key(blob):
    """(n, e) of adbd's key format: word count, n0inv, modulus and R^2 little-endian, exponent."""
    raw = base64.b64decode(blob.split(b" ")[0].rstrip(b"\0"))
    words = struct.unpack_from("<I", raw)[0]
    n = int.from_bytes(raw[8:8 + 4 * words], "little")
    return n, struct.unpack_from("<I", raw, 8 + 8 * words)[0]


def signed_by_trusted_key(token, signature):
    if not os.path.exists(KEYS):
        return False
    for line in open(KEYS, "rb").read().splitlines():
        n, e = public_key(line)
        size = (n.bit_length() + 7) // 8
        expected = SHA1_DIGEST_INFO + token
        expected = b"\0\1" + b"\xff" * (size - len(expected) - 3) + b"\0" + expected
        if pow(int.from_bytes(signature, "big"), e, n).to_bytes(size, "big") == expected:
            return True
    return False


def install(apk):
    try:
        if "AndroidManifest.xml" not in zipfile.ZipFile(io.BytesIO(apk)).namelist():
            return b"Failure [INSTALL_PARSE_FAILED_NO_CERTIFICATES: no AndroidManifest.xml]\n"
    except zipfile.BadZipFile:
        return b"Failure [INSTALL_FAILED_INVALID_APK]\n"
    folder = os.path.join(DATA_DIR, "installed")
    with lock:
        os.makedirs(folder, exist_ok=True)
        path = os.path.join(folder, f"{len(os.listdir(folder)) + 1}.apk")
        with open(path, "wb") as out:
            out.write(apk)
    return b"Success\n"


def serve(sock):
    f = sock.makefile("rb")
    send = sock.sendall
    token = b""
    authorized = False
    next_id = 1
    streams = {}  # our id -> [phone's id, bytes still awaited, apk so far]
    while True:
        command, arg0, arg1, data = read_packet(f)
        if command == CNXN:
            token = os.urandom(20)
            if isinstance(sock, ssl.SSLSocket):
                send(packet(AUTH, 1, 0, token))
            else:
                send(packet(CNXN, VERSION, MAX_PAYLOAD, BANNER))
        elif command == STLS:
            send(packet(STLS, VERSION, 0))
            context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
            context.load_cert_chain(PEM)
            sock = context.wrap_socket(sock, server_side=True)
            f, send = sock.makefile("rb"), sock.sendall
        elif command == AUTH and arg0 == 2 and signed_by_trusted_key(token, data):
            authorized = True
            send(packet(CNXN, VERSION, MAX_PAYLOAD, BANNER))
        elif command == AUTH and arg0 == 2:
            token = os.urandom(20)
            send(packet(AUTH, 1, 0, token))
        elif command == AUTH and arg0 == 3:
            with lock, open(KEYS, "ab") as keys:
                keys.write(data.rstrip(b"\0") + b"\n")
            authorized = True
            send(packet(CNXN, VERSION, MAX_PAYLOAD, BANNER))
        elif command == OPEN:
            size = re.fullmatch(rb"exec:cmd package install .*-S (\d+)\0?", data)
            if size is None or not authorized:
                send(packet(CLSE, 0, arg0))
                continue
            streams[next_id] = [arg0, int(size.group(1)), bytearray()]
            send(packet(OKAY, next_id, arg0))
            next_id += 1
        elif command == WRTE and arg1 in streams:
            stream = streams[arg1]
            stream[2] += data
            stream[1] -= len(data)
            send(packet(OKAY, arg1, stream[0]))
            if stream[1] <= 0:
                send(packet(WRTE, arg1, stream[0], install(bytes(stream[2]))))
        elif command == OKAY and arg1 in streams and streams[arg1][1] <= 0:
            send(packet(CLSE, arg1, streams[arg1][0]))
        elif command == CLSE:
            streams.pop(arg1, None)


def handle(sock):
    try:
        serve(sock)
    except (EOFError, ValueError, OSError):
        pass
    finally:
        sock.close()


def main():
    server = socket.create_server(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0))
    print(f"listening on {server.getsockname()[1]}", flush=True)
    while True:
        conn, _ = server.accept()
        threading.Thread(target=handle, args=(conn,), daemon=True).start()


if __name__ == "__main__":
    main()
