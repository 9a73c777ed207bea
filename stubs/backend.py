#!/usr/bin/env python3
"""Stand-in for the app's backend (the .php endpoints under .../EltaTec/api/).

    python3 stubs/backend.py [port] [data_dir]

Listens on 127.0.0.1 (port 0: any free one), prints "listening on <port>", and keeps what it
receives as JSON lines in data_dir. Point the app at it with the system property
eltatec.backend=http://127.0.0.1:<port>.
  bug_report.php  keeps each report (bug_reports.jsonl)
  heartbeat.php   keeps each ping (heartbeats.jsonl); a DeviceId that pinged in the last 24 h
                  gets 429, as the server-side cooldown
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
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl

DATA_DIR = sys.argv[2] if len(sys.argv) > 2 else "."
COOLDOWN_S = 24 * 3600
last_ping = {}
ROUTES = {}
STATIONS = os.path.join(os.path.dirname(os.path.abspath(__file__)), "stations.json")


def keep(name, record):
    with open(os.path.join(DATA_DIR, name), "a", encoding="utf-8") as f:
        f.write(json.dumps(record) + "\n")


class Handler(BaseHTTPRequestHandler):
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
        path = self.path.split("?")[0]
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
            self.send_response(200)
            self.send_header("Content-Type", "application/vnd.android.package-archive")
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            self.wfile.write(data)
        else:
            self.answer(404, {"status": "error", "error": "unknown endpoint"})

    def answer(self, code, payload):
        data = json.dumps(payload, separators=(",", ":")).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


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
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print("listening on", server.server_address[1], flush=True)
    server.serve_forever()
