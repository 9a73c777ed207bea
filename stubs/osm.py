"""Reads the hand-made OSM extract (stubs/extract.osm) for the map stand-ins of stubs/.

Shared by the stand-ins that answer from the map (Overpass, the routers, the geocoder):

    from osm import Extract, distance
    osm = Extract()                          # or Extract(path)
    osm.nodes[id], osm.ways[id]              # Node(id, lat, lon, tags), Way(id, nodes, tags)
    osm.geometry(way)                        # [(lat, lon), ...]
    g = osm.graph()                          # {node id: [Edge(to, metres, way), ...]}, roads only
    osm.nearest_node(lat, lon, g)            # node id of g nearest to a point
    osm.shortest_path(a, b, g)               # (cost, [node ids]) or None; cost= edge -> number
    osm.places()                             # named nodes with place=* or addr:* tags
"""
import heapq
import math
import os
import xml.etree.ElementTree as ET
from typing import NamedTuple

EXTRACT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "extract.osm")

# highway values a car may drive on
ROADS = {"motorway", "motorway_link", "trunk", "trunk_link", "primary", "primary_link", "secondary",
         "secondary_link", "tertiary", "tertiary_link", "unclassified", "residential", "living_street",
         "service"}
# km/h by highway where a way has no maxspeed (French rules)
DEFAULT_SPEED = {"motorway": 130, "motorway_link": 90, "trunk": 110, "trunk_link": 90, "primary": 80,
                 "secondary": 80, "tertiary": 80, "unclassified": 50, "residential": 50, "living_street": 20,
                 "service": 20}


class Node(NamedTuple):
    id: int
    lat: float
    lon: float
    tags: dict


class Way(NamedTuple):
    id: int
    nodes: list
    tags: dict


class Edge(NamedTuple):
    to: int
    length: float
    way: Way


def distance(lat1, lon1, lat2, lon2):
    """Great-circle distance in metres."""
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lon2 - lon1) / 2) ** 2
    return 2 * 6371000.0 * math.asin(math.sqrt(a))



def polyline(points, precision):
    """Google's encoded polyline of (lat, lon) points, at 1e5 (precision 5) or 1e6 (OSRM's polyline6)."""
    out, last = [], (0, 0)
    for lat, lon in points:
        cur = (round(lat * precision), round(lon * precision))
        for delta in (cur[0] - last[0], cur[1] - last[1]):
            v = ~(delta << 1) if delta < 0 else delta << 1
            while v >= 0x20:
                out.append(chr((0x20 | (v & 0x1f)) + 63))
                v >>= 5
            out.append(chr(v + 63))
        last = cur
    return "".join(out)

def speed_kmh(way):
    """The way's maxspeed in km/h, else the default of its highway class."""
    digits = way.tags.get("maxspeed", "").split(" ")[0]
    return int(digits) if digits.isdigit() else DEFAULT_SPEED.get(way.tags.get("highway"), 50)


def travel_time(edge):
    """Seconds to drive an edge at its way's speed (a cost for shortest_path)."""
    return edge.length / (speed_kmh(edge.way) / 3.6)


def oneway(way):
    """1 forward only, -1 backward only, 0 both ways."""
    value = way.tags.get("oneway")
    if value in ("yes", "1", "true"):
        return 1
    if value == "-1":
        return -1
    if value is None and (way.tags.get("junction") == "roundabout" or way.tags.get("highway") == "motorway"):
        return 1
    return 0


class Extract:
    def __init__(self, path=EXTRACT):
        root = ET.parse(path).getroot()
        tags = lambda el: {t.get("k"): t.get("v") for t in el.findall("tag")}
        self.nodes = {int(n.get("id")): Node(int(n.get("id")), float(n.get("lat")), float(n.get("lon")), tags(n))
                      for n in root.findall("node")}
        self.ways = {int(w.get("id")): Way(int(w.get("id")), [int(nd.get("ref")) for nd in w.findall("nd")], tags(w))
                     for w in root.findall("way")}

    def geometry(self, way):
        return [(self.nodes[n].lat, self.nodes[n].lon) for n in way.nodes]

    def graph(self, accept=lambda way: way.tags.get("highway") in ROADS):
        """Adjacency of the ways that [accept] takes (roads by default), oneways respected."""
        g = {}
        for way in self.ways.values():
            if not accept(way):
                continue
            direction = oneway(way)
            for a, b in zip(way.nodes, way.nodes[1:]):
                na, nb = self.nodes[a], self.nodes[b]
                length = distance(na.lat, na.lon, nb.lat, nb.lon)
                g.setdefault(a, [])
                g.setdefault(b, [])
                if direction >= 0:
                    g[a].append(Edge(b, length, way))
                if direction <= 0:
                    g[b].append(Edge(a, length, way))
        return g

    def nearest_node(self, lat, lon, graph):
        return min(graph, key=lambda n: distance(lat, lon, self.nodes[n].lat, self.nodes[n].lon))

    def shortest_path(self, start, goal, graph, cost=lambda edge: edge.length):
        """Dijkstra from start to goal: (total cost, [node ids]) or None when unreachable."""
        best, previous, queue = {start: 0.0}, {}, [(0.0, start)]
        while queue:
            c, n = heapq.heappop(queue)
            if n == goal:
                path = [n]
                while path[-1] != start:
                    path.append(previous[path[-1]])
                return c, path[::-1]
            if c > best.get(n, math.inf):
                continue
            for edge in graph.get(n, ()):
                nc = c + cost(edge)
                if nc < best.get(edge.to, math.inf):
                    best[edge.to], previous[edge.to] = nc, n
                    heapq.heappush(queue, (nc, edge.to))
        return None

    def places(self):
        """Named nodes that a geocoder can find: places (town, village...) and addresses."""
        return [n for n in self.nodes.values()
                if "name" in n.tags and ("place" in n.tags or any(k.startswith("addr:") for k in n.tags))]
