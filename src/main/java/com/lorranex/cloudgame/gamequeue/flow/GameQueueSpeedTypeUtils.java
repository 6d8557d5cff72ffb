/*
 * Runs two speed-up flows for a queued game and handles their network results. The first fetches
 * the no-queue product list and then either offers to use a held "mjk" card or opens the purchase
 * screen. The second fetches all products and then does one of three things: it requests a
 * speed-up at once when permanent play time is positive, offers to use a "jsk" card, or opens the
 * purchase screen. Every request goes through GameQueueSPLoader with this singleton as the
 * callback, and onSuccess and onFail route by module name. The context and game id are stored by
 * the public check methods and read later in the callback, so a second check call made before the
 * first response overwrites them.
 */
package com.lorranex.cloudgame.gamequeue.flow;

import android.app.Activity;
import android.content.Context;
import android.text.Html;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.common.network.response.ComBaseResponse;
import com.jz.common.utils.ComBaseUtils;
import com.lorranex.cloudgame.common.utils.ComToastUtils;
import com.lorranex.cloudgame.gamequeue.aroute.GQArouteUtils;
import com.lorranex.cloudgame.gamequeue.event.GameQueueEventManager;
import com.lorranex.cloudgame.gamequeue.net.GameQueueApiCallback;
import com.lorranex.cloudgame.gamequeue.net.GameQueueSPLoader;
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueModel;
import com.lorranex.cloudgame.gamequeue.net.productmodel.GameQueueProductCard;
import com.lorranex.cloudgame.gamequeue.net.productmodel.GameQueueProductModel;
import com.lorranex.cloudgame.gamequeue.net.productmodel.GameQueueProductTime;
import com.lorranex.cloudgame.gamequeue.net.response.GameQueueProductAllResponse;
import com.lorranex.cloudgame.gamequeue.net.response.GameQueueResponse;
import com.lorranex.cloudgame.gamequeue.spcard.GameQueueSPResponse;
import com.lorranex.cloudgame.gamequeue.spcard.mode.GameQueueSPModel;
import com.lorranex.cloudgame.gamequeue.view.GameQueueDialogSpeedView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GameQueueSpeedTypeUtils implements GameQueueApiCallback {
    private volatile static GameQueueSpeedTypeUtils instance = null;

    /**
     * Lazily creates the single shared instance, so every flow and every callback run on the same
     * stored state.
     */
    public static synchronized GameQueueSpeedTypeUtils getInstance() {
        if (instance == null) {
            synchronized (GameQueueSpeedTypeUtils.class) {
                if (instance == null) {
                    instance = new GameQueueSpeedTypeUtils();
                }
            }
        }
        return instance;
    }

    private GameQueueSpeedTypeUtils() {

    }

    /**
     * Holds the latest no-queue product list; it is refilled on each successful
     * "GQ_CLIENT_PRODUCTS_NOQUEUE" response.
     */
    private ArrayList<GameQueueSPModel> listMJCardData = new ArrayList<GameQueueSPModel>();
    /**
     * Game id from the latest check call, read by the callback-driven steps that run after the
     * response arrives.
     */
    private String strGameId = "";
    /**
     * Held weakly so that this long-lived singleton does not keep an Activity alive after it
     * closes.
     */
    private WeakReference<Context> mContextRef;

    /**
     * Returns null when the context has been collected or its Activity is finishing, so callers
     * skip showing dialogs and starting screens.
     */
    private Context getLiveContext() {
        Context context = mContextRef == null ? null : mContextRef.get();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        return context;
    }

    /**
     * Stores the context and game id first, because the response handled in onSuccess under
     * "GQ_CLIENT_PRODUCTS_NOQUEUE" reads them.
     */
    public void checkGameQueueMJCard(Context context, String gameId) {
        this.mContextRef = new WeakReference<Context>(context);
        this.strGameId = gameId;
        GameQueueSPLoader.INSTANCE.getNoQueue(this);
    }

    /**
     * The last "mjk" entry in the list wins. For example, with two such entries holding 0 and 2
     * cards, count ends at 2 and the use dialog opens. With no such entry, count stays 0 and the
     * purchase screen opens with card type 0.
     */
    private void actionGameQueueMJCard() {
        Context context = getLiveContext();
        if (context == null) {
            return;
        }
        int count = 0;
        int card_type = 0;
        String title = "";
        for (GameQueueSPModel model : listMJCardData) {
            String strProductType = model.getProduct_type();
            if ("mjk".equals(strProductType)) {
                count = model.getNum();
                card_type = model.getProduct_id();
                title = model.getTitle();
                model.getPrice();
            }
        }
        if (count <= 0) {
            actionGameQueueSpeedBuyCard(3, card_type, strGameId, context.getClass().getSimpleName());
        } else {
            actionGameQueueSpeedUseMJK(title, strGameId, 3, card_type);
        }

    }

    /**
     * Shows a confirm dialog naming the product. Confirming sends the speed-up with this product
     * id; cancelling only dismisses. A game id that is not numeric makes Integer.valueOf throw
     * inside the click.
     */
    private void actionGameQueueSpeedUseMJK(String productName, final String game_Id, final int fast_type, final int productId) {
        Context context = getLiveContext();
        if (context == null) {
            return;
        }
        final GameQueueDialogSpeedView dialogSpeedDialog = new GameQueueDialogSpeedView(context);

        dialogSpeedDialog.create();
        dialogSpeedDialog.initSpeedCartTypeContent(Html.fromHtml(context.getResources().getString(R.string.game_queue_spcard_use_msg, productName)));
        dialogSpeedDialog.setCallback(new GameQueueDialogSpeedView.GameQueueSpeedDialogCallback() {
            @Override
            public void gameQueueSpeedDialogCallback(boolean isCancel) {
                dialogSpeedDialog.dismiss();
                if (!isCancel) {
                    GameQueueSPLoader.INSTANCE.gameQueueBySpeedUp(Integer.valueOf(game_Id), "2.0", fast_type, productId, GameQueueSpeedTypeUtils.this);
                }
            }
        });

        dialogSpeedDialog.show();
    }

    /**
     * The response arrives in onSuccess under "GQ_CLIENT_PRODUCT_ALL", which reads the context and
     * game id stored here.
     */
    public void checkGameQueueShiChangCard(Context context, String gameId) {
        mContextRef = new WeakReference<Context>(context);
        strGameId = gameId;
        GameQueueSPLoader.INSTANCE.productsAll(GameQueueSpeedTypeUtils.this);
    }

    /**
     * Checks in order: positive permanent play time, then held card count, then purchase. For
     * example, "30" as the play time sends fast type 5 with product id -1 whatever cards are held.
     * A time string that is not numeric throws.
     */
    private void actionGameQueueShiChangCard(GameQueueProductModel data) {
        GameQueueProductTime time = data.getProduct_time();
        List<GameQueueProductCard> listData = data.getProduct_list();

        int permanent_play_time = 0;
        if(time != null){
            String str = time.getPermanent_play_time();
            permanent_play_time = Integer.valueOf(str);
        }
        long card_type = 0;
        int count = 0;
        String title = "";
        // As with the other card list, the last "jsk" entry decides the id, count and title.
        for (GameQueueProductCard model : listData) {
            String strProductType = model.getProduct_type();
            if ("jsk".equals(strProductType)) {
                card_type = model.getProduct_id();
                count = model.getNum();
                title = model.getTitle();
            }
        }
        if (permanent_play_time > 0) {
            GameQueueSPLoader.INSTANCE.gameQueueBySpeedUp(Integer.valueOf(strGameId), "2.0", 5, -1, GameQueueSpeedTypeUtils.this);
        } else {
            if (count > 0) {
                // The product id is stored as a long and narrowed to int for the dialog and
                // request.
                actionGameQueueSpeedUseShiChangCard(title, strGameId, 7, (int) card_type);
            } else {
                Context context = getLiveContext();
                if (context == null) {
                    return;
                }
                // The purchase screen gets the fixed values 7 and 3 rather than the id found in
                // the list.
                actionGameQueueSpeedBuyCard(7, 3, strGameId, context.getClass().getSimpleName());
            }
        }
    }


    /**
     * Same confirm flow as the "mjk" dialog; only the fast type and product id passed in differ.
     */
    private void actionGameQueueSpeedUseShiChangCard(String productName, final String game_Id, final int fast_type, final int productId) {
        Context context = getLiveContext();
        if (context == null) {
            return;
        }
        final GameQueueDialogSpeedView dialogSpeedDialog = new GameQueueDialogSpeedView(context);

        dialogSpeedDialog.create();
        dialogSpeedDialog.initSpeedCartTypeContent(Html.fromHtml(context.getResources().getString(R.string.game_queue_spcard_use_msg, productName)));
        dialogSpeedDialog.setCallback(new GameQueueDialogSpeedView.GameQueueSpeedDialogCallback() {
            @Override
            public void gameQueueSpeedDialogCallback(boolean isCancel) {
                dialogSpeedDialog.dismiss();
                if (!isCancel) {
                    GameQueueSPLoader.INSTANCE.gameQueueBySpeedUp(Integer.valueOf(game_Id), "2.0", fast_type, productId, GameQueueSpeedTypeUtils.this);
                }
            }
        });

        dialogSpeedDialog.show();
    }

    /**
     * Parses the three string arguments and requests the speed-up at once, with no dialog. Any
     * string that is not numeric throws NumberFormatException here.
     */
    public void actionGameQueueSpeedByCardType(Context context, String fast_type, String card_type, String game_id) {
        int int_card_type = Integer.valueOf(card_type);
        int int_fast_type = Integer.valueOf(fast_type);
        GameQueueSPLoader.INSTANCE.gameQueueBySpeedUp(Integer.valueOf(game_id), "2.0", int_fast_type, int_card_type, GameQueueSpeedTypeUtils.this);
    }

    /**
     * Only line level 3 counts as success and is broadcast through the event manager; any other
     * level shows the failure toast, and null data is ignored.
     */
    private void actionGameQueueSpeedResult(GameQueueModel speedData) {
        if (null == speedData) {
            return;
        }
        if (3 == speedData.getLine_level()) {
            GameQueueEventManager.sendGameQueueSpeedByCard(speedData);
        } else {
            ComToastUtils.makeText(ComBaseUtils.getString(R.string.gq_speed_failed)).show();
        }
    }

    /**
     * Passes the caller's simple class name so the purchase screen knows where it was opened from.
     */
    private void actionGameQueueSpeedBuyCard(int fast_type, int card_type, String gameId, String preClassName) {
        Context context = getLiveContext();
        if (context == null) {
            return;
        }
        GQArouteUtils.startModuleMainJZProductActivity(context, fast_type, card_type, gameId, preClassName);
    }

    /**
     * Opens the VIP screen with the context passed in, with no liveness check.
     */
    public void actionGameQueueSpeedByVip(Context context, int fast_type, int card_type, String game_id, String preClassName, int view_type) {
        GQArouteUtils.startModuleMainJZVIPActivity(context, fast_type, card_type, game_id, preClassName, view_type);
    }

    /**
     * Routes each response by module name; a module not listed here is ignored.
     */
    @Override
    public void onSuccess(String module, ComBaseResponse response) {
        switch (module) {
            case "GQ_CLIENT_PRODUCTS_NOQUEUE":
                GameQueueSPResponse noQueueResponse = (GameQueueSPResponse) response;
                if (noQueueResponse != null && noQueueResponse.getData() != null) {
                    if (listMJCardData == null) {
                        listMJCardData = new ArrayList<GameQueueSPModel>();
                    }
                    // Cleared before refilling so entries from an earlier response cannot affect
                    // the card count.
                    listMJCardData.clear();
                    listMJCardData.addAll(noQueueResponse.getData());
                    actionGameQueueMJCard();
                } else {
                    ComToastUtils.makeText(ComBaseUtils.getString(R.string.gq_speed_card_failed)).show();
                }
                break;
            case "GQ_CLIENT_PRODUCT_ALL":
                GameQueueProductAllResponse productAllResponse = (GameQueueProductAllResponse) response;
                if (productAllResponse.getData() != null) {
                    actionGameQueueShiChangCard(productAllResponse.getData());
                } else {
                    ComToastUtils.makeText(ComBaseUtils.getString(R.string.gq_speed_failed)).show();
                }
                break;
            case "GQ_CLIENT_SPEED_SERVICE_QUEUE":
                GameQueueResponse speedQueueResponse = (GameQueueResponse) response;
                actionGameQueueSpeedResult(speedQueueResponse.getData());
                break;
        }
    }

    /**
     * Each module shows its own failure toast; the error code is not shown to the user.
     */
    @Override
    public void onFail(String module, String errorCode) {
        switch (module) {
            case "GQ_CLIENT_PRODUCTS_NOQUEUE":
                ComToastUtils.makeText(ComBaseUtils.getString(R.string.gq_speed_card_failed)).show();
                break;
            case "GQ_CLIENT_PRODUCT_ALL":
                ComToastUtils.makeText(ComBaseUtils.getString(R.string.gq_time_card_failed)).show();
                break;
            case "GQ_CLIENT_SPEED_SERVICE_QUEUE":
                ComToastUtils.makeText(ComBaseUtils.getString(R.string.gq_acceleration_failed)).show();
                break;
        }
    }
}
