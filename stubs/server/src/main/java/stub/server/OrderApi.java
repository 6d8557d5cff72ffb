/*
 * Part of the stand-in backend (see StubServer): orders and their payment. order/v2 makes a pending order for a
 * product of the seed data (its amount from the product's price), refusing a second pending order of the user for
 * the same product; order/payment answers the WeChat pay parameters of the order, signed with the merchant key of
 * the seed data. An order turns paid only on a payment notice, which nothing here sends.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public final class OrderApi {
    /** pay_client of WeChat pay. */
    static final int WECHAT = 2;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final StubState state;

    private OrderApi(StubState state) {
        this.state = state;
    }

    public static void register(StubServer stub) {
        OrderApi api = new OrderApi(stub.state);
        stub.route("POST", "/order/v2", api::placeOrder);
        stub.route("POST", "/order/payment", api::payment);
    }

    private Object placeOrder(Call call) throws StubError {
        StubState.User user = call.user();
        String productId = call.param("product_id");
        JsonObject product = product(productId);
        int num = call.param("product_num") == null ? 1 : Math.max(1, Integer.parseInt(call.param("product_num")));
        synchronized (state) {
            for (StubState.Order order : state.orders()) {
                if (order.user_id == user.id && order.product_id.equals(productId) && "pending".equals(order.status)) {
                    throw new StubError(UserApi.REFUSED, "该商品已有待支付订单");
                }
            }
            StubState.Order order = new StubState.Order();
            order.user_id = user.id;
            order.device_id = call.request.getHeader("Device-Id");
            order.channel_code = call.request.getHeader("App-Channel");
            order.order_sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (100000 + RANDOM.nextInt(900000));
            order.product_id = productId;
            order.product_num = num;
            order.product_price = product.get("price").getAsDouble();
            order.product_value = product.has("value") ? product.get("value").getAsInt() : 0;
            order.amount = order.product_price * num;
            return state.addOrder(order);
        }
    }

    private Object payment(Call call) throws StubError {
        StubState.User user = call.user();
        StubState.Order order = state.order(String.valueOf(call.param("order_sn")));
        if (order == null || order.user_id != user.id) throw new StubError(UserApi.REFUSED, "订单不存在");
        if (!"pending".equals(order.status)) throw new StubError(UserApi.REFUSED, "订单已支付");
        if (!String.valueOf(WECHAT).equals(call.param("pay_client"))) throw new StubError(UserApi.REFUSED, "不支持的支付方式");

        JsonObject merchant = state.seed.getAsJsonObject("wechat_pay");
        Map<String, String> payInfo = new TreeMap<>();
        payInfo.put("appid", merchant.get("appid").getAsString());
        payInfo.put("partnerid", merchant.get("partnerid").getAsString());
        // The prepay id is made up here from the order number and random hex, whereas a real
        // merchant server gets it from WeChat Pay's unified-order call, so WeChat does not know
        // this id.
        payInfo.put("prepayid", "wx" + order.order_sn + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
        payInfo.put("package", "Sign=WXPay");
        payInfo.put("noncestr", Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
        payInfo.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        payInfo.put("sign", sign(payInfo, merchant.get("key").getAsString()));
        synchronized (state) {
            order.pay_client = WECHAT;
            order.prepay_id = payInfo.get("prepayid");
        }

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pay_info", StubServer.GSON.toJson(payInfo));
        data.put("pay_type", call.param("pay_type"));
        data.put("pay_client", String.valueOf(WECHAT));
        return data;
    }

    private JsonObject product(String productId) throws StubError {
        if (productId != null && state.seed.has("products")) {
            for (JsonElement product : state.seed.getAsJsonArray("products")) {
                if (product.getAsJsonObject().get("id").getAsString().equals(productId)) return product.getAsJsonObject();
            }
        }
        throw new StubError(UserApi.REFUSED, "商品不存在");
    }

    /** WeChat pay's MD5 signature: the sorted key=value pairs joined with &, then &key=, upper-case hex. */
    private static String sign(Map<String, String> sorted, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        text.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
