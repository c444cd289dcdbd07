/* Stand-in for the face-analysis and merge services: a local HTTP server (JVM side, javax.imageio). */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * POST /analyze {"img":["data:...;base64,..."]} -> {"instance_1":{"gender":..,"race":{..}}}, or {} when the
 * image has a single colour (no face). POST /merge {"gender":g,..,"img":"data:...;base64,..."} ->
 * {"statusCode":200,"body":"data:image/png;base64,..."}, the image tinted pink (g = 2) or blue.
 * A body without an image gets {"statusCode":400,"error":..}. Run: java server.FaceServer [port].
 */
public class FaceServer implements HttpHandler {

    public static final int PORT = 8765;
    static final String[] RACES = {"asian", "black", "indian", "latino hispanic", "middle eastern", "white"};
    static HttpServer server;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new FaceServer());
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath();
        BufferedImage img = image(body);
        String answer;
        int code = 200;
        if (!path.equals("/analyze") && !path.equals("/merge")) {
            code = 404;
            answer = "{\"statusCode\":404,\"error\":\"no such service\"}";
        } else if (img == null) {
            code = 400;
            answer = "{\"statusCode\":400,\"error\":\"img is not an image\"}";
        } else if (path.equals("/analyze")) {
            answer = analyze(img);
        } else {
            Matcher g = Pattern.compile("\"gender\"\\s*:\\s*(\\d+)").matcher(body);
            answer = "{\"statusCode\":200,\"body\":\"data:image/png;base64," + merge(img, g.find() && g.group(1).equals("2")) + "\"}";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The first "img" string of the JSON body, decoded; null if there is none or it is not an image. */
    static BufferedImage image(String body) {
        Matcher m = Pattern.compile("\"img\"\\s*:\\s*\\[?\\s*\"([^\"]*)\"").matcher(body);
        if (!m.find()) return null;
        String data = m.group(1).replace("\\/", "/").replace("\\n", "").replace("\\r", "");
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
    }

    /** Gender from warm versus cool pixels; race scores from the hue of the mean colour. */
    static String analyze(BufferedImage img) {
        long r = 0, g = 0, b = 0;
        int first = img.getRGB(0, 0);
        boolean single = true;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int p = img.getRGB(x, y);
                single &= p == first;
                r += (p >> 16) & 255;
                g += (p >> 8) & 255;
                b += p & 255;
            }
        }
        if (single) return "{}";
        long n = (long) img.getWidth() * img.getHeight();
        float hue = java.awt.Color.RGBtoHSB((int) (r / n), (int) (g / n), (int) (b / n), null)[0];
        StringBuilder race = new StringBuilder();
        for (int i = 0; i < RACES.length; i++) {
            double d = Math.abs(hue * RACES.length - i);
            d = Math.min(d, RACES.length - d);
            race.append(i == 0 ? "" : ",").append('"').append(RACES[i]).append("\":")
                    .append(Math.round(100 / (1 + d * d) * 100) / 100.0);
        }
        String gender = r > b ? "Woman" : "Man";
        return "{\"instance_1\":{\"gender\":\"" + gender + "\",\"race\":{" + race + "}}}";
    }

    /** A copy of the image with a third of a tint mixed in, as base64 PNG. */
    static String merge(BufferedImage img, boolean woman) throws IOException {
        int tint = woman ? 0xFF69B4 : 0x4169E1;
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int p = img.getRGB(x, y), q = 0;
                for (int s = 0; s <= 16; s += 8) {
                    q |= ((((p >> s) & 255) * 2 + ((tint >> s) & 255)) / 3) << s;
                }
                out.setRGB(x, y, q);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "png", bytes);
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }
}
