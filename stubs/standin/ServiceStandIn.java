package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the outside HTTP services the app calls: dream query and detail (v.juhe.cn),
 * dictionary (apicloud.mob.com), zodiac naming topics (api.jiamingbaobao.com), name lists
 * (203.0.113.10:8088), news list / detail / hot list (news-api.example), finance news
 * (finance-api.example) and phone owner (mobile-api.example). Clients reach it through the JVM proxy
 * setting (http.proxyHost=127.0.0.1, http.proxyPort=port), so it dispatches on the absolute request
 * URI's host and path. Every answer is built from the request over the small tables below.
 * Run alone: javac -cp gson.jar -d out ServiceStandIn.java; java -cp out:gson.jar standin.ServiceStandIn [port]
 * (default 18089), then e.g. curl -x 127.0.0.1:18089 'http://v.juhe.cn/dream/query?key=k&q=%E7%8C%AB'.
 */
public class ServiceStandIn {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String IMG = "file:///android_asset/img/";
    private static HttpServer server;

    /** id|title|des|detail lines separated by ';'. */
    private static final String[] DREAMS = {
            "101|梦见猫|猫象征身边的小人与暗中的算计。|梦见猫，预示近期要提防身边的小人。;梦见猫抓人，提醒做事要谨慎，避免口舌是非。;梦见白猫，表示困扰即将过去。",
            "102|梦见狗|狗象征忠诚的朋友与助力。|梦见狗，预示会得到朋友的帮助。;梦见狗叫，提醒近期注意言行。;梦见小狗，表示人际关系和睦。",
            "103|梦见蛇|蛇象征财运与智慧，也代表隐藏的危险。|梦见蛇，预示财运将至。;梦见被蛇咬，提醒注意身体健康。;梦见蛇蜕皮，表示生活将有新的开始。",
            "104|梦见水|水象征财富与情感的流动。|梦见清水，预示财源广进。;梦见浑水，提醒近期情绪起伏较大。",
            "105|梦见掉牙|掉牙象征对家人健康的牵挂。|梦见掉牙，提醒多关心家中长辈。;梦见牙齿重新长出，表示烦恼得到化解。",
            "106|梦见飞翔|飞翔象征摆脱束缚、志向高远。|梦见自己飞翔，预示事业有上升的机会。;梦见飞不起来，表示压力较大，需要放松。"};
    /** name wubi bushou bihua pinyin brief|detail. */
    private static final String[] WORDS = {
            "王 GGGG 王 4 wáng 姓；古代称帝王。|王，指君主、帝王；也指同类中最突出的。又为姓氏。",
            "李 SBF 木 7 lǐ 李子树及其果实；姓。|李，落叶乔木，果实可食。又为姓氏，唐代国姓。",
            "张 XTAY 弓 7 zhāng 开弓；展开；姓。|张，本义为把弦安在弓上，引申为展开、扩大。又为姓氏。",
            "刘 YJH 刂 6 liú 古代兵器；姓。|刘，古代一种斧钺类兵器，也有杀戮之义。又为姓氏，汉代国姓。",
            "陈 BAIY 阝 7 chén 排列；陈述；姓。|陈，本义为排列、陈设，引申为陈述、旧的。又为姓氏。",
            "杨 SNRT 木 7 yáng 杨树；姓。|杨，落叶乔木，种类很多，有白杨、垂杨等。又为姓氏。"};
    /** animal|good radicals|bad radicals. */
    private static final String[] ZODIAC = {"鼠|宀、米、豆、禾|午、马、火、日", "牛|艹、田、车、水|未、羊、心、纟",
            "虎|山、王、木、月|申、猴、日、门", "兔|月、艹、口、宀|酉、鸡、金、力", "龙|水、日、王、大|戌、犬、土、山",
            "蛇|口、宀、虫、木|亥、猪、火、人", "马|艹、禾、木、金|子、水、田、车", "羊|艹、禾、口、田|丑、牛、犬、心",
            "猴|木、口、人、宀|寅、虎、火、金", "鸡|米、豆、山、宀|卯、兔、犬、刀", "狗|宀、人、马、鱼|辰、龙、口、日",
            "猪|米、豆、水、宀|巳、蛇、人、石"};
    private static final String BOY = "轩浩宇博泽睿辰俊杰晨鹏涛", GIRL = "婷雨欣怡萱涵琪悦佳彤诗琳";
    private static final Map<String, String> SUBCAT = new LinkedHashMap<>();
    private static final String[] NEWS_TOPIC = {"政策解读", "市场观察", "行业动态"};
    private static final String[] HOT_TOPIC = {"流年运势提前看", "家居风水小常识", "八字入门要点", "生肖与性格", "择日的讲究"};
    private static final String[][] AUTHORS = {{"易师傅", "命理专家"}, {"周先生", "风水顾问"}};
    private static final String[] JR_TOPIC = {"央行公开市场操作", "A股三大指数收盘", "人民币汇率中间价", "国债期货走势", "黄金价格"};
    /** prefix operator province city: 3-digit prefixes give the operator, 7-digit ones refine the place. */
    private static final String[] PHONE = {"135 移动 四川 成都", "136 移动 湖南 长沙", "138 移动 江苏 南京",
            "139 移动 浙江 杭州", "150 移动 山东 济南", "188 移动 湖北 武汉", "130 联通 河北 石家庄", "131 联通 辽宁 沈阳",
            "186 联通 天津 天津", "133 电信 福建 福州", "153 电信 江西 南昌", "189 电信 广东 深圳", "177 电信 广西 南宁",
            "1380013 - 北京 北京", "1391234 - 广东 广州", "1350000 - 上海 上海"};

    static {
        String[] s = {"813", "地产", "760", "金融", "756", "商业", "759", "宏观", "764", "证券"};
        for (int i = 0; i < s.length; i += 2) {
            SUBCAT.put(s[i], s[i + 1]);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
        System.out.println("ServiceStandIn running; Ctrl-C to stop");
        Thread.currentThread().join();
    }

    /** Starts the server once per class loader; a port already bound by another copy counts as running. */
    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/", ServiceStandIn::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "service-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        } catch (BindException e) {
            // another copy already serves this port
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Object body;
        try {
            body = answer(ex);
        } catch (RuntimeException e) {
            body = null;
        }
        byte[] out = GSON.toJson(body == null ? new HashMap<>() : body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The JSON answer for the request, or null for 404. */
    private static Object answer(HttpExchange ex) {
        URI u = ex.getRequestURI();
        String host = u.getHost() != null ? u.getHost() + (u.getPort() > 0 && u.getPort() != 80 ? ":" + u.getPort() : "")
                : ex.getRequestHeaders().getFirst("Host");
        Map<String, String> q = query(u.getRawQuery());
        // The key parameter that callers send is never read here, so any key or none gets the
        // table data, unlike the juhe and mob.com services, which answer a missing or wrong key
        // with an error instead of results.
        switch (host + u.getPath()) {
            case "v.juhe.cn/dream/query":
                return dreams(q.get("q"));
            case "v.juhe.cn/dream/queryid":
                return dream(q.get("id"));
            case "apicloud.mob.com/appstore/dictionary/query":
                return word(q.get("name"));
            case "api.jiamingbaobao.com/index.php/api/tool/GetZodiacTopics":
                return zodiac(q.get("zodiac"));
            case "news-api.example/api/news/list":
                return news(q.get("subcat"), num(q.get("page"), 1));
            case "news-api.example/api/news/detail":
                return newsDetail(q.get("api"));
            case "news-api.example/api/news/hot":
                return hot();
            case "finance-api.example/api/news/list":
                return finance();
            case "mobile-api.example/api/mobile/query":
                return phone(q.get("phone"));
            default:
                String p = u.getPath();
                if ("203.0.113.10:8088".equals(host) && p.matches("/api/report/(single|multi)(boy|girl)name")) {
                    return names(p.contains("single"), p.contains("boy"), num(q.get("page"), 0));
                }
                return null;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Builds a JSON object from key, value pairs. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Object dreams(String kw) {
        List<Object> list = new ArrayList<>();
        for (String d : DREAMS) {
            String[] f = d.split("\\|");
            if (kw != null && !kw.isEmpty() && f[1].contains(kw)) {
                list.add(obj("id", f[0], "title", f[1], "des", f[2]));
            }
        }
        return obj("reason", list.isEmpty() ? "没有数据" : "successed", "result", list);
    }

    private static Object dream(String id) {
        for (String d : DREAMS) {
            String[] f = d.split("\\|");
            if (f[0].equals(id)) {
                return obj("reason", "successed", "result", obj("list", List.of(f[3].split(";"))));
            }
        }
        return obj("reason", "没有数据");
    }

    private static Object word(String name) {
        for (String w : WORDS) {
            String[] f = w.split("\\|")[0].split(" ");
            if (f[0].equals(name)) {
                return obj("msg", "success", "result", obj("name", f[0], "wubi", f[1], "bushou", f[2],
                        "bihua", Integer.parseInt(f[3]), "pinyin", f[4], "brief", f[5], "detail", w.split("\\|")[1]));
            }
        }
        return obj("msg", "未找到该汉字");
    }

    private static Object zodiac(String animal) {
        List<Object> data = new ArrayList<>();
        for (String z : ZODIAC) {
            String[] f = z.split("\\|");
            if (f[0].equals(animal)) {
                data.add(obj("title", "属" + f[0] + "宝宝取名宜用字",
                        "body", "属" + f[0] + "的宝宝取名，宜用带有" + f[1] + "等部首的字，寓意吉祥顺遂。"));
                data.add(obj("title", "属" + f[0] + "宝宝取名忌用字",
                        "body", "属" + f[0] + "的宝宝取名，忌用带有" + f[2] + "等部首的字，以免与生肖相冲。"));
            }
        }
        return obj("data", data);
    }

    private static Object names(boolean single, boolean boy, int page) {
        String t = boy ? BOY : GIRL;
        List<String> all = new ArrayList<>();
        for (int i = 0; i < t.length(); i++) {
            if (single) {
                all.add(t.substring(i, i + 1));
            } else {
                for (int j = 0; j < t.length(); j++) {
                    if (i != j) {
                        all.add("" + t.charAt(i) + t.charAt(j));
                    }
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (int i = page * 10; i >= 0 && i < Math.min(all.size(), page * 10 + 10); i++) {
            out.add(obj("userName", all.get(i)));
        }
        return out;
    }

    /** One news item from its api: subcat + n (n = 1..3) for the news list, 100 + n (n = 1..5) for the hot list. */
    private static Map<String, Object> item(String api) {
        if (api == null || api.length() != 4) {
            return null;
        }
        String head = api.substring(0, 3);
        int n = api.charAt(3) - '0';
        if ("100".equals(head) && n >= 1 && n <= HOT_TOPIC.length) {
            String[] a = AUTHORS[(n - 1) % AUTHORS.length];
            return obj("author", a[0], "title", HOT_TOPIC[n - 1], "position", a[1], "updatetime", "2024-05-1" + n + " 09:00",
                    "photo", IMG + "expert.png", "description", a[0] + "谈" + HOT_TOPIC[n - 1] + "。", "api", api);
        }
        String cat = SUBCAT.get(head);
        if (cat != null && n >= 1 && n <= NEWS_TOPIC.length) {
            return obj("title", cat + NEWS_TOPIC[n - 1], "updatetime", "2024-05-0" + n + " 10:00",
                    "list_thumb", IMG + "news.png", "description", cat + "板块" + NEWS_TOPIC[n - 1] + "摘要。", "api", api);
        }
        return null;
    }

    private static Object news(String subcat, int page) {
        List<Object> list = new ArrayList<>();
        for (int n = 1; page == 1 && SUBCAT.containsKey(subcat) && n <= NEWS_TOPIC.length; n++) {
            list.add(item(subcat + n));
        }
        return obj("list", list);
    }

    private static Object newsDetail(String api) {
        Map<String, Object> it = item(api);
        return it == null ? null : obj("content", "<p><b>" + it.get("title") + "</b></p><p>" + it.get("description")
                + "</p><p>发布时间：" + it.get("updatetime") + "</p>");
    }

    private static Object hot() {
        List<Object> list = new ArrayList<>();
        for (int n = 1; n <= HOT_TOPIC.length; n++) {
            list.add(item("100" + n));
        }
        return obj("list", list);
    }

    private static Object finance() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < JR_TOPIC.length; i++) {
            list.add(obj("title", JR_TOPIC[i] + "最新动态", "link", "jr" + (i + 1) + ".html"));
        }
        return obj("showapi_res_code", 0, "showapi_res_body", obj("pagebean", obj("allNum", list.size(), "contentlist", list)));
    }

    private static Object phone(String phone) {
        String op = null, prov = null, city = null;
        for (String p : PHONE) {
            String[] f = p.split(" ");
            if (phone != null && phone.startsWith(f[0])) {
                op = f[1].equals("-") ? op : f[1];
                prov = f[2];
                city = f[3];
            }
        }
        return op == null ? obj("reason", "未知号段") : obj("result", obj("province", prov, "city", city, "operator", op));
    }
}
