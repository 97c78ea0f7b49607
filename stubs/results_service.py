#!/usr/bin/env python3
"""Stand-in for the results web service that the app reads at C.EVENTS and C.EVENT, which can't
be had here. Python 3's standard library only; it listens on 127.0.0.1.

    python3 stubs/results_service.py [port] [data file]     (defaults: 8080, stubs/events.json)

The data file is a JSON object whose "events" is an array of events:
    {"id", "name", "event_start": "yyyy-mm-dd hh:mm:ss", "group_type_name", "city", "state",
     "country", "competitor_count", "result": "yes" once results are posted, "categories": [...],
     "eventTypes": [{"id", "name", "abbreviation"}],
     "results": [{"gender": "M" or "W", "event_type": an eventTypes id, "item_name", "heat",
                  "place", "affiliation", "name", "bow_number", "final_result"}]}
Results are listed grouped by item and heat, as the app expects them.

Addresses, each answered from the data file:
    events/{from}/{to}          events whose date lies in from..to (yyyymmdd, both included);
                                when there are none, {"status": "error", "data": "..."}
    event/{id}                  {"status", "data": {name, categories, eventTypes, results}}
    event/{id}/{M|W}/{typeId}   {"status", "data": {"results": {abbreviation: rows}}}
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

LISTED = ("id", "name", "event_start", "group_type_name", "city", "state", "country",
          "competitor_count", "result")
ROW = ("item_name", "heat", "place", "affiliation", "name", "bow_number", "final_result")


def rows(results):
    return [{key: r[key] for key in ROW} for r in results]


def answer(events, parts):
    """The status code and JSON answer for a path split at '/'."""
    if len(parts) == 3 and parts[0] == "events":
        low, high = parts[1], parts[2]
        found = [{key: e[key] for key in LISTED} for e in events
                 if low <= e["event_start"][:10].replace("-", "") <= high]
        return 200, found or {"status": "error", "data": "No events between %s and %s" % (low, high)}
    if parts[0] != "event" or len(parts) not in (2, 4):
        return 404, {"status": "error", "data": "unknown address"}
    event = next((e for e in events if str(e["id"]) == parts[1]), None)
    if event is None:
        return 404, {"status": "error", "data": "no event " + parts[1]}
    if len(parts) == 2:
        return 200, {"status": "success", "data": {
            "name": event["name"], "categories": event["categories"],
            "eventTypes": event["eventTypes"], "results": rows(event["results"])}}
    gender, type_id = parts[2], parts[3]
    kind = next((t for t in event["eventTypes"] if t["id"] == type_id), None)
    if kind is None:
        return 404, {"status": "error", "data": "no event type " + type_id}
    chosen = [r for r in event["results"] if r["gender"] == gender and r["event_type"] == type_id]
    return 200, {"status": "success", "data": {"results": {kind["abbreviation"]: rows(chosen)}}}


class Handler(BaseHTTPRequestHandler):
    events = []

    def do_GET(self):
        parts = [p for p in self.path.split("?")[0].split("/") if p]
        code, body = answer(self.events, parts) if parts else (404, {"status": "error", "data": None})
        data = json.dumps(body).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "events.json")
    with open(path, encoding="utf-8") as f:
        Handler.events = json.load(f)["events"]
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("results service stand-in on http://127.0.0.1:%d/" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
