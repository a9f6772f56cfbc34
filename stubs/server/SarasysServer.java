// Stand-in for the app's server: a small HTTP server on the loopback address that answers the
// app's requests from what they carry and from its data file, stubs/server/datos.txt.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SarasysServer {
    public static final Path DATA = Path.of("stubs/server/datos.txt");

    public final HttpServer http;
    String appKey;
    final List<String[]> users = new ArrayList<>();
    final List<String[]> phrases = new ArrayList<>();
    /** The attendance marks and the photos received and kept. */
    public final List<JSONObject> marks = Collections.synchronizedList(new ArrayList<>());
    public final List<byte[]> photos = Collections.synchronizedList(new ArrayList<>());

    public SarasysServer(int port) throws IOException {
        for (String line : Files.readAllLines(DATA, StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 2) continue;
            if (f[0].equals("clave")) appKey = f[1];
            else if (f[0].equals("frase")) phrases.add(f);
            else users.add(f);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/registro", this::register);
        route("/frases", this::phrases);
        route("/marca", this::mark);
        http.createContext("/foto", this::photo);
        http.start();
    }

    interface Answer {
        JSONObject answer(JSONObject in) throws Exception;
    }

    /** Serves the app's form requests, whose body is "name=[{...}]", with a JSON reply. */
    void route(String path, Answer answer) {
        http.createContext(path, ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String out;
            try {
                out = answer.answer(new JSONArray(body.substring(body.indexOf('=') + 1)).getJSONObject(0)).toString();
            } catch (Exception e) {
                out = "{\"axiza\":\"500\",\"axize\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
            }
            reply(ex, out);
        });
    }

    static void reply(HttpExchange ex, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /** Registration: ppz the RUC, qqz md5(ruc@@user@+password), rrz the application key. */
    JSONObject register(JSONObject in) throws Exception {
        JSONObject out = new JSONObject().put("axiza", "170").put("axize", "Usuario o clave incorrectos")
                .put("axizi", "").put("axizo", "").put("axizu", "0").put("axiya", "0");
        if (!in.optString("rrz").equals(appKey)) {
            return out.put("axiza", "171").put("axize", "Clave de aplicación no válida");
        }
        for (int i = 0; i < users.size(); i++) {
            String[] u = users.get(i);
            if (u[0].equals(in.optString("ppz")) && md5(u[0] + "@@" + u[2] + "@+" + u[3]).equals(in.optString("qqz"))) {
                long colleagues = users.stream().filter(o -> o[0].equals(u[0])).count();
                out.put("axiza", "165").put("axize", "Registro correcto").put("axizi", u[4]).put("axizo", u[1])
                        .put("axizu", String.valueOf(i + 1)).put("axiya", String.valueOf(colleagues));
            }
        }
        return out;
    }

    /** The phrases of the day, code 1500 each; a wrong application key gets code 1400 and none. */
    JSONObject phrases(JSONObject in) throws Exception {
        JSONArray data = new JSONArray();
        boolean known = in.optString("rrz").equals(appKey);
        List<String[]> answer = known ? phrases : List.<String[]>of(new String[]{"", "0", "Clave de aplicación no válida", ""});
        for (String[] p : answer) {
            data.put(new JSONObject().put("mamba", known ? "1500" : "1400").put("mambo", p[1]).put("mambu", "1")
                    .put("mambe", p[2]).put("mambi", p[3]));
        }
        return new JSONObject().put("data", data);
    }

    /** A mark (ruc, usuario, equipo, fecha, tipo, posicion, direccion, obs): kept when its RUC and user are registered. */
    JSONObject mark(JSONObject in) throws Exception {
        for (String[] u : users) {
            if (u[0].equals(in.optString("ruc")) && u[2].equals(in.optString("usuario"))) {
                marks.add(in);
                return new JSONObject().put("axiza", "165").put("axize", "Asistencia registrada");
            }
        }
        return new JSONObject().put("axiza", "172").put("axize", "Usuario no registrado");
    }

    /** A mark's photo: multipart with the field forgaz (the application key) and the file part pic. */
    void photo(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String key = null;
        byte[] pic = null;
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String value = part.substring(head + 4, part.length() - 2);
            if (part.substring(0, head).contains("name=\"forgaz\"")) key = value;
            if (part.substring(0, head).contains("name=\"pic\"")) pic = value.getBytes(StandardCharsets.ISO_8859_1);
        }
        boolean kept = appKey.equals(key) && pic != null;
        if (kept) photos.add(pic);
        reply(ex, kept ? "{\"axiza\":\"1300\"}" : "{\"axiza\":\"1301\"}");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        new SarasysServer(port);
        System.out.println("Sarasys stand-in server on http://127.0.0.1:" + port + "/");
    }
}
