// Stand-in for the app's cloud server: the images it hands out (invite QR codes by Debian's qrencode, template previews, placeholder pictures).
package com.cf.stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import javax.imageio.ImageIO;

final class Images {

    private Images() {
    }

    /** A QR code PNG of text by qrencode; without qrencode, a PNG that shows the text and says so. */
    static byte[] qrPng(String text) {
        Tools.Result r = Tools.run(List.of("qrencode", "-t", "PNG", "-s", "6", "-m", "2", "-o", "-", text), null, null, 20);
        if (r.ok() && r.out.length > 0) {
            return r.out;
        }
        return textPng(320, 320, "qrencode is not installed", text);
    }

    static byte[] textPng(int w, int h, String... lines) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
        int y = 24;
        for (String line : lines) {
            for (int i = 0; i < line.length(); i += 40) {
                g.drawString(line.substring(i, Math.min(line.length(), i + 40)), 8, y);
                y += 16;
            }
        }
        g.dispose();
        return png(img, "png");
    }

    /** A preview of segments on an A4 page (595 x 842 pt), scaled to width w. */
    static byte[] pagePng(List<float[]> segments, int w) {
        float scale = w / 595f;
        int h = Math.round(842 * scale);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(140, 153, 178));
        for (float[] s : segments) {
            g.setStroke(new BasicStroke(Math.max(0.5f, s[4] * scale), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            g.drawLine(Math.round(s[0] * scale), Math.round(s[1] * scale), Math.round(s[2] * scale), Math.round(s[3] * scale));
        }
        g.dispose();
        return png(img, "png");
    }

    /** A small picture for a path on one of the app's static hosts. */
    static byte[] placeholder(String path, String format) {
        BufferedImage img = new BufferedImage(120, 120, format.equals("jpg") ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(255, 196, 0));
        g.fillOval(10, 10, 100, 100);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString("VIP", 33, 70);
        g.dispose();
        byte[] b = png(img, format.equals("jpg") ? "jpeg" : format);
        return b.length > 0 ? b : path.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] png(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(img, format, b);
            return b.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
