#!/usr/bin/env python3
"""Stand-in for openrouteservice's round-trip directions (RoundTripRouter.generateMany).

    python3 stubs/ors.py [port] [data_dir]

Listens on 127.0.0.1 (port 0: any free one), prints "listening on <port>", and answers
POST /v2/directions/<profile>/json with {"coordinates": [[lon, lat]], "options": {"round_trip":
{"length": m, "points": n, "seed": s}}}: a loop from the start over the roads of the OSM extract
stubs/extract.osm (no motorways), through n points on a circle that the seed turns round the
start, its radius fitted until the loop is near the asked length. Answers in openrouteservice's
JSON form: routes[0].summary (distance m, duration s at the profile's speed, ascent m from the
nodes' ele tags) and the geometry as an encoded polyline (precision 5). Each request is kept with
what was answered (loops.jsonl in data_dir). Point the app at it with the system property
eltatec.ors=http://127.0.0.1:<port>.
"""
import json
import math
import os
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from osm import ROADS, Extract, polyline  # noqa: E402
from stub import StubHandler, serve  # noqa: E402

DATA_DIR = sys.argv[2] if len(sys.argv) > 2 else "."
OSM = Extract()
GRAPH = OSM.graph(lambda way: way.tags.get("highway") in ROADS - {"motorway", "motorway_link"})
SPEED_KMH = {"cycling-road": 20, "cycling-mountain": 14, "foot-walking": 5, "foot-hiking": 4}


def loop_path(lat, lon, radius, points, seed):
    """Node path start -> points on a circle through the start -> start, or None."""
    heading = (seed * 137.5) % 360  # the seed turns the circle round the start
    dlat = radius / 111_320
    dlon = radius / (111_320 * math.cos(math.radians(lat)))
    clat = lat + dlat * math.cos(math.radians(heading))
    clon = lon + dlon * math.sin(math.radians(heading))
    start = OSM.nearest_node(lat, lon, GRAPH)
    stops = [start]
    for i in range(1, points + 1):
        a = math.radians(heading + 180 + 360 * i / (points + 1))
        node = OSM.nearest_node(clat + dlat * math.cos(a), clon + dlon * math.sin(a), GRAPH)
        if node != stops[-1]:
            stops.append(node)
    stops.append(start)
    path = [start]
    for a, b in zip(stops, stops[1:]):
        found = OSM.shortest_path(a, b, GRAPH)
        if found is None:
            return None
        path += found[1][1:]
    return path


def measure(path):
    length = ascent = 0.0
    for a, b in zip(path, path[1:]):
        na, nb = OSM.nodes[a], OSM.nodes[b]
        length += min(e.length for e in GRAPH[a] if e.to == b)
        rise = float(nb.tags.get("ele", 0)) - float(na.tags.get("ele", 0))
        ascent += max(rise, 0.0)
    return length, ascent


def round_trip(profile, lat, lon, length, points, seed):
    radius, best = length / (2 * math.pi), None
    for _ in range(8):
        path = loop_path(lat, lon, radius, points, seed)
        if path is None or len(path) < 3:
            break
        got, ascent = measure(path)
        if best is None or abs(got - length) < abs(best[1] - length):
            best = (path, got, ascent)
        if abs(got - length) <= 0.1 * length:
            break
        radius *= length / max(got, 1.0)
    if best is None:
        return None
    path, got, ascent = best
    return {"routes": [{"summary": {"distance": round(got, 1), "ascent": round(ascent),
                                    "duration": round(got / (SPEED_KMH[profile] / 3.6), 1)},
                        "geometry": polyline([(OSM.nodes[n].lat, OSM.nodes[n].lon) for n in path], 1e5)}]}


class Handler(StubHandler):
    def do_POST(self):
        parts = self.path.split("?")[0].strip("/").split("/")
        if len(parts) < 4 or parts[-4:-2] != ["v2", "directions"] or parts[-2] not in SPEED_KMH:
            return self.answer(404, {"error": {"code": 2099, "message": "unknown profile or path"}})
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
            lon, lat = body["coordinates"][0]
            trip = body["options"]["round_trip"]
            length, points, seed = float(trip["length"]), int(trip.get("points", 3)), int(trip.get("seed", 0))
        except (ValueError, KeyError, IndexError, TypeError):
            return self.answer(400, {"error": {"code": 2003, "message": "round_trip request expected"}})
        answer = round_trip(parts[-2], lat, lon, length, max(points, 2), seed)
        with open(os.path.join(DATA_DIR, "loops.jsonl"), "a", encoding="utf-8") as f:
            f.write(json.dumps({"profile": parts[-2], "start": [lat, lon], "length": length, "seed": seed,
                                "distance": answer and answer["routes"][0]["summary"]["distance"]}) + "\n")
        if answer is None:
            return self.answer(404, {"error": {"code": 2009, "message": "Route could not be found"}})
        self.answer(200, answer)


if __name__ == "__main__":
    serve(Handler)
