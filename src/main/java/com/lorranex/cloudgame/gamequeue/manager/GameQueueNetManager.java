/*
 * Drives a cloud-game queue through chained asynchronous requests to GameQueueLoader and reports
 * outcomes through caller-supplied callbacks. The main path runs game details, then game status,
 * then queue config, then the queue application. Each step starts the next one only from its own
 * success handler, so the order is fixed, and a failed request in that chain reports
 * onGameQueueFail(0, message) when a callback is given. Game details and queue config are cached
 * as JSON strings through GameQueueSPHelper, which is the only state shared between calls. The
 * config entry is reset to "" when config is absent or its request fails. The remaining static
 * methods poll, cancel, check the user's queue or fetch details on their own, without the chain.
 */
package com.lorranex.cloudgame.gamequeue.manager;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.common.network.response.ComBaseResponse;
import com.jz.common.utils.ComBaseUtils;
import com.jz.common.utils.ComGsonUtils;
import com.lorranex.cloudgame.common.utils.ComLoggerUtils;
import com.lorranex.cloudgame.gamequeue.callback.GameQueueCallback;
import com.lorranex.cloudgame.gamequeue.callback.GameQueueCheckUserStatusCallback;
import com.lorranex.cloudgame.gamequeue.callback.GameQueueDetailsCallback;
import com.lorranex.cloudgame.gamequeue.callback.GameQueueFinishCallback;
import com.lorranex.cloudgame.gamequeue.net.GameQueueApiCallback;
import com.lorranex.cloudgame.gamequeue.net.GameQueueLoader;
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueConfigModel;
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueFastNum;
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueGameDetailsModel;
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueModel;
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueSpeedUpType;
import com.lorranex.cloudgame.gamequeue.net.response.GameQueueGameDetailsResponse;
import com.lorranex.cloudgame.gamequeue.net.response.GameQueueQueueConfigResponse;
import com.lorranex.cloudgame.gamequeue.net.response.GameQueueResponse;
import com.lorranex.cloudgame.gamequeue.sp.GameQueueSPHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and the class holds no instance state, so calls can come from anywhere
 * without setup; all results arrive later through callbacks, not return values.
 */
public class GameQueueNetManager {

    /**
     * Shared log tag for most lines here; the raw config dumps use the separate tag
     * "tag_gq_new_params" instead.
     */
    private static final String TAG = "GameQueueNetManager";

    /**
     * 执行获取游戏详情的API请求
     *
     * @param gameId     游戏ID
     * @param fast_type  加速类型
     * @param statusCallback 状态回调
     */
    public static void actionGetGameDetail(String gameId, int fast_type, GameQueueCallback statusCallback) {
        // gameId must be a decimal integer string. Integer.valueOf below throws
        // NumberFormatException for input like "abc" or null before any request is sent, and in
        // that case no callback is ever called.
        ComLoggerUtils.getInstance().DShort(TAG, "开始获取游戏详情: gameId=" + gameId + ", fast_type=" + fast_type);

        // 使用管理器进行API调用
        GameQueueLoader.INSTANCE.getGameDetails(
                Integer.valueOf(gameId), new GameQueueApiCallback() {
                    @Override
                    public void onSuccess(String message, ComBaseResponse response) {
                        ComLoggerUtils.getInstance().DShort(TAG, "游戏详情请求成功: gameId=" + gameId);

                        // The loader is expected to hand back a GameQueueGameDetailsResponse here;
                        // a null response passes the cast and is handled by the check below.
                        GameQueueGameDetailsResponse detailsResponse = (GameQueueGameDetailsResponse) response;
                        // All three conditions must hold to continue: a response, code 0, and
                        // non-null data. For example, code 1 with data still takes the failure
                        // branch.
                        if (detailsResponse != null && detailsResponse.code == 0 && detailsResponse.getData() != null) {
                            GameQueueGameDetailsModel detailsModel = detailsResponse.getData();

                            // 缓存游戏基本信息
                            GameQueueSPHelper.putGameInfo(ComGsonUtils.GsonString(detailsResponse.getData()));

                            ComLoggerUtils.getInstance().DShort(TAG, "游戏详情已缓存");

                            // 继续获取游戏存档信息
                            ComLoggerUtils.getInstance().DShort(TAG, "开始获取游戏存档信息");
                            // The details cache is written before the chain moves on; gameId,
                            // fast_type and the callback pass through unchanged to the status
                            // step.
                            actionGetGameStatus(gameId, fast_type, statusCallback);
                        } else {
                            ComLoggerUtils.getInstance().DShort(TAG, "游戏详情响应异常: response=" + (detailsResponse != null ? "code=" + detailsResponse.code : "null"));
                            if (statusCallback != null) {
                                // Failure code is always 0 in this chain; here the message comes
                                // from a string resource, and no later step runs.
                                statusCallback.onGameQueueFail(0, ComBaseUtils.getString(R.string.gq_error_game_detail_response));
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        ComLoggerUtils.getInstance().DShort(TAG, "游戏详情请求失败: gameId=" + gameId + ", error=" + message);
                        if (statusCallback != null) {
                            // Only the message is forwarded; errorCode from the loader is dropped,
                            // so callers always see code 0.
                            statusCallback.onGameQueueFail(0, message);
                        }
                    }
                }
        );
    }

    /**
     * 获取游戏存档信息
     */
    private static void actionGetGameStatus(String gameId, int fast_type, GameQueueCallback statusCallback) {
        ComLoggerUtils.getInstance().DShort(TAG, "开始获取游戏存档: gameId=" + gameId + ", fast_type=" + fast_type);

        // 使用管理器进行API调用
        GameQueueLoader.INSTANCE.getGameStatus(
                gameId, new GameQueueApiCallback() {
                    @Override
                    public void onSuccess(String message, ComBaseResponse response) {
                        ComLoggerUtils.getInstance().DShort(TAG, "游戏存档请求成功: gameId=" + gameId);

                        // The status response is only logged, never checked, so the chain goes on
                        // to the config step even when the response is null or holds any content.
                        if (response != null) {
                            ComLoggerUtils.getInstance().DShort(TAG, "存档响应: " + ComGsonUtils.GsonString(response));
                        }
                        ComLoggerUtils.getInstance().DShort(TAG, "开始请求排队配置信息");
                        actionRequeGameQueue(gameId, fast_type, statusCallback);
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        ComLoggerUtils.getInstance().DShort(TAG, "游戏存档请求失败: gameId=" + gameId + ", error=" + message);
                        if (statusCallback != null) {
                            // A status failure stops the chain before config is requested, so the
                            // cached config is left as it was.
                            statusCallback.onGameQueueFail(0, message);
                        }
                    }
                }
        );
    }

    /**
     * 请求排队配置信息V2
     */
    public static void actionRequeGameQueue(String gameId, int fast_type, GameQueueCallback statusCallback) {
        // Being public, this entry point can be called directly, which skips the details and
        // status steps and their caching.
        ComLoggerUtils.getInstance().DShort(TAG, "开始请求排队配置: gameId=" + gameId + ", fast_type=" + fast_type);

        // 使用管理器进行API调用
        GameQueueLoader.INSTANCE.actionRequestQueueConfig(
                gameId, new GameQueueApiCallback() {
                    @Override
                    public void onSuccess(String message, ComBaseResponse response) {
                        ComLoggerUtils.getInstance().DShort(TAG, "排队配置请求成功: gameId=" + gameId);

                        GameQueueQueueConfigResponse configResponse = (GameQueueQueueConfigResponse) response;
                        GameQueueConfigModel configModel = configResponse.getData();

                        // Starts empty and stays empty when config or its list is null; it is
                        // passed to the apply step in every success case.
                        List<GameQueueFastNum> fastNumList = new ArrayList<>();
                        if (configModel != null) {
                            ComLoggerUtils.getInstance().DShort(TAG, "=== 排队配置信息 ===");
                            ComLoggerUtils.getInstance().DShort(TAG, "配置列表数量: " + (configModel.getList() != null ? configModel.getList().size() : 0));

                            ComLoggerUtils.getInstance().DShort("tag_gq_new_params", "--config---:" + ComGsonUtils.GsonString(configModel));
                            // Overwrites any previously cached config with this game's config as
                            // JSON.
                            GameQueueSPHelper.putGameQueueConfig(ComGsonUtils.GsonString(configModel));
                            // 构建fast_show_num列表
                            if (configModel.getList() != null) {
                                // Builds one GameQueueFastNum per speed-up type, in server order,
                                // copying fast_type and fast_show_num into num. For example, types
                                // [{fast_type 1, fast_show_num 3}, {fast_type 2, fast_show_num 5}]
                                // yield [(1,3), (2,5)].
                                for (GameQueueSpeedUpType speedUpType : configModel.getList()) {
                                    GameQueueFastNum fastNum = new GameQueueFastNum();
                                    fastNum.setFast_type(speedUpType.getFast_type());
                                    fastNum.setNum(speedUpType.getFast_show_num());
                                    fastNumList.add(fastNum);

                                    ComLoggerUtils.getInstance().DShort(TAG, "加速类型: " + speedUpType.getFast_type() + ", 显示数量: " + speedUpType.getFast_show_num());
                                }
                            }
                            ComLoggerUtils.getInstance().DShort(TAG, "==================");
                        } else {
                            ComLoggerUtils.getInstance().DShort(TAG, ComBaseUtils.getString(R.string.gq_error_queue_config_empty));
                            // Writing "" replaces config cached by an earlier call, so readers of
                            // the cache do not get another game's config.
                            GameQueueSPHelper.putGameQueueConfig("");
                        }

                        // 直接申请排队，使用传入的fast_type
                        ComLoggerUtils.getInstance().DShort(TAG, "开始申请游戏排队");
                        // The queue is applied for even without config. fast_type is the caller's
                        // value and is not checked against the config list.
                        actionApplyGameQueue(gameId, fast_type, fastNumList, statusCallback);
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        ComLoggerUtils.getInstance().DShort(TAG, "排队配置请求失败: gameId=" + gameId + ", error=" + message);
                        // On a config failure the cache is cleared as well, and the chain stops
                        // without applying.
                        GameQueueSPHelper.putGameQueueConfig("");
                        if (statusCallback != null) {
                            statusCallback.onGameQueueFail(0, message);
                        }
                    }
                }
        );
    }

    /**
     * 申请游戏排队
     *
     * @param gameId 游戏ID
     * @param fastType 加速类型
     * @param fastNumList 加速数量列表
     * @param statusCallback 状态回调
     */
    private static void actionApplyGameQueue(String gameId, int fastType, List<GameQueueFastNum> fastNumList,
                                             GameQueueCallback statusCallback) {
        // The last step of the chain; fastNumList carries the config-derived counts only as a
        // fallback for the response.
        ComLoggerUtils.getInstance().DShort(TAG, "开始申请游戏排队: gameId=" + gameId + ", fast_type=" + fastType);

        // 使用管理器进行API调用
        GameQueueLoader.INSTANCE.actionRequestQueueV2(gameId, fastType,
                new GameQueueApiCallback() {
                    @Override
                    public void onSuccess(String message, ComBaseResponse response) {
                        ComLoggerUtils.getInstance().DShort(TAG, "申请游戏排队请求成功: gameId=" + gameId);
                        // A null response passes this cast and is handled below.
                        GameQueueResponse resp = (GameQueueResponse) response;
                        if (resp != null) {
                            GameQueueModel model = resp.getData();
                            // When the model or the callback is null, the outcome is only logged
                            // and neither onGameQueueStart nor onGameQueueFail is called.
                            if (model != null && statusCallback != null) {
                                // 设置fast_show_num
                                if (model.getFast_show_num() == null) {
                                    // A fast_show_num sent by the server is kept; the
                                    // config-derived list fills it only when the server omitted
                                    // it. An empty list is set if config was missing.
                                    model.setFast_show_num(fastNumList);
                                }
                                ComLoggerUtils.getInstance().DShort(TAG, "排队申请成功，开始排队流程");
                                // The model goes to onGameQueueStart, which is the same callback
                                // actionCheckUserGameQueue uses.
                                statusCallback.onGameQueueStart(model);
                            } else {
                                ComLoggerUtils.getInstance().DShort(TAG,
                                        ComBaseUtils.getString(R.string.gq_error_queue_apply_response) + ": model=" + (model != null ? "有数据" : "null"));
                            }
                        } else {
                            // An empty response is logged only; the caller gets no callback.
                            ComLoggerUtils.getInstance().DShort(TAG, ComBaseUtils.getString(R.string.gq_error_queue_apply_empty));
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        ComLoggerUtils.getInstance().DShort(TAG, "申请游戏排队请求失败: gameId=" + gameId + ", error=" + message);
                        if (statusCallback != null) {
                            // Apply failures use the same code-0 convention as the earlier steps.
                            statusCallback.onGameQueueFail(0, message);
                        }
                    }
                }
        );
    }

    /**
     * 查询游戏排队情况
     *
     * @param gameId           游戏ID
     * @param roomId           房间ID
     * @param statusCallback   状态回调
     */
    public static void actionCheckGameQueueByGameV2(String gameId, String roomId, GameQueueCallback statusCallback) {
        // A single status query for an existing queue entry, independent of the chain. The literal
        // "2.0" is passed to the loader as-is.
        ComLoggerUtils.getInstance().DShort(TAG, "开始查询游戏排队情况: gameId=" + gameId + ", roomId=" + roomId);

        // 使用管理器进行API调用
        GameQueueLoader.INSTANCE.checkGameQueueByGameV2(gameId,
                roomId,
                "2.0", new GameQueueApiCallback() {
                    @Override
                    public void onSuccess(String message, ComBaseResponse response) {
                        ComLoggerUtils.getInstance().DShort(TAG, "查询游戏排队情况请求成功: gameId=" + gameId + ", roomId=" + roomId);
                        // Unlike the apply step, the response is used without a null check before
                        // getData.
                        GameQueueResponse resp = (GameQueueResponse) response;
                        if (statusCallback != null) {
                            GameQueueModel model = resp.getData();
                            // The model may be null and is still delivered to onGameQueueResult,
                            // so implementers must handle a null result.
                            if (model != null) {
                                ComLoggerUtils.getInstance().DShort(TAG, "排队情况: position=" + model.getPosition() +
                                        ", can_alloc_gp=" + model.getCan_alloc_gp());
                            }
                            statusCallback.onGameQueueResult(model);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        ComLoggerUtils.getInstance().DShort(TAG, "查询游戏排队情况请求失败: gameId=" + gameId + ", roomId=" + roomId + ", error=" + message);
                        statusCallback.onGameQueueFail(0, message);
                    }
                });
    }

    /**
     * 取消游戏排队
     *
     * @param roomId            房间ID
     * @param apiCallback      接口回调
     */
    public static void actionCancleGameQueueByGame(String roomId, GameQueueApiCallback apiCallback) {
        // Wraps the loader callback only to log, then forwards both outcomes unchanged, errorCode
        // included. apiCallback must be non-null, since both paths call it directly.
        ComLoggerUtils.getInstance().DShort(TAG, "开始取消排队: roomId=" + roomId);

        // 使用管理器进行API调用
        GameQueueLoader.INSTANCE.cancleGameQueue(roomId, new GameQueueApiCallback() {
            @Override
            public void onSuccess(String message, ComBaseResponse response) {
                ComLoggerUtils.getInstance().DShort(TAG, "取消排队请求成功: roomId=" + roomId);
                apiCallback.onSuccess(message, response);
            }

            @Override
            public void onFail(String errorCode, String message) {
                ComLoggerUtils.getInstance().DShort(TAG, "取消排队请求失败: roomId=" + roomId + ", error=" + message);
                apiCallback.onFail(errorCode, message);
            }
        });
    }

    /**
     * 检查用户游戏排队信息
     *
     * @param statusCallback 状态回调
     */
    public static void actionCheckUserGameQueue(GameQueueCallback statusCallback) {
        // Looks up the user's current queue entry without a game ID; no caching happens on this
        // path.
        ComLoggerUtils.getInstance().DShort(TAG, "开始检查用户游戏排队信息");

        // 使用管理器进行API调用
        GameQueueLoader.INSTANCE.checkUserGameQueueV2(
                new GameQueueApiCallback() {
                    @Override
                    public void onSuccess(String message, ComBaseResponse response) {
                        ComLoggerUtils.getInstance().DShort(TAG, "检查用户游戏排队信息请求成功");
                        GameQueueResponse responseData = (GameQueueResponse) response;
                        if (statusCallback != null) {
                            GameQueueModel model = responseData.getData();
                            if (model != null) {
                                ComLoggerUtils.getInstance().DShort(TAG, "用户排队信息: gameId=" + model.getGame_id() + ", position=" + model.getPosition());
                            }
                            // The result, possibly null, goes to onGameQueueStart, the same
                            // callback a fresh application uses. Implementers cannot tell the two
                            // sources apart from the call alone.
                            statusCallback.onGameQueueStart(model);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        ComLoggerUtils.getInstance().DShort(TAG, "检查用户游戏排队信息请求失败: error=" + message);
                        statusCallback.onGameQueueFail(0, message);
                    }
                }
        );
    }

    /**
     * 检查用户游戏排队配置（内部方法）
     */
    private static void actionCheckUserGameQueueConfig(String gameId, GameQueueModel model, GameQueueCheckUserStatusCallback callback) {

        // 使用管理器进行API调用
        GameQueueLoader.INSTANCE.actionRequestQueueConfig(
                gameId, new GameQueueApiCallback() {
                    @Override
                    public void onSuccess(String message, ComBaseResponse response) {
                        GameQueueQueueConfigResponse configResponse = (GameQueueQueueConfigResponse) response;
                        GameQueueConfigModel configModel = configResponse.getData();
                        // Config is fetched and cached. The model passed in by the caller, not
                        // anything from this response, is returned when config exists.
                        if (configModel != null) {
                            ComLoggerUtils.getInstance().DShort("tag_gq_new_params", "--check---user--config---:" + ComGsonUtils.GsonString(configModel));
                            GameQueueSPHelper.putGameQueueConfig(ComGsonUtils.GsonString(configModel));
                            callback.checkUserGameQueueCallback(model);
                        } else {
                            GameQueueSPHelper.putGameQueueConfig("");
                            // A missing config yields null to the callback, after the cached
                            // config is cleared.
                            callback.checkUserGameQueueCallback(null);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        GameQueueSPHelper.putGameQueueConfig("");
                        // A request failure is reported the same way as missing config: cache
                        // cleared, callback given null, no error message.
                        callback.checkUserGameQueueCallback(null);
                    }
                }
        );
    }

    /**
     * Sends the same query as actionCheckGameQueueByGameV2 but reports only usable results,
     * through GameQueueFinishCallback.
     */
    public static void actionCheckFinishGameQueue(String gameId, String roomId, GameQueueFinishCallback statusCallback) {
        GameQueueLoader.INSTANCE.checkGameQueueByGameV2(gameId,
                roomId,
                "2.0", new GameQueueApiCallback() {
                    @Override
                    public void onSuccess(String message, ComBaseResponse response) {
                        if (response != null) {
                            GameQueueResponse resp = (GameQueueResponse) response;
                            GameQueueModel model = resp.getData();
                            // A null response, a null model or a model whose game_id is 0 is
                            // dropped without any callback.
                            if (statusCallback != null && model != null && model.getGame_id() != 0) {
                                statusCallback.checkGameQueueFinishCallback(resp.getData());
                            }
                        }
                    }

                    // Failures are ignored: neither the callback nor a log line is triggered.
                    @Override
                    public void onFail(String errorCode, String message) {
                    }
                });
    }


    /**
     * Fetches details on its own and reports success as a boolean with the model. gameId has the
     * same integer-string precondition as actionGetGameDetail.
     */
    public static void actionGameQueueGameDetail(String gameId, GameQueueDetailsCallback detailsCallback) {
        GameQueueLoader.INSTANCE.getGameDetails(
                Integer.valueOf(gameId), new GameQueueApiCallback() {
                    @Override
                    public void onSuccess(String message, ComBaseResponse response) {
                        GameQueueGameDetailsResponse detailsResponse = (GameQueueGameDetailsResponse) response;
                        // Caching requires code 0, but the callback below checks only for data.
                        // For example, code 1 with data reports true without updating the cache.
                        if (detailsResponse.code == 0 && detailsResponse.getData() != null) {
                            // 缓存游戏基本信息
                            GameQueueSPHelper.putGameInfo(ComGsonUtils.GsonString(detailsResponse.getData()));
                        }
                        if (detailsCallback != null&&detailsResponse.getData() != null) {
                            detailsCallback.gameQueueDetailCallback(true,detailsResponse.getData());
                        }else{
                            if (detailsCallback != null) {
                                detailsCallback.gameQueueDetailCallback(false,null);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String message) {
                        if (detailsCallback != null) {
                            // A request failure reports false with a null model, the same as an
                            // empty response.
                            detailsCallback.gameQueueDetailCallback(false,null);
                        }
                    }
                }
        );
    }
    /**
     * 筛选游戏图标
     *
     * @param gamesPickList 游戏图片列表
     * @return 筛选后的游戏图标URL
     */
    private static String getGameIconFromPics(List<GameQueueGameDetailsModel.GamesPicsModel> gamesPickList) {
        // Any exception inside, including one from a getter, is caught and turns into "".
        try {
            // Null and empty lists both yield "" at once.
            if (gamesPickList == null || gamesPickList.isEmpty()) {
                ComLoggerUtils.getInstance().DShort(TAG, ComBaseUtils.getString(R.string.gq_error_game_pics_empty));
                return "";
            }
            ComLoggerUtils.getInstance().DShort(TAG, "开始筛选游戏图标，图片数量: " + gamesPickList.size());
            // Scans in list order and returns the first non-null entry whose position_type is 2.
            // For example, [type 1 url a, type 2 url b, type 2 url c] gives b.
            for (GameQueueGameDetailsModel.GamesPicsModel picsModel : gamesPickList) {
                if (picsModel != null && picsModel.getPosition_type() == 2) {
                    String url = picsModel.getUrl();
                    ComLoggerUtils.getInstance().DShort(TAG, "找到游戏图标: position_type=" + picsModel.getPosition_type() + ", url=" + url);
                    // An entry that matches but has a null url returns "" rather than going on to
                    // the fallback.
                    return url != null ? url : "";
                }
            }
            ComLoggerUtils.getInstance().DShort(TAG, "未找到position_type==2的图片");
            if (!gamesPickList.isEmpty()) {
                // With no type-2 match, the first element is used whatever its type. If that first
                // element is null, the result is "" even when later entries exist: [null, type 1
                // url x] ends at the final return.
                GameQueueGameDetailsModel.GamesPicsModel firstModel = gamesPickList.get(0);
                if (firstModel != null) {
                    String firstUrl = firstModel.getUrl();
                    ComLoggerUtils.getInstance().DShort(TAG, "使用第一个图片作为备选: url=" + firstUrl);
                    return firstUrl != null ? firstUrl : "";
                }
            }
            return "";
        } catch (Exception e) {
            ComLoggerUtils.getInstance().DShort(TAG, "筛选游戏图标异常: " + e.getMessage());
            return "";
        }
    }
}
