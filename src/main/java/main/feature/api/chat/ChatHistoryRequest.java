package main.feature.api.chat;

import com.s.ma;

import com.s.s;


import java.util.HashMap;

import core.common.request.BaseRequest;

public class ChatHistoryRequest extends BaseRequest {

    static {
        // bind the native method implementations of this class
        s.O0000oO0(570, ChatHistoryRequest.class);
        ma.O0000oO0_570_20(ChatHistoryRequest.class);
    }

    @Override
    public native void o000oOO0(HashMap<String, String> map);

    /**
     * Timestamp of the last message fetched; the next request asks for messages relative to it.
     */
    public long ctime;//	最后获取消息的时间戳
    public int chatId;	//当前聊天 id
    public int typeId;	//当前聊天类型id
    /**
     * Upper bound on how many records a single request returns.
     */
    public int limit;//	每次请求获取消息的最大纪录条数
    public int pid;//	请求标记
}
