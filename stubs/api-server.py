#!/usr/bin/env python3
"""Stand-in for the channels REST API, which can't be had here: serves NorviLorClientIntetface's
endpoints from a JSON file, on loopback. Usage: api-server.py [PORT (8080, 0 = free)] [DATA].
Prints its base URL first."""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

PAGE_SIZE = 3
ORDER = {'latest-channels': 'created_on', 'popular-channels': 'members'}
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
DATA_FILE = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), 'channels.json')
with open(DATA_FILE) as f:
    DATA = json.load(f)


def paged(channels, query):
    page = int(query.get('page', ['1'])[0])
    start = max(page - 1, 0) * PAGE_SIZE
    return {'status': 'ok', 'page': page, 'itemCount': len(channels),
            'channels': channels[start:start + PAGE_SIZE]}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        path = url.path.strip('/')
        channels = DATA['channels']
        if path == 'categories':
            return self.answer(200, DATA['categories'])
        if path in ORDER:
            return self.answer(200, paged(sorted(channels, key=lambda c: c[ORDER[path]], reverse=True), query))
        if path.startswith('category/'):
            slug = unquote(path[len('category/'):])
            if not any(c['slug'] == slug for c in DATA['categories']):
                return self.answer(404, {'status': 'unknown category'})
            return self.answer(200, paged([c for c in channels if c['cat'] == slug], query))
        if path == 'search':
            q = query.get('q', [''])[0].strip().lower()
            if not q:
                return self.answer(400, {'status': 'empty query'})
            found = [c for c in channels if any(q in c[k].lower() for k in ('title', 'username', 'org_desc'))]
            return self.answer(200, paged(found, query))
        self.answer(404, {'status': 'not found'})

    def answer(self, code, body):
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, *args):
        pass


server = ThreadingHTTPServer(('127.0.0.1', PORT), Handler)
print('http://127.0.0.1:%d/' % server.server_port, flush=True)
server.serve_forever()
