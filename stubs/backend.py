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
  submit_translation.php  keeps each suggested translation (translations.jsonl); one without
                  KeyName or SuggestedTranslation gets 400
  check_update.php (GET) describes the release that data_dir/release.json names, as
                  {"version": "2.8.0", "apk": "<a file in data_dir>"}: its version, the URL
                  the APK is served at (releases/<apk>), the APK's size and its time (s); no
                  release.json, 404
Any other endpoint answers 404.
"""
import json
import os
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl

DATA_DIR = sys.argv[2] if len(sys.argv) > 2 else "."
STUBS = os.path.dirname(os.path.abspath(__file__))
COOLDOWN_S = 24 * 3600
last_ping = {}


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
        elif endpoint == "radars.php":
            with open(os.path.join(STUBS, "radars.json"), encoding="utf-8") as f:
                radars = json.load(f).get((form.get("country") or "FR").upper(), [])
            self.answer(200, {"status": "ok", "data": {"radars": radars}})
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


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print("listening on", server.server_address[1], flush=True)
    server.serve_forever()
