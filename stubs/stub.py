"""Shared by the stand-ins of stubs/: their request handler's answer and their start.

    from stub import StubHandler, serve
    class Handler(StubHandler): ...        # self.answer(code, payload[, content_type])
    if __name__ == "__main__": serve(Handler)
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class StubHandler(BaseHTTPRequestHandler):
    separators = None  # json.dumps' own unless a stand-in sets them

    def answer(self, code, payload, content_type="application/json"):
        data = payload if isinstance(payload, bytes) else json.dumps(payload, separators=self.separators).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass


def serve(handler):
    """Listens on 127.0.0.1 at argv[1] (0 or none: any free port) and prints "listening on <port>"."""
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 0), handler)
    print("listening on", server.server_address[1], flush=True)
    server.serve_forever()
