package com.lorranex.cloudgame.common.network.event;

import com.jz.common.events.EventBustUtils.ComEventBusMessage;
import com.lorranex.cloudgame.common.events.ComEventTags;
import com.lorranex.cloudgame.common.events.EventBustUtils.ComEventBusUtils;
import com.lorranex.cloudgame.common.network.response.ComBaseResponse;

/**
 * Events that the http layer posts on the bus.
 */
public class HttpEventUtils {

    public static final String HTTP_EVENT_TYPE = "HTTP_EVENT_TYPE";
    public static final String FROM_HTTP_TO_MAIN_EVENT_INDEXS = "FROM_HTTP_TO_MAIN_EVENT_INDEXS";

    /**
     * The token expired (code 101018): the screens that listen log the user out.
     */
    public static void sendHttpTokenEvent(ComBaseResponse response) {
        ComEventBusUtils.newInstance().sendEvent(new ComEventBusMessage<>(FROM_HTTP_TO_MAIN_EVENT_INDEXS,
                HTTP_EVENT_TYPE, response, ComEventTags.HTTP_TOKEN_TIMEOUT_TAG));
    }
}
