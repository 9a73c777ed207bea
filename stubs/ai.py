#!/usr/bin/env python3
"""Stand-in for the two AI providers that the app's AiAssistant asks with the user's own key:
Google's Gemini API (POST /v1beta/models/<model>:generateContent?key=<key>) and Mistral's chat
completions (POST /v1/chat/completions, Authorization: Bearer <key>).

    python3 stubs/ai.py [port] [data_dir]

Listens on 127.0.0.1 (port 0: any free one) and prints "listening on <port>". A key must be one of
the accounts of stubs/ai_keys.csv for its provider; any other key gets that provider's refusal
(Gemini 400 API_KEY_INVALID, Mistral 401 Unauthorized). The answer, in the provider's response
form, is made from the request: an instruction "Dis X." is answered X; otherwise the facts of the
prompt (its sentences that hold a number or a "label : value") make the reply, cut to the word
limit that the system instruction sets ("un seul mot", "25 mots") and to the token limit asked.
Each request body is kept with its answer (requests.jsonl in data_dir). Point the app at it with the
system property eltatec.ai=http://127.0.0.1:<port>.
"""
import csv
import json
import os
import re
import sys
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA_DIR = sys.argv[2] if len(sys.argv) > 2 else "."
HERE = os.path.dirname(os.path.abspath(__file__))


def accounts():
    with open(os.path.join(HERE, "ai_keys.csv"), encoding="utf-8") as f:
        return {(r["provider"], r["key"]) for r in csv.DictReader(line for line in f if not line.startswith("#"))}


def word_limit(system, max_tokens):
    s = system.lower()
    if "un seul mot" in s or "one word" in s:
        return 1
    n = re.search(r"(\d+)\s*(?:mots|words)", s)
    return min(int(n.group(1)) if n else max_tokens, max_tokens)


def reply(system, prompt, max_tokens):
    """The answer to prompt under system's limits."""
    say = re.match(r"\s*(?:dis|say)\s+(.+?)[.!]?\s*$", prompt, re.I | re.S)
    if say:
        text = say.group(1)
    else:
        sentences = [s.strip() for s in re.split(r"(?<=[.!?])\s+", prompt) if s.strip()]
        facts = [s for s in sentences if re.search(r"\d| : ", s)]
        text = " ".join(facts or sentences)
    words = text.split()
    limit = word_limit(system, max_tokens)
    return " ".join(words[:limit]) + ("…" if len(words) > limit else "")


def tokens(text):
    return len(text.split())


def gemini(path, query, body):
    model = path.split("/models/", 1)[1].rsplit(":", 1)[0]
    key = query.get("key", [""])[0]
    if ("gemini", key) not in accounts():
        return 400, {"error": {"code": 400, "message": "API key not valid. Please pass a valid API key.",
                               "status": "INVALID_ARGUMENT",
                               "details": [{"@type": "type.googleapis.com/google.rpc.ErrorInfo",
                                            "reason": "API_KEY_INVALID", "domain": "googleapis.com"}]}}
    system = " ".join(p.get("text", "") for p in body.get("systemInstruction", {}).get("parts", []))
    prompt = " ".join(p.get("text", "") for c in body.get("contents", []) if c.get("role", "user") == "user"
                      for p in c.get("parts", []))
    text = reply(system, prompt, body.get("generationConfig", {}).get("maxOutputTokens", 8192))
    return 200, {"candidates": [{"content": {"parts": [{"text": text}], "role": "model"}, "finishReason": "STOP", "index": 0}],
                 "usageMetadata": {"promptTokenCount": tokens(system + " " + prompt), "candidatesTokenCount": tokens(text),
                                   "totalTokenCount": tokens(system + " " + prompt + " " + text)},
                 "modelVersion": model}


def mistral(headers, body):
    auth = headers.get("Authorization", "")
    key = auth[len("Bearer "):] if auth.startswith("Bearer ") else ""
    if ("mistral", key) not in accounts():
        return 401, {"message": "Unauthorized", "request_id": uuid.uuid4().hex}
    messages = body.get("messages", [])
    system = " ".join(m.get("content", "") for m in messages if m.get("role") == "system")
    prompt = " ".join(m.get("content", "") for m in messages if m.get("role") == "user")
    text = reply(system, prompt, body.get("max_tokens") or 8192)
    used = tokens(system + " " + prompt)
    return 200, {"id": uuid.uuid4().hex, "object": "chat.completion", "created": int(time.time()), "model": body.get("model"),
                 "choices": [{"index": 0, "message": {"role": "assistant", "content": text, "tool_calls": None},
                              "finish_reason": "stop"}],
                 "usage": {"prompt_tokens": used, "completion_tokens": tokens(text), "total_tokens": used + tokens(text)}}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        url = urlsplit(self.path)
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        except ValueError as e:
            return self.answer("?", 400, {"error": {"code": 400, "message": str(e), "status": "INVALID_ARGUMENT"}})
        self.body = body
        if url.path.startswith("/v1beta/models/") and url.path.endswith(":generateContent"):
            self.answer("gemini", *gemini(url.path, parse_qs(url.query), body))
        elif url.path == "/v1/chat/completions":
            self.answer("mistral", *mistral(self.headers, body))
        else:
            self.answer("?", 404, {"message": "Not Found"})

    def answer(self, provider, code, payload):
        with open(os.path.join(DATA_DIR, "requests.jsonl"), "a", encoding="utf-8") as f:
            f.write(json.dumps({"provider": provider, "path": urlsplit(self.path).path, "request": getattr(self, "body", None),
                                "status": code, "answer": payload}) + "\n")
        data = json.dumps(payload).encode("utf-8")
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
