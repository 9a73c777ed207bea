#!/usr/bin/env python3
"""Stand-in for Nominatim's search (nominatim.openstreetmap.org/search, NominatimGeocoder).

    python3 stubs/nominatim.py [port] [data_dir]

Listens on 127.0.0.1 (port 0: any free one), prints "listening on <port>", and answers
/search?q=...&limit=N with the named places of the OSM extract stubs/extract.osm (towns, villages,
addresses) whose name or address holds every word typed (case and accents aside), best first, in
Nominatim's JSON form. Each query is kept with the number of places answered (searches.jsonl in
data_dir). Point the app at it with the system property eltatec.nominatim=http://127.0.0.1:<port>.
"""
import json
import os
import re
import sys
import unicodedata
from urllib.parse import parse_qs, urlsplit

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from osm import Extract  # noqa: E402
from stub import StubHandler, serve  # noqa: E402

DATA_DIR = sys.argv[2] if len(sys.argv) > 2 else "."
PLACES = Extract().places()
# how much a kind of place weighs in the ranking (Nominatim's importance), addresses last
RANK = {"city": 0.7, "town": 0.6, "village": 0.5, "hamlet": 0.4}


def words(text):
    plain = unicodedata.normalize("NFKD", text).encode("ascii", "ignore").decode().lower()
    return re.findall(r"[a-z0-9]+", plain)


def address(tags):
    street = " ".join(filter(None, (tags.get("addr:housenumber"), tags.get("addr:street"))))
    town = " ".join(filter(None, (tags.get("addr:postcode"), tags.get("addr:city"))))
    return [part for part in (street, town) if part]


def search(query, limit):
    wanted = words(query)
    found = []
    for node in PLACES if wanted else ():
        name, tags = node.tags["name"], node.tags
        known = words(" ".join([name] + address(tags)))
        if not all(any(k.startswith(w) for k in known) for w in wanted):
            continue
        in_name = sum(any(k.startswith(w) for k in words(name)) for w in wanted) / len(wanted)
        kind = tags.get("place") or tags.get("amenity") or tags.get("shop") or tags.get("leisure") or "house"
        found.append({
            "place_id": node.id, "osm_type": "node", "osm_id": node.id,
            "lat": "%.7f" % node.lat, "lon": "%.7f" % node.lon,
            "display_name": ", ".join([name] + address(tags) + ["France"] * (tags.get("addr:country") == "FR")),
            "type": kind, "importance": round(RANK.get(tags.get("place"), 0.3) + 0.2 * in_name, 3),
        })
    found.sort(key=lambda p: -p["importance"])
    return found[:limit]


class Handler(StubHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if not url.path.endswith("/search"):
            return self.answer(404, {"error": "unknown endpoint"})
        args = {k: v[0] for k, v in parse_qs(url.query).items()}
        places = search(args.get("q", ""), int(args.get("limit", "10")))
        with open(os.path.join(DATA_DIR, "searches.jsonl"), "a", encoding="utf-8") as f:
            f.write(json.dumps({"q": args.get("q", ""), "answered": len(places)}) + "\n")
        self.answer(200, places)


if __name__ == "__main__":
    serve(Handler)
