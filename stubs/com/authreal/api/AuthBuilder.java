/*
 * Stand-in for the face and ID-card check SDK (a vendor device service no registry serves). In
 * place of the camera scan it asks for the name and ID number on the card, keeps the three frames
 * a scan would take (plain grey PNGs), hosted as the check service hosts them (an HTTP server on
 * 127.0.0.1, on a free port), and answers with the SDK's result JSON, the frames as http:// URLs:
 * an ID number that passes its check digit gives code 000000 and a passed comparison, any other
 * one fails with a message, and cancelling ends the check.
 */
package com.authreal.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AuthBuilder {

    public interface OnResultListener {
        void onResult(String result);
    }

    /** The hosted frames by name, and their server, started with the first frame. */
    private static final Map<String, byte[]> frames = new ConcurrentHashMap<>();
    private static HttpServer server;

    private final String bizNo;
    private final OnResultListener listener;

    public AuthBuilder(String bizNo, String appKey, String notifyUrl, OnResultListener listener) {
        this.bizNo = bizNo;
        this.listener = listener;
    }

    public void setFVSafeMode(FVSdk.FVSafeMode mode) {
    }

    public void faceAuth(Activity activity) {
        EditText name = new EditText(activity);
        name.setHint("姓名");
        EditText idNo = new EditText(activity);
        idNo.setHint("身份证号");
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(name);
        form.addView(idNo);
        new AlertDialog.Builder(activity)
                .setTitle("身份证与人脸识别")
                .setView(form)
                .setCancelable(false)
                .setNegativeButton("取消", (d, w) -> listener.onResult(result("100002", "用户取消", null, null)))
                .setPositiveButton("确定", (d, w) -> {
                    String id = idNo.getText().toString().trim().toUpperCase();
                    listener.onResult(validId(id) ? result("000000", "认证成功", name.getText().toString().trim(), id)
                            : result("100001", "身份证号码校验失败", null, null));
                })
                .show();
    }

    private String result(String code, String msg, String name, String idNo) {
        try {
            JSONObject json = new JSONObject().put("ret_code", code).put("ret_msg", msg).put("no_order", bizNo);
            if (name != null) {
                json.put("id_name", name).put("id_no", idNo).put("result_auth", "T")
                        .put("url_photoliving", frame("living"))
                        .put("url_frontcard", frame("front"))
                        .put("url_backcard", frame("back"));
            }
            return json.toString();
        } catch (JSONException | IOException e) {
            return "{\"ret_code\":\"100003\",\"ret_msg\":\"" + e.getMessage() + "\"}";
        }
    }

    private String frame(String part) throws IOException {
        String name = bizNo + "_" + part + ".png";
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        frames.put(name, out.toByteArray());
        return "http://127.0.0.1:" + server().getAddress().getPort() + "/" + name;
    }

    private static synchronized HttpServer server() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                byte[] frame = frames.get(exchange.getRequestURI().getPath().substring(1));
                if (frame == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    exchange.sendResponseHeaders(200, frame.length);
                    exchange.getResponseBody().write(frame);
                }
                exchange.close();
            });
            server.start();
        }
        return server;
    }

    /** The ID number's 18th character is the check digit of the first 17 (GB 11643). */
    private static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
