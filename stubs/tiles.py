#!/usr/bin/env python3
"""Stand-in for the raster map tile server (tile.openstreetmap.org's /z/x/y.png), from which
the offline packs pin their map tiles.

    python3 stubs/tiles.py [port] [data_dir]

Listens on 127.0.0.1 (port 0: any free one), prints "listening on <port>", and answers
GET /<z>/<x>/<y>.png with a plain 256x256 PNG: pale green where the tile holds a node of
stubs/extract.osm, grey elsewhere (no map is drawn). A tile outside the zoom's range is 404.
Each tile served is logged (tiles.log in data_dir). Point the app at it with the system
property eltatec.tiles=http://127.0.0.1:<port>.
"""
import math
import os
import re
import struct
import sys
import zlib

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from osm import Extract  # noqa: E402
from stub import StubHandler, serve  # noqa: E402

DATA_DIR = sys.argv[2] if len(sys.argv) > 2 else "."
NODES = [(n.lat, n.lon) for n in Extract().nodes.values()]
MAPPED, EMPTY = (200, 230, 190), (200, 200, 200)


def bounds(z, x, y):
    """(south, north, west, east) of tile z/x/y."""
    n = 2 ** z
    lat = lambda t: math.degrees(math.atan(math.sinh(math.pi * (1 - 2 * t / n))))
    return lat(y + 1), lat(y), x / n * 360 - 180, (x + 1) / n * 360 - 180


def png(rgb, size=256):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = b"".join(b"\0" + bytes(rgb) * size for _ in range(size))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


class Handler(StubHandler):
    def do_GET(self):
        m = re.fullmatch(r"/(\d+)/(\d+)/(\d+)\.png", self.path.split("?")[0])
        z, x, y = map(int, m.groups()) if m else (0, -1, -1)
        if not m or z > 19 or not (0 <= x < 2 ** z and 0 <= y < 2 ** z):
            self.send_error(404)
            return
        s, n, w, e = bounds(z, x, y)
        mapped = any(s <= la < n and w <= lo < e for la, lo in NODES)
        body = png(MAPPED if mapped else EMPTY)
        with open(os.path.join(DATA_DIR, "tiles.log"), "a") as f:
            f.write(f"{z}/{x}/{y} {'mapped' if mapped else 'empty'}\n")
        self.answer(200, body, "image/png")


if __name__ == "__main__":
    serve(Handler)
