#!/usr/bin/env python3
"""Stand-in for the OSRM routing server's route service (/route/v1, OsrmRouter.call).

    python3 stubs/osrm.py [port] [data_dir]

Listens on 127.0.0.1 (port 0: any free one), prints "listening on <port>", and answers
/route/v1/<profile>/<lon,lat;lon,lat;...>?exclude=motorway,toll,ferry with the shortest route over
the roads of the OSM extract stubs/extract.osm (by travel time for "car", by length on foot and by
bike, which keep off motorways), one leg between each two points, in OSRM's JSON form with its
route steps: depart, turn / new name / on ramp / off ramp / merge / roundabout (with its exit),
arrive; each with its location, modifier, road name, distance, duration, polyline6 geometry and
the lanes that the approach's turn:lanes tag gives. Each request is kept with what was answered
(routes.jsonl in data_dir). Point the app at it with the system property
eltatec.osrm=http://127.0.0.1:<port>.
"""
import json
import math
import os
import sys
from urllib.parse import parse_qs, unquote, urlsplit

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from osm import ROADS, Extract, polyline, speed_kmh  # noqa: E402
from stub import StubHandler, serve  # noqa: E402

DATA_DIR = sys.argv[2] if len(sys.argv) > 2 else "."
OSM = Extract()
MOTORWAYS = {"motorway", "motorway_link"}
SLOW_KMH = {"bike": 15, "foot": 5}  # km/h off the car profile
MODIFIERS = [(20, "straight"), (60, "slight"), (140, ""), (170, "sharp")]


def bearing(a, b):
    na, nb = OSM.nodes[a], OSM.nodes[b]
    y = math.sin(math.radians(nb.lon - na.lon)) * math.cos(math.radians(nb.lat))
    x = (math.cos(math.radians(na.lat)) * math.sin(math.radians(nb.lat))
         - math.sin(math.radians(na.lat)) * math.cos(math.radians(nb.lat)) * math.cos(math.radians(nb.lon - na.lon)))
    return math.degrees(math.atan2(y, x)) % 360


def modifier(before, after):
    turn = (after - before + 180) % 360 - 180  # > 0: to the right
    for limit, word in MODIFIERS:
        if abs(turn) < limit:
            return word if word == "straight" else (word + " " + ("right" if turn > 0 else "left")).strip()
    return "uturn"


def polyline6(points):
    return polyline(points, 1e6)


def lanes(way, turn):
    """The approach's turn:lanes as OSRM lanes; those whose arrows take the turn are valid."""
    raw = way.tags.get("turn:lanes:forward") or way.tags.get("turn:lanes")
    if not raw:
        return []
    out = []
    for lane in raw.split("|"):
        marks = [m.replace("_", " ").replace("through", "straight") for m in lane.split(";") if m and m != "none"]
        out.append({"indications": marks or ["none"], "valid": turn in marks or (not marks and turn == "straight")})
    return out


def leg_steps(path, graph, profile):
    """OSRM steps along a node path: a new step where the road's name changes or a roundabout begins."""
    edges = [next(e for e in graph[a] if e.to == b) for a, b in zip(path, path[1:])]
    seconds = (lambda e: e.length / (speed_kmh(e.way) / 3.6)) if profile == "car" else (lambda e: e.length / (SLOW_KMH[profile] / 3.6))
    name = lambda way: way.tags.get("name", "")
    starts = [0]
    for i in range(1, len(edges)):
        prev, cur = edges[i - 1].way, edges[i].way
        entering_roundabout = cur.tags.get("junction") == "roundabout" and prev.tags.get("junction") != "roundabout"
        leaving_roundabout = prev.tags.get("junction") == "roundabout"
        if entering_roundabout or (not leaving_roundabout and name(cur) != name(prev)):
            starts.append(i)
    steps = []
    for k, i in enumerate(starts):
        end = starts[k + 1] if k + 1 < len(starts) else len(edges)
        part, way = edges[i:end], edges[i].way
        maneuver = {"location": [OSM.nodes[path[i]].lon, OSM.nodes[path[i]].lat]}
        step = {"name": name(way), "ref": way.tags.get("ref", ""), "mode": "driving" if profile == "car" else profile,
                "distance": round(sum(e.length for e in part), 1), "duration": round(sum(map(seconds, part)), 1),
                "geometry": polyline6([(OSM.nodes[n].lat, OSM.nodes[n].lon) for n in path[i:end + 1]]),
                "maneuver": maneuver, "intersections": [{"location": maneuver["location"]}]}
        if k == 0:
            maneuver["type"] = "depart"
        else:
            before = edges[i - 1].way
            turn = modifier(bearing(path[i - 1], path[i]), bearing(path[i], path[i + 1]))
            maneuver["modifier"] = turn
            hw_in, hw_out = before.tags.get("highway"), way.tags.get("highway")
            if way.tags.get("junction") == "roundabout":
                maneuver["type"] = "roundabout"
                # the exit taken: the roundabout's nodes with a road out, counted up to the one left by
                out = next((j for j, e in enumerate(part) if e.way.tags.get("junction") != "roundabout"), len(part))
                maneuver["exit"] = sum(1 for n in path[i + 1:i + out + 1] if any(
                    e.way.tags.get("junction") != "roundabout" for e in graph[n])) or 1
            elif hw_out == "motorway_link" and hw_in not in MOTORWAYS:
                maneuver["type"] = "on ramp"
            elif hw_out == "motorway_link":
                maneuver["type"] = "off ramp"
            elif hw_in == "motorway_link" and hw_out == "motorway":
                maneuver["type"] = "merge"
            else:
                maneuver["type"] = "new name" if turn == "straight" else "turn"
            step["intersections"][0]["lanes"] = lanes(before, turn)
            if not step["intersections"][0]["lanes"]:
                del step["intersections"][0]["lanes"]
        steps.append(step)
    last = OSM.nodes[path[-1]]
    steps.append({"name": name(edges[-1].way) if edges else "", "mode": "driving", "distance": 0, "duration": 0,
                  "geometry": polyline6([(last.lat, last.lon)] * 2),
                  "maneuver": {"type": "arrive", "location": [last.lon, last.lat]},
                  "intersections": [{"location": [last.lon, last.lat]}]})
    return steps


def route(profile, points, exclude):
    def accept(way):
        tags = way.tags
        return (tags.get("highway") in ROADS
                and not ("motorway" in exclude and tags.get("highway") in MOTORWAYS)
                and not ("toll" in exclude and tags.get("toll") == "yes")
                and not ("ferry" in exclude and tags.get("route") == "ferry")
                and not (profile != "car" and tags.get("highway") in MOTORWAYS))
    graph = OSM.graph(accept)
    nodes = [OSM.nearest_node(lat, lon, graph) for lat, lon in points]
    seconds = lambda e: e.length / (speed_kmh(e.way) / 3.6)
    legs = []
    for a, b in zip(nodes, nodes[1:]):
        found = OSM.shortest_path(a, b, graph, seconds if profile == "car" else (lambda e: e.length))
        if found is None:
            return None
        steps = leg_steps(found[1], graph, profile)
        legs.append({"steps": steps, "summary": ", ".join(dict.fromkeys(s["name"] for s in steps if s["name"])),
                     "distance": round(sum(s["distance"] for s in steps), 1),
                     "duration": round(sum(s["duration"] for s in steps), 1)})
    return {"code": "Ok", "routes": [{"legs": legs, "distance": round(sum(leg["distance"] for leg in legs), 1),
                                      "duration": round(sum(leg["duration"] for leg in legs), 1)}],
            "waypoints": [{"location": [OSM.nodes[n].lon, OSM.nodes[n].lat]} for n in nodes]}


class Handler(StubHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        parts = unquote(url.path).split("/")
        if len(parts) < 5 or parts[-4:-2] != ["route", "v1"]:
            return self.answer(400, {"code": "InvalidUrl", "message": "not a route request"})
        profile = parts[-2] if parts[-2] in SLOW_KMH else "car"
        args = {k: v[0] for k, v in parse_qs(url.query).items()}
        exclude = set(filter(None, args.get("exclude", "").split(",")))
        try:
            points = [(float(lat), float(lon)) for lon, lat in (p.split(",") for p in parts[-1].split(";"))]
        except ValueError:
            return self.answer(400, {"code": "InvalidQuery", "message": "coordinates are lon,lat;lon,lat"})
        answer = route(profile, points, exclude) if len(points) >= 2 else None
        with open(os.path.join(DATA_DIR, "routes.jsonl"), "a", encoding="utf-8") as f:
            f.write(json.dumps({"profile": profile, "points": points, "exclude": sorted(exclude),
                                "distance": answer and answer["routes"][0]["distance"]}) + "\n")
        if answer is None:
            return self.answer(400, {"code": "NoRoute", "message": "Impossible route between points"})
        self.answer(200, answer)


if __name__ == "__main__":
    serve(Handler)
