#!/usr/bin/env python3
"""Stand-in for the app's server, for tests and local runs. All state is kept in memory
(lost on exit); fixed data comes from catalogue.json next to this file. Standard library only.

Start:  python3 stubs/backend.py [--port 18080]      (binds 127.0.0.1)

API: POST /?s=<Action> with a flat JSON object carrying "timestamp" and "sign"; the answer is
HTTP 200 with {"ret", "msg", "data"}: ret 200 ok, 400 error, 401 unknown user_id/token.
GET /pay?order_id=ID is the stand-in cashier page.
POST /?s=Test.MarkPaid {order_id, goods_id} (no sign) marks an order paid and grants VIP for the
goods' days. Only tests call it; the app never does, and nothing else marks an order paid.
"""
import argparse, datetime as dt, hashlib, hmac, html, itertools, json, os, re, secrets, signal, sys, threading
from decimal import Decimal
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

SIGN_KEY = "e3b4f1c2d9a84c7f"
FMT = "%Y-%m-%d %H:%M:%S"
EXPIRED = "登录已过期，请重新登录"
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "catalogue.json"), encoding="utf-8") as _f:
    CAT = json.load(_f)


class ApiError(Exception):
    def __init__(self, msg, ret=400):
        super().__init__(msg)
        self.ret, self.msg = ret, msg


def jfloat(v):
    if v != v or v in (float("inf"), float("-inf")):
        return "NaN" if v != v else ("-" if v < 0 else "") + "Infinity"
    if v == 0 or 1e-3 <= abs(v) < 1e7:
        return repr(v)
    t = Decimal(repr(abs(v))).normalize().as_tuple()
    d = "".join(map(str, t.digits))
    return ("-" if v < 0 else "") + d[0] + "." + (d[1:] or "0") + "E" + str(len(d) - 1 + t.exponent)


def jstr(v):
    """Render a JSON value the way Java's toString would."""
    if isinstance(v, bool):
        return "true" if v else "false"
    if isinstance(v, int):
        return str(v)
    if isinstance(v, float):
        return jfloat(v)
    if isinstance(v, list):
        return "[" + ", ".join(map(jstr, v)) + "]"
    if isinstance(v, dict):
        return "{" + ", ".join(f"{k}={jstr(x)}" for k, x in v.items()) + "}"
    return "null" if v is None else str(v)


def sign_of(b):
    s = "".join(f"{k}={jstr(b[k])}&" for k in sorted(b) if k != "sign" and b[k] is not None)
    return hashlib.md5((s + "key=" + SIGN_KEY).encode("utf-8")).hexdigest()


def num(v, name="id"):
    if isinstance(v, int) and not isinstance(v, bool):
        return v
    if isinstance(v, float) and v.is_integer():
        return int(v)
    if isinstance(v, str) and re.fullmatch(r"\s*-?[0-9]+\s*", v):
        return int(v)
    raise ApiError(f"参数错误：{name}")


def text(b, k):
    v = b.get(k)
    return "" if v is None else jstr(v).strip()


def now():
    return dt.datetime.now().replace(microsecond=0)


class Store:
    def __init__(self):
        self.lock = threading.RLock()
        self.ids = itertools.count(10001)
        self.users, self.mobiles, self.friends = {}, {}, {}
        self.notices, self.points, self.orders, self.feedback = {}, {}, {}, []


ST = Store()
ACTIONS = {}


def action(*names, auth=True):
    def reg(f):
        for n in names:
            ACTIONS[n] = (f, auth)
        return f
    return reg


def authed(b):
    try:
        u = ST.users.get(num(b.get("user_id")))
    except ApiError:
        u = None
    tok = b.get("token")
    if not u or not isinstance(tok, str) or not hmac.compare_digest(u["token"].encode(), tok.encode()):
        raise ApiError(EXPIRED, 401)
    return u


def is_vip(u):
    return int(bool(u["vip_expire"] and u["vip_expire"] > now()))


def grant(u, days):
    u["vip_expire"] = max(u["vip_expire"] or now(), now()) + dt.timedelta(days=days)


def profile(u):
    v = is_vip(u)
    return {"user_id": u["user_id"], "nickname": u["nickname"], "mobile": u["mobile"], "avatar": u["avatar"],
            "user_type": v, "is_vip": v, "vip_expire": u["vip_expire"].strftime(FMT) if u["vip_expire"] else ""}


def friend_of(u, fid):
    return fid in ST.friends.get(u["user_id"], {})


@action("V1.User.MobileLogin", auth=False)
def mobile_login(b, u, h):
    m = text(b, "mobile")
    if not m:
        raise ApiError("请输入手机号")
    uid = ST.mobiles.get(m)
    if uid is None:
        uid = next(ST.ids)
        ST.mobiles[m] = uid
        ST.users[uid] = {"user_id": uid, "mobile": m, "nickname": "用户" + m[-4:], "avatar": "", "token": "",
                         "vip_expire": None, "trial": False, "device_token": ""}
    u = ST.users[uid]
    u["token"] = secrets.token_hex(16)
    return {"user_id": uid, "token": u["token"], "user_type": is_vip(u), "mobile": m}


@action("V1.User.Profile")
def user_profile(b, u, h):
    return {"profile": profile(u)}


@action("V1.User.Cancellation")
def cancellation(b, u, h):
    uid = u["user_id"]
    del ST.users[uid], ST.mobiles[u["mobile"]]
    for fid in ST.friends.pop(uid, {}):
        ST.friends.get(fid, {}).pop(uid, None)
    for nid in [k for k, n in ST.notices.items() if n["owner"] == uid]:
        del ST.notices[nid]
    ST.points.pop(uid, None)


@action("V1.User.UmengBind")
def umeng_bind(b, u, h):
    u["device_token"] = text(b, "device_token")


@action("V1.User.UmengUnbound")
def umeng_unbound(b, u, h):
    u["device_token"] = ""


@action("V1.PublicApi.VipSwitch", auth=False)
def vip_switch(b, u, h):
    return CAT["vip_switch"]


@action("V1.User.ReceiveTrailVip")
def receive_trial(b, u, h):
    sw = CAT["vip_switch"]
    if sw.get("vip_switch") != 1:
        raise ApiError("体验会员活动未开启")
    if u["trial"]:
        raise ApiError("已领取过体验会员")
    u["trial"] = True
    grant(u, sw["days"])
    return sw["days"]


@action("V1.Guard.GuardList")
def guard_list(b, u, h):
    out = []
    for fid, alias in ST.friends.get(u["user_id"], {}).items():
        f = ST.users[fid]
        out.append({"id": fid, "nickname": alias or f["nickname"], "mobile": f["mobile"], "avatar": f["avatar"]})
    return out


@action("V1.Guard.Invitation")
def invitation(b, u, h):
    m, uid = text(b, "mobile"), u["user_id"]
    if not m:
        raise ApiError("请输入手机号")
    tid = ST.mobiles.get(m)
    if tid is None:
        return False
    if tid == uid:
        raise ApiError("不能邀请自己")
    if friend_of(u, tid):
        raise ApiError("对方已是您的好友")
    if not any(n["owner"] == tid and n["from_user_id"] == uid and n["type"] == 1 and n["status"] < 2
               for n in ST.notices.values()):
        nid = next(ST.ids)
        ST.notices[nid] = {"id": nid, "type": 1, "title": "好友邀请", "owner": tid, "from_user_id": uid, "status": 0,
                           "content": f"{u['nickname']}（{u['mobile']}）邀请您成为好友，同意后可互相查看位置",
                           "create_time": now().strftime(FMT)}
    return True


def my_notice(b, u):
    n = ST.notices.get(num(b.get("id")))
    if not n or n["owner"] != u["user_id"]:
        raise ApiError("消息不存在")
    return n


def notice_bean(n):
    return {k: v for k, v in n.items() if k != "owner"}


def pending_invite(b, u):
    n = my_notice(b, u)
    if n["type"] != 1:
        raise ApiError("该消息不是好友邀请")
    if n["status"] >= 2:
        raise ApiError("该邀请已处理")
    return n


@action("V1.Notice.AgreeInvitation")
def agree(b, u, h):
    n = pending_invite(b, u)
    fid, uid = n["from_user_id"], u["user_id"]
    if fid not in ST.users:
        raise ApiError("邀请人已注销")
    ST.friends.setdefault(uid, {}).setdefault(fid, None)
    ST.friends.setdefault(fid, {}).setdefault(uid, None)
    n["status"] = 2


@action("V1.Notice.RefuseInvitation")
def refuse(b, u, h):
    pending_invite(b, u)["status"] = 3


@action("V1.Guard.DeleteGuard")
def delete_guard(b, u, h):
    fid, uid = num(b.get("id")), u["user_id"]
    if not friend_of(u, fid):
        raise ApiError("对方不是您的好友")
    ST.friends[uid].pop(fid, None)
    ST.friends.get(fid, {}).pop(uid, None)


@action("V1.Guard.GuardNickname")
def guard_nickname(b, u, h):
    fid, name = num(b.get("id")), text(b, "nickname")
    if not friend_of(u, fid):
        raise ApiError("对方不是您的好友")
    if not name:
        raise ApiError("请输入备注名")
    ST.friends[u["user_id"]][fid] = name


@action("V1.Notice.NoticeList")
def notice_list(b, u, h):
    mine = [notice_bean(n) for n in ST.notices.values() if n["owner"] == u["user_id"]]
    mine.sort(key=lambda n: n["id"], reverse=True)
    return {"list": mine, "total": len(mine)}


@action("V1.Notice.Detail")
def notice_detail(b, u, h):
    n = my_notice(b, u)
    if n["status"] == 0:
        n["status"] = 1
    return notice_bean(n)


@action("V1.Notice.Delete")
def notice_delete(b, u, h):
    del ST.notices[my_notice(b, u)["id"]]


@action("V1.Notice.CheckNotice")
def check_notice(b, u, h):
    return sum(1 for n in ST.notices.values() if n["owner"] == u["user_id"] and n["status"] == 0)


@action("V1.Trajectory.AddTrajectory")
def add_trajectory(b, u, h):
    lat, lon = text(b, "lat"), text(b, "lon")
    if not lat or not lon:
        raise ApiError("缺少经纬度")
    ST.points.setdefault(u["user_id"], []).append(
        {"lat": lat, "lon": lon, "address": text(b, "address"), "create_time": now().strftime(FMT)})


def when(b, k):
    s = text(b, k)
    try:
        return dt.datetime.strptime(s, FMT).strftime(FMT) if s else None
    except ValueError:
        raise ApiError("时间格式错误，应为 yyyy-MM-dd HH:mm:ss")


@action("V1.Trajectory.TrajectoryList")
def trajectory_list(b, u, h):
    tid = u["user_id"] if b.get("id") in (None, "") else num(b.get("id"))
    if tid != u["user_id"] and not friend_of(u, tid):
        raise ApiError("只能查看自己或好友的轨迹")
    lo, hi = when(b, "start_time"), when(b, "end_time")
    return [dict(p) for p in ST.points.get(tid, [])
            if (lo is None or p["create_time"] >= lo) and (hi is None or p["create_time"] <= hi)]


@action("V1.Qq.Index", auth=None)
def qq_index(b, u, h):
    return CAT["customer_service"]


@action("V1.Feedback.Submit")
def feedback(b, u, h):
    t, content = num(b.get("type"), "type"), text(b, "content")
    if t not in (1, 2, 3):
        raise ApiError("反馈类型错误")
    if not content:
        raise ApiError("请填写反馈内容")
    ST.feedback.append({"user_id": u["user_id"], "type": t, "content": content, "phone": text(b, "phone"),
                        "time": now().strftime(FMT)})


@action("V1.Start.Config", auth=False)
def start_config(b, u, h):
    return CAT["start_config"]


@action("V1.Pay.PayConfig", "V1.Payway.PayConfig", auth=False)
def pay_config(b, u, h):
    return CAT["pay_config"]


@action("V1.Payway.VipPrice")
def vip_price(b, u, h):
    return CAT["vip_price"]


def pay_order(b, u, h, method):
    oid = now().strftime("%Y%m%d%H%M%S") + str(next(ST.ids))
    ST.orders[oid] = {"order_id": oid, "user_id": u["user_id"], "method": method, "paytype": text(b, "paytype"),
                      "goods_id": text(b, "goods_id"), "paid": False}
    return {"order_id": oid, "url": f"http://{h.host()}/pay?order_id={oid}", "title": "收银台"}


@action("V1.Payway.Orderstatus")
def order_status(b, u, h):
    mine = [o for o in ST.orders.values() if o["user_id"] == u["user_id"]]
    o = mine[-1] if mine else None
    return {"order_id": o["order_id"] if o else "", "goods_id": text(b, "goods_id"),
            "status": int(bool(o and o["paid"]))}


def mark_paid(b):
    o, gid = ST.orders.get(text(b, "order_id")), text(b, "goods_id")
    goods = next((g for g in CAT["vip_price"] if str(g["id"]) == gid), None)
    if not o:
        raise ApiError("订单不存在")
    if not goods:
        raise ApiError("商品不存在")
    if not o["paid"]:
        o["paid"], o["goods_id"] = True, gid
        if o["user_id"] in ST.users:
            grant(ST.users[o["user_id"]], goods["days"])
    return {"order_id": o["order_id"], "goods_id": gid, "status": 1}


def dispatch(s, b, h):
    if s == "Test.MarkPaid":
        return mark_paid(b)
    sign = b.get("sign")
    if not isinstance(sign, str) or not hmac.compare_digest(sign.lower().encode(), sign_of(b).encode()):
        raise ApiError("签名错误")
    f, auth = ACTIONS.get(s, (None, True))
    if f is None:
        ways = [p["method"] for p in CAT["pay_config"]["items"] if p.get("show") == 1]
        if not s.startswith("V1.") or s[3:] not in ways:
            raise ApiError("未知接口")
        return pay_order(b, authed(b), h, s[3:])
    return f(b, authed(b) if auth else None, h)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def host(self):
        hv = self.headers.get("Host", "")
        return hv if re.fullmatch(r"[A-Za-z0-9.\-\[\]:]{1,100}", hv) else "127.0.0.1:%d" % self.server.server_port

    def send(self, code, body, ctype):
        data = body.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype + "; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        url = urlsplit(self.path)
        try:
            n = int(self.headers.get("Content-Length") or 0)
        except ValueError:
            n = -1
        if not 0 <= n <= 1 << 20:
            self.close_connection = True
            return self.send(413, "bad length", "text/plain")
        raw = self.rfile.read(n)
        if url.path != "/":
            return self.send(404, "not found", "text/plain")
        s = (parse_qs(url.query).get("s") or [""])[0]
        out = {"ret": 200, "msg": "success", "data": None}
        try:
            try:
                b = json.loads(raw.decode("utf-8")) if raw.strip() else {}
            except ValueError:
                b = None
            if not isinstance(b, dict):
                raise ApiError("请求格式错误")
            with ST.lock:
                d = dispatch(s, b, self)
            out["data"] = {} if d is None else d  # the app's success callbacks take non-null data
        except ApiError as e:
            out.update(ret=e.ret, msg=e.msg, data=None)
        self.send(200, json.dumps(out, ensure_ascii=False), "application/json")

    def do_GET(self):
        url = urlsplit(self.path)
        oid = (parse_qs(url.query).get("order_id") or [""])[0]
        with ST.lock:
            o = ST.orders.get(oid) if url.path == "/pay" else None
            paid = bool(o and o["paid"])
        if not o:
            return self.send(404, "not found", "text/plain")
        title = "支付成功" if paid else "收银台"
        line = "订单已支付。" if paid else "本地替身收银台（非真实支付），订单未支付。"
        self.send(200, f"<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>{title}</title></head><body>"
                       f"<h1>{title}</h1><p>订单号：{html.escape(oid)}</p><p>{line}</p></body></html>", "text/html")


def main():
    ap = argparse.ArgumentParser(description="In-memory stand-in for the app's server")
    ap.add_argument("--port", type=int, default=18080)
    port = ap.parse_args().port
    srv = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    srv.daemon_threads = True

    def stop(*_):
        raise KeyboardInterrupt
    signal.signal(signal.SIGTERM, stop)
    print(f"backend listening on 127.0.0.1:{srv.server_port}", flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        srv.server_close()
        print("backend stopped", flush=True)


if __name__ == "__main__":
    sys.exit(main())
