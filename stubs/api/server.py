#!/usr/bin/env python3
"""Stand-in for the media API the app calls (../shared/api.md), for runs and tests on this machine.

Serves HTTPS on 127.0.0.1:443 for the API host names the app uses, computing every answer from
catalogue.json: the home answer, the four lists with their filters, ordering and pages, and the
views and downloads counters (kept while the server runs). Its key and certificate are made at
start (openssl), with a PKCS12 trust store for the app's JVM (keytool), in the folder given.

    python3 stubs/api/server.py [--dir target/stub-api]

It reads the raw request line itself, since the app sends '|' and '*' unencoded.
"""
import argparse, fnmatch, http.server, json, os, random, re, ssl, subprocess, sys, threading
from urllib.parse import unquote

HOSTS = ["api.streamhub.example", "api.mediahub.example", "api.media-portal.example", "localhost"]
PAGE_CAP = 4
HOME_SIZE = 6
HERE = os.path.dirname(os.path.abspath(__file__))

with open(os.path.join(HERE, "catalogue.json")) as f:
    CATALOGUE = json.load(f)
CATEGORIES = {c["id"]: c for c in CATALOGUE["categories"]}
LOCK = threading.Lock()


def categories(item, keys):
    return [{k: CATEGORIES[c][k] for k in keys if k in CATEGORIES[c]} for c in item["categories"]]


def render(kind, item):
    """One item in the shape that the app's parser for its kind reads."""
    out = {k: v for k, v in item.items() if k not in ("categories", "mirrors", "tracks", "android")}
    if kind == "movies":
        out["categories"] = categories(item, ("id", "name", "sortid"))
        out["mirrors"] = [{"url": url} for url in item["mirrors"]]
    elif kind == "videos":
        out["categories"] = [dict(c, status="1") for c in categories(item, ("id", "name"))]
    elif kind == "channels":
        out["categories"] = categories(item, ("id", "name"))
        out["links"] = {"android": item["android"]}
    else:
        out["categories"] = categories(item, ("id", "name"))
        out["mirrors"] = [{"name": name, "url": url} for name, url in item["tracks"]]
    return out


def newest(items):
    return sorted(items, key=lambda i: (i["added_date"], i["id"]), reverse=True)


def matches(item, name, value):
    if name == "category":
        return value == "All" or value in [str(c) for c in item["categories"]]
    if name == "Print":
        return value == "all" or item.get("print", "").lower() == value.lower()
    if name == "genre":
        return value.lower() in [g.strip().lower() for g in item.get("genre", "").split(",")]
    if name == "title":
        return fnmatch.fnmatchcase(item["title"].lower(), value.lower().replace("[", "[[]"))
    if name == "albumName":
        return item.get("album", "").strip() == value.strip()
    if name == "id":
        return str(item["id"]) == value
    return True


def listing(kind, query, raw_query, base):
    items = [i for i in CATALOGUE[kind] if all(matches(i, n, v) for n, v in query.items())]
    if query.get("order_by") == "random":
        seed = query.get("seed") or str(random.randrange(1 << 30))
        random.Random(seed).shuffle(items)
        if "seed" not in query:
            raw_query += "&seed=" + seed
    else:
        items = newest(items)
    size = min(int(query.get("limit", PAGE_CAP)), PAGE_CAP)
    page = int(query.get("page", 1))
    data = [render(kind, i) for i in items[(page - 1) * size:page * size]]
    following = None
    if page * size < len(items):
        following = base + "?" + re.sub(r"&page=\d+", "", raw_query) + "&page=" + str(page + 1)
    return {"status_code": 200, "data": data, "links": {"next": following}}


def count(kind, counter, item_id):
    field = {"views": "views", "download": "downloads"}[counter]
    for item in CATALOGUE[kind]:
        if str(item["id"]) == item_id and field in item:
            with LOCK:
                item[field] += 1
            return 200, {"status_code": 200, field: item[field]}
    return 404, {"status_code": 404, "message": "no such item"}


def home():
    answer = {"status_code": 200,
              "categories": {"data": [{"id": c["id"], "name": c["name"]} for c in CATALOGUE["categories"]]},
              "sliders": {"data": CATALOGUE["sliders"]}}
    for kind in ("movies", "videos", "channels", "music"):
        answer[kind] = {"data": [render(kind, i) for i in newest(CATALOGUE[kind])[:HOME_SIZE]]}
    return answer


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        path, _, raw_query = self.path.partition("?")
        query = {}
        for part in raw_query.split("&"):
            if part:
                name, _, value = part.partition("=")
                query[name] = unquote(value)
        base = "https://" + self.headers.get("Host", HOSTS[0]) + path
        parts = path.strip("/").split("/")
        status, body = 404, {"status_code": 404, "message": "not found"}
        if parts[:3] == ["public", "api", "v1"]:
            rest = parts[3:]
            if rest == ["home"]:
                status, body = 200, home()
            elif len(rest) == 1 and rest[0] in ("movies", "videos", "channels", "music"):
                status, body = 200, listing(rest[0], query, raw_query, base)
            elif len(rest) == 3 and rest[0] in ("movies", "videos", "channels", "music") \
                    and rest[1] in ("views", "download"):
                status, body = count(rest[0], rest[1], rest[2])
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        sys.stderr.write("stub-api: " + (fmt % args) + "\n")


def make_keys(folder):
    os.makedirs(folder, exist_ok=True)
    key, cert, trust = (os.path.join(folder, n) for n in ("key.pem", "cert.pem", "truststore.p12"))
    if not os.path.exists(trust):
        names = ",".join("DNS:" + h for h in HOSTS)
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "30",
                        "-subj", "/CN=media-api-stand-in", "-addext", "subjectAltName=" + names,
                        "-keyout", key, "-out", cert], check=True, capture_output=True)
        subprocess.run(["keytool", "-importcert", "-noprompt", "-alias", "stub-api", "-file", cert,
                        "-keystore", trust + ".tmp", "-storetype", "PKCS12", "-storepass", "changeit"],
                       check=True, capture_output=True)
        os.replace(trust + ".tmp", trust)
    return key, cert


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--dir", default=os.path.join(HERE, "..", "..", "target", "stub-api"))
    args = parser.parse_args()
    key, cert = make_keys(args.dir)
    server = http.server.ThreadingHTTPServer(("127.0.0.1", 443), Handler)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    server.socket = context.wrap_socket(server.socket, server_side=True)
    print("stub-api: ready on https://127.0.0.1:443", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
