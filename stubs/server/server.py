#!/usr/bin/env python3
"""Stand-in for the remote servers the app talks to, all on one loopback port (127.0.0.1:18080,
the address every entry of src/main/assets/address_prd.json and HXYBConfigType.URL point at):

- the remote config server ("update_config_url"): keeps the app config (configs_prd.json) and the
  address file (address_prd.json), each with a version, and hands them out;
- the "mis" server ("mis_url"): ad lists per ad position, start/install logs;
- the HXYB account server (HXYBConfigType.URL): accounts (phone + password), SMS codes per phone,
  reset tokens, start logs;
- the news server ("m_news_url"): article pages news/h5/<id> and the economic calendar.

Replies use the envelope the app's callers parse: {"code": "0", "message": "", "data": ...};
any other code is an error whose "message" the app shows. Bodies: JSON or form fields.
  GET  api/cfg_center/public/file/<configs_prd.json|address_prd.json>  data {name, version, content}
       (PUT/POST a JSON object there: it becomes the content, version + 1)
  POST advertising/queryForApp {adPosition}                           data [ads of that position]
  POST public/app/{startLogVest,startLog,installLog,updateImei}      kept; GET lists them
  POST public/v1/verification/code | getResetPwdCaptcha {phoneNumber}  code "1": too many sends
  POST public/v1/register {phoneNumber, password, verificationCode}  code "5004": phone exists
  POST public/v1/login {phoneNumber, password}
  POST public/v1/validateResetPwdCaptcha {phoneNumber, verificationCode}  data = reset token
  POST public/v1/resetPwd {phoneNumber, verificationCode = token, password, confirmPassword}
  DELETE public/v1/users {phoneNumber, password}
  GET  news/h5/<id> (HTML page; PUT stores one)   GET news/calendar/list?releaseTime=<ms>
  GET  .../testNetwork (address probes)            POST stub/reset (seed data again)
No SMS leaves this machine: a sent code is logged and kept in an outbox, and
GET public/v1/verification/code?phoneNumber=... (or getResetPwdCaptcha) reads it back, as the
phone would show it. Data lives in memory, seeded from data/ next to this file; nothing is written
back. The server exits by itself after --idle seconds without a request (0 = never).

Start by hand:  python3 stubs/server/server.py [--port 18080] [--idle 600] [--log FILE]
"""
import argparse
import errno
import json
import logging
import os
import secrets
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
CONFIG_FILES = ("configs_prd.json", "address_prd.json")
SMS_LIMIT, SMS_WINDOW = 5, 600  # at most 5 codes per phone and scope in 10 minutes
LOG_PATHS = ("public/app/startLogVest", "public/app/startLog", "public/app/installLog",
             "public/app/updateImei")
PROBES = ("api/cfg_center/public/testNetwork", "public/api/testNetwork", "v2/common/testNetwork",
          "common/testNetwork")

log = logging.getLogger("stub-server")
lock = threading.Lock()
store = {}


def load_store():
    """(Re)seeds every table from data/."""
    def read(name):
        with open(os.path.join(DATA, name), encoding="utf-8") as f:
            return json.load(f)
    news = {}
    for name in os.listdir(os.path.join(DATA, "news")):
        if name.endswith(".html"):
            with open(os.path.join(DATA, "news", name), encoding="utf-8") as f:
                news[name[:-5]] = f.read()
    store.clear()
    store.update(
        config={name: {"version": 1, "content": read(name)} for name in CONFIG_FILES},
        ads=read("ads.json"),
        calendar=read("calendar.json"),
        news=news,
        accounts={a["phoneNumber"]: a for a in read("accounts.json")},
        codes={},     # (phone, scope) -> {"code", "sent": [times]}
        outbox=[],    # every code sent: phoneNumber, captchaScope, code, time
        tokens={},    # phone -> reset token from validateResetPwdCaptcha
        logs={p: [] for p in LOG_PATHS},
    )


def ok(data=None):
    return {"code": "0", "message": "", "data": data}


def err(code, message):
    return {"code": code, "message": message, "data": None}


# ---- config server ------------------------------------------------------------------------------

def config_file(name, method, body):
    """GET: {"name", "version", "content"}; PUT/POST with a JSON object body replaces the content
    and raises the version."""
    entry = store["config"].get(name)
    if entry is None:
        return err("404", "no such config file")
    if method in ("PUT", "POST") and isinstance(body, dict) and body:
        entry["content"], entry["version"] = body, entry["version"] + 1
    return ok({"name": name, "version": str(entry["version"]), "content": entry["content"]})


# ---- account server -----------------------------------------------------------------------------

def send_code(p, scope):
    phone = str(p.get("phoneNumber") or "")
    if not phone:
        return err("4001", "手机号不能为空")
    if scope == 1 and phone not in store["accounts"]:
        return err("4003", "该手机号未注册")
    now = time.time()
    entry = store["codes"].setdefault((phone, scope), {"code": None, "sent": []})
    entry["sent"] = [t for t in entry["sent"] if now - t < SMS_WINDOW]
    if len(entry["sent"]) >= SMS_LIMIT:
        return err("1", "验证码发送太多次，请稍后再试。")
    entry["code"] = "%04d" % secrets.randbelow(10000)
    entry["sent"].append(now)
    store["outbox"].append({"phoneNumber": phone, "captchaScope": scope, "code": entry["code"],
                            "time": int(now * 1000)})
    log.info("SMS to %s (scope %d): code %s", phone, scope, entry["code"])
    return ok()


def take_code(phone, scope, code):
    """True when code is the last one sent to phone for scope; it is used up then."""
    entry = store["codes"].get((phone, scope))
    if not entry or not entry["code"] or str(code) != entry["code"]:
        return False
    entry["code"] = None
    return True


def register(p):
    phone, password = str(p.get("phoneNumber") or ""), str(p.get("password") or "")
    if not phone or not password:
        return err("4001", "手机号和密码不能为空")
    if phone in store["accounts"]:
        return err("5004", "手机号已存在")
    if not take_code(phone, 0, p.get("verificationCode")):
        return err("4002", "验证码错误")
    store["accounts"][phone] = {"phoneNumber": phone, "password": password,
                                "areaCode": p.get("areaCode"), "userInfo": p.get("userInfo"),
                                "source": p.get("source"), "medium": p.get("medium")}
    return ok()


def check_login(p):
    account = store["accounts"].get(str(p.get("phoneNumber") or ""))
    if account is None:
        return err("4003", "该手机号未注册")
    if str(p.get("password") or "") != account["password"]:
        return err("4004", "密码错误")
    return None


def login(p):
    return check_login(p) or ok()


def validate_reset_code(p):
    phone = str(p.get("phoneNumber") or "")
    if phone not in store["accounts"]:
        return err("4003", "该手机号未注册")
    if not take_code(phone, 1, p.get("verificationCode")):
        return err("4002", "验证码错误")
    store["tokens"][phone] = secrets.token_hex(16)
    return ok(store["tokens"][phone])


def reset_password(p):
    """verificationCode carries the token that validateResetPwdCaptcha handed out."""
    phone, password = str(p.get("phoneNumber") or ""), str(p.get("password") or "")
    if phone not in store["accounts"]:
        return err("4003", "该手机号未注册")
    token = store["tokens"].get(phone)
    if not token or str(p.get("verificationCode")) != token:
        return err("4005", "验证已失效，请重新获取验证码")
    if not password:
        return err("4001", "密码不能为空")
    if password != str(p.get("confirmPassword")):
        return err("4006", "两次输入的密码不一致")
    store["accounts"][phone]["password"] = password
    del store["tokens"][phone]
    return ok()


def unregister(p):
    failed = check_login(p)
    if failed:
        return failed
    phone = str(p["phoneNumber"])
    del store["accounts"][phone]
    store["tokens"].pop(phone, None)
    for scope in (0, 1):
        store["codes"].pop((phone, scope), None)
    return ok()


def outbox(p, scope):
    phone = str(p.get("phoneNumber") or "")
    return ok([m for m in store["outbox"] if m["phoneNumber"] == phone and m["captchaScope"] == scope])


# ---- news server --------------------------------------------------------------------------------

def calendar(p):
    """Entries of the local day of releaseTime (milliseconds, or seconds); all without it."""
    try:
        t = int(p.get("releaseTime"))
    except (TypeError, ValueError):
        return ok(store["calendar"])
    day = time.strftime("%Y-%m-%d", time.localtime(t / 1000 if t > 10 ** 11 else t))
    return ok([e for e in store["calendar"] if e.get("date") == day])


def news_page(article_id, method, raw):
    if method in ("PUT", "POST") and raw:
        store["news"][article_id] = raw.decode("utf-8")
        return 200, store["news"][article_id]
    page = store["news"].get(article_id)
    if page is None:
        return 404, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>404</title></head>" \
                    "<body><p>文章不存在</p></body></html>"
    return 200, page


# ---- routing ------------------------------------------------------------------------------------

ROUTES = {
    ("POST", "public/v1/verification/code"): lambda p: send_code(p, 0),
    ("POST", "public/v1/getResetPwdCaptcha"): lambda p: send_code(p, 1),
    ("GET", "public/v1/verification/code"): lambda p: outbox(p, 0),
    ("GET", "public/v1/getResetPwdCaptcha"): lambda p: outbox(p, 1),
    ("POST", "public/v1/register"): register,
    ("POST", "public/v1/login"): login,
    ("POST", "public/v1/validateResetPwdCaptcha"): validate_reset_code,
    ("POST", "public/v1/resetPwd"): reset_password,
    ("DELETE", "public/v1/users"): unregister,
    ("POST", "advertising/queryForApp"): lambda p: ok(store["ads"].get(str(p.get("adPosition")), [])),
    ("GET", "news/calendar/list"): calendar,
}


class Handler(BaseHTTPRequestHandler):
    server_version = "StubServer/1"

    def handle_any(self):
        self.server.last_request = time.time()
        url = urlsplit(self.path)
        # callers join base "http://127.0.0.1:18080/" and "/news/h5/<id>", giving a double slash
        path = "/".join(s for s in url.path.split("/") if s)
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        params = dict(parse_qsl(url.query))
        body = None
        if raw:
            try:
                body = json.loads(raw.decode("utf-8"))
            except ValueError:
                body = dict(parse_qsl(raw.decode("utf-8")))
            if isinstance(body, dict):
                params.update(body)
        method = self.command
        with lock:
            if path.startswith("news/h5/"):
                status, page = news_page(path[len("news/h5/"):], method, raw)
                return self.reply(status, page.encode("utf-8"), "text/html; charset=utf-8")
            if path.startswith("api/cfg_center/public/file/"):
                return self.reply_json(config_file(path.rsplit("/", 1)[1], method, body))
            if path in PROBES:
                return self.reply_json(ok())
            if path in LOG_PATHS:
                if method == "POST":
                    store["logs"][path].append({"time": int(time.time() * 1000), "body": body})
                return self.reply_json(ok(store["logs"][path] if method == "GET" else None))
            if (method, path) == ("POST", "stub/reset"):
                load_store()
                return self.reply_json(ok())
            handler = ROUTES.get((method, path))
            if handler is None:
                return self.reply_json(err("404", "not found: %s %s" % (method, path)), 404)
            return self.reply_json(handler(params))

    do_GET = do_POST = do_PUT = do_DELETE = handle_any

    def reply_json(self, obj, status=200):
        self.reply(status, json.dumps(obj, ensure_ascii=False).encode("utf-8"),
                   "application/json; charset=utf-8")

    def reply(self, status, payload, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def log_message(self, fmt, *args):
        log.info("%s %s", self.address_string(), fmt % args)


def main():
    ap = argparse.ArgumentParser(description=__doc__.split("\n\n")[0])
    ap.add_argument("--port", type=int, default=18080)
    ap.add_argument("--idle", type=int, default=600, help="exit after this many idle seconds; 0 = never")
    ap.add_argument("--log", help="log file (default: stderr)")
    args = ap.parse_args()
    logging.basicConfig(filename=args.log, level=logging.INFO, format="%(asctime)s %(message)s")
    load_store()
    try:
        httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    except OSError as e:
        if e.errno == errno.EADDRINUSE:
            log.info("port %d already in use; not started", args.port)
            return
        raise
    httpd.last_request = time.time()

    def watch_idle():
        while time.time() - httpd.last_request < args.idle:
            time.sleep(2)
        log.info("no request for %d s; exiting", args.idle)
        httpd.shutdown()

    if args.idle > 0:
        threading.Thread(target=watch_idle, daemon=True).start()
    log.info("serving on 127.0.0.1:%d", args.port)
    httpd.serve_forever()
    httpd.server_close()


if __name__ == "__main__":
    main()
