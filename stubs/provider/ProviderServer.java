/*
 * Stand-in for the IPTV provider, for runs and tries on this machine only. A real provider (an
 * Xtream Codes panel with its M3U playlist and XMLTV guide files) can't be had here, so this small
 * server answers the same calls from the catalogue in catalogue.txt next to this file:
 *   /player_api.php?username=&password=[&action=...]  account info, categories, lists, vod/series
 *                                                      info, short EPG (Base64 titles as panels send)
 *   /get.php?username=&password=&type=m3u_plus[&output=ts|m3u8]   M3U with url-tvg -> xmltv.php
 *   /playlist.m3u   the same M3U without credentials in its own address (url-tvg -> /epg.xml)
 *   /tv-only.m3u    live channels only (no radio, movies or series)
 *   /xmltv.php?username=&password=  and  /epg.xml    XMLTV guide, times relative to now
 *   /live/U/P/{id}.{ext}  /movie/U/P/{id}.{ext}  /series/U/P/{episodeId}.{ext}   a silent WAV
 *   /logo/{name}.png  /poster/{name}.png  /backdrop/{name}.png    solid-colour PNGs
 * Every stream address answers with the same kind of file whatever its extension: 8 kHz 16-bit
 * mono PCM silence in a WAV container (players recognise it by its header), with byte ranges.
 * Binds 127.0.0.1 only. Start: java stubs/provider/ProviderServer.java [port, default 8080]
 * [catalogue path, default stubs/provider/catalogue.txt or ./catalogue.txt]. Logs each request.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProviderServer {
    record Account(String user, String pass, String status, int expDays, int maxCons) {}
    record Category(String kind, String id, String name, boolean adult) {}
    record Live(int id, int num, String name, String cat, String epgId, String logo, boolean radio, boolean missing) {}
    record Movie(int id, String name, String cat, String rating, int addedDays, String ext, int secs,
                 String genre, String plot, String cast, String director, boolean infoError) {}
    record Series(int id, String name, String cat, String rating, String genre, String plot, String cast, boolean infoError) {}
    record Episode(int id, int seriesId, int season, int num, String title, String ext, int secs, String plot) {}
    record Show(String title, String desc) {}

    static final List<Account> accounts = new ArrayList<>();
    static final List<Category> categories = new ArrayList<>();
    static final List<Live> lives = new ArrayList<>();
    static final List<Movie> movies = new ArrayList<>();
    static final List<Series> seriesList = new ArrayList<>();
    static final List<Episode> episodes = new ArrayList<>();
    static final Map<String, List<Show>> shows = new HashMap<>();
    static final Map<String, byte[]> cache = new ConcurrentHashMap<>();
    static final long SLOT = 1800, STARTED = System.currentTimeMillis() / 1000;
    /**
     * Every live channel is served as a 60-second file that ends, whereas a real provider's live
     * stream keeps running.
     */
    static final int LIVE_SECS = 60;
    static final DateTimeFormatter XMLTV_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter PANEL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    static int port;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = args.length > 1 ? Path.of(args[1])
                : Files.exists(Path.of("stubs/provider/catalogue.txt")) ? Path.of("stubs/provider/catalogue.txt") : Path.of("catalogue.txt");
        load(file);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.createContext("/", ProviderServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.printf("IPTV provider stand-in on http://127.0.0.1:%d (catalogue %s: %d accounts, %d channels, %d movies, %d series)%n",
                port, file, accounts.size(), lives.size(), movies.size(), seriesList.size());
    }

    static void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            for (int i = 0; i < f.length; i++) f[i] = f[i].trim();
            String flags = f[f.length - 1];
            switch (f[0]) {
                case "account" -> accounts.add(new Account(f[1], f[2], f[3], Integer.parseInt(f[4]), Integer.parseInt(f[5])));
                case "category" -> categories.add(new Category(f[1], f[2], f[3], f.length > 4 && f[4].contains("adult")));
                case "live" -> lives.add(new Live(Integer.parseInt(f[1]), Integer.parseInt(f[2]), f[3], f[4], f[5], f[6],
                        f.length > 7 && flags.contains("radio"), f.length > 7 && flags.contains("missing")));
                case "show" -> shows.computeIfAbsent(f[1], k -> new ArrayList<>()).add(new Show(f[2], f[3]));
                case "movie" -> movies.add(new Movie(Integer.parseInt(f[1]), f[2], f[3], f[4], Integer.parseInt(f[5]), f[6],
                        Integer.parseInt(f[7]), f[8], f[9], f[10], f[11], f.length > 12 && flags.contains("info_error")));
                case "more" -> {
                    for (int i = 0; i < Integer.parseInt(f[4]); i++)
                        movies.add(new Movie(Integer.parseInt(f[3]) + i, f[5] + " " + (i + 1), f[2], "6.0", 30 + i, "mp4",
                                Integer.parseInt(f[6]), "", f[5] + " number " + (i + 1) + ".", "", "", false));
                }
                case "series" -> seriesList.add(new Series(Integer.parseInt(f[1]), f[2], f[3], f[4], f[5], f[6], f[7],
                        f.length > 8 && flags.contains("info_error")));
                case "episode" -> episodes.add(new Episode(Integer.parseInt(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3]),
                        Integer.parseInt(f[4]), f[5], f[6], Integer.parseInt(f[7]), f[8]));
                default -> throw new IOException("Unknown catalogue record: " + line);
            }
        }
    }

    static void handle(HttpExchange ex) {
        try {
            route(ex);
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) {}
        } finally {
            ex.close();
            System.out.printf("%s %s %s %s -> %d UA=%s%n", PANEL_TIME.format(Instant.now()), ex.getRequestMethod(),
                    ex.getRequestURI(), ex.getProtocol(), ex.getResponseCode(), ex.getRequestHeaders().getFirst("User-Agent"));
        }
    }

    static void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) q.put(dec(p.substring(0, eq)), dec(p.substring(eq + 1)));
            else if (!p.isEmpty()) q.put(dec(p), "");
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port);
        Account a = login(q.get("username"), q.get("password"));
        Account first = accounts.stream().filter(ProviderServer::active).findFirst().orElseThrow();
        switch (path) {
            case "/player_api.php" -> playerApi(ex, q, base, a);
            case "/get.php" -> {
                if (!active(a)) { deny(ex); return; }
                String output = "m3u8".equals(q.get("output")) || "hls".equals(q.get("output")) ? "m3u8" : "ts";
                sendM3u(ex, m3u(base, a, output, true, base + "/xmltv.php?username=" + enc(a.user) + "&password=" + enc(a.pass)));
            }
            case "/playlist.m3u" -> sendM3u(ex, m3u(base, first, "ts", true, base + "/epg.xml"));
            case "/tv-only.m3u" -> sendM3u(ex, m3u(base, first, "ts", false, base + "/epg.xml"));
            case "/xmltv.php" -> {
                if (!active(a)) { deny(ex); return; }
                send(ex, 200, "application/xml; charset=utf-8", xmltv(base).getBytes(StandardCharsets.UTF_8));
            }
            case "/epg.xml" -> send(ex, 200, "application/xml; charset=utf-8", xmltv(base).getBytes(StandardCharsets.UTF_8));
            default -> {
                String[] parts = path.split("/");
                if (parts.length == 3 && Set.of("logo", "poster", "backdrop").contains(parts[1]) && parts[2].endsWith(".png")) {
                    send(ex, 200, "image/png", png(parts[1], parts[2]));
                } else if (parts.length == 5 && Set.of("live", "movie", "series").contains(parts[1])) {
                    media(ex, parts);
                } else {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    static Account login(String user, String pass) {
        return accounts.stream().filter(a -> a.user.equals(user) && a.pass.equals(pass)).findFirst().orElse(null);
    }

    static boolean active(Account a) {
        return a != null && a.status.equalsIgnoreCase("Active");
    }

    static void deny(HttpExchange ex) throws IOException {
        send(ex, 401, "text/plain", "Invalid username or password".getBytes(StandardCharsets.UTF_8));
    }

    // ---- player_api.php ------------------------------------------------------------------

    static void playerApi(HttpExchange ex, Map<String, String> q, String base, Account a) throws IOException {
        String action = q.getOrDefault("action", "");
        // Panels answer HTTP 200 with auth 0 to a wrong login, whatever the action.
        if (a == null) { json(ex, 200, obj("user_info", obj("auth", 0))); return; }
        if (action.isEmpty()) { json(ex, 200, accountInfo(a, base)); return; }
        if (!active(a)) { json(ex, 200, accountInfo(a, base)); return; }
        long now = System.currentTimeMillis() / 1000;
        String cat = q.get("category_id");
        switch (action) {
            case "get_live_categories" -> json(ex, 200, categoryList("live"));
            case "get_vod_categories" -> json(ex, 200, categoryList("vod"));
            case "get_series_categories" -> json(ex, 200, categoryList("series"));
            case "get_live_streams" -> json(ex, 200, lives.stream().filter(l -> cat == null || cat.equals(l.cat)).map(l -> obj(
                    "num", l.num, "name", l.name, "stream_type", l.radio ? "radio_streams" : "live", "stream_id", l.id,
                    "stream_icon", img(base, "logo", l.logo), "epg_channel_id", l.epgId.isEmpty() ? null : l.epgId,
                    "added", String.valueOf(STARTED - 30 * 86400), "is_adult", "0", "category_id", l.cat,
                    "category_ids", List.of(Integer.parseInt(l.cat)), "custom_sid", "", "tv_archive", 0,
                    "direct_source", "", "tv_archive_duration", 0)).toList());
            case "get_vod_streams" -> {
                List<Object> out = new ArrayList<>();
                for (Movie m : movies) if (cat == null || cat.equals(m.cat)) out.add(obj(
                        "num", out.size() + 1, "name", m.name, "stream_type", "movie", "stream_id", m.id,
                        "stream_icon", img(base, "poster", "movie" + m.id), "rating", m.rating, "rating_5based", half(m.rating),
                        "added", String.valueOf(STARTED - m.addedDays * 86400L), "is_adult", adult("vod", m.cat) ? "1" : "0",
                        "category_id", m.cat, "category_ids", List.of(Integer.parseInt(m.cat)),
                        "container_extension", m.ext, "custom_sid", "", "direct_source", "", "year", year(m.name)));
                json(ex, 200, out);
            }
            case "get_series" -> {
                List<Object> out = new ArrayList<>();
                for (Series s : seriesList) if (cat == null || cat.equals(s.cat)) out.add(seriesInfo(base, s, out.size() + 1));
                json(ex, 200, out);
            }
            case "get_vod_info" -> {
                Movie m = movies.stream().filter(x -> String.valueOf(x.id).equals(q.get("vod_id"))).findFirst().orElse(null);
                if (m == null) { json(ex, 200, obj("info", List.of(), "movie_data", List.of())); return; }
                if (m.infoError) { json(ex, 500, obj("error", "Internal Server Error")); return; }
                String poster = img(base, "poster", "movie" + m.id);
                json(ex, 200, obj(
                        "info", obj("tmdb_id", "", "name", m.name, "o_name", m.name, "cover_big", poster, "movie_image", poster,
                                "releasedate", year(m.name) + "-06-01", "youtube_trailer", "", "director", m.director,
                                "actors", m.cast, "cast", m.cast, "description", m.plot, "plot", m.plot, "age", "", "country", "",
                                "genre", m.genre, "backdrop_path", List.of(img(base, "backdrop", "movie" + m.id)),
                                "duration_secs", m.secs, "duration", hms(m.secs), "bitrate", 0, "rating", m.rating),
                        "movie_data", obj("stream_id", m.id, "name", m.name, "added", String.valueOf(STARTED - m.addedDays * 86400L),
                                "category_id", m.cat, "container_extension", m.ext, "custom_sid", "", "direct_source", "")));
            }
            case "get_series_info" -> {
                Series s = seriesList.stream().filter(x -> String.valueOf(x.id).equals(q.get("series_id"))).findFirst().orElse(null);
                if (s == null) { json(ex, 200, obj("seasons", List.of(), "info", List.of(), "episodes", List.of())); return; }
                if (s.infoError) { json(ex, 500, obj("error", "Internal Server Error")); return; }
                Map<String, List<Object>> bySeason = new TreeMap<>(Comparator.comparingInt(Integer::parseInt));
                for (Episode e : episodes) if (e.seriesId == s.id) bySeason.computeIfAbsent(String.valueOf(e.season), k -> new ArrayList<>()).add(obj(
                        "id", String.valueOf(e.id), "episode_num", e.num, "title", e.title, "container_extension", e.ext,
                        "info", obj("movie_image", img(base, "backdrop", "episode" + e.id), "plot", e.plot, "duration_secs", e.secs,
                                "duration", hms(e.secs), "releasedate", "", "rating", ""),
                        "custom_sid", "", "added", String.valueOf(STARTED - 86400), "season", e.season, "direct_source", ""));
                List<Object> seasons = new ArrayList<>();
                bySeason.forEach((n, eps) -> seasons.add(obj("air_date", "", "episode_count", eps.size(), "id", Integer.parseInt(n),
                        "name", "Season " + n, "overview", "", "season_number", Integer.parseInt(n),
                        "cover", img(base, "poster", "series" + s.id), "cover_big", img(base, "poster", "series" + s.id))));
                json(ex, 200, obj("seasons", seasons, "info", seriesInfo(base, s, 1), "episodes", bySeason));
            }
            case "get_short_epg" -> {
                Live l = lives.stream().filter(x -> String.valueOf(x.id).equals(q.get("stream_id"))).findFirst().orElse(null);
                List<Object> out = new ArrayList<>();
                int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 4;
                Base64.Encoder b64 = Base64.getEncoder();
                for (int i = 0; l != null && !l.epgId.isEmpty() && i < limit; i++) {
                    long start = now / SLOT * SLOT + i * SLOT;
                    Show s = showAt(l, start);
                    out.add(obj("id", String.valueOf(start / SLOT), "epg_id", "1",
                            "title", b64.encodeToString(s.title.getBytes(StandardCharsets.UTF_8)), "lang", "en",
                            "start", PANEL_TIME.format(Instant.ofEpochSecond(start)), "end", PANEL_TIME.format(Instant.ofEpochSecond(start + SLOT)),
                            "description", b64.encodeToString(s.desc.getBytes(StandardCharsets.UTF_8)), "channel_id", l.epgId,
                            "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(start + SLOT)));
                }
                json(ex, 200, obj("epg_listings", out));
            }
            default -> json(ex, 200, List.of());
        }
    }

    static Map<String, Object> accountInfo(Account a, String base) {
        long now = System.currentTimeMillis() / 1000;
        String hostPort = base.substring("http://".length());
        int colon = hostPort.lastIndexOf(':');
        // The expiry is worked out afresh from now on each request, so it never draws nearer, and
        // active_cons is always 0; a real panel reports a fixed expiry date and the current
        // connection count.
        return obj(
                "user_info", obj("username", a.user, "password", a.pass, "message", active(a) ? "Welcome to the stand-in provider" : "Account " + a.status,
                        "auth", 1, "status", a.status, "exp_date", String.valueOf(now + a.expDays * 86400L), "is_trial", "0",
                        "active_cons", "0", "created_at", String.valueOf(STARTED - 365 * 86400L),
                        "max_connections", String.valueOf(a.maxCons), "allowed_output_formats", List.of("m3u8", "ts")),
                "server_info", obj("url", colon > 0 ? hostPort.substring(0, colon) : hostPort,
                        "port", colon > 0 ? hostPort.substring(colon + 1) : "80", "https_port", "", "server_protocol", "http",
                        "rtmp_port", "", "timezone", "UTC", "timestamp_now", now, "time_now", PANEL_TIME.format(Instant.ofEpochSecond(now))));
    }

    static List<Object> categoryList(String kind) {
        List<Object> out = new ArrayList<>();
        for (Category c : categories) if (c.kind.equals(kind)) out.add(obj("category_id", c.id, "category_name", c.name, "parent_id", 0));
        return out;
    }

    static Map<String, Object> seriesInfo(String base, Series s, int num) {
        return obj("num", num, "name", s.name, "series_id", s.id, "cover", img(base, "poster", "series" + s.id),
                "plot", s.plot, "cast", s.cast, "director", "", "genre", s.genre, "releaseDate", year(s.name) + "-01-01",
                "last_modified", String.valueOf(STARTED - s.id % 100 * 86400L), "rating", s.rating, "rating_5based", half(s.rating),
                "backdrop_path", List.of(img(base, "backdrop", "series" + s.id)), "youtube_trailer", "",
                "episode_run_time", "2", "category_id", s.cat, "category_ids", List.of(Integer.parseInt(s.cat)), "year", year(s.name));
    }

    // ---- M3U and XMLTV -----------------------------------------------------------------------

    static String m3u(String base, Account a, String output, boolean everything, String epgUrl) {
        StringBuilder sb = new StringBuilder("#EXTM3U url-tvg=\"" + epgUrl + "\" x-tvg-url=\"" + epgUrl + "\"\n");
        String creds = "/" + a.user + "/" + a.pass + "/";
        for (Live l : lives) {
            if (l.radio && !everything) continue;
            sb.append("#EXTINF:-1 tvg-id=\"").append(l.epgId).append("\" tvg-name=\"").append(l.name)
                    .append("\" tvg-logo=\"").append(img(base, "logo", l.logo)).append("\" group-title=\"").append(categoryName("live", l.cat))
                    .append("\" tvg-chno=\"").append(l.num).append(l.radio ? "\" radio=\"true\"," : "\",").append(l.name).append('\n')
                    .append(base).append("/live").append(creds).append(l.id).append('.').append(output).append('\n');
        }
        if (!everything) return sb.toString();
        for (Movie m : movies) {
            sb.append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"").append(m.name).append("\" tvg-logo=\"").append(img(base, "poster", "movie" + m.id))
                    .append("\" group-title=\"").append(categoryName("vod", m.cat)).append("\",").append(m.name).append('\n')
                    .append(base).append("/movie").append(creds).append(m.id).append('.').append(m.ext).append('\n');
        }
        for (Series s : seriesList) for (Episode e : episodes) if (e.seriesId == s.id) {
            sb.append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"").append(e.title).append("\" tvg-logo=\"").append(img(base, "poster", "series" + s.id))
                    .append("\" group-title=\"").append(categoryName("series", s.cat)).append("\",").append(e.title).append('\n')
                    .append(base).append("/series").append(creds).append(e.id).append('.').append(e.ext).append('\n');
        }
        return sb.toString();
    }

    /** Programmes from four hours before now to a day after, so some fall before any two-hour window. */
    static String xmltv(String base) {
        long now = System.currentTimeMillis() / 1000, from = now / SLOT * SLOT - 8 * SLOT, to = now / SLOT * SLOT + 48 * SLOT;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"provider stand-in\">\n");
        for (Live l : lives) if (!l.epgId.isEmpty())
            sb.append("  <channel id=\"").append(xml(l.epgId)).append("\"><display-name>").append(xml(l.name))
                    .append("</display-name><icon src=\"").append(xml(img(base, "logo", l.logo))).append("\"/></channel>\n");
        for (Live l : lives) if (!l.epgId.isEmpty()) for (long t = from; t < to; t += SLOT) {
            Show s = showAt(l, t);
            sb.append("  <programme start=\"").append(XMLTV_TIME.format(Instant.ofEpochSecond(t))).append("\" stop=\"")
                    .append(XMLTV_TIME.format(Instant.ofEpochSecond(t + SLOT))).append("\" channel=\"").append(xml(l.epgId))
                    .append("\"><title lang=\"en\">").append(xml(s.title)).append("</title><desc lang=\"en\">").append(xml(s.desc))
                    .append("</desc></programme>\n");
        }
        return sb.append("</tv>\n").toString();
    }

    /** The show in a channel's slot; the same slot gives the same show in the XMLTV and the short EPG. */
    static Show showAt(Live l, long slotStart) {
        List<Show> list = shows.get(l.epgId);
        if (list == null || list.isEmpty()) return new Show(l.name + " programme", "On " + l.name + ".");
        return list.get((int) (slotStart / SLOT % list.size()));
    }

    static String categoryName(String kind, String id) {
        return categories.stream().filter(c -> c.kind.equals(kind) && c.id.equals(id)).map(Category::name).findFirst().orElse("Uncategorized");
    }

    static boolean adult(String kind, String id) {
        return categories.stream().anyMatch(c -> c.kind.equals(kind) && c.id.equals(id) && c.adult);
    }

    // ---- streams and images ------------------------------------------------------------------

    static void media(HttpExchange ex, String[] parts) throws IOException {
        // Only the login is checked here. The account's max_connections is reported but not
        // enforced, whereas a real panel limits concurrent streams per account.
        if (!active(login(parts[2], parts[3]))) { deny(ex); return; }
        String file = parts[4];
        int dot = file.lastIndexOf('.');
        String id = dot > 0 ? file.substring(0, dot) : file;
        int secs = switch (parts[1]) {
            case "live" -> lives.stream().filter(l -> String.valueOf(l.id).equals(id) && !l.missing).findFirst().map(l -> LIVE_SECS).orElse(-1);
            case "movie" -> movies.stream().filter(m -> String.valueOf(m.id).equals(id)).findFirst().map(Movie::secs).orElse(-1);
            default -> episodes.stream().filter(e -> String.valueOf(e.id).equals(id)).findFirst().map(Episode::secs).orElse(-1);
        };
        if (secs < 0) { send(ex, 404, "text/plain", "Stream not found".getBytes(StandardCharsets.UTF_8)); return; }
        byte[] data = cache.computeIfAbsent("wav" + secs, k -> wav(secs));
        long from = 0, to = data.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] r = range.substring(6).split("-", 2);
            if (r[0].isEmpty()) from = Math.max(0, data.length - Long.parseLong(r[1]));
            else {
                from = Long.parseLong(r[0]);
                if (r.length > 1 && !r[1].isEmpty()) to = Math.min(to, Long.parseLong(r[1]));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            send(ex, 206, "audio/wav", Arrays.copyOfRange(data, (int) from, (int) to + 1));
        } else {
            send(ex, 200, "audio/wav", data);
        }
    }

    /** A WAV file of the given length: 8 kHz, 16-bit, mono PCM silence. */
    static byte[] wav(int secs) {
        int rate = 8000, dataLen = secs * rate * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + dataLen).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataLen).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataLen);
        return b.array();
    }

    /** A solid-colour PNG whose colour follows the name, with a darker band along the bottom. */
    static byte[] png(String kind, String file) {
        return cache.computeIfAbsent(kind + "/" + file, k -> {
            int w = kind.equals("logo") ? 128 : kind.equals("poster") ? 200 : 320, h = kind.equals("logo") ? 128 : kind.equals("poster") ? 300 : 180;
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            Color colour = Color.getHSBColor(Math.floorMod(file.hashCode(), 360) / 360f, 0.55f, 0.85f);
            g.setColor(colour);
            g.fillRect(0, 0, w, h);
            g.setColor(colour.darker());
            g.fillRect(0, h * 3 / 4, w, h / 4);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(image, "png", out); } catch (IOException e) { throw new RuntimeException(e); }
            return out.toByteArray();
        });
    }

    // ---- small helpers -----------------------------------------------------------------------

    static void sendM3u(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "audio/x-mpegurl; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void json(HttpExchange ex, int code, Object value) throws IOException {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, value);
        send(ex, code, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static void writeJson(StringBuilder sb, Object v) {
        if (v == null) sb.append("null");
        else if (v instanceof Number || v instanceof Boolean) sb.append(v);
        else if (v instanceof Map<?, ?> m) {
            sb.append('{');
            boolean firstEntry = true;
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (!firstEntry) sb.append(',');
                firstEntry = false;
                writeJson(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof Collection<?> c) {
            sb.append('[');
            boolean firstItem = true;
            for (Object o : c) {
                if (!firstItem) sb.append(',');
                firstItem = false;
                writeJson(sb, o);
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char ch : v.toString().toCharArray()) {
                switch (ch) {
                    case '"' -> sb.append("\\\"");
                    case '\\' -> sb.append("\\\\");
                    case '\n' -> sb.append("\\n");
                    case '/' -> sb.append("\\/"); // panels escape slashes, as PHP's json_encode does
                    default -> { if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch)); else sb.append(ch); }
                }
            }
            sb.append('"');
        }
    }

    static String img(String base, String kind, String name) {
        if (name == null || name.isEmpty()) return "";
        return name.startsWith("http") ? name : base + "/" + kind + "/" + name + ".png";
    }

    static String year(String name) {
        Matcher m = Pattern.compile("\\((\\d{4})\\)").matcher(name);
        return m.find() ? m.group(1) : "";
    }

    static String half(String rating) {
        try { return String.valueOf(Math.round(Double.parseDouble(rating) * 5) / 10.0); } catch (NumberFormatException e) { return "0"; }
    }

    static String hms(int secs) {
        return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
