#!/usr/bin/env python3
"""Stand-in for the app's backend (the .php endpoints under .../EltaTec/api/).

    python3 stubs/backend.py [port] [data_dir]

Listens on 127.0.0.1 (port 0: any free one), prints "listening on <port>", and keeps what it
receives as JSON lines in data_dir. Point the app at it with the system property
eltatec.backend=http://127.0.0.1:<port>.
  bug_report.php  keeps each report (bug_reports.jsonl)
  heartbeat.php   keeps each ping (heartbeats.jsonl); a DeviceId that pinged in the last 24 h
                  gets 429, as the server-side cooldown
  radars.php      the official speed cameras of the form's country (radars.json; the French
                  fetcher sends a blank country, which counts as FR)
  vehicles.php    the vehicle catalogue of vehicles.json (GET ?action=brands|models|trims|fetch,
                  filtered by ?type=), and submissions (POST ?action=submit; one without brand,
                  model or a known fuel kind gets 400) kept in vehicle_submissions.jsonl;
                  GET .../web/brands/<slug>.webp draws the brand's logo colour as a PNG disc
  report_community.php, report_poi_state.php, vote_community.php
                  keep each report, POI state and vote (community_reports.jsonl, community_pois.jsonl,
                  community_votes.jsonl); a report or POI state gets its server_id
  fetch_community.php
                  the kept reports (with their vote counts) and POI states inside the asked box
  fuel.php, tankerkoenig.php, irve.php, openchargemap.php
                  the stations of stubs/stations.json within the asked radius, in each feed's form
  submit_translation.php  keeps each suggested translation (translations.jsonl); one without
                  KeyName or SuggestedTranslation gets 400
  check_update.php (GET) describes the release that data_dir/release.json names, as
                  {"version": "2.8.0", "apk": "<a file in data_dir>"}: its version, the URL
                  the APK is served at (releases/<apk>), the APK's size and its time (s); no
                  release.json, 404
Any other endpoint answers 404.
"""
import json
import math
import os
import struct
import sys
import time
import zlib
from urllib.parse import parse_qsl

from stub import StubHandler, serve

DATA_DIR = sys.argv[2] if len(sys.argv) > 2 else "."
STUBS = os.path.dirname(os.path.abspath(__file__))
COOLDOWN_S = 24 * 3600
last_ping = {}
ROUTES = {}
STATIONS = os.path.join(os.path.dirname(os.path.abspath(__file__)), "stations.json")


def keep(name, record):
    with open(os.path.join(DATA_DIR, name), "a", encoding="utf-8") as f:
        f.write(json.dumps(record) + "\n")


class Handler(StubHandler):
    separators = (",", ":")

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        form = dict(parse_qsl(body, keep_blank_values=True))
        endpoint = self.path.split("?")[0].rsplit("/", 1)[-1]
        if endpoint == "bug_report.php":
            keep("bug_reports.jsonl", form)
            self.answer(200, {"status": "ok"})
        elif endpoint == "heartbeat.php":
            device, now = form.get("DeviceId", ""), time.time()
            if not device:
                self.answer(400, {"status": "error", "error": "DeviceId missing"})
            elif now - last_ping.get(device, -COOLDOWN_S) < COOLDOWN_S:
                self.answer(429, {"status": "error", "error": "cooldown"})
            else:
                last_ping[device] = now
                keep("heartbeats.jsonl", form)
                self.answer(200, {"status": "ok"})
        elif endpoint == "radars.php":
            with open(os.path.join(STUBS, "radars.json"), encoding="utf-8") as f:
                radars = json.load(f).get((form.get("country") or "FR").upper(), [])
            self.answer(200, {"status": "ok", "data": {"radars": radars}})
        elif endpoint == "vehicles.php":
            self.answer(*vehicles(dict(parse_qsl(self.path.partition("?")[2])), form))
        elif endpoint in ROUTES:
            self.answer(200, ROUTES[endpoint](form))
        elif endpoint == "submit_translation.php":
            if not form.get("KeyName") or not form.get("SuggestedTranslation", "").strip():
                self.answer(400, {"status": "error", "error": "KeyName and SuggestedTranslation required"})
            else:
                keep("translations.jsonl", form)
                self.answer(200, {"status": "ok"})
        else:
            self.answer(404, {"status": "error", "error": "unknown endpoint"})

    def do_GET(self):
        path, _, query = self.path.partition("?")
        release = os.path.join(DATA_DIR, "release.json")
        if path.endswith("/check_update.php") and os.path.exists(release):
            with open(release, encoding="utf-8") as f:
                rel = json.load(f)
            apk = os.path.join(DATA_DIR, rel["apk"])
            base = "http://%s:%d%s" % (*self.server.server_address[:2], path.rsplit("/", 1)[0])
            self.answer(200, {"data": {"version": rel["version"], "url": base + "/releases/" + rel["apk"],
                                       "size": os.path.getsize(apk), "publishedAt": int(os.path.getmtime(apk))}})
        elif "/releases/" in path and os.path.isfile(os.path.join(DATA_DIR, os.path.basename(path))):
            with open(os.path.join(DATA_DIR, os.path.basename(path)), "rb") as f:
                data = f.read()
            self.answer(200, data, "application/vnd.android.package-archive")
        elif path.endswith("/vehicles.php"):
            self.answer(*vehicles(dict(parse_qsl(query)), {}))
        elif "/brands/" in path and brand_logo(path.rsplit("/", 1)[-1].split(".")[0]):
            self.answer(200, brand_logo(path.rsplit("/", 1)[-1].split(".")[0]), "image/png")
        else:
            self.answer(404, {"status": "error", "error": "unknown endpoint"})


VEHICLES = os.path.join(os.path.dirname(os.path.abspath(__file__)), "vehicles.json")
FUEL_KINDS = ("gasoline", "diesel", "lpg", "cng", "hybrid", "phev", "bev")


def vehicle_brands():
    """The catalogue's brands; the trims are numbered (their id) in the file's order."""
    with open(VEHICLES, encoding="utf-8") as f:
        brands = json.load(f)["brands"]
    trims = [t for b in brands for m in b["models"] for t in m["trims"]]
    for n, t in enumerate(trims, 1):
        t["id"] = n
    return brands


def vehicles(query, form):
    """vehicles.php: (HTTP code, answer) for the query's action."""
    action, brands = query.get("action"), vehicle_brands()
    typed = lambda m: query.get("type") in (None, m["type"])
    brand = next((b for b in brands if b["slug"] == query.get("brand")), {"models": []})
    if action == "brands":
        return 200, {"status": "ok", "data": [
            {"slug": b["slug"], "display_name": b["display_name"], "has_logo": int("logo" in b),
             "country_iso2": b.get("country_iso2", "")} for b in brands if any(map(typed, b["models"]))]}
    if action == "models":
        return 200, {"status": "ok", "data": [
            {"model": m["model"], "variants": len(m["trims"]), "upvotes": m["upvotes"],
             "year_from": min(t["year_from"] for t in m["trims"]),
             "year_to": max(t.get("year_to", time.gmtime().tm_year) for t in m["trims"])}
            for m in brand["models"] if typed(m)]}
    if action == "trims":
        return 200, {"status": "ok", "data": [t for m in brand["models"] if m["model"] == query.get("model") for t in m["trims"]]}
    if action == "fetch":
        found = [t for b in brands for m in b["models"] for t in m["trims"] if str(t["id"]) == query.get("id")]
        return (200, {"status": "ok", "data": found[0]}) if found else (404, {"status": "error", "error": "no such vehicle"})
    if action == "submit":
        sent = json.loads(form.get("body") or "{}")
        if not str(sent.get("brand", "")).strip() or not str(sent.get("model", "")).strip() or sent.get("fuel_kind") not in FUEL_KINDS:
            return 400, {"status": "error", "error": "brand, model and fuel_kind required"}
        submitted_id = sum(1 for _ in open(os.path.join(DATA_DIR, "vehicle_submissions.jsonl"))) + 1 \
            if os.path.exists(os.path.join(DATA_DIR, "vehicle_submissions.jsonl")) else 1
        keep("vehicle_submissions.jsonl", dict(sent, submitted_id=submitted_id))
        return 200, {"status": "ok", "data": {"submitted_id": submitted_id}}
    return 400, {"status": "error", "error": "unknown action"}


def brand_logo(slug, size=48):
    """A PNG of a disc in the brand's logo colour, or None for a brand without a logo."""
    colour = next((b.get("logo") for b in vehicle_brands() if b["slug"] == slug), None)
    if not colour:
        return None
    r = size / 2
    pixel = bytes.fromhex(colour) + b"\xff"
    rows = b"".join(b"\0" + b"".join(pixel if (x + .5 - r) ** 2 + (y + .5 - r) ** 2 <= r * r else b"\0" * 4
                                      for x in range(size)) for y in range(size))
    chunk = lambda kind, data: struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))
def kept(name):
    path = os.path.join(DATA_DIR, name)
    if not os.path.exists(path):
        return []
    with open(path, encoding="utf-8") as f:
        return [json.loads(line) for line in f if line.strip()]


def keep_with_id(name, prefix, form):
    record = dict(form, server_id="%s%d" % (prefix, len(kept(name)) + 1), lat=float(form["lat"]), lon=float(form["lon"]),
                  created_at=int(form["created_at"]), expires_at=int(form["expires_at"]))
    keep(name, record)
    return {"ok": True, "server_id": record["server_id"]}


def report_community(form):
    return keep_with_id("community_reports.jsonl", "r", form)


def report_poi_state(form):
    return keep_with_id("community_pois.jsonl", "p", form)


def vote_community(form):
    keep("community_votes.jsonl", form)
    return {"ok": True}


def fetch_community(form):
    box = [float(form[k]) for k in ("min_lat", "max_lat", "min_lon", "max_lon")]

    def inside(r):
        return box[0] <= r["lat"] <= box[1] and box[2] <= r["lon"] <= box[3]

    votes = kept("community_votes.jsonl")
    reports = []
    for r in filter(inside, kept("community_reports.jsonl")):
        mine = [v for v in votes if v["target_server_id"] == r["server_id"]]
        ups = sum(1 for v in mine if v["is_up"] == "1")
        reports.append(dict(r, confidence_up=1 + ups, confidence_down=len(mine) - ups))
    return {"reports": reports, "pois": list(filter(inside, kept("community_pois.jsonl")))}


def stations_near(kind, form, country=None):
    with open(STATIONS, encoding="utf-8") as f:
        stations = json.load(f)[kind]
    lat, lon, radius = float(form["lat"]), float(form["lon"]), float(form.get("radius", 25))
    return [s for s in stations if (country is None or s["country"] == country)
            and km(lat, lon, s["lat"], s["lon"]) <= radius]


def km(lat1, lon1, lat2, lon2):
    a = math.sin(math.radians(lat2 - lat1) / 2) ** 2 + math.cos(math.radians(lat1)) * math.cos(
        math.radians(lat2)) * math.sin(math.radians(lon2 - lon1) / 2) ** 2
    return 12742 * math.asin(math.sqrt(a))


def fuel(form):
    return {"data": {"stations": stations_near("fuel", form, form["country"])}}


def tankerkoenig(form):
    feed = {"e5": "E95", "e10": "E10", "diesel": "DIESEL_B7"}
    return {"data": {"stations": [dict({k: s["prices"].get(w) for k, w in feed.items()}, id=s["id"], lat=s["lat"],
                                       lon=s["lon"], brand=s["brand"], name=s["name"], is_open=s["is_open"])
                                  for s in stations_near("fuel", form, "DE")]}}


def irve(form):
    return {"data": {"stations": [dict(id=str(s["id"]), lat=s["lat"], lon=s["lon"], name=s["name"], network=s["operator"],
                                       kw=s["kw"], pdc=s["connectors"], connectors=s["connector_types"])
                                  for s in stations_near("charging", form, "FR")][:int(form.get("limit", 100))]}}


def openchargemap(form):
    return {"data": {"stations": [dict(s, is_operational=True, country_iso=s["country"])
                                  for s in stations_near("charging", form)][:int(form.get("maxresults", 100))]}}


ROUTES["report_community.php"] = report_community
ROUTES["report_poi_state.php"] = report_poi_state
ROUTES["vote_community.php"] = vote_community
ROUTES["fetch_community.php"] = fetch_community
ROUTES["fuel.php"] = fuel
ROUTES["tankerkoenig.php"] = tankerkoenig
ROUTES["irve.php"] = irve
ROUTES["openchargemap.php"] = openchargemap


if __name__ == "__main__":
    serve(Handler)
