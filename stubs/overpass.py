#!/usr/bin/env python3
"""Stand-in for the Overpass API (the mirrors that OsmOverpassClient posts its queries to).

    python3 stubs/overpass.py [port] [data_dir]

Listens on 127.0.0.1 (port 0: any free one), prints "listening on <port>", and answers the
Overpass QL query of each request (POST form or GET parameter `data`, any path such as
/api/interpreter) by evaluating it over the OSM extract stubs/extract.osm, in Overpass' JSON
form. Each query is kept with the number of elements answered (queries.jsonl in data_dir).
Point the app at it with the system property eltatec.overpass=http://127.0.0.1:<port>.

The QL understood: settings ([out:json][timeout:N]), unions ( ... ); and queries on node, way
or nwr with tag filters ["k"], [!"k"], ["k"="v"], ["k"!="v"], ["k"~"re"], ["k"!~"re"] (",i" for
any case) and a bbox (south,west,north,east), then out with body, skel, ids, tags, geom, center.
"""
import json
import os
import re
import sys
from urllib.parse import parse_qs, urlsplit

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from osm import Extract  # noqa: E402
from stub import StubHandler, serve  # noqa: E402

DATA_DIR = sys.argv[2] if len(sys.argv) > 2 else "."
OSM = Extract()
TOKEN = re.compile(r'\s+|//[^\n]*|/\*.*?\*/|"((?:[^"\\]|\\.)*)"|\'((?:[^\'\\]|\\.)*)\'|(!=|!~|[-\w.]+|\S)', re.S)
TYPES = {"node": ("node",), "way": ("way",), "nw": ("node", "way"), "nwr": ("node", "way")}


class QueryError(Exception):
    pass


def tokens(ql):
    """(kind, text) pairs: "s" for a quoted string, "w" for anything else."""
    out, pos = [], 0
    while pos < len(ql):
        m = TOKEN.match(ql, pos)
        pos = m.end()
        if m.group(1) is not None or m.group(2) is not None:
            out.append(("s", m.group(1) if m.group(1) is not None else m.group(2)))
        elif m.group(3):
            out.append(("w", m.group(3)))
    return out


class Evaluator:
    def __init__(self, ql):
        self.toks, self.i = tokens(ql), 0
        self.result, self.elements, self.settings = [], [], {}

    def peek(self):
        return self.toks[self.i][1] if self.i < len(self.toks) else None

    def take(self, expected=None):
        if self.i >= len(self.toks):
            raise QueryError("unexpected end of query")
        tok = self.toks[self.i][1]
        if expected is not None and tok != expected:
            raise QueryError(f"expected {expected!r}, got {tok!r}")
        self.i += 1
        return tok

    def run(self):
        if self.peek() == "[":
            while self.peek() == "[":
                self.take("[")
                key = self.take()
                self.take(":")
                value = []
                while self.peek() != "]":
                    value.append(self.take())
                self.take("]")
                self.settings[key] = "".join(value)
            self.take(";")
        if self.settings.get("out", "json") != "json":
            raise QueryError("only [out:json] is served")
        while self.i < len(self.toks):
            self.statement()
        return self.elements

    def statement(self):
        """Runs one statement; returns the elements of its result (the input of a following out)."""
        word = self.peek()
        if word == "(":
            self.take("(")
            result = []
            while self.peek() != ")":
                result += [e for e in self.statement() if e not in result]
            self.take(")")
        elif word == "out":
            self.take("out")
            modes = set()
            while self.peek() != ";":
                modes.add(self.take())
            self.take(";")
            self.out(self.result, modes)
            return []
        elif word in TYPES:
            result = self.query(TYPES[self.take()])
        else:
            raise QueryError(f"unknown statement {word!r}")
        self.take(";")
        self.result = result
        return result

    def query(self, types):
        candidates = [("node", n) for n in OSM.nodes.values() if "node" in types] + \
                     [("way", w) for w in OSM.ways.values() if "way" in types]
        while self.peek() in ("[", "("):
            if self.take() == "[":
                keep = self.tag_filter()
                candidates = [c for c in candidates if keep(c[1].tags)]
            else:
                box = [float(self.take())]
                while self.peek() == ",":
                    self.take(",")
                    box.append(float(self.take()))
                self.take(")")
                if len(box) != 4:
                    raise QueryError("a bbox is (south,west,north,east)")
                candidates = [c for c in candidates if in_bbox(c, *box)]
        return candidates

    def tag_filter(self):
        negate = self.peek() == "!"
        if negate:
            self.take("!")
        key = self.take()
        op = self.take() if self.peek() in ("=", "!=", "~", "!~") else None
        value = self.take() if op else None
        flags = 0
        if self.peek() == ",":
            self.take(",")
            flags = re.I if self.take() == "i" else 0
        self.take("]")
        if op is None:
            return (lambda tags: key not in tags) if negate else (lambda tags: key in tags)
        if op in ("=", "!="):
            return lambda tags: (tags.get(key) == value) == (op == "=")
        pattern = re.compile(value, flags)
        if op == "~":
            return lambda tags: key in tags and pattern.search(tags[key]) is not None
        return lambda tags: key not in tags or pattern.search(tags[key]) is None

    def out(self, elements, modes):
        for kind, e in sorted(elements, key=lambda c: (c[0] != "node", c[1].id)):
            item = {"type": kind, "id": e.id}
            if kind == "node":
                item.update(lat=e.lat, lon=e.lon)
            else:
                geometry = OSM.geometry(e)
                lats, lons = [p[0] for p in geometry], [p[1] for p in geometry]
                if "center" in modes:
                    item["center"] = {"lat": (min(lats) + max(lats)) / 2, "lon": (min(lons) + max(lons)) / 2}
                if "geom" in modes:
                    item["bounds"] = {"minlat": min(lats), "minlon": min(lons), "maxlat": max(lats), "maxlon": max(lons)}
                if not modes & {"ids", "tags"}:
                    item["nodes"] = list(e.nodes)
                if "geom" in modes:
                    item["geometry"] = [{"lat": la, "lon": lo} for la, lo in geometry]
            if e.tags and not modes & {"ids", "skel"}:
                item["tags"] = dict(e.tags)
            self.elements.append(item)


def in_bbox(candidate, south, west, north, east):
    """A node inside the box, or a way with a segment that crosses it."""
    kind, e = candidate
    inside = lambda la, lo: south <= la <= north and west <= lo <= east
    if kind == "node":
        return inside(e.lat, e.lon)
    points = OSM.geometry(e)
    if any(inside(*p) for p in points):
        return True
    for (la1, lo1), (la2, lo2) in zip(points, points[1:]):
        # Liang-Barsky: clip the segment to the box; it crosses when something is left.
        t0, t1, d = 0.0, 1.0, (la2 - la1, lo2 - lo1)
        for p, q in ((-d[0], la1 - south), (d[0], north - la1), (-d[1], lo1 - west), (d[1], east - lo1)):
            if p == 0:
                if q < 0:
                    break
            elif p < 0:
                t0 = max(t0, q / p)
            else:
                t1 = min(t1, q / p)
        else:
            if t0 <= t1:
                return True
    return False


class Handler(StubHandler):
    def do_GET(self):
        self.query(parse_qs(urlsplit(self.path).query).get("data", [""])[0])

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        self.query(parse_qs(body).get("data", [""])[0])

    def query(self, ql):
        try:
            elements = Evaluator(ql).run()
            code, payload = 200, {
                "version": 0.6, "generator": "Overpass API stand-in (stubs/overpass.py)",
                "osm3s": {"copyright": "Hand-made extract, not OpenStreetMap data."}, "elements": elements,
            }
        except (QueryError, re.error, ValueError) as e:
            elements, code, payload = [], 400, {"remark": f"runtime error: {e}", "elements": []}
        with open(os.path.join(DATA_DIR, "queries.jsonl"), "a", encoding="utf-8") as f:
            f.write(json.dumps({"query": ql, "code": code, "elements": len(elements)}) + "\n")
        self.answer(code, payload)


if __name__ == "__main__":
    serve(Handler)
