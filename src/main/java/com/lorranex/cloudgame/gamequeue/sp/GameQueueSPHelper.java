/*
 * Persists game-queue state in shared preferences, under keys from GameQueueSPKeyTypes plus one
 * literal key, storing objects as Gson JSON strings. The object getters read with an empty-string
 * default and return null for an empty value. Clearing is therefore done by writing an empty
 * string, not by removing the key. The update methods read the stored object, change its fields
 * and write it back, with no locking between the read and the write.
 */
package com.lorranex.cloudgame.gamequeue.sp;

import com.lorranex.cloudgame.common.preferences.ComSPUtils;
import com.lorranex.cloudgame.common.sp.ComSPHelper;
import com.jz.common.utils.ComBaseUtils;
import com.jz.common.utils.ComGsonUtils;
import com.lorranex.cloudgame.gamequeue.db.entry.GameQueueEntry;
import com.lorranex.cloudgame.gamequeue.db.entry.GameQueuePositionEntry;
import com.lorranex.cloudgame.gamequeue.net.model.GameQueueSpeedUpType;
import com.lorranex.cloudgame.gamequeue.net.productmodel.GameQueueRecommend;

import java.util.ArrayList;
import java.util.List;

public class GameQueueSPHelper extends ComSPHelper {

    /**
     * Uses the literal key "COM_GAME_INFO", which is not one of the GameQueueSPKeyTypes constants.
     */
    public static void putGameInfo(String value) {
        ComSPUtils.putString(ComBaseUtils.getAppContext(), "COM_GAME_INFO", value);
    }

    public static String getGameInfo() {
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), "COM_GAME_INFO", "");
    }

    public static void putGameQueueSpeedTypes(List<GameQueueSpeedUpType> value) {
        ComSPUtils.putString(ComBaseUtils.getAppContext(), GameQueueSPKeyTypes.GAMEQUEUE_SPEED_UP_TYPES, ComGsonUtils.GsonString(value));
    }

    public static List<GameQueueSpeedUpType> getGameQueueSpeedTypes() {
        String value = ComSPUtils.getString(ComBaseUtils.getAppContext(), GameQueueSPKeyTypes.GAMEQUEUE_SPEED_UP_TYPES, "");
        // A value that is absent or cleared yields null rather than an empty list, so callers must
        // check for null.
        if (value.equals("")) {
            return null;
        }
        List<GameQueueSpeedUpType> list = ComGsonUtils.jsonToList(value, GameQueueSpeedUpType.class);
        // Copies the parsed items element by element into a fresh ArrayList, so the caller gets a
        // list separate from the one jsonToList returned.
        List<GameQueueSpeedUpType> values = new ArrayList<>();
        for (GameQueueSpeedUpType item : list) {
            values.add(item);
        }
        return values;
    }

    /**
     * Serialises the recommended game to JSON; getGameQueueSpeedShowGame parses it back with
     * GsonToBean.
     */
    public static void putGameQueueSpeedShowGame(GameQueueRecommend value) {
        ComSPUtils.putString(ComBaseUtils.getAppContext(), GameQueueSPKeyTypes.GAMEQUEUE_SPEED_UP_SHOW_GAME, ComGsonUtils.GsonString(value));
    }

    public static GameQueueRecommend getGameQueueSpeedShowGame() {
        String value = ComSPUtils.getString(ComBaseUtils.getAppContext(), GameQueueSPKeyTypes.GAMEQUEUE_SPEED_UP_SHOW_GAME, "");
        if (value.equals("")) {
            return null;
        }
        return ComGsonUtils.GsonToBean(value, GameQueueRecommend.class);
    }

    /**
     * Stores the config as a raw string. getGameQueueConfig returns "" when nothing has been
     * saved, not null.
     */
    public static void putGameQueueConfig(String value) {
        ComSPUtils.putString(ComBaseUtils.getAppContext(), GameQueueSPKeyTypes.GAMEQUEUE_QUEUE_CONFIG_PARAMS, value);
    }

    public static String getGameQueueConfig() {
        return ComSPUtils.getString(ComBaseUtils.getAppContext(), GameQueueSPKeyTypes.GAMEQUEUE_QUEUE_CONFIG_PARAMS, "");
    }

    public static void putCurrentQueueEntry(GameQueueEntry value) {
        // A null entry is ignored, so it cannot clear the stored entry; clearCurrentQueueEntry
        // does that.
        if (value == null) {
            return;
        }
        ComSPUtils.putString(ComBaseUtils.getAppContext(), GameQueueSPKeyTypes.GAMEQUEUE_CURRENT_ENTRY, ComGsonUtils.GsonString(value));
    }

    public static GameQueueEntry getCurrentQueueEntry() {
        String value = ComSPUtils.getString(ComBaseUtils.getAppContext(), GameQueueSPKeyTypes.GAMEQUEUE_CURRENT_ENTRY, "");
        if (value.isEmpty()) {
            return null;
        }
        return ComGsonUtils.GsonToBean(value, GameQueueEntry.class);
    }

    public static void updateQueuePosition(String gameId, long queueNum, String queueWait, int queueLevel, int fasttype) {
        GameQueueEntry currentQueueEntry = getCurrentQueueEntry();
        // Updates apply only when a stored entry exists and its game id matches gameId. Otherwise
        // the call does nothing, so queue updates for another game are dropped.
        if (currentQueueEntry != null && currentQueueEntry.getGq_game_id().equals(gameId)) {
            currentQueueEntry.setGq_game_queue_num(queueNum);
            currentQueueEntry.setGq_game_queue_wait_str(queueWait);
            currentQueueEntry.setGq_game_level(queueLevel);
            currentQueueEntry.setGq_game_fasttype(fasttype);
            putCurrentQueueEntry(currentQueueEntry);
        }
    }

    public static void clearCurrentQueueEntry() {
        // Writes an empty string instead of removing the key; getCurrentQueueEntry treats that as
        // no entry.
        ComSPUtils.putString(ComBaseUtils.getAppContext(), GameQueueSPKeyTypes.GAMEQUEUE_CURRENT_ENTRY, "");
    }

    public static void putPositionEntry(GameQueuePositionEntry value) {
        if (value == null) {
            return;
        }
        ComSPUtils.putString(
            ComBaseUtils.getAppContext(),
            GameQueueSPKeyTypes.GAMEQUEUE_POSITION_ENTRY,
            ComGsonUtils.GsonString(value)
        );
    }

    public static GameQueuePositionEntry getPositionEntry() {
        String value = ComSPUtils.getString(
            ComBaseUtils.getAppContext(),
            GameQueueSPKeyTypes.GAMEQUEUE_POSITION_ENTRY,
            ""
        );
        if (value.isEmpty()) {
            return null;
        }
        return ComGsonUtils.GsonToBean(value, GameQueuePositionEntry.class);
    }

    public static void updatePositionEntry(float x, float y, int dir) {
        GameQueuePositionEntry entry = getPositionEntry();
        // Unlike updateQueuePosition, this creates an entry when none is stored, so the first call
        // saves x, y and dir directly.
        if (entry == null) {
            entry = new GameQueuePositionEntry(x, y, dir);
        } else {
            entry.setGq_position_x(x);
            entry.setGq_position_y(y);
            entry.setGq_position_dir(dir);
        }
        putPositionEntry(entry);
    }

    public static void clearPositionEntry() {
        ComSPUtils.putString(
            ComBaseUtils.getAppContext(),
            GameQueueSPKeyTypes.GAMEQUEUE_POSITION_ENTRY,
            ""
        );
    }
}
