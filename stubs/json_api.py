#!/usr/bin/env python3
"""Stand-in for the news site's WordPress JSON API, so that the app can run on this machine.

    python3 stubs/json_api.py PORT POSTS_FILE

serves on 127.0.0.1, from POSTS_FILE (a JSON array of posts):
    /?json=get_posts&page=P&count=C&exclude=a,b   page P of C posts, without the excluded fields
    /?json=get_post&id=N                          the post with id N, or the site's error answer
    /images/<anything>                            one placeholder PNG
"""
import json
import math
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

PLACEHOLDER = os.path.join(os.path.dirname(os.path.abspath(__file__)), "placeholder.png")
POSTS = []


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path.startswith("/images/"):
            with open(PLACEHOLDER, "rb") as f:
                return self.answer("image/png", f.read())
        query = {name: values[0] for name, values in parse_qs(url.query).items()}
        if query.get("json") == "get_posts":
            page, count = int(query.get("page", 1)), int(query.get("count", 10))
            exclude = query.get("exclude", "").split(",")
            posts = POSTS[(page - 1) * count:page * count]
            body = {"status": "ok", "count": len(posts), "count_total": len(POSTS),
                    "pages": math.ceil(len(POSTS) / count),
                    "posts": [{k: v for k, v in post.items() if k not in exclude} for post in posts]}
        elif query.get("json") == "get_post":
            post = next((p for p in POSTS if str(p["id"]) == query.get("id")), None)
            body = {"status": "ok", "post": post} if post else {"status": "error", "error": "Not found."}
        else:
            body = {"status": "error", "error": "Unknown method."}
        self.answer("application/json", json.dumps(body).encode())

    def log_message(self, *args):
        pass

    def answer(self, kind, body):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    with open(sys.argv[2]) as f:
        POSTS = json.load(f)
    HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
