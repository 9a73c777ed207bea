#!/usr/bin/env python3
"""Stand-in for Open-Meteo's forecast API (api.open-meteo.com/v1/forecast), which the app's
WeatherProvider and WeatherForecastFetcher ask.

    python3 stubs/openmeteo.py [port] [data_dir]

Listens on 127.0.0.1 (port 0: any free one), prints "listening on <port>", and answers
GET /v1/forecast?latitude=..&longitude=.. (comma-separated for several points) with the
variables asked in `current=` and/or `hourly=` (with `forecast_hours=`, 24 by default),
evaluated at the current UTC time from stubs/weather.csv: a point takes the weather of the
nearest place. One point gets one object; several get a list, in the order asked. is_day is
day between 06:00 and 18:00 of the point's solar time. Each request is kept with its answer
(requests.jsonl in data_dir). Point the app at it with the system property
eltatec.openmeteo=http://127.0.0.1:<port>.
"""
import csv
import json
import math
import os
import sys
import time
from urllib.parse import parse_qs, urlsplit

from stub import StubHandler, serve

DATA_DIR = sys.argv[2] if len(sys.argv) > 2 else "."
HERE = os.path.dirname(os.path.abspath(__file__))
UNITS = {"temperature_2m": "°C", "weather_code": "wmo code", "precipitation": "mm",
         "wind_speed_10m": "km/h", "is_day": ""}


def load():
    places = {}
    with open(os.path.join(HERE, "weather.csv"), encoding="utf-8") as f:
        for row in csv.DictReader(line for line in f if not line.startswith("#")):
            p = places.setdefault(row["place"], {"lat": float(row["lat"]), "lon": float(row["lon"]), "rows": []})
            p["rows"].append({k: float(v) for k, v in row.items() if k not in ("place", "lat", "lon")})
    for p in places.values():
        p["rows"].sort(key=lambda r: r["hour"])
    return list(places.values())


PLACES = load()


def km(lat1, lon1, lat2, lon2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lon2 - lon1) / 2) ** 2
    return 12742 * math.asin(math.sqrt(a))


def weather(lat, lon, t):
    """The variables at (lat, lon) at UTC time t (seconds)."""
    rows = min(PLACES, key=lambda p: km(lat, lon, p["lat"], p["lon"]))["rows"]
    hour = (t % 86400) / 3600
    i = max([k for k, r in enumerate(rows) if r["hour"] <= hour], default=len(rows) - 1)
    cur, nxt = rows[i], rows[(i + 1) % len(rows)]
    span = (nxt["hour"] - cur["hour"]) % 24 or 24
    f = ((hour - cur["hour"]) % 24) / span
    solar = (hour + lon / 15) % 24
    return {
        "temperature_2m": round(cur["temperature_2m"] + f * (nxt["temperature_2m"] - cur["temperature_2m"]), 1),
        "weather_code": int(cur["weather_code"]),
        "precipitation": cur["precipitation"],
        "wind_speed_10m": round(cur["wind_speed_10m"] + f * (nxt["wind_speed_10m"] - cur["wind_speed_10m"]), 1),
        "is_day": 1 if 6 <= solar < 18 else 0,
    }


def iso(t):
    return time.strftime("%Y-%m-%dT%H:%M", time.gmtime(t))


def forecast(lat, lon, q, now):
    out = {"latitude": lat, "longitude": lon, "utc_offset_seconds": 0, "timezone": "GMT"}
    current = [v for v in q.get("current", [""])[0].split(",") if v]
    hourly = [v for v in q.get("hourly", [""])[0].split(",") if v]
    for v in current + hourly:
        if v not in UNITS:
            raise ValueError("Cannot initialize WeatherVariable from invalid String value " + v)
    if current:
        t = now - now % 900
        w = weather(lat, lon, t)
        out["current_units"] = {"time": "iso8601", "interval": "seconds", **{v: UNITS[v] for v in current}}
        out["current"] = {"time": iso(t), "interval": 900, **{v: w[v] for v in current}}
    if hourly:
        first = now - now % 3600
        times = [first + 3600 * h for h in range(int(q.get("forecast_hours", ["24"])[0]))]
        ws = [weather(lat, lon, t) for t in times]
        out["hourly_units"] = {"time": "iso8601", **{v: UNITS[v] for v in hourly}}
        out["hourly"] = {"time": [iso(t) for t in times], **{v: [w[v] for w in ws] for v in hourly}}
    return out


class Handler(StubHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        q = parse_qs(url.query)
        try:
            if url.path.rstrip("/") != "/v1/forecast":
                return self.answer(404, {"error": True, "reason": "Not Found"})
            lats = [float(v) for v in q["latitude"][0].split(",")]
            lons = [float(v) for v in q["longitude"][0].split(",")]
            if len(lats) != len(lons):
                raise ValueError("Parameter 'latitude' and 'longitude' must have the same number of elements")
            now = int(time.time())
            answers = [forecast(lat, lon, q, now) for lat, lon in zip(lats, lons)]
        except (KeyError, ValueError) as e:
            return self.answer(400, {"error": True, "reason": str(e)})
        self.answer(200, answers[0] if len(answers) == 1 else answers)

    def answer(self, code, payload):
        with open(os.path.join(DATA_DIR, "requests.jsonl"), "a", encoding="utf-8") as f:
            f.write(json.dumps({"path": self.path, "status": code, "answer": payload}) + "\n")
        super().answer(code, payload)


if __name__ == "__main__":
    serve(Handler)
