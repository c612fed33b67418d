/*
 * Stand-in for the servers that the app talks to and these machines lack: the OMS API (api/...),
 * the passport login service (api/users/sessions) and the CDN (client/android.json and the
 * records' pictures), all on one port of 127.0.0.1. Its answers are computed from the data file
 * (stubs/stub-data.json) and from the requests. Protobuf bodies use the field numbers of the app's
 * message classes; errors are JSON {"error":{"code":…,"message":…}} with a 4xx status.
 * By hand (see the README): java -cp <the app's class path> stubserver.StubServer [port] [data file]
 */
package stubserver;

import cn.ralnofen.core.OMSRecordModelProtos.OMSRecord;

import com.google.gson.Gson;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StubServer {
    static class Data {
        List<User> users;
        List<Exam> exams;
        List<Location> locations;
        List<ExamLocation> examLocations;
        List<String> clients;
        List<Record> records;
        Update update;
        String picture;
    }

    static class User {
        String email;
        String password;
    }

    static class Exam {
        long id;
        String name;
    }

    static class Location {
        long id;
        String name;
        int seats;
    }

    static class ExamLocation {
        long id;
        long exam;
        long location;
    }

    public static class Record {
        long id;
        String user;
        String type;
        String status;
        String description;
        String createdAt;
        String attachment;
        long location;
        Examinee examinee;
    }

    static class Examinee {
        long id;
        String name;
        String username;
        int seat;
    }

    static class Update {
        int version;
        String link;
    }

    private static final String SESSION_COOKIE = "SESSION";
    private static final Pattern EXAM_LOCATIONS = Pattern.compile("/api/exams/(\\d+)/locations");
    private static final Pattern SEAT_CLIENT = Pattern.compile("/api/locations/(\\d+)/seats/(-?\\d+)/client");

    private final Gson gson = new Gson();
    private final Data data;
    private final HttpServer http;
    /** Session token to the email of the user who logged in with it. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** "exam-location/<id>/<seat>" or "location/<id>/<seat>" to the client id logged in or bound there. */
    private final Map<String, String> seats = new ConcurrentHashMap<>();

    private StubServer(Data data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(Path dataFile, int port) throws IOException {
        return new StubServer(new Gson().fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), Data.class), port);
    }

    /** The address that the app's setting (NetworkUtil.server, property oms.server) takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Paths.get(args.length > 1 ? args[1] : "stubs/stub-data.json"),
                args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange);
            if (method.equals("GET") && path.equals("/client/android.json")) {
                send(exchange, 200, "application/json", gson.toJson(data.update).getBytes(StandardCharsets.UTF_8));
            } else if (!path.startsWith("/api/")) {
                picture(exchange, path.substring(1));
            } else if (method.equals("POST") && path.equals("/api/users/sessions")) {
                login(exchange, fields(body));
            } else {
                String email = sessions.get(cookie(exchange));
                if (email == null) {
                    error(exchange, 401, "USER_NOT_FOUND", "Please log in first");
                    return;
                }
                api(exchange, method, path, query, body, email);
            }
        } catch (RuntimeException e) {
            error(exchange, 400, "BAD_REQUEST", String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String method, String path, Map<String, String> query, byte[] body,
                     String email) throws IOException {
        Matcher examLocations = EXAM_LOCATIONS.matcher(path);
        Matcher seatClient = SEAT_CLIENT.matcher(path);
        if (method.equals("GET") && path.equals("/api/records")) {
            records(exchange, email, number(query, "limit"), number(query, "before"), number(query, "after"));
        } else if (method.equals("GET") && path.equals("/api/exams")) {
            Comparator<Exam> byId = Comparator.comparingLong(exam -> exam.id);
            Stream<Exam> exams = data.exams.stream().sorted("true".equals(query.get("asc")) ? byId : byId.reversed());
            sendPage(exchange, query, data.exams.size(), exams.map(exam -> new Proto().varint(1, exam.id).string(2, exam.name)));
        } else if (method.equals("GET") && examLocations.matches()) {
            long examId = Long.parseLong(examLocations.group(1));
            List<ExamLocation> ofExam = data.examLocations.stream().filter(it -> it.exam == examId).collect(Collectors.toList());
            sendPage(exchange, query, ofExam.size(), ofExam.stream()
                    .map(it -> new Proto().varint(1, it.id).message(3, location(location(it.location)))));
        } else if (method.equals("GET") && path.equals("/api/locations")) {
            sendPage(exchange, query, data.locations.size(), data.locations.stream().map(StubServer::location));
        } else if (method.equals("POST") && path.equals("/api/mobile/scan_login")) {
            Map<Integer, Object> request = fields(body);
            ExamLocation examLocation = data.examLocations.stream()
                    .filter(it -> it.id == number(request, 2)).findFirst().orElse(null);
            if (examLocation == null) {
                error(exchange, 404, "EXAM_LOCATION_NOT_FOUND", "No such exam location");
            } else {
                takeSeat(exchange, "exam-location/" + examLocation.id, location(examLocation.location),
                        (int) number(request, 3), string(request, 1));
            }
        } else if (method.equals("POST") && seatClient.matches()) {
            Location location = location(Long.parseLong(seatClient.group(1)));
            if (location == null) {
                error(exchange, 404, "LOCATION_NOT_FOUND", "No such location");
            } else {
                takeSeat(exchange, "location/" + location.id, location,
                        Integer.parseInt(seatClient.group(2)), string(fields(body), 1));
            }
        } else {
            error(exchange, 404, "NOT_FOUND", "No such resource: " + method + " " + path);
        }
    }

    private void login(HttpExchange exchange, Map<Integer, Object> request) throws IOException {
        if (string(request, 4).isEmpty() || string(request, 5).isEmpty()) {
            error(exchange, 400, "CAPTCHA_REQUIRED", "Please pass the captcha first");
            return;
        }
        String email = string(request, 1);
        boolean known = data.users.stream().anyMatch(user -> user.email.equals(email) && user.password.equals(string(request, 2)));
        if (!known) {
            error(exchange, 400, "WRONG_EMAIL_OR_PASSWORD", "Wrong email or password");
            return;
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, email);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/");
        send(exchange, 200, "application/json", gson.toJson(Collections.singletonMap("email", email)).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The user's records, newest first: those with ids below before (all when 0) and above after,
     * at most limit of them.
     */
    private void records(HttpExchange exchange, String email, long limit, long before, long after) throws IOException {
        List<Record> mine = data.records.stream().filter(record -> record.user.equals(email))
                .sorted(Comparator.comparingLong((Record record) -> record.id).reversed()).collect(Collectors.toList());
        List<Record> matching = mine.stream().filter(record -> (before == 0 || record.id < before) && record.id > after)
                .collect(Collectors.toList());
        Proto response = new Proto();
        matching.stream().limit(limit).forEach(record -> response.message(1, record(record)));
        response.varint(2, matching.size() > limit ? 1 : 0)
                .varint(3, before != 0 && mine.stream().anyMatch(record -> record.id >= before) ? 1 : 0);
        send(exchange, 200, "application/x-protobuf", response.toByteArray());
    }

    /** A record as OMSRecordProfile. */
    public Proto record(Record record) {
        Instant createdAt = Instant.parse(record.createdAt);
        Examinee examinee = record.examinee;
        return new Proto().varint(1, record.id)
                .varint(2, OMSRecord.Type.valueOf(record.type).getNumber())
                .varint(3, OMSRecord.Status.valueOf(record.status).getNumber())
                .string(4, record.description)
                .message(5, new Proto().varint(1, createdAt.getEpochSecond()).varint(2, createdAt.getNano()))
                .string(6, record.attachment)
                .message(7, location(location(record.location)))
                .message(8, new Proto().varint(1, examinee.id).string(2, examinee.username)
                        .varint(3, examinee.seat).string(6, examinee.name));
    }

    /** A record by id, for the tests that check what the app makes of one. */
    public Record recordById(long id) {
        return data.records.stream().filter(record -> record.id == id).findFirst().orElse(null);
    }

    /** A location as OMSLocationProfile or OMSLocationListProfile: id, name and seat count. */
    private static Proto location(Location location) {
        return new Proto().varint(1, location.id).string(2, location.name).varint(4, location.seats);
    }

    private Location location(long id) {
        return data.locations.stream().filter(location -> location.id == id).findFirst().orElse(null);
    }

    private void takeSeat(HttpExchange exchange, String place, Location location, int seat, String clientId) throws IOException {
        if (!data.clients.contains(clientId)) {
            error(exchange, 404, "CLIENT_NOT_FOUND", "Unknown client: " + clientId);
        } else if (seat < 1 || seat > location.seats) {
            error(exchange, 400, "SEAT_OUT_OF_RANGE", location.name + " has seats 1 to " + location.seats + ", not " + seat);
        } else {
            seats.put(place + "/" + seat, clientId);
            send(exchange, 200, "application/x-protobuf", new byte[0]);
        }
    }

    /** Page page (from 0) of limit items, with the total count as field 1 and the items as field 2. */
    private void sendPage(HttpExchange exchange, Map<String, String> query, int total, Stream<Proto> items) throws IOException {
        long limit = number(query, "limit");
        Proto response = new Proto().varint(1, total);
        items.skip(number(query, "page") * limit).limit(limit).forEach(item -> response.message(2, item));
        send(exchange, 200, "application/x-protobuf", response.toByteArray());
    }

    /** The picture for a record's attachment, by the attachment's name or with a _<time>.png suffix. */
    private void picture(HttpExchange exchange, String name) throws IOException {
        boolean known = data.records.stream().anyMatch(record -> !record.attachment.isEmpty()
                && (name.equals(record.attachment) || name.startsWith(record.attachment + "_") && name.endsWith(".png")));
        if (known) {
            send(exchange, 200, "image/png", Base64.getDecoder().decode(data.picture));
        } else {
            error(exchange, 404, "NOT_FOUND", "No such picture: " + name);
        }
    }

    private void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        Map<String, String> error = new HashMap<>();
        error.put("code", code);
        error.put("message", message);
        send(exchange, status, "application/json",
                gson.toJson(Collections.singletonMap("error", error)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String cookie(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                    return pair[1];
                }
            }
        }
        return "";
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        return query;
    }

    private static long number(Map<?, ?> map, Object key) {
        Object value = map.get(key);
        return value == null ? 0 : value instanceof Long ? (Long) value : Long.parseLong(value.toString());
    }

    private static String string(Map<Integer, Object> fields, int field) {
        Object value = fields.get(field);
        return value == null ? "" : value.toString();
    }

    /** A protobuf message's varint fields as Long and its length-delimited fields as String, by number. */
    public static Map<Integer, Object> fields(byte[] body) {
        try {
            CodedInputStream input = CodedInputStream.newInstance(body);
            Map<Integer, Object> fields = new HashMap<>();
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                switch (tag & 7) {
                    case 0:
                        fields.put(tag >>> 3, input.readInt64());
                        break;
                    case 2:
                        fields.put(tag >>> 3, input.readStringRequireUtf8());
                        break;
                    default:
                        input.skipField(tag);
                }
            }
            return fields;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes a protobuf message field by field; a field at its default (0, "") is left out. */
    public static final class Proto {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final CodedOutputStream output = CodedOutputStream.newInstance(bytes);

        public Proto varint(int field, long value) {
            try {
                if (value != 0) {
                    output.writeInt64(field, value);
                }
                return this;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public Proto string(int field, String value) {
            try {
                if (value != null && !value.isEmpty()) {
                    output.writeString(field, value);
                }
                return this;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public Proto message(int field, Proto message) {
            try {
                output.writeByteArray(field, message.toByteArray());
                return this;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public byte[] toByteArray() {
            try {
                output.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
